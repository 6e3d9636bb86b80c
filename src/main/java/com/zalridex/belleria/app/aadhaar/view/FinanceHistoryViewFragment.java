/*
 * Shows the same Aadhaar and finance-history answers read-only. The values come from the
 * application's stored preferences, not from the model passed to bindModel. onViewCreated calls
 * rebindModel from the base class to fill the screen. The proceed button goes straight to
 * onAfterCreate, which picks the next action the same way as the edit screen but reports
 * ACTION_SECTION_CLOSED. createModel returns null because trackEditScreen builds no profile.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.AadhaarCard;
import com.zalridex.belleria.app.business.model.FinanceHistory;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

public class FinanceHistoryViewFragment extends ProfileFormFragment {

    private TextView aadhaarView;
    private RadioGroup maritalStatusGroup;

    private RadioGroup loanTakenGroup;
    private RadioGroup loanRejectedGroup;
    private RadioGroup chequeBouncedGroup;
    private RadioGroup defaultedGroup;

    private FormButton proceedButton;

    public static FinanceHistoryViewFragment newInstance() {
        return new FinanceHistoryViewFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_other_details_2_view, container, false);

        aadhaarView = (TextView) view.findViewById(R.id.txt_profile_aadhaar);

        maritalStatusGroup = (RadioGroup) view.findViewById(R.id.rg_marital_status);

        loanTakenGroup = (RadioGroup) view.findViewById(R.id.rg_history_loan_taken);
        chequeBouncedGroup = (RadioGroup) view.findViewById(R.id.rg_history_cheque_bounced);
        loanRejectedGroup = (RadioGroup) view.findViewById(R.id.rg_history_loan_rejected);
        defaultedGroup = (RadioGroup) view.findViewById(R.id.rg_history_loan_defaulted);

        proceedButton = (FormButton) view.findViewById(R.id.btn_proceed);
        // No validation happens here, since nothing on this screen can be edited.
        proceedButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onAfterCreate();

            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Refreshes the displayed values once the view hierarchy exists, so the bound fields are
        // set before they are written to.
        rebindModel();
    }

    public void populateFields(MTProfile profile) {

        AadhaarCard aadhaarCard = MTApplication.getInstance().getPreferences().getAadhaarCard();
        String aadhaarValue = null;
        // A hint string is shown when no Aadhaar card is stored or when its displayable value is
        // empty.
        if (aadhaarCard == null || TextUtils.isEmpty(aadhaarCard.getDisplayableAadhaar())) {
            aadhaarValue = getString(R.string.aadhaar_bypass_view_hint);
        } else {
            aadhaarValue = aadhaarCard.getDisplayableAadhaar();
        }
        ViewBinder.setText(aadhaarValue,
                aadhaarView);

        ViewBinder.checkRadioByTag(MTApplication.getInstance().getPreferences().getCustomer().getMaritalstatus(), maritalStatusGroup);

        FinanceHistory financeHistory = MTApplication.getInstance().getPreferences().getFinanceHistory();

        // A missing answer is shown as "No": null becomes false, Boolean.toString gives "false",
        // and the button tagged "false" is checked.
        ViewBinder.checkRadioByTag(Boolean.toString(financeHistory.getLoanTaken() == null ? false : financeHistory.getLoanTaken()), loanTakenGroup);
        ViewBinder.checkRadioByTag(Boolean.toString(financeHistory.getLoanRejected() == null ? false : financeHistory.getLoanRejected()), loanRejectedGroup);
        ViewBinder.checkRadioByTag(Boolean.toString(financeHistory.getChequeBounced() == null ? false : financeHistory.getChequeBounced()), chequeBouncedGroup);
        ViewBinder.checkRadioByTag(Boolean.toString(financeHistory.getDefaulted() == null ? false : financeHistory.getDefaulted()), defaultedGroup);
    }

    @Override
    public String getLockKey() {
        return "FINANCE_HISTORY_VIEW";
    }

    @Override
    protected String getSubtitle() {
        return "Other Details 2 View";
    }

    @Override
    protected void onAfterCreate() {

        String mode = MTApplication.getInstance().getPreferences().getGraphOptions().
                getReferralCodeDisplayMode();
        // "ALL" routes to the referral step. Every other mode, null included, goes to
        // ef_post_other_details2.
        Boolean allowRef = "ALL".equals(mode) ? true : false;
        String nextAction = allowRef ? "ef_post_fin_hist_referral" : "ef_post_other_details2";

        // Uses ACTION_SECTION_CLOSED rather than the edit screen's ACTION_SECTION_COMPLETE,
        // because nothing was changed.
        getActionHandler().doAction("ACTION_SECTION_CLOSED", nextAction, null);

    }

    /**
     * This screen builds no profile, so createModel returns null.
     */
    public MTProfile trackEditScreen() {
        return null;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void bindModel(Entity model) {
        // The model must be an MTProfile for the cast to succeed.
        populateFields((MTProfile) model);
    }

    @Override
    public Entity createModel() {
        return trackEditScreen();
    }
}
