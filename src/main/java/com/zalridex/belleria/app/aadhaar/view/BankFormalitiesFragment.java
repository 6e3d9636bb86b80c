/*
 * Shows stored applicant details for review (the Aadhaar display string, marital status and loan
 * requirement reason) and lets the user continue. bindModel casts the model to MTProfile and
 * passes it to bindProfile, which takes every value from application preferences rather than from
 * that profile. createModel returns whatever buildProfile gives, and here that is always null. The
 * proceed button either finishes the host activity or sends the completion action through
 * onAfterCreate.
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
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.business.model.AadhaarCard;
import com.zalridex.belleria.app.business.model.FinanceHistory;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.kyc.page.BankFormalitiesPage;

public class BankFormalitiesFragment extends ProfileFormFragment {

  private FormFieldLayout aadhaarField;
  private TextView aadhaarText;
  private RadioGroup maritalStatusGroup;
  private TextView loanReasonText;

  private FormButton proceedButton;

  public static BankFormalitiesFragment newInstance() {
    return new BankFormalitiesFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View layoutView = inflater.inflate(R.layout.fragment_item_bank_formalities_view, container, false);

    aadhaarField = (FormFieldLayout) layoutView.findViewById(R.id.field_bank_formalities_aadhaar);
    aadhaarField.setVisibility(BankFormalitiesPage.create());

    aadhaarText = (TextView) layoutView.findViewById(R.id.txt_profile_aadhaar);
    maritalStatusGroup = (RadioGroup) layoutView.findViewById(R.id.rg_marital_status);
    loanReasonText = (TextView) layoutView.findViewById(R.id.txt_loan_reason);

    proceedButton = (FormButton) layoutView.findViewById(R.id.btn_proceed);
    // The host must be a DefaultPageActivity or this cast throws a ClassCastException. When it
    // reports that interaction is blocked, the screen just closes and the completion action is
    // never sent.
    proceedButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (((DefaultPageActivity) getActivity()).shouldBlockInteractive(null)) {
          getActivity().finish();
        } else {
          onAfterCreate();
        }
      }
    });

    return layoutView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The view fields assigned in onCreateView exist at this point, and bindProfile writes into
    // them.
    rebindModel();
  }

  public void bindProfile(MTProfile profile) {
    AadhaarCard aadhaarCard = MTApplication.getInstance().getPreferences().getAadhaarCard();
    // Uses the hint string when no card is stored or its displayable value is null or empty. For
    // example, a stored card whose displayable value is "" shows the hint instead.
    String aadhaarNumber = (aadhaarCard != null && !TextUtils.isEmpty(aadhaarCard.getDisplayableAadhaar())) ? aadhaarCard.getDisplayableAadhaar()
            : getString(R.string.aadhaar_bypass_view_hint);
    ViewBinder.setText(aadhaarNumber,aadhaarText);

    // Assumes a customer is stored in preferences, because getCustomer() is dereferenced without a
    // check. The marital status value is handed to checkRadioByTag together with the radio group.
    ViewBinder.checkRadioByTag(MTApplication.getInstance().getPreferences().getCustomer().getMaritalstatus(), maritalStatusGroup);

    FinanceHistory financeHistory = MTApplication.getInstance().getPreferences().getFinanceHistory();
    // Without finance history the loan reason view keeps its text from the layout.
    if (financeHistory != null) {
      String loanReason = financeHistory.getLoanRequirementReason();
      ViewBinder.setText(loanReason,loanReasonText);
    }
  }

  @Override
  public void onReady() {
    super.onReady();
    // The base class handles onReady first, and then the host activity is closed.
    getActivity().finish();
  }

  @Override
  public String getLockKey() {
    // The IDFC variant returns the same lock key.
    return "BANK_FORMALITIES_VIEW";
  }

  @Override
  protected String getSubtitle() {
    return "Bank Formalities View";
  }

  @Override
  protected void onAfterCreate() {
    // Sends the completion action with no payload.
    getActionHandler().doAction("ACTION_BANK_FORMALITIES_COMPLETE", null, null);
  }

  /**
   * Returns null, so createModel produces no model for this screen.
   */
  public MTProfile buildProfile() {
    return null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void bindModel(Entity model) {
    // A model that is not an MTProfile fails this cast.
    bindProfile((MTProfile) model);
  }

  @Override
  public Entity createModel() {
    return buildProfile();
  }
}
