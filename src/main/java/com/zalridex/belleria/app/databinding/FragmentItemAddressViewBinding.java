/*
 * Binds the views of the fragment_item_address_view layout to typed final fields, so callers reach
 * the address form without repeated lookups. A caller either inflates the layout through one of
 * the two inflate methods, which pass the new root to bind, or passes an already inflated root
 * straight to bind. bind looks up each of thirty child IDs in a fixed order and throws a
 * NullPointerException naming the first one it cannot find, so a returned binding never holds a
 * null view. The binding keeps no state beyond these references, and the root view must be a
 * ScrollView.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

/**
 * Holds one reference per looked-up view plus the root. The constructor is private, so instances
 * come only from bind and every instance has passed the null checks there.
 */
public final class FragmentItemAddressViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * ScrollView, so a layout with another root type fails inside bind rather than later at use.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Found under btn_proceed and typed as the app's FormButton. The lookup's result is cast to this
   * type when it is assigned, so a view of another class under that ID makes bind throw a
   * ClassCastException.
   */
  @NonNull
  public final FormButton btnProceed;

  @NonNull
  public final FormFieldLayout fieldAadhaarAddress;

  @NonNull
  public final FormFieldLayout fieldWorkAddressLine1;

  @NonNull
  public final FormFieldLayout fieldWorkAddressLine2;

  @NonNull
  public final FormFieldLayout fieldWorkCity;

  @NonNull
  public final FormFieldLayout fieldWorkPincode;

  @NonNull
  public final FormFieldLayout fieldWorkState;

  /**
   * RelativeLayout containers for the five work-address parts, each looked up under its form_work_
   * ID. They are separate objects from the matching field_ layouts above.
   */
  @NonNull
  public final RelativeLayout formWorkAddressLine1;

  @NonNull
  public final RelativeLayout formWorkAddressLine2;

  @NonNull
  public final RelativeLayout formWorkCity;

  @NonNull
  public final RelativeLayout formWorkPincode;

  @NonNull
  public final RelativeLayout formWorkState;

  /**
   * Six ImageViews, each found under its img_ ID. There is no img_work_address_line_1; the first
   * work-address image is looked up as img_work_address.
   */
  @NonNull
  public final ImageView imgAadhaarAddress;

  @NonNull
  public final ImageView imgWorkAddress;

  @NonNull
  public final ImageView imgWorkAddressLine2;

  @NonNull
  public final ImageView imgWorkCity;

  @NonNull
  public final ImageView imgWorkPincode;

  @NonNull
  public final ImageView imgWorkState;

  /**
   * Inner LinearLayout found by searching below the ScrollView root, so it is never the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout paneFormRoot;

  @NonNull
  public final RelativeLayout paneWorkAddressTitle;

  /**
   * Bound separately from rgAadhaarAddress below. bind only checks that each ID exists somewhere
   * under the root, not that these buttons sit inside that group.
   */
  @NonNull
  public final RadioButton rbAadhaarAddressNo;

  @NonNull
  public final RadioButton rbAadhaarAddressYes;

  @NonNull
  public final RadioGroup rgAadhaarAddress;

  @NonNull
  public final TextView txtAadhaarAddressQuestion;

  @NonNull
  public final TextView txtAddressTitle;

  /**
   * Seven TextViews. Five of them share their suffixes with the work-address field_ and form_
   * views above.
   */
  @NonNull
  public final TextView txtWorkAddressLine1;

  @NonNull
  public final TextView txtWorkAddressLine2;

  @NonNull
  public final TextView txtWorkCity;

  @NonNull
  public final TextView txtWorkPincode;

  @NonNull
  public final TextView txtWorkState;

  private FragmentItemAddressViewBinding(@NonNull ScrollView rootView,
      @NonNull FormButton btnProceed, @NonNull FormFieldLayout fieldAadhaarAddress,
      @NonNull FormFieldLayout fieldWorkAddressLine1, @NonNull FormFieldLayout fieldWorkAddressLine2,
      @NonNull FormFieldLayout fieldWorkCity, @NonNull FormFieldLayout fieldWorkPincode,
      @NonNull FormFieldLayout fieldWorkState, @NonNull RelativeLayout formWorkAddressLine1,
      @NonNull RelativeLayout formWorkAddressLine2, @NonNull RelativeLayout formWorkCity,
      @NonNull RelativeLayout formWorkPincode, @NonNull RelativeLayout formWorkState,
      @NonNull ImageView imgAadhaarAddress, @NonNull ImageView imgWorkAddress,
      @NonNull ImageView imgWorkAddressLine2, @NonNull ImageView imgWorkCity,
      @NonNull ImageView imgWorkPincode, @NonNull ImageView imgWorkState,
      @NonNull LinearLayout paneFormRoot, @NonNull RelativeLayout paneWorkAddressTitle,
      @NonNull RadioButton rbAadhaarAddressNo, @NonNull RadioButton rbAadhaarAddressYes,
      @NonNull RadioGroup rgAadhaarAddress, @NonNull TextView txtAadhaarAddressQuestion,
      @NonNull TextView txtAddressTitle, @NonNull TextView txtWorkAddressLine1,
      @NonNull TextView txtWorkAddressLine2, @NonNull TextView txtWorkCity,
      @NonNull TextView txtWorkPincode, @NonNull TextView txtWorkState) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.fieldAadhaarAddress = fieldAadhaarAddress;
    this.fieldWorkAddressLine1 = fieldWorkAddressLine1;
    this.fieldWorkAddressLine2 = fieldWorkAddressLine2;
    this.fieldWorkCity = fieldWorkCity;
    this.fieldWorkPincode = fieldWorkPincode;
    this.fieldWorkState = fieldWorkState;
    this.formWorkAddressLine1 = formWorkAddressLine1;
    this.formWorkAddressLine2 = formWorkAddressLine2;
    this.formWorkCity = formWorkCity;
    this.formWorkPincode = formWorkPincode;
    this.formWorkState = formWorkState;
    this.imgAadhaarAddress = imgAadhaarAddress;
    this.imgWorkAddress = imgWorkAddress;
    this.imgWorkAddressLine2 = imgWorkAddressLine2;
    this.imgWorkCity = imgWorkCity;
    this.imgWorkPincode = imgWorkPincode;
    this.imgWorkState = imgWorkState;
    this.paneFormRoot = paneFormRoot;
    this.paneWorkAddressTitle = paneWorkAddressTitle;
    this.rbAadhaarAddressNo = rbAadhaarAddressNo;
    this.rbAadhaarAddressYes = rbAadhaarAddressYes;
    this.rgAadhaarAddress = rgAadhaarAddress;
    this.txtAadhaarAddressQuestion = txtAadhaarAddressQuestion;
    this.txtAddressTitle = txtAddressTitle;
    this.txtWorkAddressLine1 = txtWorkAddressLine1;
    this.txtWorkAddressLine2 = txtWorkAddressLine2;
    this.txtWorkCity = txtWorkCity;
    this.txtWorkPincode = txtWorkPincode;
    this.txtWorkState = txtWorkState;
  }

  /**
   * Returns the ScrollView that was passed to bind, so every call yields the same object.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static FragmentItemAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the parent is used only to build layout params, then adds the
   * root itself when asked. If attachToParent is true, parent must be non-null or addView throws a
   * NullPointerException. bind runs on the root in both cases, after any attach.
   */
  @NonNull
  public static FragmentItemAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_item_address_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemAddressViewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being checked. After a break out of the labelled block, it still
    // names the view whose lookup returned null, and the error message below reports that view.
    int id;
    // Each break leaves this block at the first missing view and skips the return. Falling out of
    // the block is the only path to the throw. Lookups run in the listed order, so if both
    // btn_proceed and txt_work_state are absent, only btn_proceed is reported.
    missingId: {
      id = R.id.btn_proceed;
      // findChildViewById searches the root's descendants, not the root itself. Its result is cast
      // to FormButton on assignment, so a different view class under this ID throws a
      // ClassCastException instead of taking the break.
      FormButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.field_aadhaar_address;
      FormFieldLayout fieldAadhaarAddress = ViewBindings.findChildViewById(rootView, id);
      if (fieldAadhaarAddress == null) {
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

      id = R.id.field_work_city;
      FormFieldLayout fieldWorkCity = ViewBindings.findChildViewById(rootView, id);
      if (fieldWorkCity == null) {
        break missingId;
      }

      id = R.id.field_work_pincode;
      FormFieldLayout fieldWorkPincode = ViewBindings.findChildViewById(rootView, id);
      if (fieldWorkPincode == null) {
        break missingId;
      }

      id = R.id.field_work_state;
      FormFieldLayout fieldWorkState = ViewBindings.findChildViewById(rootView, id);
      if (fieldWorkState == null) {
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

      id = R.id.img_work_address;
      ImageView imgWorkAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgWorkAddress == null) {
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

      id = R.id.rg_aadhaar_address;
      RadioGroup rgAadhaarAddress = ViewBindings.findChildViewById(rootView, id);
      if (rgAadhaarAddress == null) {
        break missingId;
      }

      id = R.id.txt_aadhaar_address_question;
      TextView txtAadhaarAddressQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtAadhaarAddressQuestion == null) {
        break missingId;
      }

      id = R.id.txt_address_title;
      TextView txtAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressTitle == null) {
        break missingId;
      }

      id = R.id.txt_work_address_line_1;
      TextView txtWorkAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkAddressLine1 == null) {
        break missingId;
      }

      id = R.id.txt_work_address_line_2;
      TextView txtWorkAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkAddressLine2 == null) {
        break missingId;
      }

      id = R.id.txt_work_city;
      TextView txtWorkCity = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkCity == null) {
        break missingId;
      }

      id = R.id.txt_work_pincode;
      TextView txtWorkPincode = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkPincode == null) {
        break missingId;
      }

      id = R.id.txt_work_state;
      TextView txtWorkState = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkState == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The cast throws a ClassCastException if
      // the view passed to bind is not a ScrollView.
      return new FragmentItemAddressViewBinding((ScrollView) rootView, btnProceed,
          fieldAadhaarAddress, fieldWorkAddressLine1, fieldWorkAddressLine2, fieldWorkCity,
          fieldWorkPincode, fieldWorkState, formWorkAddressLine1, formWorkAddressLine2,
          formWorkCity, formWorkPincode, formWorkState, imgAadhaarAddress, imgWorkAddress,
          imgWorkAddressLine2, imgWorkCity, imgWorkPincode, imgWorkState, paneFormRoot,
          paneWorkAddressTitle, rbAadhaarAddressNo, rbAadhaarAddressYes, rgAadhaarAddress,
          txtAadhaarAddressQuestion, txtAddressTitle, txtWorkAddressLine1, txtWorkAddressLine2,
          txtWorkCity, txtWorkPincode, txtWorkState);
    }
    // getResourceName turns the saved numeric ID into its package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so code that inflates or binds this layout gets
    // no compile-time prompt to handle a layout that lacks one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
