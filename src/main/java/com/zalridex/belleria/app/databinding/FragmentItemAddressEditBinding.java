/*
 * Gives typed, final references to sixty-seven child views of the fragment_item_address_edit
 * layout plus its ScrollView root, so callers reach the address form's inputs, radio buttons,
 * spinners, icons and proceed button without their own id lookups. A caller either inflates the
 * layout through one of the two inflate overloads or passes an already inflated root straight to
 * bind, and both inflate overloads end in bind. bind looks up each id in a fixed order under the
 * given root and, only if every lookup finds a view, passes all of them to the private
 * constructor, which just stores them. If any lookup comes back null, no binding is built and a
 * NullPointerException names the first missing resource. The instance holds no state beyond these
 * references, and getRoot returns the ScrollView that the other views were found under.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

/**
 * The class is final and its constructor private, so every instance comes from bind, after all
 * sixty-seven lookups succeeded; every public field is therefore non-null and never reassigned for
 * the life of the object.
 */
public final class FragmentItemAddressEditBinding {

  /**
   * Kept private and typed as ScrollView because bind casts the view it receives to that type;
   * getRoot is the only accessor for it.
   */
  @NonNull private final ScrollView rootView;

  /**
   * Typed to the widget class from the app's own view package; bind assigns its lookup result to
   * this type, so the layout's view with this id must be that class or a subclass, or the
   * assignment throws ClassCastException.
   */
  @NonNull public final MTViewFlipper addressFormatViewFlipper;

  /**
   * Declared as AutoCompleteTextView rather than a plain EditText, so whoever configures it can
   * attach an adapter for typed-ahead suggestions.
   */
  @NonNull public final AutoCompleteTextView autoTxtResidenceCity;

  /**
   * Uses the FormButton type from the app's base widget package rather than a platform Button, so
   * the layout must declare that class under btn_proceed.
   */
  @NonNull public final FormButton btnProceed;

  @NonNull public final ImageView clearCityButton;

  /**
   * The four numbered address inputs share their numbering with the RelativeLayouts
   * formAddressField1 to 4 and the ImageViews imgAddressField1 to 4; the pairing between them
   * rests only on that shared number in the ids.
   */
  @NonNull public final EditText edtAddressField1;

  @NonNull public final EditText edtAddressField2;

  @NonNull public final EditText edtAddressField3;

  @NonNull public final EditText edtAddressField4;

  /**
   * The work-address inputs are two lines and a pincode, each an EditText, with matching
   * FormFieldLayout, RelativeLayout and ImageView fields that carry the same suffix.
   */
  @NonNull public final EditText edtWorkAddressLine1;

  @NonNull public final EditText edtWorkAddressLine2;

  @NonNull public final EditText edtWorkPincode;

  /**
   * FormFieldLayout comes from a shared framework package outside this app; twelve fields in this
   * class use that type, eight here and four further down.
   */
  @NonNull public final FormFieldLayout fieldAadhaarAddress;

  @NonNull public final FormFieldLayout fieldAddressCity;

  @NonNull public final FormFieldLayout fieldAddressResidenceCity;

  @NonNull public final FormFieldLayout fieldAddressResidenceState;

  @NonNull public final FormFieldLayout fieldAddressState;

  @NonNull public final FormFieldLayout fieldWorkAddressLine1;

  @NonNull public final FormFieldLayout fieldWorkAddressLine2;

  @NonNull public final FormFieldLayout fieldWorkPincode;

  /**
   * Twelve RelativeLayout fields are bound, eleven with a form prefix and paneWorkAddressTitle;
   * none is the root, which is the ScrollView.
   */
  @NonNull public final RelativeLayout formAddressField1;

  @NonNull public final RelativeLayout formAddressField2;

  @NonNull public final RelativeLayout formAddressField3;

  @NonNull public final RelativeLayout formAddressField4;

  @NonNull public final RelativeLayout formResidenceCity;

  @NonNull public final RelativeLayout formResidenceState;

  @NonNull public final RelativeLayout formWorkAddressLine1;

  @NonNull public final RelativeLayout formWorkAddressLine2;

  @NonNull public final RelativeLayout formWorkCity;

  @NonNull public final RelativeLayout formWorkPincode;

  @NonNull public final RelativeLayout formWorkState;

  /**
   * Fifteen ImageView fields are bound: the fourteen with an img prefix and clearCityButton.
   */
  @NonNull public final ImageView imgAadhaarAddress;

  @NonNull public final ImageView imgAddressField1;

  @NonNull public final ImageView imgAddressField2;

  @NonNull public final ImageView imgAddressField3;

  @NonNull public final ImageView imgAddressField4;

  @NonNull public final ImageView imgAddressIcon;

  @NonNull public final ImageView imgResidenceCity;

  @NonNull public final ImageView imgResidenceState;

  @NonNull public final ImageView imgWorkAddress;

  @NonNull public final ImageView imgWorkAddressLine1;

  @NonNull public final ImageView imgWorkAddressLine2;

  @NonNull public final ImageView imgWorkCity;

  @NonNull public final ImageView imgWorkPincode;

  @NonNull public final ImageView imgWorkState;

  @NonNull public final FormFieldLayout landmarkAddressField;

  /**
   * The field name and the id landmark_feild_hint that bind looks up both use this spelling, so a
   * rename in the layout must be matched in both places here.
   */
  @NonNull public final TextView landmarkFeildHint;

  @NonNull public final LinearLayout llViewAddress;

  @NonNull public final FormFieldLayout localityAddressField;

  /**
   * Not the binding's root: getRoot returns the ScrollView, while this is a LinearLayout found
   * somewhere beneath it.
   */
  @NonNull public final LinearLayout paneFormRoot;

  @NonNull public final RelativeLayout paneWorkAddressTitle;

  @NonNull public final FormFieldLayout primaryAddressField;

  @NonNull public final TextView primaryAddressHint;

  /**
   * rbAadhaarAddressNo and rbAadhaarAddressYes are bound one by one, next to the RadioGroup field
   * rgAadhaarAddress, so callers can read or set either level.
   */
  @NonNull public final RadioButton rbAadhaarAddressNo;

  @NonNull public final RadioButton rbAadhaarAddressYes;

  /**
   * The three residence-address radio buttons have no RadioGroup field with a residence name in
   * this class; only rgAadhaarAddress and rgWorkAddress are bound as groups.
   */
  @NonNull public final RadioButton rbResidenceAddressAadhaar;

  @NonNull public final RadioButton rbResidenceAddressGps;

  @NonNull public final RadioButton rbResidenceAddressManual;

  @NonNull public final RadioGroup rgAadhaarAddress;

  /**
   * No RadioButton field carries a work-address name, so buttons inside this group can only be
   * reached through the group itself.
   */
  @NonNull public final RadioGroup rgWorkAddress;

  /**
   * The work city is a Spinner, while the residence city is the AutoCompleteTextView
   * autoTxtResidenceCity.
   */
  @NonNull public final Spinner spnWorkCity;

  @NonNull public final FormFieldLayout streetAddressField;

  @NonNull public final TextView txtAadhaarAddressQuestion;

  @NonNull public final TextView txtAddressErrorField;

  @NonNull public final TextView txtAddressTitle;

  @NonNull public final TextView txtFormHeader;

  /**
   * Declared as a Spinner even though its prefix matches the TextView fields; bind reads the view
   * with id txt_residence_state into a Spinner, so the layout must hold a Spinner there.
   */
  @NonNull public final Spinner txtResidenceState;

  /**
   * Unlike txtResidenceState, the work state is a TextView.
   */
  @NonNull public final TextView txtWorkState;

  private FragmentItemAddressEditBinding(@NonNull ScrollView rootView,
      @NonNull MTViewFlipper addressFormatViewFlipper,
      @NonNull AutoCompleteTextView autoTxtResidenceCity, @NonNull FormButton btnProceed,
      @NonNull ImageView clearCityButton, @NonNull EditText edtAddressField1,
      @NonNull EditText edtAddressField2, @NonNull EditText edtAddressField3,
      @NonNull EditText edtAddressField4, @NonNull EditText edtWorkAddressLine1,
      @NonNull EditText edtWorkAddressLine2, @NonNull EditText edtWorkPincode,
      @NonNull FormFieldLayout fieldAadhaarAddress, @NonNull FormFieldLayout fieldAddressCity,
      @NonNull FormFieldLayout fieldAddressResidenceCity,
      @NonNull FormFieldLayout fieldAddressResidenceState,
      @NonNull FormFieldLayout fieldAddressState, @NonNull FormFieldLayout fieldWorkAddressLine1,
      @NonNull FormFieldLayout fieldWorkAddressLine2, @NonNull FormFieldLayout fieldWorkPincode,
      @NonNull RelativeLayout formAddressField1, @NonNull RelativeLayout formAddressField2,
      @NonNull RelativeLayout formAddressField3, @NonNull RelativeLayout formAddressField4,
      @NonNull RelativeLayout formResidenceCity, @NonNull RelativeLayout formResidenceState,
      @NonNull RelativeLayout formWorkAddressLine1, @NonNull RelativeLayout formWorkAddressLine2,
      @NonNull RelativeLayout formWorkCity, @NonNull RelativeLayout formWorkPincode,
      @NonNull RelativeLayout formWorkState, @NonNull ImageView imgAadhaarAddress,
      @NonNull ImageView imgAddressField1, @NonNull ImageView imgAddressField2,
      @NonNull ImageView imgAddressField3, @NonNull ImageView imgAddressField4,
      @NonNull ImageView imgAddressIcon, @NonNull ImageView imgResidenceCity,
      @NonNull ImageView imgResidenceState, @NonNull ImageView imgWorkAddress,
      @NonNull ImageView imgWorkAddressLine1, @NonNull ImageView imgWorkAddressLine2,
      @NonNull ImageView imgWorkCity, @NonNull ImageView imgWorkPincode,
      @NonNull ImageView imgWorkState, @NonNull FormFieldLayout landmarkAddressField,
      @NonNull TextView landmarkFeildHint, @NonNull LinearLayout llViewAddress,
      @NonNull FormFieldLayout localityAddressField, @NonNull LinearLayout paneFormRoot,
      @NonNull RelativeLayout paneWorkAddressTitle, @NonNull FormFieldLayout primaryAddressField,
      @NonNull TextView primaryAddressHint, @NonNull RadioButton rbAadhaarAddressNo,
      @NonNull RadioButton rbAadhaarAddressYes, @NonNull RadioButton rbResidenceAddressAadhaar,
      @NonNull RadioButton rbResidenceAddressGps, @NonNull RadioButton rbResidenceAddressManual,
      @NonNull RadioGroup rgAadhaarAddress, @NonNull RadioGroup rgWorkAddress,
      @NonNull Spinner spnWorkCity, @NonNull FormFieldLayout streetAddressField,
      @NonNull TextView txtAadhaarAddressQuestion, @NonNull TextView txtAddressErrorField,
      @NonNull TextView txtAddressTitle, @NonNull TextView txtFormHeader,
      @NonNull Spinner txtResidenceState, @NonNull TextView txtWorkState) {
    // Stores the root first; getRoot returns exactly this reference.
    this.rootView = rootView;
    this.addressFormatViewFlipper = addressFormatViewFlipper;
    this.autoTxtResidenceCity = autoTxtResidenceCity;
    this.btnProceed = btnProceed;
    this.clearCityButton = clearCityButton;
    // Plain reference assignments: no view is copied, wrapped or configured here, so each field is
    // the very View instance that lives in the inflated hierarchy, and changes made through it
    // show on screen.
    this.edtAddressField1 = edtAddressField1;
    this.edtAddressField2 = edtAddressField2;
    this.edtAddressField3 = edtAddressField3;
    this.edtAddressField4 = edtAddressField4;
    this.edtWorkAddressLine1 = edtWorkAddressLine1;
    this.edtWorkAddressLine2 = edtWorkAddressLine2;
    this.edtWorkPincode = edtWorkPincode;
    this.fieldAadhaarAddress = fieldAadhaarAddress;
    this.fieldAddressCity = fieldAddressCity;
    this.fieldAddressResidenceCity = fieldAddressResidenceCity;
    this.fieldAddressResidenceState = fieldAddressResidenceState;
    this.fieldAddressState = fieldAddressState;
    this.fieldWorkAddressLine1 = fieldWorkAddressLine1;
    this.fieldWorkAddressLine2 = fieldWorkAddressLine2;
    this.fieldWorkPincode = fieldWorkPincode;
    this.formAddressField1 = formAddressField1;
    this.formAddressField2 = formAddressField2;
    this.formAddressField3 = formAddressField3;
    this.formAddressField4 = formAddressField4;
    this.formResidenceCity = formResidenceCity;
    this.formResidenceState = formResidenceState;
    this.formWorkAddressLine1 = formWorkAddressLine1;
    this.formWorkAddressLine2 = formWorkAddressLine2;
    this.formWorkCity = formWorkCity;
    this.formWorkPincode = formWorkPincode;
    this.formWorkState = formWorkState;
    this.imgAadhaarAddress = imgAadhaarAddress;
    this.imgAddressField1 = imgAddressField1;
    this.imgAddressField2 = imgAddressField2;
    this.imgAddressField3 = imgAddressField3;
    this.imgAddressField4 = imgAddressField4;
    this.imgAddressIcon = imgAddressIcon;
    this.imgResidenceCity = imgResidenceCity;
    this.imgResidenceState = imgResidenceState;
    this.imgWorkAddress = imgWorkAddress;
    this.imgWorkAddressLine1 = imgWorkAddressLine1;
    this.imgWorkAddressLine2 = imgWorkAddressLine2;
    this.imgWorkCity = imgWorkCity;
    this.imgWorkPincode = imgWorkPincode;
    this.imgWorkState = imgWorkState;
    this.landmarkAddressField = landmarkAddressField;
    this.landmarkFeildHint = landmarkFeildHint;
    this.llViewAddress = llViewAddress;
    this.localityAddressField = localityAddressField;
    this.paneFormRoot = paneFormRoot;
    this.paneWorkAddressTitle = paneWorkAddressTitle;
    this.primaryAddressField = primaryAddressField;
    this.primaryAddressHint = primaryAddressHint;
    this.rbAadhaarAddressNo = rbAadhaarAddressNo;
    this.rbAadhaarAddressYes = rbAadhaarAddressYes;
    this.rbResidenceAddressAadhaar = rbResidenceAddressAadhaar;
    this.rbResidenceAddressGps = rbResidenceAddressGps;
    this.rbResidenceAddressManual = rbResidenceAddressManual;
    this.rgAadhaarAddress = rgAadhaarAddress;
    this.rgWorkAddress = rgWorkAddress;
    this.spnWorkCity = spnWorkCity;
    this.streetAddressField = streetAddressField;
    this.txtAadhaarAddressQuestion = txtAadhaarAddressQuestion;
    this.txtAddressErrorField = txtAddressErrorField;
    this.txtAddressTitle = txtAddressTitle;
    this.txtFormHeader = txtFormHeader;
    this.txtResidenceState = txtResidenceState;
    this.txtWorkState = txtWorkState;
  }

  /**
   * Returns the ScrollView handed to bind; it sits inside a parent only if the three-argument
   * inflate was told to attach it or the caller added it elsewhere.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and stays
   * detached; the caller must add getRoot to a parent.
   */
  @NonNull
  public static FragmentItemAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it directly
   * and a null parent throws NullPointerException there.
   */
  @NonNull
  public static FragmentItemAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params for the root from it, but
    // attaching is always false here: with true, inflate would return the parent instead of the
    // layout's root, and bind needs that root to cast it to ScrollView.
    View root = inflater.inflate(R.layout.fragment_item_address_edit, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind then throws, the root has already been added to
      // parent despite the failure.
      parent.addView(root);
    }
    // Both inflate overloads end here, so the missing-view check covers freshly inflated layouts
    // as well as roots given to bind directly.
    return bind(root);
  }

  /**
   * Accepts any already inflated view whose hierarchy holds these ids. rootView must also be a
   * ScrollView, otherwise the cast at the constructor call throws ClassCastException, and that
   * happens only after all sixty-seven lookups have passed.
   */
  @NonNull
  public static FragmentItemAddressEditBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump with break straight past the return to the
    // error path below, with id still holding the id that failed.
    missingId: {
      // Lookups run in field order, so the error names the first missing id in that order; for
      // example, if both btn_proceed and txt_work_state are absent, only btn_proceed is reported.
      id = R.id.address_format_view_flipper;
      // findChildViewById returns null when no view with this id is found under rootView. Its
      // generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException rather than reaching the null check.
      MTViewFlipper addressFormatViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (addressFormatViewFlipper == null) {
        break missingId;
      }

      id = R.id.auto_txt_residence_city;
      AutoCompleteTextView autoTxtResidenceCity = ViewBindings.findChildViewById(rootView, id);
      if (autoTxtResidenceCity == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      FormButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.clear_city_button;
      ImageView clearCityButton = ViewBindings.findChildViewById(rootView, id);
      if (clearCityButton == null) {
        break missingId;
      }

      id = R.id.edt_address_field_1;
      EditText edtAddressField1 = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressField1 == null) {
        break missingId;
      }

      id = R.id.edt_address_field_2;
      EditText edtAddressField2 = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressField2 == null) {
        break missingId;
      }

      id = R.id.edt_address_field_3;
      EditText edtAddressField3 = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressField3 == null) {
        break missingId;
      }

      id = R.id.edt_address_field_4;
      EditText edtAddressField4 = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressField4 == null) {
        break missingId;
      }

      id = R.id.edt_work_address_line_1;
      EditText edtWorkAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (edtWorkAddressLine1 == null) {
        break missingId;
      }

      id = R.id.edt_work_address_line_2;
      EditText edtWorkAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (edtWorkAddressLine2 == null) {
        break missingId;
      }

      id = R.id.edt_work_pincode;
      EditText edtWorkPincode = ViewBindings.findChildViewById(rootView, id);
      if (edtWorkPincode == null) {
        break missingId;
      }

      // From here the FormFieldLayout lookups begin; each one depends on that framework class
      // being the one declared in the layout for this id.
      id = R.id.field_aadhaar_address;
      FormFieldLayout fieldAadhaarAddress = ViewBindings.findChildViewById(rootView, id);
      if (fieldAadhaarAddress == null) {
        break missingId;
      }

      id = R.id.field_address_city;
      FormFieldLayout fieldAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (fieldAddressCity == null) {
        break missingId;
      }

      id = R.id.field_address_residence_city;
      FormFieldLayout fieldAddressResidenceCity = ViewBindings.findChildViewById(rootView, id);
      if (fieldAddressResidenceCity == null) {
        break missingId;
      }

      id = R.id.field_address_residence_state;
      FormFieldLayout fieldAddressResidenceState = ViewBindings.findChildViewById(rootView, id);
      if (fieldAddressResidenceState == null) {
        break missingId;
      }

      id = R.id.field_address_state;
      FormFieldLayout fieldAddressState = ViewBindings.findChildViewById(rootView, id);
      if (fieldAddressState == null) {
        break missingId;
      }

      id = R.id.field_work_address_line_1;
      FormFieldLayout fieldWorkAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (fieldWorkAddressLine1 == null) {
        break missingId;
      }

      id = R.id.field_work_address_line_2;
      FormFieldLayout fieldWorkAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (fieldWorkAddressLine2 == null) {
        break missingId;
      }

      id = R.id.field_work_pincode;
      FormFieldLayout fieldWorkPincode = ViewBindings.findChildViewById(rootView, id);
      if (fieldWorkPincode == null) {
        break missingId;
      }

      // The RelativeLayout lookups follow the same rule: a view of a different layout class under
      // one of these ids fails the assignment, not the null check.
      id = R.id.form_address_field_1;
      RelativeLayout formAddressField1 = ViewBindings.findChildViewById(rootView, id);
      if (formAddressField1 == null) {
        break missingId;
      }

      id = R.id.form_address_field_2;
      RelativeLayout formAddressField2 = ViewBindings.findChildViewById(rootView, id);
      if (formAddressField2 == null) {
        break missingId;
      }

      id = R.id.form_address_field_3;
      RelativeLayout formAddressField3 = ViewBindings.findChildViewById(rootView, id);
      if (formAddressField3 == null) {
        break missingId;
      }

      id = R.id.form_address_field_4;
      RelativeLayout formAddressField4 = ViewBindings.findChildViewById(rootView, id);
      if (formAddressField4 == null) {
        break missingId;
      }

      id = R.id.form_residence_city;
      RelativeLayout formResidenceCity = ViewBindings.findChildViewById(rootView, id);
      if (formResidenceCity == null) {
        break missingId;
      }

      id = R.id.form_residence_state;
      RelativeLayout formResidenceState = ViewBindings.findChildViewById(rootView, id);
      if (formResidenceState == null) {
        break missingId;
      }

      id = R.id.form_work_address_line_1;
      RelativeLayout formWorkAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (formWorkAddressLine1 == null) {
        break missingId;
      }

      id = R.id.form_work_address_line_2;
      RelativeLayout formWorkAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (formWorkAddressLine2 == null) {
        break missingId;
      }

      id = R.id.form_work_city;
      RelativeLayout formWorkCity = ViewBindings.findChildViewById(rootView, id);
      if (formWorkCity == null) {
        break missingId;
      }

      id = R.id.form_work_pincode;
      RelativeLayout formWorkPincode = ViewBindings.findChildViewById(rootView, id);
      if (formWorkPincode == null) {
        break missingId;
      }

      id = R.id.form_work_state;
      RelativeLayout formWorkState = ViewBindings.findChildViewById(rootView, id);
      if (formWorkState == null) {
        break missingId;
      }

      id = R.id.img_aadhaar_address;
      ImageView imgAadhaarAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgAadhaarAddress == null) {
        break missingId;
      }

      id = R.id.img_address_field_1;
      ImageView imgAddressField1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAddressField1 == null) {
        break missingId;
      }

      id = R.id.img_address_field_2;
      ImageView imgAddressField2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAddressField2 == null) {
        break missingId;
      }

      id = R.id.img_address_field_3;
      ImageView imgAddressField3 = ViewBindings.findChildViewById(rootView, id);
      if (imgAddressField3 == null) {
        break missingId;
      }

      id = R.id.img_address_field_4;
      ImageView imgAddressField4 = ViewBindings.findChildViewById(rootView, id);
      if (imgAddressField4 == null) {
        break missingId;
      }

      id = R.id.img_address_icon;
      ImageView imgAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAddressIcon == null) {
        break missingId;
      }

      id = R.id.img_residence_city;
      ImageView imgResidenceCity = ViewBindings.findChildViewById(rootView, id);
      if (imgResidenceCity == null) {
        break missingId;
      }

      id = R.id.img_residence_state;
      ImageView imgResidenceState = ViewBindings.findChildViewById(rootView, id);
      if (imgResidenceState == null) {
        break missingId;
      }

      id = R.id.img_work_address;
      ImageView imgWorkAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgWorkAddress == null) {
        break missingId;
      }

      id = R.id.img_work_address_line_1;
      ImageView imgWorkAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (imgWorkAddressLine1 == null) {
        break missingId;
      }

      id = R.id.img_work_address_line_2;
      ImageView imgWorkAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (imgWorkAddressLine2 == null) {
        break missingId;
      }

      id = R.id.img_work_city;
      ImageView imgWorkCity = ViewBindings.findChildViewById(rootView, id);
      if (imgWorkCity == null) {
        break missingId;
      }

      id = R.id.img_work_pincode;
      ImageView imgWorkPincode = ViewBindings.findChildViewById(rootView, id);
      if (imgWorkPincode == null) {
        break missingId;
      }

      id = R.id.img_work_state;
      ImageView imgWorkState = ViewBindings.findChildViewById(rootView, id);
      if (imgWorkState == null) {
        break missingId;
      }

      id = R.id.landmark_address_field;
      FormFieldLayout landmarkAddressField = ViewBindings.findChildViewById(rootView, id);
      if (landmarkAddressField == null) {
        break missingId;
      }

      // The id here keeps the spelling of the field, landmark_feild_hint; a layout that corrects
      // it would end in the missing-view error.
      id = R.id.landmark_feild_hint;
      TextView landmarkFeildHint = ViewBindings.findChildViewById(rootView, id);
      if (landmarkFeildHint == null) {
        break missingId;
      }

      id = R.id.ll_view_address;
      LinearLayout llViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (llViewAddress == null) {
        break missingId;
      }

      id = R.id.locality_address_field;
      FormFieldLayout localityAddressField = ViewBindings.findChildViewById(rootView, id);
      if (localityAddressField == null) {
        break missingId;
      }

      // pane_form_root is looked up among the descendants like any other id, not treated as the
      // root; the root stays the view passed to bind.
      id = R.id.pane_form_root;
      LinearLayout paneFormRoot = ViewBindings.findChildViewById(rootView, id);
      if (paneFormRoot == null) {
        break missingId;
      }

      id = R.id.pane_work_address_title;
      RelativeLayout paneWorkAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (paneWorkAddressTitle == null) {
        break missingId;
      }

      id = R.id.primary_address_field;
      FormFieldLayout primaryAddressField = ViewBindings.findChildViewById(rootView, id);
      if (primaryAddressField == null) {
        break missingId;
      }

      id = R.id.primary_address_hint;
      TextView primaryAddressHint = ViewBindings.findChildViewById(rootView, id);
      if (primaryAddressHint == null) {
        break missingId;
      }

      // Both Aadhaar radio buttons are looked up before their group rg_aadhaar_address, so a
      // layout missing the buttons is reported by a button id, not the group id.
      id = R.id.rb_aadhaar_address_no;
      RadioButton rbAadhaarAddressNo = ViewBindings.findChildViewById(rootView, id);
      if (rbAadhaarAddressNo == null) {
        break missingId;
      }

      id = R.id.rb_aadhaar_address_yes;
      RadioButton rbAadhaarAddressYes = ViewBindings.findChildViewById(rootView, id);
      if (rbAadhaarAddressYes == null) {
        break missingId;
      }

      id = R.id.rb_residence_address_aadhaar;
      RadioButton rbResidenceAddressAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (rbResidenceAddressAadhaar == null) {
        break missingId;
      }

      id = R.id.rb_residence_address_gps;
      RadioButton rbResidenceAddressGps = ViewBindings.findChildViewById(rootView, id);
      if (rbResidenceAddressGps == null) {
        break missingId;
      }

      id = R.id.rb_residence_address_manual;
      RadioButton rbResidenceAddressManual = ViewBindings.findChildViewById(rootView, id);
      if (rbResidenceAddressManual == null) {
        break missingId;
      }

      id = R.id.rg_aadhaar_address;
      RadioGroup rgAadhaarAddress = ViewBindings.findChildViewById(rootView, id);
      if (rgAadhaarAddress == null) {
        break missingId;
      }

      id = R.id.rg_work_address;
      RadioGroup rgWorkAddress = ViewBindings.findChildViewById(rootView, id);
      if (rgWorkAddress == null) {
        break missingId;
      }

      id = R.id.spn_work_city;
      Spinner spnWorkCity = ViewBindings.findChildViewById(rootView, id);
      if (spnWorkCity == null) {
        break missingId;
      }

      id = R.id.street_address_field;
      FormFieldLayout streetAddressField = ViewBindings.findChildViewById(rootView, id);
      if (streetAddressField == null) {
        break missingId;
      }

      id = R.id.txt_aadhaar_address_question;
      TextView txtAadhaarAddressQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtAadhaarAddressQuestion == null) {
        break missingId;
      }

      id = R.id.txt_address_error_field;
      TextView txtAddressErrorField = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressErrorField == null) {
        break missingId;
      }

      id = R.id.txt_address_title;
      TextView txtAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressTitle == null) {
        break missingId;
      }

      id = R.id.txt_form_header;
      TextView txtFormHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtFormHeader == null) {
        break missingId;
      }

      // Read into a Spinner, so the layout must place a Spinner, or a subclass of it, under
      // txt_residence_state despite the txt prefix.
      id = R.id.txt_residence_state;
      Spinner txtResidenceState = ViewBindings.findChildViewById(rootView, id);
      if (txtResidenceState == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every local is non-null and control falls through
      // to the return.
      id = R.id.txt_work_state;
      TextView txtWorkState = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkState == null) {
        break missingId;
      }

      // Reached only when all sixty-seven lookups returned non-null. The cast here is the one
      // check on the root's type.
      return new FragmentItemAddressEditBinding((ScrollView) rootView, addressFormatViewFlipper,
          autoTxtResidenceCity, btnProceed, clearCityButton, edtAddressField1, edtAddressField2,
          edtAddressField3, edtAddressField4, edtWorkAddressLine1, edtWorkAddressLine2,
          edtWorkPincode, fieldAadhaarAddress, fieldAddressCity, fieldAddressResidenceCity,
          fieldAddressResidenceState, fieldAddressState, fieldWorkAddressLine1,
          fieldWorkAddressLine2, fieldWorkPincode, formAddressField1, formAddressField2,
          formAddressField3, formAddressField4, formResidenceCity, formResidenceState,
          formWorkAddressLine1, formWorkAddressLine2, formWorkCity, formWorkPincode, formWorkState,
          imgAadhaarAddress, imgAddressField1, imgAddressField2, imgAddressField3, imgAddressField4,
          imgAddressIcon, imgResidenceCity, imgResidenceState, imgWorkAddress, imgWorkAddressLine1,
          imgWorkAddressLine2, imgWorkCity, imgWorkPincode, imgWorkState, landmarkAddressField,
          landmarkFeildHint, llViewAddress, localityAddressField, paneFormRoot, paneWorkAddressTitle,
          primaryAddressField, primaryAddressHint, rbAadhaarAddressNo, rbAadhaarAddressYes,
          rbResidenceAddressAadhaar, rbResidenceAddressGps, rbResidenceAddressManual,
          rgAadhaarAddress, rgWorkAddress, spnWorkCity, streetAddressField, txtAadhaarAddressQuestion,
          txtAddressErrorField, txtAddressTitle, txtFormHeader, txtResidenceState, txtWorkState);
    }
    // Reached only through a break, so id holds the last id tried, the one that came back null.
    // getResourceName turns it into the package:type/entry form, which makes the message name the
    // layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate overloads never hand back a
    // binding with an unset field; a layout that lacks a view under one of these ids fails here
    // each time it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
