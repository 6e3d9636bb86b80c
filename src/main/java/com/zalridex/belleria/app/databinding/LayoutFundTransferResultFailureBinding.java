/*
 * Binds the fund transfer failure result layout, a ConstraintLayout root holding two buttons, two
 * frame layouts, two images and three text views, to final typed fields. inflate creates the tree
 * and forwards its root to bind. bind resolves the nine children in a set order and constructs the
 * binding only when every lookup succeeded, so callers can use all fields without null checks. The
 * private constructor just stores the views, leaving bind as the one place where presence and
 * types are checked.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutFundTransferResultFailureBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnableOnlineTransaction;

  @NonNull
  public final Button btnFtrFailureAction;

  @NonNull
  public final FrameLayout enablePrefSuggestionLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView icActivateCardChecked;

  @NonNull
  public final ImageView imgFtrFailureHeader;

  @NonNull
  public final TextView txtEnableOnlinePreference;

  @NonNull
  public final TextView txtFtrFailureDetail;

  @NonNull
  public final TextView txtFtrFailureTitle;

  private LayoutFundTransferResultFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEnableOnlineTransaction, @NonNull Button btnFtrFailureAction,
      @NonNull FrameLayout enablePrefSuggestionLayout, @NonNull FrameLayout frameLayout,
      @NonNull ImageView icActivateCardChecked, @NonNull ImageView imgFtrFailureHeader,
      @NonNull TextView txtEnableOnlinePreference, @NonNull TextView txtFtrFailureDetail,
      @NonNull TextView txtFtrFailureTitle) {
    this.rootView = rootView;
    this.btnEnableOnlineTransaction = btnEnableOnlineTransaction;
    this.btnFtrFailureAction = btnFtrFailureAction;
    this.enablePrefSuggestionLayout = enablePrefSuggestionLayout;
    this.frameLayout = frameLayout;
    this.icActivateCardChecked = icActivateCardChecked;
    this.imgFtrFailureHeader = imgFtrFailureHeader;
    this.txtEnableOnlinePreference = txtEnableOnlinePreference;
    this.txtFtrFailureDetail = txtFtrFailureDetail;
    this.txtFtrFailureTitle = txtFtrFailureTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFundTransferResultFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFundTransferResultFailureBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it while
    // still returning this layout's root. The addView below then attaches it, so attachToParent
    // true with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.layout_fund_transfer_result_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFundTransferResultFailureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    // Each step records its id before the lookup, so when a view is missing, id names it. For
    // example, if both buttons are found but enablePrefSuggestionLayout is not, the block exits at
    // the third check, and getResourceName returns a name of the form
    // package:id/enablePrefSuggestionLayout for the message.
    missingId: {
      id = R.id.btn_enable_online_transaction;
      Button btnEnableOnlineTransaction = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableOnlineTransaction == null) {
        break missingId;
      }

      id = R.id.btn_ftr_failure_action;
      Button btnFtrFailureAction = ViewBindings.findChildViewById(rootView, id);
      if (btnFtrFailureAction == null) {
        break missingId;
      }

      // The assignment target sets each view's type, so a child with this id that is not a
      // FrameLayout throws ClassCastException instead of being reported as missing.
      id = R.id.enablePrefSuggestionLayout;
      FrameLayout enablePrefSuggestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (enablePrefSuggestionLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ic_activate_card_checked;
      ImageView icActivateCardChecked = ViewBindings.findChildViewById(rootView, id);
      if (icActivateCardChecked == null) {
        break missingId;
      }

      id = R.id.img_ftr_failure_header;
      ImageView imgFtrFailureHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgFtrFailureHeader == null) {
        break missingId;
      }

      id = R.id.txt_enable_online_preference;
      TextView txtEnableOnlinePreference = ViewBindings.findChildViewById(rootView, id);
      if (txtEnableOnlinePreference == null) {
        break missingId;
      }

      id = R.id.txt_ftr_failure_detail;
      TextView txtFtrFailureDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtFtrFailureDetail == null) {
        break missingId;
      }

      id = R.id.txt_ftr_failure_title;
      TextView txtFtrFailureTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFtrFailureTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views. The root cast happens here, so a root
      // that is not a ConstraintLayout throws ClassCastException even when every child exists.
      return new LayoutFundTransferResultFailureBinding((ConstraintLayout) rootView,
          btnEnableOnlineTransaction, btnFtrFailureAction, enablePrefSuggestionLayout, frameLayout,
          icActivateCardChecked, imgFtrFailureHeader, txtEnableOnlinePreference,
          txtFtrFailureDetail, txtFtrFailureTitle);
    }
    // Runs only after a break, since the block otherwise returns. The resource name is looked up
    // through the root's Resources and joined to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
