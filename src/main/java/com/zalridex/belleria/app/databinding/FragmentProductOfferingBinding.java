/*
 * Binds the fragment_product_offering layout, rooted in a FrameLayout, to typed references for
 * five children: a continue DetailButton, an InfoListView of features, a MediaPreviewLayout, a
 * ReferralView and a description TextView. The inflate overloads build the view tree and pass its
 * root to bind. bind looks up the children one after another, in the same order as the fields, and
 * stops at the first one that is absent. A layout child under one of these IDs must be of the
 * field's class, or assigning the lookup result throws ClassCastException.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.aip.approval.InfoListView;
import com.zalridex.belleria.app.view.widget.DetailButton;
import com.zalridex.belleria.app.view.widget.MediaPreviewLayout;
import com.zalridex.belleria.app.view.widget.ReferralView;

public final class FragmentProductOfferingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DetailButton btnProductOfferingContinue;

  @NonNull
  public final InfoListView infoListProductFeatures;

  @NonNull
  public final MediaPreviewLayout mediaPreviewProductOffering;

  @NonNull
  public final ReferralView referralView;

  @NonNull
  public final TextView txtProductOfferingDescription;

  private FragmentProductOfferingBinding(@NonNull FrameLayout rootView,
      @NonNull DetailButton btnProductOfferingContinue,
      @NonNull InfoListView infoListProductFeatures,
      @NonNull MediaPreviewLayout mediaPreviewProductOffering,
      @NonNull ReferralView referralView, @NonNull TextView txtProductOfferingDescription) {
    this.rootView = rootView;
    this.btnProductOfferingContinue = btnProductOfferingContinue;
    this.infoListProductFeatures = infoListProductFeatures;
    this.mediaPreviewProductOffering = mediaPreviewProductOffering;
    this.referralView = referralView;
    this.txtProductOfferingDescription = txtProductOfferingDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductOfferingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductOfferingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, and parent only supplies layout params. The
    // explicit addView below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_offering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductOfferingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Five lookups share one exit, and each sets id first, so a break reports the first absent
    // view. If the MediaPreviewLayout is missing, for example, the first two lookups pass, the
    // message names R.id.media_preview_product_offering, and the ReferralView and description are
    // never searched.
    missingId: {
      id = R.id.btn_product_offering_continue;
      DetailButton btnProductOfferingContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnProductOfferingContinue == null) {
        break missingId;
      }

      id = R.id.info_list_product_features;
      InfoListView infoListProductFeatures = ViewBindings.findChildViewById(rootView, id);
      if (infoListProductFeatures == null) {
        break missingId;
      }

      id = R.id.media_preview_product_offering;
      MediaPreviewLayout mediaPreviewProductOffering = ViewBindings.findChildViewById(rootView, id);
      if (mediaPreviewProductOffering == null) {
        break missingId;
      }

      id = R.id.referral_view;
      ReferralView referralView = ViewBindings.findChildViewById(rootView, id);
      if (referralView == null) {
        break missingId;
      }

      id = R.id.txt_product_offering_description;
      TextView txtProductOfferingDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtProductOfferingDescription == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentProductOfferingBinding((FrameLayout) rootView, btnProductOfferingContinue,
          infoListProductFeatures, mediaPreviewProductOffering, referralView,
          txtProductOfferingDescription);
    }
    // Reached only through a break, so id here is always the ID of a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
