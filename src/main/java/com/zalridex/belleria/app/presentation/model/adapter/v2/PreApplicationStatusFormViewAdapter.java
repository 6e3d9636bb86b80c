/*
 * Shows the pre-application status card. bindData loads the customer's profile image into two
 * image views, reads the pre-approval status from the app preferences and sets the approving bank
 * text for approved statuses. setLoanStatus then maps the status to one of five flipper panes, and
 * showLoanResponseView displays that pane and logs a pre-approval analytics event. The views are
 * looked up in onViewCreated, which must run before bindData.
 */
package com.zalridex.belleria.app.presentation.model.adapter.v2;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.MainThread;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.Customer;
import com.zalridex.belleria.app.business.model.LoanStatus;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.common.ui.view.BaseFormView;
import com.zalridex.belleria.app.presentation.model.InteractiveData;
import com.zalridex.belleria.app.presentation.model.adapter.LoanStatusViewHolder;

public class PreApplicationStatusFormViewAdapter extends BaseFormView {

    /**
     * These are flipper child indices. The children of flipper_loan_response must follow this
     * order.
     */
    private static final int WAITING = 0;
    private static final int REJECTED = 1;
    private static final int ERROR = 2;
    private static final int APPROVED = 3;
    private static final int ON_HOLD = 4;

    private static String TAG = LoanStatusViewHolder.class.getSimpleName();

    private ViewFlipper mFlipperLoanResponse;
    private ImageView mImgCustomerProfile, mImgCustomerProfileProgress;
    private TextView mTxtApprovingBankDescription;

    public PreApplicationStatusFormViewAdapter(Context context, Fragment supportFragmentManager, GenericFormConfig config) {
        super(context, supportFragmentManager, config);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_pre_application_status_card;
    }

    @Override
    public void onViewCreated(View view) {
        mFlipperLoanResponse = view.findViewById(R.id.flipper_loan_response);
        mImgCustomerProfile = view.findViewById(R.id.img_customer_profile);
        mImgCustomerProfileProgress = view.findViewById(R.id.img_customer_profile_progress);
        mTxtApprovingBankDescription = view.findViewById(R.id.txt_approving_bank_desc);
    }

    @Override
    public void bindData(InteractiveData data) {
        Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
        // With no stored customer or an empty image URL, no load is started and both views keep
        // their layout images. Otherwise the same URL and placeholder go to both views, so they
        // show the same picture.
        if (customer != null && !TextUtils.isEmpty(customer.getImageUrl())) {
            ViewBinder.loadImageWithPlaceholder(getContext(), customer.getImageUrl(), R.drawable.ic_account_circle_placeholder,
                    mImgCustomerProfile, null);

            ViewBinder.loadImageWithPlaceholder(getContext(), customer.getImageUrl(), R.drawable.ic_account_circle_placeholder,
                    mImgCustomerProfileProgress, null);
        }

        LoanStatus loanStatus = MTApplication.getInstance().getPreferences().getPreApprovalStatus();

        // A missing pre-approval status is treated as APPLIED, which shows the WAITING pane 0.
        if (loanStatus == null) {
            loanStatus = LoanStatus.APPLIED;
        }

        // Approved statuses require a partner bank configuration. Without one, bindData throws
        // IllegalArgumentException before the flipper changes. With one, the description is set to
        // a general string that does not read the configuration.
        if (loanStatus == LoanStatus.APPROVED || loanStatus == LoanStatus.SUCCESS) {
            if (MTApplication.getInstance().getPartnerBankConfiguration() == null) {
                throw new IllegalArgumentException("null PartnerBank");
            } else {
                mTxtApprovingBankDescription.setText(getContext().getString(R.string.pre_application_card_success_general_desc));
            }
        }

        setLoanStatus(loanStatus);
    }

    @MainThread
    public void setLoanStatus(final LoanStatus response) {
        final int status;
        // This is the loan status mapping without an amount. For example, NO_HIT shows REJECTED
        // pane 1. Any status not listed shows ERROR and returns early, and a null status throws
        // NullPointerException at the switch.
        switch (response) {
            case SUCCESS:
            case APPROVED:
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
        // One pre-approval event is logged per call, so rebinding logs again. Values outside the
        // five constants log nothing.
        mFlipperLoanResponse.setDisplayedChild(status);
        switch (status) {
            case WAITING: {
                AnalyticsEvents.logPreApprovalWaitingCard();
                break;
            }
            case REJECTED: {
                AnalyticsEvents.logPreApprovalRejectedCard();
                break;
            }
            case ERROR: {
                AnalyticsEvents.logPreApprovalErrorCard();
                break;
            }
            case APPROVED: {
                AnalyticsEvents.logPreApprovalApprovedCard();
                break;
            }
            case ON_HOLD: {
                AnalyticsEvents.logPreApprovalOnHoldCard();
                break;
            }
        }
    }

    @IntDef({WAITING, REJECTED, ERROR, APPROVED, ON_HOLD})
    @interface LoanResponseView {
    }

}
