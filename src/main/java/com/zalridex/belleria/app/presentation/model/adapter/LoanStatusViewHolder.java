/*
 * Shows the loan-response card. On each bind it reads the stored loan status and loan response
 * from the application preferences, maps the status onto one of five ViewFlipper children, and
 * logs an analytics event for the card shown. The Proceed button on the approved card opens the
 * approved details through the hosting fragment.
 */
package com.zalridex.belleria.app.presentation.model.adapter;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.LoanResponse;
import com.zalridex.belleria.app.business.model.LoanStatus;
import com.zalridex.belleria.app.common.util.TextFormatUtils;
import com.zalridex.belleria.app.presentation.model.InteractiveData;
import com.zalridex.belleria.app.fragment.InteractiveFragment;

public class LoanStatusViewHolder extends InteractiveViewHolder {
    private static String TAG = "LoanStatusViewHolder";

    private Fragment mFragment;
    private ViewFlipper mFlipperLoanResponse;
    private TextView mTxtLoanAmount;
    private Button mBtnProceed;

    @interface LoanResponseView {}
    /**
     * Each constant is a child index of flipper_loan_response, so the layout's children must
     * follow this order: waiting 0, rejected 1, error 2, approved 3, on hold 4.
     */
    private static final int WAITING = 0;
    private static final int REJECTED = 1;
    private static final int ERROR = 2;
    private static final int APPROVED = 3;
    private static final int ON_HOLD = 4;


    /**
     * The fragment must be an InteractiveFragment, because the Proceed click casts it to one.
     */
    public LoanStatusViewHolder(View itemView, Fragment fragment) {
        this(itemView);
        mFragment = fragment;
    }

    private LoanStatusViewHolder(View itemView) {
        super(itemView);
        mFlipperLoanResponse = (ViewFlipper)itemView.findViewById(R.id.flipper_loan_response);
        mBtnProceed = (Button) itemView.findViewById(R.id.btn_lr_approved_proceed);
        mTxtLoanAmount = (TextView) itemView.findViewById(R.id.lr_approved_amount);

        // The listener is set once here and reads mFragment only at click time, after the public
        // constructor has assigned it.
        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((InteractiveFragment) mFragment).openApprovedDetails("LOAN_STATUS_FORM");
            }
        });
    }

    @Override
    public void bindData(InteractiveData data) {

        // No stored status is treated as APPLIED, which shows the waiting card; no stored response
        // leaves the amount at 0.0.
        LoanStatus loanStatus = MTApplication.getInstance().getPreferences().getLoanStatus();
        if(loanStatus == null){
            loanStatus = LoanStatus.APPLIED;
        }
        LoanResponse response = MTApplication.getInstance().getPreferences().getLoanResponse();

        double amount = 0.0;
        if(response != null){
            amount = response.getLoanAmount();
        }

        setLoanStatus(loanStatus, amount);
    }

    /**
     * loanStatus must be non-null, since switching on a null enum throws. REJECTED and NO_HIT
     * share the rejected card, and APPROVED and SUCCESS share the approved card; any other status
     * shows the error card and returns early.
     */
    public void setLoanStatus(LoanStatus loanStatus, double amount) {

        int status;
        switch(loanStatus) {
            case APPLIED:
                status = WAITING;
                break;
            case REJECTED:
            case NO_HIT:
                status = REJECTED;
                break;
            case ON_HOLD:
                status = ON_HOLD;
                break;
            case APPROVED:
            case SUCCESS:
                // Only the approved path writes the amount text; the other cards leave that view
                // as it was.
                mTxtLoanAmount.setText(TextFormatUtils.formatAmount(amount));
                status = APPROVED;
                break;

            default:
                showLoanResponseView(ERROR);
                return;
        }
        showLoanResponseView(status);
    }

    /**
     * Every call logs one analytics event, so each rebind of this row logs its card again.
     */
    public void showLoanResponseView(@LoanResponseView int status) {

        mFlipperLoanResponse.setDisplayedChild(status);

        switch (status) {
            case WAITING:
                AnalyticsEvents.logLoanWaitingCard();
                break;
            case ON_HOLD:
                AnalyticsEvents.logLoanOnHoldCard();
                break;
            case REJECTED:
                AnalyticsEvents.logLoanRejectedCard();
                break;
            case APPROVED:
                AnalyticsEvents.logLoanApprovedCard();
                break;
            case ERROR:
                AnalyticsEvents.logLoanErrorCard();
                break;
            default:
                break;
        }

    }

}
