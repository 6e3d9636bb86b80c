/*
 * Gives direct access to the limit-display layout's icon, progress bar, title switcher and value
 * text under a LinearLayout root. inflate builds the tree and bind finds the four children in
 * order. bind stops at the first child that is absent and reports its resource name in a
 * NullPointerException. Otherwise it returns a holder whose fields stay fixed for its lifetime.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutLimitDisplayBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ProgressBar progressBarLimitDisplay;

  /**
   * Typed as TextSwitcher, which holds two child text views and animates between them when its
   * text changes.
   */
  @NonNull
  public final TextSwitcher txtLimitDisplayTitle;

  @NonNull
  public final TextView txtLimitDisplayValue;

  private LayoutLimitDisplayBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull ProgressBar progressBarLimitDisplay, @NonNull TextSwitcher txtLimitDisplayTitle,
      @NonNull TextView txtLimitDisplayValue) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.progressBarLimitDisplay = progressBarLimitDisplay;
    this.txtLimitDisplayTitle = txtLimitDisplayTitle;
    this.txtLimitDisplayValue = txtLimitDisplayValue;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLimitDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLimitDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent; addView does that afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_limit_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLimitDisplayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Checks run in the order img_icon, progress_bar_limit_display, txt_limit_display_title,
    // txt_limit_display_value. If, say, the progress bar is missing, id is left at
    // progress_bar_limit_display and the last two are never searched.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar_limit_display;
      ProgressBar progressBarLimitDisplay = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLimitDisplay == null) {
        break missingId;
      }

      id = R.id.txt_limit_display_title;
      TextSwitcher txtLimitDisplayTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLimitDisplayTitle == null) {
        break missingId;
      }

      id = R.id.txt_limit_display_value;
      TextView txtLimitDisplayValue = ViewBindings.findChildViewById(rootView, id);
      if (txtLimitDisplayValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found, so a root of the
      // wrong type shows up here as ClassCastException.
      return new LayoutLimitDisplayBinding((LinearLayout) rootView, imgIcon, progressBarLimitDisplay,
          txtLimitDisplayTitle, txtLimitDisplayValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
