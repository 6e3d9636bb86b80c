/*
 * Wraps the dialog_work_email_verification layout, whose only bound view is its LinearLayout root,
 * so bind looks up no children. Both inflate overloads inflate the layout and hand the root to
 * bind.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalridex.belleria.app.R;

public final class DialogWorkEmailVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogWorkEmailVerificationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater returning the layout's root; attaching is done by addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_work_email_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkEmailVerificationBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null view is rejected here rather than producing
    // a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogWorkEmailVerificationBinding((LinearLayout) rootView);
  }
}
