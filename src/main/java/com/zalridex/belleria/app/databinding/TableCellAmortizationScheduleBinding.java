/*
 * A FrameLayout root holding a single TextView, from the table_cell_amortization_schedule layout,
 * is exposed through typed fields. inflate builds the tree and passes the root to bind, which also
 * accepts a root inflated elsewhere.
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

public final class TableCellAmortizationScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtAmortizationScheduleCell;

  private TableCellAmortizationScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView txtAmortizationScheduleCell) {
    this.rootView = rootView;
    this.txtAmortizationScheduleCell = txtAmortizationScheduleCell;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableCellAmortizationScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableCellAmortizationScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if non-null, only supplies layout params here. The root is added to it below only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.table_cell_amortization_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableCellAmortizationScheduleBinding bind(@NonNull View rootView) {
    // Set before the lookup so the error path after the labelled block can report which id was
    // missing.
    int id;
    missingId: {
      id = R.id.txt_amortization_schedule_cell;
      TextView txtAmortizationScheduleCell = ViewBindings.findChildViewById(rootView, id);
      if (txtAmortizationScheduleCell == null) {
        break missingId;
      }

      return new TableCellAmortizationScheduleBinding((FrameLayout) rootView,
          txtAmortizationScheduleCell);
    }
    // Reached only when txt_amortization_schedule_cell is not found under the root; the id is
    // turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
