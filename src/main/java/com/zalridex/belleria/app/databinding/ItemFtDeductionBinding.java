/*
 * Binds the item_ft_deduction layout, a FrameLayout root holding three TextViews, to typed fields.
 * inflate builds the view tree and hands it to bind. bind resolves each TextView id in order and
 * constructs the binding only when all three exist; otherwise it throws, naming the first absent
 * id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemFtDeductionBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtDeductionAmount;

  @NonNull
  public final TextView txtDeductionDesc;

  @NonNull
  public final TextView txtDeductionTitle;

  private ItemFtDeductionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView txtDeductionAmount, @NonNull TextView txtDeductionDesc,
      @NonNull TextView txtDeductionTitle) {
    this.rootView = rootView;
    this.txtDeductionAmount = txtDeductionAmount;
    this.txtDeductionDesc = txtDeductionDesc;
    this.txtDeductionTitle = txtDeductionTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFtDeductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFtDeductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The layout root itself is returned and is attached
    // afterwards only when requested.
    View root = inflater.inflate(R.layout.item_ft_deduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFtDeductionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order amount, desc, title. If both desc and title are missing, the error
    // therefore reports txt_deduction_desc.
    missingId: {
      id = R.id.txt_deduction_amount;
      TextView txtDeductionAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtDeductionAmount == null) {
        break missingId;
      }

      id = R.id.txt_deduction_desc;
      TextView txtDeductionDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDeductionDesc == null) {
        break missingId;
      }

      id = R.id.txt_deduction_title;
      TextView txtDeductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDeductionTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a FrameLayout.
      return new ItemFtDeductionBinding((FrameLayout) rootView, txtDeductionAmount,
          txtDeductionDesc, txtDeductionTitle);
    }
    // This line is reached only through a break, so id always holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
