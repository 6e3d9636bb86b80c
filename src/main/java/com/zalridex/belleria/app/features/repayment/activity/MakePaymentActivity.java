/*
 * Runs a repayment from start to result. onCreate reads the due amount and picks a gateway key,
 * then asks the server to start a repayment. The returned identifiers are stored and used to
 * launch a Razorpay UPI payment. The gateway's success or error callback posts the outcome to the
 * server and shows RepaymentStatusFragment. The fragment's listener calls or a back press then
 * finish the activity with RESULT_OK or RESULT_CANCELED, based on the stored status.
 */
package com.zalridex.belleria.app.features.repayment.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.gson.Gson;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.rest.RestProvider;
import com.zalridex.belleria.app.features.emandate.model.RepaymentStatusModel;
import com.zalridex.belleria.app.features.repayment.RepaymentIdentityResponse;
import com.zalridex.belleria.app.features.repayment.fragment.RepaymentStatusFragment;
import com.zalridex.belleria.app.interfaces.RepaymentStatusListener;
import com.zalridex.belleria.app.libs.base.api.AppService;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.activity.AppActivity;
import com.zalridex.paymentgateway.Environment;
import com.zalridex.paymentgateway.GatewayType;
import com.zalridex.paymentgateway.PaymentManager;
import com.zalridex.paymentgateway.model.OrderPaymentDetails;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

public class MakePaymentActivity extends AppActivity implements PaymentResultWithDataListener, RepaymentStatusListener {

    /**
     * Intent extra key. Its value is the amount as a string, parsed to a double in
     * initRazorPayKey.
     */
    public static final String TOTAL_AMOUNT_DUE = "TOTAL+AMOUNT_DUE";
    private double totalAmount;
    private String razorpay_key;
    private RepaymentIdentityResponse response;
    private ProgressDialog progressDialog;
    private String mStatus;
    private static final String TAG = "MakePaymentActivity";


    /**
     * A missing or non-numeric amount makes Double.parseDouble throw during onCreate. A value such
     * as "1250.50" becomes 1250.5.
     */
    public static Intent createIntent(Context context, String totalAmountDue) {
        Intent intent = new Intent(context, MakePaymentActivity.class);
        intent.putExtra(TOTAL_AMOUNT_DUE, totalAmountDue);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_make_payment);
        // Order matters: this call also sets totalAmount, which the server request and payment
        // details use.
        initRazorPayKey();
        getRazorpayCustomer();
    }

    /**
     * Builds the identity response from a bundled JSON file instead of the server.
     */
    private RepaymentIdentityResponse getMockResponse() {
        return AppUtils.parseFile(this, "repayment_identity_response.json",
                new TypeReference<RepaymentIdentityResponse>() {
                });

    }

    private void initRazorPayKey() {
        totalAmount = Double.parseDouble(getIntent().getStringExtra(TOTAL_AMOUNT_DUE));
        PartnerBank partnerBank = ConfigurationManager.getInstance().getPartnerBankConfiguration();
        // Dev builds use the partner bank's test key, and all others the live key. The gateway
        // environment in openPaymentFragment comes from a separate isProduction check.
        if (AppUtils.isDev()) {
            razorpay_key = partnerBank.getRepaymentConfig().getTest();
        } else {
            razorpay_key = partnerBank.getRepaymentConfig().getLive();
        }
    }

    private void getRazorpayCustomer() {
        // The dialog stays up until either callback below dismisses it.
        progressDialog = ViewUtils.getProgressDialog(this, R.string.loading);
        progressDialog.show();

        getRestClientLegacy().createService(RestProvider.class).initRepayment(totalAmount).enqueue(new AppService.DomainCallbackAdapter<RepaymentIdentityResponse>(new DomainCallback() {
            @Override
            public void onSuccess(DomainModel repaymentIdentityResponse) {
                // Kept in a field because postTransactionResult needs rp_customer_id later. Until
                // this runs, payment results are not posted.
                response = (RepaymentIdentityResponse) repaymentIdentityResponse;
                progressDialog.dismiss();
                openPaymentFragment(response);
            }

            @Override
            public void onFailure(DomainErrors errorInfo) {
                progressDialog.dismiss();
                String errorMessage = WebServiceResponse.getErrorMessage(MakePaymentActivity.this, errorInfo,
                        R.string.error_init_repayments);
                ViewUtils.showInfoToast(MakePaymentActivity.this, errorMessage);
                // Calls the activity's own onFailure, not this callback's, so the activity
                // finishes with RESULT_CANCELED.
                MakePaymentActivity.this.onFailure();
            }
        }));
    }


    @Override
    public void onPaymentSuccess(String paymentId, PaymentData paymentData) {
        String response = new Gson().toJson(paymentData);
        // Stored so handleBackPress can choose the result code after the status screen is shown.
        mStatus = "SUCCESS";
        postTransactionResult(paymentId, mStatus, paymentData);
        openPaymentStatusFragment(paymentId, mStatus);
    }

    @Override
    public void onPaymentError(int errorCode, String errorMsg, PaymentData paymentData) {
        String response = new Gson().toJson(paymentData);
        mStatus = "FAILED";
        // An error carries no payment ID, so an empty string is posted and shown.
        postTransactionResult("", mStatus, paymentData);
        openPaymentStatusFragment("", mStatus);
    }

    private void openPaymentFragment(RepaymentIdentityResponse response) {
        if (response == null) {
            return;
        }
        // Combines the amount and the server's order and customer IDs with the email and phone
        // held in preferences.
        OrderPaymentDetails details = new OrderPaymentDetails(totalAmount, response.rp_order_id, response.rp_customer_id, MTPreferencesManager.getInstance(this).getEmailId(), MTPreferencesManager.getInstance(this).getPhoneNumber(), response.opportunityName);
        // Uses the key chosen in initRazorPayKey. This activity implements
        // PaymentResultWithDataListener, whose two methods above receive the outcome.
        PaymentManager.createWithTransactionRequest(this, GatewayType.RAZORPAY, AppUtils.isProduction() ? Environment.PRODUCTION : Environment.DEVELOPMENT, details).startUpiPayment(razorpay_key);
    }

    @Override
    public void onSuccess() {
        // Returns the launching intent as the result data.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void onFailure() {
        setResult(RESULT_CANCELED, getIntent());
        finish();
    }

    @Override
    public void onRetry() {
    }

    private void openPaymentStatusFragment(String paymentId, String status) {
        try {
            // The fragment's listener is this activity, so its success, failure and retry calls
            // land on the methods above.
            RepaymentStatusFragment mRepaymentStatusFragment = RepaymentStatusFragment.newInstance(totalAmount, paymentId, status);
            mRepaymentStatusFragment.setListener(this);
            // Allowing state loss lets the commit run even after the state is saved. The
            // back-stack entry is what handleBackPress checks for.
            getSupportFragmentManager().beginTransaction().add(R.id.pane_content, mRepaymentStatusFragment).addToBackStack("").commitAllowingStateLoss();
        } catch (Exception e) {
            // Any exception is printed and swallowed, so no status screen appears.
            e.printStackTrace();
        }
    }

    private void postTransactionResult(String paymentId, @RepaymentStatusModel.RepaymentStatus String status, PaymentData paymentResultWithData) {
        // Without the identity response there is no customer ID, so nothing is posted.
        if (response == null) {
            return;
        }
        // Built from the gateway's payment ID, order ID and signature. paymentId is then replaced
        // by the argument, which is "" on error.
        RepaymentStatusModel responseData = new RepaymentStatusModel(paymentResultWithData.getPaymentId(), response.rp_customer_id, paymentResultWithData.getOrderId(), paymentResultWithData.getSignature());
        responseData.status = status;
        responseData.paymentId = paymentId;

        // Both outcomes are ignored, and the status screen does not wait for this request.
        getRestClientLegacy().createService(RestProvider.class).setRepaymentStatus(responseData).enqueue(new AppService.DomainCallbackAdapter<>(new DomainCallback() {
            @Override
            public void onSuccess(DomainModel model) {
            }

            @Override
            public void onFailure(DomainErrors errorInfo) {

            }
        }));
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                handleBackPress();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void handleBackPress() {
        // Once the status screen is on the back stack, leaving reports the outcome. mStatus
        // "SUCCESS" gives RESULT_OK, and anything else, including null, gives RESULT_CANCELED.
        // Before that, finish runs without setResult, so the caller gets RESULT_CANCELED.
        if (FragmentUtils.isFragmentInBackstack(getSupportFragmentManager(), RepaymentStatusFragment.class)) {
            if ("SUCCESS".equals(mStatus)) {
                onSuccess();
            } else {
                onFailure();
            }
        } else {
            finish();
        }
    }
}
