package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

/**
 * The type Fragment upi transaction list binding.
 */
public final class FragmentUpiTransactionListBinding implements ViewBinding {
  /**
   * Private root, typed as LinearLayout because bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Upi recycler view.
   */
  @NonNull
  public final RecyclerView upiRecyclerView;

  private FragmentUpiTransactionListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView upiRecyclerView) {
    this.rootView = rootView;
    this.upiRecyclerView = upiRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment upi transaction list binding.
   *
   * @param inflater the inflater
   * @return the fragment upi transaction list binding
   */
  @NonNull
  public static FragmentUpiTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment upi transaction list binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment upi transaction list binding
   */
  @NonNull
  public static FragmentUpiTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching waits for the check below, which throws
    // NullPointerException if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_upi_transaction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment upi transaction list binding.
   *
   * @param rootView the root view
   * @return the fragment upi transaction list binding
   */
  @NonNull
  public static FragmentUpiTransactionListBinding bind(@NonNull View rootView) {
    int id;
    // Holds a single lookup. Breaking out leaves id as R.id.upi_recycler_view, so the error names
    // that view.
    missingId: {
      id = R.id.upi_recycler_view;
      RecyclerView upiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (upiRecyclerView == null) {
        break missingId;
      }

      // ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentUpiTransactionListBinding((LinearLayout) rootView, upiRecyclerView);
    }
    // Reached only when upi_recycler_view was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
