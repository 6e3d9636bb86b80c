/*
 * Hosts the employment section. On creation it installs an EmploymentPageFragment, and it forwards
 * back presses to that fragment. It assembles the contextual summary cards for the section from
 * locked records in the application preferences, falling back to resource placeholders where a
 * record is absent. It also offers a static reverse lookup from a turnover band to its
 * configuration key, and it exposes the force-edit flag as the rule for showing income.
 */
package com.zalridex.belleria.app.features.qual.employment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.model.BusinessCard;
import com.zalridex.belleria.app.features.qual.model.MonthlyGrossIncome;
import com.zalridex.belleria.app.features.qual.model.MonthlyIncome;
import com.zalridex.belleria.app.legacy.CardInfoModel;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.MonthlyTurnover;
import com.zalridex.belleria.app.model.CreditProfile;
import com.zalridex.belleria.app.utils.binding.ViewBinderUtils;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

import java.util.List;
import java.util.Map;

public class EmploymentPageActivity extends DefaultPageActivity {
    private EmploymentPageFragment mPageFragment;

    public static Intent createIntent(Context context) {
        return new Intent(context, EmploymentPageActivity.class);
    }

    /**
     * Scans the configured turnover map linearly and returns the first key whose band is equal to
     * the argument, in the map's iteration order. It returns null when nothing matches or the map
     * is empty; the match depends on MonthlyTurnover.equals.
     */
    public static String getKeyFromMapValue(MonthlyTurnover mapValue) {
        Map<String, MonthlyTurnover> map = ConfigurationManager.getInstance().getAppConfiguration().getMonthlyTurnover();
        for (Map.Entry<String, MonthlyTurnover> entry : map.entrySet()) {
            if (entry.getValue().equals(mapValue)) {
                return entry.getKey();
            }
        }
        return null;
    }

    @Override
    public void doAction(String action, Object data, Actionable.ActionCallback callback) {
        // Pure pass-through to the default page handling; the employment action codes are
        // interpreted in EmploymentPageFragment.
        super.doAction(action, data, callback);
    }

    @Override
    public List<CardInfoModel> getCardInfo(Context context, String pageId) {
        //Handle Default Page contextual data
        List<CardInfoModel> cardInfoList = super.getCardInfo(context, pageId);

        //Add Profile Summary Context Records
        //Add Work BusinessCard data if present
        BusinessCard workBusinessCard = MTApplication.getInstance().getPreferences().getLockedBusinessCard();
        // Cards are appended after the default ones in a fixed order: job type, employment type,
        // then income only on the "vf_employment_details" page, then credit profile only for
        // self-employed users. A present code shows its configuration key; an absent or empty code
        // shows the resource placeholder.
        cardInfoList.add(workBusinessCard != null && !TextUtils.isEmpty(workBusinessCard.getJobType()) ?
                CardInfoModel.create(ViewBinderUtils.getKeyForValue(workBusinessCard.getJobType(),
                        ConfigurationManager.getInstance().getAppConfiguration().getJobTypesMap())):
                CardInfoModel.create(context, R.string.ci_work_job_type));

        cardInfoList.add(workBusinessCard != null && !TextUtils.isEmpty(workBusinessCard.getEmploymentType()) ?
                CardInfoModel.create(ViewBinderUtils.getKeyForValue(workBusinessCard.getEmploymentType(),
                        ConfigurationManager.getInstance().getAppConfiguration().getEmploymentTypesMap())):
                CardInfoModel.create(context, R.string.ci_work_employment_type));

        if ("vf_employment_details".equals(pageId)) {
            //Add Work IncomeInfo data if present
            MonthlyGrossIncome monthlyIncome = MTApplication.getInstance().getPreferences().getLockedMonthlyIncome();
            // Only the first monthly income is shown, cast to MonthlyIncome. For example, a first
            // amount of 5000 yields the localized monthly income label, a space, then
            // String.valueOf of that amount.
            cardInfoList.add(monthlyIncome != null && monthlyIncome.hasMonthlyIncomes() ?
                    CardInfoModel.create(context.getString(R.string.monthly_income) + " " + String.valueOf(((MonthlyIncome) monthlyIncome.getMonthlyIncomes().get(0)).getAmount())) :
                    CardInfoModel.create(context, R.string.monthly_income));
        }

        //Check to hide Credit profile section
        if (MTApplication.getInstance().getPreferences().isSelfEmployed()) {
            CreditProfile creditProfile = MTApplication.getInstance().getPreferences().getLockedCreditProfile();
            cardInfoList.add(
                    creditProfile != null && creditProfile.isValid() ?
                            CardInfoModel.create(context.getString(R.string.ci_work_credit_profile)) :
                            CardInfoModel.create(context, R.string.ci_work_credit_profile));
        }
        return cardInfoList;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity closes only when the fragment chain
        // finishes it, for example through ACTION_EMPLOYMENT_BACK.
        mPageFragment.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new page fragment is created on every onCreate and kept so that back presses can reach
        // it.
        mPageFragment = EmploymentPageFragment.newInstance();
        setPageFragment(mPageFragment);
    }

    @Override
    public boolean shouldBlockInteractive(DomainModel action) {
        return super.shouldBlockInteractive(action);
    }

    public boolean shouldShowIncome() {
        // Income is shown exactly when the page is in force-edit mode.
        return shouldForceEdit();
    }
}
