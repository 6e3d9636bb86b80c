/*
 * Gives typed access to the layout_temporary_limit_warning layout: a RelativeLayout pane holding a
 * warning icon and a text column with a title and a detail line. The inflate overloads create the
 * tree and pass its root to bind. bind finds each child by id in a fixed order and builds the
 * binding, or throws naming the first id it could not find. The pane field and getRoot return the
 * same RelativeLayout.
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
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutTemporaryLimitWarningBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFtAmountWarning;

  @NonNull
  public final LinearLayout paneFtAmountWarningText;

  /**
   * Same object as rootView, because bind takes the root itself for this field instead of
   * searching for a child id.
   */
  @NonNull
  public final RelativeLayout paneFundTransferAmountWarning;

  @NonNull
  public final TextView txtFtAmountWarningDetail;

  @NonNull
  public final TextView txtFtAmountWarningTitle;

  private LayoutTemporaryLimitWarningBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFtAmountWarning, @NonNull LinearLayout paneFtAmountWarningText,
      @NonNull RelativeLayout paneFundTransferAmountWarning,
      @NonNull TextView txtFtAmountWarningDetail, @NonNull TextView txtFtAmountWarningTitle) {
    this.rootView = rootView;
    this.imgFtAmountWarning = imgFtAmountWarning;
    this.paneFtAmountWarningText = paneFtAmountWarningText;
    this.paneFundTransferAmountWarning = paneFundTransferAmountWarning;
    this.txtFtAmountWarningDetail = txtFtAmountWarningDetail;
    this.txtFtAmountWarningTitle = txtFtAmountWarningTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTemporaryLimitWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTemporaryLimitWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets this layout's RelativeLayout rather than the parent.
    // When attachToParent is true, the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_temporary_limit_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTemporaryLimitWarningBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is assigned before each search so that a break leaves it naming the missing view. The
    // order is icon, text column, detail, title, so an absent icon is reported ahead of any absent
    // text view.
    missingId: {
      id = R.id.img_ft_amount_warning;
      ImageView imgFtAmountWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgFtAmountWarning == null) {
        break missingId;
      }

      id = R.id.pane_ft_amount_warning_text;
      LinearLayout paneFtAmountWarningText = ViewBindings.findChildViewById(rootView, id);
      if (paneFtAmountWarningText == null) {
        break missingId;
      }

      // No search and no id change: the root must itself be a RelativeLayout, or this cast throws
      // ClassCastException. A missing view found later is still reported with its own id.
      RelativeLayout paneFundTransferAmountWarning = (RelativeLayout) rootView;

      id = R.id.txt_ft_amount_warning_detail;
      TextView txtFtAmountWarningDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtFtAmountWarningDetail == null) {
        break missingId;
      }

      id = R.id.txt_ft_amount_warning_title;
      TextView txtFtAmountWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFtAmountWarningTitle == null) {
        break missingId;
      }

      // Reached only when all four child lookups succeed. rootView and
      // paneFundTransferAmountWarning are passed as the same instance.
      return new LayoutTemporaryLimitWarningBinding((RelativeLayout) rootView, imgFtAmountWarning,
          paneFtAmountWarningText, paneFundTransferAmountWarning, txtFtAmountWarningDetail,
          txtFtAmountWarningTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
