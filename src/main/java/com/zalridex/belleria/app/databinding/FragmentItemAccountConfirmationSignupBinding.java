/*
 * Binds a layout that exposes no child views, only its LinearLayout root. The inflate overloads
 * inflate fragment_item_account_confirmation_signup and pass the root to bind, which checks it for
 * null and casts it.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalridex.belleria.app.R;

public final class FragmentItemAccountConfirmationSignupBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentItemAccountConfirmationSignupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemAccountConfirmationSignupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemAccountConfirmationSignupBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root, not parent, is returned. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_item_account_confirmation_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemAccountConfirmationSignupBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. A root that is not a
    // LinearLayout fails at the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentItemAccountConfirmationSignupBinding((LinearLayout) rootView);
  }
}
