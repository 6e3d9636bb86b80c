/*
 * Binds the item_spinner_selected layout, a LinearLayout root with one TextView, to a final field.
 * inflate builds the view tree and hands it to bind, which requires that TextView by ID and
 * throws, naming it, if it is absent.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemSpinnerSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtSpinnerSelectedItem;

  private ItemSpinnerSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtSpinnerSelectedItem) {
    this.rootView = rootView;
    this.txtSpinnerSelectedItem = txtSpinnerSelectedItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no LayoutParams from a container at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerSelectedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner_selected, parent, false);
    // The view is attached after inflation rather than by the inflater itself; parent must be
    // non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerSelectedBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the error path can only ever report txt_spinner_selected_item.
    missingId: {
      id = R.id.txt_spinner_selected_item;
      TextView txtSpinnerSelectedItem = ViewBindings.findChildViewById(rootView, id);
      if (txtSpinnerSelectedItem == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException.
      return new ItemSpinnerSelectedBinding((LinearLayout) rootView, txtSpinnerSelectedItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
