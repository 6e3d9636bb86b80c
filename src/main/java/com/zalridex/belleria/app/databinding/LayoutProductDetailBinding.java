/*
 * Wraps layout_product_detail, whose whole tree is a single TextView. The binding holds only that
 * root, and bind looks up no children. inflate creates the view unattached, adds it to parent on
 * request and passes it to bind.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalridex.belleria.app.R;

/**
 * A view binding for {@link View}s used in the {@code layout_product_detail.xml}.
 */
public final class LayoutProductDetailBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutProductDetailBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductDetailBinding bind(@NonNull View view) {
    // Casting null would succeed and store a null root, so this check is what stops a null view. A
    // non-null view that is not a TextView throws ClassCastException at the cast below.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutProductDetailBinding((TextView) view);
  }

  @NonNull
  public static LayoutProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
