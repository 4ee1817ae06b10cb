/*
 * Wraps the server calls for robot content and its schedules: listing content by id, adding,
 * editing and deleting content, and validating, adding and deleting content schedules. Every
 * method builds a "bearer " header from the stored token, gets the ApiInterface from ApiUtils and
 * enqueues a Retrofit call whose (data, Error) result goes straight to the ApiHandlerListener.
 * Content add and edit first copy the picture from PictureUtils into the RobotContent, then
 * serialize it with GsonUtils into an application/json body. Methods that build a body catch any
 * exception thrown before the call is enqueued and report it as null data with the exception's
 * message.
 */
package app.invision.radbotreceiver.api;

import android.util.Log;

import app.invision.radbotreceiver.models.ContentSchedule;
import app.invision.radbotreceiver.models.LEDSchedule;
import app.invision.radbotreceiver.models.LEDValidation;
import app.invision.radbotreceiver.models.PictureUtils;
import app.invision.radbotreceiver.models.RobotContent;
import app.invision.radbotreceiver.models.RobotContentResponse;
import app.invision.radbotreceiver.utils.GsonUtils;

import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

public class RobotContentHandler {

    /**
     * The id is sent as given. The listener receives a RobotContentResponse wrapper rather than a
     * bare list of content.
     */
    public static void getRobotContents(int id, final ApiHandlerListener<RobotContentResponse> listener)
    {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");

        ApiInterface apiService =
                ApiUtils.getApiClient();

        Call<RobotContentResponse> call = apiService.getRobotContent(token, id);

        call.enqueue(new RetrofitBaseCallBack<RobotContentResponse>() {
            @Override
            public void onResponse(RobotContentResponse data, Error error) {
                listener.onApiResponse(data, error);
            }
        });
    }

    public static void editRobotContent(RobotContent content, PictureUtils utils, final ApiHandlerListener listener)
    {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");

        ApiInterface apiInterface = ApiUtils.getApiClient();

        try {
            // setImage changes the caller's content object, so the picture stays on it after this
            // method returns, whether or not the request succeeds. It must run before
            // serialization so the image is part of the JSON body.
            content.setImage(utils.getPicture());
            JSONObject json = GsonUtils.toJSON(content);


            RequestBody body =
                    RequestBody.create(MediaType.parse("application/json"), json.toString());
            // The full JSON, image included, is written to the debug log.
            Log.d("object", ""+json.toString());
            // Editing expects a RobotContent back from the server, while adding declares a Void
            // response.
            Call<RobotContent> call = apiInterface.editRobotContent(token, "application/json", body);

            call.enqueue(new RetrofitBaseCallBack<RobotContent>() {
                @Override
                public void onResponse(RobotContent data, Error error) {
                    listener.onApiResponse(data,error);
                }
            });
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            listener.onApiResponse(null, new Error(ex.getMessage()));
        }
    }

    public static void addRobotContentHandler(RobotContent content, PictureUtils utils, final ApiHandlerListener listener)
    {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");

        ApiInterface apiInterface = ApiUtils.getApiClient();

        try {
            // This is the same image step as in editRobotContent; without it the body would carry
            // whatever image the content already held.
            content.setImage(utils.getPicture());
            JSONObject json = GsonUtils.toJSON(content);


            RequestBody body =
                    RequestBody.create(MediaType.parse("application/json"), json.toString());
            Log.d("object", ""+json.toString());
            Call<Void> call = apiInterface.addRobotContent(token, "application/json", body);

            call.enqueue(new RetrofitBaseCallBack<Void>() {
                @Override
                public void onResponse(Void data, Error error) {
                    listener.onApiResponse(data,error);
                }
            });
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            listener.onApiResponse(null, new Error(ex.getMessage()));
        }
    }

    /**
     * The listener is typed to Void, so only the error can tell success from failure. The id is
     * sent to the endpoint named deleteRobotEvent.
     */
    public static void deleteRobotContent(int id, final ApiHandlerListener<Void> listener)
    {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");

        ApiInterface apiInterface = ApiUtils.getApiClient();

        Call<Void> call = apiInterface.deleteRobotEvent(token, id);

        call.enqueue(new RetrofitBaseCallBack<Void>() {
            @Override
            public void onResponse(Void data, Error error) {
                listener.onApiResponse(data, error);
            }
        });

    }

    /**
     * A schedule is removed by sending the whole serialized ContentSchedule as the body, not just
     * an id.
     */
    public static void deleteEventSchedule(ContentSchedule schedule, final ApiHandlerListener listener)
    {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");

        ApiInterface apiInterface = ApiUtils.getApiClient();

        try {
            JSONObject scheduleObj = GsonUtils.toJSON(schedule);

            RequestBody body =
                    RequestBody.create(MediaType.parse("application/json"), scheduleObj.toString());
            Log.d("object", ""+scheduleObj.toString());
            Call<Void> call = apiInterface.deleteEventSchedule(token, "application/json", body);

            call.enqueue(new RetrofitBaseCallBack<Void>() {
                @Override
                public void onResponse(Void data, Error error) {
                    listener.onApiResponse(data,error);
                }
            });
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            listener.onApiResponse(null, new Error(ex.getMessage()));
        }
    }

    /**
     * This mirrors the response panel validation: the server returns a list of LEDValidation
     * entries, which is forwarded unchanged.
     */
    public static void validateContent(ContentSchedule schedule, final ApiHandlerListener listener)
    {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");

        ApiInterface apiService = ApiUtils.getApiClient();

        try
        {
            JSONObject scheduleJson = GsonUtils.toJSON(schedule);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), scheduleJson.toString());

            Log.d("schedule object", ""+scheduleJson.toString());

            Call<ArrayList<LEDValidation>> call = apiService.validateCustomerContentSchedule(token, "application/json", body);

            call.enqueue(new RetrofitBaseCallBack<ArrayList<LEDValidation>>() {
                @Override
                public void onResponse(ArrayList<LEDValidation> data, Error error) {
                    listener.onApiResponse(data,error);
                }
            });
        }
        catch (Exception ex)
        {

            // Only the message is kept on this path; unlike the add and delete methods, no stack
            // trace is printed.
            listener.onApiResponse(null, new Error(ex.getMessage()));
        }
    }

    public static void addCustomerContentSchedule(ContentSchedule schedule, final ApiHandlerListener listener)
    {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");

        ApiInterface apiService = ApiUtils.getApiClient();

        try
        {
            JSONObject scheduleJson = GsonUtils.toJSON(schedule);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), scheduleJson.toString());

            Log.d("schedule object", ""+scheduleJson.toString());

            // Adding declares an LEDSchedule response, so on success the listener's data holds
            // that schedule object from the server.
            Call<LEDSchedule> call = apiService.addCustomerContentSchedule(token, "application/json", body);

            call.enqueue(new RetrofitBaseCallBack<LEDSchedule>() {
                @Override
                public void onResponse(LEDSchedule data, Error error) {
                    listener.onApiResponse(data,error);
                }
            });
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            listener.onApiResponse(null, new Error(ex.getMessage()));
        }

    }
}
