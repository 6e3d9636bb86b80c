/*
 * Binds the foreclosure eligible loan view layout, a ConstraintLayout root with one required
 * LinearLayout child, pane_root. Both inflate overloads end in bind, so a binding exists only when
 * that child is present.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutForeclosureEligibleLoanViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * paneRoot is looked up by id under the root rather than taken from it, so it and getRoot return
   * different objects.
   */
  @NonNull
  public final LinearLayout paneRoot;

  private LayoutForeclosureEligibleLoanViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout paneRoot) {
    this.rootView = rootView;
    this.paneRoot = paneRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForeclosureEligibleLoanViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForeclosureEligibleLoanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns this layout's root; attachment, if asked for,
    // follows through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_foreclosure_eligible_loan_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForeclosureEligibleLoanViewBinding bind(@NonNull View rootView) {
    // Reports the resource name of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.pane_root;
      LinearLayout paneRoot = ViewBindings.findChildViewById(rootView, id);
      if (paneRoot == null) {
        break missingId;
      }

      // Reached only when pane_root was found; the cast expects the layout's root element to be a
      // ConstraintLayout.
      return new LayoutForeclosureEligibleLoanViewBinding((ConstraintLayout) rootView, paneRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
