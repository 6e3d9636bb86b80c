/*
 * Shows the locked employment details read-only: job type, employment type and declared monthly
 * income, plus line of business, work/home address match and turnover band for self-employed
 * cards. Every value comes from the locked records in the application preferences and the app
 * configuration maps, not from the profile passed in. The back press and the proceed button do not
 * navigate on their own. They send action codes to the hosting page's actionable, which swaps item
 * fragments or finishes the activity. The self-employed preference flag decides both the button
 * label and which action the button sends.
 */
package com.zalridex.belleria.app.features.qual.employment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.MTProfilePageItemFragment;
import com.zalridex.belleria.app.features.qual.model.BusinessCard;
import com.zalridex.belleria.app.features.qual.model.IncomeInfo;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;
import com.zalridex.belleria.app.libs.base.config.app.model.MonthlyTurnover;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.utils.binding.ViewBinder;

public class EmploymentItemViewFragment extends MTProfilePageItemFragment {
    private TextView mTxtJobType;
    private TextView mTxtEmploymentType;
    private TextView mTxtMonthlyIncome;
    private TextView mTxtLineBusiness;
    private TextView mTxtMonthlyTurnover;
    private FormButton mBtnProceed;

    private FormFieldLayout mFieldBusiness;
    private FormFieldLayout mFieldTurnover;
    /**
     * Wraps the radio group for whether the work and home addresses are the same; it is made
     * visible only for self-employed cards.
     */
    private FormFieldLayout mFieldWordResiSame;
    private RadioGroup mRgHomeWorkAddress;
    private FormFieldLayout mFieldMonthlyIncome;

    public static EmploymentItemViewFragment newInstance() {
        return new EmploymentItemViewFragment();
    }

    @Override
    public void onBackPressed() {
        // The page fragment handles ACTION_EMPLOYMENT_BACK by finishing the hosting activity, so
        // back on this screen leaves the whole section rather than returning to an earlier item.
        getActionable().doAction(EmploymentPageFragment.ACTION_EMPLOYMENT_BACK, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_item_employment_details_view, container, false);

        mTxtJobType = (TextView) rootView.findViewById(R.id.txt_job_type);
        mTxtEmploymentType = (TextView) rootView.findViewById(R.id.txt_employment_type);
        mTxtMonthlyIncome = (TextView) rootView.findViewById(R.id.txt_monthly_income);
        mFieldBusiness = (FormFieldLayout) rootView.findViewById(R.id.field_work_line_business);
        mFieldTurnover = (FormFieldLayout) rootView.findViewById(R.id.field_work_monthly_turnover);
        mFieldWordResiSame = (FormFieldLayout) rootView.findViewById(R.id.field_work_residence_address);
        mRgHomeWorkAddress = (RadioGroup) rootView.findViewById(R.id.rg_address);
        mTxtLineBusiness = (TextView) rootView.findViewById(R.id.txt_line_business);
        mTxtMonthlyTurnover = (TextView) rootView.findViewById(R.id.txt_monthly_turnover);
        mBtnProceed = (FormButton) rootView.findViewById(R.id.btn_proceed);
        // Reads the same isSelfEmployed flag as transition(), so the label is "next" exactly when
        // the click leads on to the credit profile step and "done" when it closes the section.
        mBtnProceed.setText(getString(MTApplication.getInstance().getPreferences().isSelfEmployed() ?
                R.string.next: R.string.done));
        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                transition();
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Casts the host to EmploymentPageActivity; any other host activity throws
        // ClassCastException here.
        EmploymentPageActivity employmentPageActivity = (EmploymentPageActivity) getActivity();
        // The income field is shown only in force-edit mode, because shouldShowIncome returns
        // shouldForceEdit; otherwise it keeps the visibility set in the layout.
        if (employmentPageActivity.shouldShowIncome()) {
            mFieldMonthlyIncome.setVisibility(View.VISIBLE);
        }
        notifyDataChanged();
    }

    @Override
    public void transition() {
        // Decided again on every click: self-employed sends ACTION_CREDIT_PROFILE, which
        // EmploymentPageFragment answers by moving to the credit profile item. Otherwise it sends
        // the literal "ACTION_SECTION_CLOSED", which that fragment's switch leaves to its
        // superclass.
        final String ACTION = MTApplication.getInstance().getPreferences().isSelfEmployed() ?
                EmploymentPageFragment.ACTION_CREDIT_PROFILE : "ACTION_SECTION_CLOSED";
        getActionable().doAction(ACTION, null, null);
    }

    @Override
    public void bindDataToView(MTProfile profile) {
        //Work Business Card Wrapper
        BusinessCard lockedBusinessCard = MTApplication.getInstance().getPreferences().getLockedBusinessCard();
        // The profile argument is ignored; everything below is read from the preferences and this
        // configuration.
        final AppConfiguration appConfiguration = ConfigurationManager.getInstance().getAppConfiguration();
        // With no locked business card nothing is bound, income included, and every view keeps
        // what the layout gave it.
        if (lockedBusinessCard == null) {
            return;
        }
                // The stored job type and employment type codes are passed together with their
                // configuration maps, unlike the plain text bindings further down.
                ViewBinder.bindData(lockedBusinessCard.getJobType(), mTxtJobType,
                        appConfiguration.getJobTypesMap());
                ViewBinder.bindData(lockedBusinessCard.getEmploymentType(), mTxtEmploymentType,
                        appConfiguration.getEmploymentTypesMap());

        //Work Income
        IncomeInfo lockedIncomeInfo = MTApplication.getInstance().getPreferences().getLockedIncomeInfo();
        // Income and all self-employed fields depend on a declared income. A self-employed card
        // without one leaves the business, turnover and address fields hidden.
        if (lockedIncomeInfo != null && lockedIncomeInfo.getDeclared() != null) {
                    ViewBinder.bindData(lockedIncomeInfo.getDeclared(), mTxtMonthlyIncome);
                    if (lockedBusinessCard.isSelfEmployed()) {
                        mFieldBusiness.setVisibility(View.VISIBLE);
                        mFieldTurnover.setVisibility(View.VISIBLE);
                        mFieldWordResiSame.setVisibility(View.VISIBLE);
                        ViewBinder.bindData(lockedBusinessCard.getLineOfBusiness(), mTxtLineBusiness);
                        ViewBinder.bindData(lockedBusinessCard.getIsWorkHomeAddressSame(), mRgHomeWorkAddress);
                        // Only the maximum is null-checked; the min/max pair is wrapped in a
                        // MonthlyTurnover and reverse-looked-up to its configuration key. For
                        // example, a card with min 0 and max 50000 displays the key whose band
                        // equals (0, 50000), or null when no band matches.
                        if (lockedBusinessCard.getMaxMonthlyTurnover() != null) {
                            ViewBinder.bindData(
                                    EmploymentPageActivity.getKeyFromMapValue(new MonthlyTurnover(lockedBusinessCard.getMinMonthlyTurnover().doubleValue(),
                                            lockedBusinessCard.getMaxMonthlyTurnover().doubleValue())), mTxtMonthlyTurnover);
                        }
                    }
        }
    }

    @Override
    public MTProfile getDataFromView() {
        // Returns null because this read-only screen collects no input to build a profile from.
        return null;
    }

    @Override
    public String getScreenId() {
        // Fixed screen identifier for this read-only item, separate from the "EMPLOYMENT_DETAILS"
        // id that the action listener puts on profile updates.
        return "EMPLOYMENT_VIEW";
    }

    @Override
    public String getAnalyticsPageEvent() {
        return "Employment View";
    }
}
