/*
 * Binds the fragment_item_selfie_edit layout, whose root is a FrameLayout, to typed references for
 * nineteen child views. These include buttons, images, layout panes, a progress bar, text views, a
 * CheckRadioButton and a DocInstructionsView. Both inflate overloads end in bind, which looks each
 * child up by id in a fixed order. bind calls the private constructor only when all nineteen are
 * found. Otherwise it throws a NullPointerException naming the first id that failed.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.kyc.view.DocInstructionsView;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.view.widget.CheckRadioButton;

public final class FragmentItemSelfieEditBinding {
  /**
   * Root of the bound tree, cast from the view given to bind. paneBannerProfilePlaceholder is a
   * separate FrameLayout found by id below it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class under bottom_divider is accepted, unlike the typed
   * fields below.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageButton btnProfileCamera;

  @NonNull
  public final FormButton btnProfileSecondaryEditProceed;

  @NonNull
  public final Button btnRetakeSelfie;

  @NonNull
  public final Button btnTakeSelfie;

  @NonNull
  public final CheckRadioButton checkRbUsePreviousSelfie;

  @NonNull
  public final DocInstructionsView docInstructionsSelfie;

  @NonNull
  public final LinearLayout documentErrorView;

  @NonNull
  public final ImageView imgBannerProfilePlaceholder;

  @NonNull
  public final ImageView imgBannerProfileSecondary;

  @NonNull
  public final FrameLayout paneBannerProfilePlaceholder;

  @NonNull
  public final LinearLayout paneFormRootParent;

  @NonNull
  public final RelativeLayout paneProfileBanner;

  @NonNull
  public final RelativeLayout paneSelfieDisclaimer;

  @NonNull
  public final ProgressBar progressProfileImageLoading;

  @NonNull
  public final TextView selfieDisclaimerDetail;

  @NonNull
  public final TextView selfieDisclaimerTitle;

  @NonNull
  public final TextView txtProfileImageCaption;

  @NonNull
  public final TextView txtPromoCodeLink;

  /**
   * Private, so a binding is built only inside bind after every lookup has returned a view. The
   * constructor only stores the references.
   */
  private FragmentItemSelfieEditBinding(@NonNull FrameLayout rootView, @NonNull View bottomDivider,
      @NonNull ImageButton btnProfileCamera, @NonNull FormButton btnProfileSecondaryEditProceed,
      @NonNull Button btnRetakeSelfie, @NonNull Button btnTakeSelfie,
      @NonNull CheckRadioButton checkRbUsePreviousSelfie,
      @NonNull DocInstructionsView docInstructionsSelfie, @NonNull LinearLayout documentErrorView,
      @NonNull ImageView imgBannerProfilePlaceholder, @NonNull ImageView imgBannerProfileSecondary,
      @NonNull FrameLayout paneBannerProfilePlaceholder,
      @NonNull LinearLayout paneFormRootParent, @NonNull RelativeLayout paneProfileBanner,
      @NonNull RelativeLayout paneSelfieDisclaimer,
      @NonNull ProgressBar progressProfileImageLoading,
      @NonNull TextView selfieDisclaimerDetail, @NonNull TextView selfieDisclaimerTitle,
      @NonNull TextView txtProfileImageCaption, @NonNull TextView txtPromoCodeLink) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.btnProfileCamera = btnProfileCamera;
    this.btnProfileSecondaryEditProceed = btnProfileSecondaryEditProceed;
    this.btnRetakeSelfie = btnRetakeSelfie;
    this.btnTakeSelfie = btnTakeSelfie;
    this.checkRbUsePreviousSelfie = checkRbUsePreviousSelfie;
    this.docInstructionsSelfie = docInstructionsSelfie;
    this.documentErrorView = documentErrorView;
    this.imgBannerProfilePlaceholder = imgBannerProfilePlaceholder;
    this.imgBannerProfileSecondary = imgBannerProfileSecondary;
    this.paneBannerProfilePlaceholder = paneBannerProfilePlaceholder;
    this.paneFormRootParent = paneFormRootParent;
    this.paneProfileBanner = paneProfileBanner;
    this.paneSelfieDisclaimer = paneSelfieDisclaimer;
    this.progressProfileImageLoading = progressProfileImageLoading;
    this.selfieDisclaimerDetail = selfieDisclaimerDetail;
    this.selfieDisclaimerTitle = selfieDisclaimerTitle;
    this.txtProfileImageCaption = txtProfileImageCaption;
    this.txtPromoCodeLink = txtPromoCodeLink;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root has no parent-derived layout parameters until
   * the caller adds it somewhere.
   */
  @NonNull
  public static FragmentItemSelfieEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemSelfieEditBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the value handed to bind is always the FrameLayout
    // root, not the parent.
    View root = inflater.inflate(R.layout.fragment_item_selfie_edit, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemSelfieEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block. The statements after it run only when a view is
    // missing and always end in a throw.
    missingId: {
      id = R.id.bottom_divider;
      // Declared as View, so this lookup fails only when no view has the id, never because of the
      // view's class.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.btn_profile_camera;
      // For typed fields, a view under the id with an incompatible class throws a
      // ClassCastException at the assignment instead of reaching the missing-view message.
      ImageButton btnProfileCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileCamera == null) {
        break missingId;
      }

      id = R.id.btn_profile_secondary_edit_proceed;
      FormButton btnProfileSecondaryEditProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileSecondaryEditProceed == null) {
        break missingId;
      }

      id = R.id.btn_retake_selfie;
      Button btnRetakeSelfie = ViewBindings.findChildViewById(rootView, id);
      if (btnRetakeSelfie == null) {
        break missingId;
      }

      id = R.id.btn_take_selfie;
      Button btnTakeSelfie = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeSelfie == null) {
        break missingId;
      }

      id = R.id.check_rb_use_previous_selfie;
      CheckRadioButton checkRbUsePreviousSelfie = ViewBindings.findChildViewById(rootView, id);
      if (checkRbUsePreviousSelfie == null) {
        break missingId;
      }

      id = R.id.doc_instructions_selfie;
      DocInstructionsView docInstructionsSelfie = ViewBindings.findChildViewById(rootView, id);
      if (docInstructionsSelfie == null) {
        break missingId;
      }

      id = R.id.document_error_view;
      LinearLayout documentErrorView = ViewBindings.findChildViewById(rootView, id);
      if (documentErrorView == null) {
        break missingId;
      }

      id = R.id.img_banner_profile_placeholder;
      ImageView imgBannerProfilePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgBannerProfilePlaceholder == null) {
        break missingId;
      }

      id = R.id.img_banner_profile_secondary;
      ImageView imgBannerProfileSecondary = ViewBindings.findChildViewById(rootView, id);
      if (imgBannerProfileSecondary == null) {
        break missingId;
      }

      id = R.id.pane_banner_profile_placeholder;
      FrameLayout paneBannerProfilePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (paneBannerProfilePlaceholder == null) {
        break missingId;
      }

      id = R.id.pane_form_root_parent;
      LinearLayout paneFormRootParent = ViewBindings.findChildViewById(rootView, id);
      if (paneFormRootParent == null) {
        break missingId;
      }

      id = R.id.pane_profile_banner;
      RelativeLayout paneProfileBanner = ViewBindings.findChildViewById(rootView, id);
      if (paneProfileBanner == null) {
        break missingId;
      }

      id = R.id.pane_selfie_disclaimer;
      RelativeLayout paneSelfieDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (paneSelfieDisclaimer == null) {
        break missingId;
      }

      id = R.id.progress_profile_image_loading;
      ProgressBar progressProfileImageLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressProfileImageLoading == null) {
        break missingId;
      }

      id = R.id.selfie_disclaimer_detail;
      TextView selfieDisclaimerDetail = ViewBindings.findChildViewById(rootView, id);
      if (selfieDisclaimerDetail == null) {
        break missingId;
      }

      id = R.id.selfie_disclaimer_title;
      TextView selfieDisclaimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfieDisclaimerTitle == null) {
        break missingId;
      }

      id = R.id.txt_profile_image_caption;
      TextView txtProfileImageCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileImageCaption == null) {
        break missingId;
      }

      id = R.id.txt_promo_code_link;
      TextView txtPromoCodeLink = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoCodeLink == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups succeed. A root that is not a FrameLayout
      // fails here with a ClassCastException.
      return new FragmentItemSelfieEditBinding((FrameLayout) rootView, bottomDivider,
          btnProfileCamera, btnProfileSecondaryEditProceed, btnRetakeSelfie, btnTakeSelfie,
          checkRbUsePreviousSelfie, docInstructionsSelfie, documentErrorView,
          imgBannerProfilePlaceholder, imgBannerProfileSecondary, paneBannerProfilePlaceholder,
          paneFormRootParent, paneProfileBanner, paneSelfieDisclaimer, progressProfileImageLoading,
          selfieDisclaimerDetail, selfieDisclaimerTitle, txtProfileImageCaption, txtPromoCodeLink);
    }
    // id holds the value set just before the failing lookup. For example, if the first seven views
    // are found but document_error_view is absent, the message names document_error_view and the
    // eleven later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id in package:type/entry form, which is appended to the fixed
    // message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
