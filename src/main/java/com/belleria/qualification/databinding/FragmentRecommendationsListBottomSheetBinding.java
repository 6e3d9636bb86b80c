/*
 * Holds typed references to the eleven id'd views of fragment_recommendations_list_bottom_sheet,
 * and offers static factories that bind an existing root or inflate the layout. Every factory
 * passes R.layout.fragment_recommendations_list_bottom_sheet to ViewDataBinding and casts the
 * result to this type. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * The fields are final and assigned only in the constructor.
 */
package com.belleria.qualification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belleria.qualification.R;

public abstract class FragmentRecommendationsListBottomSheetBinding extends ViewDataBinding {
  /**
   * btnAddNewAddress, imgAddNewAddress, txtAddNewAddress, dividerView and txtAddressOptionDivider
   * share names with fields of FragmentPreAipResidenceDetailsBinding, but they hold views of this
   * separate layout.
   */
  public final LinearLayout btnAddNewAddress;

  public final ImageView btnDismissBottomSheet;

  public final Button btnSelectAddress;

  public final CardView containerAddressRecommendations;

  public final LinearLayout containerAddressesLinkedTitle;

  public final View dividerView;

  public final ImageView imgAddNewAddress;

  public final RecyclerView recyclerViewAddressRecommendationsList;

  public final TextView txtAddNewAddress;

  public final TextView txtAddressOptionDivider;

  public final TextView txtLinkedAddressesTitle;

  /**
   * Parameters are in alphabetical field order and the subclass passes views positionally, so this
   * list and that call must change together.
   */
  public FragmentRecommendationsListBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnAddNewAddress, ImageView btnDismissBottomSheet,
      Button btnSelectAddress, CardView containerAddressRecommendations,
      LinearLayout containerAddressesLinkedTitle, View dividerView, ImageView imgAddNewAddress,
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
   * Binds an already inflated root of this layout with the default component.
   */
  public static FragmentRecommendationsListBottomSheetBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRecommendationsListBottomSheetBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendationsListBottomSheetBinding bind(View view,
      Object component) {
    // The layout id determines which binding the library builds, which is why the cast to this
    // type holds.
    return (FragmentRecommendationsListBottomSheetBinding)ViewDataBinding.bind(component, view, R.layout.fragment_recommendations_list_bottom_sheet);
  }

  @Deprecated
  public static FragmentRecommendationsListBottomSheetBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return (FragmentRecommendationsListBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recommendations_list_bottom_sheet, root, attachToRoot, component);
  }

  public static FragmentRecommendationsListBottomSheetBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendationsListBottomSheetBinding inflate(
      LayoutInflater inflater, Object component) {
    // A null parent and attachToRoot false mean the returned root stays detached, with no parent
    // layout params.
    return (FragmentRecommendationsListBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recommendations_list_bottom_sheet, null, false, component);
  }
}
