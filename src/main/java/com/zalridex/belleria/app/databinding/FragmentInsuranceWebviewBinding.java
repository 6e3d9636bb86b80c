/*
 * Wraps the fragment_insurance_webview layout around its single required WebView: inflate
 * delegates to bind, which finds that one view and either builds the binding or throws.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentInsuranceWebviewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView insuranceWebview;

  private FragmentInsuranceWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView insuranceWebview) {
    this.rootView = rootView;
    this.insuranceWebview = insuranceWebview;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuranceWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceWebviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; attaching is left to addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_insurance_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuranceWebviewBinding bind(@NonNull View rootView) {
    WebView insuranceWebview = ViewBindings.findChildViewById(rootView, R.id.insurance_webview);
    // With one lookup the failing id is already known, so no labeled block is needed to track it.
    if (insuranceWebview == null) {
      String missingId =
              rootView.getResources().getResourceName(R.id.insurance_webview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a LinearLayout.
    return new FragmentInsuranceWebviewBinding((LinearLayout) rootView, insuranceWebview);
  }
}
