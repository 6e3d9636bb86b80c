/*
 * Holds typed references to the views of the label-info layout, so callers can reach them without
 * repeated id lookups. Either inflate overload builds the view tree from
 * R.layout.layout_label_info and passes it to bind. bind resolves six child ids in a fixed order
 * and, if all are present, builds a holder whose fields never change. A missing id ends in a
 * NullPointerException naming that id. The root must be a FrameLayout, and it is stored twice, as
 * rootView and as paneLabelInfoRoot.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutLabelInfoBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgLabelInfo;

  @NonNull
  public final RelativeLayout paneLabelInfoContent;

  @NonNull
  public final FrameLayout paneLabelInfoRoot;

  @NonNull
  public final LinearLayout paneLabelInfoText;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtLabelInfoDetail;

  @NonNull
  public final TextView txtLabelInfoTitle;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument; no
   * field ever holds null.
   */
  private LayoutLabelInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgLabelInfo,
      @NonNull RelativeLayout paneLabelInfoContent, @NonNull FrameLayout paneLabelInfoRoot,
      @NonNull LinearLayout paneLabelInfoText, @NonNull TextView txtLabel,
      @NonNull TextView txtLabelInfoDetail, @NonNull TextView txtLabelInfoTitle) {
    this.rootView = rootView;
    this.imgLabelInfo = imgLabelInfo;
    this.paneLabelInfoContent = paneLabelInfoContent;
    this.paneLabelInfoRoot = paneLabelInfoRoot;
    this.paneLabelInfoText = paneLabelInfoText;
    this.txtLabel = txtLabel;
    this.txtLabelInfoDetail = txtLabelInfoDetail;
    this.txtLabelInfoTitle = txtLabelInfoTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLabelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params and attachToRoot is always false,
    // so the returned view is the layout's own root; when attaching is requested it is done by
    // hand with addView.
    View root = inflater.inflate(R.layout.layout_label_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabelInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Every lookup sets id before searching, so breaking out of this labelled block leaves id on
    // the view that was not found. For example, if txtLabel is absent, the three lookups before it
    // succeed and the message names R.id.txtLabel.
    missingId: {
      id = R.id.imgLabelInfo;
      ImageView imgLabelInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgLabelInfo == null) {
        break missingId;
      }

      id = R.id.pane_label_info_content;
      RelativeLayout paneLabelInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (paneLabelInfoContent == null) {
        break missingId;
      }

      // The root itself serves as paneLabelInfoRoot, so it needs no lookup and can never be
      // reported missing; the cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout paneLabelInfoRoot = (FrameLayout) rootView;

      id = R.id.paneLabelInfoText;
      LinearLayout paneLabelInfoText = ViewBindings.findChildViewById(rootView, id);
      if (paneLabelInfoText == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txtLabelInfoDetail;
      TextView txtLabelInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelInfoDetail == null) {
        break missingId;
      }

      id = R.id.txtLabelInfoTitle;
      TextView txtLabelInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelInfoTitle == null) {
        break missingId;
      }

      return new LayoutLabelInfoBinding((FrameLayout) rootView, imgLabelInfo,
          paneLabelInfoContent, paneLabelInfoRoot, paneLabelInfoText, txtLabel,
          txtLabelInfoDetail, txtLabelInfoTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
