/*
 * Binds the views of the dialog_login_selector layout to typed fields under a LinearLayout root.
 * inflate builds the view tree and passes its root to bind. bind finds each of the six required
 * descendants by id and calls the private constructor only after all are found. A missing view
 * makes bind throw a NullPointerException naming that view's resource, so callers never receive a
 * binding with null fields.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class DialogLoginSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three sign-in entries are typed as LinearLayout, not Button, so code using them gets only
   * the ViewGroup API without a cast.
   */
  @NonNull
  public final LinearLayout btnFacebookSignIn;

  @NonNull
  public final LinearLayout btnGoogleSignIn;

  @NonNull
  public final LinearLayout btnPhoneSignIn;

  @NonNull
  public final ImageView imgDialogExistingUserCancel;

  @NonNull
  public final LinearLayout paneSignup;

  @NonNull
  public final TextView txtDialogExistingUser;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private DialogLoginSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnFacebookSignIn, @NonNull LinearLayout btnGoogleSignIn,
      @NonNull LinearLayout btnPhoneSignIn, @NonNull ImageView imgDialogExistingUserCancel,
      @NonNull LinearLayout paneSignup, @NonNull TextView txtDialogExistingUser) {
    this.rootView = rootView;
    this.btnFacebookSignIn = btnFacebookSignIn;
    this.btnGoogleSignIn = btnGoogleSignIn;
    this.btnPhoneSignIn = btnPhoneSignIn;
    this.imgDialogExistingUserCancel = imgDialogExistingUserCancel;
    this.paneSignup = paneSignup;
    this.txtDialogExistingUser = txtDialogExistingUser;
  }

  /**
   * Returns the root as a LinearLayout through a covariant override of the ViewBinding method.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginSelectorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent without attaching it;
    // addView then attaches on request, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_login_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups run in declaration order: if pane_signup and txt_dialog_existing_user are both
    // missing, the exception names pane_signup, the earlier one.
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

      id = R.id.btn_phone_sign_in;
      LinearLayout btnPhoneSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneSignIn == null) {
        break missingId;
      }

      id = R.id.img_dialog_existing_user_cancel;
      ImageView imgDialogExistingUserCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogExistingUserCancel == null) {
        break missingId;
      }

      id = R.id.pane_signup;
      LinearLayout paneSignup = ViewBindings.findChildViewById(rootView, id);
      if (paneSignup == null) {
        break missingId;
      }

      id = R.id.txt_dialog_existing_user;
      TextView txtDialogExistingUser = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogExistingUser == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new DialogLoginSelectorBinding((LinearLayout) rootView, btnFacebookSignIn,
          btnGoogleSignIn, btnPhoneSignIn, imgDialogExistingUserCancel, paneSignup,
          txtDialogExistingUser);
    }
    // Runs only after a break; id still holds the lookup that failed, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
