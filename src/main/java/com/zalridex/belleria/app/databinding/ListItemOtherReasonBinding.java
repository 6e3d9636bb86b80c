/*
 * Holds typed references to four children of a LinearLayout list item, so callers can reach them
 * without repeated view searches. inflate always routes through bind. bind resolves the children
 * in a fixed order and either returns a new holder or throws a NullPointerException naming the
 * first absent id. It shares the addition_details_layout, ni_reason_radio_button and
 * ni_reason_title ids with ListItemNiReasonsBinding, but has reason_container in place of that
 * layout's detail and offer views.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.zalridex.belleria.app.R;

public final class ListItemOtherReasonBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpansionLayout additionDetailsLayout;

  @NonNull
  public final RadioButton niReasonRadioButton;

  @NonNull
  public final TextView niReasonTitle;

  @NonNull
  public final LinearLayout reasonContainer;

  /**
   * Private, so bind is the only way to create a holder, and bind calls it only after all four
   * lookups succeed; none of the stored references is null.
   */
  private ListItemOtherReasonBinding(@NonNull LinearLayout rootView,
      @NonNull ExpansionLayout additionDetailsLayout, @NonNull RadioButton niReasonRadioButton,
      @NonNull TextView niReasonTitle, @NonNull LinearLayout reasonContainer) {
    this.rootView = rootView;
    this.additionDetailsLayout = additionDetailsLayout;
    this.niReasonRadioButton = niReasonRadioButton;
    this.niReasonTitle = niReasonTitle;
    this.reasonContainer = reasonContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOtherReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOtherReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Requests no attachment from the inflater, so the returned view is the item itself; the
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.list_item_other_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOtherReasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.addition_details_layout;
      ExpansionLayout additionDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionDetailsLayout == null) {
        break missingId;
      }

      id = R.id.ni_reason_radio_button;
      RadioButton niReasonRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (niReasonRadioButton == null) {
        break missingId;
      }

      id = R.id.ni_reason_title;
      TextView niReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (niReasonTitle == null) {
        break missingId;
      }

      id = R.id.reason_container;
      LinearLayout reasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (reasonContainer == null) {
        break missingId;
      }

      return new ListItemOtherReasonBinding((LinearLayout) rootView, additionDetailsLayout,
          niReasonRadioButton, niReasonTitle, reasonContainer);
    }
    // Reached only through a break, when id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
