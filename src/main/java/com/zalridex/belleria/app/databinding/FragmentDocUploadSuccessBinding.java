/*
 * Binds the fragment_doc_upload_success layout, rooted in a LinearLayout, to its button and its
 * time-remaining text view. inflate creates the layout and hands the root to bind, which resolves
 * both ids and throws, naming whichever is absent first.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentDocUploadSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOpenPendingSteps;

  @NonNull
  public final TextView txtTimeRemaining;

  private FragmentDocUploadSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOpenPendingSteps, @NonNull TextView txtTimeRemaining) {
    this.rootView = rootView;
    this.btnOpenPendingSteps = btnOpenPendingSteps;
    this.txtTimeRemaining = txtTimeRemaining;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocUploadSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocUploadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_doc_upload_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocUploadSuccessBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by resource name.
    int id;
    // With two lookups there are two ways to fail: a missing btn_open_pending_steps breaks at once
    // without checking txt_time_remaining, while a missing txt_time_remaining breaks after the
    // button was found.
    missingId: {
      id = R.id.btn_open_pending_steps;
      Button btnOpenPendingSteps = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenPendingSteps == null) {
        break missingId;
      }

      id = R.id.txt_time_remaining;
      TextView txtTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeRemaining == null) {
        break missingId;
      }

      return new FragmentDocUploadSuccessBinding((LinearLayout) rootView, btnOpenPendingSteps,
          txtTimeRemaining);
    }
    // The NullPointerException carries the resolved resource name, so a crash points to the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
