/*
 * Shows the signed-in user's profile, lets them replace the profile picture, and lets them edit
 * their phone number and ticked languages. setupComponents binds the views, reads the user from
 * AppClass, ticks the language checkboxes, builds Glide options and then fills the fields, in that
 * order. Picking a picture shows the local file at once, then uploads it; the URL the server
 * returns replaces it and is written to the user, to AppClass and to the host activity. Saving
 * reads the checkboxes into Language objects, validates, changes the fragment's user in place and
 * sends it with ProfileHandler.updatePhone.
 */
package app.invision.radbotreceiver.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.invision.radbotreceiver.AppClass;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.activities.TowerStatusActivity;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.ProfileHandler;
import app.invision.radbotreceiver.interfaces.OnImageSelected;
import app.invision.radbotreceiver.models.Language;
import app.invision.radbotreceiver.models.User;
import app.invision.radbotreceiver.utils.CameraUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class ProfileFragment extends BaseFragment {

    @BindView(R.id.profile_image)
    ImageView profileImage;
    @BindView(R.id.image_progress)
    ProgressBar imageProgress;
    RequestOptions requestOptions;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.chk_eng)
    CheckBox chkEng;
    @BindView(R.id.chk_fr)
    CheckBox chkFR;
    @BindView(R.id.chk_esp)
    CheckBox chkESP;
    @BindView(R.id.phone)
    EditText phone;
    /**
     * Starts empty; setupComponents replaces it with the user's stored languages, and onSaveButton
     * replaces it with the list rebuilt from the checkboxes.
     */
    ArrayList<Language> languages = new ArrayList<>();

    AppClass application;
    User user;
    View mView;
    TowerStatusActivity baseActivity;
    RequestListener<Drawable> listener;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so any layout_ attributes on the layout's root are not applied.
        mView = inflater.inflate(R.layout.fragment_profile,null,false);
        setupComponents(mView);
        return mView;
    }

    @Override
    public void setupComponents(View view) {

        // Binds against mView rather than the parameter; onCreateView assigns mView before calling
        // here, so the two are the same view on that path.
        ButterKnife.bind(this,mView);
        // The host must be a TowerStatusActivity or this cast throws ClassCastException; the
        // reference is kept so later callbacks still have an activity.
        baseActivity= (TowerStatusActivity) getActivity();
        application= (AppClass) baseActivity.getApplication();
        user=application.getUser();
        // populateLanguages reads this list, so it must run after the assignment and after
        // ButterKnife has bound the checkboxes.
        languages=user.getLanguages();
        populateLanguages();

        // Disk and memory caching are both turned off, so each load fetches the image again; a new
        // picture stored under an unchanged URL still shows up.
        requestOptions=new RequestOptions();
        requestOptions.placeholder(R.drawable.placeholder);
        requestOptions.error(R.drawable.placeholder);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        requestOptions.skipMemoryCache(true);
        Log.d("user id",""+user.getId());
        // Runs last because setImage applies requestOptions, which must already be built.
        populateData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls hideOptions on the host each time the fragment resumes, including on its first
        // showing.
        baseActivity.hideOptions();
    }


    @Override
    public void setupListeners(View view) {

        listener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                Log.d("Loading Failed","failed");
                imageProgress.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                Log.d("Resource is Ready","ready");
                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imageProgress.setVisibility(View.GONE);
                        profileImage.setImageDrawable(resource);
                    }
                });
                return false;
            }


        };

    }

    @OnClick(R.id.profile_image)
    public void onImageViewClicked() {
        CameraUtils.showImageDialog(getActivity(), new OnImageSelected() {
            @Override
            public void onImagePicked(String imagePath) {
                // Shows the picked local file straight away; when the upload succeeds, the server
                // URL is loaded over it.
                setImage(imagePath);
                // CameraUtils.getFileToByte turns the picked file into the String that is sent as
                // the encoded image.
                requestImageupload(CameraUtils.getFileToByte(imagePath));
            }
        });
    }

    public void requestImageupload(String encodedImage)
    {
        // The spinner stays visible until the server answers, whether with success or error.
        imageProgress.setVisibility(View.VISIBLE);
        ProfileHandler.updateProfilePicture(encodedImage,new ApiHandlerListener(){

            @Override
            public void onApiResponse(Object response, Error error) {

                imageProgress.setVisibility(View.GONE);
                if(error==null)
                {
                    // On success the response is expected to be the new image URL as a String.
                    String url= (String) response;
                    Log.d("url",url);
                    setImage(url);
                    // The URL is stored on the user, pushed to AppClass and reported to the host,
                    // so other screens can pick up the new picture.
                    user.setImage(url);
                    application.setUser(user);
                    baseActivity.userUpdated();
                }
                else {
                    baseActivity.showToast(error.getMessage());
                }
            }
        });
    }


    public void setImage(String imgUrl)
    {
        // A null URL falls back to the placeholder, loaded without requestOptions. The activity kept
        // in setupComponents serves also when the upload answers after the screen was left.
        if(imgUrl!=null) {
            Glide.with(baseActivity).setDefaultRequestOptions(requestOptions).load(imgUrl).into(profileImage);
        }
        else{
            Glide.with(baseActivity).load(R.drawable.placeholder).into(profileImage);
        }
    }

    public void populateData()
    {
        // Fills each field directly from the user read in setupComponents.
        userName.setText(user.getUsername());
        email.setText(user.getEmail());
        setImage(user.getImage());
        phone.setText(user.getPhoneNumber());
    }

    @OnClick(R.id.edit_mode)
    public void onEditModeClicked() {
        // Each tap flips whether the phone field can be edited; savePhone turns editing off again
        // after a successful save.
        if(phone.isEnabled()) {
            phone.setEnabled(false);
        }
        else {
            phone.setEnabled(true);
        }
    }

    @OnClick(R.id.save)
    public void onSaveButton() {

        // Trimmed, so a number made only of spaces counts as empty.
        String number=phone.getText().toString().trim();
        languages=getLanguages();
        // The language check comes first: with no box ticked and an empty phone, only the toast
        // appears and the phone field gets no error.
        if(languages.size()<1)
        {
            Toast.makeText(getActivity(), "You have to Select Atleast one Language", Toast.LENGTH_SHORT).show();
        }
        else if(!number.equals(""))
        {
            // The user is changed before the request goes out, and these values stay on it even if
            // the request fails.
            user.setPhoneNumber(number);
            user.setLanguages(languages);
            savePhone();
        }
        else{
            phone.setError(getString(R.string.required_field));
        }
    }

    public void savePhone()
    {
        ProfileHandler.updatePhone(user, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object response, Error error) {
                if(error==null)
                {
                  // Only the languages are copied from the server's reply; the phone number stays
                  // as it was set locally.
                  User savedUser= (User) response;
                  user.setLanguages(savedUser.getLanguages());
                  application.setUser(user);
                  baseActivity.showToast("Success");
                  phone.setEnabled(false);
                }
                else {
                    baseActivity.showToast(error.getMessage());
                }
            }
        });
    }

    /*
       Set the Checkbox for Ticked languages
    */
    public void populateLanguages()
    {
        // Ids map 1 to English, 2 to French and 3 to Spanish, the same as getLanguages; other ids
        // are ignored. Boxes are only ever ticked here, never cleared.
        for(Language l:languages)
        {
            if(l.getLanguageid()==1)
            {
               chkEng.setChecked(true);
            }
            else if(l.getLanguageid()==2)
            {
               chkFR.setChecked(true);
            }
            else if(l.getLanguageid()==3)
            {
               chkESP.setChecked(true);
            }
        }
    }

    // Get the Language List
    public ArrayList<Language> getLanguages()
    {
        // Builds a new list from the checkboxes in the order English, French, Spanish, each entry
        // carrying the user's id and default set to false. With nothing ticked the list is empty,
        // which onSaveButton rejects.
        ArrayList<Language> list=new ArrayList<>();

        if(chkEng.isChecked())
        {
            Language l=new Language();
            l.setLanguageid(1);
            l.setLanguage("English");
            l.setUserID(user.getId());
            l.setDefault(false);
            list.add(l);
        }
        if (chkFR.isChecked())
        {
            Language l=new Language();
            l.setLanguageid(2);
            l.setLanguage("French");
            l.setUserID(user.getId());
            l.setDefault(false);
            list.add(l);
        }
        if(chkESP.isChecked())
        {
            Language l=new Language();
            l.setLanguageid(3);
            l.setLanguage("Spanish");
            l.setUserID(user.getId());
            l.setDefault(false);
            list.add(l);
        }
        return list;
    }
}
