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
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
