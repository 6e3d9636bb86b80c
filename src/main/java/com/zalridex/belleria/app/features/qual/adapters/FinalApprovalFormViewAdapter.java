/*
 * Shows the final approval card: a flipper with progress, approved, rejected and throttled panes,
 * an application status button, and an optional e-sign button. onViewCreated looks up the views
 * and wires the click handlers. bindData then reads the banker approval status and approved amount
 * from MTPreferencesManager and routes them through setLoanStatus to pick a flipper pane. A user
 * session provider, fetched in the constructor, gates the e-sign launch on login.
 */
package com.zalridex.belleria.app.features.qual.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.fragment.app.Fragment;

import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.features.applicationstatus.ApplicationStatusActivity;
import com.zalridex.belleria.app.features.esign.ESignActivity;
import com.zalridex.belleria.app.features.qual.InteractiveFragment;
import com.zalridex.belleria.app.features.qual.helper.GenericFormViewAdapter;
import com.zalridex.belleria.app.features.qual.model.InteractiveData;
import com.zalridex.belleria.app.libs.base.model.LoanStatus;
import com.zalridex.belleria.app.manager.UserSessionProvider;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

import dagger.hilt.EntryPoints;

public class FinalApprovalFormViewAdapter extends GenericFormViewAdapter {

    /**
     * Flipper child indices for showLoanResponseView are progress 0, approved 1, rejected 2 and
     * throttled 3, so the flipper children in item_final_approval_card must sit in this order.
     */
    private static final int APPROVED = 1;
    private static final int REJECTED = 2;
    private static final int THROTTLED = 3;
    private static final int PROGRESS = 0;
    private static String TAG = "FinalApprovalFormViewAdapter";
    private TextView mTxtLoanAmount;
    private MTViewFlipper mFlipperLoanResponse;
    private Button mBtnProceed;
    private Button mBtnApplicationStatus;
    private TextView mTxtContact;
    private View mDividerSupportChat;
    private FrameLayout mPaneApplicationStatus;

    /**
     * Set once in the constructor from the AppDependencies entry point on the application context,
     * and read only by the e-sign click handler.
     */
    public UserSessionProvider userSessionProvider;
    public FinalApprovalFormViewAdapter(Context context, Fragment fragmentListener, GenericFormConfig config) {
        super(context, fragmentListener, config);
        AppDependencies appDependencies = EntryPoints.get(context.getApplicationContext(), AppDependencies.class);
        this.userSessionProvider = appDependencies.userSessionProvider();
    }

    @Override
    public void bindData(InteractiveData data) {
        // Relies on views assigned in onViewCreated, so that method must have run first or
        // setLoanStatus fails on null fields.
        MTPreferencesManager preferencesManager = MTApplication.getInstance().getPreferences();
        LoanStatus loanStatus = preferencesManager.getBankersApprovalStatus();
        double loanAmount = preferencesManager.getLastKnownLoanResponse() != null
                ? preferencesManager.getLastKnownLoanResponse().getBankerApprovedAmount() : 0;

        // A missing status becomes PENDING, which falls to the default branch, so a user with no
        // stored approval sees the progress pane at index 0.
        if (loanStatus == null) {
            loanStatus = LoanStatus.PENDING;
        }

        setLoanStatus(loanStatus, loanAmount);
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

        // The status pane and divider are always shown and the contact text is hidden, although
        // its text is still set to the status button label.
        mPaneApplicationStatus.setVisibility(View.VISIBLE);
        mDividerSupportChat.setVisibility(View.VISIBLE);
        mTxtContact.setVisibility(View.GONE);
        mTxtContact.setText(getContext().getString(R.string.application_status_card_button));


        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does nothing if the adapter has no fragment. When it has one, that
                // fragment must be an InteractiveFragment or the cast throws.
                if (getFragment() != null) {
                    ((InteractiveFragment) getFragment())
                            .launchLoanInfoActivity("FINAL_APPROVAL_FORM_v2");
                }
            }
        });


        // The e-sign placeholder is made visible and wired only when preferences ask for it.
        // Logged-in users then go to the e-sign screen, and everyone else gets a short toast.
        boolean eSignCard = MTApplication.getInstance().getPreferences().shouldShowESign();

        if (eSignCard){
            View esignPlaceholder = view.findViewById(R.id.application_status_e_sign_form);
            esignPlaceholder.setVisibility(View.VISIBLE);
            View btnApplicationESign=view.findViewById(R.id.btn_application_e_sign_form);
            btnApplicationESign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(userSessionProvider.isLoggedIn()){
                        getContext().startActivity(ESignActivity.createIntent(getContext(), "Final_approval_adapter"));
                    }
                    else{
                        Toast.makeText(getContext(),getContext().getString(R.string.error_esign_not_logged_in),Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }
    }

    public void setLoanStatus(LoanStatus loanStatus, double loanAmount) {



        // The case labels are LoanStatus enum constants, while the arguments to
        // showLoanResponseView are this class's int indices of the same names. For example,
        // SUCCESS with 250000 formats that amount into the approved text and shows child 1, while
        // NO_HIT shows child 2. Any status not listed shows child 0. A null status throws
        // NullPointerException at the switch.
        switch (loanStatus) {
            case APPROVED:
            case SUCCESS:
                mTxtLoanAmount.setText(StringUtils.getFormattedIndianNumber(loanAmount));
                showLoanResponseView(APPROVED);
                break;
            case REJECTED:
            case NO_HIT:
                showLoanResponseView(REJECTED);
                break;
            case THROTTLED:
                showLoanResponseView(THROTTLED);
                break;
            default:
                showLoanResponseView(PROGRESS);
        }
    }

    public void showLoanResponseView(@FinalApprovalView int viewType) {
        mFlipperLoanResponse.setDisplayedChild(viewType);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_final_approval_card;
    }

    @IntDef({PROGRESS, APPROVED, REJECTED, THROTTLED})
    public @interface FinalApprovalView {
    }
}
