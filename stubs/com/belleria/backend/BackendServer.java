/*
 * Stands in for the app's own backend, which can't be had here: the lending API that
 * com.belleria.remote.di.RetrofitClient and the app's API clients call, card control's middleware
 * (com.melveren), the referral service (com.cyveria), the bank-statement service and the web pages
 * of the payment, e-sign and KYC providers. One HTTP server on this machine (the JDK's HttpServer)
 * answers them all, keeping what it receives in memory (Store) and computing each answer from it.
 * Start it with `BackendServer.main` (port as the first argument, 0 or none for a free port) and
 * point the app at it with the system property belleria.backend (see BackendUrl).
 */
package com.belleria.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    /** The app's own JSON date form (RetrofitClient and ApiClient use the same pattern). */
    static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    static final Gson GSON = new GsonBuilder().setDateFormat(DATE_FORMAT).serializeNulls().create();

    /** What a route hands back: a status and a JSON body, or a page. */
    static final class Reply {
        final int status;
        final byte[] body;
        final String contentType;
        String location;

        Reply(int status, String body, String contentType) {
            this(status, body.getBytes(StandardCharsets.UTF_8), contentType);
        }

        Reply(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }

    /** One request as the routes see it. */
    static final class Call {
        String method;
        String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        /** The file parts of a multipart request. */
        final List<Upload> files = new ArrayList<>();
        JsonElement body = JsonNull.INSTANCE;
        String rawBody = "";
        HttpExchange exchange;
        Store.Customer customer;

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String query(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        JsonObject json() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        String baseUrl() {
            String host = header("Host");
            return "http://" + (host != null ? host : "127.0.0.1");
        }
    }

    /** One file part of a multipart request. */
    static final class Upload {
        final String field;
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Upload(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean authorized;
        final Handler handler;

        Route(String method, String template, boolean authorized, Handler handler) {
            this.method = method;
            this.authorized = authorized;
            this.handler = handler;
            // {name} is one path segment, {name*} the rest of the path
            Matcher m = Pattern.compile("\\{(\\w+)(\\*?)}").matcher(template);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append(m.group(2).isEmpty() ? "([^/]+)" : "(.*)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last))).append("/?");
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    final Store store = new Store();
    private final SupportApi support = new SupportApi();
    private final CardBank cards = new CardBank();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        AuthApi.register(this);
        CustomerApi.register(this);
        ApplicationApi.register(this);
        CreditLineApi.register(this);
        ForeclosureApi.register(this);
        ProviderPages.register(this);
        ReferralApi.register(this);
        support.register(this);
        open("POST", "/Partner/Middleware/API", new CardMiddleware(cards)::serve);
    }

    /** Starts a server on the loopback address; port 0 takes a free one. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last OTP issued to a phone number (or customer id) for a purpose: what the SMS would carry. */
    public String lastOtp(String phone) {
        return store.lastOtp(phone);
    }

    /** The help desk agent's answer to a ticket (there is no agent desk here); false for no such ticket. */
    public boolean answerTicket(int ticketId, String text, boolean resolved) {
        synchronized (store) {
            return support.answer(ticketId, text, resolved);
        }
    }

    /** The lender issues the line of the customer with this phone (its onboarding checked by people here). */
    public void issueLine(String phone, double limit) {
        synchronized (store) {
            ApplicationApi.issueLine(store.customerByPhone(phone), limit);
        }
    }

    /** The card issuer behind card control's middleware. */
    public CardBank cards() {
        return cards;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = start(port);
        server.cards.issue("CUST1001", "Card Holder", "9800000000", "holder@mail.example", "1990-04-21",
                "4111111111111111", "08/29", 200000, 40000);
        System.out.println("Backend stand-in listening on " + server.url());
        System.out.println("Start the app with -D" + BackendUrl.PROPERTY + "=" + server.url());
        System.out.println("Card control: card 4111111111111111, expiry 08/29, date of birth 21-04-1990; "
                + "the phone binds by texting to " + CardBank.VMN);
    }

    // ---- routing -------------------------------------------------------------------------

    void on(String method, String template, Handler handler) {
        routes.add(new Route(method, template, true, handler));
    }

    void open(String method, String template, Handler handler) {
        routes.add(new Route(method, template, false, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Exception e) {
            e.printStackTrace();
            reply = error(500, "SERVER_ERROR", String.valueOf(e));
        }
        byte[] bytes = reply.body;
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        if (reply.location != null) {
            exchange.getResponseHeaders().set("Location", reply.location);
        }
        if (reply.status == 204 || bytes.length == 0) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            exchange.sendResponseHeaders(reply.status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
        Route found = null;
        Matcher matcher = null;
        boolean pathKnown = false;
        // a literal path wins over a template with parameters (/v1/customer/emi over /v1/customer/{id})
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (m.matches()) {
                pathKnown = true;
                if (route.method.equals(method) && (found == null || route.names.size() < found.names.size())) {
                    found = route;
                    matcher = m;
                }
            }
        }
        if (found == null) {
            return pathKnown ? error(405, "METHOD_NOT_ALLOWED", method + " " + path)
                    : error(404, "NOT_FOUND", path);
        }
        Call call = new Call();
        call.exchange = exchange;
        call.method = method;
        call.path = path;
        for (int i = 0; i < found.names.size(); i++) {
            call.params.put(found.names.get(i), decode(matcher.group(i + 1)));
        }
        parsePairs(exchange.getRequestURI().getRawQuery(), call.query);
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        call.rawBody = new String(bytes, StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            parseMultipart(bytes, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), call);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, List<String>> pairs = new LinkedHashMap<>();
            parsePairs(call.rawBody, pairs);
            pairs.forEach((k, v) -> call.form.put(k, v.get(0)));
        } else if (!call.rawBody.isBlank() && !type.startsWith("multipart/")) {
            try {
                call.body = JsonParser.parseString(call.rawBody);
            } catch (RuntimeException notJson) {
                call.body = JsonNull.INSTANCE;
            }
        }
        store.baseUrl = call.baseUrl();
        if (found.authorized) {
            call.customer = store.customerForBearer(exchange.getRequestHeaders().getFirst("Authorization"));
            if (call.customer == null) {
                return error(401, "UNAUTHORIZED", "A valid access token is required");
            }
        }
        synchronized (store) {
            return found.handler.handle(call);
        }
    }

    private static void parsePairs(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq)).trim();
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    /** Splits a multipart body into its text fields (call.form) and its files (call.files). */
    private static void parseMultipart(byte[] bytes, String boundary, Call call) {
        // ISO-8859-1 maps each byte to one char, so the parts' bytes come back unchanged
        String body = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                call.files.add(new Upload(name.group(1), file.group(1),
                        type.find() ? type.group(1) : "application/octet-stream", data));
            } else {
                call.form.put(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ---- replies and JSON helpers ----------------------------------------------------------

    static Reply ok(Object body) {
        JsonElement tree = body instanceof JsonElement ? (JsonElement) body : GSON.toJsonTree(body);
        return new Reply(200, GSON.toJson(tree), "application/json; charset=utf-8");
    }

    static Reply noContent() {
        return new Reply(204, "", "application/json; charset=utf-8");
    }

    static Reply redirect(String location) {
        Reply reply = new Reply(302, "", "text/html; charset=utf-8");
        reply.location = location;
        return reply;
    }

    static Reply page(String html) {
        return new Reply(200, html, "text/html; charset=utf-8");
    }

    /** The app's error body: {"error": {errorCode, type, message, code}}; 477 is its validation failure. */
    static Reply error(int status, String errorCode, String message) {
        JsonObject error = obj("errorCode", errorCode, "type", "displayMessage", "message", message, "code", status);
        return new Reply(status, GSON.toJson(obj("error", error)), "application/json; charset=utf-8");
    }

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], tree(keysAndValues[i + 1]));
        }
        return o;
    }

    static JsonElement tree(Object value) {
        return value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
    }

    static JsonArray array(Iterable<?> values) {
        JsonArray a = new JsonArray();
        for (Object v : values) {
            a.add(tree(v));
        }
        return a;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key, double fallback) {
        try {
            String s = str(o, key);
            return s == null || s.isBlank() ? fallback : Double.parseDouble(s.replace(",", ""));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static JsonObject child(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** Copies every non-null member of from onto into (nested objects merged), as a PUT/POST of a part does. */
    static JsonObject merge(JsonObject into, JsonObject from) {
        if (from == null) {
            return into;
        }
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            JsonElement value = e.getValue();
            if (value == null || value.isJsonNull()) {
                continue;
            }
            JsonObject existing = child(into, e.getKey());
            if (value.isJsonObject() && existing != null) {
                merge(existing, value.getAsJsonObject());
            } else {
                into.add(e.getKey(), value.deepCopy());
            }
        }
        return into;
    }

    static String now() {
        return new SimpleDateFormat(DATE_FORMAT).format(new Date());
    }

    static String date(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }
}
