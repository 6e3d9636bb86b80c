/*
 * Gives typed access to the layout_address_option_added layout: a LinearLayout row with a delete
 * ImageButton, a RadioButton, an address TextView and an edit TextView. Callers get a binding from
 * inflate, which inflates and then calls bind, or from bind on a root inflated elsewhere. bind
 * checks the four children in field order and either returns a binding with all of them set or
 * throws naming the first one missing.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutAddressOptionAddedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDeleteOption;

  /**
   * The view under this id must be a RadioButton, or bind throws ClassCastException.
   */
  @NonNull
  public final RadioButton radioBtnAddressOption;

  @NonNull
  public final TextView txtAddressOption;

  @NonNull
  public final TextView txtEditOption;

  private LayoutAddressOptionAddedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnDeleteOption, @NonNull RadioButton radioBtnAddressOption,
      @NonNull TextView txtAddressOption, @NonNull TextView txtEditOption) {
    this.rootView = rootView;
    this.btnDeleteOption = btnDeleteOption;
    this.radioBtnAddressOption = radioBtnAddressOption;
    this.txtAddressOption = txtAddressOption;
    this.txtEditOption = txtEditOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressOptionAddedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row unattached, for callers that add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressOptionAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, a non-null parent here only provides layout params. addView
    // does the attaching, so attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.layout_address_option_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressOptionAddedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_delete_option;
      ImageButton btnDeleteOption = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteOption == null) {
        break missingId;
      }

      id = R.id.radio_btn_address_option;
      RadioButton radioBtnAddressOption = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnAddressOption == null) {
        break missingId;
      }

      id = R.id.txt_address_option;
      TextView txtAddressOption = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressOption == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor below means every id resolved.
      id = R.id.txt_edit_option;
      TextView txtEditOption = ViewBindings.findChildViewById(rootView, id);
      if (txtEditOption == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException.
      return new LayoutAddressOptionAddedBinding((LinearLayout) rootView, btnDeleteOption,
          radioBtnAddressOption, txtAddressOption, txtEditOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
