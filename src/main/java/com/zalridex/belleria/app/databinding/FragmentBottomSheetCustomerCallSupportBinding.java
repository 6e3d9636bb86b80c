/*
 * Inflates or accepts a LinearLayout-rooted call-support layout and resolves its eight required
 * child views once, keeping them in final fields so callers do not repeat lookups. Both inflate
 * overloads end in bind, which is the only place the lookups and the missing-view check happen. A
 * bound instance holds nothing but view references.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

/**
 * Instances exist only after every child lookup in bind has succeeded, so no public field is ever
 * null.
 */
public final class FragmentBottomSheetCustomerCallSupportBinding {
  /**
   * Kept private; getRoot is the only accessor and returns it typed as the layout's root class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backpressAgain;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnCloseDialog;

  @NonNull
  public final LinearLayout containerBackpressAgain;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final TextView tvCallSupport;

  @NonNull
  public final TextView tvReachUs;

  @NonNull
  public final View viewDivider;

  /**
   * Private so that bind is the only creator, and bind passes only views it has already checked
   * for null.
   */
  private FragmentBottomSheetCustomerCallSupportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backpressAgain, @NonNull Button btnAction, @NonNull Button btnCloseDialog,
      @NonNull LinearLayout containerBackpressAgain, @NonNull ImageView imgCall,
      @NonNull TextView tvCallSupport, @NonNull TextView tvReachUs, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.backpressAgain = backpressAgain;
    this.btnAction = btnAction;
    this.btnCloseDialog = btnCloseDialog;
    this.containerBackpressAgain = containerBackpressAgain;
    this.imgCall = imgCall;
    this.tvCallSupport = tvCallSupport;
    this.tvReachUs = tvReachUs;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetCustomerCallSupportBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetCustomerCallSupportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. Passing parent
    // still lets the inflater build layout params for the root, and attaching by hand afterwards
    // keeps root as the layout's own root rather than the parent, which inflate would return if it
    // attached.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_customer_call_support, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetCustomerCallSupportBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still holding the id it was looking for, so the code
    // after the block can name that view. Reaching the return means all eight lookups succeeded.
    missingId: {
      id = R.id.backpress_again;
      // A view that has this id but a different type fails the implicit cast with
      // ClassCastException instead of being reported as missing.
      TextView backpressAgain = ViewBindings.findChildViewById(rootView, id);
      if (backpressAgain == null) {
        break missingId;
      }

      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_close_dialog;
      Button btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.container_backpress_again;
      LinearLayout containerBackpressAgain = ViewBindings.findChildViewById(rootView, id);
      if (containerBackpressAgain == null) {
        break missingId;
      }

      id = R.id.img_call;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.tv_call_support;
      TextView tvCallSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvCallSupport == null) {
        break missingId;
      }

      id = R.id.tv_reach_us;
      TextView tvReachUs = ViewBindings.findChildViewById(rootView, id);
      if (tvReachUs == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentBottomSheetCustomerCallSupportBinding((LinearLayout) rootView,
          backpressAgain, btnAction, btnCloseDialog, containerBackpressAgain, imgCall,
          tvCallSupport, tvReachUs, viewDivider);
    }
    // Turns the numeric id into a readable package:type/entry name. For example, if only img_call
    // is absent, the first four lookups pass, id is R.id.img_call at the break, and the message
    // ends in id/img_call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
