/*
 * Exposes the table_row_header_amortization_schedule layout, a FrameLayout root holding one
 * TextView, through typed fields. inflate builds the tree and passes its root to bind. bind can
 * also bind a root inflated elsewhere, and throws a NullPointerException naming the TextView's id
 * if it is absent.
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

public final class TableRowHeaderAmortizationScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtAmortizationScheduleRowHeader;

  private TableRowHeaderAmortizationScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView txtAmortizationScheduleRowHeader) {
    this.rootView = rootView;
    this.txtAmortizationScheduleRowHeader = txtAmortizationScheduleRowHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableRowHeaderAmortizationScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableRowHeaderAmortizationScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent just supplies layout params for the root. Attaching is done by addView
    // below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.table_row_header_amortization_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableRowHeaderAmortizationScheduleBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the code after the labelled block can name it in the error.
    int id;
    missingId: {
      id = R.id.txt_amortization_schedule_row_header;
      TextView txtAmortizationScheduleRowHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtAmortizationScheduleRowHeader == null) {
        break missingId;
      }

      // Reached only once the TextView is found; a root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new TableRowHeaderAmortizationScheduleBinding((FrameLayout) rootView,
          txtAmortizationScheduleRowHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
