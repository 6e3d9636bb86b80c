/*
 * Binds comp_action_view, whose views are inflated straight into a parent the caller supplies, and
 * that parent then serves as the binding's root. There is no detached inflate overload. bind finds
 * the FlowLayout pane by id and wraps it together with the given root.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

import org.apmem.tools.layouts.FlowLayout;

public final class CompActionViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlowLayout paneActionView;

  private CompActionViewBinding(@NonNull View rootView, @NonNull FlowLayout paneActionView) {
    this.rootView = rootView;
    this.paneActionView = paneActionView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.comp_action_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CompActionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pane_action_view;
      FlowLayout paneActionView = ViewBindings.findChildViewById(rootView, id);
      if (paneActionView == null) {
        break missingId;
      }

      return new CompActionViewBinding(rootView, paneActionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
