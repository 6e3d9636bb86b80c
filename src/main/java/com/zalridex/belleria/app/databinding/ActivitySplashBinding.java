/*
 * Binds the activity_splash layout: a FrameLayout root holding a partner-logo LinearLayout, two
 * LottieAnimationView instances, four image views and another FrameLayout. bind resolves eight
 * children by id in a fixed order and throws a NullPointerException naming the first absent one.
 * paneContent is the root itself, cast rather than found, so it and getRoot are the same object.
 * All fields are final, so a binding cannot be pointed at different views after construction.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalridex.belleria.app.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout craftedInIndiaView;

  @NonNull
  public final LottieAnimationView fourDotCircularLoader;

  @NonNull
  public final ImageView imgCrossbow;

  @NonNull
  public final ImageView imgExperian;

  @NonNull
  public final ImageView imgMadeInIndia;

  @NonNull
  public final ImageView imgSsl;

  @NonNull
  public final LottieAnimationView mtLogoAnimation;

  @NonNull
  public final FrameLayout paneContent;

  @NonNull
  public final LinearLayout panePartnerLogo;

  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout craftedInIndiaView, @NonNull LottieAnimationView fourDotCircularLoader,
      @NonNull ImageView imgCrossbow, @NonNull ImageView imgExperian,
      @NonNull ImageView imgMadeInIndia, @NonNull ImageView imgSsl,
      @NonNull LottieAnimationView mtLogoAnimation, @NonNull FrameLayout paneContent,
      @NonNull LinearLayout panePartnerLogo) {
    this.rootView = rootView;
    this.craftedInIndiaView = craftedInIndiaView;
    this.fourDotCircularLoader = fourDotCircularLoader;
    this.imgCrossbow = imgCrossbow;
    this.imgExperian = imgExperian;
    this.imgMadeInIndia = imgMadeInIndia;
    this.imgSsl = imgSsl;
    this.mtLogoAnimation = mtLogoAnimation;
    this.paneContent = paneContent;
    this.panePartnerLogo = panePartnerLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only lends layout parameters. When attachToParent is
    // true, addView attaches the view below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The eight lookups run in field order. For example, if the first five are found but img_ssl
    // is absent, id holds R.id.img_ssl at the break, and mt_logo_animation and pane_partner_logo
    // are never checked even if they are also missing.
    missingId: {
      id = R.id.crafted_in_india_view;
      FrameLayout craftedInIndiaView = ViewBindings.findChildViewById(rootView, id);
      if (craftedInIndiaView == null) {
        break missingId;
      }

      id = R.id.four_dot_circular_loader;
      LottieAnimationView fourDotCircularLoader = ViewBindings.findChildViewById(rootView, id);
      if (fourDotCircularLoader == null) {
        break missingId;
      }

      id = R.id.img_crossbow;
      ImageView imgCrossbow = ViewBindings.findChildViewById(rootView, id);
      if (imgCrossbow == null) {
        break missingId;
      }

      id = R.id.img_experian;
      ImageView imgExperian = ViewBindings.findChildViewById(rootView, id);
      if (imgExperian == null) {
        break missingId;
      }

      id = R.id.img_made_in_india;
      ImageView imgMadeInIndia = ViewBindings.findChildViewById(rootView, id);
      if (imgMadeInIndia == null) {
        break missingId;
      }

      id = R.id.img_ssl;
      ImageView imgSsl = ViewBindings.findChildViewById(rootView, id);
      if (imgSsl == null) {
        break missingId;
      }

      id = R.id.mt_logo_animation;
      LottieAnimationView mtLogoAnimation = ViewBindings.findChildViewById(rootView, id);
      if (mtLogoAnimation == null) {
        break missingId;
      }

      // The root is used as-is because findChildViewById searches only the root's descendants and
      // could not match the root by its own id. A root that is not a FrameLayout throws
      // ClassCastException here, after the seven earlier lookups have succeeded.
      FrameLayout paneContent = (FrameLayout) rootView;

      id = R.id.pane_partner_logo;
      LinearLayout panePartnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (panePartnerLogo == null) {
        break missingId;
      }

      // The root is cast again for the first argument, so rootView and paneContent hold the same
      // reference.
      return new ActivitySplashBinding((FrameLayout) rootView, craftedInIndiaView, fourDotCircularLoader, imgCrossbow, imgExperian, imgMadeInIndia, imgSsl, mtLogoAnimation, paneContent, panePartnerLogo);
    }
    // getResourceName converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
