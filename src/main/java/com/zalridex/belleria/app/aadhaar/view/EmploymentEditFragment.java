/*
 * Edit form for job type, employment type and, when the host EmploymentPageActivity's
 * shouldShowIncome is true, one monthly income. The host must be an EmploymentPageActivity,
 * because several methods cast to it. The spinners are filled from configuration maps, and the
 * chosen codes are read back from the spinners' tags. createOptions validates the fields and also
 * stores the entered income in monthlyGrossIncome, which trackEditScreen later puts into the built
 * profile. So the model carries income only after createOptions has run. canSubmit can stop a
 * no-go employment behind a confirmation dialog, and onAfterCreate records the chosen labels and
 * picks the next section.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.v2.EmploymentPageActivity;
import com.zalridex.belleria.app.business.model.BusinessCard;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.business.model.MonthlyGrossIncome;
import com.zalridex.belleria.app.business.model.MonthlyIncome;
import com.zalridex.belleria.app.business.model.ui.PanIncome;
import com.zalridex.belleria.app.business.model.validation.BusinessCardValidator;
import com.zalridex.belleria.app.business.model.validation.PanIncomeValidator;
import com.zalridex.belleria.app.business.service.ProfileBuilder;
import com.zalridex.belleria.app.common.mapper.FieldBinder;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.common.ui.dialog.InfoDialog;
import com.zalridex.belleria.app.common.ui.view.AlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.common.validation.ValidationErrors;

import java.util.Calendar;

public class EmploymentEditFragment extends ProfileFormFragment {
  private Spinner jobTypeSpinner;
  private FormFieldLayout jobTypeLayout;
  private Spinner employmentTypeSpinner;
  private FormFieldLayout employmentTypeLayout;
  private FormFieldLayout monthlyIncomeLayout;
  private EditText monthlyIncomeInput;
  private FormButton proceedButton;
  /**
   * Set only in createOptions. Until then it is null, and trackEditScreen passes that null to the
   * profile builder.
   */
  private MonthlyGrossIncome monthlyGrossIncome;

  public static EmploymentEditFragment newInstance() {
    return new EmploymentEditFragment();
  }

  /**
   * Used only as the fragment-manager tag for the job type dialog.
   */
  private static final String TAG = "v";

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_item_employment_details_edit, container, false);

    jobTypeLayout = (FormFieldLayout) view.findViewById(R.id.field_work_job_type);
    jobTypeSpinner = (Spinner) view.findViewById(R.id.spn_job_type);
    // Making the spinners focusable in touch mode lets focusListener react to focus and open them.
    jobTypeSpinner.setFocusable(true);
    jobTypeSpinner.setFocusableInTouchMode(true);
    jobTypeSpinner.setOnFocusChangeListener(focusListener);
    // The full job type list is offered only when income is shown; otherwise the truncated map
    // from configuration is used.
    if (((EmploymentPageActivity) getActivity()).shouldShowIncome()) {
      FieldBinder.setupSpinner(getActivity(), jobTypeSpinner, jobTypeLayout,
          MTApplication.getInstance().getAppConfiguration().getJobTypesMap(),
          getString(R.string.job_type_list_default));
    } else {
      FieldBinder.setupSpinner(getActivity(), jobTypeSpinner, jobTypeLayout,
          MTApplication.getInstance().getAppConfiguration().getTruncatedJobTypesMap(),
          getString(R.string.job_type_list_default));
    }

    employmentTypeLayout = (FormFieldLayout) view.findViewById(R.id.field_work_employment_type);
    employmentTypeSpinner = (Spinner) view.findViewById(R.id.spn_employment_type);
    employmentTypeSpinner.setFocusable(true);
    employmentTypeSpinner.setFocusableInTouchMode(true);
    employmentTypeSpinner.setOnFocusChangeListener(focusListener);
    FieldBinder.setupSpinner(
        getActivity(), employmentTypeSpinner, employmentTypeLayout,
        MTApplication.getInstance().getAppConfiguration().getEmploymentTypesMap(),
        getString(R.string.employment_type));

    monthlyIncomeLayout = (FormFieldLayout) view.findViewById(R.id.field_monthly_income);
    monthlyIncomeInput = (EditText) view.findViewById(R.id.edt_monthly_income);

    proceedButton = (FormButton) view.findViewById(R.id.btn_proceed);
    proceedButton.setOnClickListener(getProgressCallback());
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // If income is hidden, the layout is left as inflated; it is never set to GONE here.
    if (((EmploymentPageActivity) getActivity()).shouldShowIncome()) {
      monthlyIncomeLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Unlike the view fragments, this reads from the passed profile. Only the first stored monthly
   * income amount is put in the field; any later entries are not shown.
   */
  public void bindProfile(MTProfile profile) {
    if (profile == null) {
      return;
    }

    BusinessCard businessCard = profile.getBusinessCardModel();
    if (businessCard != null) {
      ViewBinder.selectSpinnerValue(businessCard.getJobType(), jobTypeSpinner);
      ViewBinder.selectSpinnerValue(businessCard.getEmploymentType(), employmentTypeSpinner);
    }

    if (((EmploymentPageActivity) getActivity()).shouldShowIncome()) {
      MonthlyGrossIncome monthlyGrossIncome = profile.getMonthlyIncomeDetails();
      if (monthlyGrossIncome != null && monthlyGrossIncome.hasMonthlyIncomes()) {
        ViewBinder.setEditText(String.valueOf(monthlyGrossIncome.getMonthlyIncomes().get(0).getAmount()), monthlyIncomeInput);
      }
    }
  }

  @Override
  public void onReady() {
    getActionHandler().doAction("ACTION_EMPLOYMENT_BACK", null, null);
  }

  @Override
  public String getLockKey() {
    return "EMPLOYMENT_EDIT";
  }

  @Override
  protected String getSubtitle() {
    return "Employment Edit";
  }

  @Override
  protected ValidationErrors createOptions() {
    // Adds field errors to whatever the base class has already collected.
    ValidationErrors errors = super.createOptions();
    BusinessCard businessCard = new BusinessCard();
    // The spinner tag holds the selected code as set up by FieldBinder. The validator sees a null
    // code when nothing usable is selected.
    businessCard.setJobType((String) jobTypeSpinner.getTag());
    businessCard.setEmploymentType((String) employmentTypeSpinner.getTag());

    BusinessCardValidator.getInstance(getActivity()).validateField(
        businessCard,
        "JOB_TYPE", errors);
    BusinessCardValidator.getInstance(getActivity()).validateField(
        businessCard,
        "EMPLOYMENT_TYPE", errors);

    if (((EmploymentPageActivity) getActivity()).shouldShowIncome()) {
      Calendar calendar = Calendar.getInstance();
      // Calendar.MONTH is zero-based, so an income entered in March is stored with month 2 and the
      // current year.
      int month = calendar.get(Calendar.MONTH);
      int year = calendar.get(Calendar.YEAR);
      PanIncome panIncome = new PanIncome();
      int income = 0;
      try {
        // For input such as "25000" the income is 25000. Empty text, "25k", or a number too large
        // for an int throws NumberFormatException, leaving income at 0, which is then passed to
        // the MONTHLY_INCOME validator.
        income = Integer.valueOf(monthlyIncomeInput.getText().toString());
      } catch (NumberFormatException ne) {
      }
      MonthlyIncome monthlyIncome = new MonthlyIncome(month, year, income);
      // A fresh income object is created on every validation, replacing the one from any earlier
      // attempt.
      monthlyGrossIncome = new MonthlyGrossIncome();
      monthlyGrossIncome.addMonthlyIncome(monthlyIncome);
      panIncome.setMonthlyGrossIncome(monthlyGrossIncome);
      PanIncomeValidator.getInstance().validateField(panIncome, "MONTHLY_INCOME", errors);
    }
    return errors;
  }

  private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
      // When a spinner gains focus, the keyboard is hidden and a click is simulated, so focusing
      // the spinner opens its choices at once.
      if (hasFocus) {
        UiUtils.hideKeyboard(getActivity());
        v.performClick();
      }
    }
  };

  private void showJobTypeDialog() {
    // Returns early when the fragment is detached, since getString and the fragment manager need
    // an activity.
    if (getActivity() == null) {
      return;
    }
    MTProfile profile = (MTProfile) loadModel();
    String jobType = profile.getBusinessCardModel().getJobType();
    String title = getString(R.string.employment_qual_block_title);
    String description;
    // RETIRED skips the article: the dialog reads "<title> <b>retired</b>?", while other job types
    // read "<title> a <b>label</b>?", with the configured label in lower case.
    if ("RETIRED".equalsIgnoreCase(jobType)) {
      description = title + " ";
    } else {
      description = title + " a ";
    }
    description += "<b>" + FieldBinder.lookupValue(
        jobType,
        MTApplication.getInstance().getAppConfiguration().getJobTypesMap()).toLowerCase() + "</b>?";

    AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(
        getString(R.string.job_type), description, getString(R.string.yes), getString(R.string.close), R.drawable.ic_domain_black_24dp);
    alertDialogFragment.setCancelListener(new InfoDialog.CancelListener() {
      @Override
      public void onConfirm() {
        // Confirming submits the profile even though canSubmit refused it, then shows the loading
        // state on the progress host. Cancelling does nothing.
        submitProfile();
        getProgressHost().onLoading(getString(R.string.loading));
      }

      @Override
      public void onCancel() {}
    });
    alertDialogFragment.show(getFragmentManager(), TAG);
  }

  @Override
  protected boolean canSubmit() {
    // Checks the profile built from the form, not the stored preferences. A no-go employment
    // blocks the normal submit path and shows the confirmation dialog instead.
    BusinessCard businessCard = ((MTProfile) loadModel()).getBusinessCardModel();
    if (businessCard.isEmploymentNoGo()) {
      showJobTypeDialog();
      return false;
    } else {
      return true;
    }
  }

  @Override
  protected void onAfterCreate() {
    // Reads the saved business card from preferences, not the spinners. The stored value is
    // "<employment label> <job label>", joined by one space.
    BusinessCard businessCard = MTApplication.getInstance().getPreferences().getBusinessCard();

    String employmentTypeValue = FieldBinder.lookupValue(
        businessCard.getEmploymentType(),
        MTApplication.getInstance().getAppConfiguration().getEmploymentTypesMap());
    String jobTypeValue = FieldBinder.lookupValue(
        businessCard.getJobType(),
        MTApplication.getInstance().getAppConfiguration().getJobTypesMap());

    MTApplication.getInstance().getPreferences().putString(
        "user_employment_type",
        employmentTypeValue + " " + jobTypeValue);

    // Self-employed users go on to the credit profile section; everyone else completes this
    // section.
    String action = businessCard.isSelfEmployed() ? "ACTION_CREDIT_PROFILE" : "ACTION_SECTION_COMPLETE";
    getActionHandler().doAction(action, null, null);
  }

  /**
   * Builds a profile holding only the two spinner codes and, when income is shown, the income
   * object stored by createOptions.
   */
  public MTProfile trackEditScreen() {
    ProfileBuilder profileBuilder = new ProfileBuilder()
        .setProperty("businessCardModel", "jobType", jobTypeSpinner.getTag())
        .setProperty("businessCardModel", "employmentType", employmentTypeSpinner.getTag());

    if (((EmploymentPageActivity) getActivity()).shouldShowIncome()) {
      profileBuilder.setRoot("monthlyIncomeDetails", monthlyGrossIncome);
    }

    return profileBuilder.build();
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
