/*
 * Wraps calls on the API client from ApiUtils so screens can fetch and change robot, camera, LED,
 * tower and schedule data with one static call each. Every network method reads the saved token
 * from Prefs under the key "token" at call time and puts "bearer " in front. It passes that string
 * first to the matching client method and enqueues the call with a RetrofitBaseCallBack; in most
 * methods the response and error then go straight to the caller's ApiHandlerListener. Methods that
 * send data turn a model, or a hand-built object, into a JSONObject and wrap its text in an
 * application/json RequestBody; any failure while doing so is reported to the listener before the
 * method returns. The class keeps no state of its own, so calls can come in any order, but the
 * token must already be saved for them to carry it; convertLEDModels is a local helper that makes
 * no request.
 */
package app.invision.radbotreceiver.api;

import android.util.Log;

import app.invision.radbotreceiver.models.BatteryStatus;
import app.invision.radbotreceiver.models.CameraEvent;
import app.invision.radbotreceiver.models.CameraEvents;
import app.invision.radbotreceiver.models.CameraUpdate;
import app.invision.radbotreceiver.models.DeploymentSpots;
import app.invision.radbotreceiver.models.HDVDSchedule;
import app.invision.radbotreceiver.models.LEDMessages;
import app.invision.radbotreceiver.models.LEDModel;
import app.invision.radbotreceiver.models.LEDResponse;
import app.invision.radbotreceiver.models.LEDSchedule;
import app.invision.radbotreceiver.models.LEDValidation;
import app.invision.radbotreceiver.models.RobotImage;
import app.invision.radbotreceiver.models.RobotResponse;
import app.invision.radbotreceiver.models.RobotSettings;
import app.invision.radbotreceiver.models.SettingsUser;
import app.invision.radbotreceiver.models.TowerControls;
import app.invision.radbotreceiver.models.TowerModuleSchedule;
import app.invision.radbotreceiver.models.TowerOption;
import app.invision.radbotreceiver.models.VideoTokenModel;
import app.invision.radbotreceiver.utils.GsonUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * No fields and only static methods, so nothing is constructed; the only value shared between
 * calls is the token stored in Prefs.
 */
public class RobotHandler {

/*
 * Gets camera event when pagination applied
 *
 * @param id
 * @param pageNumber
 * @param pageSize
 * */

    public static void getCameraEvent(String id, int pageNumber, int pageSize, ApiHandlerListener listener) {
        // The token is read fresh on every call, so a token saved after login is used by the next
        // call without any reset; if none is saved, the default given here is used and only the
        // prefix is sent.
        String ssoToken = Prefs.getString("token", "");
        // The lowercase "bearer " prefix with one space is added here, and the combined string is
        // always the first argument to the client method; the same two steps open every network
        // method below.
        ssoToken = "bearer " + ssoToken;
        // Only the literal text "token" is logged here, not the token value itself.
        Log.d("user Token", "token");
        // The trailing empty string is passed as-is for the last argument. pageNumber and pageSize
        // go through unchanged, so paging bounds are whatever the server accepts.
        ApiUtils.getApiClient().getCameraEvents(ssoToken, id, pageNumber, pageSize, "").enqueue(new RetrofitBaseCallBack<CameraEvents>() {
            @Override
            public void onResponse(CameraEvents response, Error errorResponse) {
                // The response and error are forwarded exactly as the callback gives them, with no
                // check in this method, so the listener must look at errorResponse itself before
                // trusting the CameraEvents value.
                listener.onApiResponse(response, errorResponse);
            }
        });

    }

    /*
     * gets deployed spot from api
     * @param id
     * */
    public static void getDeploymentSpots(String id, ApiHandlerListener listener) {
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");
        // Same flow as getCameraEvent but without paging; the callback is typed for a list, so the
        // listener receives an ArrayList of DeploymentSpots rather than a single object.
        ApiUtils.getApiClient().getDeployedSpots(ssoToken, id).enqueue(new RetrofitBaseCallBack<ArrayList<DeploymentSpots>>() {
            @Override
            public void onResponse(ArrayList<DeploymentSpots> response, Error errorResponse) {
                listener.onApiResponse(response, errorResponse);
            }
        });

    }

    /*
     * Get robot image update file updates
     *
     * @param id
     * */

    public static void getImageUpdates(String id, ApiHandlerListener listener) {
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");
        // The client method called is cameraUpdates, and the result is a list of CameraUpdate
        // entries handed to the listener unchanged.
        ApiUtils.getApiClient().cameraUpdates(ssoToken, id).enqueue(new RetrofitBaseCallBack<ArrayList<CameraUpdate>>() {
            @Override
            public void onResponse(ArrayList<CameraUpdate> response, Error errorResponse) {
                listener.onApiResponse(response, errorResponse);
            }
        });
    }

    /*
     * Get tower controls
     * @param id
     * */

    public static void getRobotControls(int id, ApiHandlerListener listener) {
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");
        // Unlike the String ids above, the tower id here is an int and goes to getTowerControls as
        // it is; TowerControls is also the type updateRobotControls takes and returns, so a
        // fetched object can be edited and passed there.
        ApiUtils.getApiClient().getTowerControls(ssoToken, id).enqueue(new RetrofitBaseCallBack<TowerControls>() {
            @Override
            public void onResponse(TowerControls response, Error errorResponse) {
                listener.onApiResponse(response, errorResponse);
            }
        });
    }

    /*
     * Set door status
     * @param roboId
     * @param status
     * @param open
     * */
    public static void setDoorStatus(String roboId, String status, boolean open, ApiHandlerListener listener) {
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");
        // Both status and the open flag are passed to updateDoorStatus unchanged. The callback is
        // typed Void, so the response handed to the listener can only be null, and success has to
        // be judged from errorResponse alone.
        ApiUtils.getApiClient().updateDoorStatus(ssoToken, roboId, status, open).enqueue(new RetrofitBaseCallBack<Void>() {
            @Override
            public void onResponse(Void response, Error errorResponse) {
                listener.onApiResponse(response, errorResponse);
            }
        });

    }


    /****
     * Add for pin to top
     */
    public static void PinToTop(int robotId, boolean toTop) {
        // This method takes no listener, so the caller cannot learn the outcome; the result only
        // reaches the log below.
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");
        ApiUtils.getApiClient().pinToTop(ssoToken, robotId, toTop).enqueue(new RetrofitBaseCallBack<Void>() {
            @Override
            public void onResponse(Void response, Error errorResponse) {

                // A null errorResponse is taken as success; anything else is logged with its
                // message.
                if (errorResponse == null) {
                    Log.d("Success", "pin to top Success");

                } else {
                    Log.d("error response", "Pinto top : " + errorResponse.getMessage());
                }
            }
        });
    }

    /****
     * updates robot controls object
     *
     * @param id       id
     * @param controls object
     */

    public static void updateRobotControls(int id, TowerControls controls, ApiHandlerListener listener) {
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");

        //converting object to request body
        ApiInterface apiInterface = (ApiUtils.getApiClient());
        // Serialization, body creation and enqueue all sit inside the try, so a failure at any of
        // those steps reaches the catch below.
        try {
            // GsonUtils.toJSON turns the controls into an org.json JSONObject so that an extra key
            // can be added before sending.
            JSONObject sendObject = GsonUtils.toJSON(controls);
            // put replaces an existing key, so the id argument wins over any robotId already in
            // the serialized controls; for example, controls holding robotId 3 sent with id 7 go
            // out with robotId 7.
            sendObject.put("robotId", id);
            // With okhttp3's RequestBody.create(MediaType, String) the text is encoded as UTF-8,
            // because the media type names no charset.
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), sendObject.toString());
            Log.d("Json Object", sendObject.toString());
            // The content type string is also passed to the client method as its own argument, and
            // the reply is decoded as TowerControls.
            apiInterface.updateControls(ssoToken, "application/json", body).enqueue(new RetrofitBaseCallBack<TowerControls>() {
                @Override
                public void onResponse(TowerControls response, Error errorResponse) {
                    listener.onApiResponse(response, errorResponse);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from building the JSON or starting the call ends here. The listener is
            // then called on the calling thread, before this method returns, with a null response
            // and an Error carrying the exception message, which may itself be null.
            listener.onApiResponse(null, new Error(e.getMessage()));
        }

    }

    /****
     * updates emegency state
     * @param id robot id
     * @param status status
     */
    public static void updateEmergency(String id, boolean status) {
        // Takes no listener, so callers get no outcome back from this call.
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");
        ApiUtils.getApiClient().updateEmergency(ssoToken, id, status).enqueue(new RetrofitBaseCallBack<Void>() {
            @Override
            public void onResponse(Void response, Error errorResponse) {

            }
        });
    }

    /****
     * converts LED models to a json array
     *
     * @param ledModels LED model array
     * @return json array, or null on failure
     */
    public static JsonArray convertLEDModels(ArrayList<LEDModel> ledModels) {
        // Starts as null so that a failed conversion returns null instead of throwing; callers
        // must check for null.
        JsonArray tree = null;
        try {
            // A fresh Gson with default settings is built on every call, so null fields are left
            // out of the tree and no type adapters are registered.
            Gson gson = new GsonBuilder().create();

            // A list serializes to a JSON array, so an empty list gives an empty JsonArray. A null
            // list becomes JsonNull instead; getAsJsonArray then throws IllegalStateException, and
            // the catch below leaves tree null.
            tree = gson.toJsonTree(ledModels).getAsJsonArray();


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the array, or null when the conversion threw.
        return tree;
    }

    /****
     * Get Battery status
     *
     * @param id     robot id
     * @param listen callback
     */
    public static void getBatteryStatus(int id, ApiHandlerListener listen) {
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");
        // The int robot id goes unchanged to getBatteryStatus on the client, and the BatteryStatus
        // reply is forwarded to listen.
        ApiUtils.getApiClient().getBatteryStatus(ssoToken, id).enqueue(new RetrofitBaseCallBack<BatteryStatus>() {
            @Override
            public void onResponse(BatteryStatus response, Error errorResponse) {
                listen.onApiResponse(response, errorResponse);
            }
        });
    }


    /*****
     * Get LED Records
     * @param id robot id
     * @param listener callback listener
     */
    public static void getLEDRecord(String id, ApiHandlerListener listener) {
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");
        // The String id fetches an LEDResponse, the same type updateLEDRecords sends, so a fetched
        // record can be edited and passed straight there.
        ApiUtils.getApiClient().getLEDRecords(ssoToken, id).enqueue(new RetrofitBaseCallBack<LEDResponse>() {
            @Override
            public void onResponse(LEDResponse response, Error errorResponse) {
                listener.onApiResponse(response, errorResponse);
            }
        });
    }

    /*****
     * Update Led Records
     * @param id robot id
     * @param listener callback listener
     */
    public static void updateLEDRecords(String id, LEDResponse ledResponse, ApiHandlerListener listener) {
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");

        //converting object to request body
        ApiInterface apiInterface = (ApiUtils.getApiClient());
        try {
            // The whole LEDResponse becomes the body; the robot id is not put into the JSON but
            // passed separately as the last argument below.
            JSONObject sendObject = GsonUtils.toJSON(ledResponse);
            // A null result from the conversion is answered at once with a generic Error, and no
            // request is made.
            if (sendObject != null) {
                Log.d("json body", sendObject.toString());
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), sendObject.toString());
                // The argument order here is token, content type, body, then id, unlike the
                // single-fetch methods where the id follows the token.
                apiInterface.updateLEDRecord(ssoToken, "application/json", body, id).enqueue(new RetrofitBaseCallBack<LEDResponse>() {
                    @Override
                    public void onResponse(LEDResponse response, Error errorResponse) {
                        listener.onApiResponse(response, errorResponse);
                    }
                });
            } else {
                listener.onApiResponse(null, new Error("Something Went wrong!"));

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions, including one thrown while building the body text, are reported
            // synchronously with the exception message.
            listener.onApiResponse(null, new Error(e.getMessage()));

        }
    }

    //Deactivate speaker
    public static void deactiviateSpeaker(String id, String camNo, ApiHandlerListener listener) {
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");
        // id and camNo are passed as they are to the client method deactiviate; camNo is a String
        // and is not checked here. The Void reply means only errorResponse carries the outcome.
        ApiUtils.getApiClient().deactiviate(ssoToken, id, camNo).enqueue(new RetrofitBaseCallBack<Void>() {
            @Override
            public void onResponse(Void response, Error errorResponse) {
                listener.onApiResponse(response, errorResponse);
            }
        });
    }

    //activate speaker
    public static void activiateSpeaker(String id, String camNo, ApiHandlerListener listener) {
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");
        // Mirrors deactiviateSpeaker but calls activiateSpeaker, with the same arguments and the
        // same Void reply.
        ApiUtils.getApiClient().activiateSpeaker(ssoToken, id, camNo).enqueue(new RetrofitBaseCallBack<Void>() {
            @Override
            public void onResponse(Void response, Error errorResponse) {
                listener.onApiResponse(response, errorResponse);
            }
        });
    }

    /*
     * Add note for event
     *
     *
     * @param eventId id
     * @param txt     note text
     * */
    public static void addNotes(int eventId, String txt, ApiHandlerListener listener) {
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");

        //converting object to request body
        ApiInterface apiInterface = (ApiUtils.getApiClient());
        try {
            // The body is built by hand instead of from a model, holding just the two keys logId
            // and notes.
            JSONObject sendObject = new JSONObject();
            sendObject.put("logId", eventId);
            // With Android's org.json, putting a null value removes the key, so a null txt sends a
            // body with logId only.
            sendObject.put("notes", txt);


            // Logs the exact JSON text, note content included.
            Log.d("add note object", sendObject.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), sendObject.toString());
            // The reply is decoded as a CameraEvent, so the listener gets an event object back
            // rather than a separate note object.
            apiInterface.addNote(ssoToken, "application/json", body).enqueue(new RetrofitBaseCallBack<CameraEvent>() {
                @Override
                public void onResponse(CameraEvent response, Error errorResponse) {
                    listener.onApiResponse(response, errorResponse);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A fixed message is used here rather than the exception message, so the listener
            // cannot tell which step failed.
            listener.onApiResponse(null, new Error("Error forming Json"));
        }
    }

    /*
     * Get Image for detection images
     * @param id
     *
     * */
    public static void getDetectionImage(int id, ApiHandlerListener listener) {
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;

        Log.d("user Token", "token");
        // The int id selects the detection image; the RobotImage reply is forwarded unchanged.
        ApiUtils.getApiClient().getDetectionImage(ssoToken, id).enqueue(new RetrofitBaseCallBack<RobotImage>() {
            @Override
            public void onResponse(RobotImage response, Error errorResponse) {
                listener.onApiResponse(response, errorResponse);
            }
        });
    }

    /*
     *
     *
     * fetch video token
     * */
    public static void getVideoToken(ApiHandlerListener listener) {
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;

        Log.d("user Token", "token");
        // Only the token is sent, with no robot or client id; the VideoTokenModel reply goes to
        // the listener.
        ApiUtils.getApiClient().getViewToken(ssoToken).enqueue(new RetrofitBaseCallBack<VideoTokenModel>() {
            @Override
            public void onResponse(VideoTokenModel response, Error errorResponse) {
                listener.onApiResponse(response, errorResponse);
            }
        });
    }

    /*
     *
     * Get led Schedule
     *
     * @param id robot id
     * @param listener callback
     *
     *
     * */
    public static void getLEDSchedule(String id, ApiHandlerListener listener) {
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");
        // The String robot id fetches a single LEDSchedule, the type that deleteLEDSchedule,
        // validateLED and addLEDSchedule take.
        ApiUtils.getApiClient().getLEDSchedule(ssoToken, id).enqueue(new RetrofitBaseCallBack<LEDSchedule>() {
            @Override
            public void onResponse(LEDSchedule response, Error errorResponse) {
                listener.onApiResponse(response, errorResponse);
            }
        });
    }

    /*
     *
     * Delete led Schedule
     *
     * @param model model
     *
     * @param listener callback
     *
     *
     * */
    public static void deleteLEDSchedule(LEDSchedule model, ApiHandlerListener listener) {
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");

        //converting object to request body
        ApiInterface apiInterface = (ApiUtils.getApiClient());
        try {
            // Deletion sends the whole serialized schedule as the body rather than an id argument.
            JSONObject sendObject = GsonUtils.toJSON(model);

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), sendObject.toString());
            // The leading empty string only forces string concatenation; the log shows the exact
            // body about to be sent.
            Log.d("schedule object", "" + sendObject.toString());
            // The reply is decoded as a Boolean and forwarded unchanged.
            apiInterface.deleteLEDSchedule(ssoToken, "application/json", body).enqueue(new RetrofitBaseCallBack<Boolean>() {
                @Override
                public void onResponse(Boolean response, Error errorResponse) {
                    listener.onApiResponse(response, errorResponse);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            listener.onApiResponse(null, new Error(e.getMessage()));

        }
    }

    /*
     * Fetch led messages
     *
     * @param id client id
     *
     * @param  listener callback
     *
     *
     * */
    public static void getLEDMessages(String id, ApiHandlerListener listener) {
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");

        // The id goes unchanged to getLEDMessages, and the reply is a list of LEDMessages.
        ApiUtils.getApiClient().getLEDMessages(ssoToken, id).enqueue(new RetrofitBaseCallBack<ArrayList<LEDMessages>>() {
            @Override
            public void onResponse(ArrayList<LEDMessages> response, Error errorResponse) {
                listener.onApiResponse(response, errorResponse);
            }
        });
    }

    /*
     * Validate led schedule
     *
     * @param model model
     * @param listener callback
     * */

    public static void validateLED(LEDSchedule model, ApiHandlerListener listener) {
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");

        //converting object to request body
        ApiInterface apiInterface = (ApiUtils.getApiClient());
        try {
            // Same body building as deleteLEDSchedule, but the result is sent to
            // validateLEDSchedule.
            JSONObject sendObject = GsonUtils.toJSON(model);

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), sendObject.toString());
            Log.d("schedule object", "" + sendObject.toString());
            // The reply is a list of LEDValidation entries, the same element type
            // validateTowerSchedule returns.
            apiInterface.validateLEDSchedule(ssoToken, "application/json", body).enqueue(new RetrofitBaseCallBack<ArrayList<LEDValidation>>() {
                @Override
                public void onResponse(ArrayList<LEDValidation> response, Error errorResponse) {
                    listener.onApiResponse(response, errorResponse);
                }
            });

        } catch (Exception e) {
            // Failures go to the listener with the exception message, as in the other
            // body-building methods.
            listener.onApiResponse(null, new Error(e.getMessage()));

        }

    }

    /*
     * Add led schedule
     *
     * @param model model
     * @param listener callback
     * */

    public static void addLEDSchedule(LEDSchedule model, ApiHandlerListener listener) {
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");

        //converting object to request body
        ApiInterface apiInterface = (ApiUtils.getApiClient());
        try {
            // Same steps as validateLED with the same model type; only the client method differs.
            JSONObject sendObject = GsonUtils.toJSON(model);

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), sendObject.toString());
            Log.d("schedule object", "" + sendObject.toString());
            // The reply is decoded back into an LEDSchedule.
            apiInterface.addLEDSchedule(ssoToken, "application/json", body).enqueue(new RetrofitBaseCallBack<LEDSchedule>() {
                @Override
                public void onResponse(LEDSchedule response, Error errorResponse) {
                    listener.onApiResponse(response, errorResponse);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            listener.onApiResponse(null, new Error(e.getMessage()));

        }
    }

    /*
     *
     * Get tower settings
     *
     * @param id robot id
     * @param listener callback
     *
     *
     * */
    public static void getTowerSettings(int id, ApiHandlerListener<RobotSettings> listener) {
        // This listener is typed ApiHandlerListener<RobotSettings>, matching the callback, while
        // most methods above take a raw listener.
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");
        // RobotSettings is also the type updateRobotSettings sends, so fetched settings can be
        // edited and passed there.
        ApiUtils.getApiClient().getTowerSettings(ssoToken, id).enqueue(new RetrofitBaseCallBack<RobotSettings>() {
            @Override
            public void onResponse(RobotSettings response, Error errorResponse) {
                listener.onApiResponse(response, errorResponse);
            }
        });
    }

    /*
     *
     * Delete tower module schedule
     *
     * @param model model
     *
     * @param listener callback
     *
     *
     * */
    public static void deleteModuleSchedule(TowerModuleSchedule model, ApiHandlerListener listener) {
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");

        //converting object to request body
        ApiInterface apiInterface = (ApiUtils.getApiClient());
        try {
            // The whole TowerModuleSchedule is serialized for the delete, and the Void reply
            // leaves errorResponse as the only signal.
            JSONObject sendObject = GsonUtils.toJSON(model);

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), sendObject.toString());
            Log.d("schedule object", "" + sendObject.toString());
            apiInterface.deleteModuleSchedule(ssoToken, "application/json", body).enqueue(new RetrofitBaseCallBack<Void>() {
                @Override
                public void onResponse(Void response, Error errorResponse) {
                    listener.onApiResponse(response, errorResponse);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            listener.onApiResponse(null, new Error(e.getMessage()));

        }
    }

    /*
     *
     * Delete HDVD schedule
     *
     * @param model model
     *
     * @param listener callback
     *
     * */
    public static void deleteHDVDSchedule(HDVDSchedule model, ApiHandlerListener listener) {
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");

        //converting object to request body
        ApiInterface apiInterface = (ApiUtils.getApiClient());
        try {
            // Same pattern for an HDVDSchedule; the client method deleteHDVDSchedule also replies
            // Void.
            JSONObject sendObject = GsonUtils.toJSON(model);

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), sendObject.toString());
            Log.d("schedule object", "" + sendObject.toString());
            apiInterface.deleteHDVDSchedule(ssoToken, "application/json", body).enqueue(new RetrofitBaseCallBack<Void>() {
                @Override
                public void onResponse(Void response, Error errorResponse) {
                    listener.onApiResponse(response, errorResponse);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            listener.onApiResponse(null, new Error(e.getMessage()));

        }
    }

    /*****
     * Get Tower Module Schedule
     * @param id robot id
     * @param listener callback listener
     */
    public static void getTowerModuleSchedule(int id, ApiHandlerListener<TowerModuleSchedule> listener) {
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");
        // The int id fetches a TowerModuleSchedule, the type that deleteModuleSchedule,
        // validateTowerSchedule and addTowerOptionsSchedule take.
        ApiUtils.getApiClient().getTowerModuleSchedule(ssoToken, id).enqueue(new RetrofitBaseCallBack<TowerModuleSchedule>() {
            @Override
            public void onResponse(TowerModuleSchedule response, Error errorResponse) {
                listener.onApiResponse(response, errorResponse);
            }
        });
    }

    /*****
     * Get HDVD  Schedule
     * @param id robot id
     * @param type type
     * @param listener callback listener
     */
    public static void getHDVDSchedule(int id, String type, ApiHandlerListener<HDVDSchedule> listener) {
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");
        // type is passed alongside the numeric robot id; both go through unchanged.
        ApiUtils.getApiClient().getHDVDSchedule(ssoToken, id, type).enqueue(new RetrofitBaseCallBack<HDVDSchedule>() {
            @Override
            public void onResponse(HDVDSchedule response, Error errorResponse) {
                // The HDVDSchedule reply goes to the typed listener unchanged.
                listener.onApiResponse(response, errorResponse);
            }
        });
    }

    /*****
     * update robot settings
     *@param listener callback listener
     * @param model model
     */
    public static void updateRobotSettings(RobotSettings model, ApiHandlerListener listener) {
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");

        //converting object to request body
        ApiInterface apiInterface = (ApiUtils.getApiClient());
        try {
            // The settings object is serialized whole, and no separate id argument is passed
            // alongside it.
            JSONObject sendObject = GsonUtils.toJSON(model);

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), sendObject.toString());
            Log.d("settings object", "" + sendObject.toString());
            // updateSettings replies Void, so only errorResponse tells the caller whether the
            // update worked.
            apiInterface.updateSettings(ssoToken, "application/json", body).enqueue(new RetrofitBaseCallBack<Void>() {
                @Override
                public void onResponse(Void response, Error errorResponse) {
                    listener.onApiResponse(response, errorResponse);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            listener.onApiResponse(null, new Error(e.getMessage()));

        }
    }

    /*
     * Add hdvd schedule
     *
     * @param model model
     * @param listener callback
     * */

    public static void addHDVDSchedule(HDVDSchedule model, ApiHandlerListener listener) {
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");

        //converting object to request body
        ApiInterface apiInterface = (ApiUtils.getApiClient());
        try {
            // Same body steps as deleteHDVDSchedule, but the result is sent to addHDVDSchedule,
            // which also replies Void.
            JSONObject sendObject = GsonUtils.toJSON(model);

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), sendObject.toString());
            Log.d("schedule object", "" + sendObject.toString());
            apiInterface.addHDVDSchedule(ssoToken, "application/json", body).enqueue(new RetrofitBaseCallBack<Void>() {
                @Override
                public void onResponse(Void response, Error errorResponse) {
                    listener.onApiResponse(response, errorResponse);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            listener.onApiResponse(null, new Error(e.getMessage()));
        }
    }

    /*****
     * Get recipients list
     * @param id robot id
     * @param listener callback listener
     */
    public static void getRecipients(int id, ApiHandlerListener<ArrayList<SettingsUser>> listener) {
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");
        // The int robot id goes to getReciepients, and the reply is a list of SettingsUser
        // entries.
        ApiUtils.getApiClient().getReciepients(ssoToken, id).enqueue(new RetrofitBaseCallBack<ArrayList<SettingsUser>>() {
            @Override
            public void onResponse(ArrayList<SettingsUser> response, Error errorResponse) {
                listener.onApiResponse(response, errorResponse);
            }
        });
    }

    /*****
     * Get tower modules
     * @param id clientId
     * @param listener listener
     */

    public static void getTowerOptions(int id, ApiHandlerListener<ArrayList<TowerOption>> listener) {
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");
        // The id here goes to getTowerModuleOptions, and the reply is a list of TowerOption.
        ApiUtils.getApiClient().getTowerModuleOptions(ssoToken, id).enqueue(new RetrofitBaseCallBack<ArrayList<TowerOption>>() {
            @Override
            public void onResponse(ArrayList<TowerOption> response, Error errorResponse) {
                listener.onApiResponse(response, errorResponse);

            }
        });
    }

    /*****
     * validating modules
     * @param listener listener
     * @param schedule schedule
     */
    public static void validateTowerSchedule(TowerModuleSchedule schedule, ApiHandlerListener<ArrayList<LEDValidation>> listener) {
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");

        //converting object to request body
        ApiInterface apiInterface = (ApiUtils.getApiClient());
        try {
            // The whole schedule is serialized and sent to validateTowerModule.
            JSONObject sendObject = GsonUtils.toJSON(schedule);

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), sendObject.toString());
            Log.d("schedule object", "" + sendObject.toString());
            // The reply reuses LEDValidation as its element type, matching the typed listener.
            apiInterface.validateTowerModule(ssoToken, "application/json", body).enqueue(new RetrofitBaseCallBack<ArrayList<LEDValidation>>() {
                @Override
                public void onResponse(ArrayList<LEDValidation> response, Error errorResponse) {
                    listener.onApiResponse(response, errorResponse);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            listener.onApiResponse(null, new Error(e.getMessage()));

        }
    }

    /*****
     * add tower options schedule
     * @param listener listener
     * @param schedule schedule
     */
    public static void addTowerOptionsSchedule(TowerModuleSchedule schedule, ApiHandlerListener listener) {
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");

        //converting object to request body
        ApiInterface apiInterface = (ApiUtils.getApiClient());
        try {
            // Same body steps; the schedule goes to addTowerOptionsSchedule, and the reply is
            // Void.
            JSONObject sendObject = GsonUtils.toJSON(schedule);

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), sendObject.toString());
            Log.d("schedule object", "" + sendObject.toString());
            apiInterface.addTowerOptionsSchedule(ssoToken, "application/json", body).enqueue(new RetrofitBaseCallBack<Void>() {
                @Override
                public void onResponse(Void response, Error errorResponse) {
                    listener.onApiResponse(response, errorResponse);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            listener.onApiResponse(null, new Error(e.getMessage()));

        }
    }

    /****
     * get client robots
     * @param listener
     * @param id id
     */
    public static void getRobotsViaClient(String id, ApiHandlerListener<RobotResponse> listener) {
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");
        // The id is a String here, unlike the int ids of the tower methods, and the RobotResponse
        // reply goes to the typed listener.
        ApiUtils.getApiClient().getRobotsViaClient(ssoToken, id).enqueue(new RetrofitBaseCallBack<RobotResponse>() {
            @Override
            public void onResponse(RobotResponse response, Error errorResponse) {
                listener.onApiResponse(response, errorResponse);

            }
        });
    }

    /****
     * Logout user
     * @param listener listen
     */
    public static void logoutUser(ApiHandlerListener<JsonObject> listener) {
        String ssoToken = Prefs.getString("token", "");
        ssoToken = "bearer " + ssoToken;
        Log.d("user Token", "token");
        // Only the token is sent, and the reply is a raw Gson JsonObject rather than a model. This
        // method does not touch the saved token, so it stays in Prefs unless the caller removes
        // it.
        ApiUtils.getApiClient().logoutUser(ssoToken).enqueue(new RetrofitBaseCallBack<JsonObject>() {
            @Override
            public void onResponse(JsonObject response, Error errorResponse) {
                listener.onApiResponse(response, errorResponse);

            }
        });
    }


}
