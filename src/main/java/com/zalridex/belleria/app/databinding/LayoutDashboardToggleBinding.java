/*
 * Wraps the dashboard toggle layout, a RelativeLayout root with a single Switch, so the switch can
 * be reached through one final field. Inflation always ends in bind, which requires the
 * switch_interactive child and throws a NullPointerException naming it otherwise.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutDashboardToggleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch switchInteractive;

  private LayoutDashboardToggleBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch switchInteractive) {
    this.rootView = rootView;
    this.switchInteractive = switchInteractive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so its result is this layout's root. When attachToParent
   * is true the root is added by hand, and a null parent then throws.
   */
  @NonNull
  public static LayoutDashboardToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dashboard_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardToggleBinding bind(@NonNull View rootView) {
    // Reports the resource name of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.switch_interactive;
      Switch switchInteractive = ViewBindings.findChildViewById(rootView, id);
      if (switchInteractive == null) {
        break missingId;
      }

      // With only one lookup, reaching this line means the switch exists; the cast fails only if
      // the root element is not a RelativeLayout.
      return new LayoutDashboardToggleBinding((RelativeLayout) rootView, switchInteractive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
