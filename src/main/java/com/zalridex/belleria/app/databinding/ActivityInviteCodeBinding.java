/*
 * Binds the activity_invite_code layout to typed fields, so callers reach its views without their
 * own lookups. Either inflate overload inflates the layout and hands the root to bind. bind looks
 * up thirteen required children by id in the order written and calls the private constructor only
 * after every lookup succeeds, so a returned binding has every field set. If a lookup fails, bind
 * stops at that view and throws a NullPointerException naming its resource id. The root must be a
 * ScrollView, and it is stored as both rootView and paneFormScroll.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressLoadingLayout;

/**
 * View binding for the views of the activity_invite_code layout.
 */

public final class ActivityInviteCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as ScrollView because bind casts the given root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnInviteCodeProceed;

  @NonNull
  public final Button btnInviteCodeValidation;

  @NonNull
  public final Button btnInviteCodeValidationSkip;

  @NonNull
  public final EditText edtInviteCode;

  @NonNull
  public final ImageView imgInviteCodeCheck;

  @NonNull
  public final ImageView imgInviteCodeIcon;

  /**
   * Holds the same ScrollView object as rootView, since bind fills it by casting the root rather
   * than by a child lookup.
   */
  @NonNull
  public final ScrollView paneFormScroll;

  @NonNull
  public final LinearLayout paneRoot;

  @NonNull
  public final ProgressLoadingLayout progressLoadingLayout;

  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAppliedCode;

  @NonNull
  public final TextView txtInviteCodeError;

  @NonNull
  public final TextView txtInviteCodePrompt;

  /**
   * Private, so instances come only from bind, which has already checked that each view argument
   * is non-null.
   */
  private ActivityInviteCodeBinding(@NonNull ScrollView rootView,
      @NonNull Button btnInviteCodeProceed, @NonNull Button btnInviteCodeValidation,
      @NonNull Button btnInviteCodeValidationSkip, @NonNull EditText edtInviteCode,
      @NonNull ImageView imgInviteCodeCheck, @NonNull ImageView imgInviteCodeIcon,
      @NonNull ScrollView paneFormScroll, @NonNull LinearLayout paneRoot,
      @NonNull ProgressLoadingLayout progressLoadingLayout, @NonNull ImageView splashImage,
      @NonNull Toolbar toolbar, @NonNull TextView txtAppliedCode,
      @NonNull TextView txtInviteCodeError, @NonNull TextView txtInviteCodePrompt) {
    this.rootView = rootView;
    this.btnInviteCodeProceed = btnInviteCodeProceed;
    this.btnInviteCodeValidation = btnInviteCodeValidation;
    this.btnInviteCodeValidationSkip = btnInviteCodeValidationSkip;
    this.edtInviteCode = edtInviteCode;
    this.imgInviteCodeCheck = imgInviteCodeCheck;
    this.imgInviteCodeIcon = imgInviteCodeIcon;
    this.paneFormScroll = paneFormScroll;
    this.paneRoot = paneRoot;
    this.progressLoadingLayout = progressLoadingLayout;
    this.splashImage = splashImage;
    this.toolbar = toolbar;
    this.txtAppliedCode = txtAppliedCode;
    this.txtInviteCodeError = txtInviteCodeError;
    this.txtInviteCodePrompt = txtInviteCodePrompt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params here and the root is added by the next step. When attachToParent is true, parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor call and reaching
    // the throw below. Checks run in the order written, so only the first missing view is
    // reported: if edt_invite_code and toolbar are both absent, the message names edt_invite_code.
    missingId: {
      id = R.id.btn_invite_code_proceed;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      // If the view under that id is not a Button, the assignment throws ClassCastException.
      Button btnInviteCodeProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteCodeProceed == null) {
        break missingId;
      }

      id = R.id.btn_invite_code_validation;
      Button btnInviteCodeValidation = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteCodeValidation == null) {
        break missingId;
      }

      id = R.id.btn_invite_code_validation_skip;
      Button btnInviteCodeValidationSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteCodeValidationSkip == null) {
        break missingId;
      }

      id = R.id.edt_invite_code;
      EditText edtInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (edtInviteCode == null) {
        break missingId;
      }

      id = R.id.img_invite_code_check;
      ImageView imgInviteCodeCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgInviteCodeCheck == null) {
        break missingId;
      }

      id = R.id.img_invite_code_icon;
      ImageView imgInviteCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgInviteCodeIcon == null) {
        break missingId;
      }

      // The root itself is the form's ScrollView, so it is cast instead of looked up. A root of
      // any other class throws ClassCastException here, after the first six lookups pass, instead
      // of the missing-view exception.
      ScrollView paneFormScroll = (ScrollView) rootView;

      id = R.id.pane_root;
      LinearLayout paneRoot = ViewBindings.findChildViewById(rootView, id);
      if (paneRoot == null) {
        break missingId;
      }

      id = R.id.progress_loading_layout;
      ProgressLoadingLayout progressLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingLayout == null) {
        break missingId;
      }

      id = R.id.splash_image;
      ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_applied_code;
      TextView txtAppliedCode = ViewBindings.findChildViewById(rootView, id);
      if (txtAppliedCode == null) {
        break missingId;
      }

      id = R.id.txt_invite_code_error;
      TextView txtInviteCodeError = ViewBindings.findChildViewById(rootView, id);
      if (txtInviteCodeError == null) {
        break missingId;
      }

      id = R.id.txt_invite_code_prompt;
      TextView txtInviteCodePrompt = ViewBindings.findChildViewById(rootView, id);
      if (txtInviteCodePrompt == null) {
        break missingId;
      }

      return new ActivityInviteCodeBinding((ScrollView) rootView, btnInviteCodeProceed,
          btnInviteCodeValidation, btnInviteCodeValidationSkip, edtInviteCode, imgInviteCodeCheck,
          imgInviteCodeIcon, paneFormScroll, paneRoot, progressLoadingLayout, splashImage, toolbar,
          txtAppliedCode, txtInviteCodeError, txtInviteCodePrompt);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
