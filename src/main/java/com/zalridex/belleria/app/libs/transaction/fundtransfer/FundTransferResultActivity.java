/*
 * Shows the outcome of a fund transfer. The transaction arrives as an Intent extra, its status
 * string is mapped to an integer key, and that key chooses which result item views are stacked
 * into a pane. Every exit path in the shown code goes through finishActivity, which returns
 * RESULT_OK to the caller with a navigate-home marker, the same transaction and a source tag.
 * Other features hang off the screen: an in-app Play Store review when configuration enables it,
 * an EMI lookup by reference number, and transaction-tag bottom sheets that write the chosen
 * reason back into the success view.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.legacy.MyTransactionService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;
import com.zalridex.belleria.app.libs.base.config.app.model.TransactionTag;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineImpsTransaction;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.libs.transaction.emi.EmiListActivity;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.result.FundTransferFailureItemView;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.result.FundTransferResultItemView;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.result.FundTransferSuccessItemView;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.result.RatingItemView;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.result.ReferralItemView;
import com.zalridex.belleria.app.libs.transaction.model.CMTransaction;
import com.zalridex.belleria.app.libs.transaction.v2.EmiDetailsBottomSheetFragment;
import com.zalridex.belleria.app.libs.transaction.v2.model.AllEmiResponseModel;
import com.zalridex.belleria.app.libs.transaction.v2.model.EmiResponseModel;
import com.zalridex.belleria.app.libs.transaction.view.TransactionTagBottomSheetDialogFragment;
import com.zalridex.belleria.app.libs.transaction.view.TransactionTagFragment;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.activity.AppActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FundTransferResultActivity extends AppActivity {

    /**
     * Used as the FragmentManager tag for both tag bottom sheets and the rating prompt dialog.
     */
    private static final String TAG = FundTransferResultActivity.class.getSimpleName();
    /**
     * Keys and the marker value that finishActivity puts on the result Intent. EXTRA_TRANSACTION
     * also keys the incoming transaction in createIntent and onCreate.
     */
    public static final String EXTRA_RESULT = "RESULT";
    public static final String RESULT_NAVIGATE_CM_HOME = "RESULT_NAVIGATE_CM_HOME";
    public static final String EXTRA_TRANSACTION = "EXTRA_TRANSACTION";
    public static final String EXTRA_SOURCE = "SOURCE";

    /**
     * Annotation whose constants are the values written under EXTRA_SOURCE. Every finishActivity
     * call in this class passes TRANSFER_ACTIVITY.
     */
    public @interface Source {
        String NOTIFY_ME = "notify_me";
        String TRANSFER_ACTIVITY = "transfer_activity";
    }

    /**
     * Container that receives each entry of mSubViews, in list order, at the end of
     * populateResultItemList.
     */
    private LinearLayout mPaneItems;
    /**
     * Read from the launching Intent in onCreate. It is then used by the status switch, the EMI
     * lookup and the tag sheet, and it is handed back in the result.
     */
    private CreditLineImpsTransaction mTransaction;
    private List<FundTransferResultItemView> mSubViews = new ArrayList<>();
    /**
     * Set VISIBLE for SUCCESS and GONE for consumer-finance PENDING_APPROVAL. Every other status
     * leaves the layout's own visibility.
     */
    private LinearLayout mBottomActions;
    private Button mBtnHome;
    private Button mBtnViewEmi;
    /**
     * Non-null only after a SUCCESS status or a consumer-finance PENDING_APPROVAL. Both tag
     * listeners write the chosen reason into it.
     */
    private FundTransferSuccessItemView mFundTransferSuccessItemView;
    private RatingItemView mRatingItemView;
    /**
     * Kept in a field so its own listener can dismiss it once a tag is set.
     */
    private TransactionTagBottomSheetDialogFragment mBottomSheetDialogFragment;
    /**
     * Puts the transaction under EXTRA_TRANSACTION. onCreate reads it back with
     * getSerializableExtra and casts it to CreditLineImpsTransaction.
     */
    public static Intent createIntent(Context context, CreditLineImpsTransaction response) {
        Intent intent = new Intent(context, FundTransferResultActivity.class);
        intent.putExtra(EXTRA_TRANSACTION, response);
        return intent;
    }

    /**
     * Works in two steps: the status string becomes an integer key, and the key decides the views.
     * For example, "SUCCESS" gives 0, which adds the success view, plus a referral view when
     * enabled. "INSUFFICIENT_BALANCE" gives 8, which has no case of its own and falls to default.
     * An unknown status keeps -1, which also takes default and adds a failure view.
     */
    private void populateResultItemList() {
        // The configuration may be null. The referral check below tests for that before using it.
        AppConfiguration appConfiguration = ConfigurationManager.getInstance().getAppConfiguration();
        int filterkey = -1;
        // getStatus() must be non-null here, because a switch on a String throws
        // NullPointerException for null.
        switch (mTransaction.getStatus()) {
            case "CUSTOMER_DECLINE":
                filterkey = 6;
                break;
            case "SUCCESS" :
                filterkey = 0;
                break;
            case "PENDING_APPROVAL" :
                filterkey = 1;
                break;
            case "RE_QUERY" :
                filterkey = 2;
                break;
            case "MANUAL_RECONCILIATION" :
                filterkey = 3;
                break;
            case "FAILED" :
                filterkey = 4;
                break;
            case "ABORTED" :
                filterkey = 5;
                break;
            case "DO_NOT_HONOR" :
                filterkey = 7;
                break;
            case "INSUFFICIENT_BALANCE" :
                filterkey = 8;
                break;
            case "WRONG_CARD_DETAILS" :
                filterkey = 9;
                break;
            case "OTP_REQUIRED":
                filterkey = 10;
                break;
            case "OTP_INVALID" :
                filterkey = 11;
                break;
        }
        // Cases 2 to 7 only label statuses. They share default with keys 8 to 11 and -1, and all
        // of them build the failure view.
        switch (filterkey) {
            case 0: // success

                mFundTransferSuccessItemView = new FundTransferSuccessItemView(this);
                mFundTransferSuccessItemView.setTransaction(mTransaction);
                mSubViews.add(mFundTransferSuccessItemView);
                // The referral view is added after the success view, so it sits below it in the
                // pane.
                if(appConfiguration != null && appConfiguration.isReferralEnabled()) {
                    mSubViews.add(new ReferralItemView(this));
                }
                // On success the bottom actions are shown, but the View EMI button inside them
                // stays hidden.
                mBottomActions.setVisibility(View.VISIBLE);
                mBtnViewEmi.setVisibility(View.GONE);
                break;
            case 1: // pending approval
                // A pending consumer-finance line is shown as a success without bottom actions.
                // Any other line type in pending approval gets the failure view.
                if("CONSUMER_FINANCE".equals(mTransaction.getLineType())){
                    mFundTransferSuccessItemView = new FundTransferSuccessItemView(this);
                    mFundTransferSuccessItemView.setTransaction(mTransaction);
                    mSubViews.add(mFundTransferSuccessItemView);
                    mBottomActions.setVisibility(View.GONE);
                } else {
                    showDefaultUI();
                }
                break;
            case 2: // re query
            case 3: // manual _reconcilation
            case 4: // failed
            case 5: // aborted
            case 6: // customer declined
            case 7: // Do not Honor
            default:
                showDefaultUI();
                break;
        }

        // The views are attached only after the list is complete, so the pane order matches the
        // order they were added.
        for (FundTransferResultItemView view : mSubViews) {
            mPaneItems.addView(view);
        }
    }

    @Override
    public void onBackPressed() {
        // Back only closes the screen for a consumer-finance line, returning the same result as
        // the Home button. For other lines the press is consumed and the screen stays, because
        // super is not called.
        if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
            finishActivity(Source.TRANSFER_ACTIVITY);
        }
    }
    /**
     * Hides the View EMI button and adds a failure view built from the transaction status. It does
     * not change mBottomActions.
     */
    private void showDefaultUI() {
        mBtnViewEmi.setVisibility(View.GONE);
        FundTransferFailureItemView failureView = new FundTransferFailureItemView(this, mTransaction.getStatus());
        failureView.setTransactionStatus(mTransaction.getStatus());
        mSubViews.add(failureView);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mBottomActions and mBtnViewEmi must be found before populateResultItemList runs, because
        // it sets their visibility.
        setContentView(R.layout.activity_fund_transfer_result);
        mPaneItems = findViewById(R.id.pane_ftr_result_items);
        mBottomActions = findViewById(R.id.ll_bottom_actions);
        mBtnHome = findViewById(R.id.btn_ftr_home);
        mBtnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity(Source.TRANSFER_ACTIVITY);
            }
        });
        // View EMI starts the EMI list first and then finishes with the navigate-home result.
        mBtnViewEmi = findViewById(R.id.btn_ftr_view_emi);
        mBtnViewEmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = EmiListActivity.createIntent(FundTransferResultActivity.this);
                startActivity(myIntent);
                finishActivity(Source.TRANSFER_ACTIVITY);

            }
        });
        // The transaction is read after the views are bound but before populateResultItemList,
        // which dereferences it.
        mTransaction = (CreditLineImpsTransaction) getIntent().getSerializableExtra(EXTRA_TRANSACTION);
        populateResultItemList();
        AppConfiguration appConfiguration = ConfigurationManager.getInstance().getAppConfiguration();
       // The rating flow is requested only when configuration exists and enables it. The event is
       // logged as soon as the request starts, before the asynchronous review result is known.
       if(appConfiguration != null && appConfiguration.getPlayStoreInAppRatingEnabled()) {
            showPostFundTransferInAppPlaystoreRating();
            EventLogger.logEvent("rating_dialog_shown");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Slides this screen out to the bottom on pause. onResume slides it back in.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation);

    }

    /**
     * Shows a progress dialog, then fetches EMIs for this transaction's reference number. Both
     * callbacks dismiss the dialog first. On success the model is cast to AllEmiResponseModel; on
     * failure only a short toast appears.
     */
    public void openEmiView() {
        final ProgressDialog progressDialog = ViewUtils.getProgressDialog(this, R.string.loading);
        progressDialog.show();
        new MyTransactionService(this).getEmiByRefNo(mTransaction.getBelleRiaReferenceNumber(), new DomainCallback() {
            @Override
            public void onSuccess(DomainModel dm) {
                progressDialog.dismiss();
                AllEmiResponseModel responseModel = (AllEmiResponseModel) dm;

                // Only the first ongoing EMI is shown. A null or empty list shows nothing.
                if (responseModel.getOngoingEmis() != null && !responseModel.getOngoingEmis().isEmpty()) {
                    Bundle args = new Bundle();
                    // The cast needs the first ongoing EMI to be Serializable at runtime;
                    // otherwise it throws ClassCastException.
                    args.putSerializable("emi_model", (Serializable) responseModel.getOngoingEmis().get(0));
                    EmiDetailsBottomSheetFragment.newInstance().showDialog(FundTransferResultActivity.this, args);
                }
            }

            @Override
            public void onFailure(DomainErrors errors) {
                progressDialog.dismiss();
                Toast.makeText(FundTransferResultActivity.this, R.string.emi_repayment_schedule_fetch_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Opens a tag sheet for an EMI and wraps the caller's listener. When a tag is set, the sheet
     * is dismissed, the caller is told, and the success view is updated if it exists. onTagEdit is
     * neither handled nor forwarded.
     */
    public void showBottomSheet(EmiResponseModel emiResponseModel, TransactionTagFragment.TransactionTagListener listener){
        // Held in a local variable so the anonymous listener can capture it and dismiss its own
        // sheet.
        TransactionTagBottomSheetDialogFragment bottomSheetDialogFragment = TransactionTagBottomSheetDialogFragment.newInstance(emiResponseModel, "TRANSACTIONS", true);
        bottomSheetDialogFragment
                .setTransactionTagListener(new TransactionTagFragment.TransactionTagListener() {
                    @Override
                    public void onTagEdit(TransactionTag transactionTag) {

                    }

                    @Override
                    public void onTagSet(String s, TransactionTag tag) {
                        bottomSheetDialogFragment.dismiss();
                        listener.onTagSet(s, tag);
                        if(mFundTransferSuccessItemView != null) {
                            mFundTransferSuccessItemView.setTransactionTag(tag.getTransactionReason());
                        }
                    }
                });
        bottomSheetDialogFragment.show(getSupportFragmentManager(), TAG);
    }
    /**
     * Builds a CMTransaction carrying only this transfer's reference number, amount and a null
     * reason, then opens the tag sheet for it. The sheet is made non-cancelable, so back presses
     * and outside touches do not close it; it is dismissed in onTagSet.
     */
    public void showTransactionTagBottomSheet() {
        CMTransaction transaction = new CMTransaction();
        transaction.setBelleRiaReferenceNumber(mTransaction.getBelleRiaReferenceNumber());
        transaction.setTransactionAmount(mTransaction.getAmount());
        transaction.setTransactionReason(null);
        mBottomSheetDialogFragment = TransactionTagBottomSheetDialogFragment.newInstance(transaction,  "SOURCE_FUND_TRANSFER_RESULT");
        mBottomSheetDialogFragment
                .setTransactionTagListener(new TransactionTagFragment.TransactionTagListener() {
                    @Override
                    public void onTagSet(String transactionId, TransactionTag tag) {
                        mBottomSheetDialogFragment.dismiss();
                        // mFundTransferSuccessItemView is dereferenced without a check, so this
                        // sheet relies on the status having been SUCCESS or a consumer-finance
                        // PENDING_APPROVAL.
                        mFundTransferSuccessItemView.setTransactionTag(tag.getTransactionReason());
                    }

                    @Override
                    public void onTagEdit(TransactionTag transactionTag) {

                    }
                });
        mBottomSheetDialogFragment.setCancelable(false);
        mBottomSheetDialogFragment.show(getSupportFragmentManager(), TAG);

    }
    /**
     * Requests review info and, if that succeeds, launches the review flow. The launch's
     * completion is ignored. If the request fails, the exception text is logged as an event and
     * the screen carries on.
     */
    private void showPostFundTransferInAppPlaystoreRating() {
        ReviewManager reviewManager = ReviewManagerFactory.create(this);
       reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();

                Task<Void> flow = reviewManager.launchReviewFlow(FundTransferResultActivity.this, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                        });
            } else {
                // There was some problem, continue regardless of the result.
                String errorMessage = task.getException().toString();
                EventLogger.logEvent("In App review failed: " + errorMessage);

            }
        });
    }
    /**
     * Shows a two-button rating prompt. Both buttons start the optional next Intent before
     * finishing with the navigate-home result. Confirm also records that the rating dialog was
     * dismissed and opens the store listing.
     */
    private void showPostFundTransferPlayStoreRatingPromptDialog(final Intent resultActivityIntent) {
        MTAlertDialogFragment mtAlertDialogFragment = MTAlertDialogFragment.newInstance(null, null, getString(R.string.okay), getString(R.string.later), 0);
        mtAlertDialogFragment.setContainerLayout(R.layout.dialog_play_store_prompt);
        mtAlertDialogFragment.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
            @Override
            public void onConfirm() {
                EventLogger.logEvent("Play Store Rating Prompt Dialog : Confirm");
                MTApplication.getInstance()
                        .getPreferences()
                        .setRatingDialogDismissed(true);
                if(resultActivityIntent != null) {
                    startActivity(resultActivityIntent);
                }
                AppUtils.launchMarket(FundTransferResultActivity.this);
                finishActivity(Source.TRANSFER_ACTIVITY);
            }

            @Override
            public void onCancel() {
                EventLogger.logEvent("Play Store Rating Prompt Dialog : Cancel");

                if(resultActivityIntent != null) {
                    startActivity(resultActivityIntent);
                }
                finishActivity(Source.TRANSFER_ACTIVITY);
            }
        });

        mtAlertDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Builds the result with the navigate-home marker, the transaction and the given source, then
     * returns RESULT_OK and closes the screen.
     */
    public void finishActivity(@Source String source) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT, RESULT_NAVIGATE_CM_HOME);
        intent.putExtra(EXTRA_TRANSACTION, mTransaction);
        intent.putExtra(EXTRA_SOURCE, source);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
