/*
 * Gives typed access to the views of the fragment_item_aadhaar_edit layout, whose root is a
 * ScrollView. Both inflate overloads build the view tree from that layout resource and pass it to
 * bind. bind looks up each required child by id and gives them all to the private constructor,
 * which stores them in final fields. A caller reads the public fields and getRoot only after
 * inflate or bind has returned, and each instance stays tied to the one view tree it was bound to.
 * If any required child is missing, bind throws and no instance is made.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

/**
 * Implements the ViewBinding contract through getRoot. The 41 public fields are all marked
 * NonNull, and bind calls the constructor only after every lookup has returned a non-null view.
 */
public final class FragmentItemAadhaarEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting the passed view to
   * ScrollView, so a root of any other class fails with ClassCastException, and that happens only
   * after every child lookup has succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This is the one field typed as AutoCompleteTextView. Its id, autocomplete_city, is the first
   * one bind checks, so it is the id reported when several views are missing.
   */
  @NonNull
  public final AutoCompleteTextView autocompleteCity;

  /**
   * Typed as the app's own FormButton class. The lookup's declared type is checked at the call
   * site, so a plain Button with this id would fail with ClassCastException instead of being
   * reported as missing.
   */
  @NonNull
  public final FormButton btnProfilePrimaryEditProceed;

  /**
   * This is the first of five EditText fields. Because they share a type, swapping two of them in
   * the constructor call still compiles, so the argument order in bind must match the parameter
   * order.
   */
  @NonNull
  public final EditText edtProfileCurrentCity;

  @NonNull
  public final EditText edtProfileDob;

  @NonNull
  public final EditText edtProfileFirstName;

  @NonNull
  public final EditText edtProfileLastName;

  @NonNull
  public final EditText edtProfileMiddleName;

  /**
   * This is the first of nine FormFieldLayout fields, a type from the common framework module.
   * Each one has its own id, and bind looks each up from the root, not from inside any other
   * field.
   */
  @NonNull
  public final FormFieldLayout fieldAadhaarMobile;

  @NonNull
  public final FormFieldLayout fieldAadhaarStatus;

  @NonNull
  public final FormFieldLayout fieldProfileCity;

  @NonNull
  public final FormFieldLayout fieldProfileCurrentCity;

  @NonNull
  public final FormFieldLayout fieldProfileDob;

  @NonNull
  public final FormFieldLayout fieldProfileFirstName;

  @NonNull
  public final FormFieldLayout fieldProfileGender;

  @NonNull
  public final FormFieldLayout fieldProfileLastName;

  @NonNull
  public final FormFieldLayout fieldProfileMiddleName;

  /**
   * A TextView stored separately from the four txt_ fields at the end. Its id sorts between the
   * field_ ids and the form_ ids, and bind checks the ids in that sorted order.
   */
  @NonNull
  public final TextView formNameErrorField;

  /**
   * This is the first of four RelativeLayout fields. Like every other field, it is found by
   * searching below the root, so changing where it sits in the layout does not affect bind as long
   * as the id stays.
   */
  @NonNull
  public final RelativeLayout formProfileCity;

  @NonNull
  public final RelativeLayout formProfileFirstName;

  @NonNull
  public final RelativeLayout formProfileLastName;

  @NonNull
  public final RelativeLayout formProfileMiddleName;

  /**
   * This is the first of seven ImageView fields. Each is a required lookup, so removing any of
   * these ids from the layout makes bind throw.
   */
  @NonNull
  public final ImageView imgAadhaarMobile;

  @NonNull
  public final ImageView imgProfileCity;

  @NonNull
  public final ImageView imgProfileDob;

  @NonNull
  public final ImageView imgProfileFirstName;

  @NonNull
  public final ImageView imgProfileGender;

  @NonNull
  public final ImageView imgProfileLastName;

  @NonNull
  public final ImageView imgProfileMiddleName;

  /**
   * A LinearLayout found by id below the root ScrollView. It is a separate field from rootView,
   * which holds the ScrollView itself.
   */
  @NonNull
  public final LinearLayout paneFormRoot;

  /**
   * This is the first of four RadioButton fields. They are bound on their own and not read through
   * any RadioGroup, so code that reads a choice can test these buttons directly.
   */
  @NonNull
  public final RadioButton rbAadhaarMobileLinkedNo;

  @NonNull
  public final RadioButton rbAadhaarMobileLinkedYes;

  @NonNull
  public final RadioButton rbAadhaarStatusAvailable;

  @NonNull
  public final RadioButton rbAadhaarStatusNotAvailable;

  /**
   * This is the first of two RadioGroup fields. Each is looked up independently of the RadioButton
   * fields, and the groups are checked after all four buttons.
   */
  @NonNull
  public final RadioGroup rgAadhaarMobile;

  @NonNull
  public final RadioGroup rgAadhaarStatus;

  /**
   * This is the first of two Spinner fields. bind checks their presence and type but sets no
   * adapter, so whatever fills them has to run after binding.
   */
  @NonNull
  public final Spinner spnProfileCurrentCity;

  @NonNull
  public final Spinner spnProfileGender;

  /**
   * This is the first of the four txt_ TextViews, and these are the last ids checked. A layout
   * missing only txt_aadhaar_warning gets through 40 lookups before bind throws.
   */
  @NonNull
  public final TextView txtAadhaarCompleteBypass;

  @NonNull
  public final TextView txtAadhaarMobileQuestion;

  @NonNull
  public final TextView txtAadhaarScanLink;

  @NonNull
  public final TextView txtAadhaarWarning;

  /**
   * Private, so instances come only from bind. The parameters follow the same order as the field
   * declarations, and bind passes its locals in that order.
   */
  private FragmentItemAadhaarEditBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView autocompleteCity,
      @NonNull FormButton btnProfilePrimaryEditProceed, @NonNull EditText edtProfileCurrentCity,
      @NonNull EditText edtProfileDob, @NonNull EditText edtProfileFirstName,
      @NonNull EditText edtProfileLastName, @NonNull EditText edtProfileMiddleName,
      @NonNull FormFieldLayout fieldAadhaarMobile, @NonNull FormFieldLayout fieldAadhaarStatus,
      @NonNull FormFieldLayout fieldProfileCity, @NonNull FormFieldLayout fieldProfileCurrentCity,
      @NonNull FormFieldLayout fieldProfileDob, @NonNull FormFieldLayout fieldProfileFirstName,
      @NonNull FormFieldLayout fieldProfileGender, @NonNull FormFieldLayout fieldProfileLastName,
      @NonNull FormFieldLayout fieldProfileMiddleName, @NonNull TextView formNameErrorField,
      @NonNull RelativeLayout formProfileCity, @NonNull RelativeLayout formProfileFirstName,
      @NonNull RelativeLayout formProfileLastName, @NonNull RelativeLayout formProfileMiddleName,
      @NonNull ImageView imgAadhaarMobile, @NonNull ImageView imgProfileCity,
      @NonNull ImageView imgProfileDob, @NonNull ImageView imgProfileFirstName,
      @NonNull ImageView imgProfileGender, @NonNull ImageView imgProfileLastName,
      @NonNull ImageView imgProfileMiddleName, @NonNull LinearLayout paneFormRoot,
      @NonNull RadioButton rbAadhaarMobileLinkedNo, @NonNull RadioButton rbAadhaarMobileLinkedYes,
      @NonNull RadioButton rbAadhaarStatusAvailable,
      @NonNull RadioButton rbAadhaarStatusNotAvailable, @NonNull RadioGroup rgAadhaarMobile,
      @NonNull RadioGroup rgAadhaarStatus, @NonNull Spinner spnProfileCurrentCity,
      @NonNull Spinner spnProfileGender, @NonNull TextView txtAadhaarCompleteBypass,
      @NonNull TextView txtAadhaarMobileQuestion, @NonNull TextView txtAadhaarScanLink,
      @NonNull TextView txtAadhaarWarning) {
    // Plain field stores with no copying or checks. Null checks happen beforehand in bind, and
    // these fields can never be reassigned afterwards.
    this.rootView = rootView;
    this.autocompleteCity = autocompleteCity;
    this.btnProfilePrimaryEditProceed = btnProfilePrimaryEditProceed;
    this.edtProfileCurrentCity = edtProfileCurrentCity;
    this.edtProfileDob = edtProfileDob;
    this.edtProfileFirstName = edtProfileFirstName;
    this.edtProfileLastName = edtProfileLastName;
    this.edtProfileMiddleName = edtProfileMiddleName;
    this.fieldAadhaarMobile = fieldAadhaarMobile;
    this.fieldAadhaarStatus = fieldAadhaarStatus;
    this.fieldProfileCity = fieldProfileCity;
    this.fieldProfileCurrentCity = fieldProfileCurrentCity;
    this.fieldProfileDob = fieldProfileDob;
    this.fieldProfileFirstName = fieldProfileFirstName;
    this.fieldProfileGender = fieldProfileGender;
    this.fieldProfileLastName = fieldProfileLastName;
    this.fieldProfileMiddleName = fieldProfileMiddleName;
    this.formNameErrorField = formNameErrorField;
    this.formProfileCity = formProfileCity;
    this.formProfileFirstName = formProfileFirstName;
    this.formProfileLastName = formProfileLastName;
    this.formProfileMiddleName = formProfileMiddleName;
    this.imgAadhaarMobile = imgAadhaarMobile;
    this.imgProfileCity = imgProfileCity;
    this.imgProfileDob = imgProfileDob;
    this.imgProfileFirstName = imgProfileFirstName;
    this.imgProfileGender = imgProfileGender;
    this.imgProfileLastName = imgProfileLastName;
    this.imgProfileMiddleName = imgProfileMiddleName;
    this.paneFormRoot = paneFormRoot;
    this.rbAadhaarMobileLinkedNo = rbAadhaarMobileLinkedNo;
    this.rbAadhaarMobileLinkedYes = rbAadhaarMobileLinkedYes;
    this.rbAadhaarStatusAvailable = rbAadhaarStatusAvailable;
    this.rbAadhaarStatusNotAvailable = rbAadhaarStatusNotAvailable;
    this.rgAadhaarMobile = rgAadhaarMobile;
    this.rgAadhaarStatus = rgAadhaarStatus;
    this.spnProfileCurrentCity = spnProfileCurrentCity;
    this.spnProfileGender = spnProfileGender;
    this.txtAadhaarCompleteBypass = txtAadhaarCompleteBypass;
    this.txtAadhaarMobileQuestion = txtAadhaarMobileQuestion;
    this.txtAadhaarScanLink = txtAadhaarScanLink;
    this.txtAadhaarWarning = txtAadhaarWarning;
  }

  /**
   * Returns the ScrollView given to bind, which is the same view that inflate returns from the
   * layout resource.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching. With no parent, LayoutInflater cannot build layout params
   * from the root element's layout attributes, so the caller has to place the returned root
   * itself.
   */
  @NonNull
  public static FragmentItemAadhaarEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent has to be non-null, because the method then calls
   * parent.addView directly.
   */
  @NonNull
  public static FragmentItemAadhaarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false. Passing true would make LayoutInflater
    // return the parent instead of the inflated ScrollView, and bind would then run on the wrong
    // view. The parent is still passed so that the root gets layout params that fit it.
    View root = inflater.inflate(R.layout.fragment_item_aadhaar_edit, parent, false);
    if (attachToParent) {
      // Attaches the view by hand, after layout params have been set, to get the same effect as
      // attaching during inflation while keeping root as the ScrollView.
      parent.addView(root);
    }
    // Binding happens after the view is attached, so if bind throws, the incomplete tree stays in
    // the parent.
    return bind(root);
  }

  /**
   * Works on any view tree that was already inflated, not just one from inflate.
   * ViewBindings.findChildViewById searches below rootView for each id, and the ids are checked in
   * alphabetical order. For example, if both edt_profile_dob and txt_aadhaar_warning are missing,
   * the exception names only edt_profile_dob.
   */
  @NonNull
  public static FragmentItemAadhaarEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    // The block label shares the name missingId with the String declared after the block. Java
    // keeps labels in a separate namespace, so the two do not clash.
    missingId: {
      id = R.id.autocomplete_city;
      // The lookup is generic, and its return type comes from the variable's declared type. A view
      // of an unrelated class with this id causes ClassCastException here and never reaches the
      // null check.
      AutoCompleteTextView autocompleteCity = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteCity == null) {
        break missingId;
      }

      id = R.id.btn_profile_primary_edit_proceed;
      FormButton btnProfilePrimaryEditProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProfilePrimaryEditProceed == null) {
        break missingId;
      }

      id = R.id.edt_profile_current_city;
      EditText edtProfileCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (edtProfileCurrentCity == null) {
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

      id = R.id.field_aadhaar_mobile;
      FormFieldLayout fieldAadhaarMobile = ViewBindings.findChildViewById(rootView, id);
      if (fieldAadhaarMobile == null) {
        break missingId;
      }

      id = R.id.field_aadhaar_status;
      FormFieldLayout fieldAadhaarStatus = ViewBindings.findChildViewById(rootView, id);
      if (fieldAadhaarStatus == null) {
        break missingId;
      }

      id = R.id.field_profile_city;
      FormFieldLayout fieldProfileCity = ViewBindings.findChildViewById(rootView, id);
      if (fieldProfileCity == null) {
        break missingId;
      }

      id = R.id.field_profile_current_city;
      FormFieldLayout fieldProfileCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (fieldProfileCurrentCity == null) {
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

      id = R.id.field_profile_gender;
      FormFieldLayout fieldProfileGender = ViewBindings.findChildViewById(rootView, id);
      if (fieldProfileGender == null) {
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

      id = R.id.form_name_error_field;
      TextView formNameErrorField = ViewBindings.findChildViewById(rootView, id);
      if (formNameErrorField == null) {
        break missingId;
      }

      id = R.id.form_profile_city;
      RelativeLayout formProfileCity = ViewBindings.findChildViewById(rootView, id);
      if (formProfileCity == null) {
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

      id = R.id.img_aadhaar_mobile;
      ImageView imgAadhaarMobile = ViewBindings.findChildViewById(rootView, id);
      if (imgAadhaarMobile == null) {
        break missingId;
      }

      id = R.id.img_profile_city;
      ImageView imgProfileCity = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileCity == null) {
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

      id = R.id.img_profile_gender;
      ImageView imgProfileGender = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileGender == null) {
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

      // A wrong view class here fails the same way as elsewhere in bind: ClassCastException at
      // this assignment, not the missing-view exception.
      id = R.id.pane_form_root;
      LinearLayout paneFormRoot = ViewBindings.findChildViewById(rootView, id);
      if (paneFormRoot == null) {
        break missingId;
      }

      id = R.id.rb_aadhaar_mobile_linked_no;
      RadioButton rbAadhaarMobileLinkedNo = ViewBindings.findChildViewById(rootView, id);
      if (rbAadhaarMobileLinkedNo == null) {
        break missingId;
      }

      id = R.id.rb_aadhaar_mobile_linked_yes;
      RadioButton rbAadhaarMobileLinkedYes = ViewBindings.findChildViewById(rootView, id);
      if (rbAadhaarMobileLinkedYes == null) {
        break missingId;
      }

      id = R.id.rb_aadhaar_status_available;
      RadioButton rbAadhaarStatusAvailable = ViewBindings.findChildViewById(rootView, id);
      if (rbAadhaarStatusAvailable == null) {
        break missingId;
      }

      id = R.id.rb_aadhaar_status_not_available;
      RadioButton rbAadhaarStatusNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (rbAadhaarStatusNotAvailable == null) {
        break missingId;
      }

      id = R.id.rg_aadhaar_mobile;
      RadioGroup rgAadhaarMobile = ViewBindings.findChildViewById(rootView, id);
      if (rgAadhaarMobile == null) {
        break missingId;
      }

      id = R.id.rg_aadhaar_status;
      RadioGroup rgAadhaarStatus = ViewBindings.findChildViewById(rootView, id);
      if (rgAadhaarStatus == null) {
        break missingId;
      }

      id = R.id.spn_profile_current_city;
      Spinner spnProfileCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (spnProfileCurrentCity == null) {
        break missingId;
      }

      id = R.id.spn_profile_gender;
      Spinner spnProfileGender = ViewBindings.findChildViewById(rootView, id);
      if (spnProfileGender == null) {
        break missingId;
      }

      id = R.id.txt_aadhaar_complete_bypass;
      TextView txtAadhaarCompleteBypass = ViewBindings.findChildViewById(rootView, id);
      if (txtAadhaarCompleteBypass == null) {
        break missingId;
      }

      id = R.id.txt_aadhaar_mobile_question;
      TextView txtAadhaarMobileQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtAadhaarMobileQuestion == null) {
        break missingId;
      }

      id = R.id.txt_aadhaar_scan_link;
      TextView txtAadhaarScanLink = ViewBindings.findChildViewById(rootView, id);
      if (txtAadhaarScanLink == null) {
        break missingId;
      }

      id = R.id.txt_aadhaar_warning;
      TextView txtAadhaarWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtAadhaarWarning == null) {
        break missingId;
      }

      // This line is reached only after all 41 lookups have returned views of the declared types.
      // The cast to ScrollView is the only check made on the root's class.
      return new FragmentItemAadhaarEditBinding((ScrollView) rootView, autocompleteCity,
          btnProfilePrimaryEditProceed, edtProfileCurrentCity, edtProfileDob, edtProfileFirstName,
          edtProfileLastName, edtProfileMiddleName, fieldAadhaarMobile, fieldAadhaarStatus,
          fieldProfileCity, fieldProfileCurrentCity, fieldProfileDob, fieldProfileFirstName,
          fieldProfileGender, fieldProfileLastName, fieldProfileMiddleName, formNameErrorField,
          formProfileCity, formProfileFirstName, formProfileLastName, formProfileMiddleName,
          imgAadhaarMobile, imgProfileCity, imgProfileDob, imgProfileFirstName, imgProfileGender,
          imgProfileLastName, imgProfileMiddleName, paneFormRoot, rbAadhaarMobileLinkedNo,
          rbAadhaarMobileLinkedYes, rbAadhaarStatusAvailable, rbAadhaarStatusNotAvailable,
          rgAadhaarMobile, rgAadhaarStatus, spnProfileCurrentCity, spnProfileGender,
          txtAadhaarCompleteBypass, txtAadhaarMobileQuestion, txtAadhaarScanLink,
          txtAadhaarWarning);
    }
    // Only ids from R are used above, so getResourceName can resolve them. It yields the full name
    // in the form package:id/entry, for example "com.zalridex.belleria.app:id/txt_aadhaar_warning",
    // which points straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing NullPointerException, never by returning null, so
    // both inflate overloads surface the same exception to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
