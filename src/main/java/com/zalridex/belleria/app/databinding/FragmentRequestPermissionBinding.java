/*
 * Binds the permission request layout to typed fields, including the app's own FormButton and
 * RequestPermissionLayout widgets. The inflate overloads inflate the XML and call bind. bind looks
 * up seven child IDs in order and either returns a filled instance or throws, naming the first ID
 * that was not found. Instances never change after construction.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.permissions.RequestPermissionLayout;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

public final class FragmentRequestPermissionBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final FormButton btnPermissionProceed;
  @NonNull
  public final TextView pageTitle;
  @NonNull
  public final LinearLayout permissionLayout;
  @NonNull
  public final LinearLayout permissionMandatoryLayout;
  @NonNull
  public final TextView permissionMandatoryText;
  @NonNull
  public final ViewFlipper permissionViewFlipper;
  @NonNull
  public final RequestPermissionLayout requestPermissionLayout;
  /**
   * Takes references found by bind and keeps them; because it is private, no caller can build an
   * instance with a null or unchecked view.
   */
  private FragmentRequestPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull FormButton btnPermissionProceed, @NonNull TextView pageTitle,
      @NonNull LinearLayout permissionLayout, @NonNull LinearLayout permissionMandatoryLayout,
      @NonNull TextView permissionMandatoryText, @NonNull ViewFlipper permissionViewFlipper,
      @NonNull RequestPermissionLayout requestPermissionLayout) {
    this.rootView = rootView;
    this.btnPermissionProceed = btnPermissionProceed;
    this.pageTitle = pageTitle;
    this.permissionLayout = permissionLayout;
    this.permissionMandatoryLayout = permissionMandatoryLayout;
    this.permissionMandatoryText = permissionMandatoryText;
    this.permissionViewFlipper = permissionViewFlipper;
    this.requestPermissionLayout = requestPermissionLayout;
  }

  /**
   * Returns the RelativeLayout root passed to bind; this is the view to add to a window or
   * container.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params while attach stays false, so the returned view is the
    // layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_request_permission, parent, false);
    // The parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestPermissionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.btn_permission_proceed;
      // The generic lookup casts to the declared type, so a view with this ID that is not a
      // FormButton throws ClassCastException instead of being treated as missing.
      FormButton btnPermissionProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnPermissionProceed == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.permission_layout;
      LinearLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.permission_mandatory_layout;
      LinearLayout permissionMandatoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionMandatoryLayout == null) {
        break missingId;
      }

      id = R.id.permission_mandatory_text;
      TextView permissionMandatoryText = ViewBindings.findChildViewById(rootView, id);
      if (permissionMandatoryText == null) {
        break missingId;
      }

      id = R.id.permission_view_flipper;
      ViewFlipper permissionViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (permissionViewFlipper == null) {
        break missingId;
      }

      id = R.id.request_permission_layout;
      // Same rule for the custom RequestPermissionLayout: the view at this ID must be that class
      // or a subclass.
      RequestPermissionLayout requestPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestPermissionLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a different root type throws ClassCastException here
      // after all seven children were found.
      return new FragmentRequestPermissionBinding((RelativeLayout) rootView, btnPermissionProceed,
          pageTitle, permissionLayout, permissionMandatoryLayout, permissionMandatoryText,
          permissionViewFlipper, requestPermissionLayout);
    }
    // For example, if btn_permission_proceed and page_title exist but permission_layout does not,
    // id holds permission_layout and the message names it; the four later IDs are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
