/*
 * Gives typed access to the views of the fragment_item_eligibility_view layout, so callers reach
 * each required view through a final field instead of repeated ID lookups. Both inflate methods
 * inflate that layout and hand its root to bind. bind looks up every required child by ID in a
 * fixed order, casts each to its declared type, and only when all are found passes them to the
 * private constructor. If any lookup comes back null, bind stops there and throws a
 * NullPointerException naming that view's resource ID, so no binding with a null field is ever
 * built.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

/**
 * Holds one final reference per required view plus the root; all of them are set once in the
 * constructor, so a binding stays tied to the one view tree it was built from.
 */
public final class FragmentItemEligibilityViewBinding implements ViewBinding {
  /**
   * Declared as the project's FormButton, so the view with ID btn_proceed must be that class or a
   * subclass, or the cast in bind throws a ClassCastException.
   */
  @NonNull
  public final FormButton btnProceed;

  /**
   * Each FormFieldLayout field holds the view whose ID is its name in snake case, for example
   * fieldWorkEmail from field_work_email; bind casts each found view to FormFieldLayout.
   */
  @NonNull
  public final FormFieldLayout fieldEligibilityDesignation;

  @NonNull
  public final FormFieldLayout fieldEligibilityLineOfBusiness;

  @NonNull
  public final FormFieldLayout fieldLoanDeclaration;

  @NonNull
  public final FormFieldLayout fieldResidenceType;

  @NonNull
  public final FormFieldLayout fieldWorkCompanyName;

  @NonNull
  public final FormFieldLayout fieldWorkCompanyType;

  @NonNull
  public final FormFieldLayout fieldWorkEmail;

  /**
   * The view with ID form_income_pan, which must be a RelativeLayout for the cast in bind to
   * succeed.
   */
  @NonNull
  public final RelativeLayout formIncomePan;

  /**
   * The ImageView fields follow the same naming rule, for example imgPanCard from img_pan_card;
   * each lookup in bind must find an ImageView or subclass.
   */
  @NonNull
  public final ImageView imgBannerPanPlaceholder;

  @NonNull
  public final ImageView imgCompanyType;

  @NonNull
  public final ImageView imgEligibilityDesignation;

  @NonNull
  public final ImageView imgEligibilityLineOfBusiness;

  @NonNull
  public final ImageView imgIncomePan;

  @NonNull
  public final ImageView imgPanCard;

  @NonNull
  public final ImageView imgResidenceType;

  @NonNull
  public final ImageView imgWorkEmail;

  @NonNull
  public final ImageView imgWorkType;

  /**
   * The view with ID pane_form_root, cast in bind to LinearLayout.
   */
  @NonNull
  public final LinearLayout paneFormRoot;

  @NonNull
  public final RelativeLayout panePanImage;

  /**
   * The view with ID progress_pan_image_loading, cast in bind to ProgressBar.
   */
  @NonNull
  public final ProgressBar progressPanImageLoading;

  /**
   * The six RadioButton fields are looked up by their own IDs, independently of the two RadioGroup
   * fields; this class does not record which group holds which button.
   */
  @NonNull
  public final RadioButton rbBoth;

  @NonNull
  public final RadioButton rbCreditCard;

  @NonNull
  public final RadioButton rbLoan;

  @NonNull
  public final RadioButton rbNone;

  @NonNull
  public final RadioButton rbRented;

  @NonNull
  public final RadioButton rbSelfOwned;

  @NonNull
  public final RadioGroup rgLoanDeclaration;

  @NonNull
  public final RadioGroup rgResidenceType;

  /**
   * The TextView fields map to IDs that start with txt_, for example txtPan from txt_pan.
   */
  @NonNull
  public final TextView txtCompanyType;

  @NonNull
  public final TextView txtEligibilityDesignation;

  @NonNull
  public final TextView txtEligibilityLineOfBusiness;

  @NonNull
  public final TextView txtPan;

  @NonNull
  public final TextView txtWorkCompanyName;

  @NonNull
  public final TextView txtWorkEmail;

  /**
   * Kept private and exposed through getRoot, which returns it as a ScrollView rather than the
   * plain View that ViewBinding declares.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Private, so bind is the only way to build an instance, and a binding exists only after every
   * lookup has returned a non-null view.
   */
  private FragmentItemEligibilityViewBinding(@NonNull ScrollView rootView,
      @NonNull FormButton btnProceed, @NonNull FormFieldLayout fieldEligibilityDesignation,
      @NonNull FormFieldLayout fieldEligibilityLineOfBusiness,
      @NonNull FormFieldLayout fieldLoanDeclaration, @NonNull FormFieldLayout fieldResidenceType,
      @NonNull FormFieldLayout fieldWorkCompanyName, @NonNull FormFieldLayout fieldWorkCompanyType,
      @NonNull FormFieldLayout fieldWorkEmail, @NonNull RelativeLayout formIncomePan,
      @NonNull ImageView imgBannerPanPlaceholder, @NonNull ImageView imgCompanyType,
      @NonNull ImageView imgEligibilityDesignation, @NonNull ImageView imgEligibilityLineOfBusiness,
      @NonNull ImageView imgIncomePan, @NonNull ImageView imgPanCard,
      @NonNull ImageView imgResidenceType, @NonNull ImageView imgWorkEmail,
      @NonNull ImageView imgWorkType, @NonNull LinearLayout paneFormRoot,
      @NonNull RelativeLayout panePanImage, @NonNull ProgressBar progressPanImageLoading,
      @NonNull RadioButton rbBoth, @NonNull RadioButton rbCreditCard, @NonNull RadioButton rbLoan,
      @NonNull RadioButton rbNone, @NonNull RadioButton rbRented,
      @NonNull RadioButton rbSelfOwned, @NonNull RadioGroup rgLoanDeclaration,
      @NonNull RadioGroup rgResidenceType, @NonNull TextView txtCompanyType,
      @NonNull TextView txtEligibilityDesignation, @NonNull TextView txtEligibilityLineOfBusiness,
      @NonNull TextView txtPan, @NonNull TextView txtWorkCompanyName,
      @NonNull TextView txtWorkEmail) {
    // Plain assignments with no checks of their own; the non-null guarantee comes entirely from
    // bind, which runs before this constructor.
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.fieldEligibilityDesignation = fieldEligibilityDesignation;
    this.fieldEligibilityLineOfBusiness = fieldEligibilityLineOfBusiness;
    this.fieldLoanDeclaration = fieldLoanDeclaration;
    this.fieldResidenceType = fieldResidenceType;
    this.fieldWorkCompanyName = fieldWorkCompanyName;
    this.fieldWorkCompanyType = fieldWorkCompanyType;
    this.fieldWorkEmail = fieldWorkEmail;
    this.formIncomePan = formIncomePan;
    this.imgBannerPanPlaceholder = imgBannerPanPlaceholder;
    this.imgCompanyType = imgCompanyType;
    this.imgEligibilityDesignation = imgEligibilityDesignation;
    this.imgEligibilityLineOfBusiness = imgEligibilityLineOfBusiness;
    this.imgIncomePan = imgIncomePan;
    this.imgPanCard = imgPanCard;
    this.imgResidenceType = imgResidenceType;
    this.imgWorkEmail = imgWorkEmail;
    this.imgWorkType = imgWorkType;
    this.paneFormRoot = paneFormRoot;
    this.panePanImage = panePanImage;
    this.progressPanImageLoading = progressPanImageLoading;
    this.rbBoth = rbBoth;
    this.rbCreditCard = rbCreditCard;
    this.rbLoan = rbLoan;
    this.rbNone = rbNone;
    this.rbRented = rbRented;
    this.rbSelfOwned = rbSelfOwned;
    this.rgLoanDeclaration = rgLoanDeclaration;
    this.rgResidenceType = rgResidenceType;
    this.txtCompanyType = txtCompanyType;
    this.txtEligibilityDesignation = txtEligibilityDesignation;
    this.txtEligibilityLineOfBusiness = txtEligibilityLineOfBusiness;
    this.txtPan = txtPan;
    this.txtWorkCompanyName = txtWorkCompanyName;
    this.txtWorkEmail = txtWorkEmail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind received and cast, which is the root of the inflated
    // layout.
    return rootView;
  }

  @NonNull
  public static FragmentItemEligibilityViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so the root's layout
    // attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemEligibilityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that inflate returns the layout root rather
    // than the parent; the parent, when given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_item_eligibility_view, parent, false);
    // A true attachToParent needs a non-null parent, because the root is added to it directly
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the inflated layout makes bind throw here, after the root may already
    // have been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required IDs, such as a view inflated elsewhere from
   * this layout; the root itself must be a ScrollView.
   */
  @NonNull
  public static FragmentItemEligibilityViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup break straight past the return to the throw, with
    // id still holding the ID that failed. If form_income_pan were absent, the first eight lookups
    // would succeed, id would be set to R.id.form_income_pan, and the break would make the error
    // name that ID.
    missingId: {
      id = R.id.btn_proceed;
      // ViewBindings.findChildViewById returns null when no matching view is found, which leads to
      // the break; a view that exists with the wrong type instead fails the cast with a
      // ClassCastException.
      FormButton btnProceed = (FormButton) ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, so when several views are missing only
      // the first one in this order is reported.
      id = R.id.field_eligibility_designation;
      FormFieldLayout fieldEligibilityDesignation = (FormFieldLayout) ViewBindings.findChildViewById(rootView, id);
      if (fieldEligibilityDesignation == null) {
        break missingId;
      }

      id = R.id.field_eligibility_line_of_business;
      FormFieldLayout fieldEligibilityLineOfBusiness = (FormFieldLayout) ViewBindings.findChildViewById(rootView, id);
      if (fieldEligibilityLineOfBusiness == null) {
        break missingId;
      }

      id = R.id.field_loan_declaration;
      FormFieldLayout fieldLoanDeclaration = (FormFieldLayout) ViewBindings.findChildViewById(rootView, id);
      if (fieldLoanDeclaration == null) {
        break missingId;
      }

      id = R.id.field_residence_type;
      FormFieldLayout fieldResidenceType = (FormFieldLayout) ViewBindings.findChildViewById(rootView, id);
      if (fieldResidenceType == null) {
        break missingId;
      }

      id = R.id.field_work_company_name;
      FormFieldLayout fieldWorkCompanyName = (FormFieldLayout) ViewBindings.findChildViewById(rootView, id);
      if (fieldWorkCompanyName == null) {
        break missingId;
      }

      id = R.id.field_work_company_type;
      FormFieldLayout fieldWorkCompanyType = (FormFieldLayout) ViewBindings.findChildViewById(rootView, id);
      if (fieldWorkCompanyType == null) {
        break missingId;
      }

      id = R.id.field_work_email;
      FormFieldLayout fieldWorkEmail = (FormFieldLayout) ViewBindings.findChildViewById(rootView, id);
      if (fieldWorkEmail == null) {
        break missingId;
      }

      id = R.id.form_income_pan;
      RelativeLayout formIncomePan = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (formIncomePan == null) {
        break missingId;
      }

      id = R.id.img_banner_pan_placeholder;
      ImageView imgBannerPanPlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBannerPanPlaceholder == null) {
        break missingId;
      }

      id = R.id.img_company_type;
      ImageView imgCompanyType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCompanyType == null) {
        break missingId;
      }

      id = R.id.img_eligibility_designation;
      ImageView imgEligibilityDesignation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEligibilityDesignation == null) {
        break missingId;
      }

      id = R.id.img_eligibility_line_of_business;
      ImageView imgEligibilityLineOfBusiness = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEligibilityLineOfBusiness == null) {
        break missingId;
      }

      id = R.id.img_income_pan;
      ImageView imgIncomePan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIncomePan == null) {
        break missingId;
      }

      id = R.id.img_pan_card;
      ImageView imgPanCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPanCard == null) {
        break missingId;
      }

      id = R.id.img_residence_type;
      ImageView imgResidenceType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgResidenceType == null) {
        break missingId;
      }

      id = R.id.img_work_email;
      ImageView imgWorkEmail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgWorkEmail == null) {
        break missingId;
      }

      id = R.id.img_work_type;
      ImageView imgWorkType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgWorkType == null) {
        break missingId;
      }

      id = R.id.pane_form_root;
      LinearLayout paneFormRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (paneFormRoot == null) {
        break missingId;
      }

      id = R.id.pane_pan_image;
      RelativeLayout panePanImage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (panePanImage == null) {
        break missingId;
      }

      id = R.id.progress_pan_image_loading;
      ProgressBar progressPanImageLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressPanImageLoading == null) {
        break missingId;
      }

      // Each radio button is checked on its own; finding a button says nothing about whether its
      // group exists, which is checked later.
      id = R.id.rb_both;
      RadioButton rbBoth = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbBoth == null) {
        break missingId;
      }

      id = R.id.rb_credit_card;
      RadioButton rbCreditCard = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbCreditCard == null) {
        break missingId;
      }

      id = R.id.rb_loan;
      RadioButton rbLoan = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbLoan == null) {
        break missingId;
      }

      id = R.id.rb_none;
      RadioButton rbNone = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbNone == null) {
        break missingId;
      }

      id = R.id.rb_rented;
      RadioButton rbRented = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbRented == null) {
        break missingId;
      }

      id = R.id.rb_self_owned;
      RadioButton rbSelfOwned = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbSelfOwned == null) {
        break missingId;
      }

      // Groups are looked up after the buttons, but each lookup is independent, so order only
      // changes which missing ID gets reported.
      id = R.id.rg_loan_declaration;
      RadioGroup rgLoanDeclaration = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgLoanDeclaration == null) {
        break missingId;
      }

      id = R.id.rg_residence_type;
      RadioGroup rgResidenceType = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgResidenceType == null) {
        break missingId;
      }

      id = R.id.txt_company_type;
      TextView txtCompanyType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyType == null) {
        break missingId;
      }

      id = R.id.txt_eligibility_designation;
      TextView txtEligibilityDesignation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEligibilityDesignation == null) {
        break missingId;
      }

      id = R.id.txt_eligibility_line_of_business;
      TextView txtEligibilityLineOfBusiness = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEligibilityLineOfBusiness == null) {
        break missingId;
      }

      id = R.id.txt_pan;
      TextView txtPan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPan == null) {
        break missingId;
      }

      id = R.id.txt_work_company_name;
      TextView txtWorkCompanyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtWorkCompanyName == null) {
        break missingId;
      }

      // This is the last lookup; passing it means every required view was found and cast.
      id = R.id.txt_work_email;
      TextView txtWorkEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtWorkEmail == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all children are found, so a root of another
      // type fails here with a ClassCastException rather than through the missing-view path.
      return new FragmentItemEligibilityViewBinding((ScrollView) rootView, btnProceed,
          fieldEligibilityDesignation, fieldEligibilityLineOfBusiness, fieldLoanDeclaration,
          fieldResidenceType, fieldWorkCompanyName, fieldWorkCompanyType, fieldWorkEmail,
          formIncomePan, imgBannerPanPlaceholder, imgCompanyType, imgEligibilityDesignation,
          imgEligibilityLineOfBusiness, imgIncomePan, imgPanCard, imgResidenceType, imgWorkEmail,
          imgWorkType, paneFormRoot, panePanImage, progressPanImageLoading, rbBoth, rbCreditCard,
          rbLoan, rbNone, rbRented, rbSelfOwned, rgLoanDeclaration, rgResidenceType, txtCompanyType,
          txtEligibilityDesignation, txtEligibilityLineOfBusiness, txtPan, txtWorkCompanyName,
          txtWorkEmail);
    }
    // Reached only through a break, and getResourceName turns the integer ID into its
    // package:type/entry name so the message shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate never get a partially
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
