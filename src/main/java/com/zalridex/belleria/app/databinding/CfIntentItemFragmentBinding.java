/*
 * Binds cf_intent_item_fragment, whose root is a NestedScrollView holding a LinearLayout container
 * and one description text view. inflate builds the tree and passes it to bind, which finds the
 * container before the text and builds the binding once both are present.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class CfIntentItemFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llScrollviewHolder;

  @NonNull
  public final TextView txtFtesTitleDescription;

  private CfIntentItemFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llScrollviewHolder, @NonNull TextView txtFtesTitleDescription) {
    this.rootView = rootView;
    this.llScrollviewHolder = llScrollviewHolder;
    this.txtFtesTitleDescription = txtFtesTitleDescription;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Returns an unattached tree; the caller is responsible for placing getRoot() in a container.
   */
  @NonNull
  public static CfIntentItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfIntentItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cf_intent_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a NestedScrollView: a view of another type passes the lookups and then fails
   * at the cast with ClassCastException. Because the search covers all descendants of the root,
   * the two views may sit at any depth below it.
   */
  @NonNull
  public static CfIntentItemFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_scrollview_holder;
      LinearLayout llScrollviewHolder = ViewBindings.findChildViewById(rootView, id);
      if (llScrollviewHolder == null) {
        break missingId;
      }

      id = R.id.txt_ftes_title_description;
      TextView txtFtesTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtFtesTitleDescription == null) {
        break missingId;
      }

      return new CfIntentItemFragmentBinding((NestedScrollView) rootView, llScrollviewHolder,
          txtFtesTitleDescription);
    }
    // getResourceName yields the full name, for example
    // "com.zalridex.belleria.app:id/ll_scrollview_holder".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
