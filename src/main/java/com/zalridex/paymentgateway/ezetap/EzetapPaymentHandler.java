/*
 * Starts an Ezetap card payment and turns its outcome into a TransactionResult for
 * PaymentManager's callback. startPayment asks buildPaymentIntent to pack the transaction's card
 * and payment data into a JSON string plus the serialized PaymentData, then launches
 * PayCNPActivity with REQUEST_CODE. When that activity finishes, its onActivityResult arguments
 * have to reach handleActivityResult, which ignores other request codes. It maps result codes 2001
 * and 3001 to onTransactionResult, and cancellation and parse failures to onException. Both steps
 * read PaymentManager's singleton for the environment and the callback, so that singleton must be
 * set up before this class is first used.
 */
package com.zalridex.paymentgateway.ezetap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ezetap.sdk.EzetapResponse;
import com.zalridex.paymentgateway.Environment;
import com.zalridex.paymentgateway.PaymentManager;
import com.zalridex.paymentgateway.interfaces.PayuPaymentHandler;
import com.zalridex.paymentgateway.model.CardDetails;
import com.zalridex.paymentgateway.model.PaymentData;
import com.zalridex.paymentgateway.model.TransactionResult;

import org.json.JSONObject;

/**
 * Payment handler implementation for Ezetap (card-not-present / CNP gateway).
 * Builds the request JSON from the transaction on startPayment, launches PayCNPActivity,
 * and parses the result on handleActivityResult into a TransactionResult delivered
 * to PaymentManager's callback.
 */
public class EzetapPaymentHandler implements PayuPaymentHandler {

    /**
     * Tags the launch so handleActivityResult can pick out its own result among others reaching
     * the same activity.
     */
    public static final int REQUEST_CODE = 20818;

    /**
     * Chosen once, when the class is initialised, from the environment PaymentManager reports at
     * that moment; switching the environment later changes neither this field nor cnpUrl.
     */
    public static final String username =
            PaymentManager.getInstance().getEnvironment() == Environment.PRODUCTION
                    ? "SAMPLEPAY_APP" : "SAMPLEPAY_DEV";
    /**
     * Sent to PayCNPActivity as cnpurl. That activity loads it and accepts completion calls only
     * while the WebView shows a page with the same scheme, host and port.
     */
    public static final String cnpUrl =
            PaymentManager.getInstance().getEnvironment() == Environment.PRODUCTION
                    ? "https://www.ezetap.com/cnpv1/citrus/" : "http://d.eze.cc/mposui/newcnpdemo/";

    @Override
    public void startPayment(Activity activity, TransactionResult input) {
        // Null means either the transaction had no CardDetails, in which case nothing is launched
        // and no callback fires, or building the request failed after onException was already
        // called.
        Intent intent = buildPaymentIntent(activity, input);
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_CANCELED, which the system sets when the user backs out of PayCNPActivity, is
        // reported through onException. Other result codes than 2001 and 3001 produce no callback.
        if (requestCode != REQUEST_CODE) return;
        switch (resultCode) {

            case Activity.RESULT_CANCELED:
                PaymentManager.getInstance().getCallback().onException(new Exception("Payment cancelled"));
                break;

            case 2001:
                //Responses for transaction success
                try {
                    // A null data Intent throws here, and the catch below reports it as
                    // onException.
                    String responseString = data.getStringExtra("responseData");
                    JSONObject jsonObj = new JSONObject(responseString);
                    // Counts as completed only when the JSON has success set to true and a txnId;
                    // for example, {"success":true} with no txnId takes the else branch.
                    if (jsonObj.optBoolean("success", false) && jsonObj.has("txnId")) {
                        EzetapResponse ezetapResponse = EzetapResponse.fromJson(new JSONObject(responseString));
                        TransactionResult res = new TransactionResult(ezetapResponse);
                        // This is the PaymentData that buildPaymentIntent put in the launch
                        // intent, handed back by PayCNPActivity under the same key; if the extra
                        // is missing the cast gives null, and setProvider throws into the catch.
                        PaymentData paymentData = (PaymentData) data.getSerializableExtra("PG_DATA_WRAPPER");
                        paymentData.setProvider("ezetap");
                        res.setPaymentData(paymentData);
                        res.setStatus(paymentData.getCurrency());
                        res.setGatewayName(responseString);

                        PaymentManager.getInstance().getCallback().onTransactionResult(res);
                    } else {
                        TransactionResult res = new TransactionResult();
                        PaymentData paymentData = (PaymentData) data.getSerializableExtra("PG_DATA_WRAPPER");
                        paymentData.setProvider("ezetap");
                        res.setPaymentData(paymentData);
                        // Without a confirmed success the result carries no gateway response, only
                        // the PaymentData and the bank reference RE_QUERY, which lets the callback
                        // tell this case apart.
                        res.setBankReference("RE_QUERY");
                        PaymentManager.getInstance().getCallback().onTransactionResult(res);
                    }
                } catch (Exception e) {
                    PaymentManager.getInstance().getCallback().onException(new Exception("Exception on transaction success: "+e.getMessage()));
                }
                break;

            case 3001:
                try {
                    String responseString = data.getStringExtra("responseData");
                    EzetapResponse ezetapResponse = EzetapResponse.fromJson(new JSONObject(responseString));

                    TransactionResult res = new TransactionResult(ezetapResponse);
                    // TextUtils.isEmpty is true for null as well as "", so a failure response
                    // lacking either field reaches the callback with NOT_AVAILABLE instead.
                    if (TextUtils.isEmpty(res.getPaymentMethod())) {
                        res.setPaymentMethod("NOT_AVAILABLE");
                    }
                    if (TextUtils.isEmpty(res.getTransactionId())) {
                        res.setTransactionId("NOT_AVAILABLE");
                    }
                    PaymentData paymentData = (PaymentData) data.getSerializableExtra("PG_DATA_WRAPPER");
                    paymentData.setProvider("ezetap");
                    res.setStatus(paymentData.getCurrency());
                    res.setPaymentData(paymentData);
                    res.setGatewayName(responseString);
                    PaymentManager.getInstance().getCallback().onTransactionResult(res);
                } catch (Exception e) {
                    PaymentManager.getInstance().getCallback().onException(new Exception("Exception on transaction failure: "+e.getMessage()));
                }
                break;
        }
    }

    /**
     * Returns null without any callback when CardDetails is missing. An exception inside the try,
     * such as a null product name or a JSON error, is reported to onException and also yields
     * null.
     */
    public final Intent buildPaymentIntent(Context context, TransactionResult input) {
        JSONObject reqObj = new JSONObject();
        CardDetails mCardDetails = input.getCardDetails();
        PaymentData paymentInput = input.getPaymentData();
        if (mCardDetails == null) {
            return null;
        }

        try {
            String productName = paymentInput.getProductName();
            // Keeps at most the first 50 characters: a 60-character name is cut to characters 0 to
            // 49, while a 50-character name is sent unchanged.
            if (productName.length() > 50) {
                productName = productName.substring(0, 50);
            }
            // The environment is read again on each call here, unlike username and cnpUrl, which
            // were fixed when the class was initialised.
            reqObj.put("appKey", getAppKey(PaymentManager.getInstance().getEnvironment()));
            reqObj.put("merchantName", "SAMPLECO");
            reqObj.put("currencyCode", "INR");
            reqObj.put("amount", input.getAmount());
            reqObj.put("username", username);
            reqObj.put("externalRefNumber", input.getStatus());
            reqObj.put("customerMobileNumber", paymentInput.getOrderId());
            reqObj.put("customerEmail", productName);
            reqObj.put("captureSignature", false);
            reqObj.put("cnpurl", cnpUrl);
            reqObj.put("customerName", mCardDetails.getExpiryMonth());
            reqObj.put("cardBin", mCardDetails.getCardNumber());
            reqObj.put("cardLastDigits", mCardDetails.getCardHolderName());
            reqObj.put("expMM", mCardDetails.getCvv());
            reqObj.put("expYY", mCardDetails.getFourDigitExpiryYear());
            // Both extra keys are the ones PayCNPActivity reads in onCreate; PG_DATA_WRAPPER
            // leaves as a Serializable and returns the same way in the result intent.
            Intent intent = new Intent(context, PayCNPActivity.class);
            intent.putExtra("jsonReqData", reqObj.toString());
            intent.putExtra("PG_DATA_WRAPPER", paymentInput);
            return intent;
        } catch (Exception e) {
            PaymentManager.getInstance().getCallback().onException(e);
        }
        return null;
    }

    /**
     * Only PRODUCTION selects the production key; any other value, including null, gets the
     * development key.
     */
    public String getAppKey(Environment env) {
        return env == Environment.PRODUCTION
                ? "YOUR_EZETAP_PRODUCTION_APP_KEY"
                : "YOUR_EZETAP_DEV_APP_KEY";
    }

}
