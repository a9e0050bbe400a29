package com.zaltatro.efile.security;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Static RSA helpers that pass keys and ciphertext around as text. baseType selects Base64 (true)
 * or Base58 (false) for every encode and decode in this class.
 */
public class RSAHelper {
    /**
     * This is read on every call. A string produced under one setting only decodes under the same
     * setting, so changing it between encode and decode breaks the round trip.
     */
    public static boolean baseType = true;

    //go
    public static String pubKey_from_go = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDZsfv1qscqYdy4vY+P4e3cAtmvppXQcRvrF1cB4drkv0haU24Y7m5qYtT52Kr539RdbKKdLAM6s20lWy7+5C0DgacdwYWd/7PeCELyEipZJL07Vro7Ate8Bfjya+wltGK9+XNUIHiumUKULW4KDx21+1NLAUeJ6PeW+DAkmJWF6QIDAQAB";
    public static String privKey_from_go = "TCvxlSzhjIQHkiOQ55pfVwHpKttdcKDb3ayK54PGuZNRPHmiVZPFfS6f5zCoV+Ub/Ha6o8xsb9DYoPcYIR6LdY6aMRTVZ6Tc1IH47iTP0A26Fac7j2Jfh4hbU7e5hG2zjhylILSp1+LgLXMTY5eJNqx8nxjosHrVg2miHrBC338=\n";

    //java
    public static String pubKey_from_java = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDmb2bXhcfeiosnxs0bD17isalelyS2/0xKQdJUVUyMdt+/5Inm/S5upDFrliMs3i9zj3PtJWO7yzRfiBnoDNlOfTqPNY6DI9FXnhDgjQMJhp1Zbhl7d74E63CBVTU6Deocqfy/KCiPjQnpTzln89Mm7eE3WbvlmvX3mO7uD2/geQIDAQAB";
    public static String privKey_from_java = "YOUR_PRIVATE_KEY";

    /**
     * 用公钥加密
     */
    public static String encByGoPubKey(String key, String str) throws InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("RSA");
        // The explicit transformation fixes PKCS#1 v1.5 padding, so the peer must use the same
        // padding. The instance from the previous line is discarded.
        cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // This uses the platform default charset, and decryptByJavaPrivKey decodes with the
        // default too. Both sides need the same charset for non-ASCII text.
        byte[] inputByte = str.getBytes();
        cipher.init(Cipher.ENCRYPT_MODE, getPublicKey(key));
        // With PKCS#1 v1.5, plaintext may be at most the modulus bytes minus 11. For example, a
        // 1024-bit key (128 bytes) accepts up to 117 bytes; longer input throws
        // IllegalBlockSizeException.
        byte[] outputByte = cipher.doFinal(inputByte);

        String str1 = baseType ? Base64Utils.encode(outputByte) : Base58.encode(outputByte);
        return str1;
    }

    /**
     * 用私钥解密
     */
    public static String decryptByJavaPrivKey(String key, String str) throws InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("RSA");
        cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // The ciphertext must be encoded with the current baseType, and key must be a PKCS#8
        // private key string in that same encoding.
        byte[] inputByte = baseType ? Base64Utils.decode(str) : Base58.decode(str);
        cipher.init(Cipher.DECRYPT_MODE, getPrivateKey(key));
        byte[] outputByte = cipher.doFinal(inputByte);
        String outStr = new String(outputByte);
        return outStr;
    }

    private static String privateKey;
    private static String publicKey;


    /**
     * Fills publicKey and privateKey. getPubKey and getPrivKey run it on first use.
     */
    private static void genKeys() throws NoSuchAlgorithmException {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(512);
        KeyPair kp = gen.generateKeyPair();
        RSAPublicKey pub = (RSAPublicKey) kp.getPublic();
        RSAPrivateKey pri = (RSAPrivateKey) kp.getPrivate();
        publicKey = getKeyString(pub);
        privateKey = getKeyString(pri);
    }


    public static String getKeyString(Key key) {
        byte[] keyBytes = key.getEncoded();
        String s = baseType ? Base64Utils.encode(keyBytes) : Base58.encode(keyBytes);
        return s;
    }

    public static String getPrivKey() throws NoSuchAlgorithmException {
        if (privateKey == null) genKeys();
        return privateKey;
    }

    public static PrivateKey getPrivateKey(String key) throws NoSuchAlgorithmException,
            InvalidKeySpecException {
        // The decoded bytes must be a PKCS#8 DER private key, or generatePrivate throws
        // InvalidKeySpecException.
        byte[] keyBytes = baseType ? Base64Utils.decode(key) : Base58.decode(key);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PrivateKey privateKey = keyFactory.generatePrivate(keySpec);
        return privateKey;
    }

    public static String getPubKey() throws NoSuchAlgorithmException {
        if (publicKey == null) genKeys();
        return publicKey;
    }

    public static PublicKey getPublicKey(String key) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // The decoded bytes must be an X.509 SubjectPublicKeyInfo DER key, or generatePublic
        // throws InvalidKeySpecException.
        byte[] keyBytes = baseType ? Base64Utils.decode(key) : Base58.decode(key);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(keySpec);
        return publicKey;
    }

    public static void main(String args[]) {
        zhuanHuan2(196418954437323L, 5300);
    }

    /**
     * Counts start..end inclusive and prefixes each hex value with a fixed string. If start > end,
     * only the header is printed.
     */
    public static void zhuanHuan(int start, int end){
        StringBuffer sb = new StringBuffer();
        sb.append("INSERT INTO `checkbox` (`mac`) VALUES \n");
        for (int num = start;num <= end;num++){
            sb.append("('B2A459F" + Integer.toHexString(num).toUpperCase() + "'),\n");
        }
        System.out.println(sb.toString());
    }

    /**
     * Prints an INSERT statement with count consecutive values starting at start, written as
     * uppercase hex. Every row ends with a comma, including the last.
     */
    public static void zhuanHuan2(long start, int count){
        StringBuffer sb = new StringBuffer();
        sb.append("INSERT INTO `checkbox` (`mac`) VALUES \n");
        for (int num = 0;num < count;num++){
            // For example, start 255 with count 2 gives the rows 'FF' and '100'.
            sb.append("('" + Long.toHexString(start + num).toUpperCase() + "'),\n");
        }
        System.out.println(sb.toString());
    }
}
