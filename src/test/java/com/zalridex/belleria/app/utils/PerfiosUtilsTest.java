package com.zalridex.belleria.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalridex.belleria.app.features.perfios.model.PerfiosProcessPayload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;

import javax.crypto.Cipher;

/**
 * The bank-statement fetch posts Perfios a payload and its signature: the payload is the XML of
 * the request, and the signature opens with the app's public key to the SHA-1 of that XML.
 */
@RunWith(RobolectricTestRunner.class)
public class PerfiosUtilsTest {

    @Test
    public void signatureOpensToTheDigestOfThePayloadXml() throws Exception {
        PerfiosProcessPayload payload = new PerfiosProcessPayload();
        payload.setApiVersion("2.1");
        payload.setDestination("netbanking");
        payload.setEmailId("customer@example.com");
        payload.setLoanAmount(50000);
        payload.setLoanDuration(12);
        payload.setLoanType("Personal");
        payload.setReturnUrl("https://app.lending.example/perfios/return");
        payload.setTransactionId("TXN-1");
        payload.setVendorId("vendor");
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();

        String xml = PerfiosUtils.serialize(payload);
        String signature = PerfiosUtils.getPayloadSignature(payload, keys.getPrivate());

        assertTrue(xml, xml.startsWith("<payload>") && xml.contains("<txnId>TXN-1</txnId>"));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPublic());
        String opened = new String(cipher.doFinal(hex(signature)), StandardCharsets.UTF_8);
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(xml.getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%040x", new BigInteger(1, digest)), opened);
    }

    private static byte[] hex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
