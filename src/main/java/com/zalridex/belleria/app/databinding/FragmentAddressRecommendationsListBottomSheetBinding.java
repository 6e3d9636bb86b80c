/*
 * Exposes typed references to the eleven ID'd views of the
 * fragment_address_recommendations_list_bottom_sheet layout. These include a header LinearLayout
 * with a title and a dismiss icon, a CardView, a RecyclerView for the address list, an
 * add-new-address row, a divider and a select button. The static bind and inflate methods route
 * through the ViewDataBinding helpers with this layout ID and cast the result. The Impl subclass
 * locates the views.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalridex.belleria.app.R;

public abstract class FragmentAddressRecommendationsListBottomSheetBinding extends ViewDataBinding {
  /**
   * A LinearLayout rather than a Button, so a click listener for adding an address goes on this
   * whole row.
   */
  @NonNull
  public final LinearLayout btnAddNewAddress;

  @NonNull
  public final ImageView btnDismissBottomSheet;

  @NonNull
  public final Button btnSelectAddress;

  @NonNull
  public final CardView containerAddressRecommendations;

  @NonNull
  public final LinearLayout containerAddressesLinkedTitle;

  /**
   * Typed only as View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imgAddNewAddress;

  /**
   * This binding sets no adapter on the list; the owning screen must attach one for any rows to
   * appear.
   */
  @NonNull
  public final RecyclerView recyclerViewAddressRecommendationsList;

  @NonNull
  public final TextView txtAddNewAddress;

  @NonNull
  public final TextView txtAddressOptionDivider;

  @NonNull
  public final TextView txtLinkedAddressesTitle;

  /**
   * Called from the subclass with 0 for _localFieldCount, so no observable fields are tracked.
   */
  public FragmentAddressRecommendationsListBottomSheetBinding(Object _bindingComponent,
      View _root, int _localFieldCount, LinearLayout btnAddNewAddress,
      ImageView btnDismissBottomSheet, Button btnSelectAddress,
      CardView containerAddressRecommendations, LinearLayout containerAddressesLinkedTitle,
      View dividerView, ImageView imgAddNewAddress,
      RecyclerView recyclerViewAddressRecommendationsList, TextView txtAddNewAddress,
      TextView txtAddressOptionDivider, TextView txtLinkedAddressesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddNewAddress = btnAddNewAddress;
    this.btnDismissBottomSheet = btnDismissBottomSheet;
    this.btnSelectAddress = btnSelectAddress;
    this.containerAddressRecommendations = containerAddressRecommendations;
    this.containerAddressesLinkedTitle = containerAddressesLinkedTitle;
    this.dividerView = dividerView;
    this.imgAddNewAddress = imgAddNewAddress;
    this.recyclerViewAddressRecommendationsList = recyclerViewAddressRecommendationsList;
    this.txtAddNewAddress = txtAddNewAddress;
    this.txtAddressOptionDivider = txtAddressOptionDivider;
    this.txtLinkedAddressesTitle = txtLinkedAddressesTitle;
  }

  /**
   * Uses the default component. The view must be the root of this layout for the cast in the
   * two-argument bind to succeed.
   */
  @NonNull
  public static FragmentAddressRecommendationsListBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddressRecommendationsListBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddressRecommendationsListBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout ID, relying on that ID yielding a
    // binding of this type.
    return (FragmentAddressRecommendationsListBottomSheetBinding)bind(component, view, R.layout.fragment_address_recommendations_list_bottom_sheet);
  }

  @Deprecated
  @NonNull
  public static FragmentAddressRecommendationsListBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passes root and attachToRoot through to inflateInternal unchanged.
    return (FragmentAddressRecommendationsListBottomSheetBinding)inflateInternal(inflater, R.layout.fragment_address_recommendations_list_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddressRecommendationsListBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddressRecommendationsListBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false mean the tree is not attached, so the caller must add getRoot() to a
    // container.
    return (FragmentAddressRecommendationsListBottomSheetBinding)inflateInternal(inflater, R.layout.fragment_address_recommendations_list_bottom_sheet, null, false, component);
  }
}
