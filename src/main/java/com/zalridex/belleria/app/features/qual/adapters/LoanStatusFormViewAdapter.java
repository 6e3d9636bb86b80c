/*
 * Shows the loan response card and, for final outcomes, leaves it. bindData reads the loan status
 * and last known loan response from MTPreferencesManager and passes them to setLoanStatus, which
 * maps each status to one of five outcomes. Waiting, error and on-hold outcomes flip the flipper
 * to a pane and log an analytics event, while approved and rejected outcomes start PostAipActivity
 * and finish the hosting activity. onViewCreated must run first to find the views, load the
 * partner bank logo and wire the proceed button.
 */
package com.zalridex.belleria.app.features.qual.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.Build;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.postaip.PostAipActivity;
import com.zalridex.belleria.app.features.qual.InteractiveFragment;
import com.zalridex.belleria.app.features.qual.helper.GenericFormViewAdapter;
import com.zalridex.belleria.app.features.qual.model.InteractiveData;
import com.zalridex.belleria.app.features.qual.viewholder.LoanStatusViewHolder;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank;
import com.zalridex.belleria.app.libs.base.model.LoanStatus;
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;
import com.squareup.picasso.Callback;

public class LoanStatusFormViewAdapter extends GenericFormViewAdapter {

    /**
     * Outcome codes for showLoanResponseView. WAITING, ERROR and ON_HOLD are also flipper child
     * indices (0, 2 and 4), so those panes must sit at these positions in item_loan_response_card.
     */
    private static final int WAITING = 0;
    private static final int REJECTED = 1;
    private static final int ERROR = 2;
    private static final int APPROVED = 3;
    private static final int ON_HOLD = 4;
    private static String TAG = LoanStatusViewHolder.class.getSimpleName();
    private TextView mTxtLoanAmount;
    private ImageView mImgBankLogo;
    private MTViewFlipper mFlipperLoanResponse;
    private Button mBtnProceed;
    private TextView mTxtTipTitle;
    private TextView mTxtTipDetail;

    public LoanStatusFormViewAdapter(Context context, Fragment fragmentListener, GenericFormConfig config) {
        super(context, fragmentListener, config);
    }

    @Override
    public void bindData(InteractiveData data) {
        MTPreferencesManager preferencesManager = MTApplication.getInstance().getPreferences();
        LoanStatus loanStatus = preferencesManager.getLoanStatus();
        LoanResponse lastKnownLoanResponse = preferencesManager.getLastKnownLoanResponse();

        double loanAmount = 0.0;
        boolean bankStatementsWaived = false;
        // Without a stored loan response the amount is 0.0 and bank statements count as not
        // waived.
        if (lastKnownLoanResponse != null) {
            loanAmount = lastKnownLoanResponse.getLoanAmount();
            bankStatementsWaived = lastKnownLoanResponse.getBankStatementsWaived();
        }

        // A missing status is inferred. Waived bank statements give SUCCESS, which leads to the
        // approved outcome and PostAipActivity; otherwise APPLIED shows the waiting pane.
        if (loanStatus == null) {
            if (bankStatementsWaived) {
                loanStatus = LoanStatus.SUCCESS;
            } else {
                loanStatus = LoanStatus.APPLIED;
            }
        }

        setLoanStatus(loanStatus, loanAmount);
    }

    @Override
    public void onViewCreated(View view) {
        mFlipperLoanResponse = view.findViewById(R.id.flipper_loan_response);
        mBtnProceed = view.findViewById(R.id.btn_lr_approved_proceed);
        mTxtLoanAmount = view.findViewById(R.id.lr_approved_amount);
        mImgBankLogo = (ImageView) view.findViewById(R.id.lr_img_bank_logo);
        mTxtTipTitle = view.findViewById(R.id.lr_waiting_tip_title);
        mTxtTipDetail = view.findViewById(R.id.lr_waiting_tip_detail);

        // Only the BelleRia flavor keeps the waiting tip title and detail visible.
        if (!Build.isBelleRiaFlavor()) {
            mTxtTipTitle.setVisibility(View.GONE);
            mTxtTipDetail.setVisibility(View.GONE);
        }

        ConfigurationManager configurationManager = ConfigurationManager.getInstance();
        PartnerBank partnerBank = configurationManager.getPartnerBankConfiguration();
        // The logo is loaded through ViewBinder with a callback that ignores both success and
        // failure. A missing partner bank config is not fatal, but it is recorded to Crashlytics
        // as a non-fatal exception.
        if (partnerBank != null) {
            ViewBinder.bindData(getContext(), partnerBank.getBankLogoUrl(), mImgBankLogo, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                }
            });
        } else {

            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.recordException(new Exception("LoanStatusFormViewAdapter:Partner Bank config was null"));
        }

        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipped when no fragment is attached. Otherwise the fragment must be an
                // InteractiveFragment for the cast to succeed.
                if (getFragment() != null) {
                    ((InteractiveFragment) getFragment())
                            .launchLoanInfoActivity("LOAN_STATUS_FORM_V2");
                }
            }
        });
    }

    public void setLoanStatus(LoanStatus loanStatus, double loanAmount) {
        // Case labels are LoanStatus enum constants, while the arguments are this class's int
        // codes with overlapping names. For example, RETRY, SERVICE_DOWN and
        // SCHEDULED_SERVICE_DOWN all give ERROR (pane 2), and so does any status not listed,
        // through default. A null status throws NullPointerException here, which bindData prevents
        // by supplying a default.
        switch (loanStatus) {
            case APPLIED:
                showLoanResponseView(WAITING);
                break;
            case APPROVED:
            case SUCCESS:
                mTxtLoanAmount.setText(StringUtils.getFormattedIndianNumber(loanAmount));
                showLoanResponseView(APPROVED);
                break;
            case REJECTED:
            case NO_HIT:
                showLoanResponseView(REJECTED);
                break;
            case RETRY:
            case SERVICE_DOWN:
            case SCHEDULED_SERVICE_DOWN:
                showLoanResponseView(ERROR);
                break;
            case ON_HOLD:
                showLoanResponseView(ON_HOLD);
                break;
            case SERVICE_ERROR:
            case INTERNAL_ERROR:
            case NO_RESPONSE:
            case VALIDATION_FAILED:
            default:
                showLoanResponseView(ERROR);
        }
    }

    private void showLoanResponseView(@LoanResponseView int viewType) {

        switch (viewType) {
            case WAITING:
                mFlipperLoanResponse.setDisplayedChild(viewType);
                AnalyticsManager.trackLoanResponseWaiting();
                break;
            case ERROR:
                mFlipperLoanResponse.setDisplayedChild(viewType);
                AnalyticsManager.trackLoanResponseError();
                break;
            case REJECTED:
                AnalyticsManager.trackLoanResponseRejected();
                // Casts the context to Activity in order to finish it, so this adapter must be
                // built with an Activity context or a ClassCastException follows after the new
                // screen has been started. The rejected analytics event is sent before leaving.
                getContext().startActivity(PostAipActivity.createIntent(getContext()));
                Activity loanStatusActivity = ((Activity) getContext());
                loanStatusActivity.finish();
                break;
            case APPROVED:
                // Same exit as the rejected case, except that the approved analytics event is
                // tracked after finish has been requested.
                Context context = getContext();
                context.startActivity(PostAipActivity.createIntent(context));
                Activity loanInfoActivity = ((Activity) context);
                loanInfoActivity.finish();
                AnalyticsManager.trackLoanResponseApproved();
                break;
            case ON_HOLD:
                mFlipperLoanResponse.setDisplayedChild(viewType);
                AnalyticsManager.trackLoanResponseOnHold();
                break;
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_loan_response_card;
    }

    @IntDef({WAITING, REJECTED, ERROR, APPROVED, ON_HOLD})
    public @interface LoanResponseView {
    }
}
