package app.invision.radbotreceiver.stubs;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the fleet server's live-event endpoint: a socket.io server (netty-socketio) on
 * localhost that the app's socket (AppClass.getSocket, on ApiConstants.SOCKET_URL) connects to.
 * It sends the events that services.SocketManager listens for: "alert" (the alert JSON),
 * "human_detection" ({spot, id, imageid}) and "CallDisconnect".
 */
public class FleetSocketServer {
    private final SocketIOServer server;
    private final int port;

    private FleetSocketServer(int port) {
        this.port = port;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        server.start();
    }

    /** Starts a server on a free port of localhost. */
    public static FleetSocketServer start() {
        try (ServerSocket probe = new ServerSocket(0)) {
            int port = probe.getLocalPort();
            probe.close();
            return new FleetSocketServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The address to set as ApiConstants.SOCKET_URL. */
    public String url() {
        return "http://127.0.0.1:" + port;
    }

    /** How many app sockets are connected now. */
    public int clients() {
        return server.getAllClients().size();
    }

    /** A new alert, as the JSON object the app's AppUtils.parseAlert reads. */
    public void sendAlert(String alertJson) {
        server.getBroadcastOperations().sendEvent("alert", alertJson);
    }

    /** A person seen by a robot's camera. */
    public void sendHumanDetection(String spot, int robotId, int imageId) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("spot", spot);
        data.put("id", robotId);
        data.put("imageid", imageId);
        server.getBroadcastOperations().sendEvent("human_detection", data);
    }

    /** The caller hung up before the call was answered or during it. */
    public void sendCallDisconnect() {
        server.getBroadcastOperations().sendEvent("CallDisconnect");
    }

    public void stop() {
        server.stop();
    }
}
