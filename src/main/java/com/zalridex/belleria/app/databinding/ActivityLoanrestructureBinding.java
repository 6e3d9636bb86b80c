/*
 * Binds the activity_loanrestructure layout, a LinearLayout root holding a WebView and a toolbar,
 * to typed fields. The inflate overloads inflate the layout and delegate to bind. bind finds the
 * web view and then the toolbar by id and constructs the binding only when both exist. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

/**
 * View binding for the activity_loanrestructure layout.
 *
 * This class provides direct access to the views in the layout file.
 */

public final class ActivityLoanrestructureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under loan_restructure_web_view must be a WebView or a subclass, or bind throws
   * ClassCastException when assigning it.
   */
  @NonNull
  public final WebView loanRestructureWebView;

  @NonNull
  public final Toolbar toolbarLoanRestructure;

  private ActivityLoanrestructureBinding(@NonNull LinearLayout rootView,
      @NonNull WebView loanRestructureWebView, @NonNull Toolbar toolbarLoanRestructure) {
    this.rootView = rootView;
    this.loanRestructureWebView = loanRestructureWebView;
    this.toolbarLoanRestructure = toolbarLoanRestructure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanrestructureBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanrestructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by addView afterwards, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_loanrestructure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanrestructureBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The web view is checked before the toolbar, so if both are missing, the message names
    // loan_restructure_web_view.
    missingId: {
      id = R.id.loan_restructure_web_view;
      WebView loanRestructureWebView = ViewBindings.findChildViewById(rootView, id);
      if (loanRestructureWebView == null) {
        break missingId;
      }

      id = R.id.toolbar_loan_restructure;
      Toolbar toolbarLoanRestructure = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLoanRestructure == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout passes both lookups and
      // then throws ClassCastException.
      return new ActivityLoanrestructureBinding((LinearLayout) rootView, loanRestructureWebView,
          toolbarLoanRestructure);
    }
    // id is the failed lookup's id, resolved to a package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
