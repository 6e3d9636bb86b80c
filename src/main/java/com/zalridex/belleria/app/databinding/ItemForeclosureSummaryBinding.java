/*
 * Binds the item_foreclosure_summary layout to typed references for its twelve child views and its
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up every required id in a
 * fixed order. The private constructor runs only after all of those lookups succeed, so no public
 * field is ever null. The object holds nothing beyond these references: callers inflate or bind
 * once, then read the fields and getRoot. A layout lacking any listed id fails at once with a
 * NullPointerException that names that id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.foreclosure.view.LoanSummaryCardView;

public final class ItemForeclosureSummaryBinding {
  /**
   * Private and reached through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dropDownTouchView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgItemDropDown;

  @NonNull
  public final ImageView imgItemDropUp;

  @NonNull
  public final ImageView imgItemInfo;

  @NonNull
  public final ImageView itemInfo;

  @NonNull
  public final ConstraintLayout itemInfoDialogLayout;

  /**
   * Typed as the app's LoanSummaryCardView, so the view found under loan_summary_card must be that
   * class or a subclass, or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LoanSummaryCardView loanSummaryCard;

  @NonNull
  public final TextView txtDialogContent;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final TextView txtItemAmount;

  @NonNull
  public final TextView txtItemTitle;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private ItemForeclosureSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dropDownTouchView, @NonNull ImageView imageView3,
      @NonNull ImageView imgItemDropDown, @NonNull ImageView imgItemDropUp,
      @NonNull ImageView imgItemInfo, @NonNull ImageView itemInfo,
      @NonNull ConstraintLayout itemInfoDialogLayout, @NonNull LoanSummaryCardView loanSummaryCard,
      @NonNull TextView txtDialogContent, @NonNull TextView txtDialogTitle,
      @NonNull TextView txtItemAmount, @NonNull TextView txtItemTitle) {
    this.rootView = rootView;
    this.dropDownTouchView = dropDownTouchView;
    this.imageView3 = imageView3;
    this.imgItemDropDown = imgItemDropDown;
    this.imgItemDropUp = imgItemDropUp;
    this.imgItemInfo = imgItemInfo;
    this.itemInfo = itemInfo;
    this.itemInfoDialogLayout = itemInfoDialogLayout;
    this.loanSummaryCard = loanSummaryCard;
    this.txtDialogContent = txtDialogContent;
    this.txtDialogTitle = txtDialogTitle;
    this.txtItemAmount = txtItemAmount;
    this.txtItemTitle = txtItemTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the XML root are ignored and the root
   * stays detached for the caller to add.
   */
  @NonNull
  public static ItemForeclosureSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForeclosureSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching. The inflater still builds layout params from
    // parent, but it returns the layout root rather than parent, and bind needs that root.
    // Attaching is then done by hand. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_foreclosure_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForeclosureSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if img_item_drop_up is absent, id still holds R.id.img_item_drop_up at the break.
    // Lookups for later ids are skipped, and the exception below names that view.
    missingId: {
      id = R.id.drop_down_touch_view;
      View dropDownTouchView = ViewBindings.findChildViewById(rootView, id);
      if (dropDownTouchView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.img_item_drop_down;
      ImageView imgItemDropDown = ViewBindings.findChildViewById(rootView, id);
      if (imgItemDropDown == null) {
        break missingId;
      }

      id = R.id.img_item_drop_up;
      ImageView imgItemDropUp = ViewBindings.findChildViewById(rootView, id);
      if (imgItemDropUp == null) {
        break missingId;
      }

      id = R.id.img_item_info;
      ImageView imgItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgItemInfo == null) {
        break missingId;
      }

      id = R.id.item_info;
      ImageView itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }

      id = R.id.item_info_dialog_layout;
      ConstraintLayout itemInfoDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoDialogLayout == null) {
        break missingId;
      }

      id = R.id.loan_summary_card;
      LoanSummaryCardView loanSummaryCard = ViewBindings.findChildViewById(rootView, id);
      if (loanSummaryCard == null) {
        break missingId;
      }

      id = R.id.txt_dialog_content;
      TextView txtDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogContent == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      id = R.id.txt_item_amount;
      TextView txtItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtItemAmount == null) {
        break missingId;
      }

      id = R.id.txt_item_title;
      TextView txtItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtItemTitle == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException
      // here, after all child lookups have passed.
      return new ItemForeclosureSummaryBinding((ConstraintLayout) rootView, dropDownTouchView,
          imageView3, imgItemDropDown, imgItemDropUp, imgItemInfo, itemInfo, itemInfoDialogLayout,
          loanSummaryCard, txtDialogContent, txtDialogTitle, txtItemAmount, txtItemTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
