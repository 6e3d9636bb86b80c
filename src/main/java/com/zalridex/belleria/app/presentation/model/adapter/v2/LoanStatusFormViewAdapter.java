/*
 * Shows the loan response card. onViewCreated looks up the flipper, amount, bank logo and tip
 * views, hides the tips outside the BelleRia flavor, loads the partner bank logo and wires the
 * proceed button. bindData reads the loan status and loan response from the app preferences.
 * setLoanStatus maps the status to one of five flipper panes, and showLoanResponseView displays
 * that pane and logs the matching analytics event. The view fields are assigned only in
 * onViewCreated, so it must run before binding.
 */
package com.zalridex.belleria.app.presentation.model.adapter.v2;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.MainThread;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.LoanResponse;
import com.zalridex.belleria.app.business.model.LoanStatus;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.common.ui.view.BaseFormView;
import com.zalridex.belleria.app.common.util.TextFormatUtils;
import com.zalridex.belleria.app.fragment.InteractiveFragment;
import com.zalridex.belleria.app.presentation.model.InteractiveData;
import com.zalridex.belleria.app.presentation.model.adapter.LoanStatusViewHolder;
import com.squareup.picasso.Callback;

public class LoanStatusFormViewAdapter extends BaseFormView {

    /**
     * These are flipper child indices. The children of flipper_loan_response must appear in this
     * order, because panes are picked by index.
     */
    private static final int WAITING = 0;
    private static final int REJECTED = 1;
    private static final int ERROR = 2;
    private static final int APPROVED = 3;
    private static final int ON_HOLD = 4;

    private static String TAG = LoanStatusViewHolder.class.getSimpleName();

    private ViewFlipper mFlipperLoanResponse;
    private Button mBtnProceed;
    private TextView mTxtLoanAmount;
    private ImageView mImgBankLogo;
    private TextView mTxtTipTitle, mTxtTipDetail;

    public LoanStatusFormViewAdapter(Context context, Fragment supportFragmentManager, GenericFormConfig config) {
        super(context, supportFragmentManager, config);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_loan_response_card;
    }

    @Override
    public void onViewCreated(View view) {
        mFlipperLoanResponse = view.findViewById(R.id.flipper_loan_response);
        mBtnProceed = view.findViewById(R.id.btn_lr_approved_proceed);
        mTxtLoanAmount = view.findViewById(R.id.lr_approved_amount);
        mImgBankLogo = view.findViewById(R.id.lr_img_bank_logo);
        mTxtTipTitle = view.findViewById(R.id.lr_waiting_tip_title);
        mTxtTipDetail = view.findViewById(R.id.lr_waiting_tip_detail);

        // The waiting tips are shown only in the BelleRia flavor.
        if (!MTApplication.isBelleRiaFlavor()) {
            mTxtTipTitle.setVisibility(View.GONE);
            mTxtTipDetail.setVisibility(View.GONE);
        }

        // The partner bank configuration is dereferenced here, so it must exist before the view is
        // created. Both load callbacks do nothing, so a failed logo load is not reported by this
        // card.
        ViewBinder.loadImage(getContext(), MTApplication.getInstance().getPartnerBankConfiguration().getBankLogoUrl(), mImgBankLogo, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

            }
        });
        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host fragment must be an InteractiveFragment for this cast. The tag names
                // this card as the source of the approved-details request.
                if (getFragment() != null) {
                    ((InteractiveFragment) getFragment()).openApprovedDetails("LOAN_STATUS_FORM_V2");
                }
            }
        });
    }

    @Override
    public void bindData(InteractiveData data) {
        LoanStatus loanStatus = MTApplication.getInstance().getPreferences().getLoanStatus();
        LoanResponse loanResponse = MTApplication.getInstance().getPreferences().getLoanResponse();
        // The amount and the waiver flag stay at 0.0 and false when no loan response is stored.
        double loanAmount = 0.0d;

        boolean isBankStatementWaived = false;
        if (loanResponse != null) {
            loanAmount = loanResponse.getLoanAmount();
            isBankStatementWaived = loanResponse.getBankStatementsWaived();
        }
        // A missing status is inferred: waived bank statements count as SUCCESS, otherwise
        // APPLIED. Example: a null status and a response with amount 200000 and waived true give
        // SUCCESS. The formatted 200000 is then written and the approved pane 3 is shown.
        if (loanStatus == null) {
            if (isBankStatementWaived) {
                loanStatus = LoanStatus.SUCCESS;
            } else {
                loanStatus = LoanStatus.APPLIED;
            }
        }

        setLoanStatus(loanStatus, loanAmount);
    }


    @MainThread
    public void setLoanStatus(final LoanStatus response, final double amount) {
        final int status;
        // Each listed status sets status and reaches the single display call below. Any other
        // status shows ERROR and returns early, which also keeps the final local from being read
        // unassigned. A null status throws NullPointerException here.
        switch (response) {
            case SUCCESS:
            case APPROVED:
                mTxtLoanAmount.setText(TextFormatUtils.formatAmount(amount));
                status = APPROVED;
                break;
            case REJECTED:
            case NO_HIT:
                status = REJECTED;
                break;
            case ON_HOLD:
                status = ON_HOLD;
                break;
            case APPLIED:
                status = WAITING;
                break;
            default:
                showLoanResponseView(ERROR);
                return;
        }
        showLoanResponseView(status);
    }

    @MainThread
    public void showLoanResponseView(@LoanResponseView int status) {
        // One analytics event is logged per call, so every bind or direct call logs again even
        // when the pane is unchanged. Values outside the five constants log nothing.
        mFlipperLoanResponse.setDisplayedChild(status);
        switch (status) {
            case WAITING: {
                AnalyticsEvents.logLoanWaitingCard();
                break;
            }
            case REJECTED: {
                AnalyticsEvents.logLoanRejectedCard();
                break;
            }
            case ERROR: {
                AnalyticsEvents.logLoanErrorCard();
                break;
            }
            case APPROVED: {
                AnalyticsEvents.logLoanApprovedCard();
                break;
            }
            case ON_HOLD: {
                AnalyticsEvents.logLoanOnHoldCard();
                break;
            }
        }
    }

    @IntDef({WAITING, REJECTED, ERROR, APPROVED, ON_HOLD})
    @interface LoanResponseView {
    }

}
