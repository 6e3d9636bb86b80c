/*
 * Binds the thirteen required child views of the application status item layout, rooted in a
 * RelativeLayout, to public final fields. The views include a button, an icon, title, subtitle,
 * message and percentage texts, connector views and the panes around them. The inflate overloads
 * create the view tree and hand it to bind. bind resolves each ID in turn and calls the private
 * constructor only when every lookup has succeeded. On the first failure it throws with the
 * resource name of the missing ID.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutApplicationStatusItemBinding implements ViewBinding {
  /**
   * The item root; getRoot returns it, and bind casts the incoming view to RelativeLayout to fill
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields below are set once by the constructor and, because bind rejects any null lookup, are
   * never null on a live instance.
   */
  @NonNull
  public final Button btnApplicationStatusItemViewDetail;

  /**
   * Declared as plain View, so this lookup accepts an element of any view class with the matching
   * ID.
   */
  @NonNull
  public final View connectorApplicationStatusItemBottom;

  @NonNull
  public final View connectorApplicationStatusItemMiddle;

  @NonNull
  public final View connectorApplicationStatusItemTop;

  @NonNull
  public final View connectorApplicationStatusItemTopOffset;

  @NonNull
  public final ImageView imgApplicationStatusItemIcon;

  @NonNull
  public final RelativeLayout paneApplicationStatusConnectorBottom;

  @NonNull
  public final RelativeLayout paneApplicationStatusConnectors;

  @NonNull
  public final LinearLayout paneApplicationStatusItemDetail;

  @NonNull
  public final TextView txtApplicationStatusItemMessage;

  @NonNull
  public final TextView txtApplicationStatusItemSubtitle;

  @NonNull
  public final TextView txtApplicationStatusItemTitle;

  @NonNull
  public final TextView txtCompletionPercentage;

  /**
   * Reached only from bind, after all thirteen lookups have returned non-null views.
   */
  private LayoutApplicationStatusItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnApplicationStatusItemViewDetail,
      @NonNull View connectorApplicationStatusItemBottom,
      @NonNull View connectorApplicationStatusItemMiddle,
      @NonNull View connectorApplicationStatusItemTop,
      @NonNull View connectorApplicationStatusItemTopOffset,
      @NonNull ImageView imgApplicationStatusItemIcon,
      @NonNull RelativeLayout paneApplicationStatusConnectorBottom,
      @NonNull RelativeLayout paneApplicationStatusConnectors,
      @NonNull LinearLayout paneApplicationStatusItemDetail,
      @NonNull TextView txtApplicationStatusItemMessage,
      @NonNull TextView txtApplicationStatusItemSubtitle,
      @NonNull TextView txtApplicationStatusItemTitle, @NonNull TextView txtCompletionPercentage) {
    this.rootView = rootView;
    this.btnApplicationStatusItemViewDetail = btnApplicationStatusItemViewDetail;
    this.connectorApplicationStatusItemBottom = connectorApplicationStatusItemBottom;
    this.connectorApplicationStatusItemMiddle = connectorApplicationStatusItemMiddle;
    this.connectorApplicationStatusItemTop = connectorApplicationStatusItemTop;
    this.connectorApplicationStatusItemTopOffset = connectorApplicationStatusItemTopOffset;
    this.imgApplicationStatusItemIcon = imgApplicationStatusItemIcon;
    this.paneApplicationStatusConnectorBottom = paneApplicationStatusConnectorBottom;
    this.paneApplicationStatusConnectors = paneApplicationStatusConnectors;
    this.paneApplicationStatusItemDetail = paneApplicationStatusItemDetail;
    this.txtApplicationStatusItemMessage = txtApplicationStatusItemMessage;
    this.txtApplicationStatusItemSubtitle = txtApplicationStatusItemSubtitle;
    this.txtApplicationStatusItemTitle = txtApplicationStatusItemTitle;
    this.txtCompletionPercentage = txtCompletionPercentage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes are not turned into layout params; the
   * caller must provide them when adding the view.
   */
  @NonNull
  public static LayoutApplicationStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null or the addView call below fails.
   */
  @NonNull
  public static LayoutApplicationStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps parent-specific layout params on the
    // root; attaching is done by hand next.
    View root = inflater.inflate(R.layout.layout_application_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a missing child, and ClassCastException if a found view or the
   * root is not of the declared class.
   */
  @NonNull
  public static LayoutApplicationStatusItemBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, which is what the error path reports after a
    // break.
    int id;
    missingId: {
      id = R.id.btn_application_status_item_view_detail;
      // The result is assigned to a Button, so a view of another class under this ID fails with
      // ClassCastException here rather than returning null.
      Button btnApplicationStatusItemViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnApplicationStatusItemViewDetail == null) {
        break missingId;
      }

      // Example: if connector_application_status_item_middle is absent, this lookup and the one
      // before it succeed, id is then set to the middle connector, the null check breaks, and the
      // message names that ID.
      id = R.id.connector_application_status_item_bottom;
      View connectorApplicationStatusItemBottom = ViewBindings.findChildViewById(rootView, id);
      if (connectorApplicationStatusItemBottom == null) {
        break missingId;
      }

      id = R.id.connector_application_status_item_middle;
      View connectorApplicationStatusItemMiddle = ViewBindings.findChildViewById(rootView, id);
      if (connectorApplicationStatusItemMiddle == null) {
        break missingId;
      }

      id = R.id.connector_application_status_item_top;
      View connectorApplicationStatusItemTop = ViewBindings.findChildViewById(rootView, id);
      if (connectorApplicationStatusItemTop == null) {
        break missingId;
      }

      id = R.id.connector_application_status_item_top_offset;
      View connectorApplicationStatusItemTopOffset = ViewBindings.findChildViewById(rootView, id);
      if (connectorApplicationStatusItemTopOffset == null) {
        break missingId;
      }

      id = R.id.img_application_status_item_icon;
      ImageView imgApplicationStatusItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgApplicationStatusItemIcon == null) {
        break missingId;
      }

      id = R.id.pane_application_status_connector_bottom;
      RelativeLayout paneApplicationStatusConnectorBottom = ViewBindings.findChildViewById(rootView, id);
      if (paneApplicationStatusConnectorBottom == null) {
        break missingId;
      }

      id = R.id.pane_application_status_connectors;
      RelativeLayout paneApplicationStatusConnectors = ViewBindings.findChildViewById(rootView, id);
      if (paneApplicationStatusConnectors == null) {
        break missingId;
      }

      id = R.id.pane_application_status_item_detail;
      LinearLayout paneApplicationStatusItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (paneApplicationStatusItemDetail == null) {
        break missingId;
      }

      id = R.id.txt_application_status_item_message;
      TextView txtApplicationStatusItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtApplicationStatusItemMessage == null) {
        break missingId;
      }

      id = R.id.txt_application_status_item_subtitle;
      TextView txtApplicationStatusItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtApplicationStatusItemSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_application_status_item_title;
      TextView txtApplicationStatusItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtApplicationStatusItemTitle == null) {
        break missingId;
      }

      id = R.id.txt_completion_percentage;
      TextView txtCompletionPercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtCompletionPercentage == null) {
        break missingId;
      }

      // All lookups passed; the root is cast to RelativeLayout, and a root of another class fails
      // here.
      return new LayoutApplicationStatusItemBinding((RelativeLayout) rootView,
          btnApplicationStatusItemViewDetail, connectorApplicationStatusItemBottom,
          connectorApplicationStatusItemMiddle, connectorApplicationStatusItemTop,
          connectorApplicationStatusItemTopOffset, imgApplicationStatusItemIcon,
          paneApplicationStatusConnectorBottom, paneApplicationStatusConnectors,
          paneApplicationStatusItemDetail, txtApplicationStatusItemMessage,
          txtApplicationStatusItemSubtitle, txtApplicationStatusItemTitle, txtCompletionPercentage);
    }
    // Resource name of the ID that failed, in the form package:id/entry, used to build the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
