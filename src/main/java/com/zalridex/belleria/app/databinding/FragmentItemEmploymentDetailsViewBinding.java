/*
 * Turns the employment-details form layout into a typed holder of its views, so callers use fields
 * instead of repeated id lookups. Either inflate overload builds the view tree from
 * R.layout.fragment_item_employment_details_view and hands its root to bind. bind finds every
 * required child by id and passes them all to the private constructor. bind can also be called on
 * its own for a view tree inflated elsewhere. Instances share no state; each holds references to
 * the views of one tree, and a missing view aborts construction with an exception naming its id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

public final class FragmentItemEmploymentDetailsViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the same view passed to bind, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FormButton btnProceed;

  @NonNull
  public final FormFieldLayout fieldMonthlyIncome;

  @NonNull
  public final FormFieldLayout fieldWorkEmploymentType;

  @NonNull
  public final FormFieldLayout fieldWorkJobType;

  @NonNull
  public final FormFieldLayout fieldWorkLineBusiness;

  @NonNull
  public final FormFieldLayout fieldWorkMonthlyTurnover;

  @NonNull
  public final FormFieldLayout fieldWorkResidenceAddress;

  @NonNull
  public final ImageView imgEmploymentType;

  @NonNull
  public final ImageView imgJobType;

  @NonNull
  public final ImageView imgLineBusiness;

  /**
   * Declared as a TextView despite its prefix, so the layout must put a TextView or subclass at
   * img_monthly_turnover; bind assigns the looked-up view to this type, and any other widget there
   * fails with a ClassCastException.
   */
  @NonNull
  public final TextView imgMonthlyTurnover;

  @NonNull
  public final LinearLayout paneFormRoot;

  @NonNull
  public final RadioButton rbAddressNo;

  @NonNull
  public final RadioButton rbAddressYes;

  @NonNull
  public final RadioGroup rgAddress;

  @NonNull
  public final TextView txtEmploymentType;

  @NonNull
  public final TextView txtIncomeMonthlyIcon;

  @NonNull
  public final TextView txtJobType;

  @NonNull
  public final TextView txtLineBusiness;

  @NonNull
  public final TextView txtMonthlyIncome;

  @NonNull
  public final TextView txtMonthlyTurnover;

  /**
   * Private so that instances only come from bind, which has already checked each argument for
   * null; every public field therefore holds a live view and is never reassigned.
   */
  private FragmentItemEmploymentDetailsViewBinding(@NonNull ScrollView rootView,
      @NonNull FormButton btnProceed, @NonNull FormFieldLayout fieldMonthlyIncome,
      @NonNull FormFieldLayout fieldWorkEmploymentType, @NonNull FormFieldLayout fieldWorkJobType,
      @NonNull FormFieldLayout fieldWorkLineBusiness,
      @NonNull FormFieldLayout fieldWorkMonthlyTurnover,
      @NonNull FormFieldLayout fieldWorkResidenceAddress, @NonNull ImageView imgEmploymentType,
      @NonNull ImageView imgJobType, @NonNull ImageView imgLineBusiness,
      @NonNull TextView imgMonthlyTurnover, @NonNull LinearLayout paneFormRoot,
      @NonNull RadioButton rbAddressNo, @NonNull RadioButton rbAddressYes,
      @NonNull RadioGroup rgAddress, @NonNull TextView txtEmploymentType,
      @NonNull TextView txtIncomeMonthlyIcon, @NonNull TextView txtJobType,
      @NonNull TextView txtLineBusiness, @NonNull TextView txtMonthlyIncome,
      @NonNull TextView txtMonthlyTurnover) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.fieldMonthlyIncome = fieldMonthlyIncome;
    this.fieldWorkEmploymentType = fieldWorkEmploymentType;
    this.fieldWorkJobType = fieldWorkJobType;
    this.fieldWorkLineBusiness = fieldWorkLineBusiness;
    this.fieldWorkMonthlyTurnover = fieldWorkMonthlyTurnover;
    this.fieldWorkResidenceAddress = fieldWorkResidenceAddress;
    this.imgEmploymentType = imgEmploymentType;
    this.imgJobType = imgJobType;
    this.imgLineBusiness = imgLineBusiness;
    this.imgMonthlyTurnover = imgMonthlyTurnover;
    this.paneFormRoot = paneFormRoot;
    this.rbAddressNo = rbAddressNo;
    this.rbAddressYes = rbAddressYes;
    this.rgAddress = rgAddress;
    this.txtEmploymentType = txtEmploymentType;
    this.txtIncomeMonthlyIcon = txtIncomeMonthlyIcon;
    this.txtJobType = txtJobType;
    this.txtLineBusiness = txtLineBusiness;
    this.txtMonthlyIncome = txtMonthlyIncome;
    this.txtMonthlyTurnover = txtMonthlyTurnover;
  }

  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind received, not a fresh inflation.
    return rootView;
  }

  @NonNull
  public static FragmentItemEmploymentDetailsViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemEmploymentDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attachment is
    // always false here and handled just below, so inflate returns the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_item_employment_details_view, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root itself, whether or not it now sits inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentItemEmploymentDetailsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // holding the value that failed; only a full pass reaches the return inside it.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss: if btn_proceed and rg_address
      // were both absent, only btn_proceed would be reported. ViewBindings.findChildViewById
      // searches the root's descendants, not the root itself.
      id = R.id.btn_proceed;
      FormButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.field_monthly_income;
      FormFieldLayout fieldMonthlyIncome = ViewBindings.findChildViewById(rootView, id);
      if (fieldMonthlyIncome == null) {
        break missingId;
      }

      id = R.id.field_work_employment_type;
      FormFieldLayout fieldWorkEmploymentType = ViewBindings.findChildViewById(rootView, id);
      if (fieldWorkEmploymentType == null) {
        break missingId;
      }

      id = R.id.field_work_job_type;
      FormFieldLayout fieldWorkJobType = ViewBindings.findChildViewById(rootView, id);
      if (fieldWorkJobType == null) {
        break missingId;
      }

      id = R.id.field_work_line_business;
      FormFieldLayout fieldWorkLineBusiness = ViewBindings.findChildViewById(rootView, id);
      if (fieldWorkLineBusiness == null) {
        break missingId;
      }

      id = R.id.field_work_monthly_turnover;
      FormFieldLayout fieldWorkMonthlyTurnover = ViewBindings.findChildViewById(rootView, id);
      if (fieldWorkMonthlyTurnover == null) {
        break missingId;
      }

      id = R.id.field_work_residence_address;
      FormFieldLayout fieldWorkResidenceAddress = ViewBindings.findChildViewById(rootView, id);
      if (fieldWorkResidenceAddress == null) {
        break missingId;
      }

      id = R.id.img_employment_type;
      ImageView imgEmploymentType = ViewBindings.findChildViewById(rootView, id);
      if (imgEmploymentType == null) {
        break missingId;
      }

      id = R.id.img_job_type;
      ImageView imgJobType = ViewBindings.findChildViewById(rootView, id);
      if (imgJobType == null) {
        break missingId;
      }

      id = R.id.img_line_business;
      ImageView imgLineBusiness = ViewBindings.findChildViewById(rootView, id);
      if (imgLineBusiness == null) {
        break missingId;
      }

      id = R.id.img_monthly_turnover;
      TextView imgMonthlyTurnover = ViewBindings.findChildViewById(rootView, id);
      if (imgMonthlyTurnover == null) {
        break missingId;
      }

      id = R.id.pane_form_root;
      LinearLayout paneFormRoot = ViewBindings.findChildViewById(rootView, id);
      if (paneFormRoot == null) {
        break missingId;
      }

      id = R.id.rb_address_no;
      RadioButton rbAddressNo = ViewBindings.findChildViewById(rootView, id);
      if (rbAddressNo == null) {
        break missingId;
      }

      id = R.id.rb_address_yes;
      RadioButton rbAddressYes = ViewBindings.findChildViewById(rootView, id);
      if (rbAddressYes == null) {
        break missingId;
      }

      id = R.id.rg_address;
      RadioGroup rgAddress = ViewBindings.findChildViewById(rootView, id);
      if (rgAddress == null) {
        break missingId;
      }

      id = R.id.txt_employment_type;
      TextView txtEmploymentType = ViewBindings.findChildViewById(rootView, id);
      if (txtEmploymentType == null) {
        break missingId;
      }

      id = R.id.txt_income_monthly_icon;
      TextView txtIncomeMonthlyIcon = ViewBindings.findChildViewById(rootView, id);
      if (txtIncomeMonthlyIcon == null) {
        break missingId;
      }

      id = R.id.txt_job_type;
      TextView txtJobType = ViewBindings.findChildViewById(rootView, id);
      if (txtJobType == null) {
        break missingId;
      }

      id = R.id.txt_line_business;
      TextView txtLineBusiness = ViewBindings.findChildViewById(rootView, id);
      if (txtLineBusiness == null) {
        break missingId;
      }

      id = R.id.txt_monthly_income;
      TextView txtMonthlyIncome = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthlyIncome == null) {
        break missingId;
      }

      id = R.id.txt_monthly_turnover;
      TextView txtMonthlyTurnover = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthlyTurnover == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a ScrollView, even when every
      // child was found.
      return new FragmentItemEmploymentDetailsViewBinding((ScrollView) rootView, btnProceed,
          fieldMonthlyIncome, fieldWorkEmploymentType, fieldWorkJobType, fieldWorkLineBusiness,
          fieldWorkMonthlyTurnover, fieldWorkResidenceAddress, imgEmploymentType, imgJobType,
          imgLineBusiness, imgMonthlyTurnover, paneFormRoot, rbAddressNo, rbAddressYes, rgAddress,
          txtEmploymentType, txtIncomeMonthlyIcon, txtJobType, txtLineBusiness, txtMonthlyIncome,
          txtMonthlyTurnover);
    }
    // Reached only through a break, so id is the first id that was not found. getResourceName
    // turns it into a full package:type/entry name for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial holder keeps every field above non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
