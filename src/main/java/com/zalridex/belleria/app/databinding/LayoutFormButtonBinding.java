/*
 * Binds the form button layout, a RelativeLayout with a proceed button and an error text view, to
 * typed fields. Both inflate overloads end in bind, which fetches the two children by id and
 * throws NullPointerException naming the first one absent, so a built instance always holds both
 * views.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutFormButtonBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFormProceed;

  @NonNull
  public final TextView txtFormButtonError;

  private LayoutFormButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFormProceed, @NonNull TextView txtFormButtonError) {
    this.rootView = rootView;
    this.btnFormProceed = btnFormProceed;
    this.txtFormButtonError = txtFormButtonError;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFormButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFormButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_form_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFormButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    missingId: {
      id = R.id.btn_form_proceed;
      // findChildViewById searches below rootView, and the assignment casts its generic result to
      // Button. A view with this id of another type therefore throws ClassCastException rather
      // than breaking out.
      Button btnFormProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnFormProceed == null) {
        break missingId;
      }

      id = R.id.txt_form_button_error;
      TextView txtFormButtonError = ViewBindings.findChildViewById(rootView, id);
      if (txtFormButtonError == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new LayoutFormButtonBinding((RelativeLayout) rootView, btnFormProceed,
          txtFormButtonError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
