/*
 * Gives typed access to the WebView in fragment_okyc_webview_layout, whose root is a LinearLayout.
 * The inflate overloads build the tree and hand its root to bind. bind looks the WebView up once
 * and throws if it is absent, so any binding it returns holds a non-null okycWebview.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentOkycWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView okycWebview;

  private FragmentOkycWebviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WebView okycWebview) {
    this.rootView = rootView;
    this.okycWebview = okycWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOkycWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOkycWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; parent, when given,
    // only supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_okyc_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOkycWebviewLayoutBinding bind(@NonNull View rootView) {
    // Only a descendant of rootView with this id is found; if none exists, the
    // NullPointerException below names the id.
    WebView okycWebview = ViewBindings.findChildViewById(rootView, R.id.okyc_webview);
    if (okycWebview == null) {
      String missingId = rootView.getResources().getResourceName(R.id.okyc_webview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentOkycWebviewLayoutBinding((LinearLayout) rootView, okycWebview);
  }
}
