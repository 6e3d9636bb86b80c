/*
 * Stands in for the web pages of the outside providers the app opens in a web view: the e-sign
 * provider, the bank's e-mandate page and the bank-statement (net banking) provider. Each page asks
 * the customer to confirm (the statement page to log in to the bank first), records the result for
 * the customer and sends the web view on to the return address the app watches for.
 */
package com.belleria.backend;

import com.belleria.backend.BackendServer.Call;
import com.belleria.backend.BackendServer.Reply;
import com.belleria.backend.Store.Customer;
import com.google.gson.JsonObject;

import static com.belleria.backend.BackendServer.child;
import static com.belleria.backend.BackendServer.error;
import static com.belleria.backend.BackendServer.page;
import static com.belleria.backend.BackendServer.str;

final class ProviderPages {

    private ProviderPages() {
    }

    static void register(BackendServer s) {
        BackendServer.Handler esignPage = call -> confirmPage(s.store, call, "E-sign your credit line agreement",
                "/esign/" + call.params.get("customerId") + "/sign", "Sign", "/esign_return_url");
        s.open("GET", "/esign/{customerId}", esignPage);
        // the partner's e-sign address the app opens (esign-<partner>?token=...): the same page for the token's customer
        s.open("GET", "/esign-{partner}", call -> {
            Customer c = s.store.customerForBearer("Bearer " + call.query("token"));
            if (c == null) {
                return error(401, "UNAUTHORIZED", "A valid access token is required");
            }
            call.params.put("customerId", c.id);
            return esignPage.handle(call);
        });
        s.open("POST", "/esign/{customerId}/sign", call -> {
            Customer c = s.store.customerById(call.params.get("customerId"));
            if (c == null || !c.statusAtLeast(ApplicationApi.AIP_INTERESTED)) {
                return redirect(returnTo(call, "/esign_return_url").replace("return_url", "error_url"), "FAILED");
            }
            c.eSignStatus = "SUCCESS";
            ApplicationApi.checkOnboarding(c);
            return redirect(returnTo(call, "/esign_return_url"), "SUCCESS");
        });
        s.open("GET", "/pay/emandate/{customerId}", call -> confirmPage(s.store, call, "Authorise the e-mandate on your bank account",
                "/pay/emandate/" + call.params.get("customerId") + "/confirm", "Authorise", "/emandate_return_url"));
        s.open("POST", "/pay/emandate/{customerId}/confirm", call -> {
            Customer c = s.store.customerById(call.params.get("customerId"));
            JsonObject mandate = c == null ? null : child(c.profile, "emandate");
            if (mandate == null) {
                return redirect(returnTo(call, "/emandate_return_url"), "FAILED");
            }
            // the bank authorises the payment; the app's report of it (repayment or enach handle) sets the mandate up
            String paymentId = "pay_" + Long.toHexString(System.nanoTime());
            mandate.addProperty("status", "AUTHORISED");
            mandate.addProperty("paymentId", paymentId);
            return redirect(returnTo(call, "/emandate_return_url") + "?razorpay_payment_id=" + paymentId, "SUCCESS");
        });
        // the statement provider: the customer logs in to the bank (its name and account) and shares the statements
        BackendServer.Handler statementsPage = call -> confirmPage(s.store, call, "Log in to your bank to share its statements",
                "/statements/" + call.params.get("customerId") + "/share", "Share", "/statement_return_url",
                "<input name=\"bankName\" placeholder=\"Bank\"><input name=\"accountNumber\" placeholder=\"Account number\">");
        s.open("GET", "/statements/{customerId}", statementsPage);
        // where the app's statement screen posts the signed payload (payload=<xml>&signature=...)
        s.open("POST", "/perfios/start", call -> {
            java.util.regex.Matcher txn = java.util.regex.Pattern.compile("<txnId>([^<]+)</txnId>")
                    .matcher(String.valueOf(call.form.get("payload")));
            for (Customer c : txn.find() ? s.store.customers() : java.util.List.<Customer>of()) {
                if (txn.group(1).equals(str(child(c.profile, "netbanking"), "transactionId"))) {
                    call.params.put("customerId", c.id);
                    return statementsPage.handle(call);
                }
            }
            return error(404, "TRANSACTION_NOT_FOUND", "Unknown statement transaction");
        });
        s.open("POST", "/statements/{customerId}/share", call -> {
            Customer c = s.store.customerById(call.params.get("customerId"));
            JsonObject nb = c == null ? null : child(c.profile, "netbanking");
            String back = nb != null && str(nb, "returnUrl") != null ? str(nb, "returnUrl") : returnTo(call, "/statement_return_url");
            String account = call.form.getOrDefault("accountNumber", "").trim();
            if (nb == null || !account.matches("\\d{9,18}") || call.form.getOrDefault("bankName", "").isBlank()) {
                if (nb != null) {
                    nb.addProperty("status", "FAILED");
                }
                return redirect(back, "FAILED");
            }
            nb.add("account", BackendServer.obj("bankName", call.form.get("bankName").trim(), "accountNumber", account));
            nb.addProperty("status", "COMPLETED");
            c.perfiosSubmitStatus = "SUCCESS";
            return redirect(back + "?txnId=" + str(nb, "transactionId"), "SUCCESS");
        });
        // e-KYC (opened like e-sign) and offline Aadhaar KYC: the provider's verified identity and address
        s.open("GET", "/ekyc/{customerId}", call -> confirmPage(s.store, call, "Complete your KYC with Aadhaar e-KYC",
                "/ekyc/" + call.params.get("customerId") + "/verify", "Verify", "/esign_return_url"));
        s.open("POST", "/ekyc/{customerId}/verify", call -> kycVerified(s.store, call, "EKYC", "/esign_return_url"));
        s.open("GET", "/okyc/{customerId}", call -> confirmPage(s.store, call, "Share your offline Aadhaar KYC",
                "/okyc/" + call.params.get("customerId") + "/share", "Share", "/okyc_return_url"));
        s.open("POST", "/okyc/{customerId}/share", call -> kycVerified(s.store, call, "OKYC", "/okyc_return_url"));
        s.open("GET", "/okyc_return_url", call -> page("<html><body><p>" + call.query("status") + "</p></body></html>"));
        for (String done : new String[]{"/esign_return_url", "/esign_error_url", "/emandate_return_url", "/statement_return_url"}) {
            s.open("GET", done, call -> page("<html><body><p>" + call.query("status") + "</p></body></html>"));
        }
    }

    private static Reply confirmPage(Store store, Call call, String title, String action, String button, String returnPath) {
        return confirmPage(store, call, title, action, button, returnPath, "");
    }

    private static Reply confirmPage(Store store, Call call, String title, String action, String button, String returnPath,
            String fields) {
        if (store.customerById(call.params.get("customerId")) == null) {
            return error(404, "CUSTOMER_NOT_FOUND", "Unknown customer");
        }
        String back = returnTo(call, returnPath);
        return page("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + "<form method=\"post\" action=\"" + action + "?return=" + back + "\">"
                + fields + "<button type=\"submit\">" + button + "</button></form>"
                + "<p><a href=\"" + back.replace("return_url", "cancel_url") + "\">Cancel</a></p></body></html>");
    }

    /**
     * The KYC routes offered with the customer's pending KYC (its action center data): offline
     * Aadhaar KYC on the vendor's page for a customer whose Aadhaar number is on file (the page
     * starts from it), otherwise e-KYC (its page's path on the backend) or documents.
     */
    static JsonObject kycOptions(Customer c, String baseUrl) {
        boolean aadhaar = str(child(c.profile, "aadhaarDetails"), "aadhaarNumber") != null;
        return BackendServer.obj("isDocUploadAllowed", "true", "isEkycAllowed", "true", "eKycUrl", "ekyc/" + c.id,
                "okycEnabled", aadhaar ? "YES" : "NO", "okycVendorURL", baseUrl + "/okyc/" + c.id);
    }

    /**
     * Records a KYC provider's result once the application is open for documents: the Aadhaar it
     * verified stands as the customer's ID and current-address proof (offline KYC hands the app
     * its own document type, okyc_aadhaar).
     */
    private static Reply kycVerified(Store store, Call call, String mode, String returnPath) {
        Customer c = store.customerById(call.params.get("customerId"));
        if (c == null || !c.statusAtLeast(ApplicationApi.AIP_INTERESTED)) {
            return redirect(returnTo(call, returnPath).replace("return_url", "error_url"), "FAILED");
        }
        String type = "OKYC".equals(mode) ? "okyc_aadhaar" : "aadhaar_card";
        String verifiedAt = BackendServer.now();
        byte[] record = ("<KycRecord mode=\"" + mode + "\" name=\"" + CustomerApi.firstName(c) + "\" verifiedAt=\"" + verifiedAt + "\"/>")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8);
        for (String purpose : new String[]{"ID_PROOF", "SELF_CURRENT_ADDRESS_PROOF"}) {
            JsonObject doc = ApplicationApi.storeDocument(c, BackendServer.obj("purpose", purpose, "documentType", type,
                    "source", mode, "fileExtension", "xml"), call);
            doc.addProperty("uploadedBy", mode);
            c.files.put(str(doc, "fileName"), new BackendServer.Upload("file", str(doc, "fileName"), "application/xml", record));
        }
        c.profile.add("kyc", BackendServer.obj("mode", mode, "status", "SUCCESS", "verifiedAt", verifiedAt));
        ApplicationApi.checkOnboarding(c);
        return redirect(returnTo(call, returnPath), "SUCCESS");
    }

    private static String returnTo(Call call, String fallback) {
        String back = call.query("return");
        return back != null && back.startsWith("/") ? back : fallback;
    }

    private static Reply redirect(String to, String status) {
        return BackendServer.redirect(to + (to.contains("?") ? "&" : "?") + "status=" + status);
    }
}
