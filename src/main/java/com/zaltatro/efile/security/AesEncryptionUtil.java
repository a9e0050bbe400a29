/*
 * encrypt and decrypt share doFinal, which builds a new AES/CBC cipher for each call and turns any
 * cipher error into null after printing the stack trace. Because the iv comes from a fixed string,
 * the same text and key always give the same output.
 */
package com.zaltatro.efile.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding of text: key and iv are the UTF-8 bytes of the given strings, the cipher text is standard
 * Base64 (no line breaks). A bad key or text that does not decrypt gives null.
 */
public class AesEncryptionUtil {

    public static String encrypt(String data, String key, String iv) {
        // A null text reaches cipher.doFinal(null), which throws inside the try, so the result is
        // null.
        byte[] out = doFinal(Cipher.ENCRYPT_MODE, data == null ? null : data.getBytes(StandardCharsets.UTF_8), key, iv);
        return out == null ? null : Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String data, String key, String iv) {
        // Decoding runs outside the try, so malformed Base64 or a null argument throws to the
        // caller instead of returning null.
        byte[] in = Base64.decode(data, Base64.DEFAULT);
        byte[] out = doFinal(Cipher.DECRYPT_MODE, in, key, iv);
        return out == null ? null : new String(out, StandardCharsets.UTF_8);
    }

    private static byte[] doFinal(int mode, byte[] data, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The key's UTF-8 bytes must be 16, 24 or 32 long and the iv's 16; otherwise init
            // throws and null is returned.
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
