/*
 * Wraps the item_general_bank_intro_card layout, whose only bound view is its LinearLayout root.
 * bind therefore does no id lookups and fails only on a null root or a root that is not a
 * LinearLayout.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalridex.belleria.app.R;

public final class ItemGeneralBankIntroCardBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemGeneralBankIntroCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralBankIntroCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralBankIntroCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_general_bank_intro_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralBankIntroCardBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message rootView, instead of
    // storing null and later returning it from getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemGeneralBankIntroCardBinding((LinearLayout) rootView);
  }
}
