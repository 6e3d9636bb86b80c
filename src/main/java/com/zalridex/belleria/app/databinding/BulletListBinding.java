/*
 * Binds the bullet_list layout, a LinearLayout root with one required TextView, tvBulletOne;
 * inflate creates the views and bind checks for that single child before building the binding.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class BulletListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBulletOne;

  private BulletListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBulletOne) {
    this.rootView = rootView;
    this.tvBulletOne = tvBulletOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, and the parent only supplies layout
    // params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.bullet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, the only possible missing-id message names tv_bullet_one.
   */
  @NonNull
  public static BulletListBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_bullet_one;
      TextView tvBulletOne = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletOne == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout, even when the child was
      // found.
      return new BulletListBinding((LinearLayout) rootView, tvBulletOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
