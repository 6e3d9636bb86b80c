/*
 * Binds layout_info_list: a NestedScrollView root and the LinearLayout found beneath it by the id
 * pane_info_item_container. inflate builds the tree, and bind does the single lookup, returning
 * the holder or throwing with the missing id's resource name.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutInfoListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout paneInfoItemContainer;

  private LayoutInfoListBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout paneInfoItemContainer) {
    this.rootView = rootView;
    this.paneInfoItemContainer = paneInfoItemContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.pane_info_item_container;
      LinearLayout paneInfoItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (paneInfoItemContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a NestedScrollView; any other root type
      // throws ClassCastException, even when the container was found.
      return new LayoutInfoListBinding((NestedScrollView) rootView, paneInfoItemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument overload, parent is null, so the root gets no layout params from a
    // parent until a caller adds it to one.
    View root = inflater.inflate(R.layout.layout_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
