/*
 * Binds the fragment_billing_info layout, whose root is a FrameLayout, to typed fields. These
 * include a flipper, a progress bar, a recycler list, an error pane with its text and several
 * bill-amount text views. Callers get an instance from inflate, which builds the tree and
 * delegates to bind, or from bind on an existing tree. bind checks ten child views in a fixed
 * order and constructs the object only if all are found; otherwise it throws naming the first
 * absent id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

public final class FragmentBillingInfoBinding {
  /**
   * Typed as FrameLayout to match the cast in bind, and handed out through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MTViewFlipper flipperBillingInfo;

  @NonNull
  public final ImageView imgBillAmountHelp;

  @NonNull
  public final RelativeLayout paneErrorBillingInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerBillingInfo;

  @NonNull
  public final TextView txtBillAmount;

  @NonNull
  public final TextView txtBillAmountDueDatePostGeneration;

  @NonNull
  public final TextView txtBillAmountDueDatePreGeneration;

  @NonNull
  public final TextView txtBillAmountDueDateUpcomingWarning;

  @NonNull
  public final TextView txtBillingInfoError;

  /**
   * Only bind calls this, after confirming each of the ten children is non-null, so all fields are
   * set once and never change.
   */
  private FragmentBillingInfoBinding(@NonNull FrameLayout rootView,
      @NonNull MTViewFlipper flipperBillingInfo, @NonNull ImageView imgBillAmountHelp,
      @NonNull RelativeLayout paneErrorBillingInfo, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerBillingInfo, @NonNull TextView txtBillAmount,
      @NonNull TextView txtBillAmountDueDatePostGeneration,
      @NonNull TextView txtBillAmountDueDatePreGeneration,
      @NonNull TextView txtBillAmountDueDateUpcomingWarning,
      @NonNull TextView txtBillingInfoError) {
    this.rootView = rootView;
    this.flipperBillingInfo = flipperBillingInfo;
    this.imgBillAmountHelp = imgBillAmountHelp;
    this.paneErrorBillingInfo = paneErrorBillingInfo;
    this.progressBar = progressBar;
    this.recyclerBillingInfo = recyclerBillingInfo;
    this.txtBillAmount = txtBillAmount;
    this.txtBillAmountDueDatePostGeneration = txtBillAmountDueDatePostGeneration;
    this.txtBillAmountDueDatePreGeneration = txtBillAmountDueDatePreGeneration;
    this.txtBillAmountDueDateUpcomingWarning = txtBillAmountDueDateUpcomingWarning;
    this.txtBillingInfoError = txtBillingInfoError;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the new tree detached, with no parent used for layout parameters.
   */
  @NonNull
  public static FragmentBillingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root and not the parent.
    // When attachToParent is true, the root is added explicitly, which fails with
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_billing_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches descendants of rootView by id, so the views may sit at any depth under the root.
   */
  @NonNull
  public static FragmentBillingInfoBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was not found.
    int id;
    // A break from any check jumps past the return to the error report, so at most one missing
    // view is reported per call.
    missingId: {
      // With several views absent, the flipper is reported first because it is checked first, then
      // the rest in the order below.
      id = R.id.flipper_billing_info;
      MTViewFlipper flipperBillingInfo = ViewBindings.findChildViewById(rootView, id);
      if (flipperBillingInfo == null) {
        break missingId;
      }

      id = R.id.img_bill_amount_help;
      ImageView imgBillAmountHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgBillAmountHelp == null) {
        break missingId;
      }

      id = R.id.pane_error_billing_info;
      RelativeLayout paneErrorBillingInfo = ViewBindings.findChildViewById(rootView, id);
      if (paneErrorBillingInfo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_billing_info;
      RecyclerView recyclerBillingInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBillingInfo == null) {
        break missingId;
      }

      id = R.id.txt_bill_amount;
      TextView txtBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtBillAmount == null) {
        break missingId;
      }

      id = R.id.txt_bill_amount_due_date_post_generation;
      TextView txtBillAmountDueDatePostGeneration = ViewBindings.findChildViewById(rootView, id);
      if (txtBillAmountDueDatePostGeneration == null) {
        break missingId;
      }

      id = R.id.txt_bill_amount_due_date_pre_generation;
      TextView txtBillAmountDueDatePreGeneration = ViewBindings.findChildViewById(rootView, id);
      if (txtBillAmountDueDatePreGeneration == null) {
        break missingId;
      }

      id = R.id.txt_bill_amount_due_date_upcoming_warning;
      TextView txtBillAmountDueDateUpcomingWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtBillAmountDueDateUpcomingWarning == null) {
        break missingId;
      }

      id = R.id.txt_billing_info_error;
      TextView txtBillingInfoError = ViewBindings.findChildViewById(rootView, id);
      if (txtBillingInfoError == null) {
        break missingId;
      }

      // All ten views were found. If the root is not a FrameLayout, this cast throws
      // ClassCastException rather than the missing-view error.
      return new FragmentBillingInfoBinding((FrameLayout) rootView, flipperBillingInfo,
          imgBillAmountHelp, paneErrorBillingInfo, progressBar, recyclerBillingInfo, txtBillAmount,
          txtBillAmountDueDatePostGeneration, txtBillAmountDueDatePreGeneration,
          txtBillAmountDueDateUpcomingWarning, txtBillingInfoError);
    }
    // Resolves the id to its resource name. For example, a missing progress bar yields a name
    // ending in id/progress_bar, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException and the resource name, so a layout that lacks a required
    // view is found the first time it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
