/*
 * Exposes the views of R.layout.fragment_address_selection as public final fields and offers
 * static factories that either inflate that layout or bind a view tree that already holds it. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which call the ViewDataBinding helpers with the layout id. The concrete subclass
 * finds the views and passes them to the constructor, which only stores them. Because the fields
 * are final, each one refers to the same view object for the whole life of the binding.
 */
package com.belleria.qualification.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.belleria.qualification.R;

public abstract class FragmentAddressSelectionBinding extends ViewDataBinding {
  /**
   * Declared as a LinearLayout, not a Button, despite the btn prefix, so any click handling has to
   * be attached to the container view.
   */
  @NonNull
  public final LinearLayout btnAddAddress;

  @NonNull
  public final Button btnSelectAddress;

  @NonNull
  public final RecyclerView containerAddressOptions;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialCardView selectionContainer;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final View topDividerView;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView txtCurrentResidenceTitle;

  public FragmentAddressSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnAddAddress, Button btnSelectAddress, RecyclerView containerAddressOptions,
      View dividerView, ImageView imageView, MaterialCardView selectionContainer,
      TextView textView3, View topDividerView, TextView tvOr, TextView txtCurrentResidenceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAddress = btnAddAddress;
    this.btnSelectAddress = btnSelectAddress;
    this.containerAddressOptions = containerAddressOptions;
    this.dividerView = dividerView;
    this.imageView = imageView;
    this.selectionContainer = selectionContainer;
    this.textView3 = textView3;
    this.topDividerView = topDividerView;
    this.tvOr = tvOr;
    this.txtCurrentResidenceTitle = txtCurrentResidenceTitle;
  }

  @NonNull
  public static FragmentAddressSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes the default component; with attachToRoot false, LayoutInflater still uses root to
    // build layout params for the new layout root but does not add it to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddressSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and its root gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_address_selection into root, or attaches it when
    // attachToRoot is true, and returns the binding typed to this class.
    return ViewDataBinding.<FragmentAddressSelectionBinding>inflateInternal(inflater, R.layout.fragment_address_selection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAddressSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentAddressSelectionBinding>inflateInternal(inflater, R.layout.fragment_address_selection, null, false, component);
  }

  public static FragmentAddressSelectionBinding bind(@NonNull View view) {
    // For a view tree that is already inflated, such as one returned from a fragment's
    // onCreateView, bound with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddressSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id on view; the cast narrows its
    // ViewDataBinding result to this type.
    return (FragmentAddressSelectionBinding)bind(component, view, R.layout.fragment_address_selection);
  }
}
