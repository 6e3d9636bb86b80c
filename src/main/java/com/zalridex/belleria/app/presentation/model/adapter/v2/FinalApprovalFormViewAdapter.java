/*
 * Shows the final banker approval card, one of four panes chosen by status. onViewCreated looks up
 * the flipper, the amount text and the buttons, and wires their clicks. bindData then reads the
 * banker approval status and approved amount from the app preferences, and setLoanStatus flips the
 * ViewFlipper to a pane. The view fields are assigned only in onViewCreated, so it must run before
 * bindData or any direct call to setLoanStatus. The buttons open the application status screen,
 * the approved details in the host fragment, and, when a preference allows it, the e-sign screen.
 */
package com.zalridex.belleria.app.presentation.model.adapter.v2;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.MainThread;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.applicationstatus.ApplicationStatusActivity;
import com.zalridex.belleria.app.features.esign.ESignActivity;
import com.zalridex.belleria.app.business.model.LoanStatus;
import com.zalridex.belleria.app.session.SessionManager;
import com.zalridex.belleria.app.common.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.common.ui.view.BaseFormView;
import com.zalridex.belleria.app.common.util.TextFormatUtils;
import com.zalridex.belleria.app.fragment.InteractiveFragment;
import com.zalridex.belleria.app.presentation.model.InteractiveData;

public class FinalApprovalFormViewAdapter extends BaseFormView {

    private static String TAG = FinalApprovalFormViewAdapter.class.getSimpleName();

    /**
     * Holds the four panes. Its child order must match PROGRESS, APPROVED, REJECTED and THROTTLED
     * below, because the pane is picked by index.
     */
    private ViewFlipper mFlipperLoanResponse;
    private Button mBtnProceed;
    private TextView mTxtLoanAmount;
    private TextView mTxtContact;
    private FrameLayout mPaneApplicationStatus;
    private Button mBtnApplicationStatus;
    private View mDividerSupportChat;

    public FinalApprovalFormViewAdapter(Context context, Fragment supportFragmentManager, GenericFormConfig config) {
        super(context, supportFragmentManager, config);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_final_approval_card;
    }

    @Override
    public void onViewCreated(View view) {
        mFlipperLoanResponse = view.findViewById(R.id.flipper_loan_response);
        mBtnProceed = view.findViewById(R.id.btn_lr_approved_proceed);
        mTxtLoanAmount = view.findViewById(R.id.lr_approved_amount);
        mTxtContact = view.findViewById(R.id.txt_kyc_progress_card_contact);
        mPaneApplicationStatus = view.findViewById(R.id.pane_application_status);
        mBtnApplicationStatus = view.findViewById(R.id.btn_application_status);
        mBtnApplicationStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(ApplicationStatusActivity.createIntent(getContext()));
            }
        });
        mDividerSupportChat = view.findViewById(R.id.divider_support_chat);
        // Each time the view is created, the status pane and divider are forced visible and the
        // contact text is hidden, whatever the layout defaults are.
        mPaneApplicationStatus.setVisibility(View.VISIBLE);
        mDividerSupportChat.setVisibility(View.VISIBLE);
        mTxtContact.setVisibility(View.GONE);
        mTxtContact.setText(getContext().getString(R.string.application_status_card_button));
        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host fragment must be an InteractiveFragment for this cast. The tag passed
                // tells it which card asked for the approved details.
                if (getFragment() != null) {
                    ((InteractiveFragment) getFragment()).openApprovedDetails("FINAL_APPROVAL_FORM_v2");
                }
            }
        });

        // The e-sign form is made visible only when the preference flag is set at view creation.
        // Otherwise it keeps its layout visibility and its button gets no listener.
        if (MTApplication.getInstance().getPreferences().isEsignEligible()) {
            view.findViewById(R.id.application_status_e_sign_form).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btn_e_sign).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Login is checked at click time, so a user who logs out after the card was
                    // built gets the toast instead of the e-sign screen.
                    if (SessionManager.getInstance().isLoggedIn()) {
                        getContext().startActivity(ESignActivity.createIntent(getContext(), "Final_approval_adapter"));
                    } else {
                        Toast.makeText(getContext(), getContext().getString(R.string.error_esign_not_logged_in), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @Override
    public void bindData(InteractiveData data) {
        MTPreferencesManager preferencesManager = MTApplication.getInstance().getPreferences();
        LoanStatus loanStatus = preferencesManager.getBankersApprovalStatus();
        // With no stored loan response the amount is 0. The amount is only written on the approved
        // statuses anyway.
        double loanAmount = preferencesManager.getLoanResponse() != null
                ? preferencesManager.getLoanResponse().getBankerApprovedAmount() : 0;
        // A missing banker status counts as PENDING, which setLoanStatus maps to the PROGRESS
        // pane.
        if (loanStatus == null) {
            loanStatus = LoanStatus.PENDING;
        }
        setLoanStatus(loanStatus, loanAmount);
    }

    @MainThread
    public void setLoanStatus(final LoanStatus response, final double amount) {
        final int status;
        // Switching on a null enum throws NullPointerException, so callers must pass a status;
        // bindData guarantees one. Example: APPROVED with 150000 writes the formatted amount and
        // shows child 1. REJECTED or NO_HIT shows child 2. Any status not listed, including
        // PENDING, shows the progress child 0.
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
            case THROTTLED:
                status = THROTTLED;
                break;
            case PENDING:
            default:
                status = PROGRESS;
                break;
        }
        showLoanResponseView(status);
    }

    @MainThread
    public void showLoanResponseView(@FinalApprovalView int status) {
        // The int goes straight to the flipper as a child index. @FinalApprovalView lets lint
        // limit callers to the four constants.
        mFlipperLoanResponse.setDisplayedChild(status);
    }

    @IntDef({PROGRESS, APPROVED, REJECTED, THROTTLED})
    @interface FinalApprovalView {
    }

    private static final int PROGRESS = 0;
    private static final int APPROVED = 1;
    private static final int REJECTED = 2;
    private static final int THROTTLED = 3;

}
