/*
 * Shows a read-only summary of the stored job type, employment type and monthly income, all read
 * from preferences rather than from the passed model. The self-employed flag in preferences
 * controls both the button label and the next action. With the flag set, the button reads Next and
 * leads to the credit profile section. Without it, the button reads Done and closes the section.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.AppConfiguration;
import com.zalridex.belleria.app.business.model.BusinessCard;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.business.model.MonthlyGrossIncome;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

public class EmploymentViewFragment extends ProfileFormFragment {

  private TextView jobTypeText;
  private TextView employmentTypeText;
  private TextView monthlyIncomeText;
  private FormButton proceedButton;

  public static EmploymentViewFragment newInstance() {
    return new EmploymentViewFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_item_employment_details_view, container, false);

    jobTypeText = (TextView) view.findViewById(R.id.txt_job_type);
    employmentTypeText = (TextView) view.findViewById(R.id.txt_employment_type);
    monthlyIncomeText = (TextView) view.findViewById(R.id.txt_monthly_income);

    proceedButton = (FormButton) view.findViewById(R.id.btn_proceed);
    // The label follows the same self-employed flag that onAfterCreate uses to choose the action,
    // so Next always leads to the credit profile.
    proceedButton.setText(getString(MTApplication.getInstance().getPreferences().isSelfEmployed() ? R.string.next : R.string.done));
    proceedButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onAfterCreate();
      }
    });
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Asks the base class to rebind, which ends in bindProfile through bindModel.
    rebindModel();
  }

  /**
   * The profile argument is ignored. With no stored business card nothing is bound, including
   * income, even if an income is stored.
   */
  public void bindProfile(MTProfile profile) {
    BusinessCard businessCard = MTApplication.getInstance().getPreferences().getBusinessCard();
    AppConfiguration appConfiguration = MTApplication.getInstance().getAppConfiguration();
    MonthlyGrossIncome monthlyGrossIncome = MTApplication.getInstance().getPreferences().getMonthlyIncome();
    if (businessCard == null) {
      return;
    }

    // Shows configured labels for the stored job and employment type codes rather than the raw
    // codes.
    ViewBinder.bindKeyValueText(
        businessCard.getJobType(), jobTypeText,
        appConfiguration.getJobTypesMap());

    ViewBinder.bindKeyValueText(
        businessCard.getEmploymentType(), employmentTypeText,
        appConfiguration.getEmploymentTypesMap());

    if (monthlyGrossIncome != null) {
      // The income text is the stored value turned into a string as-is, with no currency or number
      // formatting.
      ViewBinder.setText(String.valueOf(monthlyGrossIncome.getIncome()), monthlyIncomeText);
    }
  }

  @Override
  public void onReady() {
    getActionHandler().doAction("ACTION_EMPLOYMENT_BACK", null, null);
  }

  @Override
  public String getLockKey() {
    return "EMPLOYMENT_VIEW";
  }

  @Override
  protected String getSubtitle() {
    return "Employment View";
  }

  @Override
  protected void onAfterCreate() {
    boolean manualVerification = MTApplication.getInstance().getPreferences().isSelfEmployed();
    String action = manualVerification ? "ACTION_CREDIT_PROFILE" : "ACTION_SECTION_CLOSED";
    getActionHandler().doAction(action, null, null);
  }

  /**
   * Nothing here is editable, so createModel returns null.
   */
  public MTProfile trackEditScreen() {
    return null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void bindModel(Entity data) {
    bindProfile((MTProfile) data);
  }

  @Override
  public Entity createModel() {
    return trackEditScreen();
  }
}
