/*
 * Holds typed references to the fragment_post_qual_base layout: its ConstraintLayout root and a
 * single RecyclerView. Either inflate overload builds the tree and calls bind, which returns a
 * binding only if the RecyclerView is found.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentPostQualBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView postQualRecyclerView;

  private FragmentPostQualBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView postQualRecyclerView) {
    this.rootView = rootView;
    this.postQualRecyclerView = postQualRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostQualBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostQualBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_post_qual_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostQualBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The only required child, so a null here always produces the exception below naming
      // post_qual_recycler_view.
      id = R.id.post_qual_recycler_view;
      RecyclerView postQualRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postQualRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentPostQualBaseBinding((ConstraintLayout) rootView, postQualRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
