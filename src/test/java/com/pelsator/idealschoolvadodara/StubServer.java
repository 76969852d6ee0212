package com.pelsator.idealschoolvadodara;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import schoolservice.SchoolWebService;

/**
 * Points the app's URLs, through the JVM's proxy settings, at the stand-in for the school's web
 * service, or at a server with one fixed answer; waits for answers on the main looper, whose
 * clock moves on with the wait (Volley delivers images after a short delay).
 */
public class StubServer {

    private static SchoolWebService service;

    public static SchoolWebService start() throws IOException {
        if (service == null) {
            service = new SchoolWebService(new File("stubs"), 0);
        }
        proxy(service.port(), service.securePort());
        return service;
    }

    /** Every request gets this answer, until start() is called again. */
    public static void answering(final String body) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        HttpHandler handler = exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        };
        server.createContext("/", handler);
        server.start();
        proxy(server.getAddress().getPort(), SchoolWebService.secure(handler));
    }

    private static void proxy(int port, int securePort) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(securePort));
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** Whether the grid cell shows a loaded image (an empty cell holds a drawable without one). */
    public static boolean imageShown(View cell) {
        return ((ImageView) cell).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) cell).getDrawable()).getBitmap() != null;
    }
}
