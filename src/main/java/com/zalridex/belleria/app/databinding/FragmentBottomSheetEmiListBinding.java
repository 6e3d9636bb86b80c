/*
 * Inflates or accepts a NestedScrollView-rooted layout and resolves its eleven required child
 * views, including a FlowLayout from the org.apmem library, into final fields. Both inflate
 * overloads delegate to bind, which does all lookups in a fixed order and throws on the first id
 * it cannot find. Callers read the child views through the public fields and the root through
 * getRoot.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

import org.apmem.tools.layouts.FlowLayout;

/**
 * An object of this class is only ever built with all eleven children present.
 */
public final class FragmentBottomSheetEmiListBinding {
  /**
   * The root is a scroll container, so getRoot returns it as NestedScrollView rather than as a
   * plain layout.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView availableFoirLimit;

  @NonNull
  public final Button fbsSelectEmiList;

  @NonNull
  public final TextView foirExplanation;

  @NonNull
  public final LinearLayout foirLayout;

  @NonNull
  public final ProgressBar foirProgressBar;

  @NonNull
  public final TextView noTenureExplanation;

  /**
   * Typed as the third-party FlowLayout; the implicit cast in bind fails if the layout declares a
   * different class under this id.
   */
  @NonNull
  public final FlowLayout paneFtTenureList;

  @NonNull
  public final TextView txtEmiTenureAmount;

  @NonNull
  public final TextView txtEmiTenureTitle;

  @NonNull
  public final TextView txtEmiVariableWarning;

  @NonNull
  public final Button viewAllEmi;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private FragmentBottomSheetEmiListBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView availableFoirLimit, @NonNull Button fbsSelectEmiList,
      @NonNull TextView foirExplanation, @NonNull LinearLayout foirLayout,
      @NonNull ProgressBar foirProgressBar, @NonNull TextView noTenureExplanation,
      @NonNull FlowLayout paneFtTenureList, @NonNull TextView txtEmiTenureAmount,
      @NonNull TextView txtEmiTenureTitle, @NonNull TextView txtEmiVariableWarning,
      @NonNull Button viewAllEmi) {
    this.rootView = rootView;
    this.availableFoirLimit = availableFoirLimit;
    this.fbsSelectEmiList = fbsSelectEmiList;
    this.foirExplanation = foirExplanation;
    this.foirLayout = foirLayout;
    this.foirProgressBar = foirProgressBar;
    this.noTenureExplanation = noTenureExplanation;
    this.paneFtTenureList = paneFtTenureList;
    this.txtEmiTenureAmount = txtEmiTenureAmount;
    this.txtEmiTenureTitle = txtEmiTenureTitle;
    this.txtEmiVariableWarning = txtEmiVariableWarning;
    this.viewAllEmi = viewAllEmi;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetEmiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetEmiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so the returned view is always the layout's root; the parent is
    // passed only so layout params can be resolved against it.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_emi_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetEmiListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so after a break it identifies exactly the view that
    // was not found.
    missingId: {
      id = R.id.available_foir_limit;
      // Lookups run in this order, which decides which id is reported when several are missing:
      // the earliest one wins.
      TextView availableFoirLimit = ViewBindings.findChildViewById(rootView, id);
      if (availableFoirLimit == null) {
        break missingId;
      }

      id = R.id.fbs_select_emi_list;
      Button fbsSelectEmiList = ViewBindings.findChildViewById(rootView, id);
      if (fbsSelectEmiList == null) {
        break missingId;
      }

      id = R.id.foir_explanation;
      TextView foirExplanation = ViewBindings.findChildViewById(rootView, id);
      if (foirExplanation == null) {
        break missingId;
      }

      id = R.id.foir_layout;
      LinearLayout foirLayout = ViewBindings.findChildViewById(rootView, id);
      if (foirLayout == null) {
        break missingId;
      }

      id = R.id.foir_progress_bar;
      ProgressBar foirProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (foirProgressBar == null) {
        break missingId;
      }

      id = R.id.no_tenure_explanation;
      TextView noTenureExplanation = ViewBindings.findChildViewById(rootView, id);
      if (noTenureExplanation == null) {
        break missingId;
      }

      id = R.id.pane_ft_tenure_list;
      FlowLayout paneFtTenureList = ViewBindings.findChildViewById(rootView, id);
      if (paneFtTenureList == null) {
        break missingId;
      }

      id = R.id.txt_emi_tenure_amount;
      TextView txtEmiTenureAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtEmiTenureAmount == null) {
        break missingId;
      }

      id = R.id.txt_emi_tenure_title;
      TextView txtEmiTenureTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEmiTenureTitle == null) {
        break missingId;
      }

      id = R.id.txt_emi_variable_warning;
      TextView txtEmiVariableWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtEmiVariableWarning == null) {
        break missingId;
      }

      id = R.id.view_all_emi;
      Button viewAllEmi = ViewBindings.findChildViewById(rootView, id);
      if (viewAllEmi == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a NestedScrollView.
      return new FragmentBottomSheetEmiListBinding((NestedScrollView) rootView, availableFoirLimit,
          fbsSelectEmiList, foirExplanation, foirLayout, foirProgressBar, noTenureExplanation,
          paneFtTenureList, txtEmiTenureAmount, txtEmiTenureTitle, txtEmiVariableWarning,
          viewAllEmi);
    }
    // For example, if txt_emi_tenure_title and view_all_emi are both absent, the eighth lookup
    // passes, the break comes at the ninth, and only id/txt_emi_tenure_title appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no partly bound instance is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
