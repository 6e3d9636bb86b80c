/*
 * Wraps a LinearLayout list item and keeps direct references to seven of its child views, so
 * callers read fields instead of searching the tree. Both inflate overloads lead into bind. bind
 * looks up each child under the root in a fixed order. It then either builds the holder through
 * the private constructor or throws, naming the first id it could not find. The fields are final,
 * so a holder always points at the views of the one tree it was bound to.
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

public final class ListItemNiReasonsBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the expansion panel library's ExpansionLayout, so callers can use that class's own
   * methods on this child without a cast.
   */
  @NonNull
  public final ExpansionLayout additionDetailsLayout;

  @NonNull
  public final TextView additionDetailsTitle;

  @NonNull
  public final TextView additionalDetailsDesc;

  @NonNull
  public final RadioButton niReasonRadioButton;

  @NonNull
  public final TextView niReasonTitle;

  @NonNull
  public final LinearLayout offerDetailsView;

  @NonNull
  public final LinearLayout otherReasonContainer;

  private ListItemNiReasonsBinding(@NonNull LinearLayout rootView,
      @NonNull ExpansionLayout additionDetailsLayout, @NonNull TextView additionDetailsTitle,
      @NonNull TextView additionalDetailsDesc, @NonNull RadioButton niReasonRadioButton,
      @NonNull TextView niReasonTitle, @NonNull LinearLayout offerDetailsView,
      @NonNull LinearLayout otherReasonContainer) {
    this.rootView = rootView;
    this.additionDetailsLayout = additionDetailsLayout;
    this.additionDetailsTitle = additionDetailsTitle;
    this.additionalDetailsDesc = additionalDetailsDesc;
    this.niReasonRadioButton = niReasonRadioButton;
    this.niReasonTitle = niReasonTitle;
    this.offerDetailsView = offerDetailsView;
    this.otherReasonContainer = otherReasonContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNiReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is never
    // attached, so callers must add getRoot() to a parent themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNiReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always requested as false, even when attachToParent is true. When
    // LayoutInflater attaches, it returns the parent instead of the new view, so false keeps root
    // as the item that bind needs. The parent is still passed so the item's layout params are
    // built for that container.
    View root = inflater.inflate(R.layout.list_item_ni_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNiReasonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several ids are absent only the first in this
      // sequence is reported.
      id = R.id.addition_details_layout;
      ExpansionLayout additionDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionDetailsLayout == null) {
        break missingId;
      }

      id = R.id.addition_details_title;
      TextView additionDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionDetailsTitle == null) {
        break missingId;
      }

      id = R.id.additional_details_desc;
      TextView additionalDetailsDesc = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetailsDesc == null) {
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

      id = R.id.offer_details_view;
      LinearLayout offerDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsView == null) {
        break missingId;
      }

      id = R.id.other_reason_container;
      LinearLayout otherReasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherReasonContainer == null) {
        break missingId;
      }

      return new ListItemNiReasonsBinding((LinearLayout) rootView, additionDetailsLayout,
          additionDetailsTitle, additionalDetailsDesc, niReasonRadioButton, niReasonTitle,
          offerDetailsView, otherReasonContainer);
    }
    // Turns the numeric id left by the failed lookup into its resource name. For example, a
    // missing title gives a name ending in id/ni_reason_title, which points to the view in the
    // layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
