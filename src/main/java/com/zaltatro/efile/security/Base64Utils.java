/*
 * Converts bytes to and from standard Base64 text with the Android codec.
 */
package com.zaltatro.efile.security;

import android.util.Base64;

/**
 * Standard Base64 text of bytes (the form of the RSA keys RSAHelper reads and writes).
 */
public class Base64Utils {

    public static String encode(byte[] data) {
        // NO_WRAP keeps the whole text on one line, with no inserted line breaks.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
