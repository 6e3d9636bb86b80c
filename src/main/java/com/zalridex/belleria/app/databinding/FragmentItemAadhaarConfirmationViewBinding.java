/*
 * Holds typed references to the views of the Aadhaar confirmation form, so callers never look them
 * up by id themselves. inflate turns the layout resource into a view tree, adds it to a parent if
 * asked, and passes the root to bind. bind finds every required child under that root and builds
 * the holder through the private constructor, or throws with the name of the first id it could not
 * find. A fragment can inflate once, keep the instance, and return getRoot() as its content view.
 * Instances share no state; each one refers only to the views of its own tree.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

/**
 * Callers can only get an instance from bind, so every public field is already known to be
 * non-null when a caller reads it.
 */
public final class FragmentItemAadhaarConfirmationViewBinding {
  /**
   * Root of the inflated tree. bind casts the passed view to ScrollView, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FormButton btnProceed;

  @NonNull
  public final CheckBox checkboxAadhaarConsent;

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
  public final TextView txtAadhaar;

  @NonNull
  public final TextView txtAadhaarConsent;

  @NonNull
  public final TextView txtAadhaarMobileQuestion;

  /**
   * Only stores the references and does no checks of its own. bind has already proved that each
   * argument is non-null.
   */
  private FragmentItemAadhaarConfirmationViewBinding(@NonNull ScrollView rootView,
      @NonNull FormButton btnProceed, @NonNull CheckBox checkboxAadhaarConsent,
      @NonNull FormFieldLayout fieldAadhaar, @NonNull FormFieldLayout fieldAadhaarConsent,
      @NonNull FormFieldLayout fieldAadhaarMobile, @NonNull RelativeLayout formProfileAadhaar,
      @NonNull ImageView imgAadhaarMobile, @NonNull ImageView imgProfileAadhaar,
      @NonNull LinearLayout paneFormRoot, @NonNull RadioButton rbAadhaarMobileLinkedNo,
      @NonNull RadioButton rbAadhaarMobileLinkedYes, @NonNull RadioGroup rgAadhaarMobile,
      @NonNull TextView txtAadhaar, @NonNull TextView txtAadhaarConsent,
      @NonNull TextView txtAadhaarMobileQuestion) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.checkboxAadhaarConsent = checkboxAadhaarConsent;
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
    this.txtAadhaar = txtAadhaar;
    this.txtAadhaarConsent = txtAadhaarConsent;
    this.txtAadhaarMobileQuestion = txtAadhaarMobileQuestion;
  }

  /**
   * Returns the same root view on every call; it is the view to hand back from a fragment's view
   * creation.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the layout params declared on the layout's root, and the
   * view is attached to nothing.
   */
  @NonNull
  public static FragmentItemAadhaarConfirmationViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemAadhaarConfirmationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still lets it build layout
    // params for the root, and attachment is then done explicitly below.
    View root = inflater.inflate(R.layout.fragment_item_aadhaar_confirmation_view, parent, false);
    // The caller must pass a non-null parent when attachToParent is true; otherwise addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. findChildViewById searches only under it, so passing
   * some other view makes the first lookup fail.
   */
  @NonNull
  public static FragmentItemAadhaarConfirmationViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if img_aadhaar_mobile is absent, the first six lookups succeed and id is left
    // holding R.id.img_aadhaar_mobile. The break then skips the constructor and goes straight to
    // the throw. The order of lookups only decides which id is reported when several views are
    // missing.
    missingId: {
      id = R.id.btn_proceed;
      FormButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.checkbox_aadhaar_consent;
      CheckBox checkboxAadhaarConsent = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAadhaarConsent == null) {
        break missingId;
      }

      id = R.id.field_aadhaar;
      FormFieldLayout fieldAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (fieldAadhaar == null) {
        break missingId;
      }

      id = R.id.field_aadhaar_consent;
      FormFieldLayout fieldAadhaarConsent = ViewBindings.findChildViewById(rootView, id);
      if (fieldAadhaarConsent == null) {
        break missingId;
      }

      id = R.id.field_aadhaar_mobile;
      FormFieldLayout fieldAadhaarMobile = ViewBindings.findChildViewById(rootView, id);
      if (fieldAadhaarMobile == null) {
        break missingId;
      }

      id = R.id.form_profile_aadhaar;
      RelativeLayout formProfileAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (formProfileAadhaar == null) {
        break missingId;
      }

      id = R.id.img_aadhaar_mobile;
      ImageView imgAadhaarMobile = ViewBindings.findChildViewById(rootView, id);
      if (imgAadhaarMobile == null) {
        break missingId;
      }

      id = R.id.img_profile_aadhaar;
      ImageView imgProfileAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileAadhaar == null) {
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

      id = R.id.rg_aadhaar_mobile;
      RadioGroup rgAadhaarMobile = ViewBindings.findChildViewById(rootView, id);
      if (rgAadhaarMobile == null) {
        break missingId;
      }

      id = R.id.txt_aadhaar;
      TextView txtAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (txtAadhaar == null) {
        break missingId;
      }

      id = R.id.txt_aadhaar_consent;
      TextView txtAadhaarConsent = ViewBindings.findChildViewById(rootView, id);
      if (txtAadhaarConsent == null) {
        break missingId;
      }

      id = R.id.txt_aadhaar_mobile_question;
      TextView txtAadhaarMobileQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtAadhaarMobileQuestion == null) {
        break missingId;
      }

      // Reached only when all fifteen child lookups have found a view.
      return new FragmentItemAadhaarConfirmationViewBinding((ScrollView) rootView, btnProceed,
          checkboxAadhaarConsent, fieldAadhaar, fieldAadhaarConsent, fieldAadhaarMobile,
          formProfileAadhaar, imgAadhaarMobile, imgProfileAadhaar, paneFormRoot,
          rbAadhaarMobileLinkedNo, rbAadhaarMobileLinkedYes, rgAadhaarMobile, txtAadhaar,
          txtAadhaarConsent, txtAadhaarMobileQuestion);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a layout that does not match this holder fails at bind
    // time instead of later, at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
