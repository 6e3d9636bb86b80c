/*
 * Binds a dialog layout whose LinearLayout root is the only view it exposes. The two inflate
 * overloads create the root detached or against a parent, and both pass the new root to bind.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalridex.belleria.app.R;

public final class DialogAadhaarScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogAadhaarScanBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAadhaarScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root without a parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAadhaarScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the addView below decides attachment. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_aadhaar_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAadhaarScanBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would be stored without error;
    // there are no child lookups that would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new DialogAadhaarScanBinding((LinearLayout) rootView);
  }
}
