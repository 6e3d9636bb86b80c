/*
 * Stands in for the backend's database: customers (profile parts in the shape of the app's
 * customer data, application state, documents, credit line), sessions (OAuth tokens) and the OTPs
 * it has sent. Kept in memory for as long as the stand-in runs.
 */
package com.belleria.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Store {

    static final long TOKEN_SECONDS = 3600;
    static final long OTP_MILLIS = 10 * 60 * 1000;
    static final int OTP_ATTEMPTS = 5;

    private static final SecureRandom RANDOM = new SecureRandom();

    /** One customer and everything the backend keeps for them. */
    static final class Customer {
        final String id = UUID.randomUUID().toString();
        final String applicationId;
        final long createdAt = System.currentTimeMillis();
        String phone;
        String email;
        /** Profile parts under the names the customer-data answer uses (customerDetails, homeDetails, ...). */
        final JsonObject profile = new JsonObject();
        String statusName;
        String statusCode;
        /** The PAN this customer gave that another customer had given before (verification fails). */
        String panHeldByAnother;
        final List<String> qualBlocks = new ArrayList<>();
        String creditLineStatus = "UNKNOWN";
        String tuSubmitStatus = "UNKNOWN";
        String perfiosSubmitStatus = "UNKNOWN";
        String eSignStatus = "UNKNOWN";
        final Map<String, String> userInterest = new LinkedHashMap<>();
        /** The last loan-decision answer (LoanResponseDetails shape), null before the application is submitted. */
        JsonObject loanResponse;
        String passcode;
        int passcodeFailures;
        String pathInfo;
        boolean consentGiven;
        String inviteCode;
        final JsonArray documents = new JsonArray();
        /** The documents' files by file name. */
        final Map<String, BackendServer.Upload> files = new LinkedHashMap<>();
        final JsonArray appointments = new JsonArray();
        final Map<String, JsonObject> devices = new LinkedHashMap<>();
        JsonObject beneficiary;
        String pennyDropStatus;
        boolean nachDone;
        CreditLine creditLine;

        Customer(String applicationId) {
            this.applicationId = applicationId;
        }

        JsonObject part(String name) {
            JsonObject part = BackendServer.child(profile, name);
            if (part == null) {
                part = new JsonObject();
                profile.add(name, part);
            }
            return part;
        }

        void setStatus(String name, String code) {
            statusName = name;
            statusCode = code;
        }

        boolean statusAtLeast(String code) {
            return statusCode != null && !statusCode.startsWith("90000") && statusCode.compareTo(code) >= 0;
        }
    }

    /** The credit line: its limit, what was drawn, the EMI plans and the payments made. */
    static final class CreditLine {
        final String lineId;
        double limit;
        double interestRatePerMonth = 1.5;
        final List<JsonObject> transactions = new ArrayList<>();
        final List<JsonObject> emis = new ArrayList<>();
        final List<JsonObject> payments = new ArrayList<>();
        final Map<String, JsonObject> pendingWithdrawals = new HashMap<>();
        final Map<String, JsonObject> pendingPayments = new HashMap<>();
        /** The loans closed early, one request per foreclosure payment. */
        final List<JsonObject> foreclosures = new ArrayList<>();

        CreditLine(String lineId, double limit) {
            this.lineId = lineId;
            this.limit = limit;
        }

        /** Principal still owed: what was drawn less the principal that payments cleared. */
        double outstanding() {
            double owed = 0;
            for (JsonObject emi : emis) {
                owed += BackendServer.num(emi, "principalDue", 0);
            }
            return round(owed);
        }

        double available() {
            return round(Math.max(0, limit - outstanding()));
        }
    }

    private static final class Session {
        final String customerId;
        final long expiresAt;

        Session(String customerId, long expiresAt) {
            this.customerId = customerId;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Otp {
        final String code;
        final String purpose;
        final long expiresAt;
        int attempts;

        Otp(String code, String purpose) {
            this.code = code;
            this.purpose = purpose;
            this.expiresAt = System.currentTimeMillis() + OTP_MILLIS;
        }
    }

    private final Map<String, Customer> customers = new LinkedHashMap<>();
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private int applicationSequence;

    /** Where the app reaches the stand-in (from the latest request), for the addresses answers carry. */
    volatile String baseUrl = "http://127.0.0.1";

    synchronized List<Customer> customers() {
        return new ArrayList<>(customers.values());
    }

    synchronized Customer customerById(String id) {
        return customers.get(id);
    }

    synchronized Customer customerByPhone(String phone) {
        for (Customer c : customers.values()) {
            if (phone != null && phone.equals(c.phone)) {
                return c;
            }
        }
        return null;
    }

    synchronized Customer customerByEmail(String email) {
        for (Customer c : customers.values()) {
            if (email != null && email.equalsIgnoreCase(c.email)) {
                return c;
            }
        }
        return null;
    }

    synchronized Customer newCustomer() {
        applicationSequence++;
        String applicationId = BackendServer.date(System.currentTimeMillis(), "yyMMddHHmmss")
                + String.format("M%09d", applicationSequence);
        Customer c = new Customer(applicationId);
        c.setStatus("QUAL_CREATED", "10000.10000");
        customers.put(c.id, c);
        return c;
    }

    // ---- OTPs -----------------------------------------------------------------------------

    /** Issues a fresh OTP of the given length to a phone number (or customer id) for a purpose. */
    synchronized String issueOtp(String to, String purpose, int length) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(RANDOM.nextInt(10));
        }
        otps.put(to, new Otp(code.toString(), purpose));
        System.out.println("[backend] OTP for " + to + (purpose != null ? " (" + purpose + ")" : "") + ": " + code);
        return code.toString();
    }

    synchronized String lastOtp(String to) {
        Otp otp = otps.get(to);
        return otp == null ? null : otp.code;
    }

    /** Checks an OTP; a right one is used up, a wrong one counts against the attempts left. */
    synchronized boolean checkOtp(String to, String code) {
        return checkOtp(to, code, true);
    }

    /**
     * Checks an OTP without using it up when consume is false: a number verified first (phone
     * linking) is then signed in with the same OTP.
     */
    synchronized boolean checkOtp(String to, String code, boolean consume) {
        Otp otp = otps.get(to);
        if (otp == null || code == null || System.currentTimeMillis() > otp.expiresAt || otp.attempts >= OTP_ATTEMPTS) {
            return false;
        }
        if (!otp.code.equals(code.trim())) {
            otp.attempts++;
            return false;
        }
        if (consume) {
            otps.remove(to);
        }
        return true;
    }

    synchronized boolean otpLocked(String to) {
        Otp otp = otps.get(to);
        return otp != null && otp.attempts >= OTP_ATTEMPTS;
    }

    // ---- sessions -------------------------------------------------------------------------

    synchronized JsonObject openSession(Customer c, String authType, String username) {
        String access = token();
        String refresh = token();
        accessTokens.put(access, new Session(c.id, System.currentTimeMillis() + TOKEN_SECONDS * 1000));
        refreshTokens.put(refresh, c.id);
        return BackendServer.obj("access_token", access, "refresh_token", refresh, "token_type", "bearer",
                "expires_in", TOKEN_SECONDS, "scope", "read write", "auth_type", authType, "username", username);
    }

    synchronized Customer customerForRefreshToken(String refresh) {
        String id = refresh == null ? null : refreshTokens.remove(refresh);
        return id == null ? null : customers.get(id);
    }

    synchronized Customer customerForBearer(String authorization) {
        if (authorization == null || !authorization.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        Session s = accessTokens.get(authorization.substring(7).trim());
        if (s == null || System.currentTimeMillis() > s.expiresAt) {
            return null;
        }
        return customers.get(s.customerId);
    }

    /** Ends the session the bearer token belongs to, with every token of that customer. */
    synchronized void closeSessions(Customer c) {
        accessTokens.values().removeIf(s -> s.customerId.equals(c.id));
        refreshTokens.values().removeIf(id -> id.equals(c.id));
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "") + Long.toHexString(RANDOM.nextLong());
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
