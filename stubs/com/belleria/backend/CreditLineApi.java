/*
 * Stands in for the backend's credit-line side: the line and its limits, EMI plans and estimates,
 * fund transfers (reference number, OTP, withdrawal over IMPS), transactions, EMIs, bills and
 * statements, and repayments through the payment gateway.
 */
package com.belleria.backend;

import com.belleria.backend.BackendServer.Call;
import com.belleria.backend.BackendServer.Reply;
import com.belleria.backend.Store.CreditLine;
import com.belleria.backend.Store.Customer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import static com.belleria.backend.BackendServer.array;
import static com.belleria.backend.BackendServer.error;
import static com.belleria.backend.BackendServer.num;
import static com.belleria.backend.BackendServer.obj;
import static com.belleria.backend.BackendServer.ok;
import static com.belleria.backend.BackendServer.str;
import static com.belleria.backend.Store.round;

final class CreditLineApi {

    static final int[] TENURES = {3, 6, 9, 12};
    static final double RATE_PER_YEAR = 18;
    static final double MIN_WITHDRAWAL = 1000;
    static final int MAX_WITHDRAWALS = 10;
    static final double PROCESSING_FEE_PERCENT = 2;
    /** The tax on the processing fee, in percent of the fee; both are taken from what is transferred. */
    static final double TAX_ON_FEE_PERCENT = 18;
    static final int MORATORIUM_MONTHS = 3;

    private CreditLineApi() {
    }

    static void register(BackendServer s) {
        s.on("POST", "/v1/customer/emi/estimate", call -> {
            double amount = amountOf(call.json());
            int tenure = tenureOf(call.json());
            if (amount <= 0 || tenure <= 0) {
                return error(477, "INVALID_AMOUNT", "Choose an amount and a tenure");
            }
            return ok(plan(amount, tenure, null));
        });
        s.on("POST", "/v1/customer/txn/apr", call -> {
            double amount = amountOf(call.json());
            int tenure = tenureOf(call.json());
            if (amount <= 0 || tenure <= 0) {
                return error(477, "INVALID_AMOUNT", "Choose an amount and a plan");
            }
            return ok(obj("overallCostDetails", obj("apr", apr(amount, tenure))));
        });
        s.on("GET", "/v1/customer/balance", call -> {
            CreditLine line = line(call.customer);
            double available = line == null ? 0 : line.available();
            return ok(obj("availableBalance", available, "initialBalance", line == null ? 0 : line.limit,
                    "maxLimit", line == null ? 0 : line.limit, "creditBalanceTenureModelList", array(terms(available))));
        });
        s.on("GET", "/v1/customer/{customerId}/imps/impspgrefno", call -> {
            JsonObject request = obj("amount", call.query("amount"), "emiPlanId", call.query("emiPlanId"));
            return newWithdrawal(s.store, call.customer, request);
        });
        s.on("POST", "/v1/customer/txn/genrefno", call -> newWithdrawal(s.store, call.customer, call.json()));
        // the older app reports here the transfer its OTP screen carried out: the recorded result answers
        s.on("POST", "/v1/customer/{customerId}/imps", call -> {
            JsonObject done = findTransaction(call.customer, call.json());
            return done != null ? ok(transferResult(done)) : withdraw(s.store, call);
        });
        s.on("POST", "/v1/customer/txn/withdraw", call -> withdraw(s.store, call));

        s.on("GET", "/v1/customer/txn", call -> ok(obj("transactions", line(call.customer) == null
                ? new JsonArray() : array(line(call.customer).transactions))));
        s.on("POST", "/v1/customer/txn/details", call -> {
            JsonObject txn = findTransaction(call.customer, call.json());
            return txn == null ? error(404, "TRANSACTION_NOT_FOUND", "No such transaction") : ok(txn);
        });
        s.on("POST", "/v1/customer/txn/emi", call -> {
            JsonObject txn = findTransaction(call.customer, call.json());
            if (txn == null) {
                return error(404, "TRANSACTION_NOT_FOUND", "No such transaction");
            }
            if (txn.get("convertedToEmi").getAsBoolean()) {
                return error(477, "ALREADY_EMI", "This transaction is already on EMI");
            }
            int tenure = tenureOf(call.json());
            JsonObject emi = addEmi(line(call.customer), str(txn, "belleRiaReferenceNumber"),
                    num(txn, "transactionAmount", 0), tenure > 0 ? tenure : 3);
            txn.addProperty("convertedToEmi", true);
            txn.addProperty("emiPlanId", "EMI" + emi.get("numberOfInstallments").getAsInt());
            txn.addProperty("emiTenure", emi.get("numberOfInstallments").getAsInt());
            txn.addProperty("emiAmount", num(emi, "emiAmount", 0));
            return ok(txn);
        });
        s.on("POST", "/v1/customer/txn/reason", call -> {
            JsonObject txn = findTransaction(call.customer, call.json());
            if (txn == null) {
                return error(404, "TRANSACTION_NOT_FOUND", "No such transaction");
            }
            txn.addProperty("transactionReason", firstNonNull(str(call.json(), "transactionReason"), str(call.json(), "value")));
            return ok(obj("belleRiaReferenceNumber", str(txn, "belleRiaReferenceNumber"),
                    "transactionReason", str(txn, "transactionReason"), "editable", true));
        });
        s.on("GET", "/v1/customer/emi", call -> ok(emis(call.customer, call.query("belleriaRefNo"))));
        s.on("GET", "/v1/customer/{customerId}/billingInfo", call -> ok(bill(call.customer)));
        s.on("GET", "/v1/customer/statement", call -> ok(bill(call.customer)));
        s.on("GET", "/v1/customer/statement/txns", call -> ok(statement(call.customer, call.query("type"))));

        // repayment: what is due, loan by loan, and the repayment card (its state, auto pay, last payment)
        s.on("GET", "/v1/customer/repayment/loans", call -> ok(loansDue(call.customer)));
        s.on("GET", "/v1/customer/repayment", call -> ok(repaymentCard(call.customer)));

        // limit increase: the line may grow by half, up to the largest line, with the customer's consent
        s.on("POST", "/v1/customer/limit-enhancement", CreditLineApi::increaseLimit);
        s.on("POST", "/v1/customer/consent/limit-increase", CreditLineApi::increaseLimit);

        // EMI moratorium: once, YES moves every unpaid installment MORATORIUM_MONTHS later, NO keeps them
        s.on("POST", "/v1/customer/consent/moratorium", call -> {
            CreditLine line = line(call.customer);
            String consent = str(call.json(), "consent");
            if (line == null || line.emis.isEmpty()) {
                return error(477, "NO_EMIS", "There are no EMIs to defer");
            }
            if (!"YES".equals(consent) && !"NO".equals(consent)) {
                return error(400, "INVALID_CONSENT", "Answer YES or NO");
            }
            if (call.customer.profile.has("moratoriumConsent")) {
                return error(477, "CONSENT_GIVEN", "You have already chosen");
            }
            call.customer.profile.addProperty("moratoriumConsent", consent);
            for (JsonObject emi : "YES".equals(consent) ? line.emis : List.<JsonObject>of()) {
                for (var row : emi.getAsJsonArray("amortizationSchedule")) {
                    JsonObject r = row.getAsJsonObject();
                    if ("DUE".equals(str(r, "status"))) {
                        LocalDate due = LocalDate.parse(str(r, "paymentDueDate").substring(0, 10));
                        r.addProperty("paymentDueDate", at(due.plusMonths(MORATORIUM_MONTHS).atStartOfDay()));
                    }
                }
            }
            return ok(obj("consent", consent));
        });

        // repayment: an order at the gateway, then the gateway's result
        s.on("GET", "/v1/customer/initiatePayment", call -> startPayment(call.customer,
                obj("amount", num(obj("a", call.query("amount")), "a", 0))));
        // a repayment of the due, part of it or (FORECLOSURE) of whole loans: the gateway's order for it
        s.on("POST", "/v1/customer/repayment/initiate/{paymentType}", call -> {
            JsonObject order = call.json().deepCopy();
            order.addProperty("amount", num(order, "amount", 0));
            order.addProperty("paymentType", call.params.get("paymentType"));
            return "FORECLOSURE".equals(call.params.get("paymentType"))
                    ? ForeclosureApi.startPayment(call.customer, order) : startPayment(call.customer, order);
        });
        s.on("POST", "/v1/customer/handlePayment", call -> {
            CreditLine line = line(call.customer);
            JsonObject result = call.json();
            JsonObject order = line == null ? null : line.pendingPayments.remove(String.valueOf(str(result, "rp_order_id")));
            if (order == null) {
                return error(477, "UNKNOWN_ORDER", "No payment was started for this order");
            }
            String paymentId = str(result, "rp_payment_id");
            boolean paid = paymentId != null && !paymentId.isEmpty()
                    && !"FAILED".equalsIgnoreCase(String.valueOf(str(result, "status")));
            if (paid && order.has("loans")) {
                ForeclosureApi.close(call.customer, order, paymentId);
            } else if (paid) {
                repay(line, num(order, "amount", 0), paymentId, str(order, "paymentType"));
            }
            return ok(obj("success", paid, "status", paid ? "SUCCESS" : "FAILED",
                    "message", paid ? "Payment received" : "Payment failed"));
        });
    }

    /** A payment of order's amount, up to what is owed: the gateway's order for it, kept until its result. */
    static Reply startPayment(Customer c, JsonObject order) {
        CreditLine line = line(c);
        double amount = num(order, "amount", 0);
        if (line == null) {
            return error(477, "NO_CREDIT_LINE", "There is no credit line to pay");
        }
        if (amount <= 0 || amount > line.outstanding()) {
            return error(477, "INVALID_AMOUNT", "Pay between 1 and " + line.outstanding());
        }
        return order(c, order);
    }

    static Reply order(Customer c, JsonObject order) {
        CreditLine line = line(c);
        String orderId = "order_" + Long.toHexString(System.nanoTime());
        order.addProperty("orderId", orderId);
        line.pendingPayments.put(orderId, order);
        return ok(obj("rp_order_id", orderId, "rp_customer_id", "cust_" + c.id.substring(0, 8),
                "opportunityName", line.lineId));
    }

    /** The line may grow by half, up to the largest line; it grows once the customer consents. */
    private static Reply increaseLimit(Call call) {
        CreditLine line = line(call.customer);
        if (line == null) {
            return error(477, "NO_CREDIT_LINE", "There is no credit line to increase");
        }
        double offer = Math.min(ApplicationApi.MAX_LINE, Math.floor(line.limit * 1.5 / 1000) * 1000);
        double wanted = num(call.json(), "offer_amount", offer);
        String consent = str(call.json(), "consent");
        if (wanted <= line.limit || wanted > offer) {
            return error(477, "INVALID_AMOUNT", "The limit can go up to " + offer);
        }
        double old = line.limit;
        boolean consented = "YES".equalsIgnoreCase(consent) || "ACCEPTED".equalsIgnoreCase(consent) || "true".equalsIgnoreCase(consent);
        if (consented) {
            line.limit = wanted;
        }
        return ok(obj("offer_amount", wanted, "consent", consent, "oldLimit", old, "newLimit", line.limit,
                "status", consented ? "LIMIT_ENHANCED" : "OFFER_ACCEPTED"));
    }

    static CreditLine line(Customer c) {
        return c.creditLine;
    }

    /** The customer's credit lines (CreditLineInfo): the approved line, drawable once it is issued. */
    static JsonArray creditLineInfo(Customer c) {
        JsonArray lines = new JsonArray();
        if (!c.statusAtLeast(ApplicationApi.AIP_SUCCESS) || c.loanResponse == null) {
            return lines;
        }
        CreditLine line = c.creditLine;
        double approved = line != null ? line.limit : num(c.loanResponse, "loanAmount", 0);
        double withdrawn = line != null ? line.outstanding() : 0;
        double available = line != null ? line.available() : 0;
        int done = line == null ? 0 : line.transactions.size();
        JsonObject limit = obj("approved", approved, "sanctioned", line != null ? approved : 0, "pending", 0,
                "withdrawn", withdrawn, "available", available, "withdrawable", available,
                "availableWithZeroTouch", available, "availableAfterCompliance", available);
        String active = line != null ? "ACTIVE" : "INACTIVE";
        JsonObject partner = obj("channelPartner", ApplicationApi.PARTNER, "channel", "IMPS", "mode", "IMPS",
                "lineType", "CASH_LINE", "limit", limit, "activeStatus", active, "status", c.creditLineStatus,
                "statusCode", c.creditLineStatus, "tenures", array(terms(available)),
                "deductionsFromWithdrawalAmount", obj("lineSetupFee", PROCESSING_FEE_PERCENT, "lineSetupFeeAmount", 0,
                        "interestForDays", 0, "reduceDeductionsFromRequestedAmount", true, "stampDutyFee", 0),
                "rateOfInterest", RATE_PER_YEAR, "originalRateOfInterest", RATE_PER_YEAR, "baseLineSetupFee", 0,
                "maxWithdrawals", MAX_WITHDRAWALS, "successfulWithdrawals", done, "remainingWithdrawals", MAX_WITHDRAWALS - done);
        lines.add(obj("lineType", "CASH_LINE", "activeStatus", active, "priority", 1, "maxWithdrawals", MAX_WITHDRAWALS,
                "platFormFees", false, "successfulWithdrawals", done, "remainingWithdrawals", MAX_WITHDRAWALS - done,
                "rateOfInterest", RATE_PER_YEAR, "channelPartners", array(List.of(partner)), "limit", limit, "maxLimit", approved));
        return lines;
    }

    private static List<JsonObject> terms(double available) {
        List<JsonObject> terms = new ArrayList<>();
        for (int tenure : TENURES) {
            terms.add(obj("planId", "EMI" + tenure, "emiPlanId", "EMI" + tenure, "tenure", tenure,
                    "interestRate", RATE_PER_YEAR, "interestRateConfigured", RATE_PER_YEAR,
                    "minimumAmount", MIN_WITHDRAWAL, "maximumAmount", available, "minimumWithdrawal", MIN_WITHDRAWAL,
                    "maximumWithdrawal", available, "processingFee", PROCESSING_FEE_PERCENT + "%",
                    "processingFeePercentage", PROCESSING_FEE_PERCENT, "processingFeeFlag", "PERCENTAGE_OF_TRANSACTION_AMOUNT",
                    "impsTransferTaxOnProcessingFee", TAX_ON_FEE_PERCENT, "foreclosureCharges", "0", "planType", "FLEXIBLE"));
        }
        return terms;
    }

    // ---- fund transfer ---------------------------------------------------------------------

    /** Starts a transfer: its reference number and figures, and the OTP that confirms it sent to the customer. */
    private static Reply newWithdrawal(Store store, Customer c, JsonObject request) {
        CreditLine line = line(c);
        if (line == null || !c.statusAtLeast(ApplicationApi.CM_LINE_ISSUED)) {
            return error(477, "LINE_NOT_ACTIVE", "Your credit line is not active yet");
        }
        double amount = amountOf(request);
        int tenure = tenureOf(request);
        if (amount < MIN_WITHDRAWAL || amount > line.available()) {
            return error(477, "INVALID_AMOUNT", "Transfer between " + MIN_WITHDRAWAL + " and " + line.available());
        }
        if (line.transactions.size() >= MAX_WITHDRAWALS) {
            return error(477, "WITHDRAWAL_LIMIT", "No transfers left on this line");
        }
        String ref = "BR" + System.currentTimeMillis() + line.pendingWithdrawals.size();
        JsonObject pending = plan(amount, tenure > 0 ? tenure : 3, ref);
        pending.addProperty("otpRequired", true);
        pending.addProperty("authMode", "OTP");
        pending.addProperty("status", "CREATED");
        pending.addProperty("minimumAmount", MIN_WITHDRAWAL);
        pending.addProperty("maximumAmount", line.available());
        pending.addProperty("channel", "IMPS");
        pending.addProperty("channelPartner", ApplicationApi.PARTNER);
        pending.addProperty("lineType", "CASH_LINE");
        line.pendingWithdrawals.put(ref, pending);
        store.issueOtp(c.id, "WITHDRAWAL", AuthApi.TXN_OTP_LENGTH);
        return ok(pending);
    }

    /** Carries out a transfer the customer started, once the OTP sent for it is right. */
    private static Reply withdraw(Store store, Call call) {
        Customer c = call.customer;
        CreditLine line = line(c);
        JsonObject request = call.json();
        String ref = str(request, "belleRiaReferenceNumber");
        JsonObject pending = line == null || ref == null ? null : line.pendingWithdrawals.get(ref);
        if (pending == null) {
            return error(477, "UNKNOWN_REFERENCE", "Start the transfer again");
        }
        if (!store.checkOtp(c.id, str(request, "otp"))) {
            return error(477, store.otpLocked(c.id) ? "OTP_ATTEMPTS_EXCEEDED" : "INVALID_OTP", "The OTP is wrong or has expired");
        }
        double amount = num(pending, "amount", 0);
        if (amount > line.available()) {
            line.pendingWithdrawals.remove(ref);
            return error(477, "INVALID_AMOUNT", "Only " + line.available() + " is available");
        }
        line.pendingWithdrawals.remove(ref);
        int tenure = pending.get("tenure").getAsInt();
        JsonObject emi = addEmi(line, ref, amount, tenure);
        double fee = round(amount * PROCESSING_FEE_PERCENT / 100);
        double tax = round(fee * TAX_ON_FEE_PERCENT / 100);
        String date = BackendServer.now();
        JsonObject txn = obj("transactionId", "TXN" + ref.substring(2), "belleRiaReferenceNumber", ref,
                "transactionType", "IMPS", "entryType", "DEBIT", "action", "IMPS_TRANSFER", "status", "SUCCESS",
                "transactionAmount", amount, "transferAmount", round(amount - fee - tax), "transactionDate", date,
                "merchantName", str(c.beneficiary, "bankName"), "narration", "Transfer to bank account",
                "convertedToEmi", true, "eligibleForEmi", false, "emiPlanId", "EMI" + tenure, "emiTenure", tenure,
                "emiAmount", num(emi, "emiAmount", 0), "emiInterestRate", RATE_PER_YEAR,
                "emiProcessingFee", String.valueOf(fee), "transactionReason", str(request, "transactionReason"),
                "channel", "IMPS", "channelPartner", ApplicationApi.PARTNER, "lineType", "CASH_LINE",
                "vouchers", new JsonArray(), "charges", array(List.of(obj("amount", fee, "chargeType", "PROCESSING_FEE",
                        "narration", "Processing fee"), obj("amount", tax, "chargeType", "TAX_ON_PROCESSING_FEE",
                        "narration", "Tax on processing fee"))));
        txn.addProperty("rrnNumber", String.valueOf(System.currentTimeMillis() % 1_000_000_000_000L));
        line.transactions.add(txn);
        return ok(transferResult(txn));
    }

    /** What a carried-out transfer answers: its plan's figures, status, transaction and bank (RRN) numbers. */
    private static JsonObject transferResult(JsonObject txn) {
        JsonObject answer = plan(num(txn, "transactionAmount", 0), txn.get("emiTenure").getAsInt(), str(txn, "belleRiaReferenceNumber"));
        for (String key : new String[]{"status", "transactionId", "rrnNumber", "transferAmount", "channel", "channelPartner", "lineType"}) {
            answer.add(key, txn.get(key));
        }
        answer.addProperty("processingFee", str(txn, "emiProcessingFee"));
        answer.addProperty("authMode", "OTP");
        return answer;
    }

    /** An EMI plan's figures (amount, tenure, EMI, interest, schedule) for a reference number. */
    static JsonObject plan(double amount, int tenure, String ref) {
        double emi = emi(amount, tenure);
        JsonArray schedule = schedule(amount, tenure, ref, 0);
        double interest = round(emi * tenure - amount);
        return obj("belleRiaReferenceNumber", ref, "amount", amount, "amountRequested", amount, "emiPlanId", "EMI" + tenure,
                "tenure", tenure, "tenureInMonths", tenure, "emiTenure", tenure, "emiValue", emi, "emiAmount", emi,
                "interest", interest, "rateOfInterest", RATE_PER_YEAR,
                "processingFee", String.valueOf(round(amount * PROCESSING_FEE_PERCENT / 100)),
                "transferAmount", round(amount - fee(amount)), "foreclosureCharges", "0",
                "amortizationSchedule", schedule);
    }

    /**
     * The yearly cost in percent of borrowing amount over months: the monthly rate at which the EMIs
     * pay back what reaches the bank account (the amount less the processing fee and its tax), times 12.
     */
    static double apr(double amount, int months) {
        double received = amount - fee(amount);
        double emi = emi(amount, months);
        double low = 0;
        double high = 1;
        for (int i = 0; i < 100; i++) {
            double r = (low + high) / 2;
            double presentValue = emi * (1 - Math.pow(1 + r, -months)) / r;
            if (presentValue > received) {
                low = r;
            } else {
                high = r;
            }
        }
        return round((low + high) / 2 * 12 * 100);
    }

    /** A time of day in this machine's zone, the device's: the app, which shows dates in it, shows the day meant. */
    static String at(LocalDateTime time) {
        return BackendServer.date(time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), BackendServer.DATE_FORMAT);
    }

    /** What the processing fee and its tax take from an amount transferred. */
    static double fee(double amount) {
        double fee = round(amount * PROCESSING_FEE_PERCENT / 100);
        return round(fee + round(fee * TAX_ON_FEE_PERCENT / 100));
    }

    /** The EMI in whole rupees (the last installment takes what is left), as the app's amount fields take amounts. */
    static double emi(double principal, int months) {
        double r = RATE_PER_YEAR / 12 / 100;
        return Math.round(principal * r * Math.pow(1 + r, months) / (Math.pow(1 + r, months) - 1));
    }

    /** Amortization schedule; the first paidInstallments rows are marked paid. */
    static JsonArray schedule(double principal, int months, String loanId, int paidInstallments) {
        double r = RATE_PER_YEAR / 12 / 100;
        double emi = emi(principal, months);
        double opening = principal;
        JsonArray rows = new JsonArray();
        LocalDate due = LocalDate.now().withDayOfMonth(5).plusMonths(1);
        for (int n = 1; n <= months; n++, due = due.plusMonths(1)) {
            double interest = round(opening * r);
            double principalPart = n == months ? round(opening) : round(emi - interest);
            double ending = round(opening - principalPart);
            rows.add(obj("paymentNo", n, "loanId", loanId, "openingPrincipal", round(opening), "principal", principalPart,
                    "interest", interest, "installment", round(principalPart + interest), "endingPrincipal", ending,
                    "paymentDueDate", at(due.atStartOfDay()), "status", n <= paidInstallments ? "PAID" : "DUE"));
            opening = ending;
        }
        return rows;
    }

    private static JsonObject addEmi(CreditLine line, String ref, double amount, int tenure) {
        String now = BackendServer.now();
        JsonObject emi = obj("emiId", "EMI-" + ref, "planNumber", "EMI" + tenure, "transactionReferenceNumber", ref,
                "principalAmount", amount, "principalDue", amount, "emiAmount", emi(amount, tenure),
                "numberOfInstallments", tenure, "currentInstallmentNumber", 1, "rateOfInterest", RATE_PER_YEAR,
                "status", "ACTIVE", "statusMessage", "On going", "bookedAt", now, "requestedAt", now,
                "amortizationSchedule", schedule(amount, tenure, ref, 0));
        line.emis.add(emi);
        return emi;
    }

    /**
     * Applies a payment to the installments, the earliest due first; what does not clear an
     * installment is kept on it as paid in part.
     */
    private static void repay(CreditLine line, double amount, String paymentId, String paymentType) {
        double left = amount;
        List<JsonObject[]> due = new ArrayList<>();
        for (JsonObject emi : line.emis) {
            for (var row : emi.getAsJsonArray("amortizationSchedule")) {
                if ("DUE".equals(str(row.getAsJsonObject(), "status"))) {
                    due.add(new JsonObject[]{emi, row.getAsJsonObject()});
                }
            }
        }
        due.sort((a, b) -> str(a[1], "paymentDueDate").compareTo(str(b[1], "paymentDueDate")));
        for (JsonObject[] installment : due) {
            JsonObject emi = installment[0];
            JsonObject r = installment[1];
            double owed = owed(r);
            if (left + 0.005 < owed) {
                r.addProperty("paid", round(num(r, "paid", 0) + left));
                break;
            }
            left = round(left - owed);
            r.addProperty("paid", num(r, "installment", 0));
            r.addProperty("status", "PAID");
            emi.addProperty("principalDue", round(num(emi, "principalDue", 0) - num(r, "principal", 0)));
            emi.addProperty("currentInstallmentNumber", r.get("paymentNo").getAsInt() + 1);
            if (num(emi, "principalDue", 0) <= 0.005) {
                emi.addProperty("principalDue", 0);
                emi.addProperty("status", "CLOSED");
                emi.addProperty("statusMessage", "Completed");
            }
        }
        line.payments.add(obj("transactionId", paymentId, "belleRiaReferenceNumber", paymentId, "transactionType", "PAYMENT",
                "entryType", "CREDIT", "transactionAmount", amount, "transactionDate", BackendServer.now(),
                "merchantName", "Repayment", "status", "SUCCESS", "subPaymentType", paymentType));
    }

    /** What is still owed on an installment: the installment less what was paid on it in part. */
    static double owed(JsonObject installment) {
        return round(num(installment, "installment", 0) - num(installment, "paid", 0));
    }

    // ---- what the customer reads -------------------------------------------------------------

    private static JsonObject emis(Customer c, String ref) {
        JsonArray requested = new JsonArray();
        JsonArray ongoing = new JsonArray();
        JsonArray completed = new JsonArray();
        CreditLine line = line(c);
        if (line != null) {
            for (JsonObject emi : line.emis) {
                if (ref != null && !ref.equals(str(emi, "transactionReferenceNumber"))) {
                    continue;
                }
                // the EMI as requested, its plan's details apart (emiDetails)
                JsonObject shown = emi.deepCopy();
                JsonObject details = new JsonObject();
                for (String key : new String[]{"bookedAt", "currentInstallmentNumber", "numberOfInstallments", "planNumber",
                        "rateOfInterest", "requestedAt", "transactionReferenceNumber"}) {
                    details.add(key, emi.get(key));
                }
                shown.add("emiDetails", details);
                requested.add(shown);
                JsonArray schedule = emi.getAsJsonArray("amortizationSchedule");
                JsonObject view = obj("txnRefNo", str(emi, "transactionReferenceNumber"), "emiTxnId", str(emi, "emiId"),
                        "channelPartner", ApplicationApi.PARTNER, "emiAmount", num(emi, "emiAmount", 0),
                        "tenure", emi.get("numberOfInstallments").getAsInt(), "interestPercent", RATE_PER_YEAR,
                        "txnAmount", num(emi, "principalAmount", 0), "txnDate", str(emi, "bookedAt"), "transactionType", "DEBIT",
                        "emiStartDate", str(schedule.get(0).getAsJsonObject(), "paymentDueDate"),
                        "emiEndDate", str(schedule.get(schedule.size() - 1).getAsJsonObject(), "paymentDueDate"),
                        "paymentDueDate", nextDue(emi), "emiSchedule", schedule);
                ("CLOSED".equals(str(emi, "status")) ? completed : ongoing).add(view);
            }
        }
        return obj("requestedEmis", requested, "ongoingEmis", ongoing, "completedEmis", completed);
    }

    private static String nextDue(JsonObject emi) {
        for (var row : emi.getAsJsonArray("amortizationSchedule")) {
            if ("DUE".equals(str(row.getAsJsonObject(), "status"))) {
                return str(row.getAsJsonObject(), "paymentDueDate");
            }
        }
        return null;
    }

    /**
     * What is due (RepaymentModel): each open plan's installments of this cycle (the bill's: due
     * before the next cycle ends) less what was paid on them, OVERDUE once their date has passed,
     * and the earliest due date.
     */
    private static JsonObject loansDue(Customer c) {
        CreditLine line = line(c);
        JsonArray loans = new JsonArray();
        double total = 0;
        String dueDate = null;
        String today = LocalDate.now().toString();
        String cycleEnd = LocalDate.now().withDayOfMonth(1).plusMonths(2).toString();
        for (JsonObject emi : line == null ? List.<JsonObject>of() : line.emis) {
            JsonArray dues = new JsonArray();
            double amountDue = 0;
            for (var row : emi.getAsJsonArray("amortizationSchedule")) {
                JsonObject r = row.getAsJsonObject();
                String date = str(r, "paymentDueDate");
                if (!"DUE".equals(str(r, "status")) || date.compareTo(cycleEnd) >= 0) {
                    continue;
                }
                amountDue += owed(r);
                dueDate = dueDate == null || date.compareTo(dueDate) < 0 ? date : dueDate;
                dues.add(obj("paymentNo", r.get("paymentNo").getAsInt(), "emiAmount", owed(r),
                        "paymentDueDate", date, "type", date.compareTo(today) < 0 ? "OVERDUE" : "DUE"));
            }
            if (dues.size() > 0) {
                total += amountDue;
                loans.add(obj("id", str(emi, "emiId"), "loanNumber", str(emi, "transactionReferenceNumber"),
                        "disbursalDate", str(emi, "bookedAt"), "amountDue", round(amountDue), "emiList", dues));
            }
        }
        return obj("dueDate", dueDate, "totalEmiDue", round(total), "totalBounceCharge", 0, "totalLateFee", 0,
                "totalProcFee", 0, "totalLineSetupFee", 0, "loanList", loans);
    }

    /** The repayment card (RepaymentDataModel) worked out from the plans, the mandate and the payments. */
    private static JsonObject repaymentCard(Customer c) {
        CreditLine line = line(c);
        JsonObject due = loansDue(c);
        String state;
        if (line == null || line.emis.isEmpty()) {
            state = "EMIS_NOT_STARTED";
        } else if (line.outstanding() <= 0) {
            state = "ALL_LOANS_SETTLED";
        } else if (due.getAsJsonArray("loanList").isEmpty()) {
            state = "PAYMENT_DONE";
        } else {
            state = "PAY_IN_ADVANCE";
            for (var loan : due.getAsJsonArray("loanList")) {
                JsonObject emi = loan.getAsJsonObject().getAsJsonArray("emiList").get(0).getAsJsonObject();
                if ("OVERDUE".equals(str(emi, "type"))) {
                    state = "OVERDUE";
                }
            }
        }
        JsonObject last = line == null || line.payments.isEmpty() ? null : line.payments.get(line.payments.size() - 1);
        return obj("repaymentState", state, "loanLevelPaymentModel", due, "isAutoPayEligible", !c.nachDone,
                "autoPayStatus", c.nachDone ? "REGISTERED" : "MANDATE_NOT_ATTEMPTED", "showSeparateOtherCharges", false,
                "payInAdvanceEndDate", str(due, "dueDate"),
                "lastRepaymentData", last == null ? null : obj("lastRepaymentAmount", String.valueOf(num(last, "transactionAmount", 0)),
                        "lastRepaymentInitDate", str(last, "transactionDate"), "lastRepaymentConfirmDate", str(last, "transactionDate"),
                        "paymentTransactionId", str(last, "transactionId"), "subPaymentType", str(last, "subPaymentType"),
                        "repaymentMode", "ALTERNATE", "repaymentStatus", "PAYMENT_SUCCESS"));
    }

    /**
     * This cycle's bill: the installments falling due next, with the last payment. The bill is
     * generated for installments due before the next cycle ends; one due later (deferred) is not
     * billed yet: its date comes with a message in place of the amount.
     */
    private static JsonObject bill(Customer c) {
        CreditLine line = line(c);
        double due = 0;
        String dueDate = null;
        if (line != null) {
            for (JsonObject emi : line.emis) {
                String next = nextDue(emi);
                if (next == null) {
                    continue;
                }
                for (var row : emi.getAsJsonArray("amortizationSchedule")) {
                    JsonObject r = row.getAsJsonObject();
                    if ("DUE".equals(str(r, "status"))) {
                        due += owed(r);
                        dueDate = dueDate == null || next.compareTo(dueDate) < 0 ? next : dueDate;
                        break;
                    }
                }
            }
        }
        LocalDate start = LocalDate.now().withDayOfMonth(1);
        boolean billed = dueDate != null && dueDate.compareTo(start.plusMonths(2).toString()) < 0;
        JsonObject last = line == null || line.payments.isEmpty() ? null : line.payments.get(line.payments.size() - 1);
        return obj("statementId", "ST" + start.toString().replace("-", ""), "billAmount", billed ? round(due) : 0,
                "madAmount", billed ? round(due) : 0, "paymentDueDate", dueDate, "statementCycleStartDate", at(start.atStartOfDay()),
                "statementCycleEndDate", at(start.plusMonths(1).minusDays(1).atTime(23, 59, 59)),
                "lastPaymentAmount", last == null ? null : num(last, "transactionAmount", 0),
                "lastPaymentDate", last == null ? null : str(last, "transactionDate"),
                "emiConvertableTxnCount", 0, "infoMessage", billed || dueDate == null ? null : "Your bill will be generated before the due date",
                "previousBills", new JsonArray());
    }

    private static JsonObject statement(Customer c, String type) {
        CreditLine line = line(c);
        JsonArray txns = new JsonArray();
        double debit = 0;
        if (line != null) {
            List<JsonObject> source = "PAYMENT".equals(type) ? line.payments : line.transactions;
            for (JsonObject t : source) {
                JsonObject row = t.deepCopy();
                row.addProperty("entryType", "PAYMENT".equals(type) ? "CREDIT" : "DEBIT");
                txns.add(row);
                if (!"PAYMENT".equals(type)) {
                    debit += num(t, "transactionAmount", 0);
                }
            }
        }
        return obj("count", txns.size(), "emiEligibleTxns", 0, "totalDebitAmt", round(debit), "transactions", txns);
    }

    private static JsonObject findTransaction(Customer c, JsonObject request) {
        CreditLine line = line(c);
        if (line == null) {
            return null;
        }
        String ref = firstNonNull(str(request, "belleRiaReferenceNumber"), str(request, "transactionId"));
        for (JsonObject t : line.transactions) {
            if (ref != null && (ref.equals(str(t, "belleRiaReferenceNumber")) || ref.equals(str(t, "transactionId")))) {
                return t;
            }
        }
        return null;
    }

    private static double amountOf(JsonObject request) {
        return num(request, "amount", num(request, "amountRequested", num(request, "withdrawalAmount", 0)));
    }

    private static int tenureOf(JsonObject request) {
        String plan = str(request, "emiPlanId");
        if (plan != null && plan.matches("\\D*\\d+")) {
            return Integer.parseInt(plan.replaceAll("\\D", ""));
        }
        return (int) num(request, "tenure", num(request, "tenureInMonths", num(request, "emiTenure", 0)));
    }

    private static String firstNonNull(String a, String b) {
        return a != null ? a : b;
    }
}
