/*
 * Binds the item_transaction_amount_desc layout to final fields: a ConstraintLayout root with two
 * LinearLayout containers and four TextViews for a title, subtitle, current value and old value.
 * Both inflate overloads end in bind, which checks the six children in a fixed order and stops at
 * the first missing one, reporting its resource name. Otherwise bind builds a holder whose fields
 * are all non-null.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemTransactionAmountDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout amountContainer;

  @NonNull
  public final TextView currentValue;

  @NonNull
  public final TextView oldValue;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  private ItemTransactionAmountDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout amountContainer, @NonNull TextView currentValue,
      @NonNull TextView oldValue, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.amountContainer = amountContainer;
    this.currentValue = currentValue;
    this.oldValue = oldValue;
    this.subTitle = subTitle;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrowed to ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemTransactionAmountDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionAmountDescBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When given, parent only shapes the root's LayoutParams; the addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_transaction_amount_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionAmountDescBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is amount_container, current_value, old_value, sub_title, title,
    // title_container. For example, if old_value and title are both absent, the error names
    // old_value, because the break happens before title is tried.
    missingId: {
      id = R.id.amount_container;
      LinearLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.current_value;
      TextView currentValue = ViewBindings.findChildViewById(rootView, id);
      if (currentValue == null) {
        break missingId;
      }

      id = R.id.old_value;
      TextView oldValue = ViewBindings.findChildViewById(rootView, id);
      if (oldValue == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast requires the layout root to be a ConstraintLayout,
      // otherwise it throws ClassCastException.
      return new ItemTransactionAmountDescBinding((ConstraintLayout) rootView, amountContainer,
          currentValue, oldValue, subTitle, title, titleContainer);
    }
    // getResourceName turns the stored int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
