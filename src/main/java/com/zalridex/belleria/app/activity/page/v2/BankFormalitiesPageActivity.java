/*
 * Shows the bank-formalities step and builds its summary cards from customer data stored in
 * MTApplication preferences. getCardInfo appends cards to the base list in a fixed order: Aadhaar
 * number, loan reason, partner-specific profile cards, work address, then Aadhaar confirmation.
 * Each card is marked complete or incomplete by checks on the stored models.
 * BankFormalitiesPage.isRblPartnerPending() decides which of the two Aadhaar cards can appear, and
 * they never appear together. doAction records section completion in analytics and preferences
 * before delegating to the base class.
 */
package com.zalridex.belleria.app.activity.page.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.AadhaarCard;
import com.zalridex.belleria.app.business.model.BusinessCard;
import com.zalridex.belleria.app.business.model.Customer;
import com.zalridex.belleria.app.business.model.CustomerProfile;
import com.zalridex.belleria.app.business.model.FinanceHistory;
import com.zalridex.belleria.app.business.model.BelleRiaPartner;
import com.zalridex.belleria.app.presentation.model.CardInfo;
import com.zalridex.belleria.app.kyc.page.BankFormalitiesPage;

import java.util.List;

public class BankFormalitiesPageActivity extends DefaultPageActivity {
    private BankFormalitiesPage mPageFragment;

    public BankFormalitiesPageActivity()
    {
        super();
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, BankFormalitiesPageActivity.class);
        return intent;
    }

    @Override
    public void doAction(final String aAction,
                         final Object aTarget, final ActionHandler.ResultHandler resultHandler)
    {
        switch (aAction)
        {
            // The analytics event and the stored completion flag are written before super runs, so
            // both are in place by the time the base handler acts on the action.
            case "ACTION_SECTION_COMPLETE":
                AnalyticsEvents.logBankFormalitiesCompleted();
                MTApplication.getInstance().getPreferences().setBankFormalitiesComplete(true);
                break;
        }

        super.doAction(aAction, aTarget, resultHandler);
    }

    @Override
    public List<CardInfo> getCardInfo(final Context aContext, final String aPageName)
    {
        // New cards are appended to the list the base class returns, so the base cards always come
        // first.
        List<CardInfo> cardInfos = super.getCardInfo(aContext, aPageName);

        // The five models are read once up front. Any of them may be null, and every check below
        // treats null as not filled in.
        Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
        AadhaarCard aadhaarCard = MTApplication.getInstance().getPreferences().getAadhaarCard();
        FinanceHistory financeHistory = MTApplication.getInstance().getPreferences().getFinanceHistory();
        BusinessCard businessCard = MTApplication.getInstance().getPreferences().getBusinessCard();
        CustomerProfile customerProfile = MTApplication.getInstance().getPreferences().getCustomerProfile();


        // This card is only ever added as complete. When the number is missing, or while the
        // partner is pending, the card is left out rather than shown as incomplete.
        if (!BankFormalitiesPage.isRblPartnerPending() && aadhaarCard != null && !TextUtils.isEmpty(aadhaarCard.getDisplayableAadhaar())) {
            final CardInfo aadhaarNumberCardInfo = CardInfo.createComplete(aContext.getString(R.string.ci_profile_aadhaar_number));
            cardInfos.add(aadhaarNumberCardInfo);
        }

        CardInfo loanReasonCard;
        if (financeHistory != null && !TextUtils.isEmpty(financeHistory.getLoanRequirementReason()))
            loanReasonCard = CardInfo.createComplete(aContext.getString(R.string.ci_loan_reason));
        else
            loanReasonCard = CardInfo.createIncomplete(aContext, R.string.ci_loan_reason);

        // The loan-reason card is always added, whichever state it is in.
        cardInfos.add(loanReasonCard);

        CardInfo profileCard;

        // For IDFC or DMI, two cards are produced: educational qualification, added straight away,
        // and office phone, added below. Every other partner gets a single marital-status card.
        if (MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.IDFC || MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.DMI) {

            if (customerProfile != null && !TextUtils.isEmpty(customerProfile.getEducationalQualification()))
                profileCard = CardInfo.createComplete(aContext.getString(R.string.ci_customer_profile_educational_qualification));
            else
                profileCard = CardInfo.createIncomplete(aContext, R.string.ci_customer_profile_educational_qualification);

            cardInfos.add(profileCard);

            // profileCard is reassigned here safely, because the qualification card was already
            // added above. The office-phone card is added after the if/else.
            if (businessCard != null && !TextUtils.isEmpty(businessCard.getOfficePhone())) {
                profileCard = CardInfo.createComplete(aContext.getString(R.string.ci_customer_profile_office_phone));
            } else {
                profileCard = CardInfo.createIncomplete(aContext, R.string.ci_customer_profile_office_phone);
            }
        } else {
            // A stored marital status of "UNKNOWN" counts as not filled in, just like an empty
            // value.
            if (customer != null && !TextUtils.isEmpty(customer.getMaritalstatus()) && !"UNKNOWN".equals(customer.getMaritalstatus()))
                profileCard = CardInfo.createComplete(aContext.getString(R.string.ci_profile_marital_status));
            else
                profileCard = CardInfo.createIncomplete(aContext, R.string.ci_profile_marital_status);
        }

        cardInfos.add(profileCard);

        CardInfo workAddressCard;
        // The work-address card needs a non-null address that also reports isValid().
        if (businessCard != null && businessCard.getAddress() != null && businessCard.getAddress().isValid())
            workAddressCard = CardInfo.createComplete(aContext.getString(R.string.ci_work_address));
        else
            workAddressCard = CardInfo.createIncomplete(aContext, R.string.ci_work_address);

        cardInfos.add(workAddressCard);

        if (BankFormalitiesPage.isRblPartnerPending()) {
            // The confirmation card appears only while the partner is pending and the Aadhaar was
            // not scanned. It is incomplete only when both the number and the client-data
            // confirmation are missing. For example, a scanned card adds nothing; no number and no
            // confirmation gives an incomplete card; a stored number gives a complete card.
            if (aadhaarCard == null || !aadhaarCard.wasScanned()) {
                final CardInfo aadhaarConfirmationCardInfo;
                if ((aadhaarCard == null || TextUtils.isEmpty(aadhaarCard.getAadhaarNumber())) && !MTApplication.getInstance().getPreferences().getClientData().isAadhaarConfirmed()) {
                    aadhaarConfirmationCardInfo = CardInfo.createIncomplete(aContext, R.string.ci_aadhaar_confirmation);
                } else {
                    aadhaarConfirmationCardInfo = CardInfo.createComplete(aContext.getString(R.string.ci_aadhaar_confirmation));
                }
                cardInfos.add(aadhaarConfirmationCardInfo);
            }
        }

        return cardInfos;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling does not run. Back instead calls
        // onPageShown on the fragment.
        mPageFragment.onPageShown();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageFragment = BankFormalitiesPage.newInstance();
        setPageFragment(mPageFragment);
    }

    @Override
    public boolean shouldBlockInteractive(final Entity target)
    {
        // Adds nothing and just returns the base decision.
        return super.shouldBlockInteractive(target);
    }
}
