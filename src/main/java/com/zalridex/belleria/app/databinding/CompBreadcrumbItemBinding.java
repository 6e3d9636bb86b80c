/*
 * Binds comp_breadcrumb_item, whose views are inflated directly into a parent that becomes the
 * binding's root. The item has two connector views, three marker views of different types (an
 * image, a plain view and an ArcView) and a title. inflate attaches the layout to the parent and
 * calls bind on it. bind then finds all six children in order, throwing on the first id it cannot
 * find.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.ArcView;

public final class CompBreadcrumbItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View breadcrumbItemConnectorLeft;

  @NonNull
  public final View breadcrumbItemConnectorRight;

  @NonNull
  public final ImageView breadcrumbItemMarkerCompleted;

  @NonNull
  public final View breadcrumbItemMarkerIncomplete;

  @NonNull
  public final ArcView breadcrumbItemMarkerProgress;

  @NonNull
  public final TextView breadcrumbItemTitle;

  private CompBreadcrumbItemBinding(@NonNull View rootView,
      @NonNull View breadcrumbItemConnectorLeft, @NonNull View breadcrumbItemConnectorRight,
      @NonNull ImageView breadcrumbItemMarkerCompleted,
      @NonNull View breadcrumbItemMarkerIncomplete, @NonNull ArcView breadcrumbItemMarkerProgress,
      @NonNull TextView breadcrumbItemTitle) {
    this.rootView = rootView;
    this.breadcrumbItemConnectorLeft = breadcrumbItemConnectorLeft;
    this.breadcrumbItemConnectorRight = breadcrumbItemConnectorRight;
    this.breadcrumbItemMarkerCompleted = breadcrumbItemMarkerCompleted;
    this.breadcrumbItemMarkerIncomplete = breadcrumbItemMarkerIncomplete;
    this.breadcrumbItemMarkerProgress = breadcrumbItemMarkerProgress;
    this.breadcrumbItemTitle = breadcrumbItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the detached bindings, each call adds the layout's views to the parent, so calling this
   * again on the same parent adds the item's views again.
   */
  @NonNull
  public static CompBreadcrumbItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.comp_breadcrumb_item, parent);
    return bind(parent);
  }

  /**
   * The root may be any View and is not cast, so bind also works on the parent passed to inflate.
   * If the root is not a ViewGroup, no child can be found and the first lookup fails, naming the
   * breadcrumb_item_connector_left id.
   */
  @NonNull
  public static CompBreadcrumbItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.breadcrumb_item_connector_left;
      View breadcrumbItemConnectorLeft = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumbItemConnectorLeft == null) {
        break missingId;
      }

      id = R.id.breadcrumb_item_connector_right;
      View breadcrumbItemConnectorRight = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumbItemConnectorRight == null) {
        break missingId;
      }

      id = R.id.breadcrumb_item_marker_completed;
      ImageView breadcrumbItemMarkerCompleted = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumbItemMarkerCompleted == null) {
        break missingId;
      }

      // The incomplete marker is typed as a plain View, so any view type declared under this id is
      // accepted. The completed and progress markers must be an ImageView and an ArcView, or the
      // implicit cast throws ClassCastException.
      id = R.id.breadcrumb_item_marker_incomplete;
      View breadcrumbItemMarkerIncomplete = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumbItemMarkerIncomplete == null) {
        break missingId;
      }

      id = R.id.breadcrumb_item_marker_progress;
      ArcView breadcrumbItemMarkerProgress = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumbItemMarkerProgress == null) {
        break missingId;
      }

      id = R.id.breadcrumb_item_title;
      TextView breadcrumbItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumbItemTitle == null) {
        break missingId;
      }

      return new CompBreadcrumbItemBinding(rootView, breadcrumbItemConnectorLeft,
          breadcrumbItemConnectorRight, breadcrumbItemMarkerCompleted, breadcrumbItemMarkerIncomplete,
          breadcrumbItemMarkerProgress, breadcrumbItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
