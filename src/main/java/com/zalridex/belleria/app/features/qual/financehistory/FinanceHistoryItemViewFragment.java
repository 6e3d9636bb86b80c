/*
 * Shows the finance-history section read-only, reading every value from stored preferences rather
 * than from the profile passed to it. onCreateView finds the display widgets and wires the proceed
 * button straight to transition(), which closes the section without any validation. After the view
 * exists, onViewCreated asks the base class to refresh the data. getDataFromView returns null
 * because the screen has no editable input.
 */
package com.zalridex.belleria.app.features.qual.financehistory;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.MTProfilePageItemFragment;
import com.zalridex.belleria.app.features.qual.model.AadhaarCard;
import com.zalridex.belleria.app.features.qual.model.FinanceHistory;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.utils.binding.ViewBinder;

public class FinanceHistoryItemViewFragment extends MTProfilePageItemFragment {

    private TextView mTxtAadhaarNumber;
    private FormButton mBtnProceed;
    private RadioGroup mRgMaritalStatus;
    private RadioGroup mRgLoanTaken;
    private RadioGroup mRgChequeBounced;
    private RadioGroup mRgLoanRejected;
    private RadioGroup mRgLoanDefaulted;

    public FinanceHistoryItemViewFragment() {
    }

    public static FinanceHistoryItemViewFragment newInstance() {
      return new FinanceHistoryItemViewFragment();
    }

    @Override
    public String getAnalyticsPageEvent() {
        return "Other Details 2 View";
    }

    @Override
    public String getScreenId() {
        return "FINANCE_HISTORY_VIEW";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_other_details_2_view, container, false);
        mTxtAadhaarNumber = (TextView) view.findViewById(R.id.txt_profile_aadhaar);
        mRgMaritalStatus = (RadioGroup) view.findViewById(R.id.rg_marital_status);
        mRgLoanTaken = (RadioGroup) view.findViewById(R.id.rg_history_loan_taken);
        mRgChequeBounced = (RadioGroup) view.findViewById(R.id.rg_history_cheque_bounced);
        mRgLoanRejected = (RadioGroup) view.findViewById(R.id.rg_history_loan_rejected);
        mRgLoanDefaulted = (RadioGroup) view.findViewById(R.id.rg_history_loan_defaulted);
        mBtnProceed = (FormButton) view.findViewById(R.id.btn_proceed);
        // Proceeding here only closes the section, since nothing on this screen can be edited or
        // validated.
        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transition();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super.onViewCreated. All widgets are already assigned in onCreateView, so
        // any binding it triggers finds them in place.
        notifyDataChanged();
    }

    @Override
    public void transition() {
        String transition;
        if("ALL".equals(MTApplication.getInstance().getPreferences().getGraphOptions().getReferralCodeDisplayMode())){
            transition = "ef_post_fin_hist_referral";
        }else{
            transition = "ef_post_other_details2";
        }
        getActionable().doAction("ACTION_SECTION_CLOSED",transition,null);
    }


    @Override
    public void bindDataToView(MTProfile profile) {

        AadhaarCard aadhaarCard = MTApplication.getInstance().getPreferences().getLockedAadhaarCard();

        // Fall back to a hint when no locked Aadhaar card is available
        final String displayText = aadhaarCard != null && !TextUtils.isEmpty(aadhaarCard.getDisplayableAadhaar())
                ? aadhaarCard.getDisplayableAadhaar()
                : getString(R.string.aadhaar_bypass_view_hint);
        ViewBinder.bindData(displayText, mTxtAadhaarNumber);

        Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
        ViewBinder.bindData(customer.getMaritalstatus(), mRgMaritalStatus);

        FinanceHistory fh = MTApplication.getInstance().getPreferences().getLockedFinanceHistory();

        // A null answer is shown as "false", so an unanswered question appears as a "No"
        // selection. For example, a null getLoanTaken() binds "false" to the loan-taken group.
        ViewBinder.bindData(Boolean.toString(fh.getLoanTaken() == null?false:fh.getLoanTaken()),mRgLoanTaken);
        ViewBinder.bindData(Boolean.toString(fh.getLoanRejected() == null?false:fh.getLoanRejected()),mRgLoanRejected);
        ViewBinder.bindData(Boolean.toString(fh.getChequeBounced() == null?false:fh.getChequeBounced()),mRgChequeBounced);
        ViewBinder.bindData(Boolean.toString(fh.getDefaulted() == null?false:fh.getDefaulted()),mRgLoanDefaulted);
    }

    @Override
    public MTProfile getDataFromView() {
        return null;
    }

}
