/*
 * Wraps the fragment_ni_reasons layout so callers get typed references to its two buttons, a
 * LinearLayout, a title text view and a RecyclerView without looking each one up by id. Either
 * inflate overload creates the view tree and passes its root to bind. bind resolves every child
 * once and fails fast if any is absent. bind can also be called directly on a tree inflated
 * elsewhere, and the resulting object holds only final references taken at bind time.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentNiReasonsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it receives to RelativeLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnInterested;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button btnSubmitReason;

  @NonNull
  public final TextView pageTitleTv;

  @NonNull
  public final RecyclerView reasonsRecyclerView;

  private FragmentNiReasonsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnInterested,
      @NonNull LinearLayout btnLayout, @NonNull Button btnSubmitReason,
      @NonNull TextView pageTitleTv, @NonNull RecyclerView reasonsRecyclerView) {
    this.rootView = rootView;
    this.btnInterested = btnInterested;
    this.btnLayout = btnLayout;
    this.btnSubmitReason = btnSubmitReason;
    this.pageTitleTv = pageTitleTv;
    this.reasonsRecyclerView = reasonsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNiReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNiReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the layout root itself, which bind needs; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_ni_reasons, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNiReasonsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    // Views are checked in declaration order, so only the first absent one is reported: if
    // btn_layout and reasons_recycler_view were both missing, the message names btn_layout.
    missingId: {
      id = R.id.btn_interested;
      Button btnInterested = ViewBindings.findChildViewById(rootView, id);
      if (btnInterested == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btn_submit_reason;
      Button btnSubmitReason = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitReason == null) {
        break missingId;
      }

      id = R.id.page_title_tv;
      TextView pageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTv == null) {
        break missingId;
      }

      id = R.id.reasons_recycler_view;
      RecyclerView reasonsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reasonsRecyclerView == null) {
        break missingId;
      }

      return new FragmentNiReasonsBinding((RelativeLayout) rootView, btnInterested, btnLayout,
          btnSubmitReason, pageTitleTv, reasonsRecyclerView);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
