package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import prefs.PrefHelper;

/**
 * Loads the host list and this client's own position from the speed-test server (its base URL is
 * the PrefHelper setting), then sets finished, also when the server could not be reached.
 * <p>
 * "client" answers "latitude TAB longitude"; "hosts" answers one host a line: url, latitude,
 * longitude, city, country code, country, name (TAB-separated). serverMap holds a host's url and
 * serverDetails the rest, both under the host's index.
 */
public final class ServerListLoader extends Thread {
    public final Map<Integer, String> serverMap = new HashMap<>();
    public final Map<Integer, String[]> serverDetails = new HashMap<>();
    public double selfLatitude;
    public double selfLongitude;
    public volatile boolean finished;

    @Override
    public void run() {
        try {
            String base = PrefHelper.instance.speedTestServer();
            String[] self = read(base + "client").trim().split("\t");
            selfLatitude = Double.parseDouble(self[0]);
            selfLongitude = Double.parseDouble(self[1]);
            for (String line : read(base + "hosts").split("\n")) {
                String[] fields = line.split("\t");
                if (fields.length >= 7) {
                    serverDetails.put(serverMap.size(), Arrays.copyOfRange(fields, 1, 7));
                    serverMap.put(serverMap.size(), fields[0]);
                }
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        } finally {
            finished = true;
        }
    }

    static String read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
