/*
 * Binds the animated_step_item layout to typed fields: a ConstraintLayout root holding image
 * views, a progress bar, a text view and nested layouts. inflate builds the view tree and passes
 * its root to bind. bind resolves seven child ids in order and builds the immutable binding
 * through the private constructor. The root fills two slots, since getRoot and
 * containerAnimatedStep return the same object. A missing child id stops binding with an exception
 * that names it.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class AnimatedStepItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout containerAnimatedStep;

  @NonNull
  public final ConstraintLayout containerConnectorLine;

  @NonNull
  public final LinearLayout containerIntermediateDetails;

  @NonNull
  public final ImageView iconStep;

  @NonNull
  public final ImageView postAnimatedConnector;

  @NonNull
  public final ImageView preAnimatedConnector;

  @NonNull
  public final ProgressBar stepProgressBar;

  @NonNull
  public final TextView txtTitleStep;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private AnimatedStepItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerAnimatedStep,
      @NonNull ConstraintLayout containerConnectorLine,
      @NonNull LinearLayout containerIntermediateDetails, @NonNull ImageView iconStep,
      @NonNull ImageView postAnimatedConnector, @NonNull ImageView preAnimatedConnector,
      @NonNull ProgressBar stepProgressBar, @NonNull TextView txtTitleStep) {
    this.rootView = rootView;
    this.containerAnimatedStep = containerAnimatedStep;
    this.containerConnectorLine = containerConnectorLine;
    this.containerIntermediateDetails = containerIntermediateDetails;
    this.iconStep = iconStep;
    this.postAnimatedConnector = postAnimatedConnector;
    this.preAnimatedConnector = preAnimatedConnector;
    this.stepProgressBar = stepProgressBar;
    this.txtTitleStep = txtTitleStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedStepItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatedStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; the parent, if any, only supplies layout
    // params at this point.
    View root = inflater.inflate(R.layout.animated_step_item, parent, false);
    // A true flag requires a non-null parent, since the view is added to it by hand here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup must succeed, in the order written, before the binding is built. The first absent
   * id is the one reported, and later ids are never checked.
   */
  @NonNull
  public static AnimatedStepItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException before any missing-id check runs.
      ConstraintLayout containerAnimatedStep = (ConstraintLayout) rootView;

      id = R.id.container_connector_line;
      // As with every lookup below, the result is cast to the local variable's type, so a view of
      // another class with this id throws a ClassCastException instead of being reported as
      // missing.
      ConstraintLayout containerConnectorLine = ViewBindings.findChildViewById(rootView, id);
      if (containerConnectorLine == null) {
        break missingId;
      }

      id = R.id.container_intermediate_details;
      LinearLayout containerIntermediateDetails = ViewBindings.findChildViewById(rootView, id);
      if (containerIntermediateDetails == null) {
        break missingId;
      }

      id = R.id.icon_step;
      ImageView iconStep = ViewBindings.findChildViewById(rootView, id);
      if (iconStep == null) {
        break missingId;
      }

      id = R.id.post_animated_connector;
      ImageView postAnimatedConnector = ViewBindings.findChildViewById(rootView, id);
      if (postAnimatedConnector == null) {
        break missingId;
      }

      id = R.id.pre_animated_connector;
      ImageView preAnimatedConnector = ViewBindings.findChildViewById(rootView, id);
      if (preAnimatedConnector == null) {
        break missingId;
      }

      id = R.id.step_progress_bar;
      ProgressBar stepProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stepProgressBar == null) {
        break missingId;
      }

      id = R.id.txt_title_step;
      TextView txtTitleStep = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleStep == null) {
        break missingId;
      }

      return new AnimatedStepItemBinding((ConstraintLayout) rootView, containerAnimatedStep,
          containerConnectorLine, containerIntermediateDetails, iconStep, postAnimatedConnector,
          preAnimatedConnector, stepProgressBar, txtTitleStep);
    }
    // id still holds the lookup that failed; its resource name, for example one ending in
    // id/step_progress_bar, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
