/*
 * Binds the card_repayment_layout tree, a ConstraintLayout root holding eleven required children:
 * text views for a due amount and due dates, two icons, two LinearLayout containers, and the
 * card's title, description and action-button texts. The inflate overloads create the tree and
 * call bind, which looks up each child in alphabetical id order and returns a binding holding all
 * of them. A single absent id makes bind throw, so the layout and this class must keep the same
 * set of ids and view types.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class CardRepaymentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dueAmountLabel;

  @NonNull
  public final TextView dueAmountTxt;

  @NonNull
  public final TextView dueDateLabel;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final ImageView imgCardIcon;

  @NonNull
  public final LinearLayout llActionView;

  @NonNull
  public final LinearLayout repaymentDetailsLayout;

  @NonNull
  public final TextView statementDueDate;

  @NonNull
  public final TextView tvActionButtonTitle;

  @NonNull
  public final TextView tvCardDescription;

  @NonNull
  public final TextView tvCardTitle;

  /**
   * Private so that instances come only from bind, which makes sure every argument is non-null.
   */
  private CardRepaymentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dueAmountLabel, @NonNull TextView dueAmountTxt,
      @NonNull TextView dueDateLabel, @NonNull ImageView iconShare, @NonNull ImageView imgCardIcon,
      @NonNull LinearLayout llActionView, @NonNull LinearLayout repaymentDetailsLayout,
      @NonNull TextView statementDueDate, @NonNull TextView tvActionButtonTitle,
      @NonNull TextView tvCardDescription, @NonNull TextView tvCardTitle) {
    this.rootView = rootView;
    this.dueAmountLabel = dueAmountLabel;
    this.dueAmountTxt = dueAmountTxt;
    this.dueDateLabel = dueDateLabel;
    this.iconShare = iconShare;
    this.imgCardIcon = imgCardIcon;
    this.llActionView = llActionView;
    this.repaymentDetailsLayout = repaymentDetailsLayout;
    this.statementDueDate = statementDueDate;
    this.tvActionButtonTitle = tvActionButtonTitle;
    this.tvCardDescription = tvCardDescription;
    this.tvCardTitle = tvCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout params on the layout's root element are not applied until the caller
   * adds the view to a container.
   */
  @NonNull
  public static CardRepaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent while keeping attach false gives the root layout params suited to that
   * parent's type. addView then attaches it, and with attachToParent true a null parent would fail
   * at that call.
   */
  @NonNull
  public static CardRepaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_repayment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order and stop at the first miss, so when several ids are absent
   * only the earliest in this order is reported. For example, with both icon_share and
   * tv_card_title gone, the message names icon_share.
   */
  @NonNull
  public static CardRepaymentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.due_amount_label;
      TextView dueAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (dueAmountLabel == null) {
        break missingId;
      }

      id = R.id.due_amount_txt;
      TextView dueAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (dueAmountTxt == null) {
        break missingId;
      }

      id = R.id.due_date_label;
      TextView dueDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dueDateLabel == null) {
        break missingId;
      }

      id = R.id.icon_share;
      ImageView iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.img_card_icon;
      ImageView imgCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCardIcon == null) {
        break missingId;
      }

      // Both LinearLayout fields are looked up as LinearLayout. If the layout declares another
      // view type under these ids, the implicit cast of the generic result throws
      // ClassCastException instead of the missing-view exception.
      id = R.id.ll_action_view;
      LinearLayout llActionView = ViewBindings.findChildViewById(rootView, id);
      if (llActionView == null) {
        break missingId;
      }

      id = R.id.repayment_details_layout;
      LinearLayout repaymentDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (repaymentDetailsLayout == null) {
        break missingId;
      }

      id = R.id.statement_due_date;
      TextView statementDueDate = ViewBindings.findChildViewById(rootView, id);
      if (statementDueDate == null) {
        break missingId;
      }

      id = R.id.tv_action_button_title;
      TextView tvActionButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionButtonTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_description;
      TextView tvCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDescription == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      return new CardRepaymentLayoutBinding((ConstraintLayout) rootView, dueAmountLabel,
          dueAmountTxt, dueDateLabel, iconShare, imgCardIcon, llActionView, repaymentDetailsLayout,
          statementDueDate, tvActionButtonTitle, tvCardDescription, tvCardTitle);
    }
    // Turns the failing id into a readable name such as
    // "com.zalridex.belleria.app:id/due_amount_txt", so the exception points to the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
