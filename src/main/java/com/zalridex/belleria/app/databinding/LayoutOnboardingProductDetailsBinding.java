/*
 * Binds the onboarding product-details layout, whose root is a FrameLayout, to eight typed child
 * references: one image, two text views and five LinearLayouts used as panes and sign-in
 * containers. inflate creates the view tree from R.layout.layout_onboarding_product_details and
 * delegates to bind, which checks the children one by one in declaration order. A complete set
 * yields a binding whose fields are all non-null. The first absent id aborts with a
 * NullPointerException carrying that id's resource name.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutOnboardingProductDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as LinearLayout rather than Button, so any click handling or styling goes through the
   * container's View API.
   */
  @NonNull
  public final LinearLayout btnFacebookSignIn;

  @NonNull
  public final LinearLayout btnGoogleSignIn;

  @NonNull
  public final ImageView imgOnboardingProductDetails;

  @NonNull
  public final LinearLayout paneOnboardingLineText;

  @NonNull
  public final LinearLayout paneOnboardingProductDescription;

  @NonNull
  public final LinearLayout paneSignup;

  @NonNull
  public final TextView txtOnboardingProductDetail;

  @NonNull
  public final TextView txtOnboardingProductTitle;

  /**
   * Private; bind is the only caller and has verified each argument.
   */
  private LayoutOnboardingProductDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnFacebookSignIn, @NonNull LinearLayout btnGoogleSignIn,
      @NonNull ImageView imgOnboardingProductDetails,
      @NonNull LinearLayout paneOnboardingLineText,
      @NonNull LinearLayout paneOnboardingProductDescription,
      @NonNull LinearLayout paneSignup, @NonNull TextView txtOnboardingProductDetail,
      @NonNull TextView txtOnboardingProductTitle) {
    this.rootView = rootView;
    this.btnFacebookSignIn = btnFacebookSignIn;
    this.btnGoogleSignIn = btnGoogleSignIn;
    this.imgOnboardingProductDetails = imgOnboardingProductDetails;
    this.paneOnboardingLineText = paneOnboardingLineText;
    this.paneOnboardingProductDescription = paneOnboardingProductDescription;
    this.paneSignup = paneSignup;
    this.txtOnboardingProductDetail = txtOnboardingProductDetail;
    this.txtOnboardingProductTitle = txtOnboardingProductTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case; attaching through addView afterwards keeps bind working
    // on the layout root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_onboarding_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingProductDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so that the code after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.btn_facebook_sign_in;
      LinearLayout btnFacebookSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookSignIn == null) {
        break missingId;
      }

      id = R.id.btn_google_sign_in;
      LinearLayout btnGoogleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleSignIn == null) {
        break missingId;
      }

      id = R.id.img_onboarding_product_details;
      ImageView imgOnboardingProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgOnboardingProductDetails == null) {
        break missingId;
      }

      id = R.id.pane_onboarding_line_text;
      LinearLayout paneOnboardingLineText = ViewBindings.findChildViewById(rootView, id);
      if (paneOnboardingLineText == null) {
        break missingId;
      }

      id = R.id.pane_onboarding_product_description;
      // A null from any lookup breaks out of the whole labeled block, skipping the later lookups
      // and the constructor.
      LinearLayout paneOnboardingProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (paneOnboardingProductDescription == null) {
        break missingId;
      }

      id = R.id.pane_signup;
      LinearLayout paneSignup = ViewBindings.findChildViewById(rootView, id);
      if (paneSignup == null) {
        break missingId;
      }

      id = R.id.txt_onboarding_product_detail;
      TextView txtOnboardingProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtOnboardingProductDetail == null) {
        break missingId;
      }

      id = R.id.txt_onboarding_product_title;
      TextView txtOnboardingProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtOnboardingProductTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast makes a root that is not a
      // FrameLayout fail with ClassCastException.
      return new LayoutOnboardingProductDetailsBinding((FrameLayout) rootView, btnFacebookSignIn,
          btnGoogleSignIn, imgOnboardingProductDetails, paneOnboardingLineText,
          paneOnboardingProductDescription, paneSignup, txtOnboardingProductDetail,
          txtOnboardingProductTitle);
    }
    // For example, if only txt_onboarding_product_title is missing, all seven earlier lookups
    // pass, id is left at R.id.txt_onboarding_product_title, and that resource name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
