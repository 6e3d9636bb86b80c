package com.brabelor.securitydroid;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Formatter;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * This class is responsible to do encryption / decryption operation
 * 
 * 
 */
public class AESEncryptionDecryption {

	/***
	 * IV byte array. Byte array consist of all 0's
	 */
	public static final byte[] zeroIv = new byte[] { (byte) 0x00, (byte) 0x00,
			(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
			(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
			(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00 };

	/***
	 * Creates a key
	 * 
	 * @param password
	 *            password base
	 * @return Key 256-bit key
	 */
	public static Key createKey(String password) {
	
		int keyLength = 32;
		int passwordLen = password.length();
		if (passwordLen < keyLength) {
			String keyBase = password;
			int len = keyLength / passwordLen;
			for (int i = 0; i < len; i++) {
				keyBase = keyBase + password;
			}
			password = keyBase;
		}
		return new SecretKeySpec(password.substring(0, keyLength).getBytes(),
				"AES");
	}

	/***
	 * Create a password
	 * 
	 * @param baseData
	 *            Data used to generate password
	 * @param key
	 *            Start index in the Base64 form of the data
	 * @return String the generated password
	 */
	public static String createPassword(String baseData, int key) {
		String base64 = Base64.encodeToString(baseData.getBytes(), Base64.NO_WRAP);
		String base64Temp = base64;

		int len = base64Temp.length();
		int len4 = 4;
		int index = key;
		String[] temp = new String[len4];
		for (int i = 0; i < len4; i++) {
			if (index + 8 < len) {
				temp[i] = base64Temp.substring(index, index + 8);
			} else {
				temp[i] = base64Temp.substring(index, len)
						+ base64Temp.substring(0, index + 8 - len);
			}
			index = index + 8;
			if (index >= len) {
				index = index - len;
			}
		}

		StringBuffer s1 = new StringBuffer(temp[3]);
		String s2 = s1.reverse().toString();
		StringBuffer s3 = new StringBuffer(temp[2]);
		String s4 = s3.reverse().toString();
		base64 = s2 + temp[1] + s4 + temp[0];
		return base64;
	}

	/***
	 * Method to decrypt encrypted data
	 * 
	 * @param encryptedData
	 *            Encrypted data to be decrypted
	 * @param secretKey
	 *            secret key
	 * @return String decrypted data string
	 */
	public static String decrypt(String encryptedData, String secretKey) {
		String decryptedData = "";
		try {
			Cipher cipher = Cipher.getInstance("AES/OFB/PKCS5PADDING",
					new BouncyCastleProvider());
			cipher.init(Cipher.DECRYPT_MODE, createKey(secretKey),
					new IvParameterSpec(zeroIv));
			decryptedData = new String(cipher.doFinal(Base64.decode(
					encryptedData, Base64.NO_WRAP)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return decryptedData;
	}

	/***
	 * encrypt data
	 * 
	 * @param plainData
	 *            plain data need to be encrypted
	 * @param secretKey
	 *            string secret key
	 * @return String encrypted string
	 */
	public static String encrypt(String plainData, String secretKey) {
		String encryptedData = "";
		try {
			Cipher cipher = Cipher.getInstance("AES/OFB/PKCS5PADDING",
					new BouncyCastleProvider());
			cipher.init(Cipher.ENCRYPT_MODE, createKey(secretKey),
					new IvParameterSpec(zeroIv));
			encryptedData = Base64.encodeToString(cipher.doFinal(plainData.getBytes()),
					Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return encryptedData;
	}

	
	public static int generateIndex() {
		SecureRandom sr = new SecureRandom();
		return sr.nextInt(16);
	}

	/**
	 * Generated a hash value
	 * 
	 * @param textToHash
	 * @return String hashed string
	 */
	public static String generateSHA1HashValue(String textToHash) {
		MessageDigest digest;
		String hexString = "";
		try {
			digest = MessageDigest.getInstance("SHA-1");
			digest.reset();
			digest.update(textToHash.getBytes(StandardCharsets.UTF_8));
			hexString = toHexString(digest.digest());

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return hexString;

	}

	/**
	 * Generated a hash value
	 * 
	 * @param textToHash
	 * @return String hashed string
	 */
	public static String generateSHA256HashValue(String textToHash) {
		MessageDigest digest;
		String hexString = "";
		try {
			digest = MessageDigest.getInstance("SHA-256");
			digest.reset();
			digest.update(textToHash.getBytes(StandardCharsets.UTF_8));
			hexString = toHexString(digest.digest());

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return hexString;

	}

	public static String toHexString(byte[] bytes) {
		Formatter formatter = new Formatter();

		for (byte b : bytes) {
			formatter.format("%02X", b);
		}
		String hexString = formatter.toString();
		formatter.close();
		return hexString;
	}

}
