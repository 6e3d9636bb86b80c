/*
 * Binds layout_progress_loading: a RelativeLayout root holding two ProgressLoadingAction widgets,
 * a separator View and a TextView. bind checks the four children one after another, each with its
 * own throw naming its ID, so the first absent view stops the binding and later ones are not
 * searched. inflate creates the tree detached, adds it to parent if asked, then binds it. Callers
 * then reach the children through the public final fields.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressLoadingAction;

public final class LayoutProgressLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressLoadingAction progressLoadingActionLeft;

  @NonNull
  public final ProgressLoadingAction progressLoadingActionRight;

  /**
   * Typed as plain View, so a view of any class with this ID passes bind without a cast failure.
   */
  @NonNull
  public final View progressLoadingSeparator;

  @NonNull
  public final TextView progressLoadingText;

  private LayoutProgressLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressLoadingAction progressLoadingActionLeft,
      @NonNull ProgressLoadingAction progressLoadingActionRight,
      @NonNull View progressLoadingSeparator, @NonNull TextView progressLoadingText) {
    this.rootView = rootView;
    this.progressLoadingActionLeft = progressLoadingActionLeft;
    this.progressLoadingActionRight = progressLoadingActionRight;
    this.progressLoadingSeparator = progressLoadingSeparator;
    this.progressLoadingText = progressLoadingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup's result type comes from its target variable. A view with
   * progress_loading_action_left that is not a ProgressLoadingAction throws ClassCastException
   * instead of the NullPointerException below.
   */
  @NonNull
  public static LayoutProgressLoadingBinding bind(@NonNull View rootView) {
    ProgressLoadingAction progressLoadingActionLeft = ViewBindings.findChildViewById(rootView, R.id.progress_loading_action_left);
    if (progressLoadingActionLeft == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.progress_loading_action_left)));
    }
    ProgressLoadingAction progressLoadingActionRight = ViewBindings.findChildViewById(rootView, R.id.progress_loading_action_right);
    if (progressLoadingActionRight == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.progress_loading_action_right)));
    }
    // Example: a layout with both actions but no progress_loading_separator passes the first two
    // checks, throws here with a message naming progress_loading_separator, and never searches for
    // progress_loading_text.
    View progressLoadingSeparator = ViewBindings.findChildViewById(rootView, R.id.progress_loading_separator);
    if (progressLoadingSeparator == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.progress_loading_separator)));
    }
    TextView progressLoadingText = ViewBindings.findChildViewById(rootView, R.id.progress_loading_text);
    if (progressLoadingText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.progress_loading_text)));
    }
    // The root is cast only after all four children were found, so a root of the wrong type fails
    // last, with ClassCastException.
    return new LayoutProgressLoadingBinding((RelativeLayout) rootView, progressLoadingActionLeft, progressLoadingActionRight, progressLoadingSeparator, progressLoadingText);
  }

  @NonNull
  public static LayoutProgressLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    // Passing parent lets the inflater build the root's layout parameters from it without
    // attaching. addView runs before bind, so a failed bind leaves the root already inside parent.
    View root = inflater.inflate(R.layout.layout_progress_loading, parent, false);
    if (attachParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
