/*
 * Binds the fragment_emi_list layout, rooted in a LinearLayout, to fifteen typed children: five
 * text views, four linear layouts, a relative layout, a RecyclerView, a SwipeRefreshLayout, a
 * ProgressBar, a button and a plain View. Both inflate overloads end in bind, and bind can be
 * applied directly to a root inflated elsewhere. bind looks the children up one id at a time and
 * builds the holder only if all fifteen are found. Any absence stops the sequence and is reported
 * as a NullPointerException carrying that view's resource name.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentEmiListBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any kind of view with this id passes the lookup.
   */
  @NonNull
  public final View approvalDivider;

  @NonNull
  public final Button btnEmiListAction;

  @NonNull
  public final RecyclerView listEmi;

  @NonNull
  public final LinearLayout paneCalculationList;

  @NonNull
  public final RelativeLayout paneErrorEmiList;

  @NonNull
  public final LinearLayout paneKnowMoreDetail;

  @NonNull
  public final LinearLayout paneKnowMoreList;

  @NonNull
  public final LinearLayout paneTadDetail;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshEmi;

  @NonNull
  public final TextView txtCmEmiDueDate;

  @NonNull
  public final TextView txtCmEmiDueDateDesc;

  @NonNull
  public final TextView txtCmEmiTotalPayable;

  @NonNull
  public final TextView txtCmEmiTotalPayableDesc;

  @NonNull
  public final TextView txtEmiError;

  /**
   * Arguments arrive in the same order as the lookups in bind; the constructor is private, so an
   * instance always has all fifteen references set.
   */
  private FragmentEmiListBinding(@NonNull LinearLayout rootView, @NonNull View approvalDivider,
      @NonNull Button btnEmiListAction, @NonNull RecyclerView listEmi,
      @NonNull LinearLayout paneCalculationList, @NonNull RelativeLayout paneErrorEmiList,
      @NonNull LinearLayout paneKnowMoreDetail, @NonNull LinearLayout paneKnowMoreList,
      @NonNull LinearLayout paneTadDetail, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefreshEmi, @NonNull TextView txtCmEmiDueDate,
      @NonNull TextView txtCmEmiDueDateDesc, @NonNull TextView txtCmEmiTotalPayable,
      @NonNull TextView txtCmEmiTotalPayableDesc, @NonNull TextView txtEmiError) {
    this.rootView = rootView;
    this.approvalDivider = approvalDivider;
    this.btnEmiListAction = btnEmiListAction;
    this.listEmi = listEmi;
    this.paneCalculationList = paneCalculationList;
    this.paneErrorEmiList = paneErrorEmiList;
    this.paneKnowMoreDetail = paneKnowMoreDetail;
    this.paneKnowMoreList = paneKnowMoreList;
    this.paneTadDetail = paneTadDetail;
    this.progressBar = progressBar;
    this.swipeRefreshEmi = swipeRefreshEmi;
    this.txtCmEmiDueDate = txtCmEmiDueDate;
    this.txtCmEmiDueDateDesc = txtCmEmiDueDateDesc;
    this.txtCmEmiTotalPayable = txtCmEmiTotalPayable;
    this.txtCmEmiTotalPayableDesc = txtCmEmiTotalPayableDesc;
    this.txtEmiError = txtEmiError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root, not the parent, while the parent,
    // if any, still provides layout params for it.
    View root = inflater.inflate(R.layout.fragment_emi_list, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmiListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by resource name.
    int id;
    // Lookups run top to bottom and stop at the first miss; e.g. if swipe_refresh_emi is absent,
    // id is left as R.id.swipe_refresh_emi, the five text-view lookups after it never run, and
    // only that one id is reported even if others are also missing.
    missingId: {
      id = R.id.approval_divider;
      View approvalDivider = ViewBindings.findChildViewById(rootView, id);
      if (approvalDivider == null) {
        break missingId;
      }

      id = R.id.btn_emi_list_action;
      Button btnEmiListAction = ViewBindings.findChildViewById(rootView, id);
      if (btnEmiListAction == null) {
        break missingId;
      }

      id = R.id.list_emi;
      // findChildViewById returns whatever type the assignment expects, so a view with this id
      // that is not a RecyclerView would throw ClassCastException here instead of breaking out.
      RecyclerView listEmi = ViewBindings.findChildViewById(rootView, id);
      if (listEmi == null) {
        break missingId;
      }

      id = R.id.pane_calculation_list;
      LinearLayout paneCalculationList = ViewBindings.findChildViewById(rootView, id);
      if (paneCalculationList == null) {
        break missingId;
      }

      id = R.id.pane_error_emi_list;
      RelativeLayout paneErrorEmiList = ViewBindings.findChildViewById(rootView, id);
      if (paneErrorEmiList == null) {
        break missingId;
      }

      id = R.id.pane_know_more_detail;
      LinearLayout paneKnowMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (paneKnowMoreDetail == null) {
        break missingId;
      }

      id = R.id.pane_know_more_list;
      LinearLayout paneKnowMoreList = ViewBindings.findChildViewById(rootView, id);
      if (paneKnowMoreList == null) {
        break missingId;
      }

      id = R.id.pane_tad_detail;
      LinearLayout paneTadDetail = ViewBindings.findChildViewById(rootView, id);
      if (paneTadDetail == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_emi;
      SwipeRefreshLayout swipeRefreshEmi = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshEmi == null) {
        break missingId;
      }

      id = R.id.txt_cm_emi_due_date;
      TextView txtCmEmiDueDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCmEmiDueDate == null) {
        break missingId;
      }

      id = R.id.txt_cm_emi_due_date_desc;
      TextView txtCmEmiDueDateDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtCmEmiDueDateDesc == null) {
        break missingId;
      }

      id = R.id.txt_cm_emi_total_payable;
      TextView txtCmEmiTotalPayable = ViewBindings.findChildViewById(rootView, id);
      if (txtCmEmiTotalPayable == null) {
        break missingId;
      }

      id = R.id.txt_cm_emi_total_payable_desc;
      TextView txtCmEmiTotalPayableDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtCmEmiTotalPayableDesc == null) {
        break missingId;
      }

      id = R.id.txt_emi_error;
      TextView txtEmiError = ViewBindings.findChildViewById(rootView, id);
      if (txtEmiError == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException, not the missing-view error.
      return new FragmentEmiListBinding((LinearLayout) rootView, approvalDivider, btnEmiListAction,
          listEmi, paneCalculationList, paneErrorEmiList, paneKnowMoreDetail, paneKnowMoreList,
          paneTadDetail, progressBar, swipeRefreshEmi, txtCmEmiDueDate, txtCmEmiDueDateDesc,
          txtCmEmiTotalPayable, txtCmEmiTotalPayableDesc, txtEmiError);
    }
    // Reached only through a break, so id here is always the id of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of bind or inflate get no compile-time signal of
    // this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
