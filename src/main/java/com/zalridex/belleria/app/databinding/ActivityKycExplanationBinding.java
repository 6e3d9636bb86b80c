/*
 * Binds the activity_kyc_explanation layout, whose root is a LinearLayout, to typed fields for its
 * buttons, flipper, images, text views and toolbar. Either inflate overload inflates the layout
 * and passes the root to bind, and bind is also the entry point for a layout that is already
 * inflated. bind looks up sixteen children by id in the order written. It stops at the first one
 * that is absent and throws a NullPointerException that names it, so a returned binding has every
 * field set. The root is cast to LinearLayout only when the constructor is called, after all
 * lookups succeed.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

/**
 * View binding for the views of the activity_kyc_explanation layout.
 *
 * This class supports inflating the layout or binding to an existing View.
 */

public final class ActivityKycExplanationBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, not a looked-up child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinueEKyc;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final Button btnUploadDocuments;

  /**
   * Typed as MTViewFlipper, so the view under e_kyc_flipper must be that class or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final MTViewFlipper eKycFlipper;

  /**
   * Found by id among the root's descendants, so it is a different view from rootView even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout explanationLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgAadhaarIcon;

  @NonNull
  public final ImageView imgLinkedMobile;

  @NonNull
  public final LinearLayout llSeparator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAadhaarCard;

  @NonNull
  public final TextView tvAadhaarCardDesc;

  @NonNull
  public final TextView tvEligibilityTitle;

  @NonNull
  public final TextView tvLinkedMobile;

  @NonNull
  public final TextView tvLinkedMobileDesc;

  @NonNull
  public final TextView tvQuickProcessFasterApproval;

  /**
   * Called only from bind after all sixteen views were found, which is what keeps the non-null
   * annotations on the fields true.
   */
  private ActivityKycExplanationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinueEKyc, @NonNull Button btnProceed, @NonNull Button btnUploadDocuments,
      @NonNull MTViewFlipper eKycFlipper, @NonNull LinearLayout explanationLayout,
      @NonNull ImageView imageView, @NonNull ImageView imgAadhaarIcon,
      @NonNull ImageView imgLinkedMobile, @NonNull LinearLayout llSeparator,
      @NonNull Toolbar toolbar, @NonNull TextView tvAadhaarCard, @NonNull TextView tvAadhaarCardDesc,
      @NonNull TextView tvEligibilityTitle, @NonNull TextView tvLinkedMobile,
      @NonNull TextView tvLinkedMobileDesc, @NonNull TextView tvQuickProcessFasterApproval) {
    this.rootView = rootView;
    this.btnContinueEKyc = btnContinueEKyc;
    this.btnProceed = btnProceed;
    this.btnUploadDocuments = btnUploadDocuments;
    this.eKycFlipper = eKycFlipper;
    this.explanationLayout = explanationLayout;
    this.imageView = imageView;
    this.imgAadhaarIcon = imgAadhaarIcon;
    this.imgLinkedMobile = imgLinkedMobile;
    this.llSeparator = llSeparator;
    this.toolbar = toolbar;
    this.tvAadhaarCard = tvAadhaarCard;
    this.tvAadhaarCardDesc = tvAadhaarCardDesc;
    this.tvEligibilityTitle = tvEligibilityTitle;
    this.tvLinkedMobile = tvLinkedMobile;
    this.tvLinkedMobileDesc = tvLinkedMobileDesc;
    this.tvQuickProcessFasterApproval = tvQuickProcessFasterApproval;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching, so the root is left
    // detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. The parent, when given, only supplies layout
    // params, and addView does the attaching, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_kyc_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycExplanationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block straight to the throw after it. Because
    // checks follow the written order, if btn_proceed and tv_linked_mobile are both missing, the
    // exception names btn_proceed, which is checked second.
    missingId: {
      id = R.id.btn_continue_e_kyc;
      // Returns null when no descendant of rootView has this id. A view of a class other than
      // Button under the id throws ClassCastException at the assignment.
      Button btnContinueEKyc = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueEKyc == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btn_upload_documents;
      Button btnUploadDocuments = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadDocuments == null) {
        break missingId;
      }

      id = R.id.e_kyc_flipper;
      MTViewFlipper eKycFlipper = ViewBindings.findChildViewById(rootView, id);
      if (eKycFlipper == null) {
        break missingId;
      }

      id = R.id.explanation_layout;
      LinearLayout explanationLayout = ViewBindings.findChildViewById(rootView, id);
      if (explanationLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_aadhaar_icon;
      ImageView imgAadhaarIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAadhaarIcon == null) {
        break missingId;
      }

      id = R.id.img_linked_mobile;
      ImageView imgLinkedMobile = ViewBindings.findChildViewById(rootView, id);
      if (imgLinkedMobile == null) {
        break missingId;
      }

      id = R.id.ll_separator;
      LinearLayout llSeparator = ViewBindings.findChildViewById(rootView, id);
      if (llSeparator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_aadhaar_card;
      TextView tvAadhaarCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAadhaarCard == null) {
        break missingId;
      }

      id = R.id.tv_aadhaar_card_desc;
      TextView tvAadhaarCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAadhaarCardDesc == null) {
        break missingId;
      }

      id = R.id.tv_eligibility_title;
      TextView tvEligibilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEligibilityTitle == null) {
        break missingId;
      }

      id = R.id.tv_linked_mobile;
      TextView tvLinkedMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkedMobile == null) {
        break missingId;
      }

      id = R.id.tv_linked_mobile_desc;
      TextView tvLinkedMobileDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkedMobileDesc == null) {
        break missingId;
      }

      id = R.id.tv_quick_process_faster_approval;
      TextView tvQuickProcessFasterApproval = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickProcessFasterApproval == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout passes all sixteen checks
      // and then throws ClassCastException rather than the missing-view exception.
      return new ActivityKycExplanationBinding((LinearLayout) rootView, btnContinueEKyc, btnProceed,
          btnUploadDocuments, eKycFlipper, explanationLayout, imageView, imgAadhaarIcon,
          imgLinkedMobile, llSeparator, toolbar, tvAadhaarCard, tvAadhaarCardDesc,
          tvEligibilityTitle, tvLinkedMobile, tvLinkedMobileDesc, tvQuickProcessFasterApproval);
    }
    // Reached only by a break, so id is the failed lookup's id, turned by getResourceName into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
