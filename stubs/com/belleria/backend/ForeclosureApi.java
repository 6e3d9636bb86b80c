/*
 * Stands in for the backend's foreclosure side: the loans (EMI plans) of the line that can be
 * closed early, what closing them costs today (outstanding principal, interest since the last
 * installment, foreclosure charges and their tax, less what was paid ahead), the payment that
 * closes them and the requests made.
 */
package com.belleria.backend;

import com.belleria.backend.BackendServer.Reply;
import com.belleria.backend.Store.CreditLine;
import com.belleria.backend.Store.Customer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import static com.belleria.backend.BackendServer.array;
import static com.belleria.backend.BackendServer.error;
import static com.belleria.backend.BackendServer.num;
import static com.belleria.backend.BackendServer.obj;
import static com.belleria.backend.BackendServer.ok;
import static com.belleria.backend.BackendServer.str;
import static com.belleria.backend.Store.round;

final class ForeclosureApi {

    static final double CHARGE_PERCENT = 3;
    static final double TAX_ON_CHARGE_PERCENT = 18;

    private ForeclosureApi() {
    }

    static void register(BackendServer s) {
        s.on("GET", "/v1/customer/foreclosure/loans", call -> {
            JsonArray loans = new JsonArray();
            for (JsonObject emi : open(CreditLineApi.line(call.customer))) {
                loans.add(obj("accountType", "CREDIT_LINE", "amountRequested", num(emi, "principalAmount", 0),
                        "customerUuid", call.customer.id, "emisDue", dueRows(emi).size(), "partnerCode", ApplicationApi.PARTNER,
                        "referenceNo", str(emi, "transactionReferenceNumber"), "tenureInMonths", emi.get("numberOfInstallments").getAsInt()));
            }
            return ok(obj("loans", loans));
        });
        s.on("GET", "/v1/customer/foreclosure/loans/{loanId}/emis", call -> {
            JsonObject emi = loan(CreditLineApi.line(call.customer), call.params.get("loanId"));
            return emi == null ? error(404, "LOAN_NOT_FOUND", "No such loan") : ok(obj("ongoingEmis", array(List.of(history(emi)))));
        });
        s.on("POST", "/v1/customer/foreclosure/summary", call -> {
            CreditLine line = CreditLineApi.line(call.customer);
            JsonArray asked = call.json().getAsJsonArray("selectedLoans");
            if (line != null && str(call.json(), "feedback") != null && !line.foreclosures.isEmpty()) {
                line.foreclosures.get(line.foreclosures.size() - 1).addProperty("feedback", str(call.json(), "feedback"));
            }
            List<JsonObject> loans = new ArrayList<>();
            for (int i = 0; asked != null && i < asked.size(); i++) {
                JsonObject emi = loan(line, str(asked.get(i).getAsJsonObject(), "referenceNo"));
                if (emi == null) {
                    return error(477, "LOAN_NOT_FORECLOSABLE", "This loan can't be closed");
                }
                loans.add(emi);
            }
            return loans.isEmpty() ? error(477, "NO_LOANS", "Choose a loan to close") : ok(summary(call.customer, loans));
        });
        s.on("GET", "/v1/customer/foreclosure/requests", call -> {
            CreditLine line = CreditLineApi.line(call.customer);
            return ok(obj("selectedLoans", line == null ? new JsonArray() : array(line.foreclosures)));
        });
    }

    /** The order to pay for closing the loans of the request, at the amount that closes them today. */
    static Reply startPayment(Customer c, JsonObject order) {
        CreditLine line = CreditLineApi.line(c);
        JsonArray asked = order.getAsJsonArray("loans");
        List<JsonObject> loans = new ArrayList<>();
        for (int i = 0; asked != null && i < asked.size(); i++) {
            JsonObject emi = loan(line, str(asked.get(i).getAsJsonObject(), "referenceNo"));
            if (emi == null) {
                return error(477, "LOAN_NOT_FORECLOSABLE", "This loan can't be closed");
            }
            loans.add(emi);
        }
        if (loans.isEmpty()) {
            return error(477, "NO_LOANS", "Choose a loan to close");
        }
        double total = num(summary(c, loans), "outstandingAmt", 0);
        if (Math.abs(total - num(order, "amount", 0)) > 1) {
            return error(477, "INVALID_AMOUNT", "Closing these loans takes " + total);
        }
        order.addProperty("amount", total);
        return CreditLineApi.order(c, order);
    }

    /** The foreclosure payment was received: its loans are closed and the request recorded. */
    static void close(Customer c, JsonObject order, String paymentId) {
        CreditLine line = CreditLineApi.line(c);
        JsonArray closed = new JsonArray();
        for (var asked : order.getAsJsonArray("loans")) {
            JsonObject emi = loan(line, str(asked.getAsJsonObject(), "referenceNo"));
            if (emi == null) {
                continue;
            }
            for (JsonObject row : dueRows(emi)) {
                row.addProperty("status", "PAID");
                row.addProperty("paid", num(row, "installment", 0));
            }
            emi.addProperty("principalDue", 0);
            emi.addProperty("status", "CLOSED");
            emi.addProperty("statusMessage", "Foreclosed");
            closed.add(history(emi));
        }
        String now = BackendServer.now();
        line.payments.add(obj("transactionId", paymentId, "belleRiaReferenceNumber", paymentId, "transactionType", "PAYMENT",
                "entryType", "CREDIT", "transactionAmount", num(order, "amount", 0), "transactionDate", now,
                "merchantName", "Foreclosure", "status", "SUCCESS", "subPaymentType", "FORECLOSURE"));
        line.foreclosures.add(obj("amount", String.valueOf(num(order, "amount", 0)), "collectionProviderPaymentId", paymentId,
                "loans", closed, "noOfLoans", closed.size(), "partnerConfirm", true, "paymentDate", now, "status", "SUCCESS",
                "transactionId", str(order, "orderId"), "reason", str(order, "reason")));
    }

    /**
     * What closing the loans costs today, loan by loan and in all: the principal still owed,
     * interest on it since the last installment paid (or the transfer), the foreclosure charges and
     * their tax, less what was paid ahead on installments not yet cleared.
     */
    private static JsonObject summary(Customer c, List<JsonObject> loans) {
        JsonArray selected = new JsonArray();
        double principal = 0, interest = 0, perDay = 0, charges = 0, tax = 0, advance = 0, total = 0;
        long days = 0;
        LocalDate today = LocalDate.now();
        for (JsonObject emi : loans) {
            double owed = num(emi, "principalDue", 0);
            LocalDate from = LocalDate.parse(str(emi, "bookedAt").substring(0, 10));
            double paidAhead = 0;
            for (var row : emi.getAsJsonArray("amortizationSchedule")) {
                JsonObject r = row.getAsJsonObject();
                LocalDate due = LocalDate.parse(str(r, "paymentDueDate").substring(0, 10));
                if ("PAID".equals(str(r, "status")) && due.isAfter(from)) {
                    from = due;
                }
                paidAhead += "DUE".equals(str(r, "status")) ? num(r, "paid", 0) : 0;
            }
            long loanDays = Math.max(0, ChronoUnit.DAYS.between(from, today));
            double daily = owed * CreditLineApi.RATE_PER_YEAR / 100 / 365;
            double loanInterest = round(daily * loanDays);
            double loanCharges = round(owed * CHARGE_PERCENT / 100);
            double loanTax = round(loanCharges * TAX_ON_CHARGE_PERCENT / 100);
            double loanTotal = round(owed + loanInterest + loanCharges + loanTax - paidAhead);
            selected.add(obj("accountType", "CREDIT_LINE", "amountRequested", num(emi, "principalAmount", 0),
                    "customerUuid", c.id, "partnerCode", ApplicationApi.PARTNER, "principalOutstandingForForeClosure", owed,
                    "referenceNo", str(emi, "transactionReferenceNumber"), "tenureInMonths", emi.get("numberOfInstallments").getAsInt(),
                    "totalForeClosureAmount", loanTotal, "totalPaid", round(num(emi, "principalAmount", 0) - owed + paidAhead)));
            principal += owed;
            interest += loanInterest;
            perDay += daily;
            charges += loanCharges;
            tax += loanTax;
            advance += paidAhead;
            total += loanTotal;
            days = Math.max(days, loanDays);
        }
        return obj("selectedLoans", selected, "principalOutstanding", round(principal), "interestAmt", round(interest),
                "interestPerDay", round(perDay), "noOfDays", days, "foreClosureCharges", round(charges), "gstCharges", round(tax),
                "advanceEmiPayment", round(advance), "outstandingAmt", round(total));
    }

    /** A loan's installments as the EMI history shows them, with what was paid of each. */
    private static JsonObject history(JsonObject emi) {
        JsonArray rows = new JsonArray();
        for (var row : emi.getAsJsonArray("amortizationSchedule")) {
            JsonObject r = row.getAsJsonObject();
            boolean paid = "PAID".equals(str(r, "status"));
            rows.add(obj("paymentNo", r.get("paymentNo").getAsInt(), "paymentDueDate", str(r, "paymentDueDate"),
                    "installment", num(r, "installment", 0), "principalPaid", paid ? num(r, "principal", 0) : 0,
                    "interestPaid", paid ? num(r, "interest", 0) : 0, "status", str(r, "status")));
        }
        return obj("emiSchedule", rows, "tenure", emi.get("numberOfInstallments").getAsInt(),
                "txnAmount", num(emi, "principalAmount", 0));
    }

    private static List<JsonObject> open(CreditLine line) {
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject emi : line == null ? List.<JsonObject>of() : line.emis) {
            if (!"CLOSED".equals(str(emi, "status"))) {
                open.add(emi);
            }
        }
        return open;
    }

    private static JsonObject loan(CreditLine line, String referenceNo) {
        for (JsonObject emi : open(line)) {
            if (str(emi, "transactionReferenceNumber").equals(referenceNo)) {
                return emi;
            }
        }
        return null;
    }

    private static List<JsonObject> dueRows(JsonObject emi) {
        List<JsonObject> due = new ArrayList<>();
        for (var row : emi.getAsJsonArray("amortizationSchedule")) {
            if ("DUE".equals(str(row.getAsJsonObject(), "status"))) {
                due.add(row.getAsJsonObject());
            }
        }
        return due;
    }
}
