/*
 * Shows the outcome of a fund transfer passed in through the launching intent, as a vertical list
 * of result panels chosen by the transfer's status. onCreate wires the home and EMI buttons before
 * reading the transaction and building the list, because the build step hides the EMI button. Both
 * buttons end by returning RESULT_OK with a navigate-home marker and the transaction. If a rating
 * of four or more was given, a store-rating prompt appears first and the exit happens from its
 * callbacks. A tag chosen in a bottom sheet can be written onto the success panel.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer.legacy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;
import com.zalridex.belleria.app.libs.base.config.app.model.TransactionTag;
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
import com.zalridex.belleria.app.libs.transaction.model.ImpsTransaction;
import com.zalridex.belleria.app.libs.transaction.view.TransactionTagBottomSheetDialogFragment;
import com.zalridex.belleria.app.libs.transaction.view.TransactionTagFragment;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.view.activity.AppActivity;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class FundTransferResultActivity extends AppActivity {
    private static final String TAG = FundTransferResultActivity.class.getSimpleName();
    /**
     * Key for the transaction in both the launching intent and the result intent, so the caller
     * gets back the same object it passed in.
     */
    public static final String EXTRA_TRANSACTION = "EXTRA_TRANSACTION";
    public static final String EXTRA_RESULT = "RESULT";
    /**
     * The only value ever put under EXTRA_RESULT, telling the caller to return to its home screen.
     */
    public static final String RESULT_NAVIGATE_CM_HOME = "RESULT_NAVIGATE_CM_HOME";

    private LinearLayout mPaneItems;
    private Button mBtnHome;
    private Button mBtnViewEmi;
    private ImpsTransaction mTransaction;
    /**
     * Panels in display order; only populateResultItemList appends to it, once per onCreate.
     */
    private List<FundTransferResultItemView> mSubViews = new ArrayList<>();
    /**
     * Set only for a SUCCESS status. The tag listener in showTransactionTagBottomSheet writes to
     * this view, so that sheet needs a success result.
     */
    private FundTransferSuccessItemView mFundTransferSuccessItemView;
    /**
     * Stays null unless the status is SUCCESS, so for any other status both button handlers skip
     * the rating prompt and exit directly.
     */
    private RatingItemView mRatingItemView;
    private TransactionTagBottomSheetDialogFragment mBottomSheetDialogFragment;

    /**
     * onCreate reads this extra back with getSerializableExtra and casts it to ImpsTransaction.
     */
    public static Intent createIntent(Context context, ImpsTransaction transaction) {
        Intent intent = new Intent(context, FundTransferResultActivity.class);
        intent.putExtra(EXTRA_TRANSACTION, transaction);
        return intent;
    }

    /**
     * Every exit in this class ends here, so the caller always receives the marker and the
     * transaction together with RESULT_OK.
     */
    private void finishActivity() {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT, RESULT_NAVIGATE_CM_HOME);
        intent.putExtra(EXTRA_TRANSACTION, mTransaction);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Needs mPaneItems, mBtnViewEmi and mTransaction already set. Only the exact string "SUCCESS"
     * gets the success panels; every other status, listed or not, falls through to a single
     * failure panel.
     */
    private void populateResultItemList() {
        // A null configuration just leaves out the referral panel.
        AppConfiguration config = ConfigurationManager.getInstance().getAppConfiguration();
        switch (mTransaction.getStatus()) {
            case "SUCCESS":
                mFundTransferSuccessItemView = new FundTransferSuccessItemView(this);
                // The success view shows a transfer in its credit-line form (its ImpsTransaction
                // overload shows nothing); the reported transfer arrives as an ImpsTransaction.
                Gson gson = new Gson();
                // Gson copies only fields whose JSON names match between the two classes. Fields
                // found only in CreditLineImpsTransaction stay at their defaults.
                mFundTransferSuccessItemView.setTransaction(gson.fromJson(gson.toJson(mTransaction), CreditLineImpsTransaction.class));
                mSubViews.add(mFundTransferSuccessItemView);
                if (config != null && config.isReferralEnabled()) {
                    mSubViews.add(new ReferralItemView(this));
                }
                mRatingItemView = new RatingItemView(this);
                mSubViews.add(mRatingItemView);
                // The EMI button is set to GONE in both branches, so it is hidden after the list
                // is built.
                mBtnViewEmi.setVisibility(View.GONE);
                break;
            case "DO_NOT_HONOR":
            case "FAILED":
            case "PENDING_APPROVAL":
            case "WRONG_CARD_DETAILS":
            case "CUSTOMER_DECLINE":
            case "MANUAL_RECONCILIATION":
            case "INSUFFICIENT_BALANCE":
            case "ABORTED":
            case "OTP_REQUIRED":
            case "OTP_INVALID":
            case "RE_QUERY":
            default:
                mBtnViewEmi.setVisibility(View.GONE);
                // The failure view gets the raw status string, for example "INSUFFICIENT_BALANCE",
                // both in its constructor and through the setter.
                FundTransferFailureItemView failureItemView = new FundTransferFailureItemView(this, mTransaction.getStatus());
                failureItemView.setTransactionStatus(mTransaction.getStatus());
                mSubViews.add(failureItemView);
                break;
        }
        // Panels are added in list order: success, then referral if enabled, then rating.
        for (FundTransferResultItemView subView : mSubViews) {
            mPaneItems.addView(subView);
        }
    }

    /**
     * The activity stays open until a dialog button is pressed. Either button starts the deferred
     * intent, if one was given, and then finishes. Confirm also records the rating dialog as
     * dismissed in preferences and opens the store listing.
     */
    private void showPostFundTransferPlayStoreRatingPromptDialog(final Intent resultActivityIntent) {
        MTAlertDialogFragment alertDialogFragment = MTAlertDialogFragment.newInstance(null, null, getString(R.string.okay), getString(R.string.later), 0);
        alertDialogFragment.setContainerLayout(R.layout.dialog_play_store_prompt);
        alertDialogFragment.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
            @Override
            public void onCancel() {
                EventLogger.logEvent("Play Store Rating Prompt Dialog : Cancel");
                if (resultActivityIntent != null) {
                    startActivity(resultActivityIntent);
                }
                finishActivity();
            }

            @Override
            public void onConfirm() {
                EventLogger.logEvent("Play Store Rating Prompt Dialog : Confirm");
                MTApplication.getInstance().getPreferences().setRatingDialogDismissed(true);
                if (resultActivityIntent != null) {
                    startActivity(resultActivityIntent);
                }
                AppUtils.launchMarket(FundTransferResultActivity.this);
                finishActivity();
            }
        });
        alertDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_transfer_result);
        mPaneItems = (LinearLayout) findViewById(R.id.pane_ftr_result_items);
        mBtnHome = (Button) findViewById(R.id.btn_ftr_home);
        mBtnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rating of 4 or 5 shows the prompt with no follow-up screen; a rating of 3 or
                // below exits at once.
                if (mRatingItemView != null && mRatingItemView.getRating() >= 4) {
                    showPostFundTransferPlayStoreRatingPromptDialog(null);
                } else {
                    finishActivity();
                }
            }
        });
        mBtnViewEmi = (Button) findViewById(R.id.btn_ftr_view_emi);
        mBtnViewEmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built before the branch so the prompt dialog can start it later
                // instead of this handler.
                Intent intent = EmiListActivity.createIntent(FundTransferResultActivity.this);
                if (mRatingItemView != null && mRatingItemView.getRating() >= 4) {
                    showPostFundTransferPlayStoreRatingPromptDialog(intent);
                } else {
                    startActivity(intent);
                    finishActivity();
                }
            }
        });
        // Read only after the buttons are found, because populateResultItemList changes
        // mBtnViewEmi's visibility.
        mTransaction = (ImpsTransaction) getIntent().getSerializableExtra(EXTRA_TRANSACTION);
        populateResultItemList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the slide-in in onResume, so the screen leaves by sliding down while the next
        // screen does not animate.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation);
    }

    /**
     * Builds a CMTransaction with only the reference number and amount, with the reason cleared,
     * so the sheet starts with no tag chosen. Because the sheet cannot be cancelled, it stays
     * until a tag is set. onTagSet then closes it and shows the tag's reason on the success panel,
     * while onTagEdit does nothing.
     */
    public void showTransactionTagBottomSheet() {
        CMTransaction transaction = new CMTransaction();
        transaction.setBelleRiaReferenceNumber(mTransaction.getBelleRiaReferenceNumber());
        transaction.setTransactionAmount(mTransaction.getAmount());
        transaction.setTransactionReason(null);
        mBottomSheetDialogFragment = TransactionTagBottomSheetDialogFragment
                .newInstance(transaction, "SOURCE_FUND_TRANSFER_RESULT");
        mBottomSheetDialogFragment.setTransactionTagListener(
                new TransactionTagFragment.TransactionTagListener() {
                    @Override
                    public void onTagSet(String s, TransactionTag tag) {
                        mBottomSheetDialogFragment.dismiss();
                        mFundTransferSuccessItemView
                                .setTransactionTag(tag.getTransactionReason());
                    }

                    @Override
                    public void onTagEdit(TransactionTag tag) {

                    }
                });
        mBottomSheetDialogFragment.setCancelable(false);
        mBottomSheetDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Back presses are ignored, so the user leaves through the home or EMI buttons, which set the
     * result first.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }
}
