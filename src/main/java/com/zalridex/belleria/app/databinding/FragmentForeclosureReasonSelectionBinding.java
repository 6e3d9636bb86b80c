/*
 * Gives typed access to the identified views in the inflated fragment_foreclosure_reason_selection
 * layout. It follows the same path as the other bindings: inflate, then bind, which checks each
 * required id in order and either builds the object or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentForeclosureReasonSelectionBinding {
  /**
   * The root is a ConstraintLayout, so bind casts the passed view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmitReason;

  @NonNull
  public final LinearLayout paneContainer;

  @NonNull
  public final FrameLayout paneContent;

  /**
   * Both RecyclerViews are only located here; no adapter or layout manager is set, so callers must
   * supply those.
   */
  @NonNull
  public final RecyclerView scrollerForeclosureReason;

  @NonNull
  public final RecyclerView scrollerSelectedLoans;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  /**
   * Only bind calls this constructor, and only after all seven lookups have succeeded. Both
   * RecyclerView parameters share a type, so swapping them at the call site would still compile.
   */
  private FragmentForeclosureReasonSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmitReason, @NonNull LinearLayout paneContainer,
      @NonNull FrameLayout paneContent, @NonNull RecyclerView scrollerForeclosureReason,
      @NonNull RecyclerView scrollerSelectedLoans, @NonNull TextView textView11,
      @NonNull TextView textView12) {
    this.rootView = rootView;
    this.btnSubmitReason = btnSubmitReason;
    this.paneContainer = paneContainer;
    this.paneContent = paneContent;
    this.scrollerForeclosureReason = scrollerForeclosureReason;
    this.scrollerSelectedLoans = scrollerSelectedLoans;
    this.textView11 = textView11;
    this.textView12 = textView12;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForeclosureReasonSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForeclosureReasonSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for LayoutParams but does not attach; attaching is done
    // separately below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_foreclosure_reason_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForeclosureReasonSelectionBinding bind(@NonNull View rootView) {
    // The first child view that is not found leaves the block with its id set.
    int id;
    // Lookups run in the order written, so when several ids are missing, only the earliest one is
    // reported.
    missingId: {
      id = R.id.btn_submit_reason;
      Button btnSubmitReason = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitReason == null) {
        break missingId;
      }

      id = R.id.pane_container;
      LinearLayout paneContainer = ViewBindings.findChildViewById(rootView, id);
      if (paneContainer == null) {
        break missingId;
      }

      id = R.id.pane_content;
      FrameLayout paneContent = ViewBindings.findChildViewById(rootView, id);
      if (paneContent == null) {
        break missingId;
      }

      id = R.id.scroller_foreclosure_reason;
      RecyclerView scrollerForeclosureReason = ViewBindings.findChildViewById(rootView, id);
      if (scrollerForeclosureReason == null) {
        break missingId;
      }

      id = R.id.scroller_selected_loans;
      RecyclerView scrollerSelectedLoans = ViewBindings.findChildViewById(rootView, id);
      if (scrollerSelectedLoans == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException, even
      // though every child was found.
      return new FragmentForeclosureReasonSelectionBinding((ConstraintLayout) rootView,
          btnSubmitReason, paneContainer, paneContent, scrollerForeclosureReason,
          scrollerSelectedLoans, textView11, textView12);
    }
    // Reached only through a break. If scroller_selected_loans is absent, for example, id still
    // holds that value and the message ends with package:id/scroller_selected_loans.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
