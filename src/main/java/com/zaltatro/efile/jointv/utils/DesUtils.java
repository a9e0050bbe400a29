/*
 * Encrypts text with DES in ECB mode and writes the result as two hex digits per byte, and
 * reverses that. Each call builds a new Cipher from the key, so the object holds nothing but the
 * key string. With PKCS5 padding the output is a whole number of 8-byte blocks, so the hex is a
 * multiple of 16 characters long.
 */
package com.zaltatro.efile.jointv.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES/ECB/PKCS5Padding of text with the key given (its first 8 UTF-8 bytes); the cipher text is lower-case hex.
 * The VOD lists keep their stream URLs in this form until the player plays them.
 */
public class DesUtils {
    private final String key;

    public DesUtils(String key) {
        this.key = key;
    }

    public String encrypt(String data) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(data.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : out) {
            // b & 0xff turns a negative byte into 0..255 so it prints as two digits; for example,
            // byte -1 gives "ff".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public String decrypt(String data) throws Exception {
        // An odd-length input drops its last character, and a pair that is not hex throws
        // NumberFormatException.
        byte[] in = new byte[data.length() / 2];
        for (int i = 0; i < in.length; i++) {
            in[i] = (byte) Integer.parseInt(data.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(in), StandardCharsets.UTF_8);
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // DESKeySpec uses only the first 8 key bytes and throws InvalidKeyException if there are
        // fewer.
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        return cipher;
    }
}
