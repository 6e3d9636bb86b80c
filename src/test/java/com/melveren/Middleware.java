package com.melveren;

import com.brabelor.securitydroid.AESEncryptionDecryption;
import com.brabelor.securitydroid.Encryption3DES;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Card control's middleware for the tests, on this machine: it opens each request as the server
 * must (the field password from the request header) and seals each answer as WebController opens
 * it (the response key from RequestUUID + DeviceID and the index in SVersion, the body's SHA-256).
 */
final class Middleware implements AutoCloseable {

    static final int RESPONSE_KEY_INDEX = 5;

    interface Handler {
        /** The answer's body, or a Status object (one holding "ErrorCode") for a refusal. */
        JSONObject answer(Call call) throws Exception;
    }

    static final class Call {
        final String service;
        final JSONObject body;
        final String password;
        final String responseKey;

        Call(String service, JSONObject body, String password, String responseKey) {
            this.service = service;
            this.body = body;
            this.password = password;
            this.responseKey = responseKey;
        }

        /** A request field as the app sent it before FieldEncryptor/CryptoHelper. */
        String open(String field) {
            return AESEncryptionDecryption.decrypt(field, password);
        }

        String aes(String value) {
            return AESEncryptionDecryption.encrypt(value, responseKey);
        }

        String des(String value, String iv) {
            return Encryption3DES.get3DESMPinEncryptedString(value, responseKey, iv);
        }

        /** The object with each of its string values sealed by aes. */
        JSONObject aesAll(JSONObject plain) throws Exception {
            JSONObject sealed = new JSONObject();
            for (java.util.Iterator<String> keys = plain.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = plain.get(key);
                sealed.put(key, value instanceof String ? aes((String) value) : value);
            }
            return sealed;
        }

        /** A field of the request body, as the app sent it before encryption. */
        String field(String object, String name) throws Exception {
            return open(body.getJSONObject(object).getString(name));
        }
    }

    final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    final List<Call> calls = new CopyOnWriteArrayList<>();
    boolean tamperBody;
    private final HttpServer server;

    Middleware() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("belleria.backend", "http://" + InetAddress.getLoopbackAddress().getHostAddress()
                + ":" + server.getAddress().getPort());
    }

    Call last(String service) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).service.equals(service)) {
                return calls.get(i);
            }
        }
        throw new AssertionError("no " + service + " request");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String reply;
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JSONObject header = request.getJSONObject("RequestHeader");
            String body = request.getString("RequestBody");
            String hash = header.getJSONObject("Security").getJSONObject("Token").getString("MessageHashKey");
            if (!hash.equalsIgnoreCase(AESEncryptionDecryption.generateSHA256HashValue(body))) {
                throw new IllegalArgumentException("request body does not match its hash");
            }
            String uuid = header.getJSONObject("MessageKey").getString("RequestUUID");
            String deviceId = header.getJSONObject("DeviceInfo").getString("DeviceID");
            String version = header.getJSONObject("AdditionalInfo").getString("SVersion");
            int keyIndex = Integer.parseInt(version.substring(version.indexOf('.') + 1));
            Call call = new Call(header.getJSONObject("MessageKey").getString("ServiceRequestId"), new JSONObject(body),
                    AESEncryptionDecryption.createPassword(uuid + deviceId, keyIndex),
                    AESEncryptionDecryption.createPassword(uuid + deviceId, RESPONSE_KEY_INDEX));
            calls.add(call);
            JSONObject answer = handlers.get(call.service).answer(call);
            JSONObject reply1 = new JSONObject();
            if (answer.has("ErrorCode")) {
                reply1.put("Status", answer.put("StatusCode", "1"));
            } else {
                String responseBody = answer.toString();
                reply1.put("Status", new JSONObject().put("StatusCode", "0").put("ErrorCode", "0"))
                        .put("ResponseHeader", new JSONObject()
                                .put("MessageKey", new JSONObject().put("RequestUUID", uuid))
                                .put("DeviceInfo", new JSONObject().put("DeviceID", deviceId))
                                .put("ResponseMessageInfo", new JSONObject().put("MessageDateTime", "2024-03-01T10:00:00"))
                                .put("AdditionalInfo", new JSONObject().put("SVersion", "1." + RESPONSE_KEY_INDEX)
                                        .put("SessionId", "session-1"))
                                .put("Security", new JSONObject().put("Token", new JSONObject()
                                        .put("MessageHashKey", AESEncryptionDecryption.generateSHA256HashValue(responseBody)))))
                        .put("ResponseBody", tamperBody ? responseBody + " " : responseBody);
            }
            reply = reply1.toString();
        } catch (Exception e) {
            reply = "{\"Status\":{\"StatusCode\":\"1\",\"ErrorCode\":\"TEST\",\"DisplayText\":"
                    + JSONObject.quote("middleware: " + e) + "}}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        System.clearProperty("belleria.backend");
        server.stop(0);
    }
}
