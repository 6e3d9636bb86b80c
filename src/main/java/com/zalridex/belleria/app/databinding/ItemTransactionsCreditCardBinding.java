/*
 * Binds the views of the item_transactions_credit_card layout to typed final fields, so callers
 * reach each child without their own lookups. Callers either inflate, which builds the layout and
 * passes its root to bind, or call bind directly on a root they already hold. bind finds the
 * required children in a fixed order and throws on the first one absent, so a constructed binding
 * has all twelve public view references set. The references are final and never change after
 * construction.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemTransactionsCreditCardBinding {
  /**
   * Layout root returned by getRoot; bind stores the same object here and in paneDocumentRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCmConvertToEmi;

  @NonNull
  public final LinearLayout paneCmEmiConversion;

  @NonNull
  public final LinearLayout paneCmEmiInfo;

  /**
   * Not found by ID: bind casts the root itself into this field, so it is always the same object
   * as rootView.
   */
  @NonNull
  public final LinearLayout paneDocumentRoot;

  @NonNull
  public final TextView txtCmTranxAmount;

  @NonNull
  public final TextView txtCmTranxDate;

  @NonNull
  public final TextView txtCmTranxDaysLeft;

  @NonNull
  public final TextView txtCmTranxEmiAmount;

  @NonNull
  public final TextView txtCmTranxEmiInterest;

  @NonNull
  public final TextView txtCmTranxEmiLabel;

  @NonNull
  public final TextView txtCmTranxEmiTenure;

  @NonNull
  public final TextView txtCmTranxLocation;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemTransactionsCreditCardBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCmConvertToEmi, @NonNull LinearLayout paneCmEmiConversion,
      @NonNull LinearLayout paneCmEmiInfo, @NonNull LinearLayout paneDocumentRoot,
      @NonNull TextView txtCmTranxAmount, @NonNull TextView txtCmTranxDate,
      @NonNull TextView txtCmTranxDaysLeft, @NonNull TextView txtCmTranxEmiAmount,
      @NonNull TextView txtCmTranxEmiInterest, @NonNull TextView txtCmTranxEmiLabel,
      @NonNull TextView txtCmTranxEmiTenure, @NonNull TextView txtCmTranxLocation) {
    this.rootView = rootView;
    this.btnCmConvertToEmi = btnCmConvertToEmi;
    this.paneCmEmiConversion = paneCmEmiConversion;
    this.paneCmEmiInfo = paneCmEmiInfo;
    this.paneDocumentRoot = paneDocumentRoot;
    this.txtCmTranxAmount = txtCmTranxAmount;
    this.txtCmTranxDate = txtCmTranxDate;
    this.txtCmTranxDaysLeft = txtCmTranxDaysLeft;
    this.txtCmTranxEmiAmount = txtCmTranxEmiAmount;
    this.txtCmTranxEmiInterest = txtCmTranxEmiInterest;
    this.txtCmTranxEmiLabel = txtCmTranxEmiLabel;
    this.txtCmTranxEmiTenure = txtCmTranxEmiTenure;
    this.txtCmTranxLocation = txtCmTranxLocation;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionsCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not applied and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionsCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root rather than the parent, while a
    // non-null parent still supplies the root's layout params. Attaching is then done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_transactions_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionsCreditCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this labeled block, skips the return and lands on the throw
    // below; only the first missing view in lookup order is reported.
    missingId: {
      id = R.id.btn_cm_convert_to_emi;
      Button btnCmConvertToEmi = ViewBindings.findChildViewById(rootView, id);
      if (btnCmConvertToEmi == null) {
        break missingId;
      }

      id = R.id.pane_cm_emi_conversion;
      LinearLayout paneCmEmiConversion = ViewBindings.findChildViewById(rootView, id);
      if (paneCmEmiConversion == null) {
        break missingId;
      }

      id = R.id.pane_cm_emi_info;
      LinearLayout paneCmEmiInfo = ViewBindings.findChildViewById(rootView, id);
      if (paneCmEmiInfo == null) {
        break missingId;
      }

      // This cast comes after three lookups, so a root that is not a LinearLayout reports one of
      // those three first if it is missing, and otherwise fails here with ClassCastException.
      LinearLayout paneDocumentRoot = (LinearLayout) rootView;

      id = R.id.txt_cm_tranx_amount;
      TextView txtCmTranxAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCmTranxAmount == null) {
        break missingId;
      }

      id = R.id.txt_cm_tranx_date;
      TextView txtCmTranxDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCmTranxDate == null) {
        break missingId;
      }

      id = R.id.txt_cm_tranx_days_left;
      TextView txtCmTranxDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtCmTranxDaysLeft == null) {
        break missingId;
      }

      id = R.id.txt_cm_tranx_emi_amount;
      TextView txtCmTranxEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCmTranxEmiAmount == null) {
        break missingId;
      }

      id = R.id.txt_cm_tranx_emi_interest;
      TextView txtCmTranxEmiInterest = ViewBindings.findChildViewById(rootView, id);
      if (txtCmTranxEmiInterest == null) {
        break missingId;
      }

      id = R.id.txt_cm_tranx_emi_label;
      TextView txtCmTranxEmiLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtCmTranxEmiLabel == null) {
        break missingId;
      }

      id = R.id.txt_cm_tranx_emi_tenure;
      TextView txtCmTranxEmiTenure = ViewBindings.findChildViewById(rootView, id);
      if (txtCmTranxEmiTenure == null) {
        break missingId;
      }

      id = R.id.txt_cm_tranx_location;
      TextView txtCmTranxLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtCmTranxLocation == null) {
        break missingId;
      }

      // Reached only when all eleven ID lookups found their view.
      return new ItemTransactionsCreditCardBinding((LinearLayout) rootView, btnCmConvertToEmi,
          paneCmEmiConversion, paneCmEmiInfo, paneDocumentRoot, txtCmTranxAmount, txtCmTranxDate,
          txtCmTranxDaysLeft, txtCmTranxEmiAmount, txtCmTranxEmiInterest, txtCmTranxEmiLabel,
          txtCmTranxEmiTenure, txtCmTranxLocation);
    }
    // id still holds the failed step's ID: if txt_cm_tranx_date is absent, its ID was the last one
    // assigned, so getResourceName yields that entry's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
