/*
 * Binds the breadcrumb layout into a parent view group and exposes its required LinearLayout pane.
 * inflate adds the layout's views directly into the given parent and then passes that parent to
 * bind. The parent therefore becomes the binding root, and bind searches the parent's descendants
 * for the pane.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class CompBreadcrumbLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout breadcrumbPane;

  private CompBreadcrumbLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout breadcrumbPane) {
    this.rootView = rootView;
    this.breadcrumbPane = breadcrumbPane;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompBreadcrumbLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends a failed lookup to one shared error path with id set to the missing
    // view. A found pane returns from inside the block, so the code after it runs only on failure.
    missingId: {
      LinearLayout breadcrumbPane = ViewBindings.findChildViewById(rootView, R.id.breadcrumb_pane);
      if (breadcrumbPane == null) {
        id = R.id.breadcrumb_pane;
        break missingId;
      }
      return new CompBreadcrumbLayoutBinding(rootView, breadcrumbPane);
    }
    // getResourceName turns the numeric id into package:type/name text, so a missing pane is
    // reported with a name ending in id/breadcrumb_pane.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CompBreadcrumbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check rejects a null parent with
    // the message "parent" before the inflater sees it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, this inflate overload attaches the views to parent
    // and returns parent itself. That is why its result is ignored and parent is bound.
    inflater.inflate(R.layout.comp_breadcrumb_layout, parent);
    return bind(parent);
  }
}
