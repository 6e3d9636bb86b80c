/*
 * Binds an instruction item layout that exposes no child views, only its LinearLayout root. Both
 * inflate overloads create the root and pass it to bind, which checks it for null and casts it.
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

public final class CompDocInstructionItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CompDocInstructionItemViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompDocInstructionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompDocInstructionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView afterwards means the parent only supplies
    // layout params unless attachToParent asks for attachment.
    View root = inflater.inflate(R.layout.comp_doc_instruction_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompDocInstructionItemViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would be stored silently. This
    // check and the cast below are the only validation, because there are no child lookups.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new CompDocInstructionItemViewBinding((LinearLayout) rootView);
  }
}
