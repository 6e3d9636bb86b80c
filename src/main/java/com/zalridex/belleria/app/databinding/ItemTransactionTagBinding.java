/*
 * Binds the item_transaction_tag layout to final fields: a FrameLayout root, also exposed as
 * paneRoot, holding one TransactionTagView found by ID. inflate builds and optionally attaches the
 * view tree. bind aliases the root and requires the TransactionTagView, throwing with its ID if it
 * is absent.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.transaction.view.TransactionTagView;

public final class ItemTransactionTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView and getRoot().
   */
  @NonNull
  public final FrameLayout paneRoot;

  @NonNull
  public final TransactionTagView transactionTag;

  private ItemTransactionTagBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout paneRoot,
      @NonNull TransactionTagView transactionTag) {
    this.rootView = rootView;
    this.paneRoot = paneRoot;
    this.transactionTag = transactionTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionTagBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation is detached, with parent, if any, supplying LayoutParams; the addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_transaction_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionTagBinding bind(@NonNull View rootView) {
    // The root layout itself is the root pane
    FrameLayout paneRoot = (FrameLayout) rootView;

    // The root cast above happens first, so a root that is not a FrameLayout fails with
    // ClassCastException before transaction_tag is looked up.
    int id;
    missingId: {
      id = R.id.transaction_tag;
      TransactionTagView transactionTag = ViewBindings.findChildViewById(rootView, id);
      if (transactionTag == null) {
        break missingId;
      }

      return new ItemTransactionTagBinding((FrameLayout) rootView, paneRoot, transactionTag);
    }
    // Only transaction_tag can be reported here, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
