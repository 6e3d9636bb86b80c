/*
 * Hosts BankFormalitiesPageFragment as the page, sends back presses to it, and adds handling for
 * section completion. When ACTION_SECTION_COMPLETE arrives, it records analytics and sets the
 * bank-formalities-complete flag in preferences before passing the action to the base class; every
 * other action goes straight to the base class. getCardInfo adds to the base card list one card
 * per item, built from customer and locked Aadhaar, finance, business and profile data in
 * preferences. When the value is present it uses the one-argument CardInfoModel.create with the
 * resolved string, and when it is missing it uses the (ctx, resId) form. Which cards appear
 * depends on the partner bank and on whether Aadhaar confirmation is enabled.
 */
package com.zalridex.belleria.app.features.qual.bankformality;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.model.AadhaarCard;
import com.zalridex.belleria.app.features.qual.model.BusinessCard;
import com.zalridex.belleria.app.features.qual.model.FinanceHistory;
import com.zalridex.belleria.app.legacy.CardInfoModel;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.model.CustomerProfile;

import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class BankFormalitiesPageActivity extends Hilt_BankFormalitiesPageActivity {

    /**
     * Kept so onBackPressed can forward to the same fragment that setPageFragment installed.
     */
    private BankFormalitiesPageFragment mPageFragment;

    public static Intent createIntent(Context ctx) {
        return new Intent(ctx, BankFormalitiesPageActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A new page fragment is created and installed on every onCreate.
        mPageFragment = BankFormalitiesPageFragment.newInstance();
        setPageFragment(mPageFragment);
    }

    @Override
    public void onBackPressed() {
        // Only the fragment handles back here; the activity's super.onBackPressed is not called,
        // so closing is left to the fragment.
        mPageFragment.onBackPressed();
    }

    @Override
    public void doAction(String action, Object data, Actionable.ActionCallback callback) {
        switch (action) {
            case "ACTION_SECTION_COMPLETE":
                // The event is tracked and the completion flag stored before the base class
                // handles the action.
                AnalyticsManager.trackBankFormalitiesCompleted();
                MTApplication.getInstance().getPreferences().setBankFormalitiesComplete(true);
                super.doAction(action, data, callback);
                break;
            default:
                super.doAction(action, data, callback);
        }
    }

    @Override
    public boolean shouldBlockInteractive(DomainModel modelChanged) {
        // Delegates unchanged; the item fragments call this with null before proceeding.
        return super.shouldBlockInteractive(modelChanged);
    }

    @Override
    public List<CardInfoModel> getCardInfo(Context ctx, String partner) {
        // Cards are appended to the base list in the order below, so the result starts with the
        // base class's cards.
        List<CardInfoModel> cards = super.getCardInfo(ctx, partner);

        Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
        AadhaarCard aadhaar = MTApplication.getInstance().getPreferences().getLockedAadhaarCard();
        FinanceHistory fh = MTApplication.getInstance().getPreferences().getLockedFinanceHistory();
        BusinessCard card = MTApplication.getInstance().getPreferences().getLockedBusinessCard();
        CustomerProfile customerProfile = MTApplication.getInstance().getPreferences().getLockedCustomerProfile();

        // The plain Aadhaar number card is used only when confirmation is off; when it is on, the
        // confirmation card further down is used instead.
        if (!BankFormalitiesPageFragment.isAadhaarConfirmationEnabled()) {
            if (aadhaar != null && !TextUtils.isEmpty(aadhaar.getDisplayableAadhaar())) {
                cards.add(CardInfoModel.create(ctx.getString(R.string.ci_profile_aadhaar_number)));
            }
        }
        // A loan reason card is always added: the present form when the locked finance history has
        // a non-empty reason, the missing form otherwise.
        if (fh != null && !TextUtils.isEmpty(fh.getLoanRequirementReason())) {
            cards.add(CardInfoModel.create(ctx.getString(R.string.ci_loan_reason)));
        } else {
            cards.add(CardInfoModel.create(ctx, R.string.ci_loan_reason));
        }
        // These ten partners get education and office phone cards; every other partner gets a
        // marital status card in their place.
        if (MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.IDFC ||
                MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.DMI ||
                MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.MUSKMELON
                ||MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.INCRED
                ||MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.TAPSTART
                ||MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.LENDBOX
                ||MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.CREDITSAISON
                ||MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.CHOLAMANDALAM
                ||MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.FULLERTON
                ||MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.HDBFS){
            if (customerProfile != null && !TextUtils.isEmpty(customerProfile.getEducationalQualification())) {
                cards.add(CardInfoModel.create(ctx.getString(R.string.ci_customer_profile_educational_qualification)));
            } else {
                cards.add(CardInfoModel.create(ctx,R.string.ci_customer_profile_educational_qualification));
            }

            if (card != null && !TextUtils.isEmpty(card.getOfficePhone())){
                cards.add(CardInfoModel.create(ctx.getString(R.string.ci_customer_profile_office_phone)));
            }else{
                cards.add(CardInfoModel.create(ctx, R.string.ci_customer_profile_office_phone));
            }
        }else {
            // A marital status of "UNKNOWN" counts as missing, so it produces the (ctx, resId)
            // form just like null or empty.
            if (customer != null && !TextUtils.isEmpty(customer.getMaritalstatus()) &&
                    !"UNKNOWN".equals(customer.getMaritalstatus())) {
                cards.add(CardInfoModel.create(ctx.getString(R.string.ci_profile_marital_status)));
            } else {
                cards.add(CardInfoModel.create(ctx, R.string.ci_profile_marital_status));
            }
        }
        // A work address counts only when the card has an address object and that address reports
        // isValid.
        if (card != null && card.getAddress() != null && card.getAddress().isValid())
            cards.add(CardInfoModel.create(ctx.getString(R.string.ci_work_address)));
        else
            cards.add(CardInfoModel.create(ctx, R.string.ci_work_address));

        if (BankFormalitiesPageFragment.isAadhaarConfirmationEnabled()) {
            // No confirmation card is added when the locked card was scanned.
            if (aadhaar == null || !aadhaar.wasScanned()) {
                // a missing locked card counts as an empty Aadhaar number
                if ((aadhaar == null || TextUtils.isEmpty(MTApplication.getInstance().getPreferences()
                        .getLockedAadhaarCard().getAadhaarNumber()))
                        && !MTApplication.getInstance().getPreferences().getClientData().isAadhaarConfirmed()) {
                    // The missing form is used only when the number is empty and the client data
                    // is not Aadhaar-confirmed. An empty number with isAadhaarConfirmed true still
                    // gives the present form.
                    cards.add(CardInfoModel.create(ctx, R.string.ci_aadhaar_confirmation));
                } else {
                    cards.add(CardInfoModel.create(ctx.getString(R.string.ci_aadhaar_confirmation)));
                }
            }
        }

        return cards;
    }
}
