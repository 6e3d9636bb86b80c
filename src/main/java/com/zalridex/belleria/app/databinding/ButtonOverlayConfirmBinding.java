/*
 * Binds the button_overlay_confirm layout, whose root is itself a Button. getRoot and
 * btnOverlayConfirm return the same object, and there are no child lookups, so bind only checks
 * for null and casts.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalridex.belleria.app.R;

public final class ButtonOverlayConfirmBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button btnOverlayConfirm;

  private ButtonOverlayConfirmBinding(@NonNull Button rootView,
      @NonNull Button btnOverlayConfirm) {
    this.rootView = rootView;
    this.btnOverlayConfirm = btnOverlayConfirm;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonOverlayConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonOverlayConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the Button itself as the return value; a parent given here supplies only its
    // layout params.
    View root = inflater.inflate(R.layout.button_overlay_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonOverlayConfirmBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the button, so this cast throws a ClassCastException if the layout's root is any
    // other view type.
    Button btnOverlayConfirm = (Button) rootView;

    return new ButtonOverlayConfirmBinding((Button) rootView, btnOverlayConfirm);
  }
}
