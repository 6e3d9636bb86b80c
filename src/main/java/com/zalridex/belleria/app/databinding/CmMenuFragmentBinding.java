/*
 * Binds cm_menu_fragment, a ConstraintLayout root containing one required NavigationView. The
 * inflate overloads create the tree and call bind, which returns a binding only when that
 * navigation view is found and otherwise throws a NullPointerException naming its id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.zalridex.belleria.app.R;

public final class CmMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only stores this reference; it sets no menu or listener on the view.
   */
  @NonNull
  public final NavigationView navigationViewPostAip;

  private CmMenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationView navigationViewPostAip) {
    this.rootView = rootView;
    this.navigationViewPostAip = navigationViewPostAip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the view is added to the parent and the binding still refers to
   * the inflated root, not the parent. The parent must then be non-null.
   */
  @NonNull
  public static CmMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmMenuFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navigation_view_post_aip;
      NavigationView navigationViewPostAip = ViewBindings.findChildViewById(rootView, id);
      if (navigationViewPostAip == null) {
        break missingId;
      }

      return new CmMenuFragmentBinding((ConstraintLayout) rootView, navigationViewPostAip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
