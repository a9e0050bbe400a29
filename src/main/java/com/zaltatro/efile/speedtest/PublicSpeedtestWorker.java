/*
 * Measures download speed from one test server by fetching the same resource again and again for a
 * fixed window and adding up the bytes received. Reports are spaced out by elapsed time, and
 * report turns the running total into Mbit/s and a progress fraction for the subclass callbacks.
 * Any exception ends the run through onCriticalFailure instead of onEnd, including a malformed
 * address, a refused connection or a read timeout.
 */
package com.zaltatro.efile.speedtest;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Download test against one public test point. As the caller expects, it starts itself when built and
 * reports through the callbacks from its own thread: the download speed in Mbit/s with the progress
 * (0..1) while it runs, then onEnd(); onCriticalFailure(message) if the download cannot be done. Only the
 * download part of a full test is done (the caller uses no other result); the other callbacks are part of
 * the interface the caller implements.
 */
public abstract class PublicSpeedtestWorker extends Thread {
    /**
     * The length of the measuring window in milliseconds, and the denominator of the progress
     * fraction.
     */
    private static final long TEST_MILLIS = 15000;
    /**
     * The minimum gap between two progress reports, which gives about 75 reports in a 15 s window,
     * plus the final one.
     */
    private static final long REPORT_MILLIS = 200;
    private final PublicTestPoint testPoint;

    public PublicSpeedtestWorker(PublicTestPoint testPoint) {
        this.testPoint = testPoint;
        start();
    }

    @Override
    public void run() {
        try {
            String server = testPoint.getServer();
            // The list gives protocol-relative addresses such as "//host/".
            if (server.startsWith("//")) {
                server = "https:" + server;
            }
            // Makes sure there is exactly one slash between the server and the download path.
            if (!server.endsWith("/")) {
                server = server + "/";
            }
            String dl = testPoint.getDlURL() == null ? "" : testPoint.getDlURL();
            URL url = new URL(server + dl + (dl.contains("?") ? "&" : "?") + "ckSize=100");
            long start = System.currentTimeMillis();
            long lastReport = start;
            long total = 0;
            byte[] buf = new byte[16384];
            // Each pass opens a fresh connection. A response that ends before the window closes is
            // requested again, so total covers every pass.
            while (System.currentTimeMillis() - start < TEST_MILLIS) {
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // A server that stalls for 5 s raises a timeout, which aborts the whole test as a
                // critical failure.
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                try (InputStream in = conn.getInputStream()) {
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        total += n;
                        long now = System.currentTimeMillis();
                        if (now - lastReport >= REPORT_MILLIS) {
                            lastReport = now;
                            report(total, now - start);
                        }
                        // Stops reading in the middle of a response once the window is over; the
                        // outer loop condition then fails as well.
                        if (now - start >= TEST_MILLIS) {
                            break;
                        }
                    }
                } finally {
                    conn.disconnect();
                }
            }
            // The final report covers the full elapsed time, so its progress is 1.0 after the
            // Math.min cap.
            report(total, System.currentTimeMillis() - start);
            onEnd();
        } catch (Exception e) {
            onCriticalFailure(e.toString());
        }
    }

    private void report(long bytes, long millis) {
        // A zero-millisecond interval is skipped so the speed is never divided by zero.
        if (millis <= 0) {
            return;
        }
        // Bytes times 8 gives bits, and dividing by 1000 and by the milliseconds gives megabits
        // per second. For example, 18,750,000 bytes in 15000 ms give 150,000,000 / 1000 / 15000 =
        // 10 Mbit/s.
        double mbps = bytes * 8.0 / 1000.0 / millis;
        onDownloadUpdate(mbps, Math.min(1.0, millis / (double) TEST_MILLIS));
    }

    public abstract void onTestIDReceived(String testID);

    public abstract void onIPInfoUpdate(String ipInfo);

    public abstract void onPingJitterUpdate(double ping, double jitter, double progress);

    public abstract void onDownloadUpdate(double curSpeed, double progress);

    public abstract void onUploadUpdate(double curSpeed, double progress);

    public abstract void onCriticalFailure(String err);

    public abstract void onEnd();
}
