/*
 * Binds one info row from layout_info_item: an icon and a text pane holding a title and details,
 * all inside a RelativeLayout root. bind resolves the four children by id and also exposes the
 * root itself as paneInfoRoot, so that field and getRoot return the same object. inflate produces
 * the tree and defers to bind.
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

public final class LayoutInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgInfoIcon;

  @NonNull
  public final RelativeLayout paneInfoRoot;

  @NonNull
  public final LinearLayout paneInfoText;

  @NonNull
  public final TextView txtInfoDetails;

  @NonNull
  public final TextView txtInfoTitle;

  private LayoutInfoItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgInfoIcon,
      @NonNull RelativeLayout paneInfoRoot, @NonNull LinearLayout paneInfoText,
      @NonNull TextView txtInfoDetails, @NonNull TextView txtInfoTitle) {
    this.rootView = rootView;
    this.imgInfoIcon = imgInfoIcon;
    this.paneInfoRoot = paneInfoRoot;
    this.paneInfoText = paneInfoText;
    this.txtInfoDetails = txtInfoDetails;
    this.txtInfoTitle = txtInfoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Order decides which id is reported: if the icon and the title are both absent, the icon's id
    // is the one named.
    missingId: {
      id = R.id.img_info_icon;
      ImageView imgInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoIcon == null) {
        break missingId;
      }

      // No lookup is done for this field because the root is cast directly, so it can never be
      // missing and id is left unchanged. A root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups run.
      RelativeLayout paneInfoRoot = (RelativeLayout) rootView;

      id = R.id.pane_info_text;
      LinearLayout paneInfoText = ViewBindings.findChildViewById(rootView, id);
      if (paneInfoText == null) {
        break missingId;
      }

      id = R.id.txt_info_details;
      TextView txtInfoDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoDetails == null) {
        break missingId;
      }

      id = R.id.txt_info_title;
      TextView txtInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoTitle == null) {
        break missingId;
      }

      return new LayoutInfoItemBinding((RelativeLayout) rootView, imgInfoIcon, paneInfoRoot,
          paneInfoText, txtInfoDetails, txtInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view by hand keeps the inflated root as the value handed
    // to bind. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
