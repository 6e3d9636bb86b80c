/*
 * Inflates or wraps the unlisted city layout and keeps typed references to its proceed button and
 * detail text view. bind looks for both by ID, button first, and throws an exception naming
 * whichever is missing first.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ActivityUnlistedCityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final TextView txtUnlistedCityDetail;

  private ActivityUnlistedCityBinding(@NonNull LinearLayout rootView, @NonNull Button btnProceed,
      @NonNull TextView txtUnlistedCityDetail) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.txtUnlistedCityDetail = txtUnlistedCityDetail;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ActivityUnlistedCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnlistedCityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; when attachToParent is true it must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_unlisted_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnlistedCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so when both views are missing the error names btn_proceed.
      id = R.id.btn_proceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.txt_unlisted_city_detail;
      TextView txtUnlistedCityDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtUnlistedCityDetail == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, otherwise this throws ClassCastException.
      return new ActivityUnlistedCityBinding((LinearLayout) rootView, btnProceed,
          txtUnlistedCityDetail);
    }
    // Turns the failing int ID into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
