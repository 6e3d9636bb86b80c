/*
 * Resolves layout resource ids and root-view tags to binding objects for the 49 layouts of this
 * package, and lists the mappers of other modules. A resource id is first turned into a small
 * local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that number,
 * checks the root view's tag against one exact string, and constructs the matching binding class.
 * getLayoutId works the other way, from a tag string to a resource id through InnerLayoutIdLookup,
 * and convertBrIdToString reads InnerBrLookup. All three tables are static, filled once when their
 * class initializes, and only read afterwards, so every instance shares them and unknown keys come
 * back as 0 or null rather than an exception.
 */
package com.zalridex.belleria.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.databinding.ActivityCustomerProfileCompletionBindingImpl;
import com.zalridex.belleria.app.databinding.ActivityFreoPayUpsellBindingImpl;
import com.zalridex.belleria.app.databinding.ActivityLoanApplicationFormBindingImpl;
import com.zalridex.belleria.app.databinding.ActivityRepaymentSelectorBindingImpl;
import com.zalridex.belleria.app.databinding.ActivitySoftPullBindingImpl;
import com.zalridex.belleria.app.databinding.EmiDetailsLinearLayoutBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentAddAddressOptionBottomSheetBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentAddWorkAddressBottomSheetBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentAddressBottomSheetDismissConfirmationDialogBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentAddressRecommendationsListBottomSheetBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentAipReapplyBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentBottomSheetCfVoucherTermsBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentBottomSheetInsuranceDetailsBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentBottomSheetMandateStatusCommunicationBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentCfintentProductBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentCreditCardOfferDetailsBottomSheetBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentCreditLimitIncreaseBottomSheetBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentCreditLimitIncreaseStatusBottomSheetBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentDocPickupScheduleBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentEmiBottomSheetBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentEmiHistoryBottomSheetBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentItemBankFormalitiesEditBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentItemBankFormalitiesEditIdfcBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentItemBankFormalitiesViewBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentItemBankFormalitiesViewIdfcBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentItemCpvProofDocSelectorBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentItemKycDocSelectorV2BindingImpl;
import com.zalridex.belleria.app.databinding.FragmentItemKycDocumentPreUploadBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentOfficeAddressBottomSheetBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentOkycLayoutBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentPayCustomAmountBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentPersonalDetailsBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentPostpaymentItemBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentProductSelectionBottomsheetBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentProfileCreationSuccessBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentRepaymentItemBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentRepaymentRegulationsBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentRepaymentsBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentTransactionsBillDetailsBindingImpl;
import com.zalridex.belleria.app.databinding.FragmentWorkDetailsBindingImpl;
import com.zalridex.belleria.app.databinding.ItemCustomInputViewBindingImpl;
import com.zalridex.belleria.app.databinding.ItemTransactionsVoucherV2BindingImpl;
import com.zalridex.belleria.app.databinding.LayoutBankInfoBottomSheetBindingImpl;
import com.zalridex.belleria.app.databinding.LayoutCardInfoNudgeBindingImpl;
import com.zalridex.belleria.app.databinding.LayoutProductCheckboxSelectorviewBindingImpl;
import com.zalridex.belleria.app.databinding.PopupHowItWorksBindingImpl;
import com.zalridex.belleria.app.databinding.SoftPullChoiceQuestionItemBindingImpl;
import com.zalridex.belleria.app.databinding.SoftPullQuestionItemBindingImpl;
import com.zalridex.belleria.app.databinding.ViewRepayementIntroCardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state, so every instance answers every call the same way, and creating several
 * of them costs only the object itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 49, one per layout, and 0 is never assigned.
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder treats anything not above 0
   * as not found. A new layout needs an unused positive value, a put in the static block, a switch
   * case and an entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYCUSTOMERPROFILECOMPLETION = 1;

  private static final int LAYOUT_ACTIVITYFREOPAYUPSELL = 2;

  private static final int LAYOUT_ACTIVITYLOANAPPLICATIONFORM = 3;

  private static final int LAYOUT_ACTIVITYREPAYMENTSELECTOR = 4;

  private static final int LAYOUT_ACTIVITYSOFTPULL = 5;

  private static final int LAYOUT_EMIDETAILSLINEARLAYOUT = 6;

  private static final int LAYOUT_FRAGMENTADDADDRESSOPTIONBOTTOMSHEET = 7;

  /**
   * Declaration order differs from numeric order: this 9 and the following 10 are declared before
   * the 8 below. Switch labels and puts refer to the names, so only the values' distinctness
   * matters, not where they are declared.
   */
  private static final int LAYOUT_FRAGMENTADDRESSBOTTOMSHEETDISMISSCONFIRMATIONDIALOG = 9;

  private static final int LAYOUT_FRAGMENTADDRESSRECOMMENDATIONSLISTBOTTOMSHEET = 10;

  /**
   * Value 8 sits between 7 and 9 in the puts and in the switch, even though it is declared after 9
   * and 10 here.
   */
  private static final int LAYOUT_FRAGMENTADDWORKADDRESSBOTTOMSHEET = 8;

  private static final int LAYOUT_FRAGMENTAIPREAPPLY = 11;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETCFVOUCHERTERMS = 12;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETINSURANCEDETAILS = 13;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETMANDATESTATUSCOMMUNICATION = 14;

  private static final int LAYOUT_FRAGMENTCFINTENTPRODUCT = 15;

  private static final int LAYOUT_FRAGMENTCREDITCARDOFFERDETAILSBOTTOMSHEET = 16;

  private static final int LAYOUT_FRAGMENTCREDITLIMITINCREASEBOTTOMSHEET = 17;

  private static final int LAYOUT_FRAGMENTCREDITLIMITINCREASESTATUSBOTTOMSHEET = 18;

  private static final int LAYOUT_FRAGMENTDOCPICKUPSCHEDULE = 19;

  private static final int LAYOUT_FRAGMENTEMIBOTTOMSHEET = 20;

  private static final int LAYOUT_FRAGMENTEMIHISTORYBOTTOMSHEET = 21;

  private static final int LAYOUT_FRAGMENTITEMBANKFORMALITIESEDIT = 22;

  /**
   * The _idfc variants are separate layouts with their own local ids, cases and binding classes;
   * they never fall back to the entries for the plain edit or view layouts.
   */
  private static final int LAYOUT_FRAGMENTITEMBANKFORMALITIESEDITIDFC = 23;

  private static final int LAYOUT_FRAGMENTITEMBANKFORMALITIESVIEW = 24;

  private static final int LAYOUT_FRAGMENTITEMBANKFORMALITIESVIEWIDFC = 25;

  private static final int LAYOUT_FRAGMENTITEMCPVPROOFDOCSELECTOR = 26;

  private static final int LAYOUT_FRAGMENTITEMKYCDOCSELECTORV2 = 27;

  private static final int LAYOUT_FRAGMENTITEMKYCDOCUMENTPREUPLOAD = 28;

  private static final int LAYOUT_FRAGMENTOFFICEADDRESSBOTTOMSHEET = 29;

  private static final int LAYOUT_FRAGMENTOKYCLAYOUT = 30;

  private static final int LAYOUT_FRAGMENTPAYCUSTOMAMOUNT = 31;

  private static final int LAYOUT_FRAGMENTPERSONALDETAILS = 32;

  private static final int LAYOUT_FRAGMENTPOSTPAYMENTITEM = 33;

  private static final int LAYOUT_FRAGMENTPRODUCTSELECTIONBOTTOMSHEET = 34;

  private static final int LAYOUT_FRAGMENTPROFILECREATIONSUCCESS = 35;

  private static final int LAYOUT_FRAGMENTREPAYMENTITEM = 36;

  private static final int LAYOUT_FRAGMENTREPAYMENTREGULATIONS = 37;

  private static final int LAYOUT_FRAGMENTREPAYMENTS = 38;

  private static final int LAYOUT_FRAGMENTTRANSACTIONSBILLDETAILS = 39;

  private static final int LAYOUT_FRAGMENTWORKDETAILS = 40;

  private static final int LAYOUT_ITEMCUSTOMINPUTVIEW = 41;

  private static final int LAYOUT_ITEMTRANSACTIONSVOUCHERV2 = 42;

  private static final int LAYOUT_LAYOUTBANKINFOBOTTOMSHEET = 43;

  private static final int LAYOUT_LAYOUTCARDINFONUDGE = 44;

  private static final int LAYOUT_LAYOUTPRODUCTCHECKBOXSELECTORVIEW = 45;

  private static final int LAYOUT_POPUPHOWITWORKS = 46;

  private static final int LAYOUT_SOFTPULLCHOICEQUESTIONITEM = 47;

  private static final int LAYOUT_SOFTPULLQUESTIONITEM = 48;

  /**
   * The highest value, 49, equals the number of layouts and the initial capacity given to both
   * lookup tables.
   */
  private static final int LAYOUT_VIEWREPAYEMENTINTROCARD = 49;

  /**
   * Maps app resource ids to the local ids above. SparseIntArray keeps its keys sorted and finds
   * them by binary search, and a capacity of 49 holds every entry without growing. get on an id
   * that was never put yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  static {
    // Runs once when the class initializes, so the table is full before any instance method can
    // read it. A repeated resource id would overwrite the earlier value, so each layout appears
    // exactly once, which makes 49 puts for 49 constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_profile_completion, LAYOUT_ACTIVITYCUSTOMERPROFILECOMPLETION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_freo_pay_upsell, LAYOUT_ACTIVITYFREOPAYUPSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loan_application_form, LAYOUT_ACTIVITYLOANAPPLICATIONFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_repayment_selector, LAYOUT_ACTIVITYREPAYMENTSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_soft_pull, LAYOUT_ACTIVITYSOFTPULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emi_details_linear_layout, LAYOUT_EMIDETAILSLINEARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_address_option_bottom_sheet, LAYOUT_FRAGMENTADDADDRESSOPTIONBOTTOMSHEET);
    // The puts run in value order 7, 8, 9, 10, although the constants were declared as 7, 9, 10,
    // 8.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_work_address_bottom_sheet, LAYOUT_FRAGMENTADDWORKADDRESSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_bottom_sheet_dismiss_confirmation_dialog, LAYOUT_FRAGMENTADDRESSBOTTOMSHEETDISMISSCONFIRMATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_recommendations_list_bottom_sheet, LAYOUT_FRAGMENTADDRESSRECOMMENDATIONSLISTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aip_reapply, LAYOUT_FRAGMENTAIPREAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_cf_voucher_terms, LAYOUT_FRAGMENTBOTTOMSHEETCFVOUCHERTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_insurance_details, LAYOUT_FRAGMENTBOTTOMSHEETINSURANCEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_mandate_status_communication, LAYOUT_FRAGMENTBOTTOMSHEETMANDATESTATUSCOMMUNICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cfintent_product, LAYOUT_FRAGMENTCFINTENTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit_card_offer_details_bottom_sheet, LAYOUT_FRAGMENTCREDITCARDOFFERDETAILSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit_limit_increase_bottom_sheet, LAYOUT_FRAGMENTCREDITLIMITINCREASEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit_limit_increase_status_bottom_sheet, LAYOUT_FRAGMENTCREDITLIMITINCREASESTATUSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_doc_pickup_schedule, LAYOUT_FRAGMENTDOCPICKUPSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emi_bottom_sheet, LAYOUT_FRAGMENTEMIBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emi_history_bottom_sheet, LAYOUT_FRAGMENTEMIHISTORYBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_bank_formalities_edit, LAYOUT_FRAGMENTITEMBANKFORMALITIESEDIT);
    // R.layout fields exist only while the layout file does, so a renamed or deleted layout makes
    // this line fail to compile instead of failing at run time.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_bank_formalities_edit_idfc, LAYOUT_FRAGMENTITEMBANKFORMALITIESEDITIDFC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_bank_formalities_view, LAYOUT_FRAGMENTITEMBANKFORMALITIESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_bank_formalities_view_idfc, LAYOUT_FRAGMENTITEMBANKFORMALITIESVIEWIDFC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_cpv_proof_doc_selector, LAYOUT_FRAGMENTITEMCPVPROOFDOCSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_kyc_doc_selector_v2, LAYOUT_FRAGMENTITEMKYCDOCSELECTORV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_kyc_document_pre_upload, LAYOUT_FRAGMENTITEMKYCDOCUMENTPREUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_office_address_bottom_sheet, LAYOUT_FRAGMENTOFFICEADDRESSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_okyc_layout, LAYOUT_FRAGMENTOKYCLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_custom_amount, LAYOUT_FRAGMENTPAYCUSTOMAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_details, LAYOUT_FRAGMENTPERSONALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_postpayment_item, LAYOUT_FRAGMENTPOSTPAYMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_selection_bottomsheet, LAYOUT_FRAGMENTPRODUCTSELECTIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_creation_success, LAYOUT_FRAGMENTPROFILECREATIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_repayment_item, LAYOUT_FRAGMENTREPAYMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_repayment_regulations, LAYOUT_FRAGMENTREPAYMENTREGULATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_repayments, LAYOUT_FRAGMENTREPAYMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transactions_bill_details, LAYOUT_FRAGMENTTRANSACTIONSBILLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_details, LAYOUT_FRAGMENTWORKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_input_view, LAYOUT_ITEMCUSTOMINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transactions_voucher_v2, LAYOUT_ITEMTRANSACTIONSVOUCHERV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bank_info_bottom_sheet, LAYOUT_LAYOUTBANKINFOBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_info_nudge, LAYOUT_LAYOUTCARDINFONUDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_checkbox_selectorview, LAYOUT_LAYOUTPRODUCTCHECKBOXSELECTORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_how_it_works, LAYOUT_POPUPHOWITWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soft_pull_choice_question_item, LAYOUT_SOFTPULLCHOICEQUESTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soft_pull_question_item, LAYOUT_SOFTPULLQUESTIONITEM);
    // The spelling repayement has to stay as it is here, in the constant, the tag literal and the
    // binding class name, because R.layout field names follow the layout file name exactly.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_repayement_intro_card, LAYOUT_VIEWREPAYEMENTINTROCARD);
  }

  /**
   * Returns a fresh list on every call, holding one new mapper per dependency: the library's base
   * adapters followed by fourteen app modules. The capacity of 15 equals the number of adds, so
   * the list never grows. This method only builds the list and does not query any of the mappers
   * in it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    // Every mapper is constructed anew on each call, so no mapper instance is shared between two
    // returned lists.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The app modules' mappers all have the simple name DataBinderMapperImpl in different
    // packages, and the fully qualified names are what keep them apart from this class and from
    // each other.
    result.add(new com.belleria.analytics.DataBinderMapperImpl());
    result.add(new com.belleria.local.DataBinderMapperImpl());
    result.add(new com.belleria.messenger.DataBinderMapperImpl());
    result.add(new com.belleria.models.DataBinderMapperImpl());
    result.add(new com.belleria.onboarding.DataBinderMapperImpl());
    result.add(new com.belleria.qualification.DataBinderMapperImpl());
    result.add(new com.belleria.referral.DataBinderMapperImpl());
    result.add(new com.belleria.remote.DataBinderMapperImpl());
    result.add(new com.belleria.repository.DataBinderMapperImpl());
    result.add(new com.belleria.sharedfeature.DataBinderMapperImpl());
    result.add(new com.belleria.supplements.DataBinderMapperImpl());
    result.add(new com.belleria.support.DataBinderMapperImpl());
    result.add(new com.belleria.uicomponent.DataBinderMapperImpl());
    result.add(new com.belleria.validator.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reads InnerBrLookup.sKeys, which holds only id 0 mapped to "_all". For any other id,
   * SparseArray.get returns null, so an unknown id produces null rather than an exception. For
   * example, 0 gives "_all" and 5 gives null. The first call also triggers InnerBrLookup's static
   * initialization.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds the binding for one root view through three gates: the resource id must be known here,
   * the view must carry a tag, and the tag must equal the exact string for that layout. It returns
   * null only when the resource id is unknown; a known id with a missing or wrong tag throws.
   * Nothing is cached, so each successful call constructs a new binding from bindingComponent and
   * view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Unknown ids become 0. For example, R.layout.fragment_repayments becomes 38, while a layout
    // belonging to another module becomes 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only values 1 to 49 are ever stored, so this test is the membership check. When it fails,
    // the switch is skipped and the method reaches the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the membership test, so a view from a layout this class does
      // not own is passed over, never rejected for lacking a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched to its expected string, so it
        // fails with an unchecked exception rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every value the lookup can return has a case, and each case either returns or throws. The
      // switch needs no default, and control reaches the final return null only when the
      // membership test fails.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCUSTOMERPROFILECOMPLETION: {
          // The literal is the receiver of equals, so a tag of any type can be compared without a
          // cast. A non-String tag, such as an Integer, is unequal and leads to the throw.
          if ("layout/activity_customer_profile_completion_0".equals(tag)) {
            return new ActivityCustomerProfileCompletionBindingImpl(bindingComponent, view);
          }
          // The message carries the tag that was received. For example, a root tagged
          // "layout/activity_soft_pull_0" passed with this layout's id is reported by that string,
          // which shows which layout the view really came from.
          throw new IllegalArgumentException("The tag for activity_customer_profile_completion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREOPAYUPSELL: {
          if ("layout/activity_freo_pay_upsell_0".equals(tag)) {
            return new ActivityFreoPayUpsellBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_freo_pay_upsell is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOANAPPLICATIONFORM: {
          if ("layout/activity_loan_application_form_0".equals(tag)) {
            return new ActivityLoanApplicationFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_loan_application_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPAYMENTSELECTOR: {
          if ("layout/activity_repayment_selector_0".equals(tag)) {
            return new ActivityRepaymentSelectorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_repayment_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOFTPULL: {
          if ("layout/activity_soft_pull_0".equals(tag)) {
            return new ActivitySoftPullBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_soft_pull is invalid. Received: " + tag);
        }
        case  LAYOUT_EMIDETAILSLINEARLAYOUT: {
          if ("layout/emi_details_linear_layout_0".equals(tag)) {
            return new EmiDetailsLinearLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for emi_details_linear_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDADDRESSOPTIONBOTTOMSHEET: {
          if ("layout/fragment_add_address_option_bottom_sheet_0".equals(tag)) {
            return new FragmentAddAddressOptionBottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_address_option_bottom_sheet is invalid. Received: " + tag);
        }
        // Here the case labels run 7, 8, 9 in numeric order, unlike the constant declarations;
        // switch matching does not depend on the order of the labels.
        case  LAYOUT_FRAGMENTADDWORKADDRESSBOTTOMSHEET: {
          if ("layout/fragment_add_work_address_bottom_sheet_0".equals(tag)) {
            return new FragmentAddWorkAddressBottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_work_address_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSBOTTOMSHEETDISMISSCONFIRMATIONDIALOG: {
          if ("layout/fragment_address_bottom_sheet_dismiss_confirmation_dialog_0".equals(tag)) {
            return new FragmentAddressBottomSheetDismissConfirmationDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_bottom_sheet_dismiss_confirmation_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSRECOMMENDATIONSLISTBOTTOMSHEET: {
          if ("layout/fragment_address_recommendations_list_bottom_sheet_0".equals(tag)) {
            return new FragmentAddressRecommendationsListBottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_recommendations_list_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIPREAPPLY: {
          if ("layout/fragment_aip_reapply_0".equals(tag)) {
            return new FragmentAipReapplyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aip_reapply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSHEETCFVOUCHERTERMS: {
          if ("layout/fragment_bottom_sheet_cf_voucher_terms_0".equals(tag)) {
            return new FragmentBottomSheetCfVoucherTermsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_cf_voucher_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSHEETINSURANCEDETAILS: {
          if ("layout/fragment_bottom_sheet_insurance_details_0".equals(tag)) {
            return new FragmentBottomSheetInsuranceDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_insurance_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSHEETMANDATESTATUSCOMMUNICATION: {
          if ("layout/fragment_bottom_sheet_mandate_status_communication_0".equals(tag)) {
            return new FragmentBottomSheetMandateStatusCommunicationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_mandate_status_communication is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCFINTENTPRODUCT: {
          if ("layout/fragment_cfintent_product_0".equals(tag)) {
            return new FragmentCfintentProductBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cfintent_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREDITCARDOFFERDETAILSBOTTOMSHEET: {
          if ("layout/fragment_credit_card_offer_details_bottom_sheet_0".equals(tag)) {
            return new FragmentCreditCardOfferDetailsBottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_card_offer_details_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREDITLIMITINCREASEBOTTOMSHEET: {
          if ("layout/fragment_credit_limit_increase_bottom_sheet_0".equals(tag)) {
            return new FragmentCreditLimitIncreaseBottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_limit_increase_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREDITLIMITINCREASESTATUSBOTTOMSHEET: {
          if ("layout/fragment_credit_limit_increase_status_bottom_sheet_0".equals(tag)) {
            return new FragmentCreditLimitIncreaseStatusBottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_limit_increase_status_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCPICKUPSCHEDULE: {
          if ("layout/fragment_doc_pickup_schedule_0".equals(tag)) {
            return new FragmentDocPickupScheduleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_doc_pickup_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMIBOTTOMSHEET: {
          if ("layout/fragment_emi_bottom_sheet_0".equals(tag)) {
            return new FragmentEmiBottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emi_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMIHISTORYBOTTOMSHEET: {
          if ("layout/fragment_emi_history_bottom_sheet_0".equals(tag)) {
            return new FragmentEmiHistoryBottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emi_history_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMBANKFORMALITIESEDIT: {
          if ("layout/fragment_item_bank_formalities_edit_0".equals(tag)) {
            return new FragmentItemBankFormalitiesEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_bank_formalities_edit is invalid. Received: " + tag);
        }
        // This case checks only its own string. A root tagged
        // "layout/fragment_item_bank_formalities_edit_0" that arrives with the _idfc resource id
        // throws here and is not redirected to case 22.
        case  LAYOUT_FRAGMENTITEMBANKFORMALITIESEDITIDFC: {
          if ("layout/fragment_item_bank_formalities_edit_idfc_0".equals(tag)) {
            return new FragmentItemBankFormalitiesEditIdfcBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_bank_formalities_edit_idfc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMBANKFORMALITIESVIEW: {
          if ("layout/fragment_item_bank_formalities_view_0".equals(tag)) {
            return new FragmentItemBankFormalitiesViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_bank_formalities_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMBANKFORMALITIESVIEWIDFC: {
          if ("layout/fragment_item_bank_formalities_view_idfc_0".equals(tag)) {
            return new FragmentItemBankFormalitiesViewIdfcBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_bank_formalities_view_idfc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMCPVPROOFDOCSELECTOR: {
          if ("layout/fragment_item_cpv_proof_doc_selector_0".equals(tag)) {
            return new FragmentItemCpvProofDocSelectorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_cpv_proof_doc_selector is invalid. Received: " + tag);
        }
        // The v2 suffix is part of the layout name, so the expected tag has it before the trailing
        // _0, as "layout/fragment_item_kyc_doc_selector_v2_0".
        case  LAYOUT_FRAGMENTITEMKYCDOCSELECTORV2: {
          if ("layout/fragment_item_kyc_doc_selector_v2_0".equals(tag)) {
            return new FragmentItemKycDocSelectorV2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_kyc_doc_selector_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMKYCDOCUMENTPREUPLOAD: {
          if ("layout/fragment_item_kyc_document_pre_upload_0".equals(tag)) {
            return new FragmentItemKycDocumentPreUploadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_kyc_document_pre_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFICEADDRESSBOTTOMSHEET: {
          if ("layout/fragment_office_address_bottom_sheet_0".equals(tag)) {
            return new FragmentOfficeAddressBottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_office_address_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOKYCLAYOUT: {
          if ("layout/fragment_okyc_layout_0".equals(tag)) {
            return new FragmentOkycLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_okyc_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYCUSTOMAMOUNT: {
          if ("layout/fragment_pay_custom_amount_0".equals(tag)) {
            return new FragmentPayCustomAmountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_custom_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALDETAILS: {
          if ("layout/fragment_personal_details_0".equals(tag)) {
            return new FragmentPersonalDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTPAYMENTITEM: {
          if ("layout/fragment_postpayment_item_0".equals(tag)) {
            return new FragmentPostpaymentItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_postpayment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTSELECTIONBOTTOMSHEET: {
          if ("layout/fragment_product_selection_bottomsheet_0".equals(tag)) {
            return new FragmentProductSelectionBottomsheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_selection_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILECREATIONSUCCESS: {
          if ("layout/fragment_profile_creation_success_0".equals(tag)) {
            return new FragmentProfileCreationSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_creation_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPAYMENTITEM: {
          if ("layout/fragment_repayment_item_0".equals(tag)) {
            return new FragmentRepaymentItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_repayment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPAYMENTREGULATIONS: {
          if ("layout/fragment_repayment_regulations_0".equals(tag)) {
            return new FragmentRepaymentRegulationsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_repayment_regulations is invalid. Received: " + tag);
        }
        // Worked path: for R.layout.fragment_repayments the lookup gives 38, and a tag of
        // "layout/fragment_repayments_0" returns a new FragmentRepaymentsBindingImpl. A tag of
        // "layout/fragment_repayment_item_0" throws here, even though that string is the valid tag
        // for case 36.
        case  LAYOUT_FRAGMENTREPAYMENTS: {
          if ("layout/fragment_repayments_0".equals(tag)) {
            return new FragmentRepaymentsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_repayments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTIONSBILLDETAILS: {
          if ("layout/fragment_transactions_bill_details_0".equals(tag)) {
            return new FragmentTransactionsBillDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transactions_bill_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKDETAILS: {
          if ("layout/fragment_work_details_0".equals(tag)) {
            return new FragmentWorkDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMINPUTVIEW: {
          if ("layout/item_custom_input_view_0".equals(tag)) {
            return new ItemCustomInputViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_input_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSACTIONSVOUCHERV2: {
          if ("layout/item_transactions_voucher_v2_0".equals(tag)) {
            return new ItemTransactionsVoucherV2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_transactions_voucher_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBANKINFOBOTTOMSHEET: {
          if ("layout/layout_bank_info_bottom_sheet_0".equals(tag)) {
            return new LayoutBankInfoBottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_bank_info_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARDINFONUDGE: {
          if ("layout/layout_card_info_nudge_0".equals(tag)) {
            return new LayoutCardInfoNudgeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_info_nudge is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRODUCTCHECKBOXSELECTORVIEW: {
          if ("layout/layout_product_checkbox_selectorview_0".equals(tag)) {
            return new LayoutProductCheckboxSelectorviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_product_checkbox_selectorview is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPHOWITWORKS: {
          if ("layout/popup_how_it_works_0".equals(tag)) {
            return new PopupHowItWorksBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_how_it_works is invalid. Received: " + tag);
        }
        case  LAYOUT_SOFTPULLCHOICEQUESTIONITEM: {
          if ("layout/soft_pull_choice_question_item_0".equals(tag)) {
            return new SoftPullChoiceQuestionItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for soft_pull_choice_question_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SOFTPULLQUESTIONITEM: {
          if ("layout/soft_pull_question_item_0".equals(tag)) {
            return new SoftPullQuestionItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for soft_pull_question_item is invalid. Received: " + tag);
        }
        // This is the last case. If a layout were given a constant and a lookup entry but no case,
        // its known id would match nothing in the switch and fall through to return null instead
        // of throwing.
        case  LAYOUT_VIEWREPAYEMENTINTROCARD: {
          if ("layout/view_repayement_intro_card_0".equals(tag)) {
            return new ViewRepayementIntroCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_repayement_intro_card is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // inside the switch returns or throws.
    return null;
  }

  /**
   * Does the reverse of the lookup above, turning a root tag string into an app resource id
   * through InnerLayoutIdLookup. It answers 0 for null or unknown tags, the same not-found value
   * the SparseIntArray gives. For example, "layout/popup_how_it_works_0" gives
   * R.layout.popup_how_it_works, which getDataBinder then turns into local id 46.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag answers 0 at once, without touching the map or forcing InnerLayoutIdLookup to
    // initialize.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test avoids unboxing a missing entry, which would throw NullPointerException. Tags
    // must match exactly, so a tag without the _0 suffix, or with different case, gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles a layout given as several root views. It returns null for a null or empty array and
   * for an unknown resource id. For a known id it throws if the first view has no tag; if the tag
   * is present it still returns null, because none of the 49 layouts here has a case that builds a
   * binding from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null is tested first, so length is never read on a null array. The length test keeps
    // views[0] below from going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation and membership test as the single-view method. Only views[0] is
    // examined, and the rest of the array is never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the presence of a tag matters on this path; its value is never compared.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds the table for convertBrIdToString. As a nested class, it initializes on first access to
   * sKeys, not when the outer class loads. The private constructor leaves it with static members
   * only.
   */
  public static class InnerBrLookup {
    /**
     * A capacity of 1 matches the single entry put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key and maps to "_all"; every other id yields null from get.
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  /**
   * Holds the tag-to-resource table for getLayoutId. It initializes on the first access to sKeys,
   * which is the first getLayoutId call with a non-null tag, not when the outer class loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are exact tag strings and values are app resource ids: the same 49 layouts as
     * INTERNAL_LAYOUT_ID_LOOKUP, mapped in the opposite direction.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      // Each key must equal the literal that the matching switch case compares against. Otherwise
      // getLayoutId would resolve a tag to an id whose case then rejects that same tag. This key
      // and the check in case 1 both read "layout/activity_customer_profile_completion_0".
      sKeys.put("layout/activity_customer_profile_completion_0", R.layout.activity_customer_profile_completion);
      sKeys.put("layout/activity_freo_pay_upsell_0", R.layout.activity_freo_pay_upsell);
      sKeys.put("layout/activity_loan_application_form_0", R.layout.activity_loan_application_form);
      sKeys.put("layout/activity_repayment_selector_0", R.layout.activity_repayment_selector);
      sKeys.put("layout/activity_soft_pull_0", R.layout.activity_soft_pull);
      sKeys.put("layout/emi_details_linear_layout_0", R.layout.emi_details_linear_layout);
      sKeys.put("layout/fragment_add_address_option_bottom_sheet_0", R.layout.fragment_add_address_option_bottom_sheet);
      sKeys.put("layout/fragment_add_work_address_bottom_sheet_0", R.layout.fragment_add_work_address_bottom_sheet);
      sKeys.put("layout/fragment_address_bottom_sheet_dismiss_confirmation_dialog_0", R.layout.fragment_address_bottom_sheet_dismiss_confirmation_dialog);
      sKeys.put("layout/fragment_address_recommendations_list_bottom_sheet_0", R.layout.fragment_address_recommendations_list_bottom_sheet);
      sKeys.put("layout/fragment_aip_reapply_0", R.layout.fragment_aip_reapply);
      sKeys.put("layout/fragment_bottom_sheet_cf_voucher_terms_0", R.layout.fragment_bottom_sheet_cf_voucher_terms);
      sKeys.put("layout/fragment_bottom_sheet_insurance_details_0", R.layout.fragment_bottom_sheet_insurance_details);
      sKeys.put("layout/fragment_bottom_sheet_mandate_status_communication_0", R.layout.fragment_bottom_sheet_mandate_status_communication);
      sKeys.put("layout/fragment_cfintent_product_0", R.layout.fragment_cfintent_product);
      sKeys.put("layout/fragment_credit_card_offer_details_bottom_sheet_0", R.layout.fragment_credit_card_offer_details_bottom_sheet);
      sKeys.put("layout/fragment_credit_limit_increase_bottom_sheet_0", R.layout.fragment_credit_limit_increase_bottom_sheet);
      sKeys.put("layout/fragment_credit_limit_increase_status_bottom_sheet_0", R.layout.fragment_credit_limit_increase_status_bottom_sheet);
      sKeys.put("layout/fragment_doc_pickup_schedule_0", R.layout.fragment_doc_pickup_schedule);
      sKeys.put("layout/fragment_emi_bottom_sheet_0", R.layout.fragment_emi_bottom_sheet);
      sKeys.put("layout/fragment_emi_history_bottom_sheet_0", R.layout.fragment_emi_history_bottom_sheet);
      sKeys.put("layout/fragment_item_bank_formalities_edit_0", R.layout.fragment_item_bank_formalities_edit);
      sKeys.put("layout/fragment_item_bank_formalities_edit_idfc_0", R.layout.fragment_item_bank_formalities_edit_idfc);
      sKeys.put("layout/fragment_item_bank_formalities_view_0", R.layout.fragment_item_bank_formalities_view);
      sKeys.put("layout/fragment_item_bank_formalities_view_idfc_0", R.layout.fragment_item_bank_formalities_view_idfc);
      sKeys.put("layout/fragment_item_cpv_proof_doc_selector_0", R.layout.fragment_item_cpv_proof_doc_selector);
      sKeys.put("layout/fragment_item_kyc_doc_selector_v2_0", R.layout.fragment_item_kyc_doc_selector_v2);
      sKeys.put("layout/fragment_item_kyc_document_pre_upload_0", R.layout.fragment_item_kyc_document_pre_upload);
      sKeys.put("layout/fragment_office_address_bottom_sheet_0", R.layout.fragment_office_address_bottom_sheet);
      sKeys.put("layout/fragment_okyc_layout_0", R.layout.fragment_okyc_layout);
      sKeys.put("layout/fragment_pay_custom_amount_0", R.layout.fragment_pay_custom_amount);
      sKeys.put("layout/fragment_personal_details_0", R.layout.fragment_personal_details);
      sKeys.put("layout/fragment_postpayment_item_0", R.layout.fragment_postpayment_item);
      sKeys.put("layout/fragment_product_selection_bottomsheet_0", R.layout.fragment_product_selection_bottomsheet);
      sKeys.put("layout/fragment_profile_creation_success_0", R.layout.fragment_profile_creation_success);
      sKeys.put("layout/fragment_repayment_item_0", R.layout.fragment_repayment_item);
      sKeys.put("layout/fragment_repayment_regulations_0", R.layout.fragment_repayment_regulations);
      sKeys.put("layout/fragment_repayments_0", R.layout.fragment_repayments);
      sKeys.put("layout/fragment_transactions_bill_details_0", R.layout.fragment_transactions_bill_details);
      sKeys.put("layout/fragment_work_details_0", R.layout.fragment_work_details);
      sKeys.put("layout/item_custom_input_view_0", R.layout.item_custom_input_view);
      sKeys.put("layout/item_transactions_voucher_v2_0", R.layout.item_transactions_voucher_v2);
      sKeys.put("layout/layout_bank_info_bottom_sheet_0", R.layout.layout_bank_info_bottom_sheet);
      sKeys.put("layout/layout_card_info_nudge_0", R.layout.layout_card_info_nudge);
      sKeys.put("layout/layout_product_checkbox_selectorview_0", R.layout.layout_product_checkbox_selectorview);
      sKeys.put("layout/popup_how_it_works_0", R.layout.popup_how_it_works);
      sKeys.put("layout/soft_pull_choice_question_item_0", R.layout.soft_pull_choice_question_item);
      sKeys.put("layout/soft_pull_question_item_0", R.layout.soft_pull_question_item);
      // All 49 keys are distinct, so no put replaces another. A repeated key would silently
      // overwrite the earlier resource id, and one layout would become unreachable through
      // getLayoutId.
      sKeys.put("layout/view_repayement_intro_card_0", R.layout.view_repayement_intro_card);
    }

    /**
     * The private constructor keeps the class a pure holder for sKeys, so it cannot be
     * instantiated.
     */
    private InnerLayoutIdLookup() {}
  }
}
