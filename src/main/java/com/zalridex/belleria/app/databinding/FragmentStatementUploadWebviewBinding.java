/*
 * Binds the fragment_statement_upload_webview layout to a single WebView field under a
 * LinearLayout root. Both inflate overloads end in bind, which throws a NullPointerException
 * naming statement_upload_webview if that view is absent and otherwise builds the binding.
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

public final class FragmentStatementUploadWebviewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView statementUploadWebview;

  private FragmentStatementUploadWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView statementUploadWebview) {
    this.rootView = rootView;
    this.statementUploadWebview = statementUploadWebview;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatementUploadWebviewBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still set to the WebView's ID, and the throw below
    // reports it; success returns from inside.
    missingId: {
      id = R.id.statement_upload_webview;
      WebView statementUploadWebview = ViewBindings.findChildViewById(rootView, id);
      if (statementUploadWebview == null) {
        break missingId;
      }

      // The root is cast only after the WebView is found; a non-LinearLayout root fails with
      // ClassCastException.
      return new FragmentStatementUploadWebviewBinding((LinearLayout) rootView,
          statementUploadWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentStatementUploadWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatementUploadWebviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root, not parent; attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_statement_upload_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
