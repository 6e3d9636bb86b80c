/*
 * Binds the language-selection button layout: inflate builds the view tree, and bind checks that
 * its single ImageButton exists before wrapping it together with the RelativeLayout root.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutLanguageSelectionButtonBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imgBtnLanguageSelection;

  /**
   * Only bind calls this, and only after confirming the button is present, so both fields are
   * non-null.
   */
  private LayoutLanguageSelectionButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imgBtnLanguageSelection) {
    this.rootView = rootView;
    this.imgBtnLanguageSelection = imgBtnLanguageSelection;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLanguageSelectionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLanguageSelectionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens afterwards by hand, so the
    // returned root is always the inflated layout.
    View root = inflater.inflate(R.layout.layout_language_selection_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLanguageSelectionButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // With one required child, reaching the break means img_btn_language_selection was not found,
    // and id still holds it for the message.
    missingId: {
      id = R.id.img_btn_language_selection;
      ImageButton imgBtnLanguageSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnLanguageSelection == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout.
      return new LayoutLanguageSelectionButtonBinding((RelativeLayout) rootView,
          imgBtnLanguageSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
