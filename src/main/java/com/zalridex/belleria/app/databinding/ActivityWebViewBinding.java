/*
 * Inflates or wraps the web view screen layout, giving typed access to a toolbar and a
 * LinearLayout content pane. bind finds the pane first, then the toolbar, by ID and throws an
 * exception naming the first one missing.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ActivityWebViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the container is held; nothing in this binding adds views to it.
   */
  @NonNull
  public final LinearLayout paneContent;

  @NonNull
  public final Toolbar toolbarWebView;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paneContent, @NonNull Toolbar toolbarWebView) {
    this.rootView = rootView;
    this.paneContent = paneContent;
    this.toolbarWebView = toolbarWebView;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it after inflating.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the toolbar, so if both are missing the error names pane_content.
      id = R.id.pane_content;
      LinearLayout paneContent = ViewBindings.findChildViewById(rootView, id);
      if (paneContent == null) {
        break missingId;
      }

      id = R.id.toolbar_web_view;
      Toolbar toolbarWebView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWebView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityWebViewBinding((LinearLayout) rootView, paneContent, toolbarWebView);
    }
    // getResourceName gives the package:type/name form of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
