/*
 * Shows the loan application's state as one page of a view flipper: bindData reads the stored loan
 * status and last known loan response from preferences, setLoanStatus maps the status to a page,
 * and showLoanResponseView flips to it and records a matching analytics event. Approved states
 * also show the loan amount, and the approved page's proceed button asks the owning fragment to
 * open the loan info screen.
 */
package com.zalridex.belleria.app.features.qual.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.InteractiveFragment;
import com.zalridex.belleria.app.features.qual.model.InteractiveData;
import com.zalridex.belleria.app.libs.base.model.LoanStatus;
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

public class LoanStatusViewHolder extends InteractiveViewHolder {
    private static String TAG = LoanStatusViewHolder.class.getSimpleName();

    /**
     * Child indices of the flipper's pages, so the flipper's children must appear in this order:
     * waiting, rejected, error, approved, on hold.
     */
    private static final int WAITING = 0;
    private static final int REJECTED = 1;
    private static final int ERROR = 2;
    private static final int APPROVED = 3;
    private static final int ON_HOLD = 4;
    private MTViewFlipper mFlipperLoanResponse;
    private Button mBtnProceed;
    private TextView mTxtLoanAmount;

    private Fragment mFragment;


    private LoanStatusViewHolder(View itemView) {
        super(itemView);
        mFlipperLoanResponse = (MTViewFlipper) itemView.findViewById(R.id.flipper_loan_response);
        mBtnProceed = (Button) itemView.findViewById(R.id.btn_lr_approved_proceed);
        mTxtLoanAmount = (TextView) itemView.findViewById(R.id.lr_approved_amount);

        // mFragment is read at click time, so assigning it after this constructor returns still
        // works; the fragment must be an InteractiveFragment or the cast throws
        // ClassCastException.
        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InteractiveFragment) mFragment).launchLoanInfoActivity("LOAN_STATUS_FORM");
            }
        });
    }

    @Override
    public void bindData(InteractiveData data) {
        // The bound data is not read; a missing status counts as APPLIED and a missing loan
        // response as amount 0.
        LoanStatus status = MTApplication.getInstance().getPreferences().getLoanStatus();
        status = status == null ? LoanStatus.APPLIED : status;

        LoanResponse lr=MTApplication.getInstance().getPreferences().getLastKnownLoanResponse();
        double selectedLoanAmount= lr != null?lr.getLoanAmount():0;

        setLoanStatus(status,selectedLoanAmount);

    }

    /**
     * status must not be null, since switching on a null enum throws NullPointerException. For
     * example NO_HIT shows page 1, rejected, and SUCCESS writes the amount and then shows page 3.
     */
    public void setLoanStatus(LoanStatus status, double selectedLoanAmount) {
        switch (status) {

            case APPLIED:
                showLoanResponseView(WAITING);
                break;

            case APPROVED:
            case SUCCESS:
                // Only approved states write the amount, so on other pages the text keeps whatever
                // an earlier bind left.
                mTxtLoanAmount.setText(StringUtils.getFormattedIndianNumber(selectedLoanAmount));
                showLoanResponseView(APPROVED);

                break;

            case REJECTED:
            case NO_HIT:
                showLoanResponseView(REJECTED);
                break;


            case SERVICE_ERROR:
            case INTERNAL_ERROR:
            case NO_RESPONSE:
            case VALIDATION_FAILED:
                showLoanResponseView(ERROR);
                break;

            case RETRY:
            case SERVICE_DOWN:
            case SCHEDULED_SERVICE_DOWN:
                showLoanResponseView(ERROR);
                break;

            case ON_HOLD:
                showLoanResponseView(ON_HOLD);
                break;

            default:
                showLoanResponseView(ERROR);
        }
    }


    public @interface LoanResponseView {
    }


    /**
     * Each call logs one analytics event, so every bind tracks the shown state again; an index
     * outside the five constants still goes to the flipper but logs nothing.
     */
    public void showLoanResponseView(@LoanResponseView int childIndex) {
        mFlipperLoanResponse.setDisplayedChild(childIndex);
        switch (childIndex) {
            case APPROVED:
                AnalyticsManager.trackLoanResponseApproved();
                break;
            case WAITING:
                AnalyticsManager.trackLoanResponseWaiting();
                break;
            case ERROR:
                AnalyticsManager.trackLoanResponseError();
                break;
            case REJECTED:
                AnalyticsManager.trackLoanResponseRejected();
                break;
            case ON_HOLD:
                AnalyticsManager.trackLoanResponseOnHold();
                break;
        }


    }


    public LoanStatusViewHolder(View itemView, Fragment fragment) {
        this(itemView);
        mFragment = fragment;
    }
}
