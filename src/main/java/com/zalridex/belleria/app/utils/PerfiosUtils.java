package com.zalridex.belleria.app.utils;

import org.simpleframework.xml.core.Persister;

import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.SignatureException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
<<<<<<< HEAD
 * The statement provider's request format: a payload written as XML and its signature, the
 * SHA-1 digest of that XML encrypted with the app's private RSA key, in hex.
 */
public final class PerfiosUtils {

    private PerfiosUtils() {
    }

    /**
     * The payload's XML, or null when it can't be written.
     */
    public static String serialize(Object payload) {
        try {
            StringWriter writer = new StringWriter();
            new Persister().write(payload, writer);
            return writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getPayloadSignature(Object payload, PrivateKey privateKey)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            IllegalBlockSizeException, BadPaddingException, NoSuchProviderException,
            SignatureException, UnsupportedEncodingException {
        String xml = serialize(payload);
        if (xml == null) {
            throw new SignatureException("The payload can't be written");
        }
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(xml.getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, privateKey);
        byte[] signature = cipher.doFinal(digest);
        StringBuilder hex = new StringBuilder();
        for (byte b : signature) {
=======
 * The signed XML payloads that Perfios (bank-statement fetch) takes: the payload written with
 * Simple XML, and its signature, the SHA-1 digest of that text encrypted with the app's RSA
 * private key, both hex-encoded.
 */
public class PerfiosUtils {

    public static String serialize(Object payload) {
        StringWriter writer = new StringWriter();
        try {
            new Persister().write(payload, writer);
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot write the Perfios payload", e);
        }
        return writer.toString();
    }

    public static String getPayloadSignature(Object payload, PrivateKey privateKey)
            throws NoSuchAlgorithmException, UnsupportedEncodingException, NoSuchPaddingException,
            InvalidKeyException, IllegalBlockSizeException, BadPaddingException, SignatureException,
            NoSuchProviderException {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(serialize(payload).getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, privateKey);
        return toHex(cipher.doFinal(toHex(digest).getBytes("UTF-8")));
    }

    private static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
>>>>>>> apprest
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
