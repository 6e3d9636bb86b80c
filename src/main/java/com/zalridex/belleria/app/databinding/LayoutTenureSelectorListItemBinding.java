/*
 * Gives typed access to the layout_tenure_selector_list_item layout: a FrameLayout root, an inner
 * LinearLayout pane, a CheckRadioButton, a title, a subtitle inside its own pane, and a label. The
 * inflate overloads create the tree and pass its root to bind. bind finds each child by id in a
 * fixed order and builds the binding, or throws naming the first absent id. paneLabelInfoRoot and
 * getRoot return the same FrameLayout, while paneRoot is a separate child found by id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.CheckRadioButton;

public final class LayoutTenureSelectorListItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckRadioButton checkRadioButton;

  @NonNull
  public final LinearLayout paneCheckItemSubtitle;

  /**
   * Same object as rootView, because bind assigns the root itself here instead of searching for a
   * child.
   */
  @NonNull
  public final FrameLayout paneLabelInfoRoot;

  /**
   * A child LinearLayout found under the pane_root id, distinct from the FrameLayout root despite
   * the similar name.
   */
  @NonNull
  public final LinearLayout paneRoot;

  @NonNull
  public final TextView txtCheckItemSubtitle;

  @NonNull
  public final TextView txtCheckItemTitle;

  @NonNull
  public final TextView txtLabel;

  private LayoutTenureSelectorListItemBinding(@NonNull FrameLayout rootView,
      @NonNull CheckRadioButton checkRadioButton, @NonNull LinearLayout paneCheckItemSubtitle,
      @NonNull FrameLayout paneLabelInfoRoot, @NonNull LinearLayout paneRoot,
      @NonNull TextView txtCheckItemSubtitle, @NonNull TextView txtCheckItemTitle,
      @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.checkRadioButton = checkRadioButton;
    this.paneCheckItemSubtitle = paneCheckItemSubtitle;
    this.paneLabelInfoRoot = paneLabelInfoRoot;
    this.paneRoot = paneRoot;
    this.txtCheckItemSubtitle = txtCheckItemSubtitle;
    this.txtCheckItemTitle = txtCheckItemTitle;
    this.txtLabel = txtLabel;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTenureSelectorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTenureSelectorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the item's own FrameLayout. If attachToParent is
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_tenure_selector_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTenureSelectorListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order, each first recording its id. If check_radio_button and
      // txtLabel are both absent, the exception names check_radio_button.
      id = R.id.check_radio_button;
      CheckRadioButton checkRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (checkRadioButton == null) {
        break missingId;
      }

      id = R.id.pane_check_item_subtitle;
      LinearLayout paneCheckItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (paneCheckItemSubtitle == null) {
        break missingId;
      }

      // No search and no id change here: the root must itself be a FrameLayout, or this cast
      // throws ClassCastException before the later lookups run.
      FrameLayout paneLabelInfoRoot = (FrameLayout) rootView;

      id = R.id.pane_root;
      LinearLayout paneRoot = ViewBindings.findChildViewById(rootView, id);
      if (paneRoot == null) {
        break missingId;
      }

      id = R.id.txt_check_item_subtitle;
      TextView txtCheckItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckItemSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_check_item_title;
      TextView txtCheckItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckItemTitle == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the other ids here, so the resource name must
      // match exactly for the lookup to succeed.
      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      // All six searched children were found. rootView and paneLabelInfoRoot are passed as the
      // same FrameLayout instance.
      return new LayoutTenureSelectorListItemBinding((FrameLayout) rootView, checkRadioButton,
          paneCheckItemSubtitle, paneLabelInfoRoot, paneRoot, txtCheckItemSubtitle,
          txtCheckItemTitle, txtLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
