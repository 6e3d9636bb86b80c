/*
 * Declares typed handles for the product-selection bottom sheet: an apply FormButton, a close
 * image, and three ProductCheckboxSelectorView panes for consumer finance, credit card and credit
 * line. Static bind wraps an existing view of R.layout.fragment_product_selection_bottomsheet, and
 * the inflate overloads create that layout first. The overloads without a component route through
 * the deprecated ones with DataBindingUtil's default component.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.view.widget.ProductCheckboxSelectorView;

public abstract class FragmentProductSelectionBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final FormButton btnApply;

  @NonNull
  public final ImageView imgClosePopup;

  @NonNull
  public final ProductCheckboxSelectorView paneConsumerFinance;

  @NonNull
  public final ProductCheckboxSelectorView paneCreditCard;

  @NonNull
  public final ProductCheckboxSelectorView paneCreditLine;

  /**
   * Fields are final and assigned once here. Subclasses must pass the views in this exact order,
   * which differs from the order of their slots.
   */
  public FragmentProductSelectionBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FormButton btnApply, ImageView imgClosePopup,
      ProductCheckboxSelectorView paneConsumerFinance, ProductCheckboxSelectorView paneCreditCard,
      ProductCheckboxSelectorView paneCreditLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.imgClosePopup = imgClosePopup;
    this.paneConsumerFinance = paneConsumerFinance;
    this.paneCreditCard = paneCreditCard;
    this.paneCreditLine = paneCreditLine;
  }

  @NonNull
  public static FragmentProductSelectionBottomsheetBinding bind(@NonNull View view) {
    // Uses the default component. The view is expected to come from the bottom-sheet layout whose
    // id the delegate passes on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProductSelectionBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters for the inflated views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductSelectionBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProductSelectionBottomsheetBinding)bind(component, view, R.layout.fragment_product_selection_bottomsheet);
  }

  @Deprecated
  @NonNull
  public static FragmentProductSelectionBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the bottom-sheet layout and casts the binding returned for it to this type.
    return (FragmentProductSelectionBottomsheetBinding)inflateInternal(inflater, R.layout.fragment_product_selection_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductSelectionBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot() in a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductSelectionBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root detached.
    return (FragmentProductSelectionBottomsheetBinding)inflateInternal(inflater, R.layout.fragment_product_selection_bottomsheet, null, false, component);
  }
}
