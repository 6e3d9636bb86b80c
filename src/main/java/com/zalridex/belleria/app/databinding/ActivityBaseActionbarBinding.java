/*
 * Binds activity_base_actionbar: a LinearLayout root holding a FrameLayout content pane and a
 * Toolbar with the id toolbar_base_action_bar. Both inflate paths end in bind. bind resolves the
 * pane and then the toolbar beneath the root. If either is absent, it throws a
 * NullPointerException naming that id instead of returning a binding.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ActivityBaseActionbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout paneContent;

  @NonNull
  public final Toolbar toolbarBaseActionBar;

  /**
   * The constructor is private, so both fields are set only after bind has found each view.
   */
  private ActivityBaseActionbarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout paneContent, @NonNull Toolbar toolbarBaseActionBar) {
    this.rootView = rootView;
    this.paneContent = paneContent;
    this.toolbarBaseActionBar = toolbarBaseActionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root carries no parent layout params until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies its layout params and still returns the
    // new root for bind.
    View root = inflater.inflate(R.layout.activity_base_actionbar, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; with null, addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseActionbarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // Example: if toolbar_base_action_bar is missing but pane_content exists, the first check
    // passes, id is reassigned, the second check breaks, and the message names
    // toolbar_base_action_bar.
    missingId: {
      id = R.id.pane_content;
      FrameLayout paneContent = ViewBindings.findChildViewById(rootView, id);
      if (paneContent == null) {
        break missingId;
      }

      id = R.id.toolbar_base_action_bar;
      Toolbar toolbarBaseActionBar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBaseActionBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type makes this throw a
      // ClassCastException.
      return new ActivityBaseActionbarBinding((LinearLayout) rootView, paneContent,
          toolbarBaseActionBar);
    }
    // Turns the failed id number into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
