/*
 * Stand-in for the fleet server, the service that commands the robots (it is not rebuilt here): an
 * HTTP server on 127.0.0.1 that answers each path of api/ApiInterface from fleet-data.json and keeps
 * every request it receives. The app reaches it through ApiConstants.BASE_URL = baseUrl().
 */
package app.invision.radbotreceiver.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers "METHOD /path" from the data file's "routes" (paths matched without regard to case, as the
 * real server does): a JSON string is sent as plain text, null as an empty 200, anything else as JSON;
 * "{base}" in an answer becomes baseUrl(). POST /oauth/token checks the form's username, password and
 * grant_type against "credentials": right, it answers "token"; wrong, 400 invalid_grant. Of a list
 * answer, or of its "data" list, a request with a robotId gets the items of that robot (those that
 * name a robotId), and one with a page number and size (pageNumber/PageNumber, itemPerPage/RowsPerPage)
 * gets that page. Paths under /images/ answer a small PNG. Anything else is a
 * 404. respond() overrides the answer for a path.
 */
public class FleetServer {

    /** One request as received. */
    public static final class Request {
        public final String method;
        public final String path;
        /** The raw query string, or null when there is none. */
        public final String query;
        /** Header names in lower case. */
        public final Map<String, String> headers;
        public final String body;

        Request(String method, String path, String query, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = Collections.unmodifiableMap(headers);
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query);
        }
    }

    private static final class Answer {
        final int status;
        final String body;

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject data;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Answer> overrides = new ConcurrentHashMap<>();
    /** Milliseconds each answer waits after its request is kept, as on a slow network; 0 unless set. */
    public volatile long delay;

    private FleetServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "fleet-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1, on a free port. */
    public static FleetServer start() throws IOException {
        JsonObject data;
        try (InputStream in = FleetServer.class.getResourceAsStream("/fleet-data.json")) {
            if (in == null) throw new IOException("fleet-data.json is not on the class path");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        FleetServer fleet = new FleetServer(http, data);
        http.start();
        return fleet;
    }

    /** "http://127.0.0.1:PORT", without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Every request received so far, in order. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request to path, or null when there was none. */
    public Request last(String path) {
        List<Request> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.equalsIgnoreCase(path)) return all.get(i);
        }
        return null;
    }

    /** From now on, answers method and path with status and body (sent as JSON when it looks like JSON). */
    public void respond(String method, String path, int status, String body) {
        overrides.put(key(method, path), new Answer(status, body));
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private static String key(String method, String path) {
        return method.toUpperCase(Locale.ROOT) + " " + path.toLowerCase(Locale.ROOT);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
            headers.put(h.getKey().toLowerCase(Locale.ROOT), String.join(",", h.getValue()));
        }
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        requests.add(new Request(method, path, exchange.getRequestURI().getRawQuery(), headers, body));
        if (delay > 0) {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        if (path.startsWith("/images/") && !overrides.containsKey(key(method, path))) {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            send(exchange, 200, PNG);
            return;
        }
        Answer answer = answer(method, path, exchange.getRequestURI().getRawQuery(), body);
        String text = answer.body.replace("{base}", baseUrl());
        String trimmed = text.trim();
        boolean json = trimmed.startsWith("{") || trimmed.startsWith("[") || trimmed.equals("true") || trimmed.equals("false");
        exchange.getResponseHeaders().set("Content-Type", (json ? "application/json" : "text/plain") + "; charset=utf-8");
        send(exchange, answer.status, text.getBytes(StandardCharsets.UTF_8));
    }

    private Answer answer(String method, String path, String query, String body) {
        Answer override = overrides.get(key(method, path));
        if (override != null) return override;
        if (key(method, path).equals("POST /oauth/token")) return token(body);
        JsonObject routes = data.getAsJsonObject("routes");
        for (Map.Entry<String, JsonElement> route : routes.entrySet()) {
            String[] parts = route.getKey().split(" ", 2);
            if (key(parts[0], parts[1]).equals(key(method, path))) {
                JsonElement value = route.getValue();
                if (value.isJsonNull()) return new Answer(200, "");
                if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) return new Answer(200, value.getAsString());
                return new Answer(200, page(value, query).toString());
            }
        }
        return new Answer(404, "{\"Message\":\"No HTTP resource was found that matches the request URI '" + path + "'.\"}");
    }

    /** The robot's items and the page the query asks for of a list, or of an object's "data" list. */
    private static JsonElement page(JsonElement value, String query) {
        Map<String, String> q = fields(query == null ? "" : query);
        String number = q.containsKey("pageNumber") ? q.get("pageNumber") : q.get("PageNumber");
        String size = q.containsKey("itemPerPage") ? q.get("itemPerPage") : q.get("RowsPerPage");
        JsonArray list = value.isJsonArray() ? value.getAsJsonArray()
                : value.isJsonObject() && value.getAsJsonObject().has("data") && value.getAsJsonObject().get("data").isJsonArray()
                ? value.getAsJsonObject().getAsJsonArray("data") : null;
        if (list == null) return value;
        JsonArray robots = new JsonArray();
        for (JsonElement item : list) {
            JsonElement robotId = item.isJsonObject() ? item.getAsJsonObject().get("robotId") : null;
            if (q.get("robotId") == null || robotId == null || robotId.getAsString().equals(q.get("robotId"))) robots.add(item);
        }
        int n = size == null ? robots.size() : Integer.parseInt(size);
        int from = number == null ? 0 : (Integer.parseInt(number) - 1) * n;
        JsonArray slice = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(robots.size(), from + n); i++) slice.add(robots.get(i));
        if (value.isJsonArray()) return slice;
        JsonObject copy = value.getAsJsonObject().deepCopy();
        copy.add("data", slice);
        return copy;
    }

    private static Map<String, String> fields(String form) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return fields;
    }

    private Answer token(String form) {
        Map<String, String> fields = fields(form);
        if (!"password".equals(fields.get("grant_type"))) {
            return new Answer(400, "{\"error\":\"unsupported_grant_type\"}");
        }
        JsonObject credentials = data.getAsJsonObject("credentials");
        if (credentials.get("username").getAsString().equals(fields.get("username"))
                && credentials.get("password").getAsString().equals(fields.get("password"))) {
            return new Answer(200, data.get("token").toString());
        }
        return new Answer(400, "{\"error\":\"invalid_grant\",\"error_description\":\"The user name or password is incorrect.\"}");
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Starts the server and prints its base URL, for manual runs; it runs until the process is stopped. */
    public static void main(String[] args) throws Exception {
        FleetServer fleet = start();
        System.out.println(fleet.baseUrl());
        Thread.currentThread().join();
    }
}
