/*
 * Binds the check radio button layout, a LinearLayout row holding a CheckButton and a text view.
 * inflate inflates the layout and passes the root to bind, which finds both children by id. bind
 * then either builds the binding or throws naming the first missing id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.CheckButton;

public final class LayoutCheckRadioButtonBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's CheckButton, so the view found under this id must be of that type for the
   * generic lookup to return it as one.
   */
  @NonNull
  public final CheckButton checkButton;

  @NonNull
  public final TextView txtCheckRadioButton;

  private LayoutCheckRadioButtonBinding(@NonNull LinearLayout rootView,
      @NonNull CheckButton checkButton, @NonNull TextView txtCheckRadioButton) {
    this.rootView = rootView;
    this.checkButton = checkButton;
    this.txtCheckRadioButton = txtCheckRadioButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout's own root; the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_check_radio_button, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckRadioButtonBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked before the text, so when both are absent the error names the button's
    // id.
    missingId: {
      id = R.id.check_button;
      CheckButton checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.txt_check_radio_button;
      TextView txtCheckRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckRadioButton == null) {
        break missingId;
      }

      // The root handed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutCheckRadioButtonBinding((LinearLayout) rootView, checkButton,
          txtCheckRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
