/*
 * Shows stored applicant details for the IDFC layout: the Aadhaar display string, marital status,
 * loan reason, nationality, education and office phone. All values come from application
 * preferences and the partner bank configuration, not from the MTProfile argument. Nationality and
 * education are stored values that are passed to ViewBinder along with the matching map from the
 * partner bank configuration. Proceed either finishes the host activity when interaction is
 * blocked or sends the completion action. createModel returns null through buildProfile.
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
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.business.model.AadhaarCard;
import com.zalridex.belleria.app.business.model.CustomerProfile;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.business.model.PartnerBank;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

public class BankFormalitiesIdfcFragment2 extends ProfileFormFragment {

  private TextView aadhaarText;

  private RadioGroup maritalStatusGroup;
  private TextView loanReasonText;
  private TextView nationalityText;
  private TextView educationText;
  private TextView officePhoneText;

  private FormButton proceedButton;

  public static BankFormalitiesIdfcFragment2 newInstance() {
    return new BankFormalitiesIdfcFragment2();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View layoutView = inflater.inflate(R.layout.fragment_item_bank_formalities_view_idfc, container, false);
    aadhaarText = (TextView) layoutView.findViewById(R.id.txt_profile_aadhaar);
    nationalityText = (TextView) layoutView.findViewById(R.id.txt_nationality);
    maritalStatusGroup = (RadioGroup) layoutView.findViewById(R.id.rg_marital_status);
    loanReasonText = (TextView) layoutView.findViewById(R.id.txt_loan_reason);
    educationText = (TextView) layoutView.findViewById(R.id.txt_education);
    officePhoneText = (TextView) layoutView.findViewById(R.id.txt_office_phone);

    proceedButton = (FormButton) layoutView.findViewById(R.id.btnProceed);
    proceedButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The cast requires the host to be a DefaultPageActivity. When the activity blocks
        // interaction, the screen closes and no action is sent.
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
    // Binding happens after onCreateView has set the view fields that bindProfile fills.
    rebindModel();
  }

  public void bindProfile(MTProfile partnerInformationProfile) {
    AadhaarCard aadhaarCard = MTApplication.getInstance().getPreferences().getAadhaarCard();
    // Falls back to the hint when there is no stored card or its displayable value is null or
    // empty.
    String aadhaarNumber = (aadhaarCard != null && !TextUtils.isEmpty(aadhaarCard.getDisplayableAadhaar())) ? aadhaarCard.getDisplayableAadhaar()
            : getString(R.string.aadhaar_bypass_view_hint);
    ViewBinder.setText(aadhaarNumber,aadhaarText);
    // Assumes a stored customer, because getCustomer() is dereferenced directly.
    ViewBinder.checkRadioByTag(MTApplication.getInstance().getPreferences().getCustomer().getMaritalstatus(), maritalStatusGroup);

    // Needed only inside the customerProfile branch, where its maps are read. When a customer
    // profile exists, this configuration must not be null.
    PartnerBank partnerBankConfiguration = MTApplication.getInstance().getPartnerBankConfiguration();
    CustomerProfile customerProfile = MTApplication.getInstance().getPreferences().getCustomerProfile();
    // Without a customer profile, the loan reason, nationality and education views keep their text
    // from the layout, while the office phone is still bound.
    if (customerProfile != null) {
      String loanReason = customerProfile.getLoanReason();
      ViewBinder.setText(loanReason,loanReasonText);
      // The stored code is passed with the nationality map, so the text shown depends on that
      // map's contents.
      ViewBinder.bindKeyValueText(customerProfile.getNationality(),
              nationalityText, partnerBankConfiguration.getNationalityMap());
      ViewBinder.bindKeyValueText(customerProfile.getEducationalQualification(),
              educationText, partnerBankConfiguration.getEducationQualificationMap());
    }
    // Sits outside the profile check and dereferences getBusinessCard() directly, so a business
    // card must be stored.
    ViewBinder.setText(MTApplication.getInstance().getPreferences().getBusinessCard()
            .getOfficePhone(),officePhoneText);
  }

  @Override
  public void onReady() {
    super.onReady();
    getActivity().finish();
  }

  @Override
  public String getLockKey() {
    // Shares its lock key with the non-IDFC bank formalities view.
    return "BANK_FORMALITIES_VIEW";
  }

  @Override
  protected String getSubtitle() {
    return "Bank Formalities View: IDFC";
  }

  @Override
  protected void onAfterCreate() {
    // Sends the completion action with no payload.
    getActionHandler().doAction("ACTION_BANK_FORMALITIES_COMPLETE", null, null);
  }

  public MTProfile buildProfile() {
    // Always null, so this screen hands no model back through createModel.
    return null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void bindModel(Entity model) {
    // Any non-MTProfile model fails this cast.
    bindProfile((MTProfile) model);
  }

  @Override
  public Entity createModel() {
    return buildProfile();
  }
}
