/*
 * Gives typed access to the activity_fund_transfer_emi_selection layout: a LinearLayout root with
 * a fragment container, a progress bar, a toolbar and an error text view. Views come from inflate,
 * which passes the new root to bind, or from bind directly. bind checks the four children one
 * after another and either returns a binding holding every view or throws for the first child it
 * cannot find. The root is also exposed as activityFundTransferEmiSelection, the same object that
 * getRoot returns.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ActivityFundTransferEmiSelectionBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityFundTransferEmiSelection;

  @NonNull
  public final FrameLayout fragmentPageContainer;

  @NonNull
  public final ProgressBar progressBarFuncTransfer;

  @NonNull
  public final Toolbar toolbarFundTransfer;

  @NonNull
  public final TextView txtFundTransferError;

  private ActivityFundTransferEmiSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFundTransferEmiSelection,
      @NonNull FrameLayout fragmentPageContainer, @NonNull ProgressBar progressBarFuncTransfer,
      @NonNull Toolbar toolbarFundTransfer, @NonNull TextView txtFundTransferError) {
    this.rootView = rootView;
    this.activityFundTransferEmiSelection = activityFundTransferEmiSelection;
    this.fragmentPageContainer = fragmentPageContainer;
    this.progressBarFuncTransfer = progressBarFuncTransfer;
    this.toolbarFundTransfer = toolbarFundTransfer;
    this.txtFundTransferError = txtFundTransferError;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundTransferEmiSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundTransferEmiSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so the returned view is the LinearLayout root that bind
    // casts; attaching to parent happens afterwards, and only when requested.
    View root = inflater.inflate(R.layout.activity_fund_transfer_emi_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundTransferEmiSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as a public field; a view of another type fails this cast with
      // ClassCastException before any child lookup runs.
      LinearLayout activityFundTransferEmiSelection = (LinearLayout) rootView;

      // Each lookup overwrites id before searching, so after a break id always identifies the view
      // that was not found.
      id = R.id.fragment_page_container;
      FrameLayout fragmentPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPageContainer == null) {
        break missingId;
      }

      // Example: if the layout lacked the progress bar, id would be progress_bar_func_transfer
      // when the break fires, the toolbar and error text would go unchecked, and the message would
      // name the progress bar.
      id = R.id.progress_bar_func_transfer;
      ProgressBar progressBarFuncTransfer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFuncTransfer == null) {
        break missingId;
      }

      id = R.id.toolbar_fund_transfer;
      Toolbar toolbarFundTransfer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFundTransfer == null) {
        break missingId;
      }

      id = R.id.txt_fund_transfer_error;
      TextView txtFundTransferError = ViewBindings.findChildViewById(rootView, id);
      if (txtFundTransferError == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded, so every field of the new binding is
      // non-null.
      return new ActivityFundTransferEmiSelectionBinding((LinearLayout) rootView,
          activityFundTransferEmiSelection, fragmentPageContainer, progressBarFuncTransfer,
          toolbarFundTransfer, txtFundTransferError);
    }
    // The error path resolves the stored ID to a resource name; a found view never triggers this
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
