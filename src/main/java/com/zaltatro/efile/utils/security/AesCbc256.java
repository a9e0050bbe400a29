/*
 * Both directions share doFinal, which builds a new cipher on every call and turns any exception
 * into null.
 */
package com.zaltatro.efile.utils.security;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding over raw bytes (the request encoding of {@code Contant.encrypt/decrypt}): AES-256, the key
 * fitted to 32 bytes (cut, or filled with zeros). Data that does not decrypt gives null.
 */
public class AesCbc256 {

    public static byte[] encrypt(byte[] data, byte[] key, byte[] iv) {
        return doFinal(Cipher.ENCRYPT_MODE, data, key, iv);
    }

    public static byte[] decrypt(byte[] data, byte[] key, byte[] iv) {
        return doFinal(Cipher.DECRYPT_MODE, data, key, iv);
    }

    private static byte[] doFinal(int mode, byte[] data, byte[] key, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Arrays.copyOf fills a short key with zeros or cuts a long one to 32 bytes; for
            // example, a 16-byte key becomes those 16 bytes plus 16 zeros. The IV must be 16
            // bytes, or init throws and null is returned.
            cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key, 32), "AES"), new IvParameterSpec(iv));
            // When decrypting, a wrong key or damaged data usually shows up as a padding error,
            // which is caught below.
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
