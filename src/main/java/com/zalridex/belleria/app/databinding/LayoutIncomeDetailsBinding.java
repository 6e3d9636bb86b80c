/*
 * Binds the income-details form from layout_income_details. It holds two FormFieldLayout wrappers,
 * a radio group with cash, cheque and net-banking buttons, and a bank-name spinner with an image
 * beside it. Control runs from inflate into bind, which looks up all eight children in order and
 * fails on the first one missing. It then reaches the private constructor, which fixes the
 * references. Callers read the public fields to wire up the radio group and spinner; the class
 * holds no other state and registers no listeners.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;

public final class LayoutIncomeDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormFieldLayout fieldIncomeBank;

  @NonNull
  public final FormFieldLayout fieldIncomeMode;

  @NonNull
  public final ImageView imgBankInfoBankName;

  @NonNull
  public final RadioButton rbIncomeModeCash;

  @NonNull
  public final RadioButton rbIncomeModeCheque;

  @NonNull
  public final RadioButton rbIncomeModeNetbanking;

  @NonNull
  public final RadioGroup rgIncomeMode;

  @NonNull
  public final Spinner spnBankInfoBankName;

  private LayoutIncomeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FormFieldLayout fieldIncomeBank, @NonNull FormFieldLayout fieldIncomeMode,
      @NonNull ImageView imgBankInfoBankName, @NonNull RadioButton rbIncomeModeCash,
      @NonNull RadioButton rbIncomeModeCheque, @NonNull RadioButton rbIncomeModeNetbanking,
      @NonNull RadioGroup rgIncomeMode, @NonNull Spinner spnBankInfoBankName) {
    this.rootView = rootView;
    this.fieldIncomeBank = fieldIncomeBank;
    this.fieldIncomeMode = fieldIncomeMode;
    this.imgBankInfoBankName = imgBankInfoBankName;
    this.rbIncomeModeCash = rbIncomeModeCash;
    this.rbIncomeModeCheque = rbIncomeModeCheque;
    this.rbIncomeModeNetbanking = rbIncomeModeNetbanking;
    this.rgIncomeMode = rgIncomeMode;
    this.spnBankInfoBankName = spnBankInfoBankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncomeDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Lookups follow field order: if both the spinner and the cash button are missing, the cash
    // button's id is reported, because it is checked fourth and the spinner eighth.
    missingId: {
      id = R.id.field_income_bank;
      // findChildViewById returns a generic View type that is cast to FormFieldLayout on
      // assignment, so a view with this id but of another class throws ClassCastException rather
      // than returning null.
      FormFieldLayout fieldIncomeBank = ViewBindings.findChildViewById(rootView, id);
      if (fieldIncomeBank == null) {
        break missingId;
      }

      id = R.id.field_income_mode;
      FormFieldLayout fieldIncomeMode = ViewBindings.findChildViewById(rootView, id);
      if (fieldIncomeMode == null) {
        break missingId;
      }

      id = R.id.img_bank_info_bank_name;
      ImageView imgBankInfoBankName = ViewBindings.findChildViewById(rootView, id);
      if (imgBankInfoBankName == null) {
        break missingId;
      }

      id = R.id.rb_income_mode_cash;
      RadioButton rbIncomeModeCash = ViewBindings.findChildViewById(rootView, id);
      if (rbIncomeModeCash == null) {
        break missingId;
      }

      id = R.id.rb_income_mode_cheque;
      RadioButton rbIncomeModeCheque = ViewBindings.findChildViewById(rootView, id);
      if (rbIncomeModeCheque == null) {
        break missingId;
      }

      id = R.id.rb_income_mode_netbanking;
      RadioButton rbIncomeModeNetbanking = ViewBindings.findChildViewById(rootView, id);
      if (rbIncomeModeNetbanking == null) {
        break missingId;
      }

      id = R.id.rg_income_mode;
      RadioGroup rgIncomeMode = ViewBindings.findChildViewById(rootView, id);
      if (rgIncomeMode == null) {
        break missingId;
      }

      id = R.id.spn_bank_info_bank_name;
      Spinner spnBankInfoBankName = ViewBindings.findChildViewById(rootView, id);
      if (spnBankInfoBankName == null) {
        break missingId;
      }

      // All eight references are non-null here, which matches the @NonNull contract of the fields.
      // The root cast requires the layout's top element to be a LinearLayout.
      return new LayoutIncomeDetailsBinding((LinearLayout) rootView, fieldIncomeBank,
          fieldIncomeMode, imgBankInfoBankName, rbIncomeModeCash, rbIncomeModeCheque,
          rbIncomeModeNetbanking, rgIncomeMode, spnBankInfoBankName);
    }
    // Because of the labelled block, id stays at the failed lookup, so the exception text carries
    // that resource's full name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument overload, parent is null, so the root's own layout attributes have no
    // parent to build params from. When a parent is given, the params come from it, even though
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_income_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
