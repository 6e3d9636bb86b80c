/*
 * Binds the selector list view layout: a ScrollView root containing a list pane, a title pane and
 * a title TextView. bind takes the root itself as the scroll pane, then finds the three children
 * by ID in order and throws naming the first one absent. rootView and paneScroll end up holding
 * the same ScrollView, so getRoot and paneScroll return one object.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutSelectorListViewBinding {

  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the same object as rootView; this binding has no separate scroll view.
   */
  @NonNull
  public final ScrollView paneScroll;

  @NonNull
  public final LinearLayout paneSelectorList;

  @NonNull
  public final FrameLayout paneSelectorListTitle;

  @NonNull
  public final TextView txtSelectorListTitle;

  private LayoutSelectorListViewBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView paneScroll, @NonNull LinearLayout paneSelectorList,
      @NonNull FrameLayout paneSelectorListTitle, @NonNull TextView txtSelectorListTitle) {
    this.rootView = rootView;
    this.paneScroll = paneScroll;
    this.paneSelectorList = paneSelectorList;
    this.paneSelectorListTitle = paneSelectorListTitle;
    this.txtSelectorListTitle = txtSelectorListTitle;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectorListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectorListViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params and leaves attachment to the next step.
    View root = inflater.inflate(R.layout.layout_selector_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectorListViewBinding bind(@NonNull View rootView) {
    int id;
    // The cast comes before any lookup, so a root that is not a ScrollView fails with
    // ClassCastException before the missing-ID check. The root is not looked up by ID because the
    // child lookup only searches below it.
    missingId: {
      // The root view itself is the scroll pane
      ScrollView paneScroll = (ScrollView) rootView;

      // Lookups proceed pane_selector_list, pane_selector_list_title, txt_selector_list_title;
      // each sets id first so that a break reports that view.
      id = R.id.pane_selector_list;
      LinearLayout paneSelectorList = ViewBindings.findChildViewById(rootView, id);
      if (paneSelectorList == null) {
        break missingId;
      }

      id = R.id.pane_selector_list_title;
      FrameLayout paneSelectorListTitle = ViewBindings.findChildViewById(rootView, id);
      if (paneSelectorListTitle == null) {
        break missingId;
      }

      id = R.id.txt_selector_list_title;
      TextView txtSelectorListTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectorListTitle == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so it cannot fail once paneScroll
      // was assigned.
      return new LayoutSelectorListViewBinding((ScrollView) rootView, paneScroll, paneSelectorList,
          paneSelectorListTitle, txtSelectorListTitle);
    }
    // Example: a layout whose title pane exists but lacks txt_selector_list_title passes two
    // lookups, and the message names txt_selector_list_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
