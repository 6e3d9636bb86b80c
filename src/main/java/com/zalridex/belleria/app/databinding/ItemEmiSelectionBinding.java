/*
 * Inflates item_emi_selection and binds a RadioButton and two TextViews under a FrameLayout root.
 * The inflate overloads build the tree and hand it to bind, which resolves the three ids in order
 * and builds the binding only when all of them exist.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemEmiSelectionBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds whichever RadioButton the layout defines under radio_emi_selection. The binding adds no
   * listener or group to it, so its checked state is only what the layout or caller sets.
   */
  @NonNull
  public final RadioButton radioEmiSelection;

  @NonNull
  public final TextView tvInterestRate;

  @NonNull
  public final TextView txtEmiAmountPayable;

  private ItemEmiSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton radioEmiSelection, @NonNull TextView tvInterestRate,
      @NonNull TextView txtEmiAmountPayable) {
    this.rootView = rootView;
    this.radioEmiSelection = radioEmiSelection;
    this.tvInterestRate = tvInterestRate;
    this.txtEmiAmountPayable = txtEmiAmountPayable;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmiSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmiSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. addView attaches the root when asked, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_emi_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmiSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in a fixed order. For instance, a missing tv_interest_rate breaks out
    // after the radio button was found and before txt_emi_amount_payable is tried, and the thrown
    // message names tv_interest_rate.
    missingId: {
      id = R.id.radio_emi_selection;
      RadioButton radioEmiSelection = ViewBindings.findChildViewById(rootView, id);
      if (radioEmiSelection == null) {
        break missingId;
      }

      id = R.id.tv_interest_rate;
      TextView tvInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestRate == null) {
        break missingId;
      }

      id = R.id.txt_emi_amount_payable;
      TextView txtEmiAmountPayable = ViewBindings.findChildViewById(rootView, id);
      if (txtEmiAmountPayable == null) {
        break missingId;
      }

      return new ItemEmiSelectionBinding((FrameLayout) rootView, radioEmiSelection, tvInterestRate,
          txtEmiAmountPayable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
