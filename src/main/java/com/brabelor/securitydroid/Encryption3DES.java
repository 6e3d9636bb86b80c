/*
 * Builds and protects PIN-related strings with Triple DES along two paths. In the hex path,
 * generateData and getPaddedATMPin produce hex-digit strings, and encrypt turns a hex key into 24
 * bytes and encrypts hex data in CBC mode without padding, returning uppercase hex through
 * toHexString. In the text path, the get3DESMPin methods take the raw bytes of text key and IV
 * strings, cut to 24 and 8 characters, use PKCS5 padding and carry ciphertext as Base64. The
 * boolean overloads delegate to the three-argument ones. The three public static fields are
 * mutable and shared by generateData and getPaddedATMPin.
 */
package com.brabelor.securitydroid;

import android.text.TextUtils;
import android.util.Base64;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * 3DES helpers for PIN encryption and decryption
 * 
 */
public class Encryption3DES {

	/**
	 * Prepended to thirteen PAN digits in generateData, making a 17-character string.
	 */
	public static String zeroPrefix = "0000";
	/**
	 * With pinLength, sets the shape of getPaddedATMPin output: "1234" becomes "041234" plus ten
	 * 'F's, which is 16 characters.
	 */
	public static String pinPrefix = "04";
	public static int pinLength = 16;

	/***
	 * Used to get Hex String of byte[]
	 * 
	 * @param data
	 *            byte[]
	 * @return String
	 */
	public static String toHexString(byte[] data) {
		final char[] HEX_CHARS = "0123456789abcdef".toCharArray();
		char[] buf = new char[2 * data.length];
		for (int i = 0; i < data.length; ++i) {
			// The low nibble fills the odd slot and the high nibble the even slot before it, so
			// byte 0x3A becomes "3a" and then "3A".
			buf[2 * i + 1] = HEX_CHARS[data[i] & 0x0f];
			buf[2 * i] = HEX_CHARS[(data[i] & 0xf0) >>> 4];
		}
		return new String(buf).toUpperCase();
	}

	/***
	 * Used for data encryption using 3DES Algorithm
	 * 
	 * @param dataHex
	 *            some data to be encrypted
	 * @param keyHex
	 *            key string use to encrypt data
	 * @return encrypted string
	 */
	public static String encrypt(String dataHex, String keyHex) {
		Cipher cipher = null;
		byte[] rawData = null;
		try {
			// create the binary encryption key
			byte secretBytes[] = Arrays.copyOf(
					Hex.decodeHex(keyHex.toCharArray()), 24);

			// the third 8-byte key part repeats the first one
			for (int j = 0, k = 16; j < 8;) {
				// Arrays.copyOf pads or truncates the decoded key to 24 bytes. A 16-byte key gets
				// bytes 16 to 23 filled here, and a 24-byte key has its last 8 bytes overwritten.
				secretBytes[k++] = secretBytes[j++];
			}

			// Eight zero bytes, one DES block, as the CBC IV.
			IvParameterSpec initializationVector = new IvParameterSpec(
					new byte[8]);

			// create the encryption object
			cipher = Cipher.getInstance("DESede/CBC/NoPadding",
					new BouncyCastleProvider());
			cipher.init(Cipher.ENCRYPT_MODE, (new SecretKeySpec(secretBytes,
					"DESede")), initializationVector);

			// With NoPadding, the decoded data must be a whole number of 8-byte blocks, or doFinal
			// throws IllegalBlockSizeException. An odd-length hex string throws DecoderException
			// instead.
			byte plainBytes[] = Hex.decodeHex(dataHex.toCharArray());

			rawData = cipher.doFinal(plainBytes);
			return toHexString(rawData);
		} catch (InvalidAlgorithmParameterException e) {
			System.out.println("Invalid Algorithm");
		} catch (NoSuchPaddingException e) {
			System.out.println("No Such Padding");
		} catch (NoSuchAlgorithmException e) {
			System.out.println("No Such Algorithm");
		} catch (InvalidKeyException e) {
			System.out.println("Invalid Key");
			e.printStackTrace();
		} catch (BadPaddingException e) {
			System.out.println("Invalid Key");
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			System.out.println("Invalid Key");
			e.printStackTrace();

		} catch (DecoderException e) {
			e.printStackTrace();
		}
		// Reached only after one of the caught exceptions, so callers get null on any failure.
		return null;
	}

	/**
	 * Takes PAN characters 3 to 15, which needs a PAN of at least 16 characters. The loop stops
	 * one short of the 17-character length, so 16 digits are combined, and materKey must supply at
	 * least 16 hex characters.
	 */
	public static String generateData(String panNumber, String materKey) {
		String modifyPanNumber = zeroPrefix
				+ panNumber.substring(3, 16);

		int modifyPanLength = modifyPanNumber.length();
		byte data[] = new byte[modifyPanLength];
		String result = "";
		for (int i = 0, j = 0; i < modifyPanLength - 1; i++) {
			data[i] = (byte) Integer.parseInt(
					modifyPanNumber.trim().substring(i, i + 1), 16);
			String first = String.valueOf(data[i]);
			data[i] = (byte) Integer.parseInt(
					materKey.substring(j++, j),16);
			String second = String.valueOf(data[i]);
			result += (Integer.toString(Integer.parseInt(first)
					^ Integer.parseInt(second), 16));
		}
		return result.toUpperCase();
	}

	public static String get3DESMPinDecryptedString(String input, String key,
			String iVec) {
		// Empty or null input returns null before any key handling.
		if (TextUtils.isEmpty(input)) {
			return null;
		}
		// 192 BIT key ===> 24 character maxlength
		// 64 BIT IV ===> 8 character maxlength
		if (key.length() > 24) {
			key = key.substring(0, 24);
		}
		if (iVec.length() > 8) {
			iVec = iVec.substring(0, 8);
		}

		// DEFAULT decoding also accepts the unwrapped NO_WRAP output of the encrypt overload.
		byte[] toBytes = Base64.decode(input.getBytes(), Base64.DEFAULT);
		Cipher desCipher = null;
		try {
			desCipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
		} catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		try {
			byte[] encryptionKey = key.getBytes();
			SecretKeySpec myKey = new SecretKeySpec(encryptionKey, "DESede");
			byte[] initializationVector = iVec.getBytes();
			IvParameterSpec ivSpec = new IvParameterSpec(initializationVector);
			assert desCipher != null;
			desCipher.init(Cipher.DECRYPT_MODE, myKey, ivSpec);
		} catch (Exception e) {
			e.printStackTrace();
		}

		byte[] encrypted = new byte[0];
		try {
			assert desCipher != null;
			encrypted = desCipher.doFinal(toBytes);
		} catch (BadPaddingException | IllegalBlockSizeException e) {
			e.printStackTrace();
		}

		// If doFinal threw, encrypted keeps its empty initial array, so the result is an empty
		// string.
		return new String(encrypted, StandardCharsets.UTF_8);
	}

	/***
	 * Get 3DES encoded string
	 * 
	 * @param input
	 *            text to be encoded
	 * @param key
	 *            string key to use while encoding
	 * @param iVec
	 *            iv string to use while encoding
	 * @param encodeForUrl
	 *            flag to encode for url
	 * @return String encoded string
	 */
	public static String get3DESMPinEncryptedString(String input, String key, String iVec, boolean encodeForUrl) {
		// URL encoding protects the Base64 characters '+', '/' and '='. If encoding throws,
		// control falls through to the plain Base64 result.
		if (encodeForUrl) {
			try {
				return URLEncoder.encode(get3DESMPinEncryptedString(input, key, iVec), "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return get3DESMPinEncryptedString(input, key, iVec);

	}
	
	public static String get3DESMPinDecryptedString(String input, String key, String iVec, boolean encodeForUrl) {
		if (encodeForUrl) {
			try {
				URLEncoder.encode(get3DESMPinDecryptedString(input, key, iVec), "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Delegates to the three-argument overload, so empty input still yields null.
		return get3DESMPinDecryptedString(input, key, iVec);

	}

	public static String getPaddedATMPin(String atmPinPin) {
		String paddedATMPin = pinPrefix + atmPinPin;
		// Inputs whose padded form already reaches 16 characters are returned as they are and may
		// be longer than 16.
		if (paddedATMPin.length() >= pinLength) {
			return paddedATMPin;
		}

		int remainLength = pinLength - paddedATMPin.length();
		StringBuffer paddedATMPinBuff = new StringBuffer();
		paddedATMPinBuff.append(paddedATMPin);
		for (int i = 0; i < remainLength; i++) {
			paddedATMPinBuff.append("F");
		}
		return paddedATMPinBuff.toString();
	}

	/***
	 * Get 3DES encoded string
	 * 
	 * @param input
	 *            text to be encoded
	 * @param key
	 *            string key to use while encoding
	 * @param iVec
	 *            iv string to use while encoding
	 * @return String encoded string
	 */
	public static String get3DESMPinEncryptedString(String input, String key, String iVec) {
		// Characters past 24 for the key and 8 for the IV are dropped. The remaining bytes go
		// straight into the key and IV specs with no hex decoding.
		if (key.length() > 24) {
			key = key.substring(0, 24);
		}
		if (iVec.length() > 8) {
			iVec = iVec.substring(0, 8);
		}

		// getBytes uses the platform default charset, and decryption relies on the same charset
		// when the key and data bytes are rebuilt.
		byte[] toBytes = input.getBytes();
		// encrypt code given below
		Cipher desCipher = null;
		try {
			desCipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
		} catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		byte[] encryptionKey = key.getBytes();
		SecretKeySpec myKey = new SecretKeySpec(encryptionKey, "DESede");
		byte[] initializationVector = iVec.getBytes();
		IvParameterSpec ivSpec = new IvParameterSpec(initializationVector);

		try {
			assert desCipher != null;
			desCipher.init(Cipher.ENCRYPT_MODE, myKey, ivSpec);
		} catch (InvalidAlgorithmParameterException | InvalidKeyException e) {
			e.printStackTrace();
		}

		byte[] encrypted = new byte[0];
		try {
			
			encrypted = desCipher.doFinal(toBytes);
		} catch (BadPaddingException | IllegalBlockSizeException e) {
			e.printStackTrace();
		}

		// A failed doFinal leaves encrypted empty, and that empty array is what gets
		// Base64-encoded.
		return Base64.encodeToString(encrypted, Base64.NO_WRAP);
	}
}
