/*
 * Gives typed access to the views of the fragment_emi_bottom_sheet layout: buttons, images, a tab
 * strip with a view flipper, a voucher RecyclerView, an amortization TableView, and seven nested
 * bindings of the emi_details_linear_layout row. Callers get an instance in one of two ways: by
 * inflating the layout through an inflate overload, or by attaching to an already inflated view
 * through bind. Both paths end in the ViewDataBinding base, which builds the binding for this
 * layout id. The constructor only stores references, so every field points at a view that already
 * exists once an instance is returned.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.TableView;
import com.google.android.material.tabs.TabLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

/**
 * Subclasses supply the view references and the rebinding logic. The fields are final, so a
 * binding never swaps one view for another after construction.
 */
public abstract class FragmentEmiBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnHowItWork;

  @NonNull
  public final Button btnOpenApp;

  /**
   * Each of the seven EmiDetailsLinearLayoutBinding fields is a child binding for one included
   * row, not a plain view. The row's own views are reached through that child binding.
   */
  @NonNull
  public final EmiDetailsLinearLayoutBinding emiAmount;

  @NonNull
  public final EmiDetailsLinearLayoutBinding emiEndDate;

  @NonNull
  public final EmiDetailsLinearLayoutBinding emiNumber;

  @NonNull
  public final EmiDetailsLinearLayoutBinding emiStartDate;

  @NonNull
  public final ImageView imgChannelPartnerLogo;

  @NonNull
  public final ImageView imgClosePopup;

  @NonNull
  public final ImageView imgTransactionListTag;

  @NonNull
  public final Button needHelpButton;

  @NonNull
  public final LinearLayout paneCfActionButton;

  @NonNull
  public final RelativeLayout paneTransactionTagListItem;

  @NonNull
  public final RecyclerView rvVoucherList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MTViewFlipper tabViewFlipper;

  @NonNull
  public final TableView tableviewAmortizationSchedule;

  @NonNull
  public final EmiDetailsLinearLayoutBinding totalLoanAmount;

  @NonNull
  public final EmiDetailsLinearLayoutBinding transactionDate;

  @NonNull
  public final EmiDetailsLinearLayoutBinding transactionMode;

  @NonNull
  public final TextView tvNoVoucher;

  @NonNull
  public final TextView txtCmTranxDetails;

  @NonNull
  public final TextView txtTransactionListTag;

  /**
   * The local field count passed to the base sizes its table of observed fields. The remaining
   * arguments are positional, so a caller must pass each view in exactly this parameter order or
   * the fields end up pointing at the wrong views.
   */
  public FragmentEmiBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnHowItWork, Button btnOpenApp, EmiDetailsLinearLayoutBinding emiAmount,
      EmiDetailsLinearLayoutBinding emiEndDate, EmiDetailsLinearLayoutBinding emiNumber,
      EmiDetailsLinearLayoutBinding emiStartDate, ImageView imgChannelPartnerLogo,
      ImageView imgClosePopup, ImageView imgTransactionListTag, Button needHelpButton,
      LinearLayout paneCfActionButton, RelativeLayout paneTransactionTagListItem,
      RecyclerView rvVoucherList, TabLayout tabLayout, MTViewFlipper tabViewFlipper,
      TableView tableviewAmortizationSchedule, EmiDetailsLinearLayoutBinding totalLoanAmount,
      EmiDetailsLinearLayoutBinding transactionDate, EmiDetailsLinearLayoutBinding transactionMode,
      TextView tvNoVoucher, TextView txtCmTranxDetails, TextView txtTransactionListTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHowItWork = btnHowItWork;
    this.btnOpenApp = btnOpenApp;
    this.emiAmount = emiAmount;
    this.emiEndDate = emiEndDate;
    this.emiNumber = emiNumber;
    this.emiStartDate = emiStartDate;
    this.imgChannelPartnerLogo = imgChannelPartnerLogo;
    this.imgClosePopup = imgClosePopup;
    this.imgTransactionListTag = imgTransactionListTag;
    this.needHelpButton = needHelpButton;
    this.paneCfActionButton = paneCfActionButton;
    this.paneTransactionTagListItem = paneTransactionTagListItem;
    this.rvVoucherList = rvVoucherList;
    this.tabLayout = tabLayout;
    this.tabViewFlipper = tabViewFlipper;
    this.tableviewAmortizationSchedule = tableviewAmortizationSchedule;
    this.totalLoanAmount = totalLoanAmount;
    this.transactionDate = transactionDate;
    this.transactionMode = transactionMode;
    this.tvNoVoucher = tvNoVoucher;
    this.txtCmTranxDetails = txtCmTranxDetails;
    this.txtTransactionListTag = txtTransactionListTag;
  }

  /**
   * Inflates using the default component. When attachToRoot is false, the root only supplies
   * layout parameters and the new view is left detached from it.
   */
  @NonNull
  public static FragmentEmiBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentEmiBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding class to build
    // for it.
    return ViewDataBinding.<FragmentEmiBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_emi_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as passing a null root and false for attachToRoot.
   */
  @NonNull
  public static FragmentEmiBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentEmiBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEmiBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_emi_bottom_sheet, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from this layout, using the default component.
   */
  public static FragmentEmiBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentEmiBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base build the binding that matches this layout before the result is
    // cast to this type.
    return (FragmentEmiBottomSheetBinding)bind(component, view, R.layout.fragment_emi_bottom_sheet);
  }
}
