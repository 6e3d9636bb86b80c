/*
 * Binds a layout that exposes only its ScrollView root. Either inflate overload inflates
 * fragment_item_address_edit_v2 and passes the root to bind, which rejects null and casts it.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.zalridex.belleria.app.R;

public final class FragmentItemAddressEditV2Binding {
  @NonNull
  private final ScrollView rootView;

  private FragmentItemAddressEditV2Binding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemAddressEditV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemAddressEditV2Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root is returned. When attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_item_address_edit_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemAddressEditV2Binding bind(@NonNull View rootView) {
    // This null check is the only validation here. A root of any type other than ScrollView fails
    // at the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentItemAddressEditV2Binding((ScrollView) rootView);
  }
}
