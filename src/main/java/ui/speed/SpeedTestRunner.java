package ui.speed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The speed tab's test runner: on its own thread it measures ping, download and upload against one
 * host (its base URL: "latency", "download?bytes=N", "upload") over HTTP, and hands every reading
 * to the listener on the main thread. A host that fails ends the run with one FAILED reading.
 */
public final class SpeedTestRunner {
    public static final int FAILED = -1;
    public static final int PING = 0;
    public static final int DOWNLOAD = 1;
    public static final int UPLOAD = 2;

    static final int PINGS = 5;
    static final int ROUNDS = 4;
    static final int DOWNLOAD_BYTES = 1 << 20;
    static final int UPLOAD_BYTES = 1 << 19;

    /** phase: PING (ms), DOWNLOAD or UPLOAD (Mbit/s), FAILED; done marks a phase's final value. */
    public interface Listener {
        void onReading(int phase, double value, boolean done);
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    public void start(String host, Listener listener) {
        new Thread(() -> {
            try {
                double total = 0;
                for (int i = 0; i < PINGS; i++) {
                    long start = System.nanoTime();
                    exchange(host + "latency", 0);
                    double ms = (System.nanoTime() - start) / 1e6;
                    total += ms;
                    report(listener, PING, i < PINGS - 1 ? ms : total / PINGS, i == PINGS - 1);
                }
                measure(listener, DOWNLOAD, host + "download?bytes=" + DOWNLOAD_BYTES, 0, DOWNLOAD_BYTES);
                measure(listener, UPLOAD, host + "upload", UPLOAD_BYTES, UPLOAD_BYTES);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                report(listener, FAILED, 0, true);
            }
        }, "speed-test").start();
    }

    /** ROUNDS transfers of bytes each; every round's rate, then the whole phase's rate. */
    private void measure(Listener listener, int phase, String url, int send, int bytes) throws IOException {
        long phaseStart = System.nanoTime();
        for (int i = 0; i < ROUNDS; i++) {
            long start = System.nanoTime();
            exchange(url, send);
            report(listener, phase, mbps(bytes, System.nanoTime() - start), false);
        }
        report(listener, phase, mbps((long) bytes * ROUNDS, System.nanoTime() - phaseStart), true);
    }

    private static double mbps(long bytes, long nanos) {
        return bytes * 8 * 1e3 / Math.max(nanos, 1);
    }

    /** One request: posts send bytes when send > 0, and reads the whole answer. */
    private static void exchange(String url, int send) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        connection.setUseCaches(false);
        try {
            if (send > 0) {
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(send);
                try (OutputStream out = connection.getOutputStream()) {
                    byte[] chunk = new byte[8192];
                    for (int left = send; left > 0; left -= chunk.length) {
                        out.write(chunk, 0, Math.min(left, chunk.length));
                    }
                }
            }
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                while (in.read(buffer) > 0) {
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private void report(Listener listener, int phase, double value, boolean done) {
        main.post(() -> listener.onReading(phase, value, done));
    }
}
