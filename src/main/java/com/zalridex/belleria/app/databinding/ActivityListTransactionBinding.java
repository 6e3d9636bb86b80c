/*
 * Binds the activity_list_transaction layout, a LinearLayout root holding a FrameLayout content
 * pane and a toolbar, to typed fields. Both inflate overloads inflate the layout and delegate to
 * bind. bind finds both children by id and builds the binding only when both exist. Otherwise it
 * throws a NullPointerException naming the first missing id.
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

/**
 * View binding for the "activity_list_transaction" layout. It gives direct access to the
 * FrameLayout and Toolbar of the layout.
 */

public final class ActivityListTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout paneContent;

  @NonNull
  public final Toolbar toolbarListTransaction;

  private ActivityListTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout paneContent, @NonNull Toolbar toolbarListTransaction) {
    this.rootView = rootView;
    this.paneContent = paneContent;
    this.toolbarListTransaction = toolbarListTransaction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_list_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListTransactionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // pane_content is checked before toolbar_list_transaction, so if both are missing, the message
    // names pane_content.
    missingId: {
      id = R.id.pane_content;
      FrameLayout paneContent = ViewBindings.findChildViewById(rootView, id);
      if (paneContent == null) {
        break missingId;
      }

      id = R.id.toolbar_list_transaction;
      Toolbar toolbarListTransaction = ViewBindings.findChildViewById(rootView, id);
      if (toolbarListTransaction == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another class throws ClassCastException after
      // both lookups pass.
      return new ActivityListTransactionBinding((LinearLayout) rootView, paneContent,
          toolbarListTransaction);
    }
    // id still holds the failed lookup, which getResourceName turns into a package:type/name
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
