/*
 * Binds the ni_reason_header_item layout, whose root view is itself a TextView. Both inflate
 * overloads end in bind, and bind stores that one view as both the root and pageTitleTv, so the
 * two are the same object.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalridex.belleria.app.R;

public final class NiReasonHeaderItemBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView pageTitleTv;

  private NiReasonHeaderItemBinding(@NonNull TextView rootView, @NonNull TextView pageTitleTv) {
    this.rootView = rootView;
    this.pageTitleTv = pageTitleTv;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NiReasonHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NiReasonHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching happens
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ni_reason_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NiReasonHeaderItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title is the root itself, so no child lookup is needed. A root that is not a TextView
    // fails this cast with ClassCastException.
    TextView pageTitleTv = (TextView) rootView;

    return new NiReasonHeaderItemBinding((TextView) rootView, pageTitleTv);
  }
}
