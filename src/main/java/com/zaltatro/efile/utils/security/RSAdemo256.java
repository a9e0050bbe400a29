/*
 * Wraps RSA with PKCS#1 v1.5 padding: it encrypts with a public key, decrypts with a private key,
 * and rebuilds keys from Base64 text. The private key must be PKCS#8 and the public key X.509.
 * main generates a key pair through the BouncyCastle provider. It encrypts a fixed string with the
 * public half, decrypts it with the private half and prints each stage. It then calls init, which
 * generates and prints a second, smaller pair. Both cipher methods return null for a null key
 * instead of throwing, so callers must check the result.
 */
package com.zaltatro.efile.utils.security;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class RSAdemo256 {
	private static final String TAG = "RSAdemo256";

	// 解密算法
	public static byte[] decrypt(RSAPrivateKey prk, byte[] input)
			throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		// 这里可以换成RSA/NONE/PKCS1Padding
		if (prk != null) {
			// The transformation names PKCS#1 v1.5 padding, so the encrypting side must use the
			// same padding or decryption throws BadPaddingException.
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.DECRYPT_MODE, prk);
			// The input is one RSA block, so the ciphertext must come from the matching public key
			// with the same padding.
			return (cipher.doFinal(input));
		}
		// A null key yields null rather than an exception.
		return null;
	}

	// 加密算法
	public static byte[] encrypt(RSAPublicKey pbk, byte[] input)
			throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		// 这里可以换成RSA/NONE/PKCS1Padding
		if (pbk != null) {
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, pbk);
			// With PKCS#1 v1.5 padding the input may be at most the modulus length in bytes minus
			// 11. A 512-bit key gives 64 - 11 = 53 bytes.
			return (cipher.doFinal(input));
		}
		return null;
	}

	// 从Base64字符串读取私钥
	public static PrivateKey getPrivateKey(String str) throws IOException,
			NoSuchAlgorithmException, InvalidKeySpecException {
		BASE64Decoder base64Decoder = new BASE64Decoder();
		// The decoded bytes are the DER key encoding that the spec below wraps.
		byte[] buffer = base64Decoder.decodeBuffer(str);
		// Only a PKCS#8 encoding parses here. Other encodings make generatePrivate throw
		// InvalidKeySpecException.
		PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
		KeyFactory keyFactory = KeyFactory.getInstance("RSA");
		return (PrivateKey) keyFactory.generatePrivate(keySpec);
	}

	//读取公钥
	public static PublicKey getPublicKey(String str) throws IOException,
			NoSuchAlgorithmException, InvalidKeySpecException {
		BASE64Decoder base64Decoder = new BASE64Decoder();
		byte[] buffer = base64Decoder.decodeBuffer(str);
		// X.509 SubjectPublicKeyInfo is the form RSA public keys give from getEncoded.
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
		KeyFactory keyFactory = KeyFactory.getInstance("RSA");
		return (PublicKey) keyFactory.generatePublic(keySpec);
	}

	public static void main(String[] args) throws InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {

		RSAdemo256 rsaTest = new RSAdemo256();

		// 加密明文
		String cleartext = "www.suning.com/index.jsp ";
		if (cleartext == "") {
			return;
		}

		PrivateKey privateKey;
		PublicKey publicKey;

		// 公钥加密，私钥解密
		KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(
				"RSA", new BouncyCastleProvider());
		// A 512-bit modulus makes each ciphertext 64 bytes and caps the plaintext at 53 bytes. The
		// sample text is well under that.
		keyPairGenerator.initialize(512,  new SecureRandom());
		KeyPair keyPair = keyPairGenerator.generateKeyPair();
		privateKey = (RSAPrivateKey) keyPair.getPrivate();
		publicKey = (RSAPublicKey) keyPair.getPublic();
		// getBytes and the later new String both use the platform default charset, so the round
		// trip matches on one device.
		byte[] clear = cleartext.getBytes();
		byte[] cipher = encrypt((RSAPublicKey) publicKey, clear);
		byte[] clear2 = decrypt((RSAPrivateKey) privateKey, cipher);
		System.out.println("明文是:" + cleartext);
		// Ciphertext is arbitrary binary, so this line prints unreadable characters. The Base64
		// line below is the printable form.
		System.out.println("加密后是:" + new String(cipher));

		BASE64Encoder encoder = new BASE64Encoder();
        System.out.println("64为编码后："+encoder.encode(cipher));

		System.out.println("解密后是:" + new String(clear2));

		// 生成公私密文 初始化密钥
		init();
	}

	/**
	 * 使用BouncyCastle产生256位RSA秘钥对并打印
	 */
	private static KeyPair init() throws NoSuchAlgorithmException {

		KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", new BouncyCastleProvider());
		// A 256-bit modulus gives 32-byte blocks, so such a key could encrypt at most 32 - 11 = 21
		// bytes.
		keyPairGenerator.initialize(256, new SecureRandom());
		KeyPair keyPair = keyPairGenerator.generateKeyPair();
		RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
		System.out.println("privateKey=" + privateKey);
		RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
		System.out.println("publicKey=" + publicKey);
		return keyPair;
	}


}
