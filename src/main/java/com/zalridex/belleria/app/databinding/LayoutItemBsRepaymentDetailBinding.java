/*
 * Binds one title/detail row from layout_item_bs_repayment_detail: a FrameLayout root holding a
 * divider view, a RelativeLayout and two TextViews. bind looks up the four children by id and
 * either returns the holder or throws, naming the first missing id. inflate builds the tree and
 * delegates to bind.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutItemBsRepaymentDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so a view of any class that carries the divider id satisfies the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout insideRelative;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtTitle;

  private LayoutItemBsRepaymentDetailBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull RelativeLayout insideRelative, @NonNull TextView txtDetail,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.insideRelative = insideRelative;
    this.txtDetail = txtDetail;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBsRepaymentDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.inside_relative;
      RelativeLayout insideRelative = ViewBindings.findChildViewById(rootView, id);
      if (insideRelative == null) {
        break missingId;
      }

      // The text ids here are the camel-case txtDetail and txtTitle; a layout that declares
      // snake-case ids such as txt_detail would not match, and bind would throw.
      id = R.id.txtDetail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all four children were found; a root other than a FrameLayout throws
      // ClassCastException at this cast.
      return new LayoutItemBsRepaymentDetailBinding((FrameLayout) rootView, divider,
          insideRelative, txtDetail, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutItemBsRepaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBsRepaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, the root is added
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_item_bs_repayment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
