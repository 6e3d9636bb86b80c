/*
 * Ties the views of the fragment_item_stability_view layout to typed fields, so callers can use
 * them without their own lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds each of the fourteen required child views by id, casts it to its declared
 * type and hands them all to the private constructor. A binding is only built from a complete
 * tree: the first absent child ends bind with a NullPointerException naming that id. The resulting
 * object keeps the view references and exposes the root through getRoot.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

/**
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once there, so a binding never changes which views it points at.
 */
public final class FragmentItemStabilityViewBinding {
  /**
   * Kept private and typed as ScrollView; bind casts the view it received to this type, so a
   * layout whose top view is another class fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FormButton btnProceed;

  /**
   * Four FormFieldLayout rows, two for residence duration and two for work duration; each has an
   * img and a txt field below whose ids share its suffix.
   */
  @NonNull
  public final FormFieldLayout fieldResidenceDurationCurrentAddress;

  @NonNull
  public final FormFieldLayout fieldResidenceDurationCurrentCity;

  @NonNull
  public final FormFieldLayout fieldWorkDurationCurrentExperience;

  @NonNull
  public final FormFieldLayout fieldWorkDurationTotalExperience;

  @NonNull
  public final ImageView imgResidenceDurationCurrentAddress;

  @NonNull
  public final ImageView imgResidenceDurationCurrentCity;

  @NonNull
  public final ImageView imgWorkDurationCurrentExperience;

  @NonNull
  public final ImageView imgWorkDurationTotalExperience;

  @NonNull
  public final LinearLayout paneFormRoot;

  /**
   * Two of the four txt views are EditText and two are plain TextView; bind casts to exactly these
   * types, so changing a widget class in the layout also means changing its field type here.
   */
  @NonNull
  public final TextView txtResidenceDurationCurrentAddress;

  @NonNull
  public final EditText txtResidenceDurationCurrentCity;

  @NonNull
  public final TextView txtWorkDurationCurrentExperience;

  @NonNull
  public final EditText txtWorkDurationTotalExperience;

  /**
   * Parameters must stay in the same order as the arguments in bind's constructor call; several
   * share a type, so a swap would still compile but put views in the wrong fields.
   */
  private FragmentItemStabilityViewBinding(@NonNull ScrollView rootView,
      @NonNull FormButton btnProceed, @NonNull FormFieldLayout fieldResidenceDurationCurrentAddress,
      @NonNull FormFieldLayout fieldResidenceDurationCurrentCity,
      @NonNull FormFieldLayout fieldWorkDurationCurrentExperience,
      @NonNull FormFieldLayout fieldWorkDurationTotalExperience,
      @NonNull ImageView imgResidenceDurationCurrentAddress,
      @NonNull ImageView imgResidenceDurationCurrentCity,
      @NonNull ImageView imgWorkDurationCurrentExperience,
      @NonNull ImageView imgWorkDurationTotalExperience, @NonNull LinearLayout paneFormRoot,
      @NonNull TextView txtResidenceDurationCurrentAddress, @NonNull EditText txtResidenceDurationCurrentCity,
      @NonNull TextView txtWorkDurationCurrentExperience, @NonNull EditText txtWorkDurationTotalExperience) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.fieldResidenceDurationCurrentAddress = fieldResidenceDurationCurrentAddress;
    this.fieldResidenceDurationCurrentCity = fieldResidenceDurationCurrentCity;
    this.fieldWorkDurationCurrentExperience = fieldWorkDurationCurrentExperience;
    this.fieldWorkDurationTotalExperience = fieldWorkDurationTotalExperience;
    this.imgResidenceDurationCurrentAddress = imgResidenceDurationCurrentAddress;
    this.imgResidenceDurationCurrentCity = imgResidenceDurationCurrentCity;
    this.imgWorkDurationCurrentExperience = imgWorkDurationCurrentExperience;
    this.imgWorkDurationTotalExperience = imgWorkDurationTotalExperience;
    this.paneFormRoot = paneFormRoot;
    this.txtResidenceDurationCurrentAddress = txtResidenceDurationCurrentAddress;
    this.txtResidenceDurationCurrentCity = txtResidenceDurationCurrentCity;
    this.txtWorkDurationCurrentExperience = txtWorkDurationCurrentExperience;
    this.txtWorkDurationTotalExperience = txtWorkDurationTotalExperience;
  }

  /**
   * Returns the same view object that was handed to bind, now typed as ScrollView.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no container from which to build layout params
   * for the root; same as the three-argument form with null and false.
   */
  @NonNull
  public static FragmentItemStabilityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemStabilityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so LayoutInflater only uses parent to create layout params; attaching is
    // done below, which keeps the returned view the inflated root rather than parent.
    View root = inflater.inflate(R.layout.fragment_item_stability_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails, the view has already been added to parent
    // when the exception leaves.
    return bind(root);
  }

  @NonNull
  public static FragmentItemStabilityViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order and each null breaks out to the throw below; only reaching the
    // end returns a binding. If btn_proceed and pane_form_root are both absent, the message names
    // btn_proceed, because it is looked up first.
    missingId: {
      id = R.id.btn_proceed;
      // A view with the right id but a different class throws ClassCastException at this cast
      // rather than the NullPointerException below.
      FormButton btnProceed = (FormButton) ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.field_residence_duration_current_address;
      FormFieldLayout fieldResidenceDurationCurrentAddress = (FormFieldLayout) ViewBindings.findChildViewById(rootView, id);
      if (fieldResidenceDurationCurrentAddress == null) {
        break missingId;
      }

      id = R.id.field_residence_duration_current_city;
      FormFieldLayout fieldResidenceDurationCurrentCity = (FormFieldLayout) ViewBindings.findChildViewById(rootView, id);
      if (fieldResidenceDurationCurrentCity == null) {
        break missingId;
      }

      id = R.id.field_work_duration_current_experience;
      FormFieldLayout fieldWorkDurationCurrentExperience = (FormFieldLayout) ViewBindings.findChildViewById(rootView, id);
      if (fieldWorkDurationCurrentExperience == null) {
        break missingId;
      }

      id = R.id.field_work_duration_total_experience;
      FormFieldLayout fieldWorkDurationTotalExperience = (FormFieldLayout) ViewBindings.findChildViewById(rootView, id);
      if (fieldWorkDurationTotalExperience == null) {
        break missingId;
      }

      id = R.id.img_residence_duration_current_address;
      ImageView imgResidenceDurationCurrentAddress = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgResidenceDurationCurrentAddress == null) {
        break missingId;
      }

      id = R.id.img_residence_duration_current_city;
      ImageView imgResidenceDurationCurrentCity = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgResidenceDurationCurrentCity == null) {
        break missingId;
      }

      id = R.id.img_work_duration_current_experience;
      ImageView imgWorkDurationCurrentExperience = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgWorkDurationCurrentExperience == null) {
        break missingId;
      }

      id = R.id.img_work_duration_total_experience;
      ImageView imgWorkDurationTotalExperience = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgWorkDurationTotalExperience == null) {
        break missingId;
      }

      id = R.id.pane_form_root;
      LinearLayout paneFormRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (paneFormRoot == null) {
        break missingId;
      }

      id = R.id.txt_residence_duration_current_address;
      TextView txtResidenceDurationCurrentAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtResidenceDurationCurrentAddress == null) {
        break missingId;
      }

      id = R.id.txt_residence_duration_current_city;
      EditText txtResidenceDurationCurrentCity = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtResidenceDurationCurrentCity == null) {
        break missingId;
      }

      id = R.id.txt_work_duration_current_experience;
      TextView txtWorkDurationCurrentExperience = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtWorkDurationCurrentExperience == null) {
        break missingId;
      }

      id = R.id.txt_work_duration_total_experience;
      EditText txtWorkDurationTotalExperience = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtWorkDurationTotalExperience == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new FragmentItemStabilityViewBinding((ScrollView) rootView, btnProceed,
          fieldResidenceDurationCurrentAddress, fieldResidenceDurationCurrentCity,
          fieldWorkDurationCurrentExperience, fieldWorkDurationTotalExperience,
          imgResidenceDurationCurrentAddress, imgResidenceDurationCurrentCity,
          imgWorkDurationCurrentExperience, imgWorkDurationTotalExperience, paneFormRoot,
          txtResidenceDurationCurrentAddress, txtResidenceDurationCurrentCity,
          txtWorkDurationCurrentExperience, txtWorkDurationTotalExperience);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
