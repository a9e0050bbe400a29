/*
 * Encrypts and decrypts byte arrays with RSA, using the provider's default mode and padding for
 * the "RSA" transformation. Keys come from Base64 strings decoded with Decoder.BASE64Decoder and
 * parsed as PKCS#8 private or X.509 public keys. main parses a key pair, round-trips a fixed
 * string through encrypt and decrypt, then prints the plaintext, the raw ciphertext, its Base64
 * form and the decrypted text.
 */
package com.zaltatro.efile.security;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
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

public class RSAdemo1024{


    private static final String TAG = "RSAdemo1024";

    /**
     * A null key returns null instead of throwing, so callers must check the result. enBytes must
     * be one ciphertext block of the key's modulus length.
     */
    public static byte[] decrypt(RSAPrivateKey privateKey, byte[] enBytes) throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        if (privateKey != null) {

            // 实例化，指定为RSA加密和解密时使用
            // 请使用实际的密钥来初始化
            Cipher rsa = Cipher.getInstance("RSA");
            rsa.init(Cipher.DECRYPT_MODE, privateKey);
            // 用上面的密钥解密
            byte[] deBytes = rsa.doFinal(enBytes);
            return deBytes;
        } else {
            return null;
        }
    }

    /**
     * A null key returns null. Input longer than one block allows makes doFinal throw
     * IllegalBlockSizeException.
     */
    public static byte[] encrypt(RSAPublicKey publicKey, byte[] enBytes) throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        if (publicKey != null) {

            // 实例化，指定为RSA加密和解密时使用
            // 请使用实际的密钥来初始化
            Cipher rsa = Cipher.getInstance("RSA");
            rsa.init(Cipher.ENCRYPT_MODE, publicKey);
            // 用上面的密钥加密
            byte[] deBytes = rsa.doFinal(enBytes);
            return deBytes;
        } else {
            return null;
        }
    }

    /**
     * decodeBuffer may throw IOException on malformed Base64. Bytes that are not a PKCS#8 RSA key
     * raise InvalidKeySpecException.
     */
    public static PrivateKey getPrivateKey(String key) throws IOException,
            NoSuchAlgorithmException, InvalidKeySpecException {
        BASE64Decoder base64Decoder;
        base64Decoder = new BASE64Decoder();
        byte[] keyBytes;

        keyBytes = base64Decoder.decodeBuffer(key);

        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PrivateKey privateKey = keyFactory.generatePrivate(keySpec);
        return privateKey;
    }

    /**
     * This is the same decoding as getPrivateKey, but the bytes are parsed as an X.509 public key.
     */
    public static PublicKey getPublicKey(String key) throws IOException, NoSuchAlgorithmException, InvalidKeySpecException {
        BASE64Decoder base64Decoder = new BASE64Decoder();
        byte[] keyBytes;

        keyBytes = base64Decoder.decodeBuffer(key);

        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(keySpec);
        return publicKey;
    }

    public static void main(String args[]) throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        RSAdemo1024 rsaUtil = new RSAdemo1024();

        String s = "www.suning.com/index.jsp ";

        if (s == "")
            return;

        // The casts hold because an "RSA" KeyFactory returns RSA-specific key types.
        RSAPublicKey pubKey = (RSAPublicKey) getPublicKey("test");
        RSAPrivateKey priKey = (RSAPrivateKey) getPrivateKey("test");
        // Encryption and decryption both finish before any printing, so a key or block-size
        // failure throws before output starts.
        byte[] cryptograph = encrypt(pubKey, s.getBytes());
        byte[] planetext = decrypt(priKey, cryptograph);
        System.out.println("明文是:" + s);
        // Raw ciphertext read as default-charset text cannot be turned back into the same bytes;
        // the Base64 line below is the recoverable form.
        System.out.println("加密后是:" + new String(cryptograph));

        BASE64Encoder base64Encoder = new BASE64Encoder();
        String ciphertext = base64Encoder.encode(cryptograph);
        System.out.println("64为编码后：" + ciphertext);


        System.out.println("解密后是:" + new String(planetext));
    }
}
