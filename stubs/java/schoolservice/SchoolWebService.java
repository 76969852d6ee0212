/*
 * Stand-in for the school's web service (http://portal.example/webservice/WebServiceAndroid.asmx/...
 * and the image folders beside it), which can't be had here. A small working server on the JDK's
 * HttpServer: it records the career applications and leave requests it is sent (in memory),
 * answers the lists from its data file, stubs/data.json, filtered by the parameters the app sends,
 * and serves the image files under stubs/files. The app's URLs stay as written: the JVM's
 * http.proxyHost/http.proxyPort point them here, so requests come in absolute form and are routed
 * by their path. https URLs come through https.proxyHost/https.proxyPort to a tunnel that opens
 * onto the same handler over TLS, with a certificate for portal.example made by keytool on first
 * use; the JVM's trust store is pointed at it, as a device trusts the school's certificate.
 */
package schoolservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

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
    private final int securePort;
    private static SSLContext tls;

    public SchoolWebService(File root, int port) throws IOException {
        this.root = root;
        data = JsonParser.parseString(new String(Files.readAllBytes(new File(root, "data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        securePort = secure(this::handle);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Port of the tunnel for https requests. */
    public int securePort() {
        return securePort;
    }

    /** Serves the handler over TLS behind a tunnel that takes CONNECT requests; returns the tunnel's port. */
    public static int secure(HttpHandler handler) throws IOException {
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", handler);
        https.start();
        ServerSocket tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accepting = new Thread(() -> {
            while (true) {
                try {
                    Socket client = tunnel.accept();
                    new Thread(() -> connect(client, https.getAddress().getPort())).start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        accepting.setDaemon(true);
        accepting.start();
        return tunnel.getLocalPort();
    }

    private static void connect(Socket client, int port) {
        try (Socket c = client; Socket server = new Socket(InetAddress.getLoopbackAddress(), port)) {
            InputStream in = c.getInputStream();
            // the CONNECT request's head ends with an empty line; TLS follows it
            int matched = 0;
            while (matched < 4) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : b == '\r' ? 1 : 0;
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Thread up = new Thread(() -> {
                try {
                    in.transferTo(server.getOutputStream());
                    server.shutdownOutput();
                } catch (IOException ignored) {
                    // either side closed
                }
            });
            up.start();
            server.getInputStream().transferTo(c.getOutputStream());
        } catch (IOException ignored) {
            // either side closed
        }
    }

    private static synchronized SSLContext tls() throws IOException {
        if (tls == null) {
            try {
                File keys = File.createTempFile("portal", ".p12");
                File trust = File.createTempFile("trust", ".p12");
                keys.delete();
                Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                        "-alias", "portal", "-keyalg", "RSA", "-dname", "CN=portal.example", "-ext", "SAN=dns:portal.example",
                        "-validity", "30", "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", "stubpass")
                        .inheritIO().start();
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool failed");
                }
                KeyStore store = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(keys)) {
                    store.load(in, "stubpass".toCharArray());
                }
                KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                factory.init(store, "stubpass".toCharArray());
                tls = SSLContext.getInstance("TLS");
                tls.init(factory.getKeyManagers(), null, null);
                KeyStore trusted = KeyStore.getInstance("PKCS12");
                trusted.load(null, null);
                trusted.setCertificateEntry("portal", store.getCertificate("portal"));
                try (OutputStream out = new FileOutputStream(trust)) {
                    trusted.store(out, "stubpass".toCharArray());
                }
                System.setProperty("javax.net.ssl.trustStore", trust.getPath());
                System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
                System.setProperty("javax.net.ssl.trustStorePassword", "stubpass");
            } catch (GeneralSecurityException | InterruptedException e) {
                throw new IOException(e);
            }
        }
        return tls;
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
                    params.put("Scheme", exchange instanceof HttpsExchange ? "https" : "http");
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
