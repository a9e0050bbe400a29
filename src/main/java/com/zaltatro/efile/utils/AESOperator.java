/*
 * Lazily creates one shared decryptor and passes the text to AesEncryptionUtil, using the same
 * string as both the key and the initialisation vector.
 */
package com.zaltatro.efile.utils;

import com.zaltatro.efile.security.AesEncryptionUtil;

/**
 * Decrypts the premium config document (AES/CBC/PKCS5Padding, Base64) that HttpPostGetPremiunUrl
 * downloads. The product's key is not in the files: this key is a placeholder, so a document must
 * be encrypted with it to be read. A text that does not decrypt gives null.
 */
public class AESOperator {
    private static final String KEY = "AESOPERATOR_KEY_";
    private static AESOperator instance;

    /**
     * Synchronized, so two threads that call it first at the same moment still get a single
     * instance.
     */
    public static synchronized AESOperator getInstance() {
        if (instance == null) {
            instance = new AESOperator();
        }
        return instance;
    }

    public String decrypt(String data) {
        return AesEncryptionUtil.decrypt(data, KEY, KEY);
    }
}
