/*
 * Binds the benefits view layout, a ConstraintLayout whose single required child is a LinearLayout
 * pane container, to a typed field. inflate and bind both yield a binding only when that pane is
 * found among the root's descendants. Otherwise bind throws with the pane's resource name.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutUpiBenefitsViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout paneContainer;

  private LayoutUpiBenefitsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout paneContainer) {
    this.rootView = rootView;
    this.paneContainer = paneContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpiBenefitsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpiBenefitsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, and attachment is done afterwards by hand. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_upi_benefits_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpiBenefitsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pane_container;
      LinearLayout paneContainer = ViewBindings.findChildViewById(rootView, id);
      if (paneContainer == null) {
        break missingId;
      }

      // The cast is checked only after the pane lookup succeeds, so a root that is not a
      // ConstraintLayout still fails here with ClassCastException.
      return new LayoutUpiBenefitsViewBinding((ConstraintLayout) rootView, paneContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
