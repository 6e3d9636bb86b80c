/*
 * Binds layout_progress_loading_action: a RelativeLayout root with an MTViewFlipper, a Button and
 * a ProgressBar below it. bind searches those three in order inside a labeled block and breaks to
 * one throw that names the ID being searched when a lookup came back null. The root is taken by
 * cast and exposed twice, through getRoot and paneProgressLoading. inflate builds the tree
 * detached, attaches it on request and binds it.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

/**
 * A view binding for {@link View}s used in the {@code layout_progress_loading_action.xml}.
 */
public final class LayoutProgressLoadingActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MTViewFlipper flipperProgressLoadingAction;

  @NonNull
  public final RelativeLayout paneProgressLoading;

  @NonNull
  public final Button progressLoadingButton;

  @NonNull
  public final ProgressBar progressLoadingRotateLoading;

  private LayoutProgressLoadingActionBinding(@NonNull RelativeLayout rootView,
      @NonNull MTViewFlipper flipperProgressLoadingAction,
      @NonNull RelativeLayout paneProgressLoading, @NonNull Button progressLoadingButton,
      @NonNull ProgressBar progressLoadingRotateLoading) {
    this.rootView = rootView;
    this.flipperProgressLoadingAction = flipperProgressLoadingAction;
    this.paneProgressLoading = paneProgressLoading;
    this.progressLoadingButton = progressLoadingButton;
    this.progressLoadingRotateLoading = progressLoadingRotateLoading;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressLoadingActionBinding bind(@NonNull View view) {
    // id records the child lookup in progress. The root cast between lookups does not assign it
    // and cannot break out of the block, so id always matches the last view searched.
    int id;
    missingId: {
      id = R.id.flipper_progress_loading_action;
      MTViewFlipper flipperProgressLoadingAction = ViewBindings.findChildViewById(view, id);
      if (flipperProgressLoadingAction == null) {
        break missingId;
      }

      // paneProgressLoading is the root itself. A root that is not a RelativeLayout throws
      // ClassCastException here, after the flipper has already been found.
      RelativeLayout paneProgressLoading = (RelativeLayout) view;

      id = R.id.progress_loading_button;
      Button progressLoadingButton = ViewBindings.findChildViewById(view, id);
      if (progressLoadingButton == null) {
        break missingId;
      }

      id = R.id.progress_loading_rotate_loading;
      ProgressBar progressLoadingRotateLoading = ViewBindings.findChildViewById(view, id);
      if (progressLoadingRotateLoading == null) {
        break missingId;
      }

      return new LayoutProgressLoadingActionBinding((RelativeLayout) view,
          flipperProgressLoadingAction, paneProgressLoading, progressLoadingButton,
          progressLoadingRotateLoading);
    }
    // Example: if progress_loading_rotate_loading is absent, the flipper and button are found, id
    // is left at R.id.progress_loading_rotate_loading, and the message names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @NonNull
  public static LayoutProgressLoadingActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressLoadingActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.layout_progress_loading_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
