/*
 * Holds typed references to the views of the activity_nach_description layout, so callers reach
 * each button, text, progress bar, flipper and toolbar through a field instead of looking ids up
 * themselves. Both inflate overloads inflate the layout, add it to a parent when asked, and hand
 * the root to bind. bind looks up every id under the root in a fixed order and builds the holder
 * through the private constructor only once all of them are found. A missing id ends the lookup
 * with a NullPointerException naming that id, so no instance exists with an unset field. The
 * fields are final and set once, and the holder keeps no other state.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

public final class ActivityNachDescriptionBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view object that was passed to
   * bind, cast to LinearLayout, so the layout's outermost element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinueEnach;

  @NonNull
  public final Button btnContinueNach;

  @NonNull
  public final Button btnProceedEnach;

  @NonNull
  public final Button btnProceedSoftNach;

  @NonNull
  public final ConstraintLayout dividerLayout;

  @NonNull
  public final MTViewFlipper nachDescViewFlipper;

  @NonNull
  public final TextView nachDescription;

  @NonNull
  public final TextView nachHeader;

  @NonNull
  public final TextView nachTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarEnach;

  @NonNull
  public final ProgressBar progressBarSoftNach;

  /**
   * This is a separate view from progressBarSoftNach. It is bound from progress_bar_softnach,
   * while that field comes from progress_bar_soft_nach, so the layout needs both ids.
   */
  @NonNull
  public final ProgressBar progressBarSoftnach;

  @NonNull
  public final Toolbar toolbarNachDesc;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvEnachDescription;

  @NonNull
  public final TextView tvEnachHeader;

  @NonNull
  public final TextView tvEnachNote;

  @NonNull
  public final TextView tvEnachTitle;

  @NonNull
  public final TextView tvNachDescription;

  @NonNull
  public final TextView tvNachHeader;

  @NonNull
  public final TextView tvNachTitle;

  @NonNull
  public final TextView tvNote;

  /**
   * Private, so bind is the only way to build an instance. Many arguments share a type (twelve
   * TextViews, four ProgressBars, four Buttons), so swapping two of them in bind's call would
   * still compile but wire the wrong views to these fields.
   */
  private ActivityNachDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinueEnach, @NonNull Button btnContinueNach,
      @NonNull Button btnProceedEnach, @NonNull Button btnProceedSoftNach,
      @NonNull ConstraintLayout dividerLayout, @NonNull MTViewFlipper nachDescViewFlipper,
      @NonNull TextView nachDescription, @NonNull TextView nachHeader, @NonNull TextView nachTitle,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarEnach,
      @NonNull ProgressBar progressBarSoftNach, @NonNull ProgressBar progressBarSoftnach,
      @NonNull Toolbar toolbarNachDesc, @NonNull TextView tvDivider,
      @NonNull TextView tvEnachDescription, @NonNull TextView tvEnachHeader,
      @NonNull TextView tvEnachNote, @NonNull TextView tvEnachTitle,
      @NonNull TextView tvNachDescription, @NonNull TextView tvNachHeader,
      @NonNull TextView tvNachTitle, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.btnContinueEnach = btnContinueEnach;
    this.btnContinueNach = btnContinueNach;
    this.btnProceedEnach = btnProceedEnach;
    this.btnProceedSoftNach = btnProceedSoftNach;
    this.dividerLayout = dividerLayout;
    this.nachDescViewFlipper = nachDescViewFlipper;
    this.nachDescription = nachDescription;
    this.nachHeader = nachHeader;
    this.nachTitle = nachTitle;
    this.progressBar = progressBar;
    this.progressBarEnach = progressBarEnach;
    this.progressBarSoftNach = progressBarSoftNach;
    this.progressBarSoftnach = progressBarSoftnach;
    this.toolbarNachDesc = toolbarNachDesc;
    this.tvDivider = tvDivider;
    this.tvEnachDescription = tvEnachDescription;
    this.tvEnachHeader = tvEnachHeader;
    this.tvEnachNote = tvEnachNote;
    this.tvEnachTitle = tvEnachTitle;
    this.tvNachDescription = tvNachDescription;
    this.tvNachHeader = tvNachHeader;
    this.tvNachTitle = tvNachTitle;
    this.tvNote = tvNote;
  }

  /**
   * Returns the view bind received rather than a new lookup, so it is the view that inflate
   * created or the one a caller passed to bind.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNachDescriptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The success path returns from inside this labeled block, so the statements after it run only
    // after a break.
    missingId: {
      id = R.id.btn_continue_enach;
      // The result type is inferred from the variable. A view that has this id but a different
      // class therefore fails here with ClassCastException instead of reaching the missing-view
      // message, and the same holds for every lookup below.
      Button btnContinueEnach = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueEnach == null) {
        break missingId;
      }

      id = R.id.btn_continue_nach;
      Button btnContinueNach = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueNach == null) {
        break missingId;
      }

      id = R.id.btn_proceed_enach;
      Button btnProceedEnach = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedEnach == null) {
        break missingId;
      }

      id = R.id.btn_proceed_soft_nach;
      Button btnProceedSoftNach = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedSoftNach == null) {
        break missingId;
      }

      id = R.id.divider_layout;
      ConstraintLayout dividerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividerLayout == null) {
        break missingId;
      }

      id = R.id.nach_desc_view_flipper;
      MTViewFlipper nachDescViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (nachDescViewFlipper == null) {
        break missingId;
      }

      id = R.id.nach_description;
      TextView nachDescription = ViewBindings.findChildViewById(rootView, id);
      if (nachDescription == null) {
        break missingId;
      }

      id = R.id.nach_header;
      TextView nachHeader = ViewBindings.findChildViewById(rootView, id);
      if (nachHeader == null) {
        break missingId;
      }

      id = R.id.nach_title;
      TextView nachTitle = ViewBindings.findChildViewById(rootView, id);
      if (nachTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_enach;
      ProgressBar progressBarEnach = ViewBindings.findChildViewById(rootView, id);
      if (progressBarEnach == null) {
        break missingId;
      }

      id = R.id.progress_bar_soft_nach;
      ProgressBar progressBarSoftNach = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSoftNach == null) {
        break missingId;
      }

      id = R.id.progress_bar_softnach;
      ProgressBar progressBarSoftnach = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSoftnach == null) {
        break missingId;
      }

      id = R.id.toolbar_nach_desc;
      Toolbar toolbarNachDesc = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNachDesc == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_enach_description;
      TextView tvEnachDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEnachDescription == null) {
        break missingId;
      }

      id = R.id.tv_enach_header;
      TextView tvEnachHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvEnachHeader == null) {
        break missingId;
      }

      id = R.id.tv_enach_note;
      TextView tvEnachNote = ViewBindings.findChildViewById(rootView, id);
      if (tvEnachNote == null) {
        break missingId;
      }

      id = R.id.tv_enach_title;
      TextView tvEnachTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnachTitle == null) {
        break missingId;
      }

      id = R.id.tv_nach_description;
      TextView tvNachDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNachDescription == null) {
        break missingId;
      }

      id = R.id.tv_nach_header;
      TextView tvNachHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvNachHeader == null) {
        break missingId;
      }

      id = R.id.tv_nach_title;
      TextView tvNachTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNachTitle == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every child was found. A root of another class
      // fails here with ClassCastException.
      return new ActivityNachDescriptionBinding((LinearLayout) rootView, btnContinueEnach,
          btnContinueNach, btnProceedEnach, btnProceedSoftNach, dividerLayout, nachDescViewFlipper,
          nachDescription, nachHeader, nachTitle, progressBar, progressBarEnach, progressBarSoftNach,
          progressBarSoftnach, toolbarNachDesc, tvDivider, tvEnachDescription, tvEnachHeader,
          tvEnachNote, tvEnachTitle, tvNachDescription, tvNachHeader, tvNachTitle, tvNote);
    }
    // getResourceName gives the full name in package:type/entry form, such as
    // com.zalridex.belleria.app:id/tv_note, so the message names the id rather than its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityNachDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNachDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the inflated layout itself
    // rather than the parent. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_nach_description, parent, false);
    // Attaching by hand keeps root as the view passed to bind. A true attachToParent needs a
    // non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so if an id is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }
}
