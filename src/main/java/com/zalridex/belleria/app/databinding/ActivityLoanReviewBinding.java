/*
 * Binds the activity_loan_review layout, a LinearLayout root with a done button, a RecyclerView
 * list and a toolbar, to typed fields. The inflate overloads inflate the layout and pass the root
 * to bind. bind looks up the three children by id in a fixed order and constructs the binding only
 * when all are present. Otherwise it throws a NullPointerException that names the first missing
 * view.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

/**
 * View binding for the "activity_loan_review" layout.
 *
 * The views managed by this class include:
 * - btn_done: a Button.
 * - list_loan_review: a RecyclerView.
 * - toolbar_loan_review: a Toolbar.
 */

public final class ActivityLoanReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RecyclerView listLoanReview;

  @NonNull
  public final Toolbar toolbarLoanReview;

  private ActivityLoanReviewBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull RecyclerView listLoanReview, @NonNull Toolbar toolbarLoanReview) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.listLoanReview = listLoanReview;
    this.toolbarLoanReview = toolbarLoanReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving the root detached without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation. The root is attached
    // afterwards by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_loan_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks to the throw below. The order btn_done, list_loan_review,
    // toolbar_loan_review decides which id is reported when several are missing.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.list_loan_review;
      // If the view under list_loan_review is not a RecyclerView, this assignment throws
      // ClassCastException instead of the missing-view exception.
      RecyclerView listLoanReview = ViewBindings.findChildViewById(rootView, id);
      if (listLoanReview == null) {
        break missingId;
      }

      id = R.id.toolbar_loan_review;
      Toolbar toolbarLoanReview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLoanReview == null) {
        break missingId;
      }

      // Casting the root only here means a non-LinearLayout root throws ClassCastException after
      // all three lookups succeed.
      return new ActivityLoanReviewBinding((LinearLayout) rootView, btnDone, listLoanReview,
          toolbarLoanReview);
    }
    // Only reached through a break, so id names the missing view in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
