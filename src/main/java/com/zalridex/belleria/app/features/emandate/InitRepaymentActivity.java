/*
 * Runs one repayment attempt through the Razorpay gateway and turns its result into a status
 * screen and an activity result. On a fresh start, onCreate loads the gateway key and asks the
 * server to initialise the mandate. It then starts either a UPI recurring payment or an e-mandate
 * payment for the active credit line's sanctioned limit. The gateway answers through
 * onPaymentSuccess or onPaymentError, which record mStatus, show EmandateStatusFragment and report
 * the outcome to the server. The fragment's button, or the back key, then calls onSuccess, onRetry
 * or onFailure, which finish with RESULT_OK or RESULT_CANCELED or start again.
 */
package com.zalridex.belleria.app.features.emandate;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.rest.RestProvider;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.emandate.model.EmandateIdentity;
import com.zalridex.belleria.app.features.emandate.model.EmandatePayload;
import com.zalridex.belleria.app.features.emandate.model.EmandateProvider;
import com.zalridex.belleria.app.features.qual.api.CustomerService;
import com.zalridex.belleria.app.interfaces.RepaymentStatusListener;
import com.zalridex.belleria.app.libs.base.api.AppService;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.model.BigCookie;
import com.zalridex.belleria.app.model.BigCookieManager;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.paymentgateway.Environment;
import com.zalridex.paymentgateway.GatewayType;
import com.zalridex.paymentgateway.PaymentManager;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.util.HashMap;

/**
 * This activity starts the Razorpay e-mandate or UPI payment and shows the status of the payment.
 */
public class InitRepaymentActivity extends Hilt_InitRepaymentActivity implements PaymentResultWithDataListener,
        RepaymentStatusListener {

    public static final String EMANDATE = "emandate";
    private static final String TAG = InitRepaymentActivity.class.getCanonicalName();
    public static final String REPAYMENT_TYPE = "REPAYMENT_TYPE";
    private static final String STATE_STATUS = "STATE_STATUS";
    /**
     * Holds the last gateway outcome, SUCCESS or FAILED, or null before any callback. It is saved
     * across recreation so a back press still maps to the right result.
     */
    private String mStatus;
    private ProgressDialog progressDialog;
    private String razorpay_key;
    /**
     * Only the value UPI changes behaviour; any other value, null included, means E_MANDATE.
     */
    private String mRepaymentType;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, InitRepaymentActivity.class);
        return intent;
    }

    /**
     * Fetches the customer's BigCookie and stores it locally only when the response really is a
     * BigCookie. Failures are ignored, so the local store keeps its previous copy.
     */
    private void getBigCookie() {
        CustomerService customerService = new CustomerService(this);
        customerService.getBigCookie(MTApplication.getInstance().getPreferences().getCustomerId(), new DomainCallback() {
            @Override
            public void onSuccess(DomainModel domainModel) {
                if (WebServiceResponse.assertResponse(domainModel, BigCookie.class)) {
                    BigCookie bigCookie = (BigCookie) domainModel;
                    BigCookieManager.updateLocalStore(bigCookie);
                }
            }

            @Override
            public void onFailure(DomainErrors errors) {
            }
        });
    }

    /**
     * While the status screen is showing, back acts as a final answer: SUCCESS goes to onSuccess,
     * and any other or null status goes to onFailure, so back never offers a retry. Otherwise the
     * activity finishes without calling setResult.
     */
    private void handleBackPress() {
        if (FragmentUtils.isFragmentInBackstack(getSupportFragmentManager(), EmandateStatusFragment.class)) {
            if ("SUCCESS".equals(mStatus)) onSuccess();
            else onFailure();
        } else {
            finish();
        }
    }

    /**
     * Reports the gateway outcome to the server asynchronously. Only a successful report triggers
     * a BigCookie refresh; a failed report is dropped.
     */
    private void handleEmandate(EmandatePayload emandatePayload) {
        getRestClientLegacy().createService(RestProvider.class)
                .handleEmandate(emandatePayload)
                .enqueue(new AppService.DomainCallbackAdapter<>(new DomainCallback() {
                    @Override
                    public void onSuccess(DomainModel domainModel) {
                        getBigCookie();
                    }

                    @Override
                    public void onFailure(DomainErrors errors) {
                    }
                }));
    }

    /**
     * Takes the test key from the partner bank e-mandate config when AppUtils.isDev() is true, and
     * the live key otherwise. It must run before the gateway is started in initRazorpayPayment's
     * success callback.
     */
    private void initRazorPayKey() {
        PartnerBank partnerBankConfig = ConfigurationManager.getInstance()
                .getPartnerBankConfiguration();
        if (AppUtils.isDev()) {
            this.razorpay_key = partnerBankConfig.getEmandateConfig().getTest();
        } else {
            this.razorpay_key = partnerBankConfig.getEmandateConfig().getLive();
        }
    }

    /**
     * Shows a loading dialog, then asks the server to initialise an MT_RAZORPAY mandate of type
     * UPI or E_MANDATE; the dialog is dismissed on either answer. On failure a toast shows the
     * server's message, or error_init_repayments, and the activity finishes.
     */
    private void initRazorpayPayment() {
        progressDialog = ViewUtils.getProgressDialog(this,
                R.string
                        .loading);
        progressDialog.show();
        EmandateProvider provider = new EmandateProvider();
        provider.setProvider("MT_RAZORPAY");
        // A missing extra keeps whatever mRepaymentType already holds.
        if (getIntent().hasExtra(REPAYMENT_TYPE)) {
            mRepaymentType = getIntent().getStringExtra(REPAYMENT_TYPE);
        }
        if (mRepaymentType != null && mRepaymentType.equals("UPI")) {
            provider.setRepaymentType("UPI");
        } else {
            provider.setRepaymentType("E_MANDATE");
        }
        getRestClientLegacy().createService(RestProvider.class)
                .initEmandate(provider)
                .enqueue(new AppService.DomainCallbackAdapter<>(new DomainCallback() {
                    @Override
                    public void onFailure(DomainErrors errors) {
                        progressDialog.dismiss();
                        String errorMessage = WebServiceResponse.getErrorMessage
                                (InitRepaymentActivity.this, errors, R.string.error_init_repayments);
                        ViewUtils.showInfoToast(InitRepaymentActivity.this, errorMessage);
                        InitRepaymentActivity.this.finish();
                    }

                    @Override
                    public void onSuccess(DomainModel domainModel) {
                        progressDialog.dismiss();
                        EmandateIdentity identity = (EmandateIdentity) domainModel;
                        Environment environment;
                        // The gateway environment follows AppUtils.isProduction(), which is a
                        // separate check from the isDev() test that chose the key.
                        if(AppUtils.isProduction()) {
                            environment = Environment.PRODUCTION;
                        } else {
                            environment = Environment.DEVELOPMENT;
                        }
                        PaymentManager paymentManager = PaymentManager.createWithRequest
                                (InitRepaymentActivity.this, GatewayType.RAZORPAY, environment
                                , identity);
                        // Both branches charge the sanctioned limit of the active credit line; UPI
                        // starts a recurring payment and every other type a payment with amount.
                        if (mRepaymentType != null && mRepaymentType.equals("UPI")) {
                            paymentManager.startRecurringPayment(razorpay_key,
                                    CreditLineManager.getInstance().getActiveCreditLine()
                                            .getLimit().getSanctioned());
                        } else {
                            paymentManager.startPaymentWithAmount(razorpay_key,
                                    CreditLineManager.getInstance().getActiveCreditLine()
                                            .getLimit().getSanctioned());
                        }
                    }
                }));
    }

    /**
     * commitAllowingStateLoss lets the fragment be added even after the activity has saved its
     * state, where a plain commit would throw. Any other exception is printed, and no status
     * screen appears.
     */
    private void showPaymentFailure(String refId, int errorCode) {
        try {
            EmandateStatusFragment emandateStatusFragment = EmandateStatusFragment.newInstance(refId,
                    errorCode);
            emandateStatusFragment.setListener(this);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.pane_content, emandateStatusFragment)
                    .addToBackStack("")
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPaymentSuccess(String refId, String status) {
        try {
        EmandateStatusFragment emandateStatusFragment = EmandateStatusFragment.newInstance(refId,
                status);
        emandateStatusFragment.setListener(this);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.pane_content, emandateStatusFragment)
                .addToBackStack("")
                .commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public void onBackPressed() {
        handleBackPress();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_payment);
        initRazorPayKey();
        // Only a fresh start contacts the server. After recreation, the restored fragment back
        // stack and the saved mStatus carry on the screen without starting a second payment.
        if (savedInstanceState == null) {
            initRazorpayPayment();
        } else {
            mStatus = savedInstanceState.getString(STATE_STATUS);
            // Restored here because the intent extra is read only inside initRazorpayPayment,
            // which does not run on this path, yet the payment callbacks still branch on this
            // field.
            mRepaymentType = savedInstanceState.getString(REPAYMENT_TYPE);
        }
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_STATUS, mStatus);
        outState.putString(REPAYMENT_TYPE, mRepaymentType);
    }

    @Override public void onFailure() {
        setResult(RESULT_CANCELED, getIntent());
        finish();
    }

    /**
     * Records the failure and shows the failure screen, with the response text as the ref id and
     * the gateway code as the error code. It then reports FAILED to the server. Any exception is
     * swallowed.
     */
    @Override public void onPaymentError(int code, String response, final PaymentData data) {
        try {
            mStatus = "FAILED";
            EmandatePayload emandatePayload = new EmandatePayload();
            emandatePayload.setStatus("FAILED");
            emandatePayload.setProvider("MT_RAZORPAY");
            if (mRepaymentType != null && mRepaymentType.equals("UPI")) {
                emandatePayload.setRepaymentType("UPI");
            } else {
                emandatePayload.setRepaymentType("E_MANDATE");
            }
           HashMap<String, String> metadataMap = new HashMap<>();

            // The gateway code and response text go into provider_metadata as errorCode and
            // errorMessage.
            metadataMap.put("rp_payment_id","");
            metadataMap.put("errorCode", String.valueOf(code));
            metadataMap.put("errorMessage", response);

            emandatePayload.setProvider_metadata(metadataMap);
            // The screen is shown first; handleEmandate only enqueues its call, so the user does
            // not wait on the server.
            showPaymentFailure(response, code);
            handleEmandate(emandatePayload);
        } catch (Exception e) {
        }
    }

    /**
     * Records SUCCESS and passes the gateway payment id as both rp_payment_id and the screen's ref
     * id. It then shows the success screen and reports to the server, and any exception is
     * swallowed.
     */
    @Override public void onPaymentSuccess(String paymentGatewayRefId,
                                           final PaymentData paymentData) {
        try {
            mStatus = "SUCCESS";
            EmandatePayload emandatePayload = new EmandatePayload();
            emandatePayload.setStatus("SUCCESS");
            emandatePayload.setProvider("MT_RAZORPAY");
            if (mRepaymentType != null && mRepaymentType.equals("UPI")) {
                emandatePayload.setRepaymentType("UPI");
            } else {
                emandatePayload.setRepaymentType("E_MANDATE");
            }
            HashMap<String, String> metadataMap = new HashMap<>();
            metadataMap.put("rp_payment_id", paymentGatewayRefId);
            emandatePayload.setProvider_metadata(metadataMap);
            showPaymentSuccess(paymentGatewayRefId, "SUCCESS");
            handleEmandate(emandatePayload);
            // BigCookie is refreshed here and again after a successful server report, so one
            // payment can trigger two refreshes.
            getBigCookie();
            return;
        } catch (Exception e) {
        }
    }

    /**
     * Reloads the key and repeats the whole init and payment flow. The next gateway answer adds a
     * new status screen on top of the current one.
     */
    @Override public void onRetry() {
        initRazorPayKey();
        initRazorpayPayment();
    }

    /**
     * The BigCookie refresh is not awaited, so it may still be running when the activity returns
     * the launching intent with RESULT_OK after 400 ms.
     */
    @Override public void onSuccess() {
        getBigCookie();
        new Handler().postDelayed(() -> {
            setResult(RESULT_OK, getIntent());
            finish();
        }, 400);
    }

    /**
     * createIntent(context, "UPI") selects a recurring UPI payment; any other value selects
     * E_MANDATE.
     */
    public static Intent createIntent(Context context, String repaymentType) {
        Intent intent = new Intent(context, InitRepaymentActivity.class);
        intent.putExtra(REPAYMENT_TYPE, repaymentType);
        return intent;
    }
}
