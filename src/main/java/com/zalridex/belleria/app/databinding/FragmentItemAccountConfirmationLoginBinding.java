/*
 * Binds a layout whose RelativeLayout root contains a FormButton, a CircularImageView, a
 * ProgressLoadingLayout and two TextViews, and exposes each as a final field. Both inflate
 * overloads inflate fragment_item_account_confirmation_login and hand the root to bind. bind
 * checks the five child ids in order and builds the binding only if all are found; otherwise it
 * throws a NullPointerException naming the first missing id's resource.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressLoadingLayout;
import com.zalridex.belleria.app.view.widget.CircularImageView;

public final class FragmentItemAccountConfirmationLoginBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FormButton btnAccountConfirmationProceed;

  @NonNull
  public final CircularImageView imgProfileCircular;

  @NonNull
  public final ProgressLoadingLayout progressLoadingLayout;

  @NonNull
  public final TextView txtEmailId;

  @NonNull
  public final TextView txtWrongAccountLink;

  private FragmentItemAccountConfirmationLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull FormButton btnAccountConfirmationProceed,
      @NonNull CircularImageView imgProfileCircular,
      @NonNull ProgressLoadingLayout progressLoadingLayout, @NonNull TextView txtEmailId,
      @NonNull TextView txtWrongAccountLink) {
    this.rootView = rootView;
    this.btnAccountConfirmationProceed = btnAccountConfirmationProceed;
    this.imgProfileCircular = imgProfileCircular;
    this.progressLoadingLayout = progressLoadingLayout;
    this.txtEmailId = txtEmailId;
    this.txtWrongAccountLink = txtWrongAccountLink;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemAccountConfirmationLoginBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly.
   * Inflating with attachToRoot false keeps the returned view as the layout root rather than the
   * parent.
   */
  @NonNull
  public static FragmentItemAccountConfirmationLoginBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_item_account_confirmation_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemAccountConfirmationLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A lookup that returns null breaks out of this block with id still set to the view just
    // tried. For example, if txt_email_id is missing, the first three lookups pass, the message
    // names txt_email_id's resource, and txt_wrong_account_link is never checked.
    missingId: {
      id = R.id.btn_account_confirmation_proceed;
      FormButton btnAccountConfirmationProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountConfirmationProceed == null) {
        break missingId;
      }

      id = R.id.img_profile_circular;
      CircularImageView imgProfileCircular = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileCircular == null) {
        break missingId;
      }

      id = R.id.progress_loading_layout;
      ProgressLoadingLayout progressLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingLayout == null) {
        break missingId;
      }

      id = R.id.txt_email_id;
      TextView txtEmailId = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailId == null) {
        break missingId;
      }

      id = R.id.txt_wrong_account_link;
      TextView txtWrongAccountLink = ViewBindings.findChildViewById(rootView, id);
      if (txtWrongAccountLink == null) {
        break missingId;
      }

      // Runs only when all five views were found. The cast throws a ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentItemAccountConfirmationLoginBinding((RelativeLayout) rootView,
          btnAccountConfirmationProceed, imgProfileCircular, progressLoadingLayout, txtEmailId,
          txtWrongAccountLink);
    }
    // Reached only through a break, so id is the missing view's id, and its resource name makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
