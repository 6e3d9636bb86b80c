/*
 * Binds fragment_page_default, whose root is a FrameLayout that also serves as the page container.
 * inflate builds the tree and optionally attaches it. bind wraps the root and exposes it twice,
 * once through getRoot and once as fragmentPageContainer.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalridex.belleria.app.R;

public final class FragmentPageDefaultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the very same FrameLayout object as rootView, not to a child; bind assigns both from
   * one cast.
   */
  @NonNull
  public final FrameLayout fragmentPageContainer;

  private FragmentPageDefaultBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentPageContainer) {
    this.rootView = rootView;
    this.fragmentPageContainer = fragmentPageContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_page_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageDefaultBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the root view itself is treated as the container, so the layout's
    // root must be a FrameLayout or this cast throws ClassCastException.
    FrameLayout fragmentPageContainer = (FrameLayout) rootView;

    return new FragmentPageDefaultBinding((FrameLayout) rootView, fragmentPageContainer);
  }
}
