/*
 * Stands in for the backend's sign-in side: OTPs sent to a mobile number and checked, the OAuth
 * token endpoint (password grant with the OTP as password, social sign-in, refresh), revoke and
 * logout, phone and e-mail linking, consent, and the customer's passcode.
 */
package com.belleria.backend;

import com.belleria.backend.BackendServer.Call;
import com.belleria.backend.BackendServer.Reply;
import com.belleria.backend.Store.Customer;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import static com.belleria.backend.BackendServer.error;
import static com.belleria.backend.BackendServer.obj;
import static com.belleria.backend.BackendServer.ok;
import static com.belleria.backend.BackendServer.str;

final class AuthApi {

    /** Length of the sign-up OTP the app's code entry expects (PhoneOtp.OTP_LENGTH_SIGNUP). */
    static final int SIGNUP_OTP_LENGTH = 4;
    /** Length of the OTP of an in-session purpose such as a fund transfer (ImpsOtpVerificationFragment). */
    static final int TXN_OTP_LENGTH = 6;
    static final int PASSCODE_ATTEMPTS = 5;

    private AuthApi() {
    }

    static void register(BackendServer s) {
        Store store = s.store;

        // OTP for sign-up: phone in the body (PhoneLinking, PhoneOtp) or in the query (legacy client)
        s.open("POST", "/v1/otp/send", call -> {
            JsonObject body = call.json();
            String phone = firstNonNull(str(body, "phone"), call.query("phone"));
            String purpose = firstNonNull(str(body, "purpose"), call.query("purpose"));
            if (!validPhone(phone)) {
                return error(477, "INVALID_PHONE", "Enter a valid 10 digit mobile number");
            }
            store.issueOtp(phone, purpose, SIGNUP_OTP_LENGTH);
            return ok(otpAnswer(body, phone, purpose, firstNonNull(str(body, "app"), call.query("app"))));
        });
        // OTP to link another number to the signed-in customer
        s.on("POST", "/v1/customer/otp/send", call -> {
            JsonObject body = call.json();
            String phone = str(body, "phone");
            if (!validPhone(phone)) {
                return error(477, "INVALID_PHONE", "Enter a valid 10 digit mobile number");
            }
            store.issueOtp(phone, str(body, "purpose"), SIGNUP_OTP_LENGTH);
            return ok(otpAnswer(body, phone, str(body, "purpose"), str(body, "app")));
        });
        // OTP to the customer's own number for an in-session purpose (fund transfer, ...)
        s.on("GET", "/v1/customer/{customerId}/otp/send", call -> {
            Customer c = call.customer;
            if (!c.id.equals(call.params.get("customerId"))) {
                return error(403, "FORBIDDEN", "Not this customer");
            }
            store.issueOtp(c.id, call.query("purpose"), TXN_OTP_LENGTH);
            return ok(otpAnswer(new JsonObject(), c.phone, call.query("purpose"), null));
        });
        s.on("POST", "/v1/customer/otp/verify", call -> {
            JsonObject body = call.json();
            String phone = str(body, "phone");
            if (!store.checkOtp(phone, str(body, "otp"))) {
                return otpFailure(store, phone);
            }
            Customer c = call.customer;
            c.phone = phone;
            CustomerApi.details(c).addProperty("phone", phone);
            CustomerApi.details(c).addProperty("phoneVerified", true);
            JsonObject answer = otpAnswer(body, phone, str(body, "purpose"), str(body, "app"));
            answer.addProperty("otpVerified", true);
            answer.addProperty("status", "VERIFIED");
            answer.addProperty("customerId", c.id);
            return ok(answer);
        });

        s.open("POST", "/oauth/token", call -> token(store, call));
        s.open("POST", "/v1/oauth/token/revoke", call -> {
            Customer c = store.customerForBearer(call.header("Authorization"));
            if (c != null) {
                store.closeSessions(c);
            }
            return ok(new JsonObject());
        });
        s.on("POST", "/logout", call -> {
            store.closeSessions(call.customer);
            return ok(obj("status", "SUCCESS"));
        });

        // verifies the OTP sent to a number and tells what the number stands for
        s.open("POST", "/customer/update_mobile", call -> {
            JsonObject body = call.json();
            String phone = str(body, "phone");
            if (!store.checkOtp(phone, str(body, "otp"), false)) {
                return otpFailure(store, phone);
            }
            Customer signedIn = store.customerForBearer(call.header("Authorization"));
            Customer owner = store.customerByPhone(phone);
            boolean available = owner == null || owner == signedIn;
            if (signedIn != null && available) {
                signedIn.phone = phone;
                CustomerApi.details(signedIn).addProperty("phone", phone);
                CustomerApi.details(signedIn).addProperty("phoneVerified", true);
                owner = signedIn;
            }
            return ok(obj("customerExists", owner != null, "phoneAvailable", available, "phoneVerified", true,
                    "emailAvailable", owner != null && owner.email != null, "emailVerified", owner != null && owner.email != null));
        });
        s.on("POST", "/customer/update_email", call -> {
            JsonObject body = call.json();
            String email = str(body, "username");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return error(477, "INVALID_EMAIL", "Enter a valid e-mail address");
            }
            Customer owner = store.customerByEmail(email);
            if (owner != null && owner != call.customer) {
                return error(477, "EMAIL_IN_USE", "This e-mail is linked to another account");
            }
            call.customer.email = email;
            CustomerApi.details(call.customer).addProperty("emailId", email);
            return ok(obj("username", email, "authType", str(body, "authType")));
        });
        s.on("POST", "/customer/consent", call -> {
            JsonObject body = call.json();
            JsonObject details = CustomerApi.details(call.customer);
            for (String key : new String[]{"tcAccepted", "tcAcceptedAt", "privacyPolicyAccepted", "privacyPolicyAcceptedAt", "whatsAppOptIn"}) {
                if (body.has(key) && !body.get(key).isJsonNull()) {
                    details.add(key, body.get(key));
                }
            }
            call.customer.consentGiven = body.has("tcAccepted") && body.get("tcAccepted").getAsBoolean();
            return ok(body);
        });

        // legacy sign-up and login: Customer in, customer data out
        s.open("POST", "/v1/customer/signup", call -> legacyLogin(store, call, true));
        s.open("POST", "/v1/customer/login", call -> legacyLogin(store, call, false));
        s.on("GET", "/v1/customer", call -> {
            Customer c = store.customerByEmail(call.query("email"));
            return c == null ? error(404, "CUSTOMER_NOT_FOUND", "No customer with this e-mail")
                    : ok(CustomerApi.details(c));
        });

        // passcode
        s.on("GET", "/v1/customer/{customerId}/passcode", call -> ok(passcodeAnswer(call.customer, null)));
        Handler save = call -> {
            // the PIN, or its SHA-256 (hex) salted with the customer id as the app's Passcode sends it
            String passcode = str(call.json(), "passcode");
            if (passcode == null || !passcode.matches("\\d{4,6}|[0-9a-f]{64}")) {
                return error(477, "INVALID_PASSCODE", "The passcode must be 4 to 6 digits");
            }
            call.customer.passcode = hash(call.customer, passcode);
            call.customer.passcodeFailures = 0;
            return ok(passcodeAnswer(call.customer, "Passcode saved"));
        };
        s.on("POST", "/v1/customer/{customerId}/passcode", save::handle);
        s.on("PUT", "/v1/customer/{customerId}/passcode", save::handle);
        s.on("POST", "/v1/customer/passcode", save::handle);
        s.on("POST", "/v1/customer/passcode/verify", call -> {
            Customer c = call.customer;
            if (c.passcode == null) {
                return error(477, "PASSCODE_NOT_SET", "Set a passcode first");
            }
            if (c.passcodeFailures >= PASSCODE_ATTEMPTS) {
                return error(477, "PASSCODE_LOCKED", "Too many wrong attempts. Reset your passcode with an OTP");
            }
            if (!c.passcode.equals(hash(c, str(call.json(), "passcode")))) {
                c.passcodeFailures++;
                return error(477, "INVALID_PASSCODE",
                        "Wrong passcode, " + (PASSCODE_ATTEMPTS - c.passcodeFailures) + " attempts left");
            }
            c.passcodeFailures = 0;
            return ok(passcodeAnswer(c, null));
        });
        s.on("DELETE", "/v1/customer/passcode", call -> {
            call.customer.passcode = null;
            call.customer.passcodeFailures = 0;
            return ok(passcodeAnswer(call.customer, "Passcode removed"));
        });
    }

    private interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private static Reply token(Store store, Call call) {
        String basic = call.header("Authorization");
        if (basic == null || !basic.startsWith("Basic ") || clientId(basic).isEmpty()) {
            return oauthError(401, "invalid_client", "Client authentication failed");
        }
        String grant = call.form.get("grant_type");
        String authType = firstNonNull(call.form.get("auth_type"), "OTP");
        if ("refresh_token".equals(grant)) {
            Customer c = store.customerForRefreshToken(call.form.get("refresh_token"));
            if (c == null) {
                return oauthError(401, "invalid_token", "The refresh token is not valid");
            }
            return ok(store.openSession(c, authType, c.phone != null ? c.phone : c.email));
        }
        if (!"password".equals(grant)) {
            return oauthError(400, "unsupported_grant_type", "Grant type " + grant + " is not supported");
        }
        String username = call.form.get("username");
        String password = call.form.get("password");
        Customer c;
        if ("OTP".equals(authType)) {
            if (!store.checkOtp(username, password)) {
                return oauthError(400, "invalid_grant", store.otpLocked(username)
                        ? "Too many wrong OTPs. Request a new OTP" : "The OTP is wrong or has expired");
            }
            c = store.customerByPhone(username);
            if (c == null) {
                c = store.newCustomer();
                c.phone = username;
            }
            JsonObject details = CustomerApi.details(c);
            details.addProperty("phone", username);
            details.addProperty("phoneVerified", true);
            details.addProperty("mobileVerificationSource", "OTP");
        } else {
            // social sign-in: the provider's token stands for the checked identity of the e-mail
            if (username == null || password == null || password.isBlank()) {
                return oauthError(400, "invalid_grant", "Sign-in with " + authType + " failed");
            }
            c = store.customerByEmail(username);
            if (c == null) {
                c = store.newCustomer();
                c.email = username;
                CustomerApi.details(c).addProperty("emailId", username);
            }
        }
        return ok(store.openSession(c, authType, username));
    }

    private static Reply legacyLogin(Store store, Call call, boolean signUp) {
        JsonObject body = call.json();
        String phone = str(body, "phone");
        if (!store.checkOtp(phone, str(body, "otp"), false)) {
            return otpFailure(store, phone);
        }
        Customer c = store.customerByPhone(phone);
        if (c == null) {
            if (!signUp) {
                return error(477, "CUSTOMER_NOT_FOUND", "No account with this number. Sign up first");
            }
            c = store.newCustomer();
            c.phone = phone;
        }
        JsonObject details = CustomerApi.details(c);
        BackendServer.merge(details, body);
        details.remove("otp");
        details.addProperty("phoneVerified", true);
        return ok(CustomerApi.bigCookie(store, c));
    }

    private static JsonObject otpAnswer(JsonObject body, String phone, String purpose, String app) {
        JsonObject answer = obj("phone", phone, "purpose", purpose, "status", "SENT",
                "requestId", Long.toHexString(System.nanoTime()), "provider", "SMS");
        if (app != null) {
            answer.addProperty("app", app);
        }
        if (body.has("smsRetriever")) {
            answer.add("smsRetriever", body.get("smsRetriever"));
        }
        return answer;
    }

    private static Reply otpFailure(Store store, String phone) {
        return store.otpLocked(phone)
                ? error(477, "OTP_ATTEMPTS_EXCEEDED", "Too many wrong OTPs. Request a new OTP")
                : error(477, "INVALID_OTP", "The OTP is wrong or has expired");
    }

    private static Reply oauthError(int status, String code, String description) {
        return new Reply(status, BackendServer.GSON.toJson(obj("error", code, "error_description", description)),
                "application/json; charset=utf-8");
    }

    private static JsonObject passcodeAnswer(Customer c, String message) {
        return obj("passcode", null, "updateRequired", c.passcode == null, "updateMessage", message);
    }

    private static String clientId(String basic) {
        try {
            String decoded = new String(Base64.getDecoder().decode(basic.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = decoded.indexOf(':');
            return colon < 0 ? "" : decoded.substring(0, colon);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private static String hash(Customer c, String passcode) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest((c.id + ":" + passcode).getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(digest);
    }

    static boolean validPhone(String phone) {
        return phone != null && phone.matches("[6-9]\\d{9}");
    }

    static String firstNonNull(String a, String b) {
        return a != null ? a : b;
    }
}
