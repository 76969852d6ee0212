/*
 * Stand-in for the school's web service (http://portal.example/webservice/WebServiceAndroid.asmx/...
 * and the image folders beside it), which can't be had here. A small working server on the JDK's
 * HttpServer: it records the career applications and leave requests it is sent (in memory),
 * answers the lists from its data file, stubs/data.json, filtered by the parameters the app sends,
 * and serves the image files under stubs/files. The app's URLs stay as written: the JVM's
 * http.proxyHost/http.proxyPort point them here, so requests come in absolute form and are routed
 * by their path.
 */
package schoolservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SchoolWebService {

    private static final String SERVICE = "/webservice/WebServiceAndroid.asmx/";
    /** Co-curricular endpoints and the data file's key of the list each answers. */
    private static final Map<String, String> LISTS = new HashMap<>();
    static {
        String[] pairs = {"GetCo_ActivityImage", "Activity_Image", "GetNew_Activity", "New_Activity",
                "GetDay_ActivityImage", "Day_Image", "GetNew_Day", "New_Day",
                "Getmonth_ActivityImage", "Month_Image", "GetNew_Month", "New_Month",
                "GetFestival_ActivityImage", "Festival_Image", "GetNew_Festival", "New_Festival"};
        for (int i = 0; i < pairs.length; i += 2) {
            LISTS.put(pairs[i], pairs[i + 1]);
        }
    }

    public final List<Map<String, String>> careers = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, String>> leaves = Collections.synchronizedList(new ArrayList<>());
    private final File root;
    private final JsonObject data;
    private final HttpServer server;

    public SchoolWebService(File root, int port) throws IOException {
        this.root = root;
        data = JsonParser.parseString(new String(Files.readAllBytes(new File(root, "data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.startsWith(SERVICE)) {
            File file = new File(root, "files" + path);
            if (file.isFile()) {
                send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        String name = path.substring(SERVICE.length());
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        JsonObject answer = new JsonObject();
        switch (name) {
            case "Career":
                boolean complete = given(params, "Name", "Education", "Experience", "Email", "Mobile", "Position");
                if (complete) {
                    careers.add(params);
                }
                answer.addProperty("Career", "{\"success\":" + complete + "}");
                break;
            case "LeaveRequest_Form":
                boolean stored = given(params, "FromDate", "ToDate", "Reason");
                if (stored) {
                    params.put("Status", "Pending");
                    leaves.add(params);
                }
                answer.addProperty("success", stored);
                break;
            case "GetLeave_Result":
                answer.add("Leave_Result", new Gson().toJsonTree(new ArrayList<>(leaves)));
                break;
            case "ImageDownloadPermission":
                answer.add("AllowDownload", data.get("AllowDownload"));
                break;
            case "GetCelebration_detail":
                JsonArray celebrations = new JsonArray();
                for (JsonElement element : data.getAsJsonArray("Celebration_detail")) {
                    JsonObject celebration = element.getAsJsonObject().deepCopy();
                    celebration.remove("Images");
                    celebrations.add(celebration);
                }
                answer.add("Celebration_detail", celebrations);
                break;
            case "GetFinalimage":
                JsonArray images = new JsonArray();
                for (JsonElement element : data.getAsJsonArray("Celebration_detail")) {
                    if (element.getAsJsonObject().get("Id").getAsString().equals(params.get("Id"))) {
                        for (JsonElement image : element.getAsJsonObject().getAsJsonArray("Images")) {
                            JsonObject entry = new JsonObject();
                            entry.add("Image", image);
                            images.add(entry);
                        }
                    }
                }
                answer.add("FinalImage", images);
                break;
            default:
                if (!LISTS.containsKey(name)) {
                    send(exchange, 404, "text/plain", "Unknown method".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                answer.add(LISTS.get(name), data.get(LISTS.get(name)));
        }
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static boolean given(Map<String, String> params, String... names) {
        for (String name : names) {
            if (params.getOrDefault(name, "").trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new LinkedHashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                String[] parts = pair.split("=", 2);
                params.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
