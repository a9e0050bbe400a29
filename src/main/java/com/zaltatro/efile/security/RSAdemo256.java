/*
 * Offers the same Base64 key parsing and null-checked RSA encrypt and decrypt as the 1024 demo,
 * plus key generation through a BouncyCastle provider instance. main makes a fresh 512-bit pair,
 * round-trips a fixed string and prints each stage. It then calls init, which builds and prints a
 * second, 256-bit pair that the round trip never uses.
 */
package com.zaltatro.efile.security;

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

	/**
	 * A null key returns null instead of throwing; enBytes must be one block of the key's modulus
	 * length.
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
	 * A null key returns null; plaintext beyond one block's capacity makes doFinal throw.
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
	 * decodeBuffer may throw IOException on malformed Base64, and non-PKCS#8 bytes raise
	 * InvalidKeySpecException.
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
	 * Decodes Base64 like getPrivateKey, then parses an X.509 public key.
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


	/**
	 * Passing a provider instance to getInstance uses BouncyCastle directly, without registering
	 * it globally. The keys are printed through their toString and the pair is returned.
	 */
	private static KeyPair init() throws NoSuchAlgorithmException {
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", new BouncyCastleProvider());
		//初始化密钥对生成器，密钥大小为256位
		kpg.initialize(256, new SecureRandom());
		//生成一个密钥对，保存在keyPair中
		KeyPair keyPair = kpg.generateKeyPair();
		RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
		System.out.println("privateKey=" + privateKey);
		RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
		System.out.println("publicKey=" + publicKey);
		return keyPair;
	}

	public static void main(String args[]) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		RSAdemo256 rsaUtil = new RSAdemo256();

		String s = "www.suning.com/index.jsp ";

		if (s == "")
			return;

		// Each run makes a new pair, so keys and ciphertext differ between runs. A 512-bit modulus
		// gives a 64-byte block, which the 25-byte test string fits in.
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", new BouncyCastleProvider());
		kpg.initialize(512, new SecureRandom());
		KeyPair keyPair = kpg.generateKeyPair();
		RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
		RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();

		// encrypt and decrypt call Cipher.getInstance with no provider, so the cipher comes from
		// the installed providers even though BouncyCastle generated the keys.
		byte[] cryptograph = encrypt(publicKey, s.getBytes());
		byte[] planetext = decrypt(privateKey, cryptograph);
		System.out.println("明文是:" + s);
		System.out.println("加密后是:" + new String(cryptograph));

		BASE64Encoder base64Encoder = new BASE64Encoder();
		String ciphertext = base64Encoder.encode(cryptograph);
		System.out.println("64为编码后：" + ciphertext);


		System.out.println("解密后是:" + new String(planetext));

		// init runs last, and its 256-bit pair is separate from the one used above and is
		// discarded.
		RSAdemo256.init();
	}
}
