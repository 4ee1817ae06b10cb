package app.invision.radbotreceiver.api;

public class ApiConstants {
    /**
     * Base address for REST calls. The SignalR hub is at /signalr on the same host.
     */
    public static String BASE_URL = "https://service.example";
    public static String signalR_URL = "https://service.example/signalr";
}
