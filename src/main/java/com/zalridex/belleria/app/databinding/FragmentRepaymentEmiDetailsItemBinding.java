/*
 * Binds the fragment_repayment_emi_details_item layout, rooted in a LinearLayout, to typed
 * references for a RecyclerView, two TextViews and a nested title LinearLayout. The inflate
 * overloads build the tree and hand its root to bind. bind looks each child up in field order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentRepaymentEmiDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is held; no adapter or layout manager is set anywhere in this binding.
   */
  @NonNull
  public final RecyclerView emiRecyclerView;

  @NonNull
  public final TextView emiTitle;

  @NonNull
  public final TextView needHelpTxt;

  @NonNull
  public final LinearLayout titleLayout;

  private FragmentRepaymentEmiDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView emiRecyclerView, @NonNull TextView emiTitle,
      @NonNull TextView needHelpTxt, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.emiRecyclerView = emiRecyclerView;
    this.emiTitle = emiTitle;
    this.needHelpTxt = needHelpTxt;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepaymentEmiDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepaymentEmiDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, and parent only lends layout params. The view is added below
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_repayment_emi_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepaymentEmiDetailsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order emi_recycler_view, emi_title, need_help_txt, title_layout. A layout
    // missing both TextViews, for example, breaks at emi_title, so need_help_txt is never checked
    // and goes unreported.
    missingId: {
      id = R.id.emi_recycler_view;
      RecyclerView emiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (emiRecyclerView == null) {
        break missingId;
      }

      id = R.id.emi_title;
      TextView emiTitle = ViewBindings.findChildViewById(rootView, id);
      if (emiTitle == null) {
        break missingId;
      }

      id = R.id.need_help_txt;
      TextView needHelpTxt = ViewBindings.findChildViewById(rootView, id);
      if (needHelpTxt == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentRepaymentEmiDetailsItemBinding((LinearLayout) rootView, emiRecyclerView,
          emiTitle, needHelpTxt, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
