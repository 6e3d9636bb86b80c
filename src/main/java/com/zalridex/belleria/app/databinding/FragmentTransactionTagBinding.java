/*
 * Binds the fragment_transaction_tag layout, whose FrameLayout root serves both as the binding
 * root and as the bottomSheetTransactionTag field. inflate creates the tree and calls bind. bind
 * casts the root first, then looks up eight child views in field order, so a root of the wrong
 * type throws ClassCastException before any lookup runs. Any missing child breaks out of the
 * labeled block and ends in a NullPointerException carrying that child's resource name. A returned
 * binding therefore has all ten fields set to non-null views.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentTransactionTagBinding implements ViewBinding {
  /**
   * Holds the same object as bottomSheetTransactionTag; bind passes rootView in for both.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by ID: it is the root cast to FrameLayout, so it can never be the cause of a
   * missing-view error.
   */
  @NonNull
  public final FrameLayout bottomSheetTransactionTag;

  @NonNull
  public final Button btnTagTransactionProceed;

  @NonNull
  public final ImageView imgTransactionTagSuccessCheck;

  @NonNull
  public final NestedScrollView nestedScrollTransactionTag;

  @NonNull
  public final LinearLayout paneTransactionTagAmount;

  @NonNull
  public final RelativeLayout paneTransactionTagSuccess;

  @NonNull
  public final LinearLayout paneTransactionTagSuccessText;

  @NonNull
  public final RecyclerView recyclerTransactionTag;

  @NonNull
  public final TextView txtTransactionTagAmount;

  @NonNull
  public final TextView txtTransactionTagAmountTitle;

  /**
   * Only bind calls this, with the root given twice: once as rootView and once as the bottom
   * sheet.
   */
  private FragmentTransactionTagBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomSheetTransactionTag, @NonNull Button btnTagTransactionProceed,
      @NonNull ImageView imgTransactionTagSuccessCheck,
      @NonNull NestedScrollView nestedScrollTransactionTag,
      @NonNull LinearLayout paneTransactionTagAmount,
      @NonNull RelativeLayout paneTransactionTagSuccess,
      @NonNull LinearLayout paneTransactionTagSuccessText,
      @NonNull RecyclerView recyclerTransactionTag, @NonNull TextView txtTransactionTagAmount,
      @NonNull TextView txtTransactionTagAmountTitle) {
    this.rootView = rootView;
    this.bottomSheetTransactionTag = bottomSheetTransactionTag;
    this.btnTagTransactionProceed = btnTagTransactionProceed;
    this.imgTransactionTagSuccessCheck = imgTransactionTagSuccessCheck;
    this.nestedScrollTransactionTag = nestedScrollTransactionTag;
    this.paneTransactionTagAmount = paneTransactionTagAmount;
    this.paneTransactionTagSuccess = paneTransactionTagSuccess;
    this.paneTransactionTagSuccessText = paneTransactionTagSuccessText;
    this.recyclerTransactionTag = recyclerTransactionTag;
    this.txtTransactionTagAmount = txtTransactionTagAmount;
    this.txtTransactionTagAmountTitle = txtTransactionTagAmountTitle;
  }

  /**
   * Returns the same view as the bottomSheetTransactionTag field.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the root receives no parent layout parameters.
   */
  @NonNull
  public static FragmentTransactionTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static FragmentTransactionTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the FrameLayout root that bind casts,
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_transaction_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a FrameLayout root holding all eight child IDs; fails on the first child not found.
   */
  @NonNull
  public static FragmentTransactionTagBinding bind(@NonNull View rootView) {
    // Assigned before each lookup and read after the block, so it names whichever ID broke out.
    int id;
    missingId: {
      // The root view itself is the bottom sheet container.
      FrameLayout bottomSheetTransactionTag = (FrameLayout) rootView;

      // The root cast above comes first, so a non-FrameLayout root fails with ClassCastException
      // before this first lookup runs.
      id = R.id.btn_tag_transaction_proceed;
      Button btnTagTransactionProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnTagTransactionProceed == null) {
        break missingId;
      }

      id = R.id.img_transaction_tag_success_check;
      ImageView imgTransactionTagSuccessCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgTransactionTagSuccessCheck == null) {
        break missingId;
      }

      id = R.id.nested_scroll_transaction_tag;
      NestedScrollView nestedScrollTransactionTag = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollTransactionTag == null) {
        break missingId;
      }

      id = R.id.pane_transaction_tag_amount;
      LinearLayout paneTransactionTagAmount = ViewBindings.findChildViewById(rootView, id);
      if (paneTransactionTagAmount == null) {
        break missingId;
      }

      id = R.id.pane_transaction_tag_success;
      RelativeLayout paneTransactionTagSuccess = ViewBindings.findChildViewById(rootView, id);
      if (paneTransactionTagSuccess == null) {
        break missingId;
      }

      id = R.id.pane_transaction_tag_success_text;
      LinearLayout paneTransactionTagSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (paneTransactionTagSuccessText == null) {
        break missingId;
      }

      id = R.id.recycler_transaction_tag;
      // If both this list and the amount text are missing, the list is reported because its lookup
      // runs first.
      RecyclerView recyclerTransactionTag = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTransactionTag == null) {
        break missingId;
      }

      id = R.id.txt_transaction_tag_amount;
      TextView txtTransactionTagAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionTagAmount == null) {
        break missingId;
      }

      id = R.id.txt_transaction_tag_amount_title;
      TextView txtTransactionTagAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionTagAmountTitle == null) {
        break missingId;
      }

      // Casting rootView again yields the same object already held in bottomSheetTransactionTag.
      return new FragmentTransactionTagBinding((FrameLayout) rootView, bottomSheetTransactionTag,
          btnTagTransactionProceed, imgTransactionTagSuccessCheck, nestedScrollTransactionTag,
          paneTransactionTagAmount, paneTransactionTagSuccess, paneTransactionTagSuccessText,
          recyclerTransactionTag, txtTransactionTagAmount, txtTransactionTagAmountTitle);
    }
    // Reached only by a break. It reports the full name, for example "Missing required view with
    // ID: com.zalridex.belleria.app:id/recycler_transaction_tag".
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name rather than the raw integer ID, which makes it readable
    // in a crash report.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
