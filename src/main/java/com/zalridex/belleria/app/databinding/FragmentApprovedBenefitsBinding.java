/*
 * Binds the approved-benefits layout, whose ConstraintLayout root has one required child, the info
 * list view. inflate inflates that layout and passes the root to bind, which looks the child up
 * and throws with its resource name when it is absent, so a returned binding always holds a
 * non-null layoutInfoList.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.aip.approval.InfoListView;

public final class FragmentApprovedBenefitsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InfoListView layoutInfoList;

  private FragmentApprovedBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull InfoListView layoutInfoList) {
    this.rootView = rootView;
    this.layoutInfoList = layoutInfoList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApprovedBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent after inflation, so parent must then
   * be non-null.
   */
  @NonNull
  public static FragmentApprovedBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_approved_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApprovedBenefitsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.layout_info_list;
      InfoListView layoutInfoList = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the child is found; any other root type
      // throws ClassCastException here.
      return new FragmentApprovedBenefitsBinding((ConstraintLayout) rootView, layoutInfoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
