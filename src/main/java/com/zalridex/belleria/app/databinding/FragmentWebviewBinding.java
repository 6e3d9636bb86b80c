package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.webview.MTWebView;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

/**
 * The type Fragment webview binding.
 */
public final class FragmentWebviewBinding implements ViewBinding {
  /**
   * Private root, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Flipper webview.
   */
  @NonNull
  public final MTViewFlipper flipperWebview;

  /**
   * The Webview.
   */
  @NonNull
  public final MTWebView webview;

  /**
   * The Webview progress.
   */
  @NonNull
  public final ProgressBar webviewProgress;

  /**
   * Called only from bind once flipper_webview, webview and webview_progress were all found, so no
   * field is null.
   */
  private FragmentWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull MTViewFlipper flipperWebview, @NonNull MTWebView webview,
      @NonNull ProgressBar webviewProgress) {
    this.rootView = rootView;
    this.flipperWebview = flipperWebview;
    this.webview = webview;
    this.webviewProgress = webviewProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment webview binding.
   *
   * @param inflater the inflater
   * @return the fragment webview binding
   */
  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment webview binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment webview binding
   */
  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, and throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment webview binding.
   *
   * @param rootView the root view
   * @return the fragment webview binding
   */
  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order flipper_webview, webview, webview_progress. On the first miss, id
    // keeps that view's id for the message.
    missingId: {
      id = R.id.flipper_webview;
      MTViewFlipper flipperWebview = ViewBindings.findChildViewById(rootView, id);
      if (flipperWebview == null) {
        break missingId;
      }

      id = R.id.webview;
      // The view with id webview must be an MTWebView, or this assignment throws
      // ClassCastException.
      MTWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_progress;
      ProgressBar webviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgress == null) {
        break missingId;
      }

      // The root of fragment_webview must be a LinearLayout for this cast.
      return new FragmentWebviewBinding((LinearLayout) rootView, flipperWebview, webview,
          webviewProgress);
    }
    // Reached only after a break. Failing here means no binding with a null field is ever
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
