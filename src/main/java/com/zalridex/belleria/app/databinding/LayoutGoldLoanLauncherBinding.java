/*
 * Binds the launcher layout, whose LinearLayout root holds a button, and exposes the button and
 * the root as typed fields. Both inflate overloads end in bind, but only the button is looked up
 * by id. The pane field is the root itself, so rootView and paneGoldLoanLauncher refer to the same
 * object.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutGoldLoanLauncherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGoldLoanLauncher;

  /**
   * Same instance as getRoot(); changes made through either reference affect that one view.
   */
  @NonNull
  public final LinearLayout paneGoldLoanLauncher;

  private LayoutGoldLoanLauncherBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGoldLoanLauncher, @NonNull LinearLayout paneGoldLoanLauncher) {
    this.rootView = rootView;
    this.btnGoldLoanLauncher = btnGoldLoanLauncher;
    this.paneGoldLoanLauncher = paneGoldLoanLauncher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoldLoanLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoldLoanLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; parent, when given, only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.layout_gold_loan_launcher, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoldLoanLauncherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_gold_loan_launcher;
      Button btnGoldLoanLauncher = ViewBindings.findChildViewById(rootView, id);
      if (btnGoldLoanLauncher == null) {
        break missingId;
      }

      // The root layout itself serves as the launcher pane.
      LinearLayout paneGoldLoanLauncher = (LinearLayout) rootView;

      // Only the button can trigger the missing-view error. The casts above throw
      // ClassCastException if rootView is not a LinearLayout.
      return new LayoutGoldLoanLauncherBinding((LinearLayout) rootView, btnGoldLoanLauncher,
          paneGoldLoanLauncher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
