/*
 * Gives typed access to the check image and the two text views of a RelativeLayout-rooted list
 * item. Inflation and binding follow one path. inflate builds the view tree, bind finds the three
 * children by id in order, and the private constructor stores them. Any absent child stops binding
 * with an exception naming its resource id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ListItemRepaymentsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView txtRepaymentAmount;

  @NonNull
  public final TextView txtRepaymentDate;

  private ListItemRepaymentsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkImage, @NonNull TextView txtRepaymentAmount,
      @NonNull TextView txtRepaymentDate) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.txtRepaymentAmount = txtRepaymentAmount;
    this.txtRepaymentDate = txtRepaymentDate;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRepaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form neither supplies a parent for layout params nor attaches, so the
    // caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRepaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_repayments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRepaymentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.check_image;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.txt_repayment_amount;
      TextView txtRepaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtRepaymentAmount == null) {
        break missingId;
      }

      id = R.id.txt_repayment_date;
      TextView txtRepaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (txtRepaymentDate == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout, the type getRoot() returns.
      return new ListItemRepaymentsBinding((RelativeLayout) rootView, checkImage,
          txtRepaymentAmount, txtRepaymentDate);
    }
    // If check_image and txt_repayment_date were both absent, id would still be check_image here,
    // because the first break ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
