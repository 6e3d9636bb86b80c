/*
 * Holds typed references for the fragment_bottom_sheet_insurance_details layout: two buttons, a
 * text view, an image, a linear layout and five nested EmiDetailsLinearLayoutBinding objects, one
 * for each included detail row. Static factories build the binding by inflating that layout or by
 * attaching to an existing view. The short overloads supply DataBindingUtil's default component
 * and delegate to component-taking overloads, which call the ViewDataBinding helpers with this
 * layout's resource id and cast the result. Each nested binding keeps its own pending-binding
 * state.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public abstract class FragmentBottomSheetInsuranceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCloseDialog;

  @NonNull
  public final Button btnViewPolicy;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imgInsuranceProvider;

  @NonNull
  public final LinearLayout paneInsuredBy;

  /**
   * This field and the four pane fields after it hold bindings of included layouts rather than
   * views; each row's container view is that binding's root.
   */
  @NonNull
  public final EmiDetailsLinearLayoutBinding panePolicyNumber;

  @NonNull
  public final EmiDetailsLinearLayoutBinding panePolicyOwner;

  @NonNull
  public final EmiDetailsLinearLayoutBinding panePremium;

  @NonNull
  public final EmiDetailsLinearLayoutBinding paneValidFrom;

  @NonNull
  public final EmiDetailsLinearLayoutBinding paneValidTill;

  /**
   * The ten parameters follow alphabetical field order. The five EmiDetails parameters share one
   * type, so a subclass that swaps two of them compiles but fills the wrong row.
   */
  public FragmentBottomSheetInsuranceDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCloseDialog, Button btnViewPolicy, TextView description,
      ImageView imgInsuranceProvider, LinearLayout paneInsuredBy,
      EmiDetailsLinearLayoutBinding panePolicyNumber, EmiDetailsLinearLayoutBinding panePolicyOwner,
      EmiDetailsLinearLayoutBinding panePremium, EmiDetailsLinearLayoutBinding paneValidFrom,
      EmiDetailsLinearLayoutBinding paneValidTill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseDialog = btnCloseDialog;
    this.btnViewPolicy = btnViewPolicy;
    this.description = description;
    this.imgInsuranceProvider = imgInsuranceProvider;
    this.paneInsuredBy = paneInsuredBy;
    this.panePolicyNumber = panePolicyNumber;
    this.panePolicyOwner = panePolicyOwner;
    this.panePremium = panePremium;
    this.paneValidFrom = paneValidFrom;
    this.paneValidTill = paneValidTill;
  }

  @NonNull
  public static FragmentBottomSheetInsuranceDetailsBinding bind(@NonNull View view) {
    // Uses whatever default component is set on DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBottomSheetInsuranceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetInsuranceDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBottomSheetInsuranceDetailsBinding)bind(component, view, R.layout.fragment_bottom_sheet_insurance_details);
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetInsuranceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentBottomSheetInsuranceDetailsBinding)inflateInternal(inflater, R.layout.fragment_bottom_sheet_insurance_details,
      root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomSheetInsuranceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetInsuranceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must place the
    // root in a container.
    return (FragmentBottomSheetInsuranceDetailsBinding)inflateInternal(inflater, R.layout.fragment_bottom_sheet_insurance_details, null, false, component);
  }
}
