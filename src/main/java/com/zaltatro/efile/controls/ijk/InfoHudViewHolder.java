/*
 * Turns a byte count and an elapsed time into a short speed text. Units step by 1000, and
 * Locale.US keeps the decimal point a dot in every system language.
 */
package com.zaltatro.efile.controls.ijk;

import java.util.Locale;

/**
 * Text helpers of the player's info display.
 */
public class InfoHudViewHolder {

    /** Bytes read in elapsed_milli milliseconds, as a speed text ("0 B/s", "12.3 KB/s", "1.20 MB/s"). */
    public static String formatedSpeed(long bytes, long elapsed_milli) {
        // A zero or negative interval would give an infinite or negative rate, so it reports zero
        // instead.
        if (elapsed_milli <= 0) {
            return "0 B/s";
        }
        if (bytes <= 0) {
            return "0 B/s";
        }
        // Example: 1,500,000 bytes in 1,000 ms gives 1,500,000 B/s, which reaches the 1,000,000
        // threshold and prints "1.50 MB/s". 500 bytes in 2,000 ms gives 250 and prints "250 B/s".
        float bytes_per_sec = ((float) bytes) * 1000.f / elapsed_milli;
        if (bytes_per_sec >= 1000 * 1000) {
            return String.format(Locale.US, "%.2f MB/s", bytes_per_sec / 1000 / 1000);
        } else if (bytes_per_sec >= 1000) {
            return String.format(Locale.US, "%.1f KB/s", bytes_per_sec / 1000);
        } else {
            return String.format(Locale.US, "%d B/s", (long) bytes_per_sec);
        }
    }
}
