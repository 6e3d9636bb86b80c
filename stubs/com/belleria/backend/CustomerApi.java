/*
 * Stands in for the backend's customer side: start-up configuration (server support, client
 * configs and their files), the customer data answer built from what the customer submitted,
 * profile submits, device, push-token, location, SMS and install data, path info, invite codes
 * and pin-code look-ups.
 */
package com.belleria.backend;

import com.belleria.backend.BackendServer.Call;
import com.belleria.backend.BackendServer.Reply;
import com.belleria.backend.Store.Customer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.belleria.backend.BackendServer.array;
import static com.belleria.backend.BackendServer.child;
import static com.belleria.backend.BackendServer.error;
import static com.belleria.backend.BackendServer.merge;
import static com.belleria.backend.BackendServer.obj;
import static com.belleria.backend.BackendServer.ok;
import static com.belleria.backend.BackendServer.str;

final class CustomerApi {

    /** Oldest client version the stand-in serves; older ones are asked to upgrade. */
    static final String MIN_CLIENT_VERSION = "4.0.0";
    static final String UPGRADE_URL = "https://play.google.com/store/apps/details?id=com.zalridex.belleria.app";

    /** Profile part names of a submit (the app's MTProfile) and the names the customer data answer gives them. */
    static final Map<String, String> PART_NAMES = new LinkedHashMap<>();

    static {
        PART_NAMES.put("customerModel", "customerDetails");
        PART_NAMES.put("aadhaarModel", "aadhaarDetails");
        PART_NAMES.put("panCardModel", "panDetails");
        PART_NAMES.put("homeModel", "homeDetails");
        PART_NAMES.put("businessCardModel", "businessDetails");
        PART_NAMES.put("loanRequestModel", "loanRequestDetails");
        PART_NAMES.put("monthlyIncomeDetails", "monthlyIncomeDetails");
        PART_NAMES.put("annualIncomeDetails", "annualIncomeDetails");
        PART_NAMES.put("incomeInfo", "incomeInfo");
        PART_NAMES.put("financeHistoryModel", "financeHistoryModel");
        PART_NAMES.put("creditProfileModel", "creditProfileModel");
        PART_NAMES.put("customerProfileModel", "customerProfileModel");
        PART_NAMES.put("applicationModel", "applicationModel");
        PART_NAMES.put("customerData", "customerData");
    }

    /** Configuration documents the backend hands out, by config type. */
    private static final Map<String, JsonObject> CONFIGS = new LinkedHashMap<>();

    static {
        JsonObject app = obj("name", "app-config", "version", "1", "versionCode", 1, "flutterQualEnabled", false,
                "referralEnabled", true, "messageSyncCount", 0, "geoLocationSyncCount", 0,
                "referConfig", referConfig(),
                "genderMap", obj("MALE", "Male", "FEMALE", "Female", "OTHER", "Other"),
                "maritalStatusMap", obj("SINGLE", "Single", "MARRIED", "Married"),
                "residenceTypesMap", obj("OWNED", "Owned", "RENTED", "Rented", "COMPANY_PROVIDED", "Company provided",
                        "PARENTS", "Living with parents"),
                "jobTypesMap", obj("SALARIED", "Salaried", "SELF_EMPLOYED", "Self-employed"),
                "employmentTypesMap", obj("PERMANENT", "Permanent", "CONTRACT", "Contract"),
                "companyTypesMap", obj("PRIVATE_LIMITED", "Private limited", "PUBLIC_LIMITED", "Public limited",
                        "GOVERNMENT", "Government", "PARTNERSHIP", "Partnership", "PROPRIETORSHIP", "Proprietorship"),
                "loanReasons", array(List.of("Travel", "Medical", "Education", "Home improvement", "Shopping", "Other")),
                "enabledProducts", array(List.of("CREDIT_LINE")),
                "moratoriumConfig", moratoriumConfig());
        // the sign-in options the e-mail linking and sign-in screens offer
        app.add("loginConfiguration", obj("loginTypes", array(List.of("google", "facebook", "phone"))));
        JsonObject bundledApp = bundled("app_configuration_v1.json");
        app.add("documentConfiguration", bundledApp.get("documentConfiguration"));
        app.add("enachConfig", bundledApp.get("enachConfig"));
        app.add("beneficiaryBankNames", bundledApp.get("beneficiaryBankNames"));
        app.add("foreclosureConfig", foreclosureConfig());
        CONFIGS.put("app-config", app);
        CONFIGS.put("partner-config", obj("name", "partner-config", "version", "1", "versionCode", 1,
                "partnerBanks", bundled("partner_bank_configuration_v1.json").get("partnerBanks"), "niReasonsMap", new JsonObject()));
        CONFIGS.put("action-center-config", bundled("action_center_config_v1.json"));
        CONFIGS.put("graph-config", obj("name", "graph-config", "version", "1", "versionCode", 1));
        CONFIGS.put("faq-config", faqConfig());
    }

    /** What the EMI moratorium offers, in the terms the consent endpoint (CreditLineApi) applies. */
    private static JsonObject moratoriumConfig() {
        String months = CreditLineApi.MORATORIUM_MONTHS + " months";
        return obj("title", "EMI moratorium", "message", "You may defer the EMIs due in the next " + months + ".",
                "warning", "Interest keeps accruing at " + CreditLineApi.RATE_PER_YEAR + "% a year on what is deferred.",
                "infoItems", array(List.of(obj("title", "What moves", "message", "Every unpaid EMI moves " + months + " later"),
                        obj("title", "What stays", "message", "Your EMI amount and number of EMIs stay the same"))),
                "notes", array(List.of("You can choose only once", "Paid EMIs are not refunded")),
                "optInAction", obj("title", "Defer my EMIs", "notes", array(List.of("Unpaid EMIs move " + months + " later"))),
                "optOutAction", obj("title", "Keep paying", "notes", array(List.of("Your EMIs stay on their dates"))),
                "additionalInfo", obj("message", "Read the moratorium terms", "url", "https://app.lending.example/moratorium"));
    }

    /**
     * Closing loans early: the reasons offered (the last one is the customer's own words) and the
     * lines of the summary, in the terms ForeclosureApi computes them.
     */
    private static JsonObject foreclosureConfig() {
        return obj("foreclosureReasonsList", array(List.of("I am applying for a home loan",
                        "I am getting a better interest rate elsewhere", "I have enough money to clear the loans", "I have another reason")),
                "loanSummaryItemList", array(List.of(
                        obj("itemIdentifier", "PRINCIPAL_OUTSTANDING", "itemTitle", "Principal outstanding", "style", "REGULAR"),
                        obj("itemIdentifier", "INTEREST", "itemTitle", "Interest till today", "style", "INFO_DIALOG",
                                "infoDialogTitle", "Interest", "infoDialogContent", "Interest at " + CreditLineApi.RATE_PER_YEAR
                                        + "% a year on the principal since your last EMI"),
                        obj("itemIdentifier", "FORECLOSURE_CHARGES", "itemTitle", "Foreclosure charges", "style", "REGULAR"),
                        obj("itemIdentifier", "GST", "itemTitle", "GST on charges", "style", "REGULAR"),
                        obj("itemIdentifier", "ADVANCE_EMI_PAYMENT", "itemTitle", "Paid in advance", "style", "REGULAR", "signVisible", true),
                        obj("itemIdentifier", "AMOUNT_OUTSTANDING", "itemTitle", "Amount to pay", "style", "HIGHLIGHTED"))));
    }

    /**
     * The FAQ the backend hands out is the one the app ships (its bundled copy, read from the
     * project the stand-in runs in); without it the FAQ is switched off.
     */
    private static JsonObject faqConfig() {
        Path bundled = Path.of("src/main/res/raw/app_faq_config.json");
        JsonObject faq = obj("faqEnabled", false);
        try {
            if (Files.exists(bundled)) {
                faq = JsonParser.parseString(Files.readString(bundled)).getAsJsonObject();
            }
        } catch (IOException e) {
            System.out.println("[backend] FAQ not readable: " + e);
        }
        faq.addProperty("version", "1");
        return faq;
    }

    /** What the app's referral cards say at each stage of the customer's application. */
    private static JsonObject referConfig() {
        String reward = "Earn \u20b9" + (int) ReferralApi.REWARD + " for every friend who signs up with your code.";
        return obj("referralState", array(List.of(
                obj("state", "credit_management", "title", "Refer a friend", "description", reward),
                obj("state", "aip_success", "title", "Refer a friend", "description", reward),
                obj("state", "aip_rejected", "title", "Your friends may qualify", "description", reward),
                obj("state", "qual_blocked", "title", "Your friends may qualify", "description", reward))));
    }

    /**
     * A configuration part the app ships as its default (res/raw, read from the project the stand-in
     * runs in): the partner banks, the documents and the e-NACH keys the backend hands out are those.
     */
    private static JsonObject bundled(String file) {
        try {
            return JsonParser.parseString(Files.readString(Path.of("src/main/res/raw", file))).getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            System.out.println("[backend] " + file + " not readable: " + e);
            return new JsonObject();
        }
    }

    /** Pin codes the look-up knows: first three digits (the sorting district) to city and state. */
    private static final Map<String, String[]> PIN_AREAS = new LinkedHashMap<>();

    static {
        PIN_AREAS.put("110", new String[]{"New Delhi", "Delhi"});
        PIN_AREAS.put("400", new String[]{"Mumbai", "Maharashtra"});
        PIN_AREAS.put("401", new String[]{"Thane", "Maharashtra"});
        PIN_AREAS.put("411", new String[]{"Pune", "Maharashtra"});
        PIN_AREAS.put("500", new String[]{"Hyderabad", "Telangana"});
        PIN_AREAS.put("560", new String[]{"Bangalore", "Karnataka"});
        PIN_AREAS.put("600", new String[]{"Chennai", "Tamil Nadu"});
        PIN_AREAS.put("700", new String[]{"Kolkata", "West Bengal"});
        PIN_AREAS.put("380", new String[]{"Ahmedabad", "Gujarat"});
        PIN_AREAS.put("302", new String[]{"Jaipur", "Rajasthan"});
    }

    private CustomerApi() {
    }

    static void register(BackendServer s) {
        s.open("GET", "/v1/serverSupportStatus/{version}", call -> {
            boolean supported = compareVersions(call.params.get("version"), MIN_CLIENT_VERSION) >= 0;
            return ok(obj("serverSupportStatus", supported, "updateUrl", supported ? null : UPGRADE_URL,
                    "configVersion", CONFIGS.get("app-config").get("version").getAsString()));
        });
        s.open("GET", "/v1/client-config/public/{configType}", call -> configReference(call, call.params.get("configType")));
        s.on("GET", "/v1/client-config/fetch", call -> configReference(call, call.query("configType")));
        s.on("GET", "/v1/app/config/{clientId}/{customerId}", call -> configReference(call, "app-config"));
        s.on("GET", "/v1/app/config/partnerBank/{clientId}/{customerId}", call -> configReference(call, "partner-config"));
        s.on("GET", "/v1/actioncenter/{clientId}/{customerId}", call -> configReference(call, "action-center-config"));
        s.on("GET", "/v1/appflow/{clientId}/{customerId}", call -> configReference(call, "graph-config"));
        s.open("GET", "/config/{file}", call -> {
            JsonObject config = CONFIGS.get(call.params.get("file").replaceAll("\\.\\w+$", ""));
            return config == null ? error(404, "CONFIG_NOT_FOUND", call.params.get("file")) : ok(config);
        });
        s.open("GET", "/template/smsTemplate.json", call -> ok(obj("version", "1", "templates", new JsonArray(),
                "smsTemplateConfig", new JsonObject(), "senderRegEx", "^[A-Z]{2}-[A-Z0-9]{6}$")));
        s.open("GET", "/v1/appinstall", call -> ok(obj("source", "ORGANIC", "type", "DIRECT",
                "products", array(List.of("CREDIT_LINE")), "partners", new JsonArray(), "salaryCategories", new JsonArray())));
        s.open("GET", "/lookup/pincode/{pinCode}", call -> {
            String pin = call.params.get("pinCode");
            String[] area = servedPinCode(pin) ? PIN_AREAS.get(pin.substring(0, 3)) : null;
            return area == null ? error(477, "INVALID_PINCODE", "We don't serve this pin code yet")
                    : ok(obj("success", true, "pincode", pin, "city", area[0], "state", area[1]));
        });

        s.on("GET", "/v1/customer/customerData", call -> ok(bigCookie(s.store, call.customer)));
        s.on("GET", "/v1/customer/{customerId}", call -> ok(obj("imageUrl", str(details(call.customer), "imageUrl"))));
        s.on("POST", "/v1/customer/buildprofile", CustomerApi::submitProfile);
        s.on("GET", "/customer/address_suggestion", call -> ok(addressSuggestions(call.customer)));
        s.on("GET", "/v1/customer/address_suggestion", call -> ok(addressSuggestions(call.customer)));

        s.on("POST", "/v1/customer/device", call -> {
            JsonObject device = call.json();
            call.customer.devices.put(String.valueOf(str(device, "deviceId")), device);
            return ok(device);
        });
        s.on("POST", "/v1/customer/notifications/registration", call -> {
            JsonObject registration = call.json();
            registration.addProperty("customerId", call.customer.id);
            call.customer.profile.add("pushRegistration", registration);
            return ok(registration);
        });
        s.on("POST", "/v1/customer/{customerId}/notifications/gcm/registration/{gcmToken}", call -> {
            JsonObject registration = obj("customerId", call.customer.id, "regToken", call.params.get("gcmToken"));
            call.customer.profile.add("pushRegistration", registration);
            return ok(registration);
        });
        s.on("POST", "/v1/customer/location", call -> {
            JsonArray locations = call.body.isJsonArray() ? call.body.getAsJsonArray() : new JsonArray();
            call.customer.profile.add("lastLocation", locations.size() > 0 ? locations.get(locations.size() - 1) : null);
            return ok(obj("received", locations.size()));
        });
        s.on("POST", "/v1/customer/sms/list", call -> ok(obj("received", call.body.isJsonArray() ? call.body.getAsJsonArray().size() : 0)));
        s.on("POST", "/v1/customer/storage", call -> ok(obj("received", true)));
        s.on("POST", "/v1/customer-client-data/{client}", call -> {
            call.customer.profile.addProperty("clientData", call.json().toString());
            return ok(call.json());
        });
        s.on("POST", "/v1/customer/{customerId}/raiseMilestone", CustomerApi::raiseMilestone);
        s.on("POST", "/v1/customer/raiseMilestone", CustomerApi::raiseMilestone);
        // the app's event sink (com.belleria.evently), under whatever base path its configuration names
        s.open("POST", "/{base*}evently/sinks", call -> call.body.isJsonArray()
                ? ok(obj("accepted", call.body.getAsJsonArray().size()))
                : error(400, "BAD_EVENTS", "A list of events is expected"));
        s.on("POST", "/v1/customer/pathInfo", call -> {
            call.customer.pathInfo = str(call.json(), "pathInfo");
            return ok(obj("pathInfo", call.customer.pathInfo, "status", "SAVED"));
        });
        s.on("GET", "/v1/customer/pathInfo", call -> ok(obj("pathInfo", call.customer.pathInfo,
                "status", call.customer.pathInfo == null ? "NOT_SET" : "SAVED")));

        s.on("POST", "/v1/customer/inviteCode/validation", call -> {
            String code = str(call.json(), "inviteCode");
            Customer inviter = code == null ? null : s.store.customerById(ownerOfInviteCode(s.store, code));
            if (inviter == null || inviter == call.customer) {
                return error(477, "INVALID_INVITE_CODE", "This invite code is not valid");
            }
            return ok(obj("inviteCode", code, "remarks", "Invited by " + firstName(inviter)));
        });
        s.on("POST", "/v1/customer/{customerId}/saveInviteCode", call -> {
            String code = str(call.json(), "inviteCode");
            if (code == null || ownerOfInviteCode(s.store, code) == null) {
                return error(477, "INVALID_INVITE_CODE", "This invite code is not valid");
            }
            call.customer.inviteCode = code;
            details(call.customer).addProperty("inviteCode", code);
            return ok(obj("inviteCode", code, "remarks", "SAVED"));
        });
    }

    // ---- customer data ---------------------------------------------------------------------

    static JsonObject details(Customer c) {
        JsonObject details = c.part("customerDetails");
        details.addProperty("customerId", c.id);
        return details;
    }

    /** The customer data answer (BigCookie) built from everything kept for the customer. */
    static JsonObject bigCookie(Store store, Customer c) {
        ApplicationApi.decide(c);
        JsonObject cookie = c.profile.deepCopy();
        details(c);
        cookie.add("customerDetails", details(c).deepCopy());
        cookie.addProperty("customerId", c.id);
        cookie.addProperty("applicationId", c.applicationId);
        cookie.addProperty("applicationCreatedOn", BackendServer.date(c.createdAt, BackendServer.DATE_FORMAT));
        cookie.add("applicationState", ApplicationApi.state(c));
        cookie.add("loanResponseDetails", c.loanResponse);
        cookie.add("beneficiaryInfoModel", c.beneficiary);
        cookie.add("passCodeModel", obj("updateRequired", c.passcode == null));
        cookie.add("uploadedDocuments", c.documents.deepCopy());
        cookie.add("residenceProofDocuments", ApplicationApi.documentsFor(c, "RESIDENCE_PROOF"));
        cookie.add("esignInfo", ApplicationApi.esignInfo(c, store.baseUrl));
        cookie.add("creditLineInfo", CreditLineApi.creditLineInfo(c));
        cookie.add("actionables", actionables(c, store.baseUrl));
        for (String list : new String[]{"bankDetails", "actionables", "features", "customerReferences", "appPermissions",
                "withdrawalRestrictions"}) {
            if (!cookie.has(list)) {
                cookie.add(list, new JsonArray());
            }
        }
        boolean rejected = c.statusCode.startsWith("90000");
        cookie.addProperty("canReApply", rejected);
        cookie.addProperty("daysToReApply", rejected ? 90 : 0);
        cookie.addProperty("qualFlow", 2);
        cookie.addProperty("customerExists", true);
        cookie.addProperty("phoneAvailable", c.phone != null);
        cookie.addProperty("phoneVerified", c.phone != null);
        cookie.addProperty("emailAvailable", c.email != null);
        cookie.addProperty("emailVerified", c.email != null);
        cookie.addProperty("mobileChangeRequired", false);
        cookie.addProperty("selfieAvailable", !ApplicationApi.documentsFor(c, "SELFIE").isEmpty());
        return cookie;
    }

    /**
     * The customer's next steps (the action center's actionables) as the application stands: once
     * approved, its details; once the customer took the line, the documents still missing (KYC
     * upload or their pickup, the selfie), the e-sign, the bank account and then its NACH; once the
     * line is issued, its servicing.
     */
    static JsonArray actionables(Customer c, String baseUrl) {
        JsonArray steps = new JsonArray();
        if (c.statusAtLeast(ApplicationApi.CM_LINE_ISSUED)) {
            for (String type : new String[]{"bank_transfer", "emi_transactions", "payments", "customer_support"}) {
                steps.add(step(c, type, null));
            }
            return steps;
        }
        if (!c.statusAtLeast(ApplicationApi.AIP_SUCCESS)) {
            return steps;
        }
        steps.add(step(c, "application_status", obj("description", String.format(java.util.Locale.ENGLISH, "A credit line of \u20b9%,.0f from %s",
                BackendServer.num(c.loanResponse, "loanAmount", 0), str(child(child(CONFIGS.get("partner-config"), "partnerBanks"),
                        ApplicationApi.PARTNER), "bankNameAbbreviated")))));
        if (!c.statusAtLeast(ApplicationApi.AIP_INTERESTED)) {
            return steps;
        }
        boolean documentsMissing = false;
        for (String purpose : ApplicationApi.REQUIRED_DOCUMENTS) {
            documentsMissing |= ApplicationApi.documentsFor(c, purpose).isEmpty();
        }
        if (documentsMissing) {
            steps.add(step(c, "kyc_upload_pending", ProviderPages.kycOptions(c, baseUrl)));
            if (c.appointments.size() == 0) {
                steps.add(step(c, "doc_pickup_pending", null));
            }
        }
        if (ApplicationApi.documentsFor(c, "SELFIE").isEmpty()) {
            steps.add(step(c, "selfie_upload_pending", null));
        }
        JsonObject esign = ApplicationApi.esignInfo(c, baseUrl);
        if (esign != null && !"SUCCESS".equals(c.eSignStatus)) {
            steps.add(step(c, "esign_pending", obj("baseUrl", str(esign, "baseUrl"), "url", str(esign, "url"))));
        }
        if (c.beneficiary == null || !c.beneficiary.get("verified").getAsBoolean()) {
            steps.add(step(c, "beneficiary_details_pending", null));
        } else if (!c.nachDone) {
            steps.add(step(c, "nach_pending", null));
        }
        return steps;
    }

    private static JsonObject step(Customer c, String type, JsonObject data) {
        return obj("id", c.applicationId + "-" + type, "type", type, "data", data != null ? data : new JsonObject());
    }

    /**
     * Profile submit: the parts it carries (MTProfile or CustomerProfile names) are kept under the
     * customer data names, then the application state is worked out again.
     */
    private static Reply submitProfile(Call call) {
        Customer c = call.customer;
        JsonObject body = call.json();
        for (Map.Entry<String, String> names : PART_NAMES.entrySet()) {
            JsonObject part = child(body, names.getKey());
            if (part != null) {
                merge(c.part(names.getValue()), part);
            }
        }
        JsonElement references = body.get("customerReferences");
        if (references != null && references.isJsonArray()) {
            c.profile.add("customerReferences", references.deepCopy());
        }
        JsonObject salaryAccount = child(body, "salaryAccount");
        if (salaryAccount != null) {
            JsonArray accounts = new JsonArray();
            accounts.add(salaryAccount.deepCopy());
            c.profile.add("bankDetails", accounts);
        }
        JsonObject beneficiary = child(body, "beneficiaryInfoModel");
        if (beneficiary != null) {
            Reply refused = ApplicationApi.setBeneficiary(c, beneficiary);
            if (refused != null) {
                return refused;
            }
        }
        JsonObject customer = child(body, "customerModel");
        if (customer != null && str(customer, "emailId") != null) {
            c.email = str(customer, "emailId");
        }
        ApplicationApi.evaluateQualification(c);
        JsonObject answer = new JsonObject();
        for (Map.Entry<String, String> names : PART_NAMES.entrySet()) {
            answer.add(names.getKey(), c.profile.get(names.getValue()));
        }
        answer.add("customerReferences", c.profile.get("customerReferences"));
        answer.add("beneficiaryInfoModel", c.beneficiary);
        answer.add("applicationState", ApplicationApi.state(c));
        if (call.query.getOrDefault("extras", List.of()).contains("actionables")) {
            answer.add("actionables", actionables(c, call.baseUrl()));
        }
        return ok(answer);
    }

    private static Reply raiseMilestone(Call call) {
        JsonObject milestone = call.json();
        milestone.addProperty("raisedAt", BackendServer.now());
        call.customer.profile.add("lastMilestone", milestone);
        return ok(milestone);
    }

    /** Addresses the customer has given so far, for the address step to offer. */
    private static JsonObject addressSuggestions(Customer c) {
        JsonArray list = new JsonArray();
        for (String part : new String[]{"homeDetails", "aadhaarDetails", "businessDetails"}) {
            JsonObject address = child(child(c.profile, part), "address");
            if (address != null && str(address, "addressLine1") != null && !str(address, "addressLine1").isBlank()) {
                list.add(obj("addressLine1", str(address, "addressLine1"), "addressLine2", str(address, "addressLine2"),
                        "city", str(address, "city"), "state", str(address, "state"), "pincode", str(address, "pincode")));
            }
        }
        // the newer screens read "addressList", the older address models "response"
        return obj("success", true, "addressList", list, "response", list);
    }

    private static Reply configReference(Call call, String configType) {
        JsonObject config = configType == null ? null : CONFIGS.get(configType);
        if (config == null) {
            return error(404, "CONFIG_NOT_FOUND", "No configuration " + configType);
        }
        String version = config.get("version").getAsString();
        String etag = "\"" + configType + "-" + version + "\"";
        if (etag.equals(call.header("If-None-Match"))) {
            return new Reply(304, "", "application/json; charset=utf-8");
        }
        call.exchange.getResponseHeaders().set("ETag", etag);
        String fileType = call.query("fileType") != null ? call.query("fileType").toLowerCase() : "json";
        return ok(obj("configType", configType, "fileType", fileType.toUpperCase(), "platform", "ANDROID",
                "lang", call.query("lang"), "version", version, "cacheMaxAgeMinutes", 60, "urlExpirySeconds", 3600,
                "url", call.baseUrl() + "/config/" + configType + "." + fileType));
    }

    private static String ownerOfInviteCode(Store store, String code) {
        Customer owner = ReferralApi.customerForCode(store, code);
        return owner == null ? null : owner.id;
    }

    static boolean servedPinCode(String pin) {
        return pin.matches("[1-9]\\d{5}") && PIN_AREAS.containsKey(pin.substring(0, 3));
    }

    static String firstName(Customer c) {
        String name = str(child(c.profile, "customerDetails"), "firstName");
        return name != null ? name : "a friend";
    }

    static int compareVersions(String a, String b) {
        String[] x = String.valueOf(a).split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
