/*
 * Binds the item_partner_approval_eligibility layout, a LinearLayout with a status image and a
 * description text, along an inflate-then-bind path that throws NullPointerException for the first
 * child ID bind cannot find.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemPartnerApprovalEligibilityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView tvDescription;

  private ItemPartnerApprovalEligibilityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgStatus, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartnerApprovalEligibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartnerApprovalEligibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to derive LayoutParams; passing true here would make inflate return the
    // parent instead of the card.
    View root = inflater.inflate(R.layout.item_partner_approval_eligibility, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartnerApprovalEligibilityBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // img_status is checked first, so when both children are missing the error names img_status.
      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemPartnerApprovalEligibilityBinding((LinearLayout) rootView, imgStatus,
          tvDescription);
    }
    // id still holds the failed lookup's ID at this point, and it is turned into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
