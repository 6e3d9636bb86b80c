/*
 * Wraps the fragment_item_aadhaar_confirmation_edit layout around sixteen required views: buttons,
 * a checkbox, an edit field, three FormFieldLayout wrappers, images, radio controls, labels and
 * containers. Both inflate overloads end in bind. bind checks each id in declaration order and
 * passes all sixteen views to the private constructor only when none is missing. The layout root
 * is cast to ScrollView, so getRoot returns a ScrollView.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

public final class FragmentItemAadhaarConfirmationEditBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FormButton btnProceed;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final CheckBox checkboxAadhaarConsent;

  @NonNull
  public final EditText edtAadhaar;

  @NonNull
  public final FormFieldLayout fieldAadhaar;

  @NonNull
  public final FormFieldLayout fieldAadhaarConsent;

  @NonNull
  public final FormFieldLayout fieldAadhaarMobile;

  @NonNull
  public final RelativeLayout formProfileAadhaar;

  @NonNull
  public final ImageView imgAadhaarMobile;

  @NonNull
  public final ImageView imgProfileAadhaar;

  @NonNull
  public final LinearLayout paneFormRoot;

  @NonNull
  public final RadioButton rbAadhaarMobileLinkedNo;

  @NonNull
  public final RadioButton rbAadhaarMobileLinkedYes;

  @NonNull
  public final RadioGroup rgAadhaarMobile;

  @NonNull
  public final TextView txtAadhaarConsent;

  @NonNull
  public final TextView txtAadhaarMobileQuestion;

  /**
   * Several parameters share a type (three FormFieldLayout, two ImageView, two RadioButton, two
   * TextView), so swapping two of them in the call from bind would still compile but bind views to
   * the wrong fields.
   */
  private FragmentItemAadhaarConfirmationEditBinding(@NonNull ScrollView rootView,
      @NonNull FormButton btnProceed, @NonNull Button btnSkip,
      @NonNull CheckBox checkboxAadhaarConsent, @NonNull EditText edtAadhaar,
      @NonNull FormFieldLayout fieldAadhaar, @NonNull FormFieldLayout fieldAadhaarConsent,
      @NonNull FormFieldLayout fieldAadhaarMobile, @NonNull RelativeLayout formProfileAadhaar,
      @NonNull ImageView imgAadhaarMobile, @NonNull ImageView imgProfileAadhaar,
      @NonNull LinearLayout paneFormRoot, @NonNull RadioButton rbAadhaarMobileLinkedNo,
      @NonNull RadioButton rbAadhaarMobileLinkedYes, @NonNull RadioGroup rgAadhaarMobile,
      @NonNull TextView txtAadhaarConsent, @NonNull TextView txtAadhaarMobileQuestion) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.btnSkip = btnSkip;
    this.checkboxAadhaarConsent = checkboxAadhaarConsent;
    this.edtAadhaar = edtAadhaar;
    this.fieldAadhaar = fieldAadhaar;
    this.fieldAadhaarConsent = fieldAadhaarConsent;
    this.fieldAadhaarMobile = fieldAadhaarMobile;
    this.formProfileAadhaar = formProfileAadhaar;
    this.imgAadhaarMobile = imgAadhaarMobile;
    this.imgProfileAadhaar = imgProfileAadhaar;
    this.paneFormRoot = paneFormRoot;
    this.rbAadhaarMobileLinkedNo = rbAadhaarMobileLinkedNo;
    this.rbAadhaarMobileLinkedYes = rbAadhaarMobileLinkedYes;
    this.rgAadhaarMobile = rgAadhaarMobile;
    this.txtAadhaarConsent = txtAadhaarConsent;
    this.txtAadhaarMobileQuestion = txtAadhaarMobileQuestion;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemAadhaarConfirmationEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no container-derived layout params, and the
    // caller must insert getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemAadhaarConfirmationEditBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the layout root, not parent, comes back.
    View root = inflater.inflate(R.layout.fragment_item_aadhaar_confirmation_edit, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemAadhaarConfirmationEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the missing one.
    int id;
    // Lookups stop at the first absent view. For example, if btn_proceed and btn_skip are found
    // but checkbox_aadhaar_consent is not, id holds R.id.checkbox_aadhaar_consent and the thirteen
    // later views go unchecked.
    missingId: {
      id = R.id.btn_proceed;
      FormButton btnProceed = ViewBindings.findChildViewById(rootView, R.id.btn_proceed);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, R.id.btn_skip);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.checkbox_aadhaar_consent;
      CheckBox checkboxAadhaarConsent = ViewBindings.findChildViewById(rootView, R.id.checkbox_aadhaar_consent);
      if (checkboxAadhaarConsent == null) {
        break missingId;
      }

      id = R.id.edt_aadhaar;
      EditText edtAadhaar = ViewBindings.findChildViewById(rootView, R.id.edt_aadhaar);
      if (edtAadhaar == null) {
        break missingId;
      }

      // The lookup's type comes from the variable it is assigned to, so a view of another class
      // under one of these ids throws ClassCastException at the assignment instead of the
      // missing-view error.
      id = R.id.field_aadhaar;
      FormFieldLayout fieldAadhaar = ViewBindings.findChildViewById(rootView, R.id.field_aadhaar);
      if (fieldAadhaar == null) {
        break missingId;
      }

      id = R.id.field_aadhaar_consent;
      FormFieldLayout fieldAadhaarConsent = ViewBindings.findChildViewById(rootView, R.id.field_aadhaar_consent);
      if (fieldAadhaarConsent == null) {
        break missingId;
      }

      id = R.id.field_aadhaar_mobile;
      FormFieldLayout fieldAadhaarMobile = ViewBindings.findChildViewById(rootView, R.id.field_aadhaar_mobile);
      if (fieldAadhaarMobile == null) {
        break missingId;
      }

      id = R.id.form_profile_aadhaar;
      RelativeLayout formProfileAadhaar = ViewBindings.findChildViewById(rootView, R.id.form_profile_aadhaar);
      if (formProfileAadhaar == null) {
        break missingId;
      }

      id = R.id.img_aadhaar_mobile;
      ImageView imgAadhaarMobile = ViewBindings.findChildViewById(rootView, R.id.img_aadhaar_mobile);
      if (imgAadhaarMobile == null) {
        break missingId;
      }

      id = R.id.img_profile_aadhaar;
      ImageView imgProfileAadhaar = ViewBindings.findChildViewById(rootView, R.id.img_profile_aadhaar);
      if (imgProfileAadhaar == null) {
        break missingId;
      }

      id = R.id.pane_form_root;
      LinearLayout paneFormRoot = ViewBindings.findChildViewById(rootView, R.id.pane_form_root);
      if (paneFormRoot == null) {
        break missingId;
      }

      // Each radio button is checked on its own, apart from rg_aadhaar_mobile, so dropping either
      // button fails binding even when the group exists.
      id = R.id.rb_aadhaar_mobile_linked_no;
      RadioButton rbAadhaarMobileLinkedNo = ViewBindings.findChildViewById(rootView, R.id.rb_aadhaar_mobile_linked_no);
      if (rbAadhaarMobileLinkedNo == null) {
        break missingId;
      }

      id = R.id.rb_aadhaar_mobile_linked_yes;
      RadioButton rbAadhaarMobileLinkedYes = ViewBindings.findChildViewById(rootView, R.id.rb_aadhaar_mobile_linked_yes);
      if (rbAadhaarMobileLinkedYes == null) {
        break missingId;
      }

      id = R.id.rg_aadhaar_mobile;
      RadioGroup rgAadhaarMobile = ViewBindings.findChildViewById(rootView, R.id.rg_aadhaar_mobile);
      if (rgAadhaarMobile == null) {
        break missingId;
      }

      id = R.id.txt_aadhaar_consent;
      TextView txtAadhaarConsent = ViewBindings.findChildViewById(rootView, R.id.txt_aadhaar_consent);
      if (txtAadhaarConsent == null) {
        break missingId;
      }

      id = R.id.txt_aadhaar_mobile_question;
      TextView txtAadhaarMobileQuestion = ViewBindings.findChildViewById(rootView, R.id.txt_aadhaar_mobile_question);
      if (txtAadhaarMobileQuestion == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; a root that is not a ScrollView throws
      // ClassCastException here.
      return new FragmentItemAadhaarConfirmationEditBinding((ScrollView) rootView, btnProceed,
          btnSkip, checkboxAadhaarConsent, edtAadhaar, fieldAadhaar, fieldAadhaarConsent,
          fieldAadhaarMobile, formProfileAadhaar, imgAadhaarMobile, imgProfileAadhaar,
          paneFormRoot, rbAadhaarMobileLinkedNo, rbAadhaarMobileLinkedYes, rgAadhaarMobile,
          txtAadhaarConsent, txtAadhaarMobileQuestion);
    }
    // getResourceName gives the id's package:type/entry form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
