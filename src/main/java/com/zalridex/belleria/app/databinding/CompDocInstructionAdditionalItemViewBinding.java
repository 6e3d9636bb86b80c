/*
 * Wraps an instruction item layout whose LinearLayout root holds one required TextView. Both
 * inflate overloads end in bind, and bind can also be called on its own for a view that is already
 * inflated. bind throws if the text view is absent.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class CompDocInstructionAdditionalItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView3;

  private CompDocInstructionAdditionalItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompDocInstructionAdditionalItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the root gets no layout params from a parent until
    // someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompDocInstructionAdditionalItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params.
    // Attaching is done by the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.comp_doc_instruction_additional_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompDocInstructionAdditionalItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's descendants but not the root itself. If no
      // descendant has this id, the lookup yields null and control breaks to the error path.
      TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.textView3);
      if (textView3 == null) {
        id = R.id.textView3;
        break missingId;
      }
      // The inflated root must be a LinearLayout; any other root type throws ClassCastException at
      // this cast.
      return new CompDocInstructionAdditionalItemViewBinding((LinearLayout) rootView, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
