/*
 * Binds the fragment_limit_enhancement layout: five buttons, an MTViewFlipper and two text views
 * under a LinearLayout root. inflate creates the tree, and bind resolves each of the eight
 * children by id in the order the fields are declared, then passes them to the private
 * constructor. A single absent child makes bind throw a NullPointerException naming its id, so no
 * partial binding is returned. The fields are final, so one binding always refers to the same view
 * objects.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

public final class FragmentLimitEnhancementBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five buttons share the Button type, so the constructor call in bind relies on argument
   * order alone to put each one in the right field.
   */
  @NonNull
  public final Button btnCloseDialog;

  @NonNull
  public final Button btnGoBack;

  @NonNull
  public final Button btnInterested;

  @NonNull
  public final Button btnNotInterested;

  @NonNull
  public final Button btnNotInterestedConfirm;

  /**
   * Held as MTViewFlipper, so the view under limit_view_flipper must be that class or a subclass
   * for the cast in bind to pass.
   */
  @NonNull
  public final MTViewFlipper limitViewFlipper;

  @NonNull
  public final TextView txtEligibleLimit;

  @NonNull
  public final TextView txtInfo;

  private FragmentLimitEnhancementBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCloseDialog, @NonNull Button btnGoBack, @NonNull Button btnInterested,
      @NonNull Button btnNotInterested, @NonNull Button btnNotInterestedConfirm,
      @NonNull MTViewFlipper limitViewFlipper, @NonNull TextView txtEligibleLimit,
      @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.btnGoBack = btnGoBack;
    this.btnInterested = btnInterested;
    this.btnNotInterested = btnNotInterested;
    this.btnNotInterestedConfirm = btnNotInterestedConfirm;
    this.limitViewFlipper = limitViewFlipper;
    this.txtEligibleLimit = txtEligibleLimit;
    this.txtInfo = txtInfo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLimitEnhancementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLimitEnhancementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build the root's layout params from the parent
    // without attaching it; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_limit_enhancement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLimitEnhancementBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // Eight lookups in a row; a null at the fifth, btn_not_interested_confirm, skips the remaining
    // three lookups and the return and goes straight to the throw.
    missingId: {
      id = R.id.btn_close_dialog;
      Button btnCloseDialog = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.btn_go_back;
      Button btnGoBack = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btn_interested;
      Button btnInterested = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnInterested == null) {
        break missingId;
      }

      id = R.id.btn_not_interested;
      Button btnNotInterested = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNotInterested == null) {
        break missingId;
      }

      id = R.id.btn_not_interested_confirm;
      Button btnNotInterestedConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNotInterestedConfirm == null) {
        break missingId;
      }

      id = R.id.limit_view_flipper;
      MTViewFlipper limitViewFlipper = (MTViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (limitViewFlipper == null) {
        break missingId;
      }

      id = R.id.txt_eligible_limit;
      TextView txtEligibleLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEligibleLimit == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      return new FragmentLimitEnhancementBinding((LinearLayout) rootView, btnCloseDialog, btnGoBack,
          btnInterested, btnNotInterested, btnNotInterestedConfirm, limitViewFlipper,
          txtEligibleLimit, txtInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
