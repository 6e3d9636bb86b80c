/*
 * Binds the two views of the activity_perfios_login layout, a WebView and a toolbar, under a
 * LinearLayout root. Inflating always ends in bind, which needs both ids present. If the web
 * view's id is missing, the NullPointerException names that id; the toolbar's id is named only
 * when the web view was found.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ActivityPerfiosLoginBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView perfiosWebView;

  @NonNull
  public final Toolbar toolbarPerfios;

  private ActivityPerfiosLoginBinding(@NonNull LinearLayout rootView,
      @NonNull WebView perfiosWebView, @NonNull Toolbar toolbarPerfios) {
    this.rootView = rootView;
    this.perfiosWebView = perfiosWebView;
    this.toolbarPerfios = toolbarPerfios;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerfiosLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.perfios_web_view;
      WebView perfiosWebView = ViewBindings.findChildViewById(rootView, id);
      if (perfiosWebView == null) {
        break missingId;
      }

      id = R.id.toolbar_perfios;
      Toolbar toolbarPerfios = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPerfios == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so a root of another
      // class fails here with ClassCastException.
      return new ActivityPerfiosLoginBinding((LinearLayout) rootView, perfiosWebView,
          toolbarPerfios);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityPerfiosLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfiosLoginBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root itself comes back for bind. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_perfios_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
