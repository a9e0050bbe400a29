/*
 * Takes progress callbacks from whatever thread reads the body and posts them to the main looper.
 * The three subclass hooks therefore run on the main thread, in the order they were posted.
 */
package com.zaltatro.efile.controls.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Progress of a response body, handed to the main thread: start (once, with the total), each change (bytes read,
 * total, fraction, speed in bytes per millisecond since the body started, when the listener was made for it)
 * and finish (when all bytes are read; never for an unknown total, which reports -1 for all three).
 */
public abstract class ProgressUIListener implements ProgressCallback {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean started;
    /**
     * Captured at construction, so speed counts from when the listener was made, not from the
     * first read.
     */
    private final long startTime = SystemClock.elapsedRealtime();

    @Override
    public void onProgressChanged(final long current, final long total, final float percent) {
        if (!started) {
            started = true;
            mainHandler.post(() -> onUIProgressStart(total));
        }
        // Speed is bytes per millisecond, with the interval held at 1 or more so it never divides
        // by zero. Example: 5,000 bytes after 250 ms gives 20.0.
        final float speed = current * 1.0f / Math.max(1, SystemClock.elapsedRealtime() - startTime);
        mainHandler.post(() -> onUIProgressChanged(current, total, percent, speed));
        // Finish is posted after the change for the final byte. An unknown total of -1 never
        // matches, so finish is skipped.
        if (total >= 0 && current == total) {
            mainHandler.post(this::onUIProgressFinish);
        }
    }

    public void onUIProgressStart(long totalBytes) {
    }

    public abstract void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed);

    public void onUIProgressFinish() {
    }
}
