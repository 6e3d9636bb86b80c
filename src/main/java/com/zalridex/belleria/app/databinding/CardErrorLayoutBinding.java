/*
 * Binds the card_error_layout resource, whose root is a LinearLayout, to four typed fields: an
 * error button, a progress bar and two text views. inflate builds the view tree and passes its
 * root to bind, which resolves each child by id in declaration order and throws at the first
 * missing one.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class CardErrorLayoutBinding {
  /**
   * Same object as the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnError;

  @NonNull
  public final ProgressBar errorProgressbar;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvErrorTitle;

  private CardErrorLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnError,
      @NonNull ProgressBar errorProgressbar, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.btnError = btnError;
    this.errorProgressbar = errorProgressbar;
    this.tvErrorMessage = tvErrorMessage;
    this.tvErrorTitle = tvErrorTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; a
    // non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.card_error_layout, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control leaves this block with id still set to the missing view's id,
    // which the message below reports; the views after it are not looked up.
    missingId: {
      id = R.id.btn_error;
      Button btnError = ViewBindings.findChildViewById(rootView, id);
      if (btnError == null) {
        break missingId;
      }

      id = R.id.error_progressbar;
      ProgressBar errorProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (errorProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CardErrorLayoutBinding((LinearLayout) rootView, btnError, errorProgressbar,
          tvErrorMessage, tvErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
