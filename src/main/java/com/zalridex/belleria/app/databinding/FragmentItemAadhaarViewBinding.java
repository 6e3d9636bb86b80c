/*
 * Holds typed references to the views of one scroll-view layout: form field layouts, text views,
 * images, radio groups with their buttons, and a form button. Callers start from either inflate
 * overload, which inflates fragment_item_aadhaar_view and hands the root to bind, or they call
 * bind directly on a view they already have. bind looks up every required child id in a fixed
 * order, and it calls the private constructor only when all of them resolve. A missing child ends
 * in a NullPointerException that names that id's resource, and a root that is not a ScrollView
 * fails at the cast.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Each field is assigned once in the constructor and never reassigned, so a binding stays tied to
 * the one view tree passed to bind. Because bind checks every lookup for null before it
 * constructs, all 36 public view fields are non-null on any instance.
 */
public final class FragmentItemAadhaarViewBinding {
  /**
   * The layout's top-level view is private and reached only through getRoot. Its ScrollView type
   * comes from the cast in bind, so a root of another type never reaches this field.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FormButton btnProfilePrimaryViewProceed;

  @NonNull
  public final FormFieldLayout fieldAadhaarMobile;

  @NonNull
  public final FormFieldLayout fieldAadhaarStatus;

  @NonNull
  public final FormFieldLayout fieldProfileCity;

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
   * This is a TextView despite its field-style name. Its type must match the view class declared
   * in the layout for form_name_error_field; otherwise bind fails with a ClassCastException when
   * it assigns the lookup result.
   */
  @NonNull
  public final TextView formNameErrorField;

  @NonNull
  public final RelativeLayout formProfileCity;

  @NonNull
  public final RelativeLayout formProfileFirstName;

  @NonNull
  public final RelativeLayout formProfileLastName;

  @NonNull
  public final RelativeLayout formProfileMiddleName;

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
   * This LinearLayout child is looked up like every other view, and it is distinct from rootView,
   * which is the ScrollView returned by getRoot.
   */
  @NonNull
  public final LinearLayout paneFormRoot;

  @NonNull
  public final RadioButton rbAadhaarMobileLinkedNo;

  @NonNull
  public final RadioButton rbAadhaarMobileLinkedYes;

  @NonNull
  public final RadioButton rbAadhaarStatusAvailable;

  @NonNull
  public final RadioButton rbAadhaarStatusNotAvailable;

  /**
   * The radio groups and the four radio buttons are separate fields, and each is found by its own
   * id, so each must be present in the layout for bind to succeed.
   */
  @NonNull
  public final RadioGroup rgAadhaarMobile;

  @NonNull
  public final RadioGroup rgAadhaarStatus;

  @NonNull
  public final TextView txtAadhaarMobileQuestion;

  @NonNull
  public final TextView txtAadhaarWarning;

  @NonNull
  public final TextView txtProfileCity;

  @NonNull
  public final TextView txtProfileDob;

  @NonNull
  public final TextView txtProfileFirstName;

  @NonNull
  public final TextView txtProfileGender;

  @NonNull
  public final TextView txtProfileLastName;

  @NonNull
  public final TextView txtProfileMiddleName;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument. The constructor itself stores the references without checking them.
   */
  private FragmentItemAadhaarViewBinding(@NonNull ScrollView rootView,
      @NonNull FormButton btnProfilePrimaryViewProceed,
      @NonNull FormFieldLayout fieldAadhaarMobile, @NonNull FormFieldLayout fieldAadhaarStatus,
      @NonNull FormFieldLayout fieldProfileCity, @NonNull FormFieldLayout fieldProfileDob,
      @NonNull FormFieldLayout fieldProfileFirstName, @NonNull FormFieldLayout fieldProfileGender,
      @NonNull FormFieldLayout fieldProfileLastName,
      @NonNull FormFieldLayout fieldProfileMiddleName, @NonNull TextView formNameErrorField,
      @NonNull RelativeLayout formProfileCity, @NonNull RelativeLayout formProfileFirstName,
      @NonNull RelativeLayout formProfileLastName, @NonNull RelativeLayout formProfileMiddleName,
      @NonNull ImageView imgAadhaarMobile, @NonNull ImageView imgProfileCity,
      @NonNull ImageView imgProfileDob, @NonNull ImageView imgProfileFirstName,
      @NonNull ImageView imgProfileGender, @NonNull ImageView imgProfileLastName,
      @NonNull ImageView imgProfileMiddleName, @NonNull LinearLayout paneFormRoot,
      @NonNull RadioButton rbAadhaarMobileLinkedNo,
      @NonNull RadioButton rbAadhaarMobileLinkedYes,
      @NonNull RadioButton rbAadhaarStatusAvailable,
      @NonNull RadioButton rbAadhaarStatusNotAvailable, @NonNull RadioGroup rgAadhaarMobile,
      @NonNull RadioGroup rgAadhaarStatus, @NonNull TextView txtAadhaarMobileQuestion,
      @NonNull TextView txtAadhaarWarning, @NonNull TextView txtProfileCity,
      @NonNull TextView txtProfileDob, @NonNull TextView txtProfileFirstName,
      @NonNull TextView txtProfileGender, @NonNull TextView txtProfileLastName,
      @NonNull TextView txtProfileMiddleName) {
    // Arguments are matched by position, not by name. Adding a view therefore means adding a
    // field, a parameter, an assignment here, and a lookup plus a constructor argument in bind,
    // all in the same order.
    this.rootView = rootView;
    this.btnProfilePrimaryViewProceed = btnProfilePrimaryViewProceed;
    this.fieldAadhaarMobile = fieldAadhaarMobile;
    this.fieldAadhaarStatus = fieldAadhaarStatus;
    this.fieldProfileCity = fieldProfileCity;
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
    this.txtAadhaarMobileQuestion = txtAadhaarMobileQuestion;
    this.txtAadhaarWarning = txtAadhaarWarning;
    this.txtProfileCity = txtProfileCity;
    this.txtProfileDob = txtProfileDob;
    this.txtProfileFirstName = txtProfileFirstName;
    this.txtProfileGender = txtProfileGender;
    this.txtProfileLastName = txtProfileLastName;
    this.txtProfileMiddleName = txtProfileMiddleName;
  }

  /**
   * Returns the same root instance that bind received and cast, on every call.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentItemAadhaarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, parent.addView throws a NullPointerException after inflation has already run.
   */
  @NonNull
  public static FragmentItemAadhaarViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, even when attaching, so LayoutInflater returns the
    // layout's own root rather than the parent. A non-null parent still lets the inflater build
    // matching layout params for that root.
    View root = inflater.inflate(R.layout.fragment_item_aadhaar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing, the exception leaves the
    // inflated root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose children carry the expected ids, not only on one from inflate. The
   * lookup order decides which id is reported when several are missing. For example, if both
   * field_profile_dob and txt_profile_city are absent, the message names field_profile_dob's
   * resource, because its lookup comes first and breaks out before the other runs.
   */
  @NonNull
  public static FragmentItemAadhaarViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup skip the rest through break. Its only normal exit
    // is the return at its end, so the code after the block runs only when a view is missing.
    missingId: {
      // id is set before each lookup, not after, so when break happens it holds exactly the id
      // whose view came back null.
      id = R.id.btn_profile_primary_view_proceed;
      // findChildViewById returns null rather than throwing when nothing has the id, which is why
      // every result is null-checked. Its generic result is assigned straight to the declared
      // type, so a view with the right id but a different class fails here with a
      // ClassCastException.
      FormButton btnProfilePrimaryViewProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProfilePrimaryViewProceed == null) {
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

      id = R.id.txt_aadhaar_mobile_question;
      TextView txtAadhaarMobileQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtAadhaarMobileQuestion == null) {
        break missingId;
      }

      id = R.id.txt_aadhaar_warning;
      TextView txtAadhaarWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtAadhaarWarning == null) {
        break missingId;
      }

      id = R.id.txt_profile_city;
      TextView txtProfileCity = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileCity == null) {
        break missingId;
      }

      id = R.id.txt_profile_dob;
      TextView txtProfileDob = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileDob == null) {
        break missingId;
      }

      id = R.id.txt_profile_first_name;
      TextView txtProfileFirstName = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileFirstName == null) {
        break missingId;
      }

      id = R.id.txt_profile_gender;
      TextView txtProfileGender = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileGender == null) {
        break missingId;
      }

      id = R.id.txt_profile_last_name;
      TextView txtProfileLastName = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileLastName == null) {
        break missingId;
      }

      id = R.id.txt_profile_middle_name;
      TextView txtProfileMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileMiddleName == null) {
        break missingId;
      }

      // Reached only after all 36 lookups succeeded. The arguments follow the constructor's
      // parameter order exactly, and the cast throws a ClassCastException if the root is not a
      // ScrollView.
      return new FragmentItemAadhaarViewBinding((ScrollView) rootView,
          btnProfilePrimaryViewProceed, fieldAadhaarMobile, fieldAadhaarStatus, fieldProfileCity,
          fieldProfileDob, fieldProfileFirstName, fieldProfileGender, fieldProfileLastName,
          fieldProfileMiddleName, formNameErrorField, formProfileCity, formProfileFirstName,
          formProfileLastName, formProfileMiddleName, imgAadhaarMobile, imgProfileCity,
          imgProfileDob, imgProfileFirstName, imgProfileGender, imgProfileLastName,
          imgProfileMiddleName, paneFormRoot, rbAadhaarMobileLinkedNo, rbAadhaarMobileLinkedYes,
          rbAadhaarStatusAvailable, rbAadhaarStatusNotAvailable, rgAadhaarMobile, rgAadhaarStatus,
          txtAadhaarMobileQuestion, txtAadhaarWarning, txtProfileCity, txtProfileDob,
          txtProfileFirstName, txtProfileGender, txtProfileLastName, txtProfileMiddleName);
    }
    // Converts the numeric id into its full resource name in package:type/entry form, so the
    // message identifies the view. getResourceName throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose text is the fixed prefix followed by that resource
    // name, rather than a resource or state exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
