/*
 * Binds the transaction tag layout to a check button, an editable tag field and a text view. Its
 * LinearLayout root is also exposed as the card field. The inflate overloads inflate the layout
 * and hand its root to bind, and bind can also be called directly on an existing root. bind throws
 * unless all three child views are found.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.CheckButton;
import com.zalridex.belleria.app.libs.base.view.KeyboardAwareEditText;

public final class LayoutTransactionTagBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardTxnTag;

  @NonNull
  public final CheckButton checkBtnTransactionTag;

  @NonNull
  public final KeyboardAwareEditText edtTransactionTag;

  @NonNull
  public final TextView txtTransactionTag;

  /**
   * cardTxnTag and rootView are the same object, so a change made through either field affects one
   * view.
   */
  private LayoutTransactionTagBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardTxnTag, @NonNull CheckButton checkBtnTransactionTag,
      @NonNull KeyboardAwareEditText edtTransactionTag, @NonNull TextView txtTransactionTag) {
    this.rootView = rootView;
    this.cardTxnTag = cardTxnTag;
    this.checkBtnTransactionTag = checkBtnTransactionTag;
    this.edtTransactionTag = edtTransactionTag;
    this.txtTransactionTag = txtTransactionTag;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransactionTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransactionTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind always gets the layout root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_transaction_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransactionTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This is taken from the root rather than looked up, because ViewBindings.findChildViewById
      // searches only the descendants of rootView and would not match the root itself. The cast
      // throws ClassCastException for a root that is not a LinearLayout.
      LinearLayout cardTxnTag = (LinearLayout) rootView;

      id = R.id.check_btn_transaction_tag;
      CheckButton checkBtnTransactionTag = ViewBindings.findChildViewById(rootView, id);
      if (checkBtnTransactionTag == null) {
        break missingId;
      }

      id = R.id.edt_transaction_tag;
      KeyboardAwareEditText edtTransactionTag = ViewBindings.findChildViewById(rootView, id);
      if (edtTransactionTag == null) {
        break missingId;
      }

      id = R.id.txt_transaction_tag;
      TextView txtTransactionTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionTag == null) {
        break missingId;
      }

      return new LayoutTransactionTagBinding((LinearLayout) rootView, cardTxnTag,
          checkBtnTransactionTag, edtTransactionTag, txtTransactionTag);
    }
    // This is reached only by a break. id is the first missing id in the order check button, edit
    // text, text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
