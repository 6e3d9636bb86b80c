/*
 * Binds the views of the fragment_item_eligibility_edit layout into one object of final fields, so
 * callers reach each view without doing their own id lookups. A caller can inflate the layout
 * through either inflate method, which hands the new root to bind. A caller can also pass an
 * already inflated root straight to bind. bind looks up every required id beneath that root in a
 * fixed order and builds the object only when all of them are found; otherwise it names the first
 * id that came back empty in a NullPointerException. getRoot returns the ScrollView at the head of
 * the layout.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.view.widget.TrackedAutoCompleteTextView;

/**
 * Holds one reference per required view plus the root. Instances come only from bind, because the
 * constructor is private, so every field of an instance a caller holds has passed bind's null
 * checks. The object keeps no other state and does no work after construction.
 */
public final class FragmentItemEligibilityEditBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to ScrollView. bind casts it, so a layout whose top view is
   * another class fails there with ClassCastException after all lookups succeed.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field from here on is the view bind found under the id of the same name in snake
   * case; this one comes from R.id.auto_txt_eligibility_designation. The field's declared class is
   * the class the found view must have, since the lookup result is cast to it on assignment.
   */
  @NonNull
  public final TrackedAutoCompleteTextView autoTxtEligibilityDesignation;

  @NonNull
  public final AutoCompleteTextView autoTxtWorkCompanyName;

  /**
   * FormButton and TrackedAutoCompleteTextView are the app's own view classes. The layout must
   * place views of those classes, or their subclasses, under these ids, or the cast in bind fails.
   */
  @NonNull
  public final FormButton btnProceed;

  @NonNull
  public final Button btnTakePanImage;

  @NonNull
  public final EditText edtPan;

  @NonNull
  public final EditText edtTxtEligibilityLineOfBusiness;

  @NonNull
  public final EditText edtWorkEmail;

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

  @NonNull
  public final RelativeLayout formEligibilityDesignation;

  @NonNull
  public final RelativeLayout formEligibilityLineOfBusiness;

  @NonNull
  public final RelativeLayout formIncomePan;

  @NonNull
  public final RelativeLayout formWorkCompanyName;

  @NonNull
  public final RelativeLayout formWorkEmail;

  @NonNull
  public final ImageView imgBannerPan;

  @NonNull
  public final ImageButton imgBtnPanCamera;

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
  public final ImageView imgWorkCompanyName;

  @NonNull
  public final ImageView imgWorkEmail;

  @NonNull
  public final FormFieldLayout panFormField;

  @NonNull
  public final TextView panValidation;

  @NonNull
  public final LinearLayout paneFormRoot;

  @NonNull
  public final RelativeLayout panePanImage;

  @NonNull
  public final LinearLayout paneTakePanImage;

  @NonNull
  public final ProgressBar progressPanImageLoading;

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

  /**
   * Both radio groups are held apart from the six radio buttons above. Which buttons sit in which
   * group is decided by the layout and not by this class, so the fields carry no grouping.
   */
  @NonNull
  public final RadioGroup rgLoanDeclaration;

  @NonNull
  public final RadioGroup rgResidenceType;

  /**
   * spnCompanyType and the warning TextViews below are bound like every other field: they must be
   * present when bind runs, and nothing here sets their visibility or content.
   */
  @NonNull
  public final Spinner spnCompanyType;

  @NonNull
  public final TextView txtEligibilitySelfEmployedCompanyNameWarning;

  @NonNull
  public final TextView txtEligibilitySelfEmployedCompanyTypeWarning;

  @NonNull
  public final TextView txtEligibilityWorkEmailWarning;

  @NonNull
  public final TextView txtHintLineOfBusiness;

  @NonNull
  public final TextView txtPanImageCaption;

  /**
   * Stores the arguments unchanged. The parameter order must match the order of the call in bind.
   * Many parameters share a type, such as the nine ImageView ones, so swapping two of the same
   * type still compiles and silently crosses the fields. Adding a view means touching the field
   * list, this parameter list, the assignments and the call in bind at matching positions.
   */
  private FragmentItemEligibilityEditBinding(@NonNull ScrollView rootView,
      @NonNull TrackedAutoCompleteTextView autoTxtEligibilityDesignation,
      @NonNull AutoCompleteTextView autoTxtWorkCompanyName, @NonNull FormButton btnProceed,
      @NonNull Button btnTakePanImage, @NonNull EditText edtPan,
      @NonNull EditText edtTxtEligibilityLineOfBusiness, @NonNull EditText edtWorkEmail,
      @NonNull FormFieldLayout fieldEligibilityDesignation,
      @NonNull FormFieldLayout fieldEligibilityLineOfBusiness,
      @NonNull FormFieldLayout fieldLoanDeclaration, @NonNull FormFieldLayout fieldResidenceType,
      @NonNull FormFieldLayout fieldWorkCompanyName, @NonNull FormFieldLayout fieldWorkCompanyType,
      @NonNull FormFieldLayout fieldWorkEmail,
      @NonNull RelativeLayout formEligibilityDesignation,
      @NonNull RelativeLayout formEligibilityLineOfBusiness, @NonNull RelativeLayout formIncomePan,
      @NonNull RelativeLayout formWorkCompanyName, @NonNull RelativeLayout formWorkEmail,
      @NonNull ImageView imgBannerPan, @NonNull ImageButton imgBtnPanCamera,
      @NonNull ImageView imgCompanyType, @NonNull ImageView imgEligibilityDesignation,
      @NonNull ImageView imgEligibilityLineOfBusiness, @NonNull ImageView imgIncomePan,
      @NonNull ImageView imgPanCard, @NonNull ImageView imgResidenceType,
      @NonNull ImageView imgWorkCompanyName, @NonNull ImageView imgWorkEmail,
      @NonNull FormFieldLayout panFormField, @NonNull TextView panValidation,
      @NonNull LinearLayout paneFormRoot, @NonNull RelativeLayout panePanImage,
      @NonNull LinearLayout paneTakePanImage, @NonNull ProgressBar progressPanImageLoading,
      @NonNull RadioButton rbBoth, @NonNull RadioButton rbCreditCard, @NonNull RadioButton rbLoan,
      @NonNull RadioButton rbNone, @NonNull RadioButton rbRented, @NonNull RadioButton rbSelfOwned,
      @NonNull RadioGroup rgLoanDeclaration, @NonNull RadioGroup rgResidenceType,
      @NonNull Spinner spnCompanyType,
      @NonNull TextView txtEligibilitySelfEmployedCompanyNameWarning,
      @NonNull TextView txtEligibilitySelfEmployedCompanyTypeWarning,
      @NonNull TextView txtEligibilityWorkEmailWarning, @NonNull TextView txtHintLineOfBusiness,
      @NonNull TextView txtPanImageCaption) {
    // No copying or checking happens here. The null checks were already done in bind, which is the
    // only caller.
    this.rootView = rootView;
    this.autoTxtEligibilityDesignation = autoTxtEligibilityDesignation;
    this.autoTxtWorkCompanyName = autoTxtWorkCompanyName;
    this.btnProceed = btnProceed;
    this.btnTakePanImage = btnTakePanImage;
    this.edtPan = edtPan;
    this.edtTxtEligibilityLineOfBusiness = edtTxtEligibilityLineOfBusiness;
    this.edtWorkEmail = edtWorkEmail;
    this.fieldEligibilityDesignation = fieldEligibilityDesignation;
    this.fieldEligibilityLineOfBusiness = fieldEligibilityLineOfBusiness;
    this.fieldLoanDeclaration = fieldLoanDeclaration;
    this.fieldResidenceType = fieldResidenceType;
    this.fieldWorkCompanyName = fieldWorkCompanyName;
    this.fieldWorkCompanyType = fieldWorkCompanyType;
    this.fieldWorkEmail = fieldWorkEmail;
    this.formEligibilityDesignation = formEligibilityDesignation;
    this.formEligibilityLineOfBusiness = formEligibilityLineOfBusiness;
    this.formIncomePan = formIncomePan;
    this.formWorkCompanyName = formWorkCompanyName;
    this.formWorkEmail = formWorkEmail;
    this.imgBannerPan = imgBannerPan;
    this.imgBtnPanCamera = imgBtnPanCamera;
    this.imgCompanyType = imgCompanyType;
    this.imgEligibilityDesignation = imgEligibilityDesignation;
    this.imgEligibilityLineOfBusiness = imgEligibilityLineOfBusiness;
    this.imgIncomePan = imgIncomePan;
    this.imgPanCard = imgPanCard;
    this.imgResidenceType = imgResidenceType;
    this.imgWorkCompanyName = imgWorkCompanyName;
    this.imgWorkEmail = imgWorkEmail;
    this.panFormField = panFormField;
    this.panValidation = panValidation;
    this.paneFormRoot = paneFormRoot;
    this.panePanImage = panePanImage;
    this.paneTakePanImage = paneTakePanImage;
    this.progressPanImageLoading = progressPanImageLoading;
    this.rbBoth = rbBoth;
    this.rbCreditCard = rbCreditCard;
    this.rbLoan = rbLoan;
    this.rbNone = rbNone;
    this.rbRented = rbRented;
    this.rbSelfOwned = rbSelfOwned;
    this.rgLoanDeclaration = rgLoanDeclaration;
    this.rgResidenceType = rgResidenceType;
    this.spnCompanyType = spnCompanyType;
    this.txtEligibilitySelfEmployedCompanyNameWarning = txtEligibilitySelfEmployedCompanyNameWarning;
    this.txtEligibilitySelfEmployedCompanyTypeWarning = txtEligibilitySelfEmployedCompanyTypeWarning;
    this.txtEligibilityWorkEmailWarning = txtEligibilityWorkEmailWarning;
    this.txtHintLineOfBusiness = txtHintLineOfBusiness;
    this.txtPanImageCaption = txtPanImageCaption;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to ScrollView, so callers can use ScrollView
   * methods without a cast. It returns the same instance on every call.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is left detached. It
   * behaves the same as the three-argument form called with null and false.
   */
  @NonNull
  public static FragmentItemEligibilityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. parent may be null only when attachToParent is false, because
   * the attach step below calls parent.addView and would throw NullPointerException on a null
   * parent.
   */
  @NonNull
  public static FragmentItemEligibilityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here whatever the caller asked. The inflater therefore uses parent only to
    // build layout params for the root and never attaches it itself; the attach happens separately
    // below.
    View root = inflater.inflate(R.layout.fragment_item_eligibility_edit, parent, false);
    // The attach happens after inflation and before bind. If bind then throws for a missing view,
    // the root has already been added to parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing any required id fails here the same way
    // as a direct bind call.
    return bind(root);
  }

  /**
   * Resolves every required view beneath rootView and returns a binding only if all of them are
   * found; it never returns null. The lookups run in field order, so when several ids are missing,
   * only the first one in that order is reported. findChildViewById searches rootView's children
   * and their descendants, not rootView itself, so rootView must be the top view of this layout.
   */
  @NonNull
  public static FragmentItemEligibilityEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block gives every failed lookup one exit. break jumps past the return to the
    // code after the block, with id still holding the id that failed, for example
    // R.id.edt_work_email if that view alone is absent.
    missingId: {
      id = R.id.auto_txt_eligibility_designation;
      // findChildViewById is generic, so the result is cast to TrackedAutoCompleteTextView on
      // assignment. A view found under this id but of another class throws ClassCastException here
      // instead of being reported as missing.
      TrackedAutoCompleteTextView autoTxtEligibilityDesignation = ViewBindings.findChildViewById(rootView, id);
      if (autoTxtEligibilityDesignation == null) {
        // Stops at the first absent view. Later ids are not looked up, so id is not overwritten
        // before the message is built.
        break missingId;
      }

      id = R.id.auto_txt_work_company_name;
      AutoCompleteTextView autoTxtWorkCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (autoTxtWorkCompanyName == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      FormButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btn_take_pan_image;
      Button btnTakePanImage = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePanImage == null) {
        break missingId;
      }

      id = R.id.edt_pan;
      EditText edtPan = ViewBindings.findChildViewById(rootView, id);
      if (edtPan == null) {
        break missingId;
      }

      id = R.id.edt_txt_eligibility_line_of_business;
      EditText edtTxtEligibilityLineOfBusiness = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtEligibilityLineOfBusiness == null) {
        break missingId;
      }

      id = R.id.edt_work_email;
      EditText edtWorkEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtWorkEmail == null) {
        break missingId;
      }

      id = R.id.field_eligibility_designation;
      FormFieldLayout fieldEligibilityDesignation = ViewBindings.findChildViewById(rootView, id);
      if (fieldEligibilityDesignation == null) {
        break missingId;
      }

      id = R.id.field_eligibility_line_of_business;
      FormFieldLayout fieldEligibilityLineOfBusiness = ViewBindings.findChildViewById(rootView, id);
      if (fieldEligibilityLineOfBusiness == null) {
        break missingId;
      }

      id = R.id.field_loan_declaration;
      FormFieldLayout fieldLoanDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (fieldLoanDeclaration == null) {
        break missingId;
      }

      id = R.id.field_residence_type;
      FormFieldLayout fieldResidenceType = ViewBindings.findChildViewById(rootView, id);
      if (fieldResidenceType == null) {
        break missingId;
      }

      id = R.id.field_work_company_name;
      FormFieldLayout fieldWorkCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (fieldWorkCompanyName == null) {
        break missingId;
      }

      id = R.id.field_work_company_type;
      FormFieldLayout fieldWorkCompanyType = ViewBindings.findChildViewById(rootView, id);
      if (fieldWorkCompanyType == null) {
        break missingId;
      }

      id = R.id.field_work_email;
      FormFieldLayout fieldWorkEmail = ViewBindings.findChildViewById(rootView, id);
      if (fieldWorkEmail == null) {
        break missingId;
      }

      id = R.id.form_eligibility_designation;
      RelativeLayout formEligibilityDesignation = ViewBindings.findChildViewById(rootView, id);
      if (formEligibilityDesignation == null) {
        break missingId;
      }

      id = R.id.form_eligibility_line_of_business;
      RelativeLayout formEligibilityLineOfBusiness = ViewBindings.findChildViewById(rootView, id);
      if (formEligibilityLineOfBusiness == null) {
        break missingId;
      }

      id = R.id.form_income_pan;
      RelativeLayout formIncomePan = ViewBindings.findChildViewById(rootView, id);
      if (formIncomePan == null) {
        break missingId;
      }

      id = R.id.form_work_company_name;
      RelativeLayout formWorkCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (formWorkCompanyName == null) {
        break missingId;
      }

      id = R.id.form_work_email;
      RelativeLayout formWorkEmail = ViewBindings.findChildViewById(rootView, id);
      if (formWorkEmail == null) {
        break missingId;
      }

      id = R.id.img_banner_pan;
      ImageView imgBannerPan = ViewBindings.findChildViewById(rootView, id);
      if (imgBannerPan == null) {
        break missingId;
      }

      id = R.id.img_btn_pan_camera;
      ImageButton imgBtnPanCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPanCamera == null) {
        break missingId;
      }

      id = R.id.img_company_type;
      ImageView imgCompanyType = ViewBindings.findChildViewById(rootView, id);
      if (imgCompanyType == null) {
        break missingId;
      }

      id = R.id.img_eligibility_designation;
      ImageView imgEligibilityDesignation = ViewBindings.findChildViewById(rootView, id);
      if (imgEligibilityDesignation == null) {
        break missingId;
      }

      id = R.id.img_eligibility_line_of_business;
      ImageView imgEligibilityLineOfBusiness = ViewBindings.findChildViewById(rootView, id);
      if (imgEligibilityLineOfBusiness == null) {
        break missingId;
      }

      id = R.id.img_income_pan;
      ImageView imgIncomePan = ViewBindings.findChildViewById(rootView, id);
      if (imgIncomePan == null) {
        break missingId;
      }

      id = R.id.img_pan_card;
      ImageView imgPanCard = ViewBindings.findChildViewById(rootView, id);
      if (imgPanCard == null) {
        break missingId;
      }

      id = R.id.img_residence_type;
      ImageView imgResidenceType = ViewBindings.findChildViewById(rootView, id);
      if (imgResidenceType == null) {
        break missingId;
      }

      id = R.id.img_work_company_name;
      ImageView imgWorkCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (imgWorkCompanyName == null) {
        break missingId;
      }

      id = R.id.img_work_email;
      ImageView imgWorkEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgWorkEmail == null) {
        break missingId;
      }

      // panFormField is declared as FormFieldLayout like the field_ views above, so its view must
      // be of that class even though its id follows a different naming pattern.
      id = R.id.pan_form_field;
      FormFieldLayout panFormField = ViewBindings.findChildViewById(rootView, id);
      if (panFormField == null) {
        break missingId;
      }

      id = R.id.pan_validation;
      TextView panValidation = ViewBindings.findChildViewById(rootView, id);
      if (panValidation == null) {
        break missingId;
      }

      // paneFormRoot is found by search like any other child. It is not the root, which bind
      // receives as rootView and never looks up by id.
      id = R.id.pane_form_root;
      LinearLayout paneFormRoot = ViewBindings.findChildViewById(rootView, id);
      if (paneFormRoot == null) {
        break missingId;
      }

      id = R.id.pane_pan_image;
      RelativeLayout panePanImage = ViewBindings.findChildViewById(rootView, id);
      if (panePanImage == null) {
        break missingId;
      }

      id = R.id.pane_take_pan_image;
      LinearLayout paneTakePanImage = ViewBindings.findChildViewById(rootView, id);
      if (paneTakePanImage == null) {
        break missingId;
      }

      id = R.id.progress_pan_image_loading;
      ProgressBar progressPanImageLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressPanImageLoading == null) {
        break missingId;
      }

      id = R.id.rb_both;
      RadioButton rbBoth = ViewBindings.findChildViewById(rootView, id);
      if (rbBoth == null) {
        break missingId;
      }

      id = R.id.rb_credit_card;
      RadioButton rbCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (rbCreditCard == null) {
        break missingId;
      }

      id = R.id.rb_loan;
      RadioButton rbLoan = ViewBindings.findChildViewById(rootView, id);
      if (rbLoan == null) {
        break missingId;
      }

      id = R.id.rb_none;
      RadioButton rbNone = ViewBindings.findChildViewById(rootView, id);
      if (rbNone == null) {
        break missingId;
      }

      id = R.id.rb_rented;
      RadioButton rbRented = ViewBindings.findChildViewById(rootView, id);
      if (rbRented == null) {
        break missingId;
      }

      id = R.id.rb_self_owned;
      RadioButton rbSelfOwned = ViewBindings.findChildViewById(rootView, id);
      if (rbSelfOwned == null) {
        break missingId;
      }

      id = R.id.rg_loan_declaration;
      RadioGroup rgLoanDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (rgLoanDeclaration == null) {
        break missingId;
      }

      id = R.id.rg_residence_type;
      RadioGroup rgResidenceType = ViewBindings.findChildViewById(rootView, id);
      if (rgResidenceType == null) {
        break missingId;
      }

      id = R.id.spn_company_type;
      Spinner spnCompanyType = ViewBindings.findChildViewById(rootView, id);
      if (spnCompanyType == null) {
        break missingId;
      }

      id = R.id.txt_eligibility_self_employed_company_name_warning;
      TextView txtEligibilitySelfEmployedCompanyNameWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtEligibilitySelfEmployedCompanyNameWarning == null) {
        break missingId;
      }

      id = R.id.txt_eligibility_self_employed_company_type_warning;
      TextView txtEligibilitySelfEmployedCompanyTypeWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtEligibilitySelfEmployedCompanyTypeWarning == null) {
        break missingId;
      }

      id = R.id.txt_eligibility_work_email_warning;
      TextView txtEligibilityWorkEmailWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtEligibilityWorkEmailWarning == null) {
        break missingId;
      }

      id = R.id.txt_hint_line_of_business;
      TextView txtHintLineOfBusiness = ViewBindings.findChildViewById(rootView, id);
      if (txtHintLineOfBusiness == null) {
        break missingId;
      }

      // This is the last lookup. If it passes, every argument the constructor needs has a non-null
      // value.
      id = R.id.txt_pan_image_caption;
      TextView txtPanImageCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtPanImageCaption == null) {
        break missingId;
      }

      // Reached only when all lookups above succeeded. The ScrollView cast is the last check, so a
      // root of the wrong class fails here with ClassCastException instead of a missing-id
      // message.
      return new FragmentItemEligibilityEditBinding((ScrollView) rootView,
          autoTxtEligibilityDesignation, autoTxtWorkCompanyName, btnProceed, btnTakePanImage,
          edtPan, edtTxtEligibilityLineOfBusiness, edtWorkEmail, fieldEligibilityDesignation,
          fieldEligibilityLineOfBusiness, fieldLoanDeclaration, fieldResidenceType,
          fieldWorkCompanyName, fieldWorkCompanyType, fieldWorkEmail, formEligibilityDesignation,
          formEligibilityLineOfBusiness, formIncomePan, formWorkCompanyName, formWorkEmail,
          imgBannerPan, imgBtnPanCamera, imgCompanyType, imgEligibilityDesignation,
          imgEligibilityLineOfBusiness, imgIncomePan, imgPanCard, imgResidenceType,
          imgWorkCompanyName, imgWorkEmail, panFormField, panValidation, paneFormRoot,
          panePanImage, paneTakePanImage, progressPanImageLoading, rbBoth, rbCreditCard, rbLoan,
          rbNone, rbRented, rbSelfOwned, rgLoanDeclaration, rgResidenceType, spnCompanyType,
          txtEligibilitySelfEmployedCompanyNameWarning, txtEligibilitySelfEmployedCompanyTypeWarning,
          txtEligibilityWorkEmailWarning, txtHintLineOfBusiness, txtPanImageCaption);
    }
    // Converts the failing id to its resource name, which Resources.getResourceName gives in
    // package:type/entry form. For the example above, the message ends in id/edt_work_email.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every caller of bind, and of both inflate methods,
    // gets either a full binding or an exception naming the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
