/*
 * Wraps the layout_faq_question_item view tree and holds a typed reference to its one title
 * TextView. Both inflate overloads end in bind. bind looks the title up by id beneath the given
 * root and throws a NullPointerException naming that id if it is absent. Otherwise it casts the
 * root to LinearLayout and keeps both views.
 */
package com.belleria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belleria.support.R;

public final class LayoutFaqQuestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtQuestionItemTitle;

  private LayoutFaqQuestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtQuestionItemTitle) {
    this.rootView = rootView;
    this.txtQuestionItemTitle = txtQuestionItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFaqQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFaqQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params while returning
    // the inflated root itself, not the parent, so bind receives the right view; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.layout_faq_question_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFaqQuestionItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.txt_question_item_title;
      TextView txtQuestionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionItemTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new LayoutFaqQuestionItemBinding((LinearLayout) rootView, txtQuestionItemTitle);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
