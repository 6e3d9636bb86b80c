/*
 * Binds the two views of the dialog_email_update layout, a Button and a TextView under a
 * LinearLayout root, to typed fields. inflate creates the layout and passes the root to bind,
 * which checks that both views are present before building the instance.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class DialogEmailUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangeEmail;

  @NonNull
  public final TextView emailChangeDesc;

  private DialogEmailUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnChangeEmail,
      @NonNull TextView emailChangeDesc) {
    this.rootView = rootView;
    this.btnChangeEmail = btnChangeEmail;
    this.emailChangeDesc = emailChangeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailUpdateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so attachToParent alone decides whether addView
    // runs, and a null parent is allowed only when it is false.
    View root = inflater.inflate(R.layout.dialog_email_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // If both views are absent, btn_change_email is the one named, because it is checked first.
    missingId: {
      id = R.id.btn_change_email;
      Button btnChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeEmail == null) {
        break missingId;
      }

      id = R.id.email_change_desc;
      TextView emailChangeDesc = ViewBindings.findChildViewById(rootView, id);
      if (emailChangeDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; the two children were already
      // checked for null above.
      return new DialogEmailUpdateBinding((LinearLayout) rootView, btnChangeEmail, emailChangeDesc);
    }
    // getResourceName turns the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
