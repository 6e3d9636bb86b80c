/*
 * Binds the card prompt layout. inflate inflates it and passes the root to bind, which finds the
 * positive button, the image and two text views by id and stores them in final fields, or throws
 * naming the first id it could not find.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutCardPromptBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCardPromptPositive;

  @NonNull
  public final ImageView imgCardPrompt;

  @NonNull
  public final TextView txtCardPromptNegative;

  @NonNull
  public final TextView txtCardPromptTitle;

  private LayoutCardPromptBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCardPromptPositive, @NonNull ImageView imgCardPrompt,
      @NonNull TextView txtCardPromptNegative, @NonNull TextView txtCardPromptTitle) {
    this.rootView = rootView;
    this.btnCardPromptPositive = btnCardPromptPositive;
    this.imgCardPrompt = imgCardPrompt;
    this.txtCardPromptNegative = txtCardPromptNegative;
    this.txtCardPromptTitle = txtCardPromptTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardPromptBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching happens below so that
    // bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_card_prompt, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardPromptBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in written order and a null result breaks out with id still set to that
    // lookup. If both text views were absent, only the negative text's id would be reported, since
    // it is checked before the title.
    missingId: {
      id = R.id.btn_card_prompt_positive;
      Button btnCardPromptPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnCardPromptPositive == null) {
        break missingId;
      }

      id = R.id.img_card_prompt;
      ImageView imgCardPrompt = ViewBindings.findChildViewById(rootView, id);
      if (imgCardPrompt == null) {
        break missingId;
      }

      id = R.id.txt_card_prompt_negative;
      TextView txtCardPromptNegative = ViewBindings.findChildViewById(rootView, id);
      if (txtCardPromptNegative == null) {
        break missingId;
      }

      id = R.id.txt_card_prompt_title;
      TextView txtCardPromptTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCardPromptTitle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; any other type fails
      // here with ClassCastException even when all four children exist.
      return new LayoutCardPromptBinding((RelativeLayout) rootView, btnCardPromptPositive,
          imgCardPrompt, txtCardPromptNegative, txtCardPromptTitle);
    }
    // id names the first missing child, turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
