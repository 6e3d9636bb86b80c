/*
 * Binds the fragment_aip_approved layout, whose root is a ScrollView, and exposes twenty views.
 * These are plain widgets, a LottieAnimationView, two included sub-layouts each wrapped in a
 * LayoutOfferActivatedBinding, and the root itself a second time under its own field. The inflate
 * overloads inflate the layout and hand its root to bind. bind checks nineteen child ids in a
 * fixed order, builds the nested bindings as it goes, and throws on the first id it cannot find,
 * so a binding exists only when every listed view is present.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalridex.belleria.app.R;

public final class FragmentAipApprovedBinding implements ViewBinding {
  /**
   * Holds the same object as scrollPostAipChild; both come from the view passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAipApprovedViewDetails;

  @NonNull
  public final ConstraintLayout containerLsfOfferActivated;

  @NonNull
  public final ConstraintLayout containerRoiReductionOffer;

  /**
   * The layout element must be a LottieAnimationView, or the typed lookup in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieViewApprovedImage;

  /**
   * offerActivatedLayout and offerActivatedLayout1 wrap two separate includes of the same
   * sub-layout type, found under different ids, so each has its own child views.
   */
  @NonNull
  public final LayoutOfferActivatedBinding offerActivatedLayout;

  @NonNull
  public final LayoutOfferActivatedBinding offerActivatedLayout1;

  @NonNull
  public final LinearLayout offerContainer;

  @NonNull
  public final LinearLayout paneAipApprovedAmount;

  @NonNull
  public final ImageView partnerImage;

  /**
   * Despite its name, this is a child LinearLayout found by id, not the ScrollView root.
   */
  @NonNull
  public final LinearLayout rootViewPostAip;

  /**
   * Not looked up by id. bind fills it with the root cast to ScrollView, so it refers to the same
   * view that getRoot returns.
   */
  @NonNull
  public final ScrollView scrollPostAipChild;

  @NonNull
  public final TextView tvAipTapStartTitle;

  @NonNull
  public final TextView txtAipConcernMessage;

  @NonNull
  public final TextView txtCompleteSteps;

  @NonNull
  public final TextView txtLineSetupFee;

  @NonNull
  public final TextView txtPostAipApprovedAltDetail;

  @NonNull
  public final TextView txtPostAipApprovedDetail;

  @NonNull
  public final TextView txtPostAipApprovedTitle;

  @NonNull
  public final TextView txtRoiCompleteSteps;

  @NonNull
  public final TextView txtRoiReductionOffer;

  private FragmentAipApprovedBinding(@NonNull ScrollView rootView,
      @NonNull Button btnAipApprovedViewDetails,
      @NonNull ConstraintLayout containerLsfOfferActivated,
      @NonNull ConstraintLayout containerRoiReductionOffer,
      @NonNull LottieAnimationView lottieViewApprovedImage,
      @NonNull LayoutOfferActivatedBinding offerActivatedLayout,
      @NonNull LayoutOfferActivatedBinding offerActivatedLayout1,
      @NonNull LinearLayout offerContainer, @NonNull LinearLayout paneAipApprovedAmount,
      @NonNull ImageView partnerImage, @NonNull LinearLayout rootViewPostAip,
      @NonNull ScrollView scrollPostAipChild, @NonNull TextView tvAipTapStartTitle,
      @NonNull TextView txtAipConcernMessage, @NonNull TextView txtCompleteSteps,
      @NonNull TextView txtLineSetupFee, @NonNull TextView txtPostAipApprovedAltDetail,
      @NonNull TextView txtPostAipApprovedDetail, @NonNull TextView txtPostAipApprovedTitle,
      @NonNull TextView txtRoiCompleteSteps, @NonNull TextView txtRoiReductionOffer) {
    this.rootView = rootView;
    this.btnAipApprovedViewDetails = btnAipApprovedViewDetails;
    this.containerLsfOfferActivated = containerLsfOfferActivated;
    this.containerRoiReductionOffer = containerRoiReductionOffer;
    this.lottieViewApprovedImage = lottieViewApprovedImage;
    this.offerActivatedLayout = offerActivatedLayout;
    this.offerActivatedLayout1 = offerActivatedLayout1;
    this.offerContainer = offerContainer;
    this.paneAipApprovedAmount = paneAipApprovedAmount;
    this.partnerImage = partnerImage;
    this.rootViewPostAip = rootViewPostAip;
    this.scrollPostAipChild = scrollPostAipChild;
    this.tvAipTapStartTitle = tvAipTapStartTitle;
    this.txtAipConcernMessage = txtAipConcernMessage;
    this.txtCompleteSteps = txtCompleteSteps;
    this.txtLineSetupFee = txtLineSetupFee;
    this.txtPostAipApprovedAltDetail = txtPostAipApprovedAltDetail;
    this.txtPostAipApprovedDetail = txtPostAipApprovedDetail;
    this.txtPostAipApprovedTitle = txtPostAipApprovedTitle;
    this.txtRoiCompleteSteps = txtRoiCompleteSteps;
    this.txtRoiReductionOffer = txtRoiReductionOffer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAipApprovedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAipApprovedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so it returns the fragment's root ScrollView
    // instead of the parent. Attaching is done by addView when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_aip_approved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAipApprovedBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup and kept on break, so the exception reports the first
    // missing id in this order. For example, if offer_container is absent, the six ids before it
    // pass, id is left at R.id.offer_container, and the message names it.
    missingId: {
      id = R.id.btn_aip_approved_view_details;
      Button btnAipApprovedViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnAipApprovedViewDetails == null) {
        break missingId;
      }

      id = R.id.container_lsf_offer_activated;
      ConstraintLayout containerLsfOfferActivated = ViewBindings.findChildViewById(rootView, id);
      if (containerLsfOfferActivated == null) {
        break missingId;
      }

      id = R.id.container_roi_reduction_offer;
      ConstraintLayout containerRoiReductionOffer = ViewBindings.findChildViewById(rootView, id);
      if (containerRoiReductionOffer == null) {
        break missingId;
      }

      id = R.id.lottie_view_approved_image;
      LottieAnimationView lottieViewApprovedImage = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewApprovedImage == null) {
        break missingId;
      }

      id = R.id.offer_activated_layout;
      // Looked up as a plain View because it is an included sub-layout. Once found, it is passed
      // to LayoutOfferActivatedBinding.bind and the field stores the resulting binding.
      View offerActivatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerActivatedLayout == null) {
        break missingId;
      }
      LayoutOfferActivatedBinding binding_offerActivatedLayout = LayoutOfferActivatedBinding.bind(offerActivatedLayout);

      // A second include of the same sub-layout under a separate id, bound independently of
      // offer_activated_layout.
      id = R.id.offer_activated_layout_1;
      View offerActivatedLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (offerActivatedLayout1 == null) {
        break missingId;
      }
      LayoutOfferActivatedBinding binding_offerActivatedLayout1 = LayoutOfferActivatedBinding.bind(offerActivatedLayout1);

      id = R.id.offer_container;
      LinearLayout offerContainer = ViewBindings.findChildViewById(rootView, id);
      if (offerContainer == null) {
        break missingId;
      }

      id = R.id.pane_aip_approved_amount;
      LinearLayout paneAipApprovedAmount = ViewBindings.findChildViewById(rootView, id);
      if (paneAipApprovedAmount == null) {
        break missingId;
      }

      id = R.id.partner_image;
      ImageView partnerImage = ViewBindings.findChildViewById(rootView, id);
      if (partnerImage == null) {
        break missingId;
      }

      id = R.id.root_view_post_aip;
      LinearLayout rootViewPostAip = ViewBindings.findChildViewById(rootView, id);
      if (rootViewPostAip == null) {
        break missingId;
      }

      // The root is used directly with no lookup or null check, so id is not updated here. A root
      // that is not a ScrollView throws a ClassCastException at this line, before the remaining
      // lookups run.
      ScrollView scrollPostAipChild = (ScrollView) rootView;

      // Each remaining TextView lookup follows the same pattern, and a found view of a
      // non-TextView type fails its typed assignment with a ClassCastException.
      id = R.id.tvAipTapStartTitle;
      TextView tvAipTapStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAipTapStartTitle == null) {
        break missingId;
      }

      id = R.id.txt_aip_concern_message;
      TextView txtAipConcernMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtAipConcernMessage == null) {
        break missingId;
      }

      id = R.id.txt_complete_steps;
      TextView txtCompleteSteps = ViewBindings.findChildViewById(rootView, id);
      if (txtCompleteSteps == null) {
        break missingId;
      }

      id = R.id.txt_line_setup_fee;
      TextView txtLineSetupFee = ViewBindings.findChildViewById(rootView, id);
      if (txtLineSetupFee == null) {
        break missingId;
      }

      id = R.id.txt_post_aip_approved_alt_detail;
      TextView txtPostAipApprovedAltDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtPostAipApprovedAltDetail == null) {
        break missingId;
      }

      id = R.id.txt_post_aip_approved_detail;
      TextView txtPostAipApprovedDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtPostAipApprovedDetail == null) {
        break missingId;
      }

      id = R.id.txt_post_aip_approved_title;
      TextView txtPostAipApprovedTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPostAipApprovedTitle == null) {
        break missingId;
      }

      id = R.id.txt_roi_complete_steps;
      TextView txtRoiCompleteSteps = ViewBindings.findChildViewById(rootView, id);
      if (txtRoiCompleteSteps == null) {
        break missingId;
      }

      id = R.id.txt_roi_reduction_offer;
      TextView txtRoiReductionOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtRoiReductionOffer == null) {
        break missingId;
      }

      // Reached only when all nineteen id lookups succeed. The root appears twice in the call,
      // once as rootView and once as scrollPostAipChild.
      return new FragmentAipApprovedBinding((ScrollView) rootView, btnAipApprovedViewDetails,
          containerLsfOfferActivated, containerRoiReductionOffer, lottieViewApprovedImage,
          binding_offerActivatedLayout, binding_offerActivatedLayout1, offerContainer,
          paneAipApprovedAmount, partnerImage, rootViewPostAip, scrollPostAipChild,
          tvAipTapStartTitle, txtAipConcernMessage, txtCompleteSteps, txtLineSetupFee,
          txtPostAipApprovedAltDetail, txtPostAipApprovedDetail, txtPostAipApprovedTitle,
          txtRoiCompleteSteps, txtRoiReductionOffer);
    }
    // The message carries the resource name of the id left by the failed lookup. The exception
    // type is NullPointerException although nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
