/*
 * Binds the item_rejection_reason layout to typed fields: a LinearLayout root holding a Button and
 * three panes, two LinearLayouts and a FrameLayout. Both inflate overloads end in bind, which
 * looks up each child by ID in a fixed order. It then either builds a holder with final fields or
 * throws, naming the first ID it could not find.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemRejectionReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnViewReasons;

  @NonNull
  public final LinearLayout paneCardInfoList;

  @NonNull
  public final FrameLayout paneFillDetails;

  @NonNull
  public final LinearLayout panePlaceholder;

  private ItemRejectionReasonBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnViewReasons, @NonNull LinearLayout paneCardInfoList,
      @NonNull FrameLayout paneFillDetails, @NonNull LinearLayout panePlaceholder) {
    this.rootView = rootView;
    this.btnViewReasons = btnViewReasons;
    this.paneCardInfoList = paneCardInfoList;
    this.paneFillDetails = paneFillDetails;
    this.panePlaceholder = panePlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRejectionReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRejectionReasonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters for the root.
    // The view is then added by hand, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_rejection_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRejectionReasonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the shared error path. Because id always
    // holds the last ID tried, if btn_view_reasons is found but pane_card_info_list is not,
    // pane_card_info_list is the ID reported.
    missingId: {
      id = R.id.btn_view_reasons;
      Button btnViewReasons = ViewBindings.findChildViewById(rootView, id);
      if (btnViewReasons == null) {
        break missingId;
      }

      id = R.id.pane_card_info_list;
      LinearLayout paneCardInfoList = ViewBindings.findChildViewById(rootView, id);
      if (paneCardInfoList == null) {
        break missingId;
      }

      id = R.id.pane_fill_details;
      FrameLayout paneFillDetails = ViewBindings.findChildViewById(rootView, id);
      if (paneFillDetails == null) {
        break missingId;
      }

      id = R.id.pane_placeholder;
      LinearLayout panePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (panePlaceholder == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException here
      // instead of the missing-ID error.
      return new ItemRejectionReasonBinding((LinearLayout) rootView, btnViewReasons,
          paneCardInfoList, paneFillDetails, panePlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
