/*
 * Binds activity_sign_up_v2 and exposes only its RelativeLayout root. No children are looked up,
 * so the only failures in bind are a null root or one of another type.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalridex.belleria.app.R;

public final class ActivitySignUpV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivitySignUpV2Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters. Attachment is done by addView below and
    // needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_up_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpV2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for a root that is not a RelativeLayout, for example a
    // view inflated from a different layout.
    return new ActivitySignUpV2Binding((RelativeLayout) rootView);
  }
}
