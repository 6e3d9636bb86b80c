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
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
