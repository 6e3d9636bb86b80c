/*
 * Binds item_qual_block_rejection_card, a LinearLayout root whose one required child is the
 * TextView txt_contat_email. inflate leads to bind, which returns a binding only when that child
 * is found and otherwise throws a NullPointerException naming the ID.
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

public final class ItemQualBlockRejectionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtContatEmail;

  private ItemQualBlockRejectionCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtContatEmail) {
    this.rootView = rootView;
    this.txtContatEmail = txtContatEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQualBlockRejectionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and its XML layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQualBlockRejectionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_qual_block_rejection_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQualBlockRejectionCardBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labelled block has two outcomes: if the view is found, the binding
    // is returned; if not, control falls through to the throw with id still set to
    // txt_contat_email.
    missingId: {
      id = R.id.txt_contat_email;
      TextView txtContatEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtContatEmail == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new ItemQualBlockRejectionCardBinding((LinearLayout) rootView, txtContatEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
