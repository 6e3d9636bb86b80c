/*
 * Shows a summary of bank formality details (Aadhaar, loan reason and work details) and lets the
 * user move on. onCreateView inflates the layout and keeps its binding, and onViewCreated then
 * calls notifyDataChanged. bindDataToView fills the text fields from the locked Aadhaar card and
 * finance history in preferences, and from the business card on the profile it is given. The
 * Proceed button closes the host activity when it reports that interaction is blocked; otherwise
 * it calls transition, which sends ACTION_BANK_FORMALITIES_COMPLETE to the actionable.
 */
package com.zalridex.belleria.app.features.qual.bankformality;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.databinding.FragmentItemBankFormalitiesViewBinding;
import com.zalridex.belleria.app.features.qual.MTProfilePageItemFragment;
import com.zalridex.belleria.app.features.qual.model.AadhaarCard;
import com.zalridex.belleria.app.features.qual.model.BusinessCard;
import com.zalridex.belleria.app.features.qual.model.FinanceHistory;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

public class BankFormalitiesItemViewFragment extends MTProfilePageItemFragment {
    /**
     * Set in onCreateView and read by bindDataToView, so binding must not run before the view has
     * been created.
     */
    private FragmentItemBankFormalitiesViewBinding viewDataBinding;

    public static BankFormalitiesItemViewFragment newInstance() {
        return new BankFormalitiesItemViewFragment();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the base back handling, the host activity is finished, so back leaves the whole
        // activity and not just this page.
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_item_bank_formalities_view, container, false);
        viewDataBinding = FragmentItemBankFormalitiesViewBinding.bind(rootView);
        viewDataBinding.btnProceed.setOnClickListener(view -> {
            // The host must be a DefaultPageActivity or this cast throws ClassCastException; no
            // changed model is passed, only null.
            if (((DefaultPageActivity) getActivity()).shouldBlockInteractive(null))
                getActivity().finish();
            else
                transition();
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.trackView("Bank Formalities View");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Comes after onCreateView has set viewDataBinding, which bindDataToView depends on.
        notifyDataChanged();
    }

    @Override
    public String getScreenId() {
        return "BANK_FORMALITIES_VIEW";
    }

    @Override
    public MTProfile getDataFromView() {
        // No profile is built from this view's contents; callers get null.
        return null;
    }

    @Override
    public void transition() {
        getActionable().doAction("ACTION_BANK_FORMALITIES_COMPLETE",
                null, null);
    }

    @Override
    public void bindDataToView(MTProfile profile) {
        AadhaarCard aadhaar = MTApplication.getInstance().getPreferences().getLockedAadhaarCard();
        // A null card or an empty displayable number both show the aadhaar_bypass_view_hint
        // string; for example, with no locked card the field reads the hint.
        ViewBinder.bindData(
                aadhaar != null && !TextUtils.isEmpty(aadhaar.getDisplayableAadhaar())
                        ? aadhaar.getDisplayableAadhaar() : getString(R.string.aadhaar_bypass_view_hint),
                viewDataBinding.txtProfileAadhaar);
        FinanceHistory fh = MTApplication.getInstance().getPreferences().getLockedFinanceHistory();
        // With no locked finance history the loan reason field is left as it is.
        if (fh != null)
            ViewBinder.bindData(fh.getLoanRequirementReason(), viewDataBinding.txtLoanReason);

        // Work fields are set only when both the profile and its business card are non-null.
        if (profile != null) {
            BusinessCard card = profile.getBusinessCardModel();
            if (card != null) {
                ViewBinder.bindData(card.getCompanyName(), viewDataBinding.txtWorkCompanyName);
                ViewBinder.bindData(card.getJobTitle(), viewDataBinding.txtEligibilityDesignation);
                ViewBinder.bindData(card.getLineOfBusiness(), viewDataBinding.txtEligibilityLineOfBusiness);
            }
        }
    }

    @Override
    public String getAnalyticsPageEvent() {
        return "Bank Formalities View";
    }
}
