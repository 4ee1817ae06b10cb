/*
 * Dialog for renaming or deleting one existing location, opened from a LocationsActivity with the
 * location's id, its current name and a flag that decides whether deletion is offered. The name
 * field starts filled with the current name. The update button sends the id and the new name as
 * JSON, the delete button sends only the id, and both go through the shared API client with the
 * saved token. On a reply without error, either request makes the activity reload its locations
 * and closes the dialog; an error is shown as a toast.
 */
package app.invision.radbotreceiver.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.activities.LocationsActivity;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.ApiUtils;
import app.invision.radbotreceiver.api.RetrofitBaseCallBack;
import app.invision.radbotreceiver.models.AddLocationResponse;

import com.pixplicity.easyprefs.library.Prefs;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

public class LocationUpdateDialog extends Dialog {

    public Activity activity;
    public Dialog dialog;
    public Button btn_update, btn_delete;
    public LocationsActivity locationsActivity;
    public EditText editTextLocation;
    Integer selectedLocationId;
    String selectedLocation;
    Boolean isDeletable;

    /**
     * isDeletable is unboxed in onCreate, so it must not be null, and the activity must be a
     * LocationsActivity or the cast throws.
     */
    public LocationUpdateDialog(Activity activity, Integer selectedLocationId, String selectedLocation, Boolean isDeletable) {
        super(activity);
        this.activity = activity;
        this.selectedLocationId = selectedLocationId;
        this.selectedLocation = selectedLocation;
        this.isDeletable = isDeletable;
        locationsActivity = (LocationsActivity) activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, as Android requires for
        // window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update_location);
        editTextLocation = findViewById(R.id.editTextLocation);
        btn_update = findViewById(R.id.btn_update);
        btn_delete = findViewById(R.id.btn_delete);
        editTextLocation.setText(selectedLocation);
        // GONE makes the delete button take no space and receive no taps when deletion is not
        // allowed, even though its listener is still attached below.
        if(isDeletable)
        {
            btn_delete.setVisibility(View.VISIBLE);
        }else{
            btn_delete.setVisibility(View.GONE);
        }
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same empty-name rule as for adding applies; the id sent is the one fixed at
                // construction, not anything read from the screen.
                if (!editTextLocation.getText().toString().equalsIgnoreCase("")) {
                    updateLocation(selectedLocationId,editTextLocation.getText().toString(), new ApiHandlerListener() {
                        @Override
                        public void onApiResponse(Object result, Error error) {
                            if(error==null){
                                locationsActivity.fetchLocations();
                                dismiss();
                            }else {
                                Toast.makeText(activity,error.getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }else
                {
                    editTextLocation.setError("Enter location here");

                }

            }
        });
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion asks for no confirmation; the request goes out on the first tap.
                deleteLocation(selectedLocationId, new ApiHandlerListener() {
                    @Override
                    public void onApiResponse(Object result, Error error) {
                        if(error==null){
                            locationsActivity.fetchLocations();
                            dismiss();
                        }else {
                            Toast.makeText(activity,error.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });
    }

    /**
     * DELETE REQUEST FOR Delete Location
     */
    public void deleteLocation(Integer id, ApiHandlerListener listener) {

        // The reply has no body, so the result passed on is a Void and only the error tells
        // success from failure; an exception while building the call is reported at once as an
        // Error carrying its message.
        try {

            String token = "bearer " + Prefs.getString("token", "");
            Call<Void> deletelocation = ApiUtils.getApiClient().deleteLocation(token,"application/json",id);
            deletelocation.enqueue(new RetrofitBaseCallBack<Void>() {
                @Override
                public void onResponse(Void response, Error error) {
                   listener.onApiResponse(response,error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            listener.onApiResponse(null,new Error(e.getMessage()));
        }
    }

    /**
     * REQUEST FOR Update Location
     */
    public void updateLocation(Integer id,String Name, ApiHandlerListener listener) {
        try {
            JSONObject jsonMainObject = new JSONObject();
            // The body carries both keys, so id 7 and name Lab give Id 7 and Name Lab.
            jsonMainObject.put("Id", id);
            jsonMainObject.put("Name", Name);

            String token = "bearer " + Prefs.getString("token", "");
            Call<AddLocationResponse> updatelocation = ApiUtils.getApiClient().updateLocation(token,"application/json",
                    RequestBody.create(MediaType.parse("application/json"), jsonMainObject.toString()));
            updatelocation.enqueue(new RetrofitBaseCallBack<AddLocationResponse>() {
                @Override
                public void onResponse(AddLocationResponse response, Error error) {
// Reply and error are passed through unchanged, leaving all handling to the listener set up in
// onCreate.
listener.onApiResponse(response,error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            listener.onApiResponse(null,new Error(e.getMessage()));

        }
    }

}
