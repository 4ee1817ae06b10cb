/*
 * Dialog for adding a location by name, opened from a LocationsActivity. The confirm button
 * rejects an empty name with an inline error. Otherwise it sends the name as a JSON POST through
 * the shared API client, and when the reply carries no error it asks the activity to reload its
 * locations and closes. An error reply is shown as a toast, and the cancel button just closes the
 * dialog.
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

public class LocationDialog extends Dialog {

    public Activity activity;
    public Dialog dialog;
    public Button yes, no;
    public LocationsActivity locationsActivity;
    public EditText editTextLocation;

    /**
     * The activity must be a LocationsActivity, or the cast throws; the cast reference is what the
     * success path uses to reload the list.
     */
    public LocationDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        locationsActivity = (LocationsActivity) activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order is fixed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_location);
        editTextLocation = findViewById(R.id.editTextLocation);
        yes = findViewById(R.id.btn_yes);
        no = findViewById(R.id.btn_no);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is refused; any other text, spaces included, is sent exactly
                // as typed.
                if (!editTextLocation.getText().toString().equalsIgnoreCase(""))
                {
                    postLocation(editTextLocation.getText().toString(), new ApiHandlerListener() {
                        @Override
                        public void onApiResponse(Object result, Error error) {
                            // Success depends only on the error being null; the returned body is
                            // not read.
                            if(error==null){
                               locationsActivity.fetchLocations();
                               dismiss();
                            }else {
                                Toast.makeText(activity,error.getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                else
                {
                    editTextLocation.setError("Enter location here");

                }

            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });
    }

    /**
     * POST REQUEST FOR Add Location
     */
    public static void postLocation(String Name, ApiHandlerListener listener) {
        // Static and independent of the dialog: the listener gets the asynchronous reply later, or
        // at once an Error built from the exception message if building the JSON or the call
        // throws.
        try {
            JSONObject jsonMainObject = new JSONObject();
            jsonMainObject.put("Name", Name);

            // The saved token, prefixed with "bearer ", goes to the API call together with a JSON
            // content type and a body holding only the Name key.
            String token = "bearer " + Prefs.getString("token", "");
            Call<AddLocationResponse> addlocation = ApiUtils.getApiClient().postLocation(token,"application/json",
                    RequestBody.create(MediaType.parse("application/json"), jsonMainObject.toString()));
            addlocation.enqueue(new RetrofitBaseCallBack<AddLocationResponse>() {
                @Override
                public void onResponse(AddLocationResponse response, Error error) {
                    listener.onApiResponse(response,error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            listener.onApiResponse(null,new Error(e.getMessage()));
        }
    }

}
