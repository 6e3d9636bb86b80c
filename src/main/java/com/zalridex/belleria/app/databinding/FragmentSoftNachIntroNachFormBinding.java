/*
 * Binds the fragment_soft_nach_intro_nach_form layout, whose root is a LinearLayout, to typed
 * fields for its nine child views: progress bars, instruction and image views, retry and submit
 * buttons, and text views. Both inflate overloads inflate the layout and hand its root to bind.
 * bind must find all nine IDs before a binding exists; otherwise it throws a NullPointerException
 * that names the first absent ID. Callers then use the public final fields for the children and
 * getRoot for the LinearLayout.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.kyc.view.DocInstructionsView;
import com.zalridex.belleria.app.libs.base.view.DynamicHeightImageView;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

/**
 * fragment_soft_nach_intro_nach_form
 */
public final class FragmentSoftNachIntroNachFormBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar buttonProgressBar;

  @NonNull
  public final DocInstructionsView docInstructionsNach;

  @NonNull
  public final DynamicHeightImageView nachFormImage;

  @NonNull
  public final FrameLayout nachFormImageLayout;

  @NonNull
  public final Button nachFormRetryButton;

  @NonNull
  public final FormButton nachFormSubmitButton;

  @NonNull
  public final ProgressBar progressBarImageLoading;

  @NonNull
  public final TextView signatureExampleLink;

  @NonNull
  public final TextView tvTitleNachForm;

  /**
   * Private and reached only from bind after every lookup has succeeded, so no field of a returned
   * binding is null.
   */
  private FragmentSoftNachIntroNachFormBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar buttonProgressBar, @NonNull DocInstructionsView docInstructionsNach,
      @NonNull DynamicHeightImageView nachFormImage, @NonNull FrameLayout nachFormImageLayout,
      @NonNull Button nachFormRetryButton, @NonNull FormButton nachFormSubmitButton,
      @NonNull ProgressBar progressBarImageLoading, @NonNull TextView signatureExampleLink,
      @NonNull TextView tvTitleNachForm) {
    this.rootView = rootView;
    this.buttonProgressBar = buttonProgressBar;
    this.docInstructionsNach = docInstructionsNach;
    this.nachFormImage = nachFormImage;
    this.nachFormImageLayout = nachFormImageLayout;
    this.nachFormRetryButton = nachFormRetryButton;
    this.nachFormSubmitButton = nachFormSubmitButton;
    this.progressBarImageLoading = progressBarImageLoading;
    this.signatureExampleLink = signatureExampleLink;
    this.tvTitleNachForm = tvTitleNachForm;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoftNachIntroNachFormBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id set to the ID it tried, and control
    // passes to the throw below; only the return inside the block avoids it.
    missingId: {
      // The lookups run in a fixed order, and the first missing ID is the one reported. For
      // example, if nach_form_image and tv_title_nach_form are both absent, the message names
      // nach_form_image, since it is checked third and the block is left there.
      id = R.id.button_progress_bar;
      ProgressBar buttonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonProgressBar == null) {
        break missingId;
      }

      id = R.id.doc_instructions_nach;
      DocInstructionsView docInstructionsNach = ViewBindings.findChildViewById(rootView, id);
      if (docInstructionsNach == null) {
        break missingId;
      }

      id = R.id.nach_form_image;
      DynamicHeightImageView nachFormImage = ViewBindings.findChildViewById(rootView, id);
      if (nachFormImage == null) {
        break missingId;
      }

      id = R.id.nach_form_image_layout;
      FrameLayout nachFormImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (nachFormImageLayout == null) {
        break missingId;
      }

      id = R.id.nach_form_retry_button;
      Button nachFormRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (nachFormRetryButton == null) {
        break missingId;
      }

      id = R.id.nach_form_submit_button;
      // findChildViewById returns the view with its type inferred from this assignment. If a view
      // of another class uses this ID, the result is a ClassCastException here rather than null.
      FormButton nachFormSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (nachFormSubmitButton == null) {
        break missingId;
      }

      id = R.id.progress_bar_image_loading;
      ProgressBar progressBarImageLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarImageLoading == null) {
        break missingId;
      }

      id = R.id.signature_example_link;
      TextView signatureExampleLink = ViewBindings.findChildViewById(rootView, id);
      if (signatureExampleLink == null) {
        break missingId;
      }

      id = R.id.tv_title_nach_form;
      TextView tvTitleNachForm = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNachForm == null) {
        break missingId;
      }

      // The root is cast only at this point, after all nine children are found; a root that is not
      // a LinearLayout fails with ClassCastException.
      return new FragmentSoftNachIntroNachFormBinding((LinearLayout) rootView, buttonProgressBar,
          docInstructionsNach, nachFormImage, nachFormImageLayout, nachFormRetryButton,
          nachFormSubmitButton, progressBarImageLoading, signatureExampleLink, tvTitleNachForm);
    }
    // The name takes the form package:id/entry, so a missing retry button yields a message ending
    // in ":id/nach_form_retry_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentSoftNachIntroNachFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout root receives no parent-derived layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoftNachIntroNachFormBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root itself and not parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_soft_nach_intro_nach_form, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
