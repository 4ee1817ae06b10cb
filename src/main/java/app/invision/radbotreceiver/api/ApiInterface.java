package app.invision.radbotreceiver.api;

import app.invision.radbotreceiver.models.AddLocationResponse;
import app.invision.radbotreceiver.models.AddWallyScheduleResponse;
import app.invision.radbotreceiver.models.Alert;
import app.invision.radbotreceiver.models.AlertCount;
import app.invision.radbotreceiver.models.AlertRobots;
import app.invision.radbotreceiver.models.AuthToken;
import app.invision.radbotreceiver.models.BatteryStatus;
import app.invision.radbotreceiver.models.CallLogsdata;
import app.invision.radbotreceiver.models.CallResponse;
import app.invision.radbotreceiver.models.CameraEvent;
import app.invision.radbotreceiver.models.CameraEvents;
import app.invision.radbotreceiver.models.CameraUpdate;
import app.invision.radbotreceiver.models.Client;
import app.invision.radbotreceiver.models.ClientResponse;
import app.invision.radbotreceiver.models.DeploymentSpots;
import app.invision.radbotreceiver.models.Guard;
import app.invision.radbotreceiver.models.HDVDSchedule;
import app.invision.radbotreceiver.models.IntercomResponse;
import app.invision.radbotreceiver.models.LEDMessages;
import app.invision.radbotreceiver.models.LEDResponse;
import app.invision.radbotreceiver.models.LEDSchedule;
import app.invision.radbotreceiver.models.LEDValidation;
import app.invision.radbotreceiver.models.LocationResponse;
import app.invision.radbotreceiver.models.Member;
import app.invision.radbotreceiver.models.MissedVsAttednded;
import app.invision.radbotreceiver.models.PriorityResponse;
import app.invision.radbotreceiver.models.ResponsePanel;
import app.invision.radbotreceiver.models.RobotContent;
import app.invision.radbotreceiver.models.RobotContentResponse;
import app.invision.radbotreceiver.models.RobotImage;
import app.invision.radbotreceiver.models.RobotResponse;
import app.invision.radbotreceiver.models.RobotSettings;
import app.invision.radbotreceiver.models.SettingsUser;
import app.invision.radbotreceiver.models.TotalCallingDuration;
import app.invision.radbotreceiver.models.TotalCallsData;
import app.invision.radbotreceiver.models.TowerControls;
import app.invision.radbotreceiver.models.TowerEntityResponse;
import app.invision.radbotreceiver.models.TowerModuleSchedule;
import app.invision.radbotreceiver.models.TowerOption;
import app.invision.radbotreceiver.models.UpdateResponse;
import app.invision.radbotreceiver.models.User;
import app.invision.radbotreceiver.models.VideoTokenModel;
import app.invision.radbotreceiver.models.WallyConfig;
import app.invision.radbotreceiver.models.WallyScheduleResponse;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Retrofit service definition: each method only builds a Call, and nothing is sent until the
 * caller runs execute or enqueue on it. The token argument goes into the Authorization header
 * exactly as given, so any scheme prefix must already be part of the string, and a null token
 * drops the header entirely. Null String query values are also left out of the URL, while int and
 * boolean parameters are always sent, booleans as true or false. Where a method takes both a
 * Content-Type header and a RequestBody, the header's media type replaces the body's own. A value
 * Retrofit cannot parse as a media type fails when the request is built, and a null one leaves the
 * body's type in place. Paths starting with a slash resolve from the host root, ignoring any path
 * segment in the base URL.
 */
public interface ApiInterface {

    /**
     * API Call for Auth Token
     * @return Call of AuthToken
     **/
    @FormUrlEncoded
    @POST("/oauth/token")
    Call<AuthToken> getAuthToken(
            @Field("username") String username,
            @Field("password") String password,
            @Field("deviceid") String deviceId,
            @Field("fcmToken") String firebaseInstanceId,
            @Field("grant_type") String type
    );

    /**
     * API Call for Alerts
     * @return Call of list of AlertRobots
     **/
    @GET("/api/notification/getall")
    Call<ArrayList<AlertRobots>> getAlerts(
            @Header("Authorization") String token,
            @Query("pageNumber") int pageNo,
            @Query("itemPerPage") int itemPerPage

    );

    /**
     * API Call for Alerts by robotID
     * @return Call of list of AlertRobots
     **/
    @GET("/api/notification/getall")
    Call<ArrayList<AlertRobots>> getAlertsByRobotId(
            @Header("Authorization") String token,
            @Query("pageNumber") int pageNo,
            @Query("itemPerPage") int itemPerPage,
            @Query("robotId") int robotId
    );

    /**
     * API Call for Alert Count
     * @return Call of AlertCount
     **/
    @GET("/api/notification/getunvisitedcount")
    Call<AlertCount> getAlertCounts(
            @Header("Authorization") String token
    );

    /**
     * API Call for disconnecting call
     * @return Call of CallResponse
     **/
    @GET("/api/call/Disconnect")
    Call<CallResponse> disconnectCall(
            @Header("Authorization") String token,
            @Query("sessionId") String sessionId
    );

    /**
     * API Call for disconnecting call
     * @return Call of CallResponse
     **/
    @GET("/api/callrad/Disconnect")
    Call<CallResponse> RADdisconnectCall(
            @Header("Authorization") String token,
            @Query("sessionId") String sessionId
    );

    /**
     * API Call for answering call
     **/
    @GET("/api/call/Answer")
    Call<Void> AnswerCall(
            @Header("Authorization") String token,
            @Query("sessionId") String sessionId,
            @Query("connectionId") String connectionId
    );

    /**
     * API Call for answering call
     **/
    @GET("/api/callrad/Answer")
    Call<Void> RADAnswerCall(
            @Header("Authorization") String token,
            @Query("sessionId") String sessionId,
            @Query("connectionId") String connectionId
    );

    /**
     * API Call for rejecting call
     * @return Call of CallResponse
     **/
    @GET("/api/call/Reject")
    Call<CallResponse> rejectCall(
            @Header("Authorization") String token,
            @Query("sessionId") String sessionId
    );

    /**
     * API Call for rejecting call
     * @return Call of CallResponse
     **/
    @GET("/api/callrad/Reject")
    Call<CallResponse> RADrejectCall(
            @Header("Authorization") String token,
            @Query("sessionId") String sessionId
    );

    /**
     * API Call for busy call
     * @return Call of CallResponse
     **/
    @GET("/api/call/Busy")
    Call<CallResponse> busyCall(
            @Header("Authorization") String token,
            @Query("sessionId") String sessionId
    );

    /**
     * API Call for busy call
     * @return Call of CallResponse
     **/
    @GET("/api/callrad/Busy")
    Call<CallResponse> RADbusyCall(
            @Header("Authorization") String token,
            @Query("sessionId") String sessionId
    );

    /**
     * API Call to get list of members
     **/
    @GET("/api/client/GetMembers")
    Call<ArrayList<Guard>> getMemberList(
            @Header("Authorization") String token,
            @Query("clientId") int clientId
    );

    /**
     * API Call to upload profile picture
     * @return Call of String
     **/
    @POST("/api/raduser/updateprofileimage")
    Call<String> uploadPicture(
            @Header("Authorization") String token,
            @Header("Content-Type") String content_type,
            @Body RequestBody body
    );

    /**
     * API Call to get Logged in User
     **/
    @GET("/api/raduser/user")
    Call<User> getUser(
            @Header("Authorization") String token
    );

    /* API Call to get Calls logs
    @::= params: Token clientId pageNumber itemPerPage
    */
    @GET("/api/call/Logs")
     Call<CallLogsdata> getCallLogs(
             @Header("Authorization") String token,
             @Query("clientId") int clientId,
             @Query("pageNumber") int pageno,
             @Query("itemPerPage") int itemPerPage
     );

    /* API Call to get LED Status
    @::= params: Token robotId
    */
    @GET("/api/led/GetUpdatedLedValues")
    Call<LEDResponse> getLEDRecords(
            @Header("Authorization") String token,
            @Query("robotId") String robotId
    );

    /**
     * clientId is a String here, so passing null sends the request with no clientId parameter at
     * all rather than failing locally.
     */
    @GET("/api/robot/get")
    Call<RobotResponse> getRobotsViaClient(
            @Header("Authorization") String token,
            @Query("clientId") String clientId
    );

    /**
     * The reply is kept as a raw JsonObject rather than a model, so callers must look up its
     * fields by name themselves.
     */
    @GET("/api/raduser/logout")
    Call<JsonObject> logoutUser(
            @Header("Authorization") String token
    );

    /**
     * Despite the name, this posts to the general updateuser endpoint and gets back a full User,
     * so what changes depends entirely on the body the caller builds. The content_type argument
     * overrides the body's own media type, so it must match how the body was encoded.
     */
    @POST("/api/raduser/updateuser")
    Call<User> updatePhoneNumber(
       @Header("Authorization") String token,
       @Header("Content-Type") String content_type,
       @Body RequestBody body
    );

    /**
     * Along with the token request, this is the only call here without an Authorization header, so
     * it can be sent with no stored token. The email travels in the query string of a GET, and a
     * null email removes the parameter.
     */
    @GET("/api/raduser/forgetpassword")
    Call<String> requestResetLink(
            @Query("email") String email
    );

    /**
     * Posts the Walley configuration as a raw body. The reply is parsed into the same WallyConfig
     * type that getWallyConfig returns, so that model has to fit both endpoints.
     */
    @POST("/api/robot/addwalley")
    Call<WallyConfig> postWallyConfig(
            @Header("Authorization") String token,
            @Header("Content-Type") String content_type,
            @Body RequestBody body
    );

    /* API Call to get Walley Config
    @NEED Robot ID
    */
    @GET("/api/robot/getwalleyconfigbyrobotId")
    Call<WallyConfig> getWallyConfig(
            @Header("Authorization") String token,
            @Query("robotId") String robotId
    );

    /*
    * API Call to get Clients
    */
    @GET("/api/client/GetClients")
    Call<ArrayList<Client>> getClients(
            @Header("Authorization") String token
    );

    /*
     * API Call to set New Client
     */
    @GET("/api/raduser/updateclient")
    Call<ClientResponse> setNewClient(
            @Header("Authorization") String token,
            @Query("clientId") int client_id
    );

    /*
     * API Call to get Robot Content
     */
    @GET("/api/event/eventsbyrobotId")
    Call<RobotContentResponse> getRobotContent(
            @Header("Authorization") String token,
            @Query("robotId") int robotId
    );

    /*
     * API Call to get Locations
     *
     * @::= params: Token clientId
     */

    @GET("/api/robot/alllocations")
    Call<ArrayList<LocationResponse>> getLocations(
            @Header("Authorization") String token,
            @Query("clientId") int clientId
    );

    /*
     * API Call to Update Location
     */
    @POST("/api/robot/location")
    Call<AddLocationResponse> updateLocation(
        @Header("Authorization") String token,
        @Header("Content-Type") String content_type,
        @Body RequestBody body
    );

    /*
     * API Call to delete Location
     *
     * @::= params: Token id
     */
    @GET("/api/robot/deletelocation")
    Call<Void> deleteLocation(
        @Header("Authorization") String token,
        @Header("Content-Type") String content_type,
        @Query("id") int id
    );

    /*
     * API Call to add Location
     */
    @POST("/api/robot/location")
    Call<AddLocationResponse> postLocation(
        @Header("Authorization") String token,
        @Header("Content-Type") String content_type,
        @Body RequestBody body
    );


    /*
     * API Call to get visitNotifications
     *
     * @::= params: robotId
     */
    @GET("/api/notification/visitnotifications")
    Call<Void> visitNotifications(
        @Header("Authorization") String token,
        @Query("robotId") int robotId
    );

    /*
     * API Call for LED messages
     * @NEED: Token clientId
     */
    @GET("/api/led/getmessages")
    Call<ArrayList<LEDMessages>> getLEDMessages(
            @Header("Authorization") String token,
            @Query("clientId") String clientID
    );

    /*
     * API Call for updating LED record
     * @NEED: Token robotId
     */
    @POST("/api/led/updateLed")
    Call<LEDResponse> updateLEDRecord(
        @Header("Authorization") String token,
        @Header("Content-Type") String content_type,
        @Body RequestBody body,
        @Query("robotId") String robotId
    );

    /*
     * API Call for LED Schedule
     * @NEED: Token robotId
     */
    @GET("/api/led/getmessageschedule")
    Call<LEDSchedule> getLEDSchedule(
        @Header("Authorization") String token,
        @Query("robotId") String robotId
    );

    /* API Call for Customer Content Schedule validation
     * @NEED: Token
     */
    @POST("/api/event/validateeventschedule")
    Call<ArrayList<LEDValidation>> validateCustomerContentSchedule(
        @Header("Authorization") String token,
        @Header("Content-Type") String content_type,
        @Body RequestBody body
    );

    /*
     * API Call for LED Schedule
     * @NEED: Token
     */
    @POST("/api/led/addmessageschedule")
    Call<LEDSchedule> addLEDSchedule(
        @Header("Authorization") String token,
        @Header("Content-Type") String content_type,
        @Body RequestBody body
    );

    /*
     * API Call for Customer Content Schedule
     * @NEED: Token
     */
    @POST("/api/event/addeventschedule")
    Call<LEDSchedule> addCustomerContentSchedule(
        @Header("Authorization") String token,
        @Header("Content-Type") String content_type,
        @Body RequestBody body
    );

    /*
     * API Call for Update Clients
     * @NEED: Token
     */
    @POST("/api/client/UpdateClients")
    Call<Client> updateClient(
        @Header("Authorization") String token,
        @Header("Content-Type") String content_type,
        @Body RequestBody body
    );

    /*
     * API Call for Add Content
     * @NEED: Token Content
     */
    @POST("/api/event/events")
    Call<Void> addRobotContent(
        @Header("Authorization") String token,
        @Header("Content-Type") String content_type,
        @Body RequestBody body
    );

    /*
     * API Call for Update Content
     * @NEED: Token Content
     */
    @POST("/api/event/update")
    Call<RobotContent> editRobotContent(
        @Header("Authorization") String token,
        @Header("Content-Type") String content_type,
        @Body RequestBody body
    );

    /*
     * API DELETE  Content
     * @NEED: Token Content
     */
    @GET("/api/event/delete")
    Call<Void> deleteRobotEvent(
        @Header("Authorization") String token,
        @Query("Id") int eventId
    );

    /*
     * API DELETE RobotSchedule
     * @NEED: Token
     */
    @POST("/api/event/deleteeventschedule")
    Call<Void> deleteEventSchedule(
        @Header("Authorization") String token,
        @Header("Content-Type") String content_type,
        @Body RequestBody body
    );

    /*
     * API Call for Alert Read
     * @NEED: Token Id
     */
    @GET("/api/notification/isread")
    Call<Alert> setRead(
        @Header("Authorization") String token,
        @Query("Id") int Id
    );

    /* API Call to get Settings (Walley tower settings)

    __NEED__ Token and robotID
    */
    @GET("/api/settings/getsettings")
    Call<RobotSettings> getTowerSettings(
            @Header("Authorization") String token,
            @Query("robotId") int robotId
    );

    /* API Call to POST Settings (Walley tower settings)

    __NEED__ Token
    */
    @POST("/api/settings/updatesettings")
    Call<Void> updateSettings(
            @Header("Authorization") String token,
            @Header("Content-Type") String content_type,
            @Body RequestBody body
    );


    /*
     * API Call for Validate Light Schedule
     * @NEED: Token
     */
    @POST("/api/led/validateschedule")
    Call<ArrayList<LEDValidation>> validateLEDSchedule(
            @Header("Authorization") String token,
            @Header("Content-Type") String content_type,
            @Body RequestBody body
    );

    /*
     * API Call for Delete Light Schedule
     * @NEED: Token
     */

    @POST("/api/led/deleteledschedule")
    Call<Boolean> deleteLEDSchedule(
            @Header("Authorization") String token,
            @Header("Content-Type") String content_type,
            @Body RequestBody body
    );

    /*
     * API Call for Delete wally Schedule
     * @NEED: Token
     */
    @POST("/api/robot/deletewallyschedule")
    Call<Boolean> deleteWallySchedule(
            @Header("Authorization") String token,
            @Header("Content-Type") String content_type,
            @Body RequestBody body
    );

    /* API Call to get Settings (Walley Priority)

    __NEED__ Token and robotID
    */
    @GET("/api/settings/callpriority")
    Call<PriorityResponse> getPriorityList(
            @Header("Authorization") String token,
            @Query("robotId") int robotId
    );

    /* API Call to PUT Settings (Walley Priority)

    __NEED__ Token
    */
    @PUT("/api/settings/updatecallpriority")
    Call<Void> updatePriority(
            @Header("Authorization") String token,
            @Header("Content-Type") String content_type,
            @Body RequestBody body
    );


    /*
     * API Call for LED resuable screen --> getAlertRecipient
     * @NEED: Token roboID
     */
    @GET("/api/client/GetAlertRecipient")
    Call<ArrayList<SettingsUser>> getReciepients(
            @Header("Authorization") String token,
            @Query("robotId") int robotId
    );

    /**
     * Same endpoint as getMemberList, but clientId is a String and the reply is parsed as Member
     * rather than Guard. Both models must stay compatible with that one response.
     */
    @GET("/api/client/GetMembers")
    Call<ArrayList<Member>> getMembersViaClientID(
            @Header("Authorization") String token,
            @Query("clientId") String clientId
    );

    /**
     * Reads the controls that updateControls writes. Both parse into TowerControls, so a change to
     * that model affects reading and writing alike.
     */
    @GET("/api/robot/controls")
    Call<TowerControls> getTowerControls(
            @Header("Authorization") String token,
            @Query("robotId") int roboId
    );

    /*
     * API Call for Get LED resuable screen --> TowerModules
     * @NEED: Token roboID
     */
    @GET("/api/towermanagement/getcurrentmodules")
    Call<ArrayList<TowerOption>> getTowerModuleOptions(
            @Header("Authorization") String token,
            @Query("robotId") int robotId
    );
    /*
     * API Call for Add led reusable screen --> TowerModules Schedule
     * @NEED: Token
     */
    @POST("/api/towermanagement/addtowermoduleschedule")
    Call<Void> addTowerOptionsSchedule(
            @Header("Authorization") String token,
            @Header("Content-Type") String content_type,
            @Body RequestBody body
    );

    /*
     * API Call for Get led reusable screen --> AllModules
     * @NEED: Token
     */
    @GET("/api/towermanagement/entities")
    Call<TowerEntityResponse> getTowerEntities(
            @Header("Authorization") String token,
            @Query("userId") int userId
    );

    /*
     * API Call for Get led reusable screen --> TowerMoudles schedule
     * @NEED: Token
     */
    @GET("/api/towermanagement/gettowermoduleschedule")
    Call<TowerModuleSchedule> getTowerModuleSchedule(
            @Header("Authorization") String token,
            @Query("robotId") int robotId
    );

    /*
     * API Call for Update led reusable screen --> Update tower Modules
     * @NEED: Token
     */
    @POST("/api/towermanagement/updateentities")
    Call<UpdateResponse> updateTowerEntity(
            @Header("Authorization") String token,
            @Header("Content-Type") String content_type,
            @Body RequestBody body
    );

    /* API Call for updating tower controls
     * @NEED: Token
     */
    @POST("/api/robot/updatecontrols")
    Call<TowerControls> updateControls(
            @Header("Authorization") String token,
            @Header("Content-Type") String content_type,
            @Body RequestBody body
    );

    /* API Call for acknowledging a notification
     * @NEED: Token
     */
    @GET("/api/notification/acknowledgenotification")
    Call<Void> acknowledgeNotification(
            @Header("Authorization") String token,
            @Query("notificationId") int notificationId
    );

    /*
     * API Call for activating the speaker
     * @NEED: Token
     */
    @GET("/api/page/activate")
    Call<Void> activiateSpeaker(
            @Header("Authorization") String token,
            @Query("robotId") String robotId,
            @Query("camera") String camera
    );
    /**
     * Unlike the activate and deactivate calls beside it, this is keyed by robotName, not robotId,
     * so the caller needs the robot's name rather than its id.
     */
    @GET("/api/page/images")
    Call<ArrayList<CameraUpdate>> cameraUpdates(
            @Header("Authorization") String token,
            @Query("robotName") String robotName
    );
    /**
     * Counterpart of activiateSpeaker, sending the same robotId and camera pair over GET. Both are
     * Strings, so a null one is dropped from the query instead of raising an error.
     */
    @GET("/api/page/deactivate")
    Call<Void> deactiviate(
            @Header("Authorization") String token,
            @Query("robotId") String robotId,
            @Query("camera") String camera
    );


    /*
     * API Call for back link on reusbale screen
     * @NEED: Token
     */
    @GET("/api/notification/getnotificationbyid")
    Call<CameraEvent> getNotificationById(
            @Header("Authorization") String token,
            @Query("notificationId") String notificationId
    );

    /*
     * API Call for Get detection Image
     * @NEED: Token
     */
    @GET("/umbraco/api/RobotDetails/getcameradetails")
    Call<RobotImage> getDetectionImage(
            @Header("Authorization") String token,
            @Query("Id") int id
    );

    /*
     * API Call  --> TrunService
     * @NEED: Token
     */
    @GET("/api/call/VideoLinkAuthentication")
    Call<VideoTokenModel> getViewToken(
            @Header("Authorization") String token
    );

    /*
     * API Call for Get Intercom initate
     * @NEED: Token
     */
    @GET("/api/intercom/Initiate")
    Call<IntercomResponse> initiateIntercom(
            @Header("Authorization") String token,
            @Query("robotId") String robotId
    );

    /*
     * API Call for Get Intercom Disconnect
     * @NEED: Token
     */
    @GET("/api/intercom/Disconnect")
    Call<IntercomResponse> disconnectIntercom(
            @Header("Authorization") String token,
            @Query("sessionId") String sessionId
    );

    /*
     * API Call for Get paging initate
     * @NEED: Token
     */
    @GET("/api/page/Initiate")
    Call<IntercomResponse> initiatePaging(
            @Header("Authorization") String token,
            @Query("robotId") String robotId,
            @Query("camera") String camera
    );

    /*
     * API Call for Get Paging Disconnect
     * @NEED: Token
     */
    @GET("/api/page/Disconnect")
    Call<IntercomResponse> disconnectPaging(
            @Header("Authorization") String token,
            @Query("sessionId") String sessionId
    );

    /*
     * API Call to Add detection schedule
     * @NEED: Token
     */
    @POST("/api/humandetection/add")
    Call<Void> addHDVDSchedule(
            @Header("Authorization") String token,
            @Header("Content-Type") String content_type,
            @Body RequestBody body
    );

    /*
     * API Call to get detection schedule
     * @NEED: Token robotId type
     */
    @GET("/api/humandetection/get")
    Call<HDVDSchedule> getHDVDSchedule(
            @Header("Authorization") String token,
            @Query("robotId") int robotId,
            @Query("type") String type
    );

    /*
     * API Call to delete detection schedule
     * @NEED: Token
     */
    @POST("/api/humandetection/deletedetection")
    Call<Void> deleteHDVDSchedule(
            @Header("Authorization") String token,
            @Header("Content-Type") String content_type,
            @Body RequestBody body
    );

    /*
     * API Call to get Camera Events
     * @NEED: Token
     */
    @GET("/api/client/CameraDetails")
    Call<CameraEvents> getCameraEvents(
            @Header("Authorization") String token,
            @Query("robotId") String robotId,
            @Query("PageNumber") int PageNumber,
            @Query("RowsPerPage") int RowsPerPage,
            @Query("type") String type
    );

    /*
     * API Call to Add Note
     * @NEED: Token
     */
    @POST("/api/camera/AddNotes")
    Call<CameraEvent> addNote(
            @Header("Authorization") String token,
            @Header("Content-Type") String content_type,
            @Body RequestBody body
    );

    /*
     * API Call  --> getbyclientID
     * @NEED: Token
     */
    @GET("/api/client/GetClientRobots")
    Call<ArrayList<DeploymentSpots>> getAllRobots(
            @Header("Authorization") String token,
            @Header("Content-Type") String content_type,
            @Query("clientId") int clientId,
            @Query("type") String type
    );

    /*
     * API Call for deployed spots of a client
     * @NEED: Token clientID
     */
    @GET("/api/client/GetClientRobots")
    Call<ArrayList<DeploymentSpots>> getDeployedSpots(
            @Header("Authorization") String token,
            @Query("clientId") String clientId
    );

    /**
     * A GET that changes state. The status is sent as the literal true or false, and a null
     * robotId leaves only the status in the query.
     */
    @GET("/api/led/emergency")
    Call<Void> updateEmergency(
            @Header("Authorization") String token,
            @Query("robotId") String robotId,
            @Query("status") boolean status
    );

    /**
     * Unlike updateEmergency, robotId is an int here, so it is always present in the query. The
     * flag goes out as true or false under the key status.
     */
    @GET("/api/robot/pintotop")
    Call<Void> pinToTop(
            @Header("Authorization") String token,
            @Query("robotId") int robotId,
            @Query("status") boolean pintotop
    );


    /**
     * All five Analytics calls share these six parameters. The times are passed as preformatted
     * strings, so their format is set entirely by the caller. Any null among clientId, from, to,
     * robotId or userId is omitted from the URL rather than sent empty. The keys robotid and
     * userid are lower-case here, unlike robotId elsewhere, and renaming the annotation changes
     * the URL actually sent.
     */
    @GET("/api/Analytics/gettotalcalls")
    Call<ArrayList<TotalCallsData>> getTotalCalls(
        @Header("Authorization") String token,
        @Query("clientId") String clientId,
        @Query("fromTime") String from,
        @Query("toTime") String to,
        @Query("robotid") String robotId,
        @Query("userid") String userId
    );

    /**
     * Same parameter set and the same TotalCallsData list type as getTotalCalls, but from the
     * userattending path. The two results can only be told apart by which call produced them.
     */
    @GET("/api/Analytics/userattending")
    Call<ArrayList<TotalCallsData>> getAttendedCalls(
        @Header("Authorization") String token,
        @Query("clientId") String clientId,
        @Query("fromTime") String from,
        @Query("toTime") String to,
        @Query("robotid") String robotId,
        @Query("userid") String userId
    );

    /**
     * Same six parameters, but unlike the list calls around it, this one returns a single
     * MissedVsAttednded object.
     */
    @GET("/api/Analytics/missedandattended")
    Call<MissedVsAttednded> getMissedVsAttended(
        @Header("Authorization") String token,
        @Query("clientId") String clientId,
        @Query("fromTime") String from,
        @Query("toTime") String to,
        @Query("robotid") String robotId,
        @Query("userid") String userId
    );

    /**
     * Same filter set again, returning one TotalCallingDuration object rather than a list.
     */
    @GET("/api/Analytics/getcalldurations")
    Call<TotalCallingDuration> getTotalCallDuration(
        @Header("Authorization") String token,
        @Query("clientId") String clientId,
        @Query("fromTime") String from,
        @Query("toTime") String to,
        @Query("robotid") String robotId,
        @Query("userid") String userId
    );

    /**
     * Same filters, reusing the TotalCallsData list type, so peak-time results are parsed with the
     * same model as call totals.
     */
    @GET("/api/Analytics/getpeaktime")
    Call<ArrayList<TotalCallsData>> getPreakTime(
        @Header("Authorization") String token,
        @Query("clientId") String clientId,
        @Query("fromTime") String from,
        @Query("toTime") String to,
        @Query("robotid") String robotId,
        @Query("userid") String userId
    );

    /*
     * API Call add wally Schedule
     * @NEED: Token
     */
    @POST("/api/robot/addwallyschedule")
    Call<AddWallyScheduleResponse> addWallySchedule(
        @Header("Authorization") String token,
        @Header("Content-Type") String content_type,
        @Body RequestBody body
    );

    /*
     * API Call get wally Schedule
     * @NEED: Token robotId
     */
    @GET("/api/robot/getwallyschedule")
    Call<WallyScheduleResponse> getWallySchedule(
        @Header("Authorization") String token,
        @Header("Content-Type") String content_type,
        @Query("robotId") int robotId
    );

    /*
     * API Call Validation tower module schedule
     * @NEED: Token
     */
    @POST("api/towermanagement/validatetowermoduleschedule")
    Call<ArrayList<LEDValidation>> validateTowerModule(
            @Header("Authorization") String token,
            @Header("Content-Type") String content_type,
            @Body RequestBody body
    );

    /*
     * API Call delete tower module schedule
     * @NEED: Token
     */
    @POST("/api/towermanagement/deletetowermoduleschedule")
    Call<Void> deleteModuleSchedule(
        @Header("Authorization") String token,
        @Header("Content-Type") String content_type,
        @Body RequestBody body
    );

    /*
     * API Call battery status
     * @NEED: Token robotId
     */
    @GET("/api/robot/batterystatus")
    Call<BatteryStatus> getBatteryStatus(
        @Header("Authorization") String token,
        @Query("robotId") int robotId
    );

    /*
     * API Call Validation wally Schedule
     */
    @POST("/api/robot/validatewallyschedule")
    Call<ArrayList<LEDValidation>> validateWallySchedule(
        @Header("Authorization") String token,
        @Header("Content-Type") String content_type,
        @Body RequestBody body
    );

    /*
     * API Call Response Panel light statuses
     * @NEED: Token robotId
     */
    @GET("/api/led/GetResponsePanelTimeSlot")
    Call<ArrayList<ResponsePanel>> getResponsePanelSchedule(
        @Header("Authorization") String token,
        @Query("robotId") int robotId
    );

    /*
     * API Call Response Panel add Edit
     */
    @POST("/api/led/addresponsepanelSchedule")
    Call<Void> addResponsePanelSchedule(
        @Header("Authorization") String token,
        @Header("Content-Type") String content_type,
        @Body RequestBody body
    );

    /*
     * API Call Response Panel update
     */
    @POST("/api/led/updateresponsepanelSchedule")
    Call<Void> updateResponsePanelSchedule(
        @Header("Authorization") String token,
        @Header("Content-Type") String content_type,
        @Body RequestBody body,
        @Query("StartTime") String startTime,
        @Query("EndTime") String endTime
    );

    /*
     * API Call Response Panel delete
     */
    @POST("/api/led/deleteResponsePanelSchedule")
    Call<Void> deleteResponsePanelSchedule(
        @Header("Authorization") String token,
        @Header("Content-Type") String content_type,
        @Body RequestBody body
    );

    /*
     * API Call Response Panel Validate
     * @NEED: Token
     */
    @POST("/api/led/ValidateResponsePanelSchedule")
    Call<ArrayList<LEDValidation>> validateResponsePanel(
        @Header("Authorization") String token,
        @Header("Content-Type") String content_type,
        @Body RequestBody body
    );

    /* API CAll for Update Value of Door open and Close
     * @NEED: Token robotId nodeKey nodeValue
     */
    @GET("/api/nodesconfig/UpdateDoorValue")
    Call<Void> updateDoorStatus(
        @Header("Authorization") String token,
        @Query("robotId") String id,
        @Query("nodeKey") String nodeKey,
        @Query("nodeValue") boolean value
    );
}
