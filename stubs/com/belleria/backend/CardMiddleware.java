/*
 * Stands in for card control's middleware (com.melveren presenters, POST .../Partner/Middleware/API
 * on its hosts). Each request comes in the envelope request.RequestBuilder writes: the body's
 * SHA-256 in MessageHashKey, and the fields encrypted (AES) with createPassword(RequestUUID +
 * DeviceID, index), the index after the dot of SVersion. Each answer goes out as WebController opens
 * it: a response key from the same base with an index of the server's choice, named in SVersion,
 * the body's hash, and fields sealed with AES or 3DES (IV px6pUAx1, 'CHANGEME' for the registration
 * and mPIN-creation replies). The answers are computed from the issuer's records (CardBank).
 */
package com.belleria.backend;

import com.belleria.backend.BackendServer.Call;
import com.belleria.backend.BackendServer.Reply;
import com.belleria.backend.CardBank.Card;
import com.belleria.backend.CardBank.Cardholder;
import com.belleria.backend.CardBank.Entry;
import com.belleria.backend.CardBank.Otp;
import com.belleria.backend.CardBank.Session;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static com.belleria.backend.BackendServer.obj;
import static com.belleria.backend.BackendServer.str;

final class CardMiddleware {

    static final String IV = "px6pUAx1";
    static final String REGISTRATION_IV = "CHANGEME";
    /** Oldest card-control client the middleware serves. */
    static final String MIN_APP_VERSION = "1.01.02";
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Services a phone may call before it signs in; every other one needs a live session. */
    private static final Set<String> OPEN = Set.of("APPUPDATEACTION", "RegistrationPartners", "RegisterByCIF",
            "DEVICEBINDCHECK", "CreateMPINPartner", "WESBAPPRISE", "ValidateMPINPartners");

    /** A refusal: the Status the app shows (ErrorCode, DisplayText). */
    static final class Refusal extends Exception {
        final String code;

        Refusal(String code, String text) {
            super(text);
            this.code = code;
        }
    }

    /** One request, opened: its service, body and keys, and the session it runs in. */
    static final class Msg {
        final String service;
        final JsonObject body;
        final String deviceId;
        final String requestKey;
        final String responseKey;
        String sessionId;
        Session session;

        Msg(String service, JsonObject body, String deviceId, String requestKey, String responseKey, String sessionId) {
            this.service = service;
            this.body = body;
            this.deviceId = deviceId;
            this.requestKey = requestKey;
            this.responseKey = responseKey;
            this.sessionId = sessionId;
        }

        JsonObject part(String name) {
            JsonObject part = BackendServer.child(body, name);
            return part != null ? part : new JsonObject();
        }

        /** A field as the app wrote it before encrypting it. */
        String open(JsonObject o, String field) {
            String value = str(o, field);
            return value == null || value.isEmpty() ? "" : aesDecrypt(value, requestKey);
        }

        String aes(Object value) {
            return aesEncrypt(String.valueOf(value), responseKey);
        }

        String des(Object value) {
            return desEncrypt(String.valueOf(value), responseKey, IV);
        }

        /** The object with each value sealed by aes. */
        JsonObject aesAll(Object... keysAndValues) {
            JsonObject sealed = new JsonObject();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                sealed.addProperty((String) keysAndValues[i], aes(keysAndValues[i + 1]));
            }
            return sealed;
        }

        Cardholder holder() {
            return session.holder;
        }

        /** A card of the signed-in cardholder, named by number (with or without the "000" prefix). */
        Card card(String number, CardBank bank) throws Refusal {
            Card card = bank.card(number);
            if (card == null || card.holder != session.holder) {
                throw new Refusal("CARD01", "This card is not linked to your profile");
            }
            return card;
        }
    }

    interface Service {
        JsonObject answer(Msg m) throws Refusal;
    }

    private final CardBank bank;
    private final Map<String, Service> services = new HashMap<>();

    CardMiddleware(CardBank bank) {
        this.bank = bank;
        onboarding();
        access();
        cards();
        controls();
        statements();
        creditLine();
    }

    // ---- the envelope -------------------------------------------------------------------------

    Reply serve(Call call) {
        JsonObject reply;
        String uuid = "";
        String deviceId = "";
        synchronized (bank) {
            bank.inFlight++;
        }
        try {
            JsonObject request = JsonParser.parseString(call.rawBody).getAsJsonObject();
            JsonObject header = request.getAsJsonObject("RequestHeader");
            String body = request.get("RequestBody").getAsString();
            JsonObject key = header.getAsJsonObject("MessageKey");
            uuid = str(key, "RequestUUID");
            deviceId = str(header.getAsJsonObject("DeviceInfo"), "DeviceID");
            JsonObject info = header.getAsJsonObject("AdditionalInfo");
            String version = str(info, "SVersion");
            int index = Integer.parseInt(version.substring(version.indexOf('.') + 1));
            int responseIndex = RANDOM.nextInt(16);
            Msg m = new Msg(str(key, "ServiceRequestId"), JsonParser.parseString(body).getAsJsonObject(), deviceId,
                    password(uuid + deviceId, index), password(uuid + deviceId, responseIndex), str(info, "SessionId"));
            bank.received.add(m.service);
            if (!sha256(body).equalsIgnoreCase(str(header.getAsJsonObject("Security").getAsJsonObject("Token"), "MessageHashKey"))) {
                throw new Refusal("MW0001", "The request was changed on the way. Please try again");
            }
            JsonObject answer = answer(m);
            String responseBody = answer.toString();
            reply = obj("Status", obj("StatusCode", "0", "ErrorCode", "0"),
                    "ResponseHeader", obj("MessageKey", obj("RequestUUID", uuid), "DeviceInfo", obj("DeviceID", deviceId),
                            "ResponseMessageInfo", obj("MessageDateTime", LocalDateTime.now().withNano(0).toString()),
                            "AdditionalInfo", obj("SVersion", "1." + responseIndex, "SessionId", m.sessionId),
                            "Security", obj("Token", obj("MessageHashKey", sha256(responseBody)))),
                    "ResponseBody", bank.garbleReplies ? responseBody + " " : responseBody);
        } catch (Refusal r) {
            reply = obj("Status", obj("StatusCode", "1", "ErrorCode", r.code, "DisplayText", r.getMessage()));
        } catch (RuntimeException e) {
            reply = obj("Status", obj("StatusCode", "1", "ErrorCode", "MW0002",
                    "DisplayText", "We could not read this request: " + e.getMessage()));
        } finally {
            synchronized (bank) {
                bank.inFlight--;
            }
        }
        return BackendServer.ok(reply);
    }

    private JsonObject answer(Msg m) throws Refusal {
        Service service = services.get(m.service);
        if (service == null) {
            throw new Refusal("MW0003", "Service " + m.service + " is not offered");
        }
        synchronized (bank) {
            if (bank.inFlight > bank.hostCapacity) {
                throw new Refusal("MW0004", "Backend Queue Capacity Exceeded");
            }
            if (!OPEN.contains(m.service)) {
                m.session = bank.session(m.sessionId);
                if (m.session == null || !m.session.deviceId.equals(m.deviceId)) {
                    throw new Refusal("MWACCERR", "Your session has expired. Please sign in again");
                }
            }
            return service.answer(m);
        }
    }

    // ---- onboarding: start-up, registration, device binding, mPIN ------------------------------

    private void onboarding() {
        services.put("APPUPDATEACTION", m -> {
            String version = str(m.part("AppUpdateActionRequest"), "AppVersion");
            String force = CustomerApi.compareVersions(version, MIN_APP_VERSION) < 0 ? "Y" : "N";
            return obj("AppUpdateActionResponse", obj("forceflag", m.des(force), "updateflag", m.des(force),
                    "skipflag", m.des("N"), "VMN_Number", CardBank.VMN));
        });
        services.put("RegistrationPartners", m -> {
            JsonObject body = m.part("RegistrationPartnersRequestBody");
            JsonObject expiry = BackendServer.child(body, "CardExpiry");
            Card card = bank.card(m.open(body, "CardNumber"));
            if (card == null || !sameDay(card.holder.dob, m.open(body, "DOB"))
                    || !card.expMonth.equals(m.open(expiry, "ExpMonth")) || !card.expYear.equals(m.open(expiry, "ExpYear"))) {
                throw new Refusal("REG0001", "The card details don't match our records. Check them and try again");
            }
            return registration("RegistrationPartnersResponseBody", card.holder, m, m.open(body, "DeviceId"),
                    str(body, "DeviceLimitCheckFlag"), str(body, "OtpTriggerFlag"));
        });
        services.put("RegisterByCIF", m -> {
            JsonObject body = m.part("RegisterByCIFRequestBody");
            Cardholder holder = bank.holder(m.open(body, "CustomerNumber"));
            if (holder == null) {
                throw new Refusal("REG0001", "We don't know this customer number. Check it and try again");
            }
            return registration("RegisterByCIFResponseBody", holder, m, m.open(body, "DeviceId"),
                    str(body, "DeviceLimitCheckFlag"), str(body, "OtpTriggerFlag"));
        });
        services.put("DEVICEBINDCHECK", m -> {
            JsonObject body = m.part("DeviceBindCheckRequestBody");
            String customerNo = m.open(body, "CustomerNum");
            Cardholder holder = bank.holder(customerNo);
            if (holder == null) {
                throw new Refusal("DBC0001", "Register your card before verifying this phone");
            }
            boolean arrived = bank.smsInbox.contains(m.open(body, "SMSBody"));
            if (arrived) {
                holder.boundDevice = m.deviceId;
            }
            return obj("DeviceBindCheckResponseBody", obj("CustomerNum", customerNo, "ValidationFlag", arrived ? "Y" : "N"));
        });
        services.put("CreateMPINPartner", m -> {
            JsonObject body = m.part("CreateMPINRequestBody");
            Cardholder holder = bank.holder(m.open(body, "CustNum"));
            if (holder == null || bank.checkOtp(m.open(body, "OTPRefNum"), m.open(body, "OTP"), holder) == null) {
                throw new Refusal("117", "The OTP is wrong or has expired");
            }
            String deviceId = m.open(body, "DeviceID");
            if (!deviceId.equals(holder.boundDevice)) {
                throw new Refusal("DBC0002", "Verify this phone by SMS before creating your mPIN");
            }
            boolean others = holder.tokens.values().stream().anyMatch(d -> !d.equals(deviceId));
            if (others && holder.tokens.size() >= CardBank.DEVICE_LIMIT) {
                if (!"Y".equals(str(body, "DisableLeastUsedDevice"))) {
                    throw new Refusal("REG0002", "Your card is already registered on another phone");
                }
                holder.tokens.clear();
            }
            holder.mpinHash = CardBank.hash(holder.customerNo + ":" + base64Text(m.open(body, "MPIN")));
            holder.mpinFailures = 0;
            String token = bank.registerDevice(holder, deviceId);
            return obj("CreateMPINRes", obj("Result", obj("Token", desEncrypt(token, m.responseKey, REGISTRATION_IV))));
        });
        services.put("WESBAPPRISE", m -> {
            JsonObject body = m.part("WESBAppriseRequest");
            Card card = bank.card(m.open(body, "CardNo"));
            if (card != null) {
                System.out.println("[backend] card " + mask(card.number) + ": " + str(body, "ChannelId"));
            }
            return obj("AppriseStatus", card != null ? "Y" : "N");
        });
    }

    /** The answer to a registration: the customer number, and an OTP reference when one was asked for. */
    private JsonObject registration(String name, Cardholder holder, Msg m, String deviceId, String limitCheck, String otpWanted)
            throws Refusal {
        boolean elsewhere = holder.tokens.values().stream().anyMatch(d -> !d.equals(deviceId));
        if ("Y".equals(limitCheck) && elsewhere && holder.tokens.size() >= CardBank.DEVICE_LIMIT) {
            throw new Refusal("REG0002", "Your card is already registered on another phone. Register on this one instead?");
        }
        String ref = "Y".equals(otpWanted) ? bank.sendOtp(holder, "REGISTRATION").ref : "";
        return obj(name, obj("CustomerNo", desEncrypt(holder.customerNo, m.responseKey, REGISTRATION_IV),
                "OtpReferenceNumber", ref.isEmpty() ? "" : desEncrypt(ref, m.responseKey, REGISTRATION_IV)));
    }

    // ---- signing in and out, the mPIN --------------------------------------------------------

    private void access() {
        services.put("ValidateMPINPartners", m -> {
            JsonObject body = m.part("ValidateMPINPartnersRequestBody");
            String token = m.open(body, "Token");
            Cardholder holder = bank.holderOfToken(token);
            String deviceId = m.open(body, "DeviceID");
            if (holder == null || !deviceId.equals(holder.tokens.get(token))) {
                throw new Refusal("LGIN0004", "This phone is not registered. Register your card to sign in");
            }
            if (holder.mpinFailures >= CardBank.MPIN_ATTEMPTS) {
                throw new Refusal("LGIN0003", "Your mPIN is blocked after too many attempts. Register again to set a new one");
            }
            if (!holder.mpinIs(base64Text(m.open(body, "MPIN")))) {
                holder.mpinFailures++;
                int left = CardBank.MPIN_ATTEMPTS - holder.mpinFailures;
                throw new Refusal(left > 0 ? "MPIN01" : "LGIN0003", left > 0 ? "Incorrect mPIN.\\nAttempts left: " + left
                        : "Your mPIN is blocked after too many attempts. Register again to set a new one");
            }
            Session other = bank.liveSessionOf(holder);
            if (other != null && !other.deviceId.equals(deviceId) && !"Y".equals(str(body, "ForceToLogin"))) {
                throw new Refusal("MWEXTSES", "You are signed in on another phone. Sign in here instead?");
            }
            holder.mpinFailures = 0;
            Session session = bank.openSession(holder, deviceId);
            m.sessionId = session.id;
            String lastLogin = holder.lastLogin;
            holder.lastLogin = LocalDateTime.now().withNano(0).toString();
            return obj("ValidateMPINPartnersResponseBody", obj("STATUS", "S", "Token", m.des(session.id),
                    "CIF", m.des(holder.customerNo), "LastLoginTime", lastLogin));
        });
        services.put("ChangeMPIN", m -> {
            JsonObject body = m.part("ChangeMPINRequestBody");
            Cardholder holder = m.holder();
            if (bank.holderOfToken(m.open(body, "Token")) != holder) {
                throw new Refusal("LGIN0004", "This phone is not registered. Register your card again");
            }
            if (!holder.mpinIs(base64Text(m.open(body, "OldMPIN")))) {
                throw new Refusal("MPIN01", "Incorrect mPIN");
            }
            holder.mpinHash = CardBank.hash(holder.customerNo + ":" + base64Text(m.open(body, "NewMPIN")));
            return obj("ChangeMPINResponseBody", obj("Result", obj("Status", "S")));
        });
        services.put("REFRESHSESSION", m -> obj("GetPayMethodOptRequestBody", obj("EnabledOptCode", "")));
        services.put("LOGOUT", m -> {
            bank.sessions.remove(m.session.id);
            return obj("GetPayMethodOptRequestBody", obj("EnabledOptCode", ""));
        });
    }

    // ---- the cards and their figures ---------------------------------------------------------

    private void cards() {
        services.put("GETUCICALLCARDS", m -> {
            Cardholder holder = m.holder();
            if (!holder.customerNo.equals(m.open(m.part("UCICAllCardsRequest"), "customerID"))) {
                throw new Refusal("MWIMINVUSR", "These cards belong to another customer. Please sign in again");
            }
            JsonArray cards = new JsonArray();
            for (Card card : holder.cards) {
                JsonObject entry = m.aesAll("CardNumber", card.number, "customerID", holder.customerNo,
                        "cardHolderName", holder.name, "totalCreditLimit", amount(card.creditLimit));
                entry.addProperty("isPrimary", card == holder.cards.get(0));
                entry.addProperty("cardExpiry", card.expMonth + "/" + card.expYear);
                entry.addProperty("AccountNo", card.accountNo);
                entry.addProperty("Portfolio", card.portfolio);
                entry.addProperty("CardLogo", card.logo);
                cards.add(entry);
            }
            return obj("UCICAllCardsResponseDetail", obj("numCards", String.valueOf(cards.size()),
                    "UCICcardsArray", obj("cardArray", cards)));
        });
        services.put("GETCUSTOMERDETAIL", m -> {
            Card card = m.card(m.open(m.part("getCustomerDetailRequestBody"), "CardNumber"), bank);
            Cardholder h = card.holder;
            return obj("getCustomerDetailResponseBody", obj("Result", obj(
                    "CustomerDemographics", m.aesAll("CustomerName", h.name, "CustomerNumber", h.customerNo,
                            "CustomerMobileNumber", h.mobile, "CustomerEmailID", h.email, "DateofBirth", h.dob.toString()),
                    "CustomerCardList", obj("CardNumber", m.aes(card.number)))));
        });
        services.put("GETCCINFODM", m -> {
            Card card = m.card(m.open(m.part("RequestgetCCInfoDMBody"), "cardNumber"), bank);
            Entry payment = card.lastPayment();
            JsonObject info = m.aesAll("cardNumber", card.number, "cardHolderName", card.holder.name,
                    "totalCreditLimit", amount(card.creditLimit), "totalCashLimit", amount(card.cashLimit),
                    "maxCreditLimit", amount(card.creditLimit), "maxCashLimit", amount(card.cashLimit),
                    "availableCreditLimit", amount(card.available()), "availableCashLimit", amount(Math.min(card.cashLimit, card.available())),
                    "totalBalance", amount(card.outstanding()), "totalAmountDue", amount(card.amountDue()),
                    "minimumAmout", amount(card.minimumDue()), "paymentDueDate", card.statementDate.plusDays(20).toString(),
                    "unbilledOutstandingAmount", amount(card.outstanding() - card.balance(card.statementDate)),
                    "lastPaymentAmount", payment == null ? "0" : amount(payment.amount),
                    "lastPaymentDate", payment == null ? "" : payment.date.toString(),
                    "accountNumber", card.accountNo, "mobileNo", card.holder.mobile, "currencyCode", "INR");
            info.addProperty("logoDescription", card.logo);
            info.addProperty("statementDate", card.statementDate.toString());
            info.addProperty("cardStatus", blocked(card) ? "BLOCKED" : "ACTIVE");
            return obj("ResponsegetCCInfoDMBody", info);
        });
        services.put("fetchCardSpecifics_FetchCVV", m -> {
            Card card = m.card(m.open(m.part("rblCC_fetchCardSpecifics_RequestBody"), "CardNumber"), bank);
            return obj("rblCC_fetchCardSpecifics_ResponseBody", obj("CVV", m.des(card.cvv),
                    "CardExpiry", obj("ExpiryMonth", card.expMonth, "ExpiryYear", card.expYear)));
        });
        services.put("GETBALANCE", m -> {
            Card card = m.card(m.open(m.part("getBalanceInqRequestBody"), "CardNo"), bank);
            Entry payment = card.lastPayment();
            JsonObject balance = m.aesAll("availableCreditLimit", amount(card.available()),
                    "availableCashLimit", amount(Math.min(card.cashLimit, card.available())),
                    "currentBalance", amount(card.outstanding()), "minimumAmountDue", amount(card.minimumDue()),
                    "unbilledOutstandingAmount", amount(card.outstanding() - card.balance(card.statementDate)),
                    "lastPaymentAmount", payment == null ? "0" : amount(payment.amount),
                    "lastPaymentDate", payment == null ? "" : payment.date.toString(),
                    "dateOfBirth", card.holder.dob.toString());
            balance.addProperty("CRLIM", amount(card.creditLimit));
            balance.addProperty("CASH_CRLIM", amount(card.cashLimit));
            balance.addProperty("PMT_TOT_AMT_DUE", amount(card.amountDue()));
            balance.addProperty("DATE_PMT_DUE", card.statementDate.plusDays(20).toString());
            balance.addProperty("cardStatus", blocked(card) ? "BLOCKED" : "ACTIVE");
            return obj("getBalanceInqResponseBody", balance);
        });
    }

    // ---- controls, limits, OTPs, the card PIN ------------------------------------------------

    private void controls() {
        services.put("EMBOSSERRESTSPENDENQUIRY", m -> {
            Card card = m.card(m.open(m.part("EmbosserRestSpendEnquiryRequestBody"), "Card_No"), bank);
            Map<String, String> r = card.restrictions;
            JsonObject body = m.aesAll("CARD", card.number, "POST_TO_ACCT", card.accountNo, "CUSTOMER_NBR", card.holder.customerNo);
            body.addProperty("LOGO", card.logo);
            body.addProperty("STATUS", blocked(card) ? "BLOCKED" : "ACTIVE");
            body.add("CARD-CNTL-FIELDS", m.aesAll("ECOMM_RESTRICTION", r.get("ECOMM"), "POS_RESTRICTION", r.get("POS"),
                    "CNTLS_RESTRICTION", r.get("CNTLS"), "ATM_RESTRICTION", r.get("ATM"), "MOTO_RESTRICTION", r.get("MOTO"),
                    "OVRS_RESTRICTION", r.get("OVRS")));
            JsonObject limits = new JsonObject();
            card.spendLimits.forEach((name, value) -> limits.addProperty(name, m.aes(amount(value))));
            body.add("SPEND-LIMIT-FIELDS", limits);
            body.add("FREQ-FIELDS", m.aesAll("AUTH_ATM_OTC_RTL_FRQ", card.frequency));
            return obj("EmbosserRestSpendEnquiryResponseBody", body);
        });
        services.put("EMBOSSERRESTSPENDUPDATE_NODEJS", m -> {
            JsonObject body = m.part("EmbosserRestSpendUpdateRequestBody");
            Card card = m.card(m.open(body, "CardNo"), bank);
            Map<String, Double> limits = new java.util.LinkedHashMap<>();
            String[][] names = {{"AUTH_TOTAL_TXN_AMT", "TOTAL_TXN_AMT"}, {"ECOMM_AMT", "ECOMM_AMT"}, {"AUTH_RTL_AMT", "RTL_PURCH_AMT"},
                    {"CTLS_AMT", "CTLS_AMT"}, {"AUTH_ATM_CASH_AMT", "ATM_CASH_AMT"}, {"MOTO_AMT", "MOTO_AMT"},
                    {"INT_ECOM_AMT", "INT_ECOMM_AMT"}, {"INT_RTL_PURCH_AMT", "INT_RTL_PURCH_AMT"}, {"INT_CTLS_AMT", "INT_CTLS_AMT"},
                    {"INT_ATM_CASH_AMT", "INT_ATM_CASH_AMT"}, {"INT_MOTO_AMT", "INT_MOTO_AMT"}};
            for (String[] name : names) {
                double value = number(m.open(body, name[0]));
                double max = name[1].contains("ATM_CASH") ? card.cashLimit : card.creditLimit;
                if (value < 0 || value > max) {
                    throw new Refusal("LIM0001", "Please enter amounts within your card's limits");
                }
                limits.put(name[1], value);
            }
            if ("Y".equals(m.open(body, "OtpFlag"))) {
                Otp otp = bank.sendOtp(card.holder, "CARD_CONTROLS");
                otp.pending = card;
                return obj("EmbosserRestSpendUpdateResponseBody", obj("otpKey", m.des(otp.ref), "requestReferenceNo", m.des(otp.ref),
                        "status", "S", "StatusCode", "0", "StatusMessage", "OTP sent to your registered mobile number"));
            }
            Otp otp = bank.checkOtp(m.open(body, "OtpKey"), m.open(body, "OtpValue"), card.holder);
            if (otp == null || otp.pending != card) {
                throw new Refusal("OTP0001", "OTP Validation Failure");
            }
            String[][] flags = {{"ECOMM_RESTRICT_FLAG", "ECOMM"}, {"POS_RESTRICT_FLAG", "POS"}, {"CTLS_RESTRICT_FLAG", "CNTLS"},
                    {"ATM_RESTRICT_FLAG", "ATM"}, {"MOTO_RESTRICT_FLAG", "MOTO"}};
            for (String[] flag : flags) {
                String value = m.open(body, flag[0]);
                if (value.matches("[0-3]")) {
                    card.restrictions.put(flag[1], value);
                }
            }
            card.spendLimits.putAll(limits);
            String frequency = m.open(body, "AUTH_ATM_OTC_RTL_FREQ");
            card.frequency = frequency.isEmpty() ? card.frequency : frequency;
            return obj("EmbosserRestSpendUpdateResponseBody", obj("otpKey", "", "requestReferenceNo", m.des(otp.ref),
                    "status", "S", "StatusCode", "0", "StatusMessage", "Limits updated"));
        });
        services.put("GENOTP", m -> {
            Otp otp = bank.sendOtp(m.holder(), "CARD_CONTROLS");
            return obj("OTPGenerationResponseBody", obj("status", "S", "otpKey", otp.ref));
        });
        services.put("VALOTP", m -> {
            JsonObject body = m.part("OTPValidationRequestBody");
            Otp otp = bank.checkOtp(m.open(body, "requestId"), m.open(body, "otp"), m.holder());
            if (otp == null) {
                throw new Refusal("OTP0001", "OTP Validation Failure");
            }
            return obj("OTPValidationResponseBody", obj("status", "S"));
        });
        services.put("SETCARDLIMIT", m -> {
            JsonObject body = m.part("setCardLimitRequestBody");
            Card card = m.card(m.open(body, "CardNo"), bank);
            double credit = number(m.open(body, "CreditLimit"));
            double cash = number(m.open(body, "CashLimit"));
            if (credit < 0 || credit > card.creditLimit || cash < 0 || cash > card.cashLimit) {
                throw new Refusal("LIM0001", "Please enter amounts within your card's limits");
            }
            card.spendLimits.put("TOTAL_TXN_AMT", credit);
            card.spendLimits.put("ATM_CASH_AMT", cash);
            String[][] switches = {{"INTERNATIONAL_ONOFF_FLAG", "INTERNATIONAL"}, {"POS_ONOFF_FLAG", "POS"},
                    {"ONLINE_ONOFF_FLAG", "ONLINE"}, {"ATM_ONOFF_FLAG", "ATM"}};
            for (String[] flag : switches) {
                String value = str(body, flag[0]);
                if ("Y".equals(value) || "N".equals(value)) {
                    card.switches.put(flag[1], value);
                }
            }
            return obj("setCardLimitResponseBody", obj("StatusCode", "0", "StatusMessage",
                    blocked(card) ? "Your card is switched off" : "Your card settings are updated", "requestReferenceNo", "SCL" + System.nanoTime()));
        });
        services.put("CCPINCHANGE_VALIDATION", m -> {
            JsonObject validation = BackendServer.child(m.part("CCPinChngGenRequestBody"), "Validation");
            if (validation != null) {
                JsonObject expiry = BackendServer.child(validation, "CardExpiry");
                Card card = m.card(m.open(validation, "CardNumber"), bank);
                if (!sameDay(card.holder.dob, m.open(validation, "DOB")) || !card.expMonth.equals(m.open(expiry, "ExpMonth"))
                        || !card.expYear.equals(m.open(expiry, "ExpYear"))) {
                    throw new Refusal("PIN0001", "The date of birth or expiry doesn't match this card. Give it a retry.");
                }
                Otp otp = bank.sendOtp(card.holder, "CARD_PIN");
                otp.pending = card;
                return obj("CCPinChngGenResponseBody", obj("Validation", obj("OTPREFNO", m.des(otp.ref), "STATUS", "S",
                        "PHONE", m.des(mask(card.holder.mobile)))));
            }
            throw new Refusal("PIN0003", "Nothing to validate");
        });
        services.put("CCPINCHANGE_GENERATION", m -> {
            JsonObject generation = BackendServer.child(m.part("CCPinChngGenRequestBody"), "Generation");
            Card card = m.card(m.open(generation, "CardNumber"), bank);
            Otp otp = bank.checkOtp(m.open(generation, "OTPREFNO"), str(generation, "OTP"), card.holder);
            if (otp == null || otp.pending != card) {
                throw new Refusal("PIN0002", "OTP Validation Failure");
            }
            String pin = m.open(generation, "PIN");
            if (!pin.matches("\\d{4}")) {
                throw new Refusal("PIN0004", "The PIN must be 4 digits");
            }
            card.pin = CardBank.hash(card.number + ":" + pin);
            return obj("CCPinChngGenResponseBody", obj("Generation", obj("CODE", "0", "STATUS", "S", "DESC", "Your card PIN is changed")));
        });
    }

    // ---- statements, transactions and payments ----------------------------------------------

    private void statements() {
        services.put("MINISTATEMENT", m -> {
            JsonObject body = m.part("MiniStatementRequestBody");
            String account = m.open(body, "Account");
            Card card = m.holder().cards.stream().filter(c -> c.accountNo.equals(account)).findFirst().orElse(null);
            if (card == null) {
                throw new Refusal("STM0001", "This account is not linked to your profile");
            }
            LocalDate end = card.statementDate;
            LocalDate start = end.minusMonths(1);
            double debits = 0;
            double credits = 0;
            int debitCount = 0;
            int creditCount = 0;
            for (Entry e : card.entries) {
                if (e.date.isAfter(start) && !e.date.isAfter(end)) {
                    if (e.debit) {
                        debits += e.amount;
                        debitCount++;
                    } else {
                        credits += e.amount;
                        creditCount++;
                    }
                }
            }
            JsonObject result = m.aesAll("ACCOUNT_NUMBER", card.accountNo, "CURRENT_BALANCE", amount(card.outstanding()),
                    "TOTAL_BEGINNING_BALANCE", amount(card.balance(start)), "TOTAL_DEBIT_AMOUNT", amount(debits),
                    "TOTAL_CR_AMOUNT", amount(credits), "TOTAL_DUE_AMOUNT", amount(Math.max(0, card.balance(end))),
                    "MINIMUM_PAYMENT_DUE", amount(card.minimumDue()), "PAST_DUE_AMOUNT", "0");
            result.addProperty("STATEMENT_DATE", end.toString());
            result.addProperty("PAYMENT_DATE", end.plusDays(20).toString());
            result.addProperty("TOTAL_NUMBER_OF_DEBITS", String.valueOf(debitCount));
            result.addProperty("TOTAL_NUMBER_OF_CRS", String.valueOf(creditCount));
            JsonArray results = new JsonArray();
            results.add(result);
            return obj("MiniStatementResponseBody", obj("Result", results, "TotalRecords", "1"));
        });
        services.put("GETTRANSACTIONS", m -> {
            JsonObject body = m.part("gettransactionsRequestBody");
            Card card = m.card(m.open(body, "cardNo"), bank);
            LocalDate from = LocalDate.parse(str(body, "fromDate"), DAY);
            LocalDate to = LocalDate.parse(str(body, "toDate"), DAY);
            List<Entry> found = new ArrayList<>();
            for (Entry e : card.entries) {
                if (!e.date.isBefore(from) && !e.date.isAfter(to)) {
                    found.add(e);
                }
            }
            found.sort(Comparator.comparing((Entry e) -> e.date).reversed());
            JsonObject page = BackendServer.child(body, "pageIndex");
            String start = str(page, "startSeqNbr");
            int first = start == null || start.isEmpty() ? 0 : Integer.parseInt(start);
            int size = (int) BackendServer.num(body, "numTransactions", 20);
            JsonArray list = new JsonArray();
            for (Entry e : found.subList(Math.min(first, found.size()), Math.min(first + size, found.size()))) {
                JsonObject t = m.aesAll("amount", amount(e.amount), "transactionType", e.debit ? "D" : "C",
                        "currencyCode", "INR", "REF_NBR", e.ref, "CARD_NBR", card.number, "ACCT", card.accountNo);
                t.addProperty("recordDate", e.date.format(DAY));
                t.addProperty("postingDate", e.date.format(DAY));
                t.addProperty("narrative", e.narrative);
                t.addProperty("hasEMIOption", "N");
                list.add(t);
            }
            boolean more = first + size < found.size();
            Entry next = more ? found.get(first + size) : null;
            return obj("gettransactionsResponseBody", obj("numTransactions", String.valueOf(list.size()), "MORE_IND", more ? "Y" : "N",
                    "seqNbrNext", more ? String.valueOf(first + size) : "", "seqDateNext", more ? next.date.format(DAY) : "",
                    "typeNext", more ? (next.date.isAfter(card.statementDate) ? "U" : "B") : "",
                    "transactionsArray", obj("transaction", list)));
        });
        services.put("VIEWPAYMENTHISTORY", m -> {
            JsonObject body = m.part("viewPaymentHistoryRequestBody");
            Card card = m.card(m.open(body, "CardNumber"), bank);
            LocalDate from = LocalDate.parse(str(body, "FromDate"));
            LocalDate to = LocalDate.parse(str(body, "ToDate"));
            JsonArray results = new JsonArray();
            for (Entry e : card.entries) {
                if (!e.debit && !e.date.isBefore(from) && !e.date.isAfter(to)) {
                    results.add(obj("BillingAmount", m.des(amount(e.amount)), "SourceTxnAmount", m.des(amount(e.amount)),
                            "TransactionCode", m.des(e.ref), "TransactionType", m.des("C"), "CurrencyCode", m.des("INR"),
                            "TransactionDate", e.date.toString(), "PostingDate", e.date.toString(), "PaymentMode", e.mode,
                            "PaymentStatus", "SUCCESS", "TransactionNarration", e.narrative));
                }
            }
            return obj("viewPaymentHistoryResponseBody", obj("Result", results));
        });
    }

    // ---- drawing on the card's credit line to a bank account ---------------------------------

    /** A transfer asked for: the amount, until its OTP approves it; then the posting it made. */
    private static final class Transfer {
        final String id = "CL" + Long.toString(Math.abs(RANDOM.nextLong()), 36).toUpperCase();
        final Card card;
        final double amount;
        Entry posted;
        String account = "";
        String ifsc = "";
        String beneficiary = "";

        Transfer(Card card, double amount) {
            this.card = card;
            this.amount = amount;
        }
    }

    private void creditLine() {
        Map<String, Transfer> transfers = new HashMap<>();
        services.put("CC_POD_userVal", m -> {
            JsonObject body = m.part("rblCC_PartnerOnusDebit_RequestBody");
            Cardholder holder = m.holder();
            Card card = null;
            switch (String.valueOf(str(body, "AuthFlag"))) {
                case "1":
                    card = holder.customerNo.equals(m.open(body, "CustomerNumber")) ? holder.cards.get(0) : null;
                    break;
                case "2":
                    String last4 = m.open(body, "CardEndDigits");
                    card = holder.mobile.equals(m.open(body, "MobileNumber"))
                            ? holder.cards.stream().filter(c -> c.number.endsWith(last4)).findFirst().orElse(null) : null;
                    break;
                case "3":
                    card = bank.card(m.open(body, "Cardnumber"));
                    break;
                default:
                    break;
            }
            if (card == null || card.holder != holder) {
                throw new Refusal("CL0001", "Invalid Session / No Record Found..!");
            }
            double amount = number(str(body, "Amount"));
            if (amount <= 0 || amount > card.available()) {
                throw new Refusal("CL0002", "The amount is more than your available limit");
            }
            Transfer transfer = new Transfer(card, amount);
            transfers.put(transfer.id, transfer);
            Otp otp = bank.sendOtp(holder, "CREDIT_LINE");
            otp.pending = transfer;
            return obj("rblCC_PartnerOnusDebit_ResponseBody", obj("OtpRefNum", m.des(otp.ref), "ReferenceID", m.des(transfer.id)));
        });
        services.put("CC_POD_Debit", m -> {
            JsonObject body = m.part("rblCC_PartnerOnusDebit_RequestBody");
            Transfer transfer = transfers.get(str(body, "ReferenceID"));
            Otp otp = transfer == null ? null : bank.checkOtp(m.open(body, "OtpRefNum"), m.open(body, "OTP"), m.holder());
            if (otp == null || otp.pending != transfer) {
                throw new Refusal("CL0003", "OTP Validation Failure");
            }
            transfer.account = m.open(body, "BeneAcctNum");
            transfer.ifsc = m.open(body, "BeneIFSCCode");
            transfer.beneficiary = String.valueOf(str(body, "beneficiaryname"));
            transfer.posted = new Entry(LocalDate.now(), transfer.amount, true,
                    "Transfer to bank a/c " + mask(transfer.account), "CREDIT_LINE");
            transfer.card.entries.add(transfer.posted);
            return obj("rblCC_PartnerOnusDebit_ResponseBody", obj("TranRefNo", transfer.posted.ref,
                    "TranNum", transfer.id, "BranchOriginator", "MYC"));
        });
        services.put("CC_POD_TranStatus", m -> {
            Transfer transfer = transfers.get(m.open(m.part("rblCC_PartnerOnusDebit_RequestBody"), "RefId"));
            if (transfer == null || transfer.card.holder != m.holder()) {
                throw new Refusal("CL0001", "Invalid Session / No Record Found..!");
            }
            boolean done = transfer.posted != null;
            return obj("rblCC_PartnerOnusDebit_ResponseBody", obj("transactionrequeryres", obj("channelpartnerrefno", transfer.id,
                    "transactondt", done ? transfer.posted.date.toString() : "", "transactionid", done ? transfer.posted.ref : "",
                    "amount", amount(transfer.amount), "paymentstatus", done ? "SUCCESS" : "PENDING",
                    "remittername", transfer.card.holder.name, "remittermblno", transfer.card.holder.mobile,
                    "beneficiaryname", transfer.beneficiary, "ifsccode", transfer.ifsc, "accountnumber", mask(transfer.account),
                    "status", done ? "S" : "P", "bankRefNo", done ? transfer.posted.ref : "")));
        });
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The card is switched off when every switch is off. */
    private static boolean blocked(Card card) {
        return !card.switches.containsValue("Y");
    }

    /** Whether a date the app sent (dd-MM-yyyy, dd-MM-yy or yyyy-MM-dd) is the given day. */
    static boolean sameDay(LocalDate day, String text) {
        return text.equals(day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")))
                || text.equals(day.format(DateTimeFormatter.ofPattern("dd-MM-yy"))) || text.equals(day.toString());
    }

    static String amount(double value) {
        return BigDecimal.valueOf(Store.round(value)).stripTrailingZeros().toPlainString();
    }

    static double number(String text) {
        try {
            return text == null || text.isBlank() ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String mask(String number) {
        return number == null || number.length() < 4 ? "" : "XXXX" + number.substring(number.length() - 4);
    }

    /** The mPIN the app sends Base64-encoded. */
    static String base64Text(String encoded) {
        try {
            return new String(Base64.getDecoder().decode(encoded.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    // ---- the protocol's key derivation and ciphers (as the card SDK's crypto helpers do) -------

    /** Four 8-character slices of Base64(baseData) from index on, in the order 4 reversed, 2, 3 reversed, 1. */
    static String password(String baseData, int index) {
        String base64 = Base64.getEncoder().encodeToString(baseData.getBytes(StandardCharsets.UTF_8));
        int len = base64.length();
        String[] slices = new String[4];
        for (int i = 0; i < 4; i++) {
            slices[i] = index + 8 < len ? base64.substring(index, index + 8)
                    : base64.substring(index, len) + base64.substring(0, index + 8 - len);
            index += 8;
            if (index >= len) {
                index -= len;
            }
        }
        return new StringBuilder(slices[3]).reverse() + slices[1] + new StringBuilder(slices[2]).reverse() + slices[0];
    }

    private static SecretKeySpec aesKey(String password) {
        StringBuilder key = new StringBuilder(password);
        while (key.length() < 32) {
            key.append(password);
        }
        return new SecretKeySpec(key.substring(0, 32).getBytes(StandardCharsets.UTF_8), "AES");
    }

    static String aesEncrypt(String plain, String password) {
        try {
            Cipher cipher = Cipher.getInstance("AES/OFB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, aesKey(password), new IvParameterSpec(new byte[16]));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text, or "" when the value is no cipher text of this key (as the app's helper gives). */
    static String aesDecrypt(String sealed, String password) {
        try {
            Cipher cipher = Cipher.getInstance("AES/OFB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, aesKey(password), new IvParameterSpec(new byte[16]));
            return new String(cipher.doFinal(Base64.getDecoder().decode(sealed.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    static String desEncrypt(String plain, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.substring(0, 24).getBytes(StandardCharsets.UTF_8), "DESede"),
                    new IvParameterSpec(iv.substring(0, 8).getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
