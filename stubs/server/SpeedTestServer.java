// Stand-in for the speed-test server: a small HTTP server on this machine (host list, own position, latency, download bytes, upload sink).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * Answers, on 127.0.0.1 and the given port (0: any free one), the paths ServerListLoader and the
 * speed tab's runner (ui.speed.SpeedTestRunner) call: "client" (latitude, longitude), "hosts" (the lines in hosts),
 * "latency", "download?bytes=N" (N random bytes) and "upload" (reads the body, answers its size).
 * It is a host itself: its own URL is url().
 */
public final class SpeedTestServer {
    /** Host lines: url, latitude, longitude, city, country code, country, name (TAB-separated). */
    public final List<String> hosts = new CopyOnWriteArrayList<>();
    public volatile double latitude;
    public volatile double longitude;
    private final HttpServer server;

    private SpeedTestServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/client", exchange -> answer(exchange, (latitude + "\t" + longitude).getBytes(StandardCharsets.UTF_8)));
        server.createContext("/hosts", exchange -> answer(exchange, String.join("\n", hosts).getBytes(StandardCharsets.UTF_8)));
        server.createContext("/latency", exchange -> answer(exchange, new byte[]{'o', 'k'}));
        server.createContext("/download", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            byte[] bytes = new byte[Integer.parseInt(query.substring(query.indexOf('=') + 1))];
            new Random().nextBytes(bytes);
            answer(exchange, bytes);
        });
        server.createContext("/upload", exchange -> {
            long size = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = exchange.getRequestBody()) {
                for (int n; (n = in.read(buffer)) > 0; ) {
                    size += n;
                }
            }
            answer(exchange, Long.toString(size).getBytes(StandardCharsets.UTF_8));
        });
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "speed-test-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    public static SpeedTestServer start(int port) throws IOException {
        return new SpeedTestServer(port);
    }

    /** This server's base URL, to go into a host line or the "setSpeedTestServer" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Adds a host served by this server. */
    public void addHost(String name, String city, String countryCode, String country, double latitude, double longitude) {
        hosts.add(String.join("\t", url(), Double.toString(latitude), Double.toString(longitude), city, countryCode, country, name));
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
