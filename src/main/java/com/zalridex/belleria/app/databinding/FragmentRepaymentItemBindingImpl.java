/*
 * Builds the concrete binding for fragment_repayment_item. The static block assigns 34 view ids to
 * slots 2 through 35, and the public constructor has mapBindings collect 36 slots from the tree.
 * The private constructor passes slots 1 to 35 to FragmentRepaymentItemBinding in its parameter
 * order and keeps slot 0, a ScrollView, as mboundView0. No variables or observable fields exist,
 * so rebinding only resets mDirtyFlags.
 */
package com.zalridex.belleria.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;

import com.zalridex.belleria.app.R;

public class FragmentRepaymentItemBindingImpl extends FragmentRepaymentItemBinding {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each slot number must equal the bindings[] index the private constructor reads for that
    // view. For example, slot 20 here is read as the sixth superclass argument, autoPayStatusCard,
    // so renumbering one side alone would hand a field the wrong view.
    sViewsWithIds.put(R.ViewIds.auto_pay_active_status_card, 2);
    sViewsWithIds.put(R.ViewIds.benifits_of_paying_early, 3);
    sViewsWithIds.put(R.ViewIds.NoEmisLayout, 4);
    sViewsWithIds.put(R.ViewIds.noActiveLoansInfo, 5);
    sViewsWithIds.put(R.ViewIds.last_payment_details, 6);
    sViewsWithIds.put(R.ViewIds.status_view_payment, 7);
    sViewsWithIds.put(R.ViewIds.payment_status_view, 8);
    sViewsWithIds.put(R.ViewIds.payment_confirmation_waiting_text, 9);
    sViewsWithIds.put(R.ViewIds.paid_all_Emis, 10);
    sViewsWithIds.put(R.ViewIds.NoPaymentsText, 11);
    sViewsWithIds.put(R.ViewIds.repayment_card_view, 12);
    sViewsWithIds.put(R.ViewIds.autopayFailedReasonCard, 13);
    sViewsWithIds.put(R.ViewIds.autoPay_failed_message, 14);
    sViewsWithIds.put(R.ViewIds.enable_autopay_card, 15);
    sViewsWithIds.put(R.ViewIds.title_enable_autopay, 16);
    sViewsWithIds.put(R.ViewIds.autopay_card_desc, 17);
    sViewsWithIds.put(R.ViewIds.autopay_card_icon, 18);
    sViewsWithIds.put(R.ViewIds.autopay_setUp_now_btn, 19);
    sViewsWithIds.put(R.ViewIds.auto_pay_status_card, 20);
    // view id of autoPayStatusText
    sViewsWithIds.put(2131362011, 21);
    sViewsWithIds.put(R.ViewIds.auto_pay_status_icon, 22);
    // view id of autoPayStatusDesc
    sViewsWithIds.put(2131362008, 23);
    sViewsWithIds.put(R.ViewIds.auto_pay_status_flow, 24);
    sViewsWithIds.put(R.ViewIds.payment_status_text, 25);
    sViewsWithIds.put(R.ViewIds.autopay_enabled_status_flow, 26);
    sViewsWithIds.put(R.ViewIds.common_buttons, 27);
    sViewsWithIds.put(R.ViewIds.previous_payments_card, 28);
    sViewsWithIds.put(R.ViewIds.rupee_image, 29);
    sViewsWithIds.put(R.ViewIds.button_text, 30);
    sViewsWithIds.put(R.ViewIds.goto_previous_payments, 31);
    sViewsWithIds.put(R.ViewIds.loan_statement_downlaod_card, 32);
    sViewsWithIds.put(R.ViewIds.download_image, 33);
    sViewsWithIds.put(R.ViewIds.statement_button_text, 34);
    sViewsWithIds.put(R.ViewIds.goto_loan_statement, 35);
  }

  private final ScrollView mboundView0;
  /**
   * Starts as -1, meaning all bits pending, until invalidateAll in the constructor sets it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentRepaymentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 36 covers root slot 0 through slot 35, the highest index the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
  }
  private FragmentRepaymentItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. For example, NoEmisLayout
    // comes first but reads slot 4, and RepaymentMainLayout reads slot 1. Each cast must match
    // both the view's class in the layout and the parameter type at that position.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (android.widget.TextView) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[17]
        , (android.widget.ImageView) bindings[18]
        , (com.zalridex.belleria.app.features.repaymentV2.view.StatusFlowView) bindings[26]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.Button) bindings[19]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[30]
        , (android.widget.LinearLayout) bindings[27]
        , (android.widget.ImageView) bindings[33]
        , (androidx.cardview.widget.CardView) bindings[15]
        , (android.widget.ImageView) bindings[35]
        , (android.widget.ImageView) bindings[31]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[32]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[25]
        , (com.zalridex.belleria.app.features.repaymentV2.view.RepaymentStatusView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
        , (com.zalridex.belleria.app.features.repaymentV2.view.RepaymentCardView) bindings[12]
        , (android.widget.ImageView) bindings[29]
        , (android.widget.TextView) bindings[34]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[16]
        );
    // RepaymentMainLayout is slot 1, which has no id entry in sViewsWithIds, so mapBindings
    // locates it by its tag. The tag is cleared once the view is captured. This must run after
    // super, because the field is assigned there.
    this.RepaymentMainLayout.setTag(null);
    // Slot 0 is the root view. The cast fails if the layout's root stops being a ScrollView.
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so the first executeBindings has a pending
    // flag to clear.
    invalidateAll();
  }

  /**
   * The flag is written under the lock, and requestRebind is called only after the lock is
   * released.
   */
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Reads the flag under the same lock that invalidateAll and executeBindings write it under. It
   * is true from construction until the first executeBindings runs.
   */
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Stores nothing and reports true for any id and value.
   */
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * With no bound expressions, executing only resets the flags to 0.
   */
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * With a local field count of 0, no field is observed, so no change ever requests a rebind.
   */
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
