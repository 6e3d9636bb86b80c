/*
 * Binds the activity_pos_tenure_selection layout: a ScrollView root containing a choose button, a
 * TenureSelectorListView, a toolbar and two text views. bind resolves each child by id in a fixed
 * order and throws on the first absent one, naming it, so callers get either a fully populated
 * binding or an exception. scrollPostAipChild is not searched for; it is the root itself, so it
 * and getRoot refer to the same ScrollView.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.poslending.view.TenureSelectorListView;

public final class ActivityPosTenureSelectionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnChooseTenure;

  @NonNull
  public final ScrollView scrollPostAipChild;

  @NonNull
  public final TenureSelectorListView tenureCheckSelectorList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtMoratoriumInapplicable;

  @NonNull
  public final TextView txtProcessingFee;

  private ActivityPosTenureSelectionBinding(@NonNull ScrollView rootView,
      @NonNull Button btnChooseTenure, @NonNull ScrollView scrollPostAipChild,
      @NonNull TenureSelectorListView tenureCheckSelectorList, @NonNull Toolbar toolbar,
      @NonNull TextView txtMoratoriumInapplicable, @NonNull TextView txtProcessingFee) {
    this.rootView = rootView;
    this.btnChooseTenure = btnChooseTenure;
    this.scrollPostAipChild = scrollPostAipChild;
    this.tenureCheckSelectorList = tenureCheckSelectorList;
    this.toolbar = toolbar;
    this.txtMoratoriumInapplicable = txtMoratoriumInapplicable;
    this.txtProcessingFee = txtProcessingFee;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosTenureSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosTenureSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so parent only lends layout parameters. When
    // attachToParent is true the view is added by addView instead, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_pos_tenure_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosTenureSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. If btnChooseTenure and tenureCheckSelectorList are found but
    // toolbar is not, the break leaves id at R.id.toolbar, and the two text views are never
    // checked.
    missingId: {
      id = R.id.btnChooseTenure;
      Button btnChooseTenure = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseTenure == null) {
        break missingId;
      }

      // The root is used directly because ViewBindings.findChildViewById searches only beneath
      // rootView and could not return the root itself. A root that is not a ScrollView throws
      // ClassCastException here, after the button lookup has succeeded.
      ScrollView scrollPostAipChild = (ScrollView) rootView;

      id = R.id.tenureCheckSelectorList;
      TenureSelectorListView tenureCheckSelectorList = ViewBindings.findChildViewById(rootView, id);
      if (tenureCheckSelectorList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtMoratoriumInapplicable;
      TextView txtMoratoriumInapplicable = ViewBindings.findChildViewById(rootView, id);
      if (txtMoratoriumInapplicable == null) {
        break missingId;
      }

      id = R.id.txtProcessingFee;
      TextView txtProcessingFee = ViewBindings.findChildViewById(rootView, id);
      if (txtProcessingFee == null) {
        break missingId;
      }

      return new ActivityPosTenureSelectionBinding((ScrollView) rootView, btnChooseTenure,
          scrollPostAipChild, tenureCheckSelectorList, toolbar, txtMoratoriumInapplicable,
          txtProcessingFee);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
