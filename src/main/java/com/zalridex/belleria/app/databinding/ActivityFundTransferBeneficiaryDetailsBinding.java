/*
 * Gives typed access to the activity_fund_transfer_beneficiary_details layout, whose LinearLayout
 * root holds a FrameLayout container and a Toolbar. inflate creates the tree and always goes
 * through bind, which checks both children in a fixed order and throws on the first one missing.
 * The root is exposed twice, through getRoot and as activityFundBeneficiaryDetails, and both refer
 * to the same object.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ActivityFundTransferBeneficiaryDetailsBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityFundBeneficiaryDetails;

  @NonNull
  public final FrameLayout fragmentPageContainer;

  @NonNull
  public final Toolbar toolbarFundBeneficiary;

  private ActivityFundTransferBeneficiaryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFundBeneficiaryDetails,
      @NonNull FrameLayout fragmentPageContainer, @NonNull Toolbar toolbarFundBeneficiary) {
    this.rootView = rootView;
    this.activityFundBeneficiaryDetails = activityFundBeneficiaryDetails;
    this.fragmentPageContainer = fragmentPageContainer;
    this.toolbarFundBeneficiary = toolbarFundBeneficiary;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundTransferBeneficiaryDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundTransferBeneficiaryDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the return value; if attachToParent is true,
    // the root is then added as the last child of parent.
    View root = inflater.inflate(R.layout.activity_fund_transfer_beneficiary_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundTransferBeneficiaryDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is this field, so no lookup is needed and it can never be missing; a root
      // that is not a LinearLayout fails this cast first.
      LinearLayout activityFundBeneficiaryDetails = (LinearLayout) rootView;

      // Lookups run in declaration order and stop at the first miss: if the container is absent,
      // the toolbar is never looked up and the message names fragment_page_container.
      id = R.id.fragment_page_container;
      FrameLayout fragmentPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPageContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_fund_beneficiary;
      Toolbar toolbarFundBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFundBeneficiary == null) {
        break missingId;
      }

      return new ActivityFundTransferBeneficiaryDetailsBinding((LinearLayout) rootView,
          activityFundBeneficiaryDetails, fragmentPageContainer, toolbarFundBeneficiary);
    }
    // id still holds whichever lookup failed last, so the message names exactly the view that
    // broke the bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
