/*
 * Binds a selector list item: a LinearLayout root with a CheckRadioButton and a subtitle TextView.
 * inflate produces the tree, and bind finds both children by ID, failing fast with the missing
 * ID's name. A returned binding therefore always holds both views. The root is what a container
 * adds, and the fields give typed access to the two children.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.CheckRadioButton;

public final class LayoutSelectorListItemBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup casts to CheckRadioButton, so a view of another type under this ID throws
   * ClassCastException.
   */
  @NonNull
  public final CheckRadioButton checkRadioButton;

  @NonNull
  public final TextView txtCheckItemSubtitle;

  private LayoutSelectorListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckRadioButton checkRadioButton, @NonNull TextView txtCheckItemSubtitle) {
    this.rootView = rootView;
    this.checkRadioButton = checkRadioButton;
    this.txtCheckItemSubtitle = txtCheckItemSubtitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectorListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent gives the item root its layout params; the root is added to the parent next only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_selector_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectorListItemBinding bind(@NonNull View rootView) {
    int id;
    // check_radio_button is looked up before txt_check_item_subtitle, which fixes which ID the
    // message names if both are absent.
    missingId: {
      id = R.id.check_radio_button;
      CheckRadioButton checkRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (checkRadioButton == null) {
        break missingId;
      }

      id = R.id.txt_check_item_subtitle;
      TextView txtCheckItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckItemSubtitle == null) {
        break missingId;
      }

      // Both children exist at this point; the cast requires a LinearLayout root.
      return new LayoutSelectorListItemBinding((LinearLayout) rootView, checkRadioButton,
          txtCheckItemSubtitle);
    }
    // Only a break reaches this line, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
