/*
 * Binds a layout made of a RelativeLayout root with one required TextView, either by inflating the
 * layout or by wrapping a root inflated elsewhere.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentItemPlaceholderBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtPlaceholder;

  private FragmentItemPlaceholderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtPlaceholder) {
    this.rootView = rootView;
    this.txtPlaceholder = txtPlaceholder;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, the view is added to parent by hand, so
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_item_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemPlaceholderBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block: a missing txt_placeholder throws at once,
    // named by its resource name.
    TextView txtPlaceholder = ViewBindings.findChildViewById(rootView, R.id.txt_placeholder);
    if (txtPlaceholder == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.txt_placeholder);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a RelativeLayout root. Any other root type throws ClassCastException even
    // though the lookup passed.
    return new FragmentItemPlaceholderBinding((RelativeLayout) rootView, txtPlaceholder);
  }
}
