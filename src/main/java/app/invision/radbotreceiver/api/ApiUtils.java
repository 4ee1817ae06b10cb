package app.invision.radbotreceiver.api;

/**
 * This class is used to return the API interface used to connect with the API.
 */
public class ApiUtils {
    /**
     * A new proxy is created on every call; the Retrofit instance comes from RetrofitClient.
     */
    public static ApiInterface getApiClient(){
        return RetrofitClient.getClient().create(ApiInterface.class);
    }
}
