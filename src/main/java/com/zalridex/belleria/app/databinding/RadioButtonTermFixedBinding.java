/*
 * Binds the radio_button_term_fixed layout, whose root is a single RadioButton with no child views
 * to look up. inflate inflates the layout, attaches it to the parent when asked, and passes it to
 * bind, which checks for null and casts.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalridex.belleria.app.R;

public final class RadioButtonTermFixedBinding {
  @NonNull
  private final RadioButton rootView;

  private RadioButtonTermFixedBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonTermFixedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioButtonTermFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.radio_button_term_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonTermFixedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RadioButton fails this cast with ClassCastException.
    return new RadioButtonTermFixedBinding((RadioButton) rootView);
  }
}
