/*
 * Thin wrapper that hands text to AesEncryptionUtil with one constant as both key and iv, so
 * encrypt and decrypt reverse each other only while that constant stays the same.
 */
package com.zaltatro.efile.jointv.utils;

import com.zaltatro.efile.security.AesEncryptionUtil;

/**
 * AES text encoding with the app's own key (AES/CBC/PKCS5Padding, Base64). The product's key is not in the
 * files, so this one is a placeholder: the encoded addresses in JoinTvProduct stay undecodable, and whoever sets
 * an address (JoinTvProduct.setUrl*) encodes it with {@link #encryptByAES(String)}.
 */
public class CryptUtil {
    /**
     * AES needs this constant's UTF-8 bytes to be 16, 24 or 32 long, and the iv exactly 16.
     */
    private static final String KEY = "CRYPTUTIL_KEY_16";

    public static String encryptByAES(String data) throws Exception {
        return AesEncryptionUtil.encrypt(data, KEY, KEY);
    }

    public static String decryptByAES(String data) throws Exception {
        return AesEncryptionUtil.decrypt(data, KEY, KEY);
    }
}
