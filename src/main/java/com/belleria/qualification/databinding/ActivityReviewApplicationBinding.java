/*
 * Declares the typed view references for the application review screen and the static ways to
 * obtain them. Each public final field holds one view from R.layout.activity_review_application
 * and is assigned once by the constructor. A concrete subclass calls that constructor with the
 * views in a fixed parameter order. The bind methods attach to a view tree that already exists,
 * while the inflate methods build a new tree from the layout. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the longer forms, which call into
 * ViewDataBinding to do the work.
 */
package com.belleria.qualification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.belleria.qualification.R;

/**
 * Abstract because the mapping from layout slots to fields lives in a subclass; callers use this
 * type and its static factories.
 */
public abstract class ActivityReviewApplicationBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBackReview;

  @NonNull
  public final Button btnEditResidenceDetails;

  @NonNull
  public final Button btnEditWorkDetails;

  @NonNull
  public final ImageButton btnReviewHelp;

  @NonNull
  public final Button btnSubmitApplication;

  @NonNull
  public final MaterialCardView cardSubmittingApplication;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View reviewShadow;

  @NonNull
  public final LinearLayout reviewToolbar;

  @NonNull
  public final ScrollView scrollviewReviewForm;

  @NonNull
  public final LottieAnimationView submitApplicationAnimation;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Fields ending in Title and Value come in pairs, one view for a label and one for its content,
   * declared in alphabetical order rather than the order they appear on screen.
   */
  @NonNull
  public final TextView tvBankNameTitle;

  @NonNull
  public final TextView tvBankNameValue;

  @NonNull
  public final TextView tvCompanyNameTitle;

  @NonNull
  public final TextView tvCompanyNameValue;

  @NonNull
  public final TextView tvCurrentJobDurationTitle;

  @NonNull
  public final TextView tvCurrentJobDurationValue;

  @NonNull
  public final TextView tvCurrentResidenceAddrTitle;

  @NonNull
  public final TextView tvCurrentResidenceAddrValue;

  @NonNull
  public final TextView tvDesignationTitle;

  @NonNull
  public final TextView tvDesignationValue;

  @NonNull
  public final TextView tvModeOfSalaryTitle;

  @NonNull
  public final TextView tvModeOfSalaryValue;

  @NonNull
  public final TextView tvOfficeEmailTitle;

  @NonNull
  public final TextView tvOfficeEmailValue;

  @NonNull
  public final TextView tvResidenceDetailsTitle;

  @NonNull
  public final TextView tvResidenceTypeTitle;

  @NonNull
  public final TextView tvResidenceTypeValue;

  @NonNull
  public final TextView tvTotalWorkExpTitle;

  @NonNull
  public final TextView tvTotalWorkExpValue;

  @NonNull
  public final TextView tvWorkDetailsTitle;

  @NonNull
  public final TextView tvYearsInCurrentCityTitle;

  @NonNull
  public final TextView tvYearsInCurrentCityValue;

  @NonNull
  public final TextView tvYearsInCurrentResidenceTitle;

  @NonNull
  public final TextView tvYearsInCurrentResidenceValue;

  /**
   * The parameters follow the field order exactly. A subclass that swaps two arguments of the same
   * type, such as two TextViews, still compiles but wires a field to the wrong view.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  public ActivityReviewApplicationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBackReview, Button btnEditResidenceDetails, Button btnEditWorkDetails,
      ImageButton btnReviewHelp, Button btnSubmitApplication,
      MaterialCardView cardSubmittingApplication, FrameLayout fragmentContainer, View reviewShadow,
      LinearLayout reviewToolbar, ScrollView scrollviewReviewForm,
      LottieAnimationView submitApplicationAnimation, TextView toolbarTitle,
      TextView tvBankNameTitle, TextView tvBankNameValue, TextView tvCompanyNameTitle,
      TextView tvCompanyNameValue, TextView tvCurrentJobDurationTitle,
      TextView tvCurrentJobDurationValue, TextView tvCurrentResidenceAddrTitle,
      TextView tvCurrentResidenceAddrValue, TextView tvDesignationTitle,
      TextView tvDesignationValue, TextView tvModeOfSalaryTitle, TextView tvModeOfSalaryValue,
      TextView tvOfficeEmailTitle, TextView tvOfficeEmailValue, TextView tvResidenceDetailsTitle,
      TextView tvResidenceTypeTitle, TextView tvResidenceTypeValue, TextView tvTotalWorkExpTitle,
      TextView tvTotalWorkExpValue, TextView tvWorkDetailsTitle,
      TextView tvYearsInCurrentCityTitle, TextView tvYearsInCurrentCityValue,
      TextView tvYearsInCurrentResidenceTitle, TextView tvYearsInCurrentResidenceValue) {
    // Passes the root and field count up to ViewDataBinding; the assignments below only copy
    // references and attach no listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackReview = btnBackReview;
    this.btnEditResidenceDetails = btnEditResidenceDetails;
    this.btnEditWorkDetails = btnEditWorkDetails;
    this.btnReviewHelp = btnReviewHelp;
    this.btnSubmitApplication = btnSubmitApplication;
    this.cardSubmittingApplication = cardSubmittingApplication;
    this.fragmentContainer = fragmentContainer;
    this.reviewShadow = reviewShadow;
    this.reviewToolbar = reviewToolbar;
    this.scrollviewReviewForm = scrollviewReviewForm;
    this.submitApplicationAnimation = submitApplicationAnimation;
    this.toolbarTitle = toolbarTitle;
    this.tvBankNameTitle = tvBankNameTitle;
    this.tvBankNameValue = tvBankNameValue;
    this.tvCompanyNameTitle = tvCompanyNameTitle;
    this.tvCompanyNameValue = tvCompanyNameValue;
    this.tvCurrentJobDurationTitle = tvCurrentJobDurationTitle;
    this.tvCurrentJobDurationValue = tvCurrentJobDurationValue;
    this.tvCurrentResidenceAddrTitle = tvCurrentResidenceAddrTitle;
    this.tvCurrentResidenceAddrValue = tvCurrentResidenceAddrValue;
    this.tvDesignationTitle = tvDesignationTitle;
    this.tvDesignationValue = tvDesignationValue;
    this.tvModeOfSalaryTitle = tvModeOfSalaryTitle;
    this.tvModeOfSalaryValue = tvModeOfSalaryValue;
    this.tvOfficeEmailTitle = tvOfficeEmailTitle;
    this.tvOfficeEmailValue = tvOfficeEmailValue;
    this.tvResidenceDetailsTitle = tvResidenceDetailsTitle;
    this.tvResidenceTypeTitle = tvResidenceTypeTitle;
    this.tvResidenceTypeValue = tvResidenceTypeValue;
    this.tvTotalWorkExpTitle = tvTotalWorkExpTitle;
    this.tvTotalWorkExpValue = tvTotalWorkExpValue;
    this.tvWorkDetailsTitle = tvWorkDetailsTitle;
    this.tvYearsInCurrentCityTitle = tvYearsInCurrentCityTitle;
    this.tvYearsInCurrentCityValue = tvYearsInCurrentCityValue;
    this.tvYearsInCurrentResidenceTitle = tvYearsInCurrentResidenceTitle;
    this.tvYearsInCurrentResidenceValue = tvYearsInCurrentResidenceValue;
  }

  /**
   * Uses the app-wide default component, which is null unless one was set through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static ActivityReviewApplicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the parent is used only for layout parameters and the new tree is
   * returned unattached; with true, the tree is added to the parent.
   */
  @NonNull
  public static ActivityReviewApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout; the cast holds only when the binding
   * created for the view is of this type.
   */
  @Deprecated
  @NonNull
  public static ActivityReviewApplicationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityReviewApplicationBinding)bind(component, view, R.layout.activity_review_application);
  }

  /**
   * Inflates the layout by id and builds its binding in one step, passing the component object
   * through unchanged.
   */
  @Deprecated
  @NonNull
  public static ActivityReviewApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityReviewApplicationBinding)inflateInternal(inflater, R.layout.activity_review_application, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned tree is detached and the caller must attach it, for
   * example as an activity's content view.
   */
  @NonNull
  public static ActivityReviewApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReviewApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (ActivityReviewApplicationBinding)inflateInternal(inflater, R.layout.activity_review_application, null, false, component);
  }
}
