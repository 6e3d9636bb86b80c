/*
 * Shows a fuller bank formalities summary: Aadhaar, loan reason, nationality, education, work
 * details, office phone and, for some partners, father and mother names. It keeps the binding from
 * onCreateView and calls notifyDataChanged after view creation, like
 * BankFormalitiesItemViewFragment, and its transition sends the same
 * ACTION_BANK_FORMALITIES_COMPLETE action. bindDataToView reads the locked Aadhaar card, customer
 * profile and business card from preferences. It also reads the partner bank configuration, whose
 * maps go to ViewBinder for nationality and education. The same six-partner check appears twice:
 * in onViewCreated it shows the parent-name fields, and in bindDataToView it fills them from the
 * profile's customer references.
 */
package com.zalridex.belleria.app.features.qual.bankformality;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.databinding.FragmentItemBankFormalitiesViewIdfcBinding;
import com.zalridex.belleria.app.features.qual.MTProfilePageItemFragment;
import com.zalridex.belleria.app.features.qual.model.AadhaarCard;
import com.zalridex.belleria.app.features.qual.model.BusinessCard;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.validation.MTProfileValidator;
import com.zalridex.belleria.app.model.CustomerProfile;
import com.zalridex.belleria.app.utils.PartnerSpecific;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

public class BankFormalitiesItemViewFragmentIDFC extends MTProfilePageItemFragment {
    private FragmentItemBankFormalitiesViewIdfcBinding viewDataBinding;

    public static BankFormalitiesItemViewFragmentIDFC newInstance() {
        return new BankFormalitiesItemViewFragmentIDFC();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishes the host activity after the base handling, so back closes the whole screen.
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_item_bank_formalities_view_idfc, container, false);
        viewDataBinding = FragmentItemBankFormalitiesViewIdfcBinding.bind(rootView);
        viewDataBinding.btnProceed.setOnClickListener(view -> {
            // Requires a DefaultPageActivity host, or the cast throws ClassCastException.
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
        // Tracks "Bank Formalities View", which is not the ": IDFC" name that
        // getAnalyticsPageEvent returns.
        AnalyticsManager.trackView("Bank Formalities View");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Parent-name fields become visible only for these six partners; this list must match the
        // one in bindDataToView so the fields that are shown are the ones that get filled.
        if (PartnerSpecific.condition(BelleRiaPartner.INCRED, BelleRiaPartner.HDBFS, BelleRiaPartner.TAPSTART,
                BelleRiaPartner.CHOLAMANDALAM, BelleRiaPartner.LENDBOX, BelleRiaPartner.CREDITSAISON)){
            viewDataBinding.fieldFatherName.setVisibility(View.VISIBLE);
            viewDataBinding.fieldMotherName.setVisibility(View.VISIBLE);
        }
        notifyDataChanged();
    }

    @Override
    public String getScreenId() {
        return "BANK_FORMALITIES_VIEW";
    }

    @Override
    public MTProfile getDataFromView() {
        // Nothing is read back from the view; the result is null.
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
        // Falls back to the aadhaar_bypass_view_hint string when the card is null or its
        // displayable number is empty.
        ViewBinder.bindData(
                aadhaar != null && !TextUtils.isEmpty(aadhaar.getDisplayableAadhaar())
                        ? aadhaar.getDisplayableAadhaar() : getString(R.string.aadhaar_bypass_view_hint),
                viewDataBinding.txtProfileAadhaar);

        // Supplies the nationality and education maps handed to ViewBinder together with the
        // stored values.
        PartnerBank partnerBank = ConfigurationManager.getInstance().getPartnerBankConfiguration();
        CustomerProfile customerProfile = MTApplication.getInstance().getPreferences().getLockedCustomerProfile();
        // Loan reason, nationality and education come from the locked CustomerProfile, not from
        // FinanceHistory; with no profile these three fields stay unset.
        if (customerProfile != null) {
            ViewBinder.bindData(customerProfile.getLoanReason(), viewDataBinding.txtLoanReason);
            ViewBinder.bindData(customerProfile.getNationality(), viewDataBinding.txtNationality, partnerBank.getNationalityMap());
            ViewBinder.bindData(customerProfile.getEducationalQualification(), viewDataBinding.txtEducation, partnerBank.getEducationQualificationMap());
        }

        // Taken from preferences rather than from the profile argument, unlike
        // BankFormalitiesItemViewFragment.
        BusinessCard card = MTApplication.getInstance().getPreferences().getLockedBusinessCard();
        // A null card or an empty phone gives the office_phone_optional string. A null card
        // therefore still binds that string, since the field is set outside the card check.
        String officePhone = card != null && !TextUtils.isEmpty(card.getOfficePhone())
                ? card.getOfficePhone() : getString(R.string.office_phone_optional);
        if (card != null) {
            ViewBinder.bindData(card.getCompanyName(), viewDataBinding.txtWorkCompanyName);
            ViewBinder.bindData(card.getJobTitle(), viewDataBinding.txtEligibilityDesignation);
            ViewBinder.bindData(card.getLineOfBusiness(), viewDataBinding.txtEligibilityLineOfBusiness);
        }
        ViewBinder.bindData(officePhone, viewDataBinding.txtOfficePhone);

        if (PartnerSpecific.condition(BelleRiaPartner.INCRED, BelleRiaPartner.HDBFS, BelleRiaPartner.TAPSTART,
                BelleRiaPartner.CHOLAMANDALAM, BelleRiaPartner.LENDBOX, BelleRiaPartner.CREDITSAISON)){
            // getCustRefByRelation looks up the profile's reference with relation MOTHER or
            // FATHER, and that reference's name is bound into the edit field.
            MTProfileValidator validator = MTProfileValidator
                    .getInstance(getActivity());
            ViewBinder.bindData(validator.getCustRefByRelation(profile, "MOTHER").getName(), viewDataBinding.edtMotherName);
            ViewBinder.bindData(validator.getCustRefByRelation(profile, "FATHER").getName(), viewDataBinding.edtFatherName);
        }
    }

    @Override
    public String getAnalyticsPageEvent() {
        return "Bank Formalities View: IDFC";
    }
}
