package app.invision.radbotreceiver.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.RobotContentHandler;
import app.invision.radbotreceiver.dialogs.CustomerContentListener;
import app.invision.radbotreceiver.dialogs.DeletionDialogListener;
import app.invision.radbotreceiver.interfaces.OnImageSelected;
import app.invision.radbotreceiver.models.PictureUtils;
import app.invision.radbotreceiver.models.RobotContent;

import com.bumptech.glide.Glide;

public class CustomerContentDialogUtils {
    /**
     * Shows the edit form for an existing item. The passed content object is changed in place with
     * the new name and URL before the request is sent, and these changes stay on it even if the
     * request fails.
     */
    public static void showEditDialog(Context context, RobotContent content, CustomerContentListener listener){
        // Holds the image picked in this dialog only; it is passed to the request whether or not
        // the user picked an image.
        PictureUtils utils = new PictureUtils();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_edit_robot_content,null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        final EditText name = view.findViewById(R.id.name);
        final EditText url = view.findViewById(R.id.url);
        final TextView uploadContent = view.findViewById(R.id.upload_content);
        final ImageView imageView = view.findViewById(R.id.image);
        final ImageView closeButton = view.findViewById(R.id.cross);
        final TextView uploadImageButton = view.findViewById(R.id.upload_image);
        final ProgressBar progressBar = view.findViewById(R.id.loading);
        // Hidden until a request is in flight, then shown and hidden again in the response
        // callback.
        progressBar.setVisibility(View.GONE);

        Log.d("image url", content.getImage() + "");
        url.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    String text = url.getText().toString().trim();
                    if(!text.equals("")){
                        if(!text.startsWith("https://")){
                            if(!text.startsWith("http://")){
                                text = "http://" + text;
                                url.setText(text);
                            }
                        }
                    }
                }
            }
        });

        uploadImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CameraUtils.showImageDialog(context, new OnImageSelected() {
                    @Override
                    public void onImagePicked(String filePath) {
                        // The encoded file data is what gets uploaded, while the preview is loaded
                        // straight from the local file path.
                        String image = CameraUtils.getFileToByte(filePath);
                        utils.setPicture(image);
                        Glide.with(context).load(filePath).into(imageView);
                    }
                });
            }
        });

        uploadContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving focus to the name field takes it off the URL field, so the focus listener
                // can add the missing scheme before the URL text is read below.
                name.requestFocus();
                String nameText = name.getText().toString().trim();
                String urlText = url.getText().toString().trim();
                // Only the first failing check is reported, so an empty name hides any URL problem
                // until the name is filled in.
                int verify = validateEventData(nameText, urlText);
                if(verify == 1){
                    name.setError("Please Enter Event name");
                }else if(verify == 2){
                    url.setError("Please Enter Url");
                }else if(verify == 3){
                    url.setError("Please enter Valid Url");
                }else{
                    // The shared content object carries the new values into the request.
                    content.setName(nameText);
                    content.setUrl(urlText);
                    // Disabling the button keeps a second tap from sending a duplicate request;
                    // the callback re-enables it on both success and error.
                    uploadContent.setEnabled(false);
                    progressBar.setVisibility(View.VISIBLE);
                    RobotContentHandler.editRobotContent(content, utils, new ApiHandlerListener() {
                        @Override
                        public void onApiResponse(Object object, Error error) {
                            // The callback resets the loading state first, so the form is usable
                            // again after an error while the dialog stays open for a retry.
                            progressBar.setVisibility(View.GONE);
                            uploadContent.setEnabled(true);
                            if(error == null){
                                dialog.dismiss();
                                listener.onContentEdited();
                            }else{
                                // Concatenating with an empty string makes the message a String
                                // for the toast.
                                Toast.makeText(context, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
        // Prefilling happens after the listeners are attached; setting text programmatically does
        // not move focus, so the URL is shown as stored.
        name.setText(content.getName());
        url.setText(content.getUrl());
        // Glide fills the preview from the content's stored image; a newly picked image replaces
        // it in the onImagePicked callback.
        Glide.with(context).load(content.getImage()).into(imageView);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The transparent window background lets the layout's own shape show, and the shared
        // animation style is applied before show().
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();
    }

    /**
     * Shows the create form. It follows the same steps as showEditDialog with a different layout
     * and sends the request through addRobotContentHandler. The passed content supplies any
     * initial values and receives the entered name and URL. Success is reported through the same
     * onContentEdited callback.
     */
    public static void showAddEventDialog(Context context, RobotContent content, CustomerContentListener listener){
        PictureUtils utils = new PictureUtils();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_create_customer_content,null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        final EditText name = view.findViewById(R.id.name);
        final EditText url = view.findViewById(R.id.url);
        final TextView uploadContent = view.findViewById(R.id.upload_content);
        final ImageView imageView = view.findViewById(R.id.image);
        final ImageView closeButton = view.findViewById(R.id.cross);
        final TextView uploadImageButton = view.findViewById(R.id.upload_image);
        final ProgressBar progressBar = view.findViewById(R.id.loading);
        progressBar.setVisibility(View.GONE);

        url.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    String text = url.getText().toString().trim();
                    if(!text.equals("")){
                        if(!text.startsWith("https://")){
                            if(!text.startsWith("http://")){
                                text = "http://" + text;
                                url.setText(text);
                            }
                        }
                    }
                }
            }
        });

        uploadImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CameraUtils.showImageDialog(context, new OnImageSelected() {
                    @Override
                    public void onImagePicked(String filePath) {
                        String image = CameraUtils.getFileToByte(filePath);
                        utils.setPicture(image);
                        Glide.with(context).load(filePath).into(imageView);
                    }
                });
            }
        });

        uploadContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taking focus off the URL field lets its listener add the scheme before the text
                // is read and validated.
                name.requestFocus();
                String nameText = name.getText().toString().trim();
                String urlText = url.getText().toString().trim();
                int verify = validateEventData(nameText, urlText);
                if(verify == 1){
                    name.setError("Please Enter Event name");
                }else if(verify == 2){
                    url.setError("Please Enter Url");
                }else if(verify == 3){
                    url.setError("Please enter Valid Url");
                }else{
                    content.setName(nameText);
                    content.setUrl(urlText);
                    // Disabled while the request runs so repeated taps cannot create duplicates;
                    // re-enabled in the callback.
                    uploadContent.setEnabled(false);
                    progressBar.setVisibility(View.VISIBLE);
                    RobotContentHandler.addRobotContentHandler(content, utils, new ApiHandlerListener() {
                        @Override
                        public void onApiResponse(Object object, Error error) {
                            progressBar.setVisibility(View.GONE);
                            uploadContent.setEnabled(true);
                            if(error == null){
                                dialog.dismiss();
                                listener.onContentEdited();
                            }else{
                                Toast.makeText(context, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
        name.setText(content.getName());
        url.setText(content.getUrl());
        Glide.with(context).load(content.getImage()).into(imageView);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();
    }

    // 1: name missing, 2: url missing, 3: invalid url, 4: valid
    public static int validateEventData(String name, String url){
        if(name.equals("") || url.equals("")){
            if(name.equals("")){
                return 1;
            }else if(url.equals("")){
                return 2;
            }
        }else{
//            check is valid url
            boolean verify = URLUtil.isValidUrl(url);
            if(verify){
                return 4;
            }else{
                return 3;
            }
        }

        return 4;
    }

    /**
     * Asks which deletion the user wants. Tapping delete_event reports 1 and tapping
     * delete_schedule reports 2 through onOptionSelected, and either one then closes the dialog.
     * Cancel only closes it.
     */
    public static void showDeleteConfirmationDialog(Context context, RobotContent content, DeletionDialogListener listener){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_customer_content,null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        final TextView deleteEvent = view.findViewById(R.id.delete_event);
        final TextView deleteSchedule = view.findViewById(R.id.delete_schedule);
        final TextView cancel = view.findViewById(R.id.cancel);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        // getContentSchedules() must not be null here. The schedule option appears only when there
        // is at least one timing; a null or empty timings list hides it.
        if(content.getContentSchedules().getContentTimings() != null){
            if(content.getContentSchedules().getContentTimings().size() > 0){
                deleteSchedule.setVisibility(View.VISIBLE);
            }else{
                deleteSchedule.setVisibility(View.GONE);
            }
        }else{
            deleteSchedule.setVisibility(View.GONE);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        deleteEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dialog closes, so it sees the dialog still open.
                listener.onOptionSelected(1);
                dialog.dismiss();
            }
        });

        deleteSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOptionSelected(2);
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
