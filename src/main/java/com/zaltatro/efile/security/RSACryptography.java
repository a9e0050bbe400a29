/*
 * Wraps the platform RSA cipher for encrypting with a public key and decrypting with a private
 * key, plus helpers that rebuild keys from Base64 text. getPublicKey expects an X.509 encoding and
 * getPrivateKey a PKCS#8 one, and their results feed encrypt and decrypt. Both cipher methods
 * request plain "RSA", so the provider's default mode and padding apply and must match on both
 * sides. main runs a round trip over the static sample fields.
 */
package com.zaltatro.efile.security;

import android.annotation.SuppressLint;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSACryptography {

    private static final String TAG = "RSACryptography";

    /**
     * Sample plaintext and Base64 key pair used by main; the two key strings are read through
     * getPublicKey and getPrivateKey.
     */
    public static String data = "567411102893";
    public static String privateKeyString = "MIICdQIBADANBgkqhkiG9w0BAQEFAASCAl8wggJbAgKIXdFIPRfWw/7ls/jgo3Pc/4KDjyY2oQHrKFvWfLvpwcwZf7BTj6Jz1deVDe+UVdHrm9i5jmuUoqoIMHZ1iIG2dlqdRpCH8C7OprqLqaA3+jPDKDvMFdo5YbcMvKI9l6YUhIeA//4Lf43V4dCGhH60jJYrz/eCmoMajP+SoJ3IXNJOha6qYlEZXXHRfXVZs36pifqQ5Pb/Mtc/wopOa535j85LS4rvVfbsozRXjs/KIKUz6PnsOK88u4SyqZVcrpvj4MJ2B6B/whp760XljU6QHct1M6FGfnlnlb47xqcQkIUmjjcAK++DbvmUhYxemJnO3aRSMlM8bpAFti/IyskE1+z/HNaHJMHOV7lbgSORFFhTjfqohVO2bjHUo6bjKM9E8wml32NpJC6owcq9rLRhwlngtwMI1/YkIhd0QtsvKKpkcAdwGuuKZ97vSX3DIuHSRFN0es8Wvok8Chzs2TCXSwn+tABinJYKrMl0caq1r/f9/XG6IxTvKwSihm2K8Zn59xVXiWgBlSaGXDhMUBt3ORyHSdYQjaIXRDVe55DZ7bdA04MScTY3ciZ7FRxtKIel3uafvQO/aVToZ1LQrCm2/OAjgNDhJL7lpBfz/p2Af8r3SI8nQiX3LU9VFA/ay5r2WrZ198Hlyp1HHDM4Y0jUsqGu39aLLvSpdsLMPjNQxL1WS79Jpi9q8dSVnxRUhJhdM/h80P1lRmDuu5wTs5wUrqqr+9lr3atZA7SWmrTJABFj04LW72sr4zRuG6wLZ23J4DvmNNMUbG+UkmHKvSivb4uLymj4LuyK";
    public static String publicKeyString = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCISLP98M/56HexX/9FDM8iuIEQozy6kn2JMcbZS5/BhJ+U4PZIChJfggYlWnd8NWn4BYr2kxxyO8Qgvc8rpRZCkN0OSLqLgZGmNvoSlDw80UXq90ZsVHDTOHuSFHw8Bv//B4evUNJBB8g9tpVxr6P5EJ6FMoR/kY2dVFQCQM4+5QIDAQAB";

    /**
     * <p>
     * 私钥解密
     * </p>
     *
     * @param encryptedData 已加密数据
     * @param privateKey    私钥
     * @return
     */
    public static byte[] decrypt(byte[] encryptedData, PrivateKey privateKey) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        //Cipher.getInstance(java.lang.String transformation)方法返回一个Cipher对象，
        //它实现指定的转换。
        Cipher cipher = Cipher.getInstance("RSA");
        //init(int opmode, Key key)根据密钥类型将Cipher对象初始化为加密或解密模式。
        cipher.init(Cipher.DECRYPT_MODE, privateKey);

        //执行解密操作
        return cipher.doFinal(encryptedData);
    }


    /**
     * <p>
     * 公钥加密
     * </p>
     *
     * @param data      源数据
     * @param publicKey 公钥
     * @return
     */
    public static byte[] encrypt(byte[] data, PublicKey publicKey) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        //method Cipher.getInstance(java.lang.String transformation)
        Cipher cipher = Cipher.getInstance("RSA");

//        method init(int opmode, Key key)根据密钥类型将Cipher对象初始化为加密或解密模式。
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

//        执行加密操作
        return cipher.doFinal(data);
    }


    /**
     * Suppresses lint's API-level warning for java.util.Base64, which Android added in API level
     * 26.
     */
    @SuppressLint("NewApi")
    public static PrivateKey getPrivateKey(String key) throws NoSuchAlgorithmException, InvalidKeySpecException {

        // The basic decoder accepts only the standard Base64 alphabet, so key text containing line
        // breaks throws IllegalArgumentException.
        byte[] keyBytes = Base64.getDecoder().decode(key.getBytes());
//        PKCS8EncodedKeySpec 根据 PKCS #8 标准编码的私钥规范。
        PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(keyBytes);
        // generatePrivate throws InvalidKeySpecException when the decoded bytes are not a valid
        // PKCS#8 RSA key.
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");

//        用generatePrivate(KeySpec keySpec) 方法生成一个私钥对象
        return keyFactory.generatePrivate(pkcs8EncodedKeySpec);
    }

    @SuppressLint("NewApi")
    public static PublicKey getPublicKey(String key) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Same decoding rule as getPrivateKey; the bytes must be an X.509-encoded RSA public key,
        // or generatePublic throws InvalidKeySpecException.
        byte[] keyBytes = Base64.getDecoder().decode(key.getBytes());
//        X509EncodedKeySpec 该类表示公钥的ASN.1编码，在X.509标准中定义
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(x509EncodedKeySpec);
    }

    public static void main(String[] args) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        PublicKey publickey = getPublicKey(publicKeyString);
        PrivateKey privateKey = getPrivateKey(privateKeyString);

        // A single doFinal call encrypts one block, so the plaintext bytes must fit within the key
        // size minus the padding overhead.
        byte[] encryptedData = encrypt(data.getBytes(), publickey);
        byte[] decryptedData = decrypt(encryptedData, privateKey);
        System.out.println("明文是:" + data);
        System.out.println("公钥是:" + publicKeyString);
        System.out.println("私钥是:" + privateKeyString);
        // Raw ciphertext bytes decoded as text are generally unreadable; the Base58 lines below
        // give a printable form.
        System.out.println("加密后String是:" + new String(encryptedData));
        System.out.println("解密后是:" + new String(decryptedData));

        // Decoding the Base58 text and decrypting it should print the original data again, showing
        // that the encode and decode calls invert each other.
        System.out.println("用base58编码加密結果后：" + Base58.encode(encryptedData));
//        base58解碼加密結果后
        System.out.println("用base58解碼加密結果后：" + new String(decrypt(Base58.decode(Base58.encode(encryptedData)), privateKey)));
    }

}
