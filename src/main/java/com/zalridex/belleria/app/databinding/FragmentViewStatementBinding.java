package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

/**
 * The type Fragment view statement binding.
 */
public final class FragmentViewStatementBinding implements ViewBinding {
  /**
   * Unlike the sibling bindings, this root is a ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Total amount.
   */
  @NonNull
  public final TextView totalAmount;

  /**
   * The Total amount label.
   */
  @NonNull
  public final TextView totalAmountLabel;

  private FragmentViewStatementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView totalAmount, @NonNull TextView totalAmountLabel) {
    this.rootView = rootView;
    this.totalAmount = totalAmount;
    this.totalAmountLabel = totalAmountLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment view statement binding.
   *
   * @param inflater the inflater
   * @return the fragment view statement binding
   */
  @NonNull
  public static FragmentViewStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment view statement binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment view statement binding
   */
  @NonNull
  public static FragmentViewStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so layout params come from parent without attaching. A true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_view_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment view statement binding.
   *
   * @param rootView the root view
   * @return the fragment view statement binding
   */
  @NonNull
  public static FragmentViewStatementBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups, total_amount then total_amount_label. The first one missing breaks out with its
    // id kept.
    missingId: {
      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_amount_label;
      TextView totalAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of fragment_view_statement is not a
      // ConstraintLayout.
      return new FragmentViewStatementBinding((ConstraintLayout) rootView, totalAmount,
          totalAmountLabel);
    }
    // Reached only after a break. The resource name identifies the missing view in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
