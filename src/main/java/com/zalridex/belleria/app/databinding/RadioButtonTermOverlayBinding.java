/*
 * Binds the radio_button_term_overlay layout, whose only view is its RadioButton root, returned by
 * getRoot. Both inflate overloads end in bind, which does no lookups beyond a null check and a
 * cast.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalridex.belleria.app.R;

public final class RadioButtonTermOverlayBinding {
  @NonNull
  private final RadioButton rootView;

  private RadioButtonTermOverlayBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonTermOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioButtonTermOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params at this point. Attachment is the separate addView,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.radio_button_term_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonTermOverlayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root view that is not a RadioButton fails this cast with ClassCastException.
    return new RadioButtonTermOverlayBinding((RadioButton) rootView);
  }
}
