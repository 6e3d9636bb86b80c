/*
 * Binds the six required child views of the fragment_cm_interactive layout, whose root is a
 * FrameLayout, to typed final fields. inflate builds the tree and passes its root to bind, which
 * checks each child in field order and then constructs the binding. The first absent child ends
 * bind with a NullPointerException carrying its resource name. Unlike the two dashboard bindings,
 * no field here aliases the root; it is reachable only through getRoot.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.ActionView;

public final class FragmentCmInteractiveBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActionView actionViewCm;

  @NonNull
  public final Button btnTransactionsListAction;

  @NonNull
  public final RelativeLayout paneErrorCmInteractive;

  @NonNull
  public final ProgressBar progressCmInteractive;

  @NonNull
  public final RecyclerView recyclerCmInteractive;

  @NonNull
  public final TextView txtCmInteractiveError;

  private FragmentCmInteractiveBinding(@NonNull FrameLayout rootView,
      @NonNull ActionView actionViewCm, @NonNull Button btnTransactionsListAction,
      @NonNull RelativeLayout paneErrorCmInteractive, @NonNull ProgressBar progressCmInteractive,
      @NonNull RecyclerView recyclerCmInteractive, @NonNull TextView txtCmInteractiveError) {
    this.rootView = rootView;
    this.actionViewCm = actionViewCm;
    this.btnTransactionsListAction = btnTransactionsListAction;
    this.paneErrorCmInteractive = paneErrorCmInteractive;
    this.progressCmInteractive = progressCmInteractive;
    this.recyclerCmInteractive = recyclerCmInteractive;
    this.txtCmInteractiveError = txtCmInteractiveError;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCmInteractiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCmInteractiveBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done separately below, so bind gets
    // the FrameLayout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_cm_interactive, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCmInteractiveBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run from action_view_cm through txt_cm_interactive_error in field order. If two
    // children are missing, only the earlier one is reported, because the first break leaves the
    // block.
    missingId: {
      id = R.id.action_view_cm;
      // The generic lookup casts at assignment, so a view with this ID but not an ActionView
      // throws ClassCastException rather than being treated as missing.
      ActionView actionViewCm = ViewBindings.findChildViewById(rootView, id);
      if (actionViewCm == null) {
        break missingId;
      }

      id = R.id.btn_transactions_list_action;
      Button btnTransactionsListAction = ViewBindings.findChildViewById(rootView, id);
      if (btnTransactionsListAction == null) {
        break missingId;
      }

      id = R.id.pane_error_cm_interactive;
      RelativeLayout paneErrorCmInteractive = ViewBindings.findChildViewById(rootView, id);
      if (paneErrorCmInteractive == null) {
        break missingId;
      }

      id = R.id.progress_cm_interactive;
      ProgressBar progressCmInteractive = ViewBindings.findChildViewById(rootView, id);
      if (progressCmInteractive == null) {
        break missingId;
      }

      id = R.id.recycler_cm_interactive;
      RecyclerView recyclerCmInteractive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCmInteractive == null) {
        break missingId;
      }

      id = R.id.txt_cm_interactive_error;
      TextView txtCmInteractiveError = ViewBindings.findChildViewById(rootView, id);
      if (txtCmInteractiveError == null) {
        break missingId;
      }

      // The FrameLayout cast is the only type check on the root and comes after all six lookups; a
      // root of another type with every child present throws ClassCastException here.
      return new FragmentCmInteractiveBinding((FrameLayout) rootView, actionViewCm,
          btnTransactionsListAction, paneErrorCmInteractive, progressCmInteractive,
          recyclerCmInteractive, txtCmInteractiveError);
    }
    // id still holds the ID whose lookup returned null; getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
