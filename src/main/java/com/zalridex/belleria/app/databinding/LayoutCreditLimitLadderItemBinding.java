/*
 * Exposes the eleven views of the credit limit ladder item layout through final fields: four plain
 * View connectors, an icon, two RelativeLayout connector panes, a LinearLayout detail pane, and
 * title and subtitle TextViews, all under a RelativeLayout root. inflate builds the tree and hands
 * its root to bind, which finds the ten children by id in a fixed order and only then calls the
 * private constructor. Because the constructor is private, bind is the only place a binding is
 * created, so every instance carries non-null references to all ten children.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutCreditLimitLadderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The connector fields are typed as View, so a view of any class with these ids satisfies bind,
   * and no narrowing cast can fail for them.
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

  /**
   * Both connector panes are RelativeLayouts found by their own ids under the root, so they are
   * separate objects from rootView.
   */
  @NonNull
  public final RelativeLayout paneApplicationStatusConnectorBottom;

  @NonNull
  public final RelativeLayout paneApplicationStatusConnectors;

  @NonNull
  public final LinearLayout paneApplicationStatusItemDetail;

  @NonNull
  public final TextView txtApplicationStatusItemSubtitle;

  @NonNull
  public final TextView txtApplicationStatusItemTitle;

  /**
   * Takes references that are already resolved and does no checking of its own; it relies on bind
   * having rejected nulls.
   */
  private LayoutCreditLimitLadderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View connectorApplicationStatusItemBottom,
      @NonNull View connectorApplicationStatusItemMiddle,
      @NonNull View connectorApplicationStatusItemTop,
      @NonNull View connectorApplicationStatusItemTopOffset,
      @NonNull ImageView imgApplicationStatusItemIcon,
      @NonNull RelativeLayout paneApplicationStatusConnectorBottom,
      @NonNull RelativeLayout paneApplicationStatusConnectors,
      @NonNull LinearLayout paneApplicationStatusItemDetail,
      @NonNull TextView txtApplicationStatusItemSubtitle,
      @NonNull TextView txtApplicationStatusItemTitle) {
    this.rootView = rootView;
    this.connectorApplicationStatusItemBottom = connectorApplicationStatusItemBottom;
    this.connectorApplicationStatusItemMiddle = connectorApplicationStatusItemMiddle;
    this.connectorApplicationStatusItemTop = connectorApplicationStatusItemTop;
    this.connectorApplicationStatusItemTopOffset = connectorApplicationStatusItemTopOffset;
    this.imgApplicationStatusItemIcon = imgApplicationStatusItemIcon;
    this.paneApplicationStatusConnectorBottom = paneApplicationStatusConnectorBottom;
    this.paneApplicationStatusConnectors = paneApplicationStatusConnectors;
    this.paneApplicationStatusItemDetail = paneApplicationStatusItemDetail;
    this.txtApplicationStatusItemSubtitle = txtApplicationStatusItemSubtitle;
    this.txtApplicationStatusItemTitle = txtApplicationStatusItemTitle;
  }

  /**
   * Returns the RelativeLayout type rather than View, so callers can use RelativeLayout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreditLimitLadderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreditLimitLadderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the item root rather than the parent,
    // which is what bind must receive; attachment is then done by hand.
    View root = inflater.inflate(R.layout.layout_credit_limit_ladder_item, parent, false);
    // With attachToParent true the caller must pass a non-null parent, otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreditLimitLadderItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // Ten lookups follow, and id is overwritten before each one so that, at any break, it names
      // the view being sought.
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

      // If both this pane and the icon above were missing, the break happens at the icon and only
      // img_application_status_item_icon is named; once the icon is present, the next bind would
      // report this pane instead.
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

      // Runs only after all ten lookups succeed; the root cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new LayoutCreditLimitLadderItemBinding((RelativeLayout) rootView,
          connectorApplicationStatusItemBottom, connectorApplicationStatusItemMiddle,
          connectorApplicationStatusItemTop, connectorApplicationStatusItemTopOffset,
          imgApplicationStatusItemIcon, paneApplicationStatusConnectorBottom,
          paneApplicationStatusConnectors, paneApplicationStatusItemDetail,
          txtApplicationStatusItemSubtitle, txtApplicationStatusItemTitle);
    }
    // The full package:type/entry name of the failed id goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
