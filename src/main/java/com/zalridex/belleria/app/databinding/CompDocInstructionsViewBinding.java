/*
 * Binds the instructions layout without exposing any child views. inflate adds the layout into a
 * required parent and returns a binding whose root is that parent.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalridex.belleria.app.R;

public final class CompDocInstructionsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CompDocInstructionsViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompDocInstructionsViewBinding bind(@NonNull View rootView) {
    // Nothing else in this method touches rootView before storing it, so a null is rejected
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CompDocInstructionsViewBinding(rootView);
  }

  @NonNull
  public static CompDocInstructionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the layout's views to parent. So
    // parent, not a newly created view, is bound as the root.
    inflater.inflate(R.layout.comp_doc_instructions_view, parent);
    return bind(parent);
  }
}
