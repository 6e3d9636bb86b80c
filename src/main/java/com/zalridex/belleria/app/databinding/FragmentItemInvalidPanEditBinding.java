/*
 * Gives typed access to the 23 child views of the fragment_item_invalid_pan_edit layout under a
 * ScrollView root: a pan input, first, middle and last name and dob inputs with their wrappers and
 * icons, two further TextViews, a header and a FormButton. The two inflate methods lead into bind,
 * which resolves every id in a fixed order and throws at the first one not found, so a constructed
 * instance never holds a null view. The class keeps no other state; each instance only carries the
 * references it was built with.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

public final class FragmentItemInvalidPanEditBinding {
  /**
   * The view passed to bind, cast to ScrollView; private, and reached through getRootView or
   * getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as FormButton rather than Button, so callers get that class's own methods without
   * casting.
   */
  @NonNull
  public final FormButton btnProceed;

  @NonNull
  public final EditText edtPan;

  /**
   * First, middle and last name each come as an EditText, a FormFieldLayout, a RelativeLayout form
   * and an ImageView; dob has the EditText, FormFieldLayout and ImageView but no form
   * RelativeLayout.
   */
  @NonNull
  public final EditText edtProfileDob;

  @NonNull
  public final EditText edtProfileFirstName;

  @NonNull
  public final EditText edtProfileLastName;

  @NonNull
  public final EditText edtProfileMiddleName;

  @NonNull
  public final FormFieldLayout fieldProfileDob;

  @NonNull
  public final FormFieldLayout fieldProfileFirstName;

  @NonNull
  public final FormFieldLayout fieldProfileLastName;

  @NonNull
  public final FormFieldLayout fieldProfileMiddleName;

  /**
   * formIncomePan and imgIncomePan go with edtPan; this binding holds no FormFieldLayout for pan.
   */
  @NonNull
  public final RelativeLayout formIncomePan;

  /**
   * formNameErrorField is a TextView, not a layout, unlike the other form fields.
   */
  @NonNull
  public final TextView formNameErrorField;

  @NonNull
  public final RelativeLayout formProfileFirstName;

  @NonNull
  public final RelativeLayout formProfileLastName;

  @NonNull
  public final RelativeLayout formProfileMiddleName;

  @NonNull
  public final ImageView imgIncomePan;

  @NonNull
  public final ImageView imgProfileDob;

  @NonNull
  public final ImageView imgProfileFirstName;

  @NonNull
  public final ImageView imgProfileLastName;

  @NonNull
  public final ImageView imgProfileMiddleName;

  @NonNull
  public final TextView panValidation;

  @NonNull
  public final LinearLayout paneFormRoot;

  @NonNull
  public final TextView txtBankInfoHeader;

  /**
   * Takes all 24 views positionally; bind must pass them in exactly this order, and since several
   * neighbours share a type, a swapped pair would still compile but bind the wrong views.
   */
  private FragmentItemInvalidPanEditBinding(@NonNull ScrollView rootView,
      @NonNull FormButton btnProceed, @NonNull EditText edtPan, @NonNull EditText edtProfileDob,
      @NonNull EditText edtProfileFirstName, @NonNull EditText edtProfileLastName,
      @NonNull EditText edtProfileMiddleName, @NonNull FormFieldLayout fieldProfileDob,
      @NonNull FormFieldLayout fieldProfileFirstName, @NonNull FormFieldLayout fieldProfileLastName,
      @NonNull FormFieldLayout fieldProfileMiddleName, @NonNull RelativeLayout formIncomePan,
      @NonNull TextView formNameErrorField, @NonNull RelativeLayout formProfileFirstName,
      @NonNull RelativeLayout formProfileLastName, @NonNull RelativeLayout formProfileMiddleName,
      @NonNull ImageView imgIncomePan, @NonNull ImageView imgProfileDob,
      @NonNull ImageView imgProfileFirstName, @NonNull ImageView imgProfileLastName,
      @NonNull ImageView imgProfileMiddleName, @NonNull TextView panValidation,
      @NonNull LinearLayout paneFormRoot, @NonNull TextView txtBankInfoHeader) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.edtPan = edtPan;
    this.edtProfileDob = edtProfileDob;
    this.edtProfileFirstName = edtProfileFirstName;
    this.edtProfileLastName = edtProfileLastName;
    this.edtProfileMiddleName = edtProfileMiddleName;
    this.fieldProfileDob = fieldProfileDob;
    this.fieldProfileFirstName = fieldProfileFirstName;
    this.fieldProfileLastName = fieldProfileLastName;
    this.fieldProfileMiddleName = fieldProfileMiddleName;
    this.formIncomePan = formIncomePan;
    this.formNameErrorField = formNameErrorField;
    this.formProfileFirstName = formProfileFirstName;
    this.formProfileLastName = formProfileLastName;
    this.formProfileMiddleName = formProfileMiddleName;
    this.imgIncomePan = imgIncomePan;
    this.imgProfileDob = imgProfileDob;
    this.imgProfileFirstName = imgProfileFirstName;
    this.imgProfileLastName = imgProfileLastName;
    this.imgProfileMiddleName = imgProfileMiddleName;
    this.panValidation = panValidation;
    this.paneFormRoot = paneFormRoot;
    this.txtBankInfoHeader = txtBankInfoHeader;
  }

  /**
   * Same object as getRootView, typed as View.
   */
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ScrollView getRootView() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated detached and without layout params
   * from any container.
   */
  @NonNull
  public static FragmentItemInvalidPanEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; parent only supplies layout params, and attaching, when
   * asked for, is done by the addView call below.
   */
  @NonNull
  public static FragmentItemInvalidPanEditBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_item_invalid_pan_edit, parent, false);
    // With attachToParent true a null parent fails at addView, which is why the one-argument
    // inflate passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemInvalidPanEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break from any lookup skips the return and reaches the throw with id set to the view that
    // was missing; only a full pass through all 23 lookups builds the binding.
    missingId: {
      // Lookups follow the constructor's field order, sorted by id name, and this order decides
      // which id is reported when several are missing.
      id = R.id.btn_proceed;
      FormButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.edt_pan;
      EditText edtPan = ViewBindings.findChildViewById(rootView, id);
      if (edtPan == null) {
        break missingId;
      }

      id = R.id.edt_profile_dob;
      EditText edtProfileDob = ViewBindings.findChildViewById(rootView, id);
      if (edtProfileDob == null) {
        break missingId;
      }

      id = R.id.edt_profile_first_name;
      EditText edtProfileFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtProfileFirstName == null) {
        break missingId;
      }

      id = R.id.edt_profile_last_name;
      EditText edtProfileLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtProfileLastName == null) {
        break missingId;
      }

      id = R.id.edt_profile_middle_name;
      EditText edtProfileMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (edtProfileMiddleName == null) {
        break missingId;
      }

      id = R.id.field_profile_dob;
      FormFieldLayout fieldProfileDob = ViewBindings.findChildViewById(rootView, id);
      if (fieldProfileDob == null) {
        break missingId;
      }

      id = R.id.field_profile_first_name;
      FormFieldLayout fieldProfileFirstName = ViewBindings.findChildViewById(rootView, id);
      if (fieldProfileFirstName == null) {
        break missingId;
      }

      id = R.id.field_profile_last_name;
      FormFieldLayout fieldProfileLastName = ViewBindings.findChildViewById(rootView, id);
      if (fieldProfileLastName == null) {
        break missingId;
      }

      id = R.id.field_profile_middle_name;
      FormFieldLayout fieldProfileMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (fieldProfileMiddleName == null) {
        break missingId;
      }

      id = R.id.form_income_pan;
      RelativeLayout formIncomePan = ViewBindings.findChildViewById(rootView, id);
      if (formIncomePan == null) {
        break missingId;
      }

      // findChildViewById is generic, so the TextView type comes from the assignment; if the view
      // with this id were another type, the implicit cast would throw ClassCastException instead
      // of breaking out.
      id = R.id.form_name_error_field;
      TextView formNameErrorField = ViewBindings.findChildViewById(rootView, id);
      if (formNameErrorField == null) {
        break missingId;
      }

      id = R.id.form_profile_first_name;
      RelativeLayout formProfileFirstName = ViewBindings.findChildViewById(rootView, id);
      if (formProfileFirstName == null) {
        break missingId;
      }

      id = R.id.form_profile_last_name;
      RelativeLayout formProfileLastName = ViewBindings.findChildViewById(rootView, id);
      if (formProfileLastName == null) {
        break missingId;
      }

      id = R.id.form_profile_middle_name;
      RelativeLayout formProfileMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (formProfileMiddleName == null) {
        break missingId;
      }

      id = R.id.img_income_pan;
      ImageView imgIncomePan = ViewBindings.findChildViewById(rootView, id);
      if (imgIncomePan == null) {
        break missingId;
      }

      id = R.id.img_profile_dob;
      ImageView imgProfileDob = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileDob == null) {
        break missingId;
      }

      id = R.id.img_profile_first_name;
      ImageView imgProfileFirstName = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileFirstName == null) {
        break missingId;
      }

      id = R.id.img_profile_last_name;
      ImageView imgProfileLastName = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileLastName == null) {
        break missingId;
      }

      id = R.id.img_profile_middle_name;
      ImageView imgProfileMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileMiddleName == null) {
        break missingId;
      }

      id = R.id.pan_validation;
      TextView panValidation = ViewBindings.findChildViewById(rootView, id);
      if (panValidation == null) {
        break missingId;
      }

      id = R.id.pane_form_root;
      LinearLayout paneFormRoot = ViewBindings.findChildViewById(rootView, id);
      if (paneFormRoot == null) {
        break missingId;
      }

      id = R.id.txt_bank_info_header;
      TextView txtBankInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtBankInfoHeader == null) {
        break missingId;
      }

      // The cast to ScrollView assumes the layout root is one; otherwise this throws
      // ClassCastException even though every lookup succeeded.
      return new FragmentItemInvalidPanEditBinding((ScrollView) rootView, btnProceed, edtPan,
          edtProfileDob, edtProfileFirstName, edtProfileLastName, edtProfileMiddleName,
          fieldProfileDob, fieldProfileFirstName, fieldProfileLastName, fieldProfileMiddleName,
          formIncomePan, formNameErrorField, formProfileFirstName, formProfileLastName,
          formProfileMiddleName, imgIncomePan, imgProfileDob, imgProfileFirstName, imgProfileLastName,
          imgProfileMiddleName, panValidation, paneFormRoot, txtBankInfoHeader);
    }
    // Example: with edt_profile_dob and txt_bank_info_header both absent, bind stops at
    // edt_profile_dob, the third lookup, and the message names only that id, as resolved by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
