/*
 * Shows the employment step and builds its summary cards from the stored business card and related
 * models. getCardInfo always appends job-type and employment-type cards. It adds a monthly-income
 * card only on the "vf_employment_details" page, and a credit-profile card only for self-employed
 * users. Back presses re-show the page through the fragment instead of the default handling.
 * Income visibility follows the inherited shouldForceEdit setting.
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
import com.zalridex.belleria.app.business.model.BusinessCard;
import com.zalridex.belleria.app.business.model.CreditProfile;
import com.zalridex.belleria.app.business.model.MonthlyGrossIncome;
import com.zalridex.belleria.app.common.mapper.FieldBinder;
import com.zalridex.belleria.app.presentation.model.CardInfo;
import com.zalridex.belleria.app.kyc.page.EmploymentPage;

import java.util.List;

public class EmploymentPageActivity extends DefaultPageActivity {
    private EmploymentPage mPageFragment;

    public EmploymentPageActivity()
    {
        super();
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, EmploymentPageActivity.class);
        return intent;
    }

    @Override
    public void doAction(String action, Object target, ActionHandler.ResultHandler resultHandler)
    {
        // Only delegates, so every action gets the base handling.
        super.doAction(action, target, resultHandler);
    }

    @Override
    public List<CardInfo> getCardInfo(final Context context, final String pageName) {

        List<CardInfo> cardInfos = super.getCardInfo(context, pageName);

        BusinessCard businessCard = MTApplication.getInstance().getPreferences().getBusinessCard();

        CardInfo jobTypeCard;

        // Stored job-type and employment-type codes are turned into display text through the
        // matching configuration maps.
        if (businessCard != null && !TextUtils.isEmpty(businessCard.getJobType()))
            jobTypeCard = CardInfo.createComplete(FieldBinder.lookupValue(businessCard.getJobType(),
                    MTApplication.getInstance().getAppConfiguration().getJobTypesMap()));
        else
            jobTypeCard = CardInfo.createIncomplete(context, R.string.ci_work_job_type);


        cardInfos.add(jobTypeCard);


        CardInfo employmentTypeCard;
        if (businessCard != null && !TextUtils.isEmpty(businessCard.getEmploymentType()))
            employmentTypeCard = CardInfo.createComplete(FieldBinder.lookupValue(businessCard.getEmploymentType(),
                    MTApplication.getInstance().getAppConfiguration().getEmploymentTypesMap()));
        else
            employmentTypeCard = CardInfo.createIncomplete(context, R.string.ci_work_employment_type);

        cardInfos.add(employmentTypeCard);

        // The income card is tied to the page name, so other pages served by this activity never
        // show it.
        if ("vf_employment_details".equals(pageName)) {
            MonthlyGrossIncome monthlyGrossIncome = MTApplication.getInstance().getPreferences().getMonthlyIncome();

            CardInfo monthlyIcomeCardInfo;

            if (monthlyGrossIncome != null && monthlyGrossIncome.hasMonthlyIncomes()) {
                // hasMonthlyIncomes gates the read of the first entry. Only that first amount is
                // shown, after the monthly_income label and a space, so an amount of 50000 shows
                // as the label followed by " 50000".
                String monthlyGrossIncomeAmount = context.getString(R.string.monthly_income) + " " + monthlyGrossIncome.getMonthlyIncomes().get(0).getAmount();
                monthlyIcomeCardInfo = CardInfo.createComplete(monthlyGrossIncomeAmount);
            } else {
                monthlyIcomeCardInfo = CardInfo.createIncomplete(context, R.string.monthly_income);
            }

            cardInfos.add(monthlyIcomeCardInfo);
        }


        // The credit profile card appears only for the self-employed. It is then complete
        // only if the profile is non-null and valid.
        if(MTApplication.getInstance().getPreferences().isSelfEmployed() ) {
            CreditProfile creditProfile = MTApplication.getInstance().getPreferences().getCreditProfile();

            CardInfo creditProfileCardInfo;
            if (creditProfile != null && creditProfile.isValid())
                creditProfileCardInfo = CardInfo.createComplete(context.getString(R.string.ci_work_credit_profile));
            else
                creditProfileCardInfo = CardInfo.createIncomplete(context, R.string.ci_work_credit_profile);


            cardInfos.add(creditProfileCardInfo);
        }

        return cardInfos;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back re-shows the page through onPageShown instead of running
        // the default back handling.
        mPageFragment.onPageShown();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageFragment = EmploymentPage.create();
        setPageFragment(mPageFragment);
    }

    @Override
    public boolean shouldBlockInteractive(final Entity target)
    {
        // Adds nothing and just returns the base decision.
        return super.shouldBlockInteractive(target);
    }

    public boolean shouldShowIncome() {
        // Has no logic of its own and returns the inherited shouldForceEdit value.
        return  shouldForceEdit();
    }

}
