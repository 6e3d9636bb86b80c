/*
 * Binds item_global_qual_block_card, a LinearLayout root holding a LinearLayout and the app's
 * GoldLoanLauncherView, to typed fields. bind resolves btn_view_details, then gold_loan_layout,
 * and builds the binding only if both are found; otherwise it throws, naming the missing id. The
 * inflate overloads only create the tree and delegate to bind.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.gold.GoldLoanLauncherView;

public final class ItemGlobalQualBlockCardBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnViewDetails;

  @NonNull
  public final GoldLoanLauncherView goldLoanLayout;

  private ItemGlobalQualBlockCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnViewDetails, @NonNull GoldLoanLauncherView goldLoanLayout) {
    this.rootView = rootView;
    this.btnViewDetails = btnViewDetails;
    this.goldLoanLayout = goldLoanLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout params declared on the XML root are dropped, and the root is returned
   * detached.
   */
  @NonNull
  public static ItemGlobalQualBlockCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlobalQualBlockCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_global_qual_block_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlobalQualBlockCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if only gold_loan_layout is missing, id equals R.id.gold_loan_layout at the break,
    // and the message reports that name.
    missingId: {
      id = R.id.btn_view_details;
      LinearLayout btnViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetails == null) {
        break missingId;
      }

      id = R.id.gold_loan_layout;
      GoldLoanLauncherView goldLoanLayout = ViewBindings.findChildViewById(rootView, id);
      if (goldLoanLayout == null) {
        break missingId;
      }

      return new ItemGlobalQualBlockCardBinding((LinearLayout) rootView, btnViewDetails,
          goldLoanLayout);
    }
    // This line is reached only through a break, so id always holds the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
