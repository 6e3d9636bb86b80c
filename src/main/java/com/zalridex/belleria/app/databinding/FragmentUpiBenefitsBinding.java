/*
 * Binds the fragment_upi_benefits layout to typed references. inflate builds the view tree and
 * passes its root to bind, which finds three required children and hands them to the private
 * constructor to store in final fields. getRoot returns the RelativeLayout root that callers put
 * on screen.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.cupi.view.UpiBenefitsView;

public final class FragmentUpiBenefitsBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnProceedUpiSetup;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final UpiBenefitsView upiBenefitsList;

  private FragmentUpiBenefitsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnProceedUpiSetup, @NonNull TextView titleTxt,
      @NonNull UpiBenefitsView upiBenefitsList) {
    this.rootView = rootView;
    this.btnProceedUpiSetup = btnProceedUpiSetup;
    this.titleTxt = titleTxt;
    this.upiBenefitsList = upiBenefitsList;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpiBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpiBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so it only borrows parent for layout parameters
    // and returns the layout's own root. Attaching is done by addView, and bind always receives
    // that root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_upi_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpiBenefitsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it on the id that failed. The lookups run in
    // field order, and that order decides which id is named when several are absent.
    missingId: {
      id = R.id.btn_proceed_upi_setup;
      Button btnProceedUpiSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedUpiSetup == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.upi_benefits_list;
      UpiBenefitsView upiBenefitsList = ViewBindings.findChildViewById(rootView, id);
      if (upiBenefitsList == null) {
        break missingId;
      }

      return new FragmentUpiBenefitsBinding((RelativeLayout) rootView, btnProceedUpiSetup, titleTxt,
          upiBenefitsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
