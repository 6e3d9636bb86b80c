/*
 * Binds a list item whose LinearLayout root contains a radio button. Both inflate paths end in
 * bind, which treats the root itself as the container and looks up the radio button among its
 * descendants by id. If the button is absent, bind throws with that view's resource name, so a
 * returned binding always has both views.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemAddressSelectionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddressContainer;

  @NonNull
  public final RadioButton radioAddressSelection;

  private ItemAddressSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddressContainer, @NonNull RadioButton radioAddressSelection) {
    this.rootView = rootView;
    this.llAddressContainer = llAddressContainer;
    this.radioAddressSelection = radioAddressSelection;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressSelectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the item root itself; attaching is
    // done separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_address_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressSelectionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // llAddressContainer and rootView are the same object, so the field and getRoot are
      // interchangeable; a root of another type throws ClassCastException here.
      LinearLayout llAddressContainer = (LinearLayout) rootView;

      id = R.id.radio_address_selection;
      RadioButton radioAddressSelection = ViewBindings.findChildViewById(rootView, id);
      if (radioAddressSelection == null) {
        break missingId;
      }

      return new ItemAddressSelectionBinding((LinearLayout) rootView, llAddressContainer,
          radioAddressSelection);
    }
    // id can only hold the radio button's id here, since that is the one lookup able to break out
    // of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
