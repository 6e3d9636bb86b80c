/*
 * Stands in for the backend's credit-line application: the application state and how it moves on
 * (qualification, eligibility, the in-principle approval, interest, documents, bank account,
 * e-sign and the line being issued), the application-status tracker, documents, beneficiary and
 * penny drop, appointments, NACH and e-mandate, and the bank-statement (net banking) steps.
 */
package com.belleria.backend;

import com.belleria.backend.BackendServer.Call;
import com.belleria.backend.BackendServer.Reply;
import com.belleria.backend.Store.Customer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.belleria.backend.BackendServer.array;
import static com.belleria.backend.BackendServer.child;
import static com.belleria.backend.BackendServer.error;
import static com.belleria.backend.BackendServer.merge;
import static com.belleria.backend.BackendServer.num;
import static com.belleria.backend.BackendServer.obj;
import static com.belleria.backend.BackendServer.ok;
import static com.belleria.backend.BackendServer.str;

final class ApplicationApi {

    // application status codes (name, code) as the app's ApplicationState and States define them
    static final String QUAL_CREATED = "10000.10000";
    static final String PAN_VERIFICATION_FAILED = "10000.28000";
    static final String QUAL_PAN_OK = "10000.29000";
    static final String QUAL_BLOCKED = "10000.51000.BLOCKED";
    static final String ELIGIBILITY_EVALUATION_SUCCESS = "20000.50000";
    static final String AIP_TU_SUBMITTED = "30000.11000";
    static final String AIP_ADDRESS_REQD = "30000.15000";
    static final String AIP_SUCCESS = "30000.50000";
    static final String AIP_INTERESTED = "30000.75000";
    static final String AIP_REJECTED = "90000.30000";
    static final String AIP_NOT_INTERESTED = "90000.31000";
    static final String ONBRD_SUCCESS = "40000.30000";
    static final String CM_LINE_ISSUED = "80000.20000";
    static final String CM_LINE_STARTED = "80000.30000";

    static final String PARTNER = "FULLERTON";
    /** Where the statement provider sends the web view back: the address the app's Perfios screen watches for. */
    static final String PERFIOS_RETURN_URL = "https://app.lending.example/perfios/return";
    static final int MIN_AGE = 21;
    static final int MAX_AGE = 57;
    static final double MIN_MONTHLY_INCOME = 15000;
    static final double MAX_LINE = 500000;
    static final double MIN_LINE = 10000;
    static final int BENEFICIARY_ATTEMPTS = 3;
    /** Documents an application needs before the line is issued, by purpose. */
    static final List<String> REQUIRED_DOCUMENTS = List.of("ID_PROOF", "RESIDENCE_PROOF");

    private ApplicationApi() {
    }

    static void register(BackendServer s) {
        // qualification (com.belleria.remote.qualification's service)
        s.on("POST", "/v2/customer/qualification/profile", call -> qualificationProfile(s.store, call));
        s.on("POST", "/v2/customer/qualification/eligibility", call -> evaluateEligibility(call.customer));
        s.on("POST", "/v2/customer/qualification/submit", call -> submit(call.customer, false));
        s.on("GET", "/v2/customer/qualification/companies", call -> ok(companies(s.store, call.query("query"))));
        s.on("GET", "/v1/company/list", call -> ok(companies(s.store, call.query("filter"))));

        // loan application
        s.on("POST", "/v1/customer/creditline/application/submit", call -> submit(call.customer, false));
        s.on("POST", "/v1/customer/creditline/application/submit/perfios", call -> submit(call.customer, true));
        s.on("GET", "/v1/customer/creditline/application/status", call -> {
            decide(call.customer);
            return ok(loanResponse(call.customer));
        });
        s.on("POST", "/v1/customer/creditline/application/status", ApplicationApi::postCreditLineStatus);
        s.on("POST", "/v1/customer/creditline/status", call -> {
            JsonArray lines = call.json().getAsJsonArray("creditLines");
            String wanted = lines == null || lines.size() == 0 ? null : str(lines.get(0).getAsJsonObject(), "statusCode");
            Reply refused = changeStatus(call.customer, wanted);
            return refused != null ? refused : ok(CustomerApi.bigCookie(s.store, call.customer));
        });
        s.on("PUT", "/v1/customer/{customerId}/loanapply/update", ApplicationApi::updateLoanApproval);
        s.on("GET", "/v1/customer/{customerId}/application/status", call -> ok(tracker(call.customer)));

        // e-sign, documents, bank account
        s.on("POST", "/v1/customer/action/esign", call -> {
            Customer c = call.customer;
            if (!c.statusAtLeast(AIP_INTERESTED)) {
                return ok(obj("status", false, "errorCode", "APPLICATION_NOT_READY"));
            }
            if (!"SUCCESS".equals(c.eSignStatus)) {
                c.eSignStatus = "INITIATED";
            }
            return ok(obj("status", true, "errorCode", null));
        });
        s.on("POST", "/v1/customer/{customerId}/upload/files", ApplicationApi::uploadDocument);
        s.on("POST", "/v1/customer/{customerId}/file/avatar", call -> {
            JsonObject doc = storeDocument(call.customer, obj("purpose", "SELFIE", "documentType", "SELFIE"), call);
            CustomerApi.details(call.customer).addProperty("imageUrl", str(doc, "url"));
            return ok(obj("success", true, "url", str(doc, "url"), "fileName", str(doc, "fileName")));
        });
        s.on("PUT", "/v1/customer/{customerId}/upload/files/{filename}", call -> {
            for (JsonElement e : call.customer.documents) {
                if (call.params.get("filename").equals(str(e.getAsJsonObject(), "fileName"))) {
                    merge(e.getAsJsonObject(), call.json());
                    return ok(e);
                }
            }
            return error(404, "DOCUMENT_NOT_FOUND", call.params.get("filename"));
        });
        s.on("GET", "/v1/customer/{customerId}/upload/files", call -> {
            JsonArray pending = new JsonArray();
            for (String purpose : REQUIRED_DOCUMENTS) {
                if (documentsFor(call.customer, purpose).isEmpty()) {
                    pending.add(obj("metaData", obj("customerId", call.customer.id, "purpose", purpose,
                            "requirement", "MANDATORY", "status", "PENDING"), "viewId", 0));
                }
            }
            return ok(obj("uploadedDocuments", call.customer.documents, "pendingDocuments", pending));
        });
        s.open("GET", "/files/{customerId}/{fileName}", call -> {
            Customer c = s.store.customerById(call.params.get("customerId"));
            BackendServer.Upload file = c == null ? null : c.files.get(call.params.get("fileName"));
            return file == null ? error(404, "FILE_NOT_FOUND", call.params.get("fileName")) : new Reply(200, file.bytes, file.contentType);
        });
        s.on("POST", "/v1/customer/{customerId}/imps/beneficiaryInfo", call -> beneficiary(call));
        s.on("POST", "/v1/customer/beneficiary", call -> beneficiary(call));
        s.on("GET", "/v1/customer/{customerId}/imps/beneficiaryInfo", call -> call.customer.beneficiary == null
                ? error(404, "BENEFICIARY_NOT_FOUND", "No bank account added yet") : ok(call.customer.beneficiary));
        s.on("POST", "/v1/customer/pennydrop/verify", call -> ok(pennyDrop(call.customer)));
        s.on("GET", "/v1/customer/pennydrop/status", call -> ok(pennyDrop(call.customer)));

        // appointments (document pick-up, physical visit)
        s.on("GET", "/v2/appointment/schedule", call -> ok(obj("purpose", call.query("purpose"), "bankName", call.query("bankName"),
                "city", call.query("city"), "mode", call.query("mode"), "availableTimeSlots", array(slots()))));
        s.on("POST", "/v2/appointment/schedule", call -> appointment(call.customer, call.json()));
        // a tele-verification booking answers the customer's appointments of that purpose, the booked slot confirmed
        s.on("POST", "/v1/appointment/customer/{customerId}", call -> {
            JsonObject request = call.json();
            if (!request.has("selectedTimeSlot")) {
                return error(477, "INVALID_APPOINTMENT", "Choose a slot");
            }
            appointment(call.customer, request);
            JsonObject booked = obj("purpose", str(request, "purpose"), "status", "CONFIRMED",
                    "timeslots", array(List.of(request.get("selectedTimeSlot"))));
            return ok(obj("appointments", array(List.of(booked))));
        });
        s.on("POST", "/v1/appointment/pickup/customer/{customerId}", call -> appointment(call.customer, call.json()));
        s.on("GET", "/v1/appointment/customer/{customerId}", call -> latestAppointment(call.customer, call.query("purpose")));
        s.on("GET", "/v1/appointment/pickup/customer/{customerId}/application/{applicationId}",
                call -> latestAppointment(call.customer, call.query("purpose")));
        s.on("GET", "/v1/appointment/pickup/slot/customer/{customerId}/application/{applicationId}",
                call -> ok(obj("purpose", call.query("purpose"), "applicationId", call.params.get("applicationId"),
                        "availableTimeSlots", array(slots()))));

        // NACH: the mandate form, its signature and confirmation; e-mandate through the bank's page
        s.on("GET", "/v1/customer/snach", call -> ok(nach(call.customer, "PENDING_SIGNATURE")));
        s.on("POST", "/v1/customer/snach/sign", call -> {
            String sign = call.form.get("sign");
            return sign == null || sign.isEmpty() ? error(477, "SIGNATURE_MISSING", "Take a photo of your signature")
                    : ok(nach(call.customer, "SIGNED"));
        });
        s.on("POST", "/v1/customer/snach/confirm", call -> {
            if ("PENDING_SIGNATURE".equals(str(call.customer.part("nach"), "status"))) {
                return error(477, "NACH_NOT_SIGNED", "Sign the mandate first");
            }
            call.customer.nachDone = true;
            return ok(nach(call.customer, "CONFIRMED"));
        });
        // e-mandate (repayment) and e-NACH: a mandate on the verified bank account, authorised on the bank's page
        s.on("POST", "/v1/customer/repayment/init", call -> startMandate(call,
                "UPI".equals(str(call.json(), "repaymentType")) ? "UPI" : "E_MANDATE"));
        s.on("POST", "/v1/customer/repayment/handle", ApplicationApi::handleMandate);
        s.on("POST", "/v1/customer/enach/init", call -> startMandate(call, "ENACH"));
        s.on("POST", "/v1/customer/enach/handle", ApplicationApi::handleMandate);

        // bank statements through net banking (the statement provider's page stands in for the bank)
        s.on("GET", "/v1/customer/{customerId}/netbanking", call -> ok(bankStatements(call.customer)));
        s.on("POST", "/v2/customer/netbanking/payload", call -> {
            Customer c = call.customer;
            String txnId = "NB" + Long.toHexString(System.nanoTime()).toUpperCase();
            c.profile.add("netbanking", obj("transactionId", txnId, "status", "IN_PENDING", "request", call.json(),
                    "returnUrl", PERFIOS_RETURN_URL));
            // what the app signs and posts to the statement provider's start page (PerfiosProcessPayload)
            JsonObject process = obj("apiVersion", "2.1", "vendorId", "belleria", "transactionId", txnId,
                    "destination", "netbanking", "emailId", c.email != null ? c.email : "", "loanType", "CREDIT_LINE",
                    "loanAmount", (int) offer(c), "loanDuration", 12, "returnUrl", PERFIOS_RETURN_URL);
            return ok(obj("txnId", txnId, "transactionId", txnId, "perfiosProcessPayload", process,
                    "payload", process.toString(), "url", call.baseUrl() + "/statements/" + c.id + "?txnId=" + txnId));
        });
        // the statement provider's enquiry (PerfiosEnquiry): the accounts whose statements were shared
        s.on("POST", "/v2/customer/netbanking/txnStatus", call -> {
            JsonObject nb = child(call.customer.profile, "netbanking");
            return ok(obj("transactionId", str(nb, "transactionId"), "status", nb == null ? "UNKNOWN" : str(nb, "status"),
                    "bankAccounts", bankStatements(call.customer),
                    "errorMessage", nb != null && "FAILED".equals(str(nb, "status")) ? "No statements were shared" : null));
        });
        s.on("POST", "/v1/customer/{customerId}/netbanking", call -> {
            JsonObject nb = child(call.customer.profile, "netbanking");
            if (nb == null) {
                return error(477, "NETBANKING_NOT_STARTED", "Start the bank statement upload first");
            }
            merge(nb, call.json());
            return ok(bankStatements(call.customer).size() > 0 ? bankStatements(call.customer).get(0) : new JsonObject());
        });
        s.on("POST", "/v1/customer/{customerId}/netbanking/salaryaccount", call -> {
            JsonArray accounts = new JsonArray();
            accounts.add(call.json());
            call.customer.profile.add("bankDetails", accounts);
            return ok(call.json());
        });
        s.on("POST", "/v1/salupload/{customerId}/senduploadlink", call -> ok(obj("success", true,
                "message", "Upload link sent to " + (call.customer.email != null ? call.customer.email : call.customer.phone))));
        // the statement provider's own status call (its base URL is RetrofitClient's Perfios URL)
        s.open("POST", "/KuberaVault/insights/txnstatus", call -> ok(obj("status", "COMPLETED",
                "payload", call.form.get("payload"))));
    }

    // ---- state -----------------------------------------------------------------------------

    static String statusName(String code) {
        switch (code) {
            case QUAL_CREATED: return "QUAL_CREATED";
            case PAN_VERIFICATION_FAILED: return "PAN_VERIFICATION_FAILED";
            case QUAL_PAN_OK: return "QUAL_PAN_OK";
            case QUAL_BLOCKED: return "QUAL_BLOCKED";
            case ELIGIBILITY_EVALUATION_SUCCESS: return "ELIGIBILITY_EVALUATION_SUCCESS";
            case AIP_TU_SUBMITTED: return "AIP_TU_SUBMITTED";
            case AIP_ADDRESS_REQD: return "AIP_ADDRESS_REQD";
            case AIP_SUCCESS: return "AIP_SUCCESS";
            case AIP_INTERESTED: return "AIP_INTERESTED";
            case AIP_REJECTED: return "AIP_REJECTED";
            case AIP_NOT_INTERESTED: return "AIP_NOT_INTERESTED";
            case ONBRD_SUCCESS: return "ONBRD_SUCCESS";
            case CM_LINE_ISSUED: return "CM_LINE_ISSUED";
            case CM_LINE_STARTED: return "CM_LINE_STARTED";
            default: return "UNKNOWN";
        }
    }

    static void move(Customer c, String code) {
        c.setStatus(statusName(code), code);
    }

    /** The application state answer (ApplicationState). */
    static JsonObject state(Customer c) {
        boolean afterAip = c.statusAtLeast(AIP_SUCCESS);
        return obj("applicationStatus", c.statusName, "applicationStatusCode", c.statusCode,
                "newApplicationStatus", c.statusName, "creditLineStatus", c.creditLineStatus,
                "qualBlockMilestones", array(c.qualBlocks), "availablePartnerCodes", array(List.of(PARTNER)),
                "currentPartnerCode", afterAip ? PARTNER : null, "tuSubmitStatus", c.tuSubmitStatus,
                "perfiosSubmitStatus", c.perfiosSubmitStatus, "canEsign", c.statusAtLeast(AIP_INTERESTED)
                        && !"SUCCESS".equals(c.eSignStatus), "eSignStatus", c.eSignStatus,
                "appPermissionsRequired", new JsonArray(), "userInterestStatus", c.userInterest,
                "incomeVerificationRequired", false);
    }

    /** Works the qualification state out again from the profile, while the application is in qualification. */
    static void evaluateQualification(Customer c) {
        if (!c.statusCode.startsWith("10000")) {
            return;
        }
        c.qualBlocks.clear();
        Integer age = age(c);
        if (age != null && (age < MIN_AGE || age > MAX_AGE)) {
            c.qualBlocks.add("QUAL.BLOCK.AGE");
        }
        double income = monthlyIncome(c);
        if (income >= 0 && income < MIN_MONTHLY_INCOME) {
            c.qualBlocks.add("QUAL.BLOCK.SALARY");
        }
        String pin = str(child(child(c.profile, "homeDetails"), "address"), "pincode");
        if (pin != null && !CustomerApi.servedPinCode(pin)) {
            c.qualBlocks.add("QUAL.BLOCK.PINCODE");
        }
        String pan = str(child(c.profile, "panDetails"), "panNumber");
        if (!c.qualBlocks.isEmpty()) {
            move(c, QUAL_BLOCKED);
        } else if (pan == null) {
            move(c, QUAL_CREATED);
        } else {
            boolean verified = pan.trim().toUpperCase().matches("[A-Z]{5}\\d{4}[A-Z]") && !pan.trim().equalsIgnoreCase(c.panHeldByAnother);
            move(c, verified ? QUAL_PAN_OK : PAN_VERIFICATION_FAILED);
        }
    }

    /** UserQualificationProfile: the new qualification form's parts, kept under the customer data names. */
    private static Reply qualificationProfile(Store store, Call call) {
        Customer c = call.customer;
        JsonObject body = call.json();
        JsonObject person = child(body, "customerDetails");
        if (person != null) {
            JsonObject details = CustomerApi.details(c);
            String fullName = str(person, "fullName");
            if (fullName != null) {
                String[] names = fullName.trim().split("\\s+", 2);
                details.addProperty("firstName", names[0]);
                details.addProperty("lastName", names.length > 1 ? names[1] : "");
            }
            merge(c.part("aadhaarDetails"), obj("gender", str(person, "gender"), "dateOfBirth", str(person, "dateOfBirth")));
        }
        JsonObject work = child(body, "workDetails");
        if (work != null) {
            merge(c.part("businessDetails"), obj("jobType", str(work, "jobType"), "companyName", str(work, "companyName"),
                    "companyType", str(work, "companyType"), "jobTitle", str(work, "jobTitle"),
                    "officeEmail", str(work, "officeEmail"),
                    "currentExperienceDuration", duration(num(work, "currentWorkExperienceInMonths", 0)),
                    "totalExperienceDuration", duration(num(work, "totalWorkExperienceInMonths", 0))));
        }
        JsonObject income = child(body, "incomeDetails");
        if (income != null) {
            merge(c.part("incomeInfo"), income);
        }
        JsonObject residence = child(body, "residenceDetails");
        if (residence != null) {
            merge(c.part("homeDetails"), obj("address", child(residence, "address"),
                    "residenceType", str(residence, "residenceType"),
                    "currentCityDuration", duration(num(residence, "currentCityDurationInMonths", 0)),
                    "currentAddressDuration", duration(num(residence, "currentAddressDurationInMonths", 0))));
        }
        JsonObject install = child(body, "installMetadata");
        if (install != null) {
            c.part("applicationModel").addProperty("preferredLineType", str(install, "preferredLineType"));
        }
        JsonElement documents = body.get("documents");
        if (documents != null && documents.isJsonArray()) {
            for (JsonElement d : documents.getAsJsonArray()) {
                if ("PAN".equals(str(d.getAsJsonObject(), "idType"))) {
                    String pan = str(d.getAsJsonObject(), "idNumber");
                    c.part("panDetails").addProperty("panNumber", pan);
                    // one PAN, one customer: a PAN another customer already gave fails verification
                    c.panHeldByAnother = null;
                    for (Customer other : store.customers()) {
                        if (other != c && pan != null && pan.trim().equalsIgnoreCase(str(child(other.profile, "panDetails"), "panNumber"))) {
                            c.panHeldByAnother = pan.trim();
                        }
                    }
                }
            }
        }
        evaluateQualification(c);
        return ok(body);
    }

    private static Reply evaluateEligibility(Customer c) {
        evaluateQualification(c);
        if (QUAL_BLOCKED.equals(c.statusCode)) {
            return ok(loanResponse(c));
        }
        List<JsonObject> errors = dataErrors(c);
        if (!errors.isEmpty()) {
            // the check refuses the first wrong detail as a server validation error
            return error(477, str(errors.get(0), "code"), str(errors.get(0), "description"));
        }
        move(c, ELIGIBILITY_EVALUATION_SUCCESS);
        JsonObject answer = loanResponse(c);
        answer.addProperty("expectedMaximumLoanAmount", offer(c));
        return ok(answer);
    }

    /**
     * Submits the application: with the profile complete and nothing blocking, the residence
     * address is asked for when only its pin code is known; with it, the application goes to the
     * credit bureau, whose answer decides it when the application is next read (decide).
     */
    private static Reply submit(Customer c, boolean withStatements) {
        if (c.statusAtLeast(AIP_SUCCESS)) {
            return ok(loanResponse(c));
        }
        evaluateQualification(c);
        if (QUAL_BLOCKED.equals(c.statusCode) || c.statusCode.startsWith("90000")) {
            return ok(loanResponse(c));
        }
        List<JsonObject> errors = dataErrors(c);
        if (!errors.isEmpty()) {
            // a submitted application answers with the details to correct (UserDataErrors)
            JsonObject answer = loanResponse(c);
            answer.add("userDataErrors", array(errors));
            return ok(answer);
        }
        String addressLine = str(child(child(c.profile, "homeDetails"), "address"), "addressLine1");
        if (addressLine == null || addressLine.isBlank()) {
            move(c, AIP_ADDRESS_REQD);
            return ok(loanResponse(c));
        }
        c.tuSubmitStatus = "SUCCESS";
        if (withStatements) {
            c.perfiosSubmitStatus = "SUCCESS";
        }
        move(c, AIP_TU_SUBMITTED);
        return ok(loanResponse(c));
    }

    /**
     * The bureau's answer to a submitted application: the in-principle approval of a line worked
     * out from the income, or a rejection below the smallest line.
     */
    static void decide(Customer c) {
        if (!AIP_TU_SUBMITTED.equals(c.statusCode)) {
            return;
        }
        double amount = offer(c);
        boolean approved = amount >= MIN_LINE;
        move(c, approved ? AIP_SUCCESS : AIP_REJECTED);
        JsonObject response = loanResponse(c);
        response.addProperty("loanStatus", approved ? "Success" : "Rejected");
        response.addProperty("preApprovalStatus", approved ? "APPROVED" : "REJECTED");
        response.addProperty("statusMessage", approved ? "Approved in principle" : "Your income does not qualify yet");
        response.addProperty("loanAmount", approved ? amount : 0);
        response.addProperty("expectedMaximumLoanAmount", amount);
        response.addProperty("bankName", PARTNER);
        response.addProperty("goNogoStatus", approved);
        response.addProperty("tuRequestStatus", true);
        response.addProperty("tuCompleteStatus", true);
        response.add("loanTerms", array(List.of(
                obj("id", 1, "termName", "Interest Rates", "termValue", new DecimalFormat("0.##'%'").format(CreditLineApi.RATE_PER_YEAR)),
                obj("id", 2, "termName", "Processing Fee", "termValue", new DecimalFormat("0.##'%'").format(CreditLineApi.PROCESSING_FEE_PERCENT)),
                obj("id", 3, "termName", "TENURES", "termValue", "3,6,9,12"))));
        c.loanResponse = response;
    }

    private static Reply postCreditLineStatus(Call call) {
        Reply refused = changeStatus(call.customer, str(call.json(), "newApplicationStatus"));
        return refused != null ? refused : ok(state(call.customer));
    }

    /** Moves the application to the status the customer chose; the refusal, or null when it moved. */
    private static Reply changeStatus(Customer c, String wanted) {
        if ("AIP_INTERESTED".equals(wanted) && AIP_SUCCESS.equals(c.statusCode)) {
            move(c, AIP_INTERESTED);
            c.creditLineStatus = "AIP_INTERESTED";
            c.userInterest.put("CREDIT_LINE", "INTERESTED");
        } else if ("AIP_NOT_INTERESTED".equals(wanted) && c.statusAtLeast(AIP_SUCCESS) && !c.statusAtLeast(ONBRD_SUCCESS)) {
            move(c, AIP_NOT_INTERESTED);
            c.creditLineStatus = "AIP_NOT_INTERESTED";
            c.userInterest.put("CREDIT_LINE", "NOT_INTERESTED");
        } else if ("CM_LINE_STARTED".equals(wanted) && CM_LINE_ISSUED.equals(c.statusCode)) {
            move(c, CM_LINE_STARTED);
            c.creditLineStatus = "CM_LINE_STARTED";
        } else if (!String.valueOf(wanted).equals(c.statusName)) {
            return error(477, "INVALID_STATUS_CHANGE", "Cannot move from " + c.statusName + " to " + wanted);
        }
        return null;
    }

    private static Reply updateLoanApproval(Call call) {
        Customer c = call.customer;
        if (c.loanResponse == null || !c.statusAtLeast(AIP_SUCCESS)) {
            return error(477, "NO_APPROVAL", "The application has no approval yet");
        }
        double approved = num(c.loanResponse, "loanAmount", 0);
        double selected = num(call.json(), "selectedAmount", approved);
        if (selected <= 0 || selected > approved) {
            return error(477, "INVALID_AMOUNT", "Choose an amount up to " + approved);
        }
        boolean accepted = call.json().has("loanAccepted") && call.json().get("loanAccepted").getAsBoolean();
        c.loanResponse.addProperty("selectedAmount", selected);
        c.loanResponse.addProperty("loanAccepted", accepted);
        if (accepted && AIP_SUCCESS.equals(c.statusCode)) {
            move(c, AIP_INTERESTED);
            c.creditLineStatus = "AIP_INTERESTED";
        }
        return ok(obj("loanAccepted", accepted, "selectedAmount", selected));
    }

    /** Moves an interested application on once documents, bank account and e-sign are done: the line is issued. */
    static void checkOnboarding(Customer c) {
        if (!AIP_INTERESTED.equals(c.statusCode)) {
            return;
        }
        for (String purpose : REQUIRED_DOCUMENTS) {
            if (documentsFor(c, purpose).isEmpty()) {
                return;
            }
        }
        if (c.beneficiary == null || !c.beneficiary.get("verified").getAsBoolean() || !"SUCCESS".equals(c.eSignStatus)) {
            return;
        }
        move(c, ONBRD_SUCCESS);
        double selected = num(c.loanResponse, "selectedAmount", 0);
        issueLine(c, selected > 0 ? selected : num(c.loanResponse, "loanAmount", 0));
    }

    /** The banker's approval: the line is issued with this limit. */
    static void issueLine(Customer c, double limit) {
        if (c.loanResponse == null) {
            c.loanResponse = loanResponse(c);
        }
        c.loanResponse.addProperty("bankerApprovedAmount", limit);
        c.loanResponse.addProperty("approvalStatus", "APPROVED");
        c.creditLine = new Store.CreditLine("CL" + c.applicationId, limit);
        move(c, CM_LINE_ISSUED);
        c.creditLineStatus = "CM_LINE_ISSUED";
    }

    static JsonObject loanResponse(Customer c) {
        JsonObject answer = c.loanResponse != null ? c.loanResponse.deepCopy() : obj("id", 0, "loanStatus", "NotSubmitted",
                "loanAmount", c.statusAtLeast(ELIGIBILITY_EVALUATION_SUCCESS) ? offer(c) : 0, "selectedAmount", 0, "bankerApprovedAmount", 0, "loanTerms", new JsonArray(),
                "tenures", new JsonArray());
        answer.addProperty("applicationId", c.applicationId);
        answer.addProperty("customerId", c.id);
        answer.addProperty("refId", c.applicationId);
        answer.add("applicationState", state(c));
        answer.add("creditLineInfo", CreditLineApi.creditLineInfo(c));
        if (!answer.has("userDataErrors")) {
            answer.add("userDataErrors", new JsonArray());
        }
        if (c.loanResponse != null && !answer.has("tenures")) {
            answer.add("tenures", array(List.of(3, 6, 9, 12)));
        }
        return answer;
    }

    /** What the profile still lacks before the application can be decided (UserDataErrors). */
    private static List<JsonObject> dataErrors(Customer c) {
        List<JsonObject> errors = new ArrayList<>();
        if (str(child(c.profile, "panDetails"), "panNumber") == null || PAN_VERIFICATION_FAILED.equals(c.statusCode)) {
            errors.add(obj("code", "INVALID_PAN", "description", "Enter a valid PAN"));
        }
        if (monthlyIncome(c) < 0) {
            errors.add(obj("code", "INCOME", "description", "Enter your monthly income"));
        }
        if (child(child(c.profile, "homeDetails"), "address") == null) {
            errors.add(obj("code", "INVALID_RESIDENCE_ADDRESS", "description", "Enter your current address"));
        }
        return errors;
    }

    /** The line offered: three months' income, in thousands, up to the largest line. */
    static double offer(Customer c) {
        double income = monthlyIncome(c);
        return income < MIN_MONTHLY_INCOME ? 0 : Math.min(MAX_LINE, Math.floor(income * 3 / 1000) * 1000);
    }

    /** Monthly income as declared (incomeInfo) or the latest of the monthly incomes; -1 when not given. */
    static double monthlyIncome(Customer c) {
        double declared = num(child(c.profile, "incomeInfo"), "declared", -1);
        if (declared >= 0) {
            return declared;
        }
        JsonObject monthly = child(c.profile, "monthlyIncomeDetails");
        JsonElement list = monthly == null ? null : monthly.get("monthlyIncome");
        if (list != null && list.isJsonArray() && list.getAsJsonArray().size() > 0) {
            return num(list.getAsJsonArray().get(0).getAsJsonObject(), "amount", -1);
        }
        JsonObject annual = child(c.profile, "annualIncomeDetails");
        double yearly = num(annual, "amount", num(annual, "annualIncome", -1));
        return yearly < 0 ? -1 : yearly / 12;
    }

    private static Integer age(Customer c) {
        for (String part : new String[]{"customerDetails", "panDetails", "aadhaarDetails"}) {
            String dob = str(child(c.profile, part), "dateOfBirth");
            if (dob == null) {
                continue;
            }
            for (String pattern : new String[]{"yyyy-MM-dd", "dd/MM/yyyy", "dd-MM-yyyy"}) {
                try {
                    LocalDate born = LocalDate.parse(dob.length() > 10 ? dob.substring(0, 10) : dob, DateTimeFormatter.ofPattern(pattern));
                    return Period.between(born, LocalDate.now()).getYears();
                } catch (RuntimeException notThisPattern) {
                    // next pattern
                }
            }
        }
        return null;
    }

    private static JsonObject duration(double months) {
        return obj("years", (int) months / 12, "months", (int) months % 12);
    }

    /** The application-status tracker: one item a milestone, done or pending as the application stands. */
    private static JsonObject tracker(Customer c) {
        Map<String, Boolean> steps = new LinkedHashMap<>();
        steps.put("PROFILE", c.statusAtLeast(QUAL_PAN_OK));
        steps.put("APPROVAL", c.statusAtLeast(AIP_SUCCESS));
        steps.put("INTEREST", c.statusAtLeast(AIP_INTERESTED));
        boolean documents = true;
        for (String purpose : REQUIRED_DOCUMENTS) {
            documents &= !documentsFor(c, purpose).isEmpty();
        }
        steps.put("DOCUMENTS", documents);
        steps.put("BANK_ACCOUNT", c.beneficiary != null && c.beneficiary.get("verified").getAsBoolean());
        steps.put("ESIGN", "SUCCESS".equals(c.eSignStatus));
        steps.put("CREDIT_LINE", c.statusAtLeast(CM_LINE_ISSUED));
        JsonArray items = new JsonArray();
        int sequence = 1;
        boolean current = true;
        for (Map.Entry<String, Boolean> step : steps.entrySet()) {
            String status = step.getValue() ? "COMPLETED" : current ? "IN_PROGRESS" : "PENDING";
            if (!step.getValue()) {
                current = false;
            }
            String title = step.getKey().charAt(0) + step.getKey().substring(1).toLowerCase().replace('_', ' ');
            items.add(obj("code", step.getKey(), "status", status, "sequence", sequence++, "title", title,
                    "subtitle", status.replace('_', ' ').toLowerCase(), "message", title + " " + status.toLowerCase(),
                    "modifiedAt", BackendServer.now()));
        }
        return obj("statuses", items);
    }

    // ---- documents -------------------------------------------------------------------------

    /**
     * The documents kept for a purpose, by their purpose or any of their purposes (a document may
     * serve as ID and address proof); a current-address proof is a residence proof.
     */
    static JsonArray documentsFor(Customer c, String purpose) {
        JsonArray found = new JsonArray();
        for (JsonElement e : c.documents) {
            JsonArray purposes = new JsonArray();
            purposes.add(str(e.getAsJsonObject(), "purpose"));
            if (e.getAsJsonObject().get("purposes") instanceof JsonArray) {
                purposes.addAll(e.getAsJsonObject().getAsJsonArray("purposes"));
            }
            if (purposes.contains(new com.google.gson.JsonPrimitive(purpose))
                    || "RESIDENCE_PROOF".equals(purpose) && purposes.contains(new com.google.gson.JsonPrimitive("SELF_CURRENT_ADDRESS_PROOF"))) {
                found.add(e);
            }
        }
        return found;
    }

    private static Reply uploadDocument(Call call) {
        Map<String, String> parts = multipart(call);
        JsonObject meta;
        try {
            meta = JsonParser.parseString(parts.getOrDefault("metadata", "{}")).getAsJsonObject();
        } catch (RuntimeException e) {
            return error(477, "INVALID_METADATA", "The document's details could not be read");
        }
        if (!parts.containsKey("file") || parts.get("file").isEmpty()) {
            return error(477, "EMPTY_FILE", "The document is empty");
        }
        JsonObject doc = storeDocument(call.customer, meta, call);
        doc.addProperty("size", parts.get("file").length());
        checkOnboarding(call.customer);
        return ok(doc);
    }

    static JsonObject storeDocument(Customer c, JsonObject meta, Call call) {
        String id = UUID.randomUUID().toString().replace("-", "");
        String extension = str(meta, "fileExtension") != null ? str(meta, "fileExtension") : "jpg";
        String fileName = str(meta, "fileName") != null ? str(meta, "fileName") : id + "." + extension;
        JsonObject doc = meta.deepCopy();
        doc.addProperty("id", id);
        doc.addProperty("customerId", c.id);
        doc.addProperty("fileName", fileName);
        doc.addProperty("fileExtension", extension);
        doc.addProperty("createdAt", BackendServer.now());
        doc.addProperty("uploadedBy", "APPUSER");
        doc.addProperty("status", "UPLOADED");
        doc.addProperty("url", call.baseUrl() + "/files/" + c.id + "/" + fileName);
        // the app shows a kept document from its signed address; the file is served there
        doc.addProperty("signedUrl", str(doc, "url"));
        for (BackendServer.Upload upload : call.files) {
            c.files.put(fileName, upload);
        }
        if (!doc.has("purpose") || doc.get("purpose").isJsonNull()) {
            doc.addProperty("purpose", "ID_PROOF");
        }
        if (!doc.has("purposes")) {
            doc.add("purposes", array(List.of(str(doc, "purpose"))));
        }
        c.documents.add(doc);
        return doc;
    }

    /** The parts of a multipart body by name (file parts as their bytes in ISO-8859-1). */
    static Map<String, String> multipart(Call call) {
        Map<String, String> parts = new LinkedHashMap<>();
        String type = String.valueOf(call.header("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        String body = new String(call.rawBody.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]+)\"").matcher(headers);
            if (name.find()) {
                String content = part.substring(headerEnd + 4);
                parts.put(name.group(1), content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content);
            }
        }
        return parts;
    }

    // ---- bank account, appointments, NACH ----------------------------------------------------

    private static Reply beneficiary(Call call) {
        Reply refused = setBeneficiary(call.customer, call.json());
        return refused != null ? refused : ok(call.customer.beneficiary);
    }

    /**
     * Keeps the bank account the line pays into. The bank stand-in checks it at once (penny drop):
     * a well-formed IFSC and account number verify; each failure uses up an attempt.
     */
    static Reply setBeneficiary(Customer c, JsonObject bank) {
        int attemptsLeft = c.beneficiary == null ? BENEFICIARY_ATTEMPTS : c.beneficiary.get("beneficiaryAttemptsLeft").getAsInt();
        if (attemptsLeft <= 0) {
            return error(477, "BENEFICIARY_ATTEMPTS_EXCEEDED", "No attempts left to add a bank account");
        }
        String ifsc = String.valueOf(str(bank, "ifsc")).trim().toUpperCase();
        String account = String.valueOf(str(bank, "accountNumber")).trim();
        boolean valid = ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}") && account.matches("\\d{9,18}");
        JsonObject kept = obj("bankName", str(bank, "bankName"), "accountNumber", account, "ifsc", ifsc,
                "verified", valid, "status", valid ? "SUCCESS" : "FAILED",
                "reason", valid ? null : "The account number or IFSC is not valid",
                "beneficiaryAttemptsLeft", valid ? attemptsLeft : attemptsLeft - 1,
                "pennyDropVerificationLeft", valid ? attemptsLeft : attemptsLeft - 1,
                "emandateEligible", valid, "supportedDigitalMandate", valid ? "NET_BANKING" : null,
                "mandateSetupStatus", c.nachDone ? "VERIFIED" : "MANDATE_PENDING_EMANDATE_ELIGIBLE");
        c.beneficiary = kept;
        c.pennyDropStatus = valid ? "SUCCESS" : "FAILED";
        if (!valid) {
            return error(477, "BENEFICIARY_INVALID", str(kept, "reason"));
        }
        checkOnboarding(c);
        return null;
    }

    private static JsonObject pennyDrop(Customer c) {
        boolean done = c.beneficiary != null && c.beneficiary.get("verified").getAsBoolean();
        return obj("success", done, "pennyDropStatus", c.pennyDropStatus == null ? "NOT_STARTED" : c.pennyDropStatus,
                "pennyDropType", "AUTO", "amount", done ? "1.00" : null, "proceedEnach", done,
                "pennyDropVerificationLeft", c.beneficiary == null ? BENEFICIARY_ATTEMPTS
                        : c.beneficiary.get("pennyDropVerificationLeft").getAsInt(),
                "message", done ? "Bank account verified" : "Bank account not verified yet");
    }

    /** Starts a mandate on the verified bank account: the order (Razorpay's names) that the bank's page authorises. */
    private static Reply startMandate(Call call, String kind) {
        Customer c = call.customer;
        if (c.beneficiary == null || !c.beneficiary.get("verified").getAsBoolean()) {
            return error(477, "BANK_ACCOUNT_NOT_VERIFIED", "Add and verify your bank account first");
        }
        String orderId = "order_" + Long.toHexString(System.nanoTime());
        c.profile.add("emandate", obj("mandateId", orderId, "kind", kind, "status", "INITIATED", "provider", call.json(),
                "accountNumber", str(c.beneficiary, "accountNumber"), "ifsc", str(c.beneficiary, "ifsc")));
        return ok(obj("rp_order_id", orderId, "rp_customer_id", "cust_" + c.id.replace("-", "").substring(0, 14),
                "mandateId", orderId, "status", "INITIATED", "url", call.baseUrl() + "/pay/emandate/" + c.id + "?mandateId=" + orderId));
    }

    /**
     * The checkout's result as the app reports it: a success counts for the payment the bank's page
     * authorised; a failure is recorded and answered as the mandate's refusal.
     */
    private static Reply handleMandate(Call call) {
        Customer c = call.customer;
        JsonObject mandate = child(c.profile, "emandate");
        if (mandate == null) {
            return error(477, "MANDATE_NOT_STARTED", "Start the mandate first");
        }
        String paymentId = str(child(call.json(), "provider_metadata"), "rp_payment_id");
        boolean success = "SUCCESS".equalsIgnoreCase(str(call.json(), "status"));
        if (success && (paymentId == null || !paymentId.equals(str(mandate, "paymentId")))) {
            return error(477, "PAYMENT_NOT_FOUND", "No authorised mandate payment " + paymentId);
        }
        mandate.addProperty("status", success ? "SUCCESS" : "FAILED");
        mandate.add("report", call.json());
        if (!success) {
            String reason = str(child(call.json(), "provider_metadata"), "errorMessage");
            return error(477, "MANDATE_FAILED", reason != null && !reason.isBlank() ? reason : "The mandate was not set up");
        }
        c.nachDone = true;
        c.beneficiary.addProperty("mandateSetupStatus", "VERIFIED");
        return ok(obj("success", true, "status", str(mandate, "status")));
    }

    /** Pickup slots of the next three days (the app's TimeSlot: id, start and end time). */
    private static List<JsonObject> slots() {
        List<JsonObject> slots = new ArrayList<>();
        LocalDate day = LocalDate.now().plusDays(1);
        DateTimeFormatter at = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
        for (int d = 0; d < 3; d++, day = day.plusDays(1)) {
            for (int hour : new int[]{10, 14, 16}) {
                java.time.ZonedDateTime start = day.atTime(hour, 0).atZone(java.time.ZoneId.systemDefault());
                slots.add(obj("slotId", day + "-" + hour, "start", at.format(start), "end", at.format(start.plusHours(2))));
            }
        }
        return slots;
    }

    private static Reply appointment(Customer c, JsonObject request) {
        if (request.entrySet().isEmpty()) {
            return error(477, "INVALID_APPOINTMENT", "Choose a slot");
        }
        JsonObject kept = request.deepCopy();
        kept.addProperty("appointmentId", "AP" + (c.appointments.size() + 1));
        kept.addProperty("customerId", c.id);
        kept.addProperty("status", "SCHEDULED");
        c.appointments.add(kept);
        return ok(kept);
    }

    private static Reply latestAppointment(Customer c, String purpose) {
        for (int i = c.appointments.size() - 1; i >= 0; i--) {
            JsonObject a = c.appointments.get(i).getAsJsonObject();
            if (purpose == null || purpose.equals(str(a, "purpose"))) {
                return ok(a);
            }
        }
        return error(404, "APPOINTMENT_NOT_FOUND", "No appointment yet");
    }

    private static JsonObject nach(Customer c, String status) {
        JsonObject nach = c.part("nach");
        if (!"CONFIRMED".equals(str(nach, "status"))) {
            nach.addProperty("status", status);
        }
        nach.addProperty("customerId", c.id);
        nach.addProperty("bankName", str(c.beneficiary, "bankName"));
        nach.addProperty("accountNumber", str(c.beneficiary, "accountNumber"));
        nach.addProperty("amount", c.creditLine != null ? c.creditLine.limit : num(c.loanResponse, "loanAmount", 0));
        nach.addProperty("success", true);
        nach.addProperty("response", nachForm(!"PENDING_SIGNATURE".equals(str(nach, "status"))));
        return nach;
    }

    /**
     * The mandate form as the app shows it (a Base64 PNG): a plain page with the signature box,
     * inked once the signature came in.
     */
    private static String nachForm(boolean signed) {
        java.awt.image.BufferedImage page = new java.awt.image.BufferedImage(600, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = page.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 600, 300);
        g.setColor(java.awt.Color.BLACK);
        g.drawRect(380, 200, 200, 80);
        if (signed) {
            g.drawLine(395, 260, 565, 220);
        }
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(page, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return java.util.Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private static JsonArray bankStatements(Customer c) {
        JsonArray list = new JsonArray();
        JsonObject nb = child(c.profile, "netbanking");
        if (nb != null && "COMPLETED".equals(str(nb, "status"))) {
            // the account the customer logged in to on the statement page
            JsonObject account = child(nb, "account");
            list.add(obj("account_no", str(account, "accountNumber"), "name", str(account, "bankName"),
                    "is_primary", true, "userStatementPresent", true,
                    "start_date", LocalDate.now().minusMonths(6).toString(), "end_date", LocalDate.now().toString()));
        }
        return list;
    }

    /** Esign details (ESignInfo): the e-sign provider's page for this customer, once e-sign is open (PENDING until begun). */
    static JsonObject esignInfo(Customer c, String baseUrl) {
        return c.statusAtLeast(AIP_INTERESTED) ? obj("status", "UNKNOWN".equals(c.eSignStatus) ? "PENDING" : c.eSignStatus,
                "baseUrl", baseUrl + "/esign/", "url", c.id) : null;
    }

    private static JsonObject companies(Store store, String filter) {
        List<String> names = new ArrayList<>();
        for (Customer c : store.customers()) {
            String name = str(child(c.profile, "businessDetails"), "companyName");
            if (name != null && !names.contains(name) && (filter == null || name.toLowerCase().contains(filter.toLowerCase()))) {
                names.add(name);
            }
        }
        return obj("count", names.size(), "companyNames", array(names));
    }
}
