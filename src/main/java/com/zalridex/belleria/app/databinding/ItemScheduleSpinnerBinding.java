/*
 * Binds the item_schedule_spinner layout, a LinearLayout root with two TextViews for a day name
 * and a value, to final fields. Inflation and optional attachment to a parent lead into the ID
 * lookups in bind. bind throws rather than return a partly filled holder.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemScheduleSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtScheduleDayName;

  @NonNull
  public final TextView txtScheduleValue;

  private ItemScheduleSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtScheduleDayName, @NonNull TextView txtScheduleValue) {
    this.rootView = rootView;
    this.txtScheduleDayName = txtScheduleDayName;
    this.txtScheduleValue = txtScheduleValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_schedule_spinner, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // txt_schedule_day_name is checked before txt_schedule_value, so when both are absent the
    // exception names the day name.
    missingId: {
      id = R.id.txt_schedule_day_name;
      TextView txtScheduleDayName = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduleDayName == null) {
        break missingId;
      }

      id = R.id.txt_schedule_value;
      TextView txtScheduleValue = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduleValue == null) {
        break missingId;
      }

      // Both children were found non-null above, which the @NonNull fields rely on; the root cast
      // fails if the layout's root is not a LinearLayout.
      return new ItemScheduleSpinnerBinding((LinearLayout) rootView, txtScheduleDayName,
          txtScheduleValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
