/*
 * Produces a hex signature for any object. signObject serializes the object to XML with Simple XML
 * and compacts that XML. It then takes the SHA-1 of the compact XML as a hex string, RSA-encrypts
 * that string's UTF-8 bytes with a private key and hex-encodes the ciphertext. toHex serves both
 * the digest and the encryption step. Any difference in how a verifying side builds the compact
 * XML changes the digest and so the signature.
 */
package com.zalridex.belleria.app.common.util;

import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.SignatureException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class CryptoUtils {

    public static <T> String toXml(T obj) {

        Serializer raw = new Persister();
        Writer writer = new StringWriter();

        try {
            raw.write(obj, writer);
        } catch (Exception e) {
            // Failures surface as an unchecked IllegalStateException that wraps the cause, so
            // callers never get a partially written XML string back.
            throw new IllegalStateException("Unable to serialize object to XML", e);
        }

        return writer.toString();
    }

    public static <T> String signObject(T requestObject, PrivateKey privateKey) throws IllegalBlockSizeException, InvalidKeyException, BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException, UnsupportedEncodingException, NoSuchProviderException, SignatureException {

        String signedRequest = null;

        String xmlRequest = toXml(requestObject);
        String compactXml = compactXml(xmlRequest);
        // What gets encrypted is the 40-character hex digest string, not the raw 20 digest bytes.
        String sha1 = sha1(compactXml);
        signedRequest = encryptWithPrivateKey(sha1, privateKey);

        return signedRequest;
    }


    /**
     * Newlines, tabs and then all other whitespace are removed, even inside text and attribute
     * values, so "<a>x y</a>" becomes "<a>xy</a>". The declaration is stripped last, once any
     * leading whitespace is gone and the string can start with "<?xml".
     */
    public static String compactXml(String xmlString) {

        String compactXml = xmlString;

        compactXml = TextFormatUtils.replace(compactXml, "\n", "");
        compactXml = TextFormatUtils.replace(compactXml, "\t", "");
        compactXml = TextFormatUtils.removeWhitespace(compactXml);
        compactXml = stripXmlDeclaration(compactXml);

        return compactXml;

    }

    public static String encryptWithKey(String strToEncrypt, Key key) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        // With PKCS#1 padding the input can be at most the key size in bytes minus 11, for example
        // 245 bytes for a 2048-bit key.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encrypted =  cipher.doFinal(strToEncrypt.getBytes("UTF-8"));
        return toHex(encrypted);
    }

    public static String encryptWithPrivateKey(String strToEncrypt, PrivateKey key) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        return encryptWithKey(strToEncrypt, key);
    }

    /**
     * %02x applied to a byte prints its unsigned value as two lowercase digits, so (byte) -1 gives
     * "ff"; an empty array gives "".
     */
    public static String toHex(byte [] buf) {
        StringBuilder sb = new StringBuilder();
        for (byte b : buf) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    public static String sha1(String input) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest mDigest = MessageDigest.getInstance("SHA-1");
        byte[] result = mDigest.digest(input.getBytes("UTF-8"));
        return toHex(result);
    }

    public static String stripXmlDeclaration(String xmlString) {
        if (xmlString.startsWith("<?xml")) {
            // Keeps everything after the first '>', so a leading "<?xml ...?>" followed by "<a/>"
            // leaves "<a/>". Strings that do not start exactly with "<?xml" come back unchanged.
            return xmlString.substring(xmlString.indexOf(">") + 1);
        } else {
            return xmlString;
        }
    }

}
