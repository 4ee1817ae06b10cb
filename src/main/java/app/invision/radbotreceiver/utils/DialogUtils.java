/*
 * Static helpers that build the app's other pop-ups: a camera-event picture viewer with editable
 * notes, a video player, a client editor, and selection lists for users and tower options. Each
 * helper inflates a layout into an AlertDialog with a transparent background and the shared
 * animation style, then fills it from the given model. Network work goes to RobotHandler or
 * ClientHandler, and results come back through the caller's listener interfaces. decodeString
 * turns Base64 text into a Bitmap, and getCameraImageUrl builds an image address from a robot
 * name.
 */
package app.invision.radbotreceiver.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.adapters.RecipientsAdapter;
import app.invision.radbotreceiver.adapters.TowerOptionsAdapter;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.ClientHandler;
import app.invision.radbotreceiver.api.RobotHandler;
import app.invision.radbotreceiver.interfaces.EventDialogListener;
import app.invision.radbotreceiver.interfaces.OnImageSelected;
import app.invision.radbotreceiver.interfaces.OnUsersSelectedListener;
import app.invision.radbotreceiver.interfaces.TowerOptionsListener;
import app.invision.radbotreceiver.models.CameraEvent;
import app.invision.radbotreceiver.models.Client;
import app.invision.radbotreceiver.models.ClientUpdate;
import app.invision.radbotreceiver.models.SettingsUser;
import app.invision.radbotreceiver.models.TowerOption;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class DialogUtils {

    /**
     * Shows a camera event's image and lets the user edit its notes. Done sends a request only
     * when the trimmed notes are non-empty and differ from the stored ones; otherwise it just
     * closes. The position is handed back with the updated event so the caller can replace its
     * list entry.
     */
    public static void showLogPictureDialog(Context context, CameraEvent cameraEvent, int position,EventDialogListener listener){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_log_picture,null);
        builder.setView(view);
        final ImageView picture = view.findViewById(R.id.log_image);
        final EditText notes = view.findViewById(R.id.et_notes);
        final View done = view.findViewById(R.id.bt_done);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();
        // The thumbnail drawable is shown while the image loads and also when it fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.thumbnail);
        options.error(R.drawable.thumbnail);
        Glide.with(context).setDefaultRequestOptions(options).load(cameraEvent.getImage()).into(picture);
        if(cameraEvent.getNotes() != null){
            notes.setText(cameraEvent.getNotes());
        }
        notes.clearFocus();

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newNotes = notes.getText().toString().trim();
                // Stored notes that are null count as empty for the comparison, so the check works
                // for events that have never had notes.
                String oldNotes = cameraEvent.getNotes() != null ? cameraEvent.getNotes() : "";
                if(!newNotes.equals("")){
                    if(!newNotes.equals(oldNotes)){
                        int id = cameraEvent.getId();
                        // A positive image id takes precedence: an event with id 10 and image id
                        // 42 saves notes against 42, while image id 0 falls back to 10.
                        id = cameraEvent.getImageId() > 0 ? cameraEvent.getImageId() : id;
                        RobotHandler.addNotes(id, newNotes, new ApiHandlerListener() {
                            @Override
                            public void onApiResponse(Object object, Error error) {
                                if(error == null){
                                    // The dialog closes only on success; on error it stays open
                                    // with a toast so the user can try again.
                                    dialog.dismiss();
                                    Toast.makeText(context, "Notes Added", Toast.LENGTH_SHORT).show();
                                   // The response object is cast to CameraEvent; the listener is
                                   // optional and skipped when null.
                                   CameraEvent eventUpdate = (CameraEvent) object;
                                    if(listener != null){
                                        listener.onEventUpdated(position,eventUpdate);
                                    }
                                }else{
                                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }else{
                        dialog.dismiss();
                    }
                }else {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Returns null when the text is not valid Base64 (the decode exception is caught) or when
     * memory runs out. BitmapFactory.decodeByteArray also gives null when the bytes are not an
     * image, so callers must handle null.
     */
    public static Bitmap decodeString(String strBase) {
        try {
            byte[] decodedString = Base64.decode(strBase, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Playback is set up and started before the dialog is shown. If parsing or setup throws, the
     * trace is printed and an empty dialog still appears.
     */
    public static void showVideoDialog(Context context, String videoUrl){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_video_dialog,null);
        builder.setView(view);
        VideoView videoView = view.findViewById(R.id.call_View);

        try {
            Uri video = Uri.parse(videoUrl);
            videoView.setVideoURI(video);
            MediaController mediaController = new MediaController(context);
            // Anchoring the MediaController to the VideoView places the playback controls over the
            // video.
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
            videoView.start();
        }catch (Exception e){
            e.printStackTrace();
        }

        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();
    }

    /**
     * An instance method, unlike the other helpers. The robot name is appended directly before
     * "front.jpg" with no separator, so robot "r1" gives a path ending in "r1front.jpg".
     */
    public String getCameraImageUrl(String robotName) {
        String url = "https://dashboard-storage.example/images/" + robotName + "front.jpg";
        Log.d("Url Name", url + "");
        return url;
    }

    /**
     * Edits a client's name and picture. The id, name and email are copied into a ClientUpdate
     * that collects the changes; its image is set only if the user picks one. The update result
     * goes straight to the caller's listener.
     */
    public static void showEditClientDialog(Context context, Client client, ApiHandlerListener listener){
        ClientUpdate clientUpdate = new ClientUpdate();
        clientUpdate.setId(client.getId());
        clientUpdate.setName(client.getName());
        clientUpdate.setEmail(client.getEmail());

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_edit_client,null);
        builder.setView(view);
        ImageView closeButton = view.findViewById(R.id.close);
        ImageView clientImage = view.findViewById(R.id.image);
        TextView idText = view.findViewById(R.id.id_text);
        EditText nameText = view.findViewById(R.id.name_text);
        TextView emailText = view.findViewById(R.id.email_text);
        TextView done = view.findViewById(R.id.done_button);

        // The id and email are display-only; only the name field is editable.
        idText.setText("ID : " + client.getId());
        nameText.setText(client.getName());
        emailText.setText(client.getEmail());
        String clientImageUrl = client.getImage();

        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.placeholder);
        options.error(R.drawable.placeholder);
        // A null or empty image URL loads the placeholder drawable directly. Any other URL uses
        // the placeholder while loading and on failure.
        if(clientImageUrl != null){
            if(!clientImageUrl.equals("")){
                Glide.with(context).setDefaultRequestOptions(options).load(clientImageUrl).into(clientImage);
            }else{
                Glide.with(context).load(R.drawable.placeholder).into(clientImage);
            }
        }else{
            Glide.with(context).load(R.drawable.placeholder).into(clientImage);
        }

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Tapping the picture opens the image picker. The preview comes from the local file and
        // the encoded data goes into the pending update.
        clientImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CameraUtils.showImageDialog(context, new OnImageSelected() {
                    @Override
                    public void onImagePicked(String filePath) {
                        Glide.with(context).load(filePath).into(clientImage);
                        String imageData = CameraUtils.getFileToByte(filePath);
                        clientUpdate.setImage(imageData);
                    }
                });
            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newName = nameText.getText().toString().trim();
                if(newName.equals("")){
                    // An empty name is refused and the field is restored from clientUpdate. That
                    // object still holds the original name here, because the name is only changed
                    // on a successful Done, which also closes the dialog.
                    nameText.setText(clientUpdate.getName());
                    Toast.makeText(context, "Name Cannot be empty", Toast.LENGTH_SHORT).show();
                }else{
                    clientUpdate.setName(newName);
                    // The dialog closes before the request is sent, so any failure is reported
                    // only through the caller's listener.
                    dialog.dismiss();
                    ClientHandler.updateClient(clientUpdate,listener);
                }
            }
        });
    }

    /**
     * Lets the user pick recipients. The adapter starts with the already-selected ids and is
     * filled once getRecipients responds. Done passes the adapter's selection to the listener.
     * With a null listener, Done does nothing and the dialog stays open.
     */
    public static void showUserSelectionDialog(Context context,int clientId, ArrayList<Integer> selectedIds, OnUsersSelectedListener listener){
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_user_item,null);
        builder.setView(view);
        RecyclerView recipientsRecycler = view.findViewById(R.id.recipients_recycler);
        RecipientsAdapter adapter = new RecipientsAdapter(context,selectedIds);
        recipientsRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL,false));
        recipientsRecycler.setAdapter(adapter);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();

        view.findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onUsersSelected(adapter.getSelectedUsers());
                    dialog.dismiss();
                }
            }
        });

        // The list loads after the dialog is shown, so it is empty until the response arrives. A
        // fetch error shows a toast and closes the dialog.
        RobotHandler.getRecipients(clientId, new ApiHandlerListener<ArrayList<SettingsUser>>() {
            @Override
            public void onApiResponse(ArrayList<SettingsUser> arrayList, Error error) {
                if(error == null){
                    adapter.setSettingsUsers(arrayList);
                }else{
                    Toast.makeText(context, "Error Fetching Users", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Reuses the recipients layout with a new title to pick tower options for a client. A fetch
     * error is only logged, and the dialog stays open with an empty list.
     */
    public static void showTowerOptionsDialog(Context context,int clientId, ArrayList<Integer> selectedIds, TowerOptionsListener listener){
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_user_item,null);
        builder.setView(view);
        RecyclerView recipientsRecycler = view.findViewById(R.id.recipients_recycler);
        TextView title = view.findViewById(R.id.title);
        title.setText("Select Tower Options");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL,false);
        TowerOptionsAdapter adapter = new TowerOptionsAdapter(context,selectedIds);
        recipientsRecycler.setLayoutManager(linearLayoutManager);
        recipientsRecycler.setAdapter(adapter);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();

        RobotHandler.getTowerOptions(clientId, new ApiHandlerListener<ArrayList<TowerOption>>() {
            @Override
            public void onApiResponse(ArrayList<TowerOption> options, Error error) {
                if (error == null) {
                    adapter.setOptions(options);
                }else {
                    Log.d("Tower Module", "error " + error.getMessage());
                }
            }
        });

        // As in the user dialog, Done passes the adapter's current selection and closes only when
        // a listener is present.
        view.findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onTowerOptionsSelected(adapter.getSelectedOptions());
                    dialog.dismiss();
                }
            }
        });
    }

}
