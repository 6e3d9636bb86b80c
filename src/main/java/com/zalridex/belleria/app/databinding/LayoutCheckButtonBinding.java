/*
 * Binds the check button layout, which holds two FrameLayout panes, one for the checked look and
 * one for the unchecked look, under a FrameLayout root. inflate inflates the layout and bind finds
 * both panes by id. If either pane is missing, bind throws naming its id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutCheckButtonBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout paneCheckBtnChecked;

  @NonNull
  public final FrameLayout paneCheckBtnUnchecked;

  /**
   * Only bind creates instances, so both panes are always present once a binding exists.
   */
  private LayoutCheckButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout paneCheckBtnChecked, @NonNull FrameLayout paneCheckBtnUnchecked) {
    this.rootView = rootView;
    this.paneCheckBtnChecked = paneCheckBtnChecked;
    this.paneCheckBtnUnchecked = paneCheckBtnUnchecked;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, parent must be non-null, because it is
    // then attached by hand below.
    View root = inflater.inflate(R.layout.layout_check_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckButtonBinding bind(@NonNull View rootView) {
    int id;
    // The checked pane is looked up first, so if both panes are missing the error names the
    // checked pane's id.
    missingId: {
      id = R.id.pane_check_btn_checked;
      FrameLayout paneCheckBtnChecked = ViewBindings.findChildViewById(rootView, id);
      if (paneCheckBtnChecked == null) {
        break missingId;
      }

      id = R.id.pane_check_btn_unchecked;
      FrameLayout paneCheckBtnUnchecked = ViewBindings.findChildViewById(rootView, id);
      if (paneCheckBtnUnchecked == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a FrameLayout.
      return new LayoutCheckButtonBinding((FrameLayout) rootView, paneCheckBtnChecked,
          paneCheckBtnUnchecked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
