/*
 * Binds the feedback form layout to typed fields: a ScrollView root holding a text field and a
 * proceed button. inflate builds the tree from R.layout.fragment_item_feedback, and bind looks up
 * the two children before calling the private constructor.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

public final class FragmentItemFeedbackBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FormButton btnNiFeedbackProceed;

  @NonNull
  public final EditText edtNiFeedback;

  @NonNull
  public final ScrollView paneFormScroll;

  private FragmentItemFeedbackBinding(@NonNull ScrollView rootView,
      @NonNull FormButton btnNiFeedbackProceed, @NonNull EditText edtNiFeedback,
      @NonNull ScrollView paneFormScroll) {
    this.rootView = rootView;
    this.btnNiFeedbackProceed = btnNiFeedbackProceed;
    this.edtNiFeedback = edtNiFeedback;
    this.paneFormScroll = paneFormScroll;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_item_feedback, parent, false);
    // A null parent with attachToParent set to true throws here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_ni_feedback_proceed;
      FormButton btnNiFeedbackProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnNiFeedbackProceed == null) {
        break missingId;
      }

      id = R.id.edt_ni_feedback;
      EditText edtNiFeedback = ViewBindings.findChildViewById(rootView, id);
      if (edtNiFeedback == null) {
        break missingId;
      }

      // paneFormScroll needs no lookup because it is the root itself, which
      // ViewBindings.findChildViewById never matches. rootView and paneFormScroll therefore refer
      // to the same view, and the cast throws ClassCastException if the root is not a ScrollView.
      ScrollView paneFormScroll = (ScrollView) rootView;

      return new FragmentItemFeedbackBinding((ScrollView) rootView, btnNiFeedbackProceed,
          edtNiFeedback, paneFormScroll);
    }
    // id is whichever of the two lookups failed first, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
