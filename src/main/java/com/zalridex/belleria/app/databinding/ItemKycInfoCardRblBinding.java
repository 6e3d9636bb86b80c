/*
 * Wraps the item_kyc_info_card_rbl layout, which exposes only its LinearLayout root; bind needs no
 * id lookups and only checks for null and casts.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalridex.belleria.app.R;

public final class ItemKycInfoCardRblBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemKycInfoCardRblBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKycInfoCardRblBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKycInfoCardRblBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kyc_info_card_rbl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind here only wraps root, since the layout has no bound children that could be absent.
    return bind(root);
  }

  @NonNull
  public static ItemKycInfoCardRblBinding bind(@NonNull View rootView) {
    // A null view throws here with the message "rootView"; a non-null view that is not a
    // LinearLayout fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemKycInfoCardRblBinding((LinearLayout) rootView);
  }
}
