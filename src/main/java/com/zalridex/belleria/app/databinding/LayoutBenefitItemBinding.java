/*
 * Gives typed access to the image, title and description views of a benefit item whose root is a
 * CardView. inflate creates the tree and passes it to bind. bind finds the three children by ID,
 * in order, and either constructs the binding or throws naming the first ID that has no view.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutBenefitItemBinding implements ViewBinding {
  /**
   * The card itself, returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgBenefitItem;

  @NonNull
  public final TextView txtBenefitItemDescription;

  @NonNull
  public final TextView txtBenefitItemTitle;

  /**
   * Only bind calls this, after checking all three views for null.
   */
  private LayoutBenefitItemBinding(@NonNull CardView rootView, @NonNull ImageView imgBenefitItem,
      @NonNull TextView txtBenefitItemDescription, @NonNull TextView txtBenefitItemTitle) {
    this.rootView = rootView;
    this.imgBenefitItem = imgBenefitItem;
    this.txtBenefitItemDescription = txtBenefitItemDescription;
    this.txtBenefitItemTitle = txtBenefitItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the card gets no layout params until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutBenefitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static LayoutBenefitItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_benefit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBenefitItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.img_benefit_item;
      ImageView imgBenefitItem = ViewBindings.findChildViewById(rootView, id);
      if (imgBenefitItem == null) {
        break missingId;
      }

      id = R.id.txt_benefit_item_description;
      TextView txtBenefitItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtBenefitItemDescription == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the image and description were both found.
      id = R.id.txt_benefit_item_title;
      TextView txtBenefitItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBenefitItemTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view is not a CardView.
      return new LayoutBenefitItemBinding((CardView) rootView, imgBenefitItem,
          txtBenefitItemDescription, txtBenefitItemTitle);
    }
    // For example, if txt_benefit_item_description is missing, the message ends with that entry's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
