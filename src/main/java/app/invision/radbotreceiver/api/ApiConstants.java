package app.invision.radbotreceiver.api;

public class ApiConstants {
    /**
     * Base address for REST calls. The SignalR hub is at /signalr on the same host.
     */
    public static String BASE_URL = "https://service.example";
    public static String signalR_URL = "https://service.example/signalr";
    /**
     * The socket.io address of live events (alerts, human detections, call hang-ups), read by
     * AppClass.getSocket.
     */
    public static String SOCKET_URL = "https://service.example";
    /**
     * The camera video host (CameraViewFragment, FullCameraViewActivity); stream parameters follow
     * the "?".
     */
    public static String VIDEO_BASE_URL = "http://203.0.113.10:4444/media_api/video_content?";
    /**
     * Where the towers' camera stills are (CameraViewFragment): "<tower><direction>.jpg".
     */
    public static String CAMERA_IMAGES_URL = "https://media-storage.example/images/";
}
