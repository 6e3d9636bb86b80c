/*
 * Gives typed access to the table_column_header_amortization_schedule layout, a FrameLayout root
 * holding one TextView. inflate builds the tree and hands its root to bind. bind also takes a root
 * inflated elsewhere and fails with a NullPointerException if the TextView is missing.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class TableColumnHeaderAmortizationScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtAmortizationScheduleColumnHeader;

  /**
   * Private, so instances come only from bind, after the single lookup has returned a view.
   */
  private TableColumnHeaderAmortizationScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView txtAmortizationScheduleColumnHeader) {
    this.rootView = rootView;
    this.txtAmortizationScheduleColumnHeader = txtAmortizationScheduleColumnHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableColumnHeaderAmortizationScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableColumnHeaderAmortizationScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point. Attaching is done by addView below when
    // attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.table_column_header_amortization_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableColumnHeaderAmortizationScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_amortization_schedule_column_header;
      TextView txtAmortizationScheduleColumnHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtAmortizationScheduleColumnHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new TableColumnHeaderAmortizationScheduleBinding((FrameLayout) rootView,
          txtAmortizationScheduleColumnHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
