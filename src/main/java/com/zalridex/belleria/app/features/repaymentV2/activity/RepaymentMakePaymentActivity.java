/*
 * Runs one repayment through Razorpay UPI. createIntent copies the amount, sub payment type and
 * payment type from a bundle; onCreate then reads the amount, chooses the gateway key and asks the
 * backend to initiate the repayment. The backend's response supplies the order and customer ids,
 * which openPaymentFragment passes to PaymentManager together with the user's stored email and
 * phone. Razorpay reports back through onPaymentSuccess or onPaymentError. Each of these posts the
 * outcome to the backend without waiting and finishes, with RESULT_OK plus the payment id or with
 * RESULT_CANCELED.
 */
package com.zalridex.belleria.app.features.repaymentV2.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.rest.RestProvider;
import com.zalridex.belleria.app.features.emandate.model.RepaymentStatusModel;
import com.zalridex.belleria.app.features.repayment.RepaymentIdentityResponse;
import com.zalridex.belleria.app.features.repaymentV2.model.AlternateModeInitiateModel;
import com.zalridex.belleria.app.libs.base.api.AppService;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.activity.AppActivity;
import com.zalridex.paymentgateway.Environment;
import com.zalridex.paymentgateway.GatewayType;
import com.zalridex.paymentgateway.PaymentManager;
import com.zalridex.paymentgateway.model.OrderPaymentDetails;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

public class RepaymentMakePaymentActivity extends AppActivity implements PaymentResultWithDataListener {
    private static final String TAG = RepaymentMakePaymentActivity.class.getSimpleName();
    public static final String ARG_PAYMENT_AMOUNT = "PAYMENT_AMOUNT";
    public static final String ARG_SUB_PAYMENT_TYPE = "SUB_PAYMENT_TYPE";
    /**
     * Result extra key under which a successful payment's id is returned to the caller.
     */
    public static final String PAYMENT_ID = "PAYMENT_ID";


    private String mTransactionType;

    private String mStatus;
    private String razorpay_key;
    /**
     * Stays null until the init call succeeds, and postTransactionResult skips reporting while it
     * is null.
     */
    private RepaymentIdentityResponse response;
    private ProgressDialog progressDialog;
    private double totalAmount;
    /**
     * The extras are copied with getSerializable, so their runtime types carry over. The amount
     * and sub type are later read with getStringExtra, so callers must store them as Strings.
     */
    public static Intent createIntent(Context context, Bundle extras) {
        Intent intent = new Intent(context, RepaymentMakePaymentActivity.class);
        intent.putExtra(ARG_PAYMENT_AMOUNT, extras.getSerializable(ARG_PAYMENT_AMOUNT));
        intent.putExtra(ARG_SUB_PAYMENT_TYPE, extras.getSerializable(ARG_SUB_PAYMENT_TYPE));
        intent.putExtra("PAYMENT_TYPE", extras.getSerializable("PAYMENT_TYPE"));
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initRazorPayKey must run before the init call, because openPaymentFragment, reached from
        // that call's callback, reads totalAmount and the key.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_payment);
        initRazorPayKey();
        getRazorpayCustomer();

    }
    private void getRazorpayCustomer(){
        progressDialog = ViewUtils.getProgressDialog(this, R.string.loading);
        progressDialog.show();

        AlternateModeInitiateModel alternateModeInitiateModel = new AlternateModeInitiateModel();
        alternateModeInitiateModel.setAmount(getIntent().getStringExtra(ARG_PAYMENT_AMOUNT));
        mTransactionType=getIntent().getStringExtra(ARG_SUB_PAYMENT_TYPE);
        // The sub payment type selects the initiation endpoint. The amount is sent as the original
        // string, while the gateway later gets the parsed double.
        getRestClientLegacy().createService(RestProvider.class).initrepayment(mTransactionType,alternateModeInitiateModel)
                .enqueue(new AppService.DomainCallbackAdapter<RepaymentIdentityResponse>(new DomainCallback() {
            @Override
            public void onFailure(DomainErrors errors) {
                // On failure the dialog is closed and either the server's message or the fallback
                // string is shown. The activity stays open with no payment started.
                progressDialog.dismiss();
                String errorMsg = WebServiceResponse.getErrorMessage(RepaymentMakePaymentActivity.this, errors, R.string.error_init_repayments);
                ViewUtils.showInfoToast(RepaymentMakePaymentActivity.this, errorMsg);
            }

            @Override
            public void onSuccess(DomainModel response) {
                RepaymentMakePaymentActivity.this.response=(RepaymentIdentityResponse) response;
                progressDialog.dismiss();
                openPaymentFragment(RepaymentMakePaymentActivity.this.response);
            }
        }));
    }
    private void initRazorPayKey(){
        // The amount extra must be a parseable numeric String; parseDouble throws for null or
        // malformed text.
        totalAmount = Double.parseDouble(getIntent().getStringExtra(ARG_PAYMENT_AMOUNT));
        PartnerBank partnerBank = ConfigurationManager.getInstance().getPartnerBankConfiguration();
        // Without a partner bank configuration the key stays null, and openPaymentFragment later
        // starts nothing.
        if(partnerBank != null ){
            if(AppUtils.isDev()){
                razorpay_key = partnerBank.getRepaymentConfig().getTest();
            }else {
                razorpay_key = partnerBank.getRepaymentConfig().getLive();
            }
        }
    }

    private void openPaymentFragment(RepaymentIdentityResponse response){
        // Needs both the init response and a non-empty key. Otherwise it returns with no payment
        // and no message, after the progress dialog has already been dismissed.
        if (response != null  && razorpay_key != null && !razorpay_key.isEmpty()){
            // Order payment details
            OrderPaymentDetails details = new OrderPaymentDetails(totalAmount,
                    response.rp_order_id,
                    response.rp_customer_id,
                    MTPreferencesManager.getInstance(this).getEmailId(),
                    MTPreferencesManager.getInstance(this).getPhoneNumber(),
                    response.opportunityName);

            // Start payment
            Environment environment2 = AppUtils.isProduction() ? Environment.PRODUCTION: Environment.DEVELOPMENT;

            PaymentManager.createWithTransactionRequest(
                    this,
                    GatewayType.RAZORPAY,
                    environment2,
                    details)
                    .startUpiPayment(razorpay_key);
        }
    }


    /**
     * Reports the outcome without blocking. Both callbacks ignore the result and the caller
     * finishes right after enqueuing, so a failed report is not retried.
     */
    private void postTransactionResult(String transactionId, @RepaymentStatusModel.RepaymentStatus String status, PaymentData data){

        /*Response is null, no post transaction call*/
        if(response == null){
            return;
        }
        // The payment id, order id and signature come from Razorpay's PaymentData, and the
        // customer id from the init response. status and paymentId are set afterwards, with an
        // empty id on failure.
        RepaymentStatusModel repaymentStatusModel =
                new RepaymentStatusModel(data.getPaymentId(), response.rp_customer_id, data.getOrderId(), data.getSignature());
        repaymentStatusModel.status = status;
        repaymentStatusModel.paymentId = transactionId;
        getRestClientLegacy().createService(RestProvider.class).setRepaymentStatus(repaymentStatusModel)
                .enqueue(new AppService.DomainCallbackAdapter<>(new DomainCallback() {
            @Override
            public void onFailure(DomainErrors domainErrors) {
                // do nothing
            }

            @Override
            public void onSuccess(DomainModel model) {
                // do nothing
            }
        }));
    }



    @Override
    public void onPaymentError(int code, String errorMessage, PaymentData data) {
        String payment_data = new Gson().toJson(data);

        mStatus = "FAILED";
        postTransactionResult("", "FAILED", data);
        // The launching intent is returned unchanged as the result data.
        setResult(RESULT_CANCELED, getIntent());
        finish();

    }

    @Override
    public void onPaymentSuccess(String paymentId, PaymentData data) {
        String payment_data = new Gson().toJson(data);

        mStatus = "SUCCESS";
        postTransactionResult(paymentId, "SUCCESS",data);
        Intent intent = getIntent();
        // The id is added to the launching intent itself, which is then returned as the result
        // data.
        intent.putExtra(PAYMENT_ID,paymentId);
        setResult(RESULT_OK,intent);
        finish();

    }
}
