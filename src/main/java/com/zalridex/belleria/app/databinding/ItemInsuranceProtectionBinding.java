/*
 * Binds the item_insurance_protection layout, whose root is a LinearLayout, and keeps references
 * to a SwitchCompat and two TextViews found beneath it. inflate builds the tree and hands it to
 * bind. bind looks the three child ids up in order and throws, naming the first one not found,
 * before any binding object exists.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemInsuranceProtectionBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView: bind assigns the cast root to both, so no lookup is
   * done for it and it can never be the view reported as missing.
   */
  @NonNull
  public final LinearLayout paneLoanInsurance;

  @NonNull
  public final SwitchCompat switchEnableInsurance;

  @NonNull
  public final TextView txtCheckInsuranceCoverage;

  @NonNull
  public final TextView txtInsuranceOptInOut;

  private ItemInsuranceProtectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paneLoanInsurance, @NonNull SwitchCompat switchEnableInsurance,
      @NonNull TextView txtCheckInsuranceCoverage, @NonNull TextView txtInsuranceOptInOut) {
    this.rootView = rootView;
    this.paneLoanInsurance = paneLoanInsurance;
    this.switchEnableInsurance = switchEnableInsurance;
    this.txtCheckInsuranceCoverage = txtCheckInsuranceCoverage;
    this.txtInsuranceOptInOut = txtInsuranceOptInOut;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build matching layout params; false keeps the
    // returned view the layout's root, and attachment happens in addView below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_insurance_protection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceProtectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails here with a
      // ClassCastException rather than with the missing-view exception.
      LinearLayout paneLoanInsurance = (LinearLayout) rootView;

      id = R.id.switch_enable_insurance;
      SwitchCompat switchEnableInsurance = ViewBindings.findChildViewById(rootView, id);
      if (switchEnableInsurance == null) {
        break missingId;
      }

      id = R.id.txt_check_insurance_coverage;
      TextView txtCheckInsuranceCoverage = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckInsuranceCoverage == null) {
        break missingId;
      }

      id = R.id.txt_insurance_opt_in_out;
      TextView txtInsuranceOptInOut = ViewBindings.findChildViewById(rootView, id);
      if (txtInsuranceOptInOut == null) {
        break missingId;
      }

      return new ItemInsuranceProtectionBinding((LinearLayout) rootView, paneLoanInsurance,
          switchEnableInsurance, txtCheckInsuranceCoverage, txtInsuranceOptInOut);
    }
    // id still holds the last id tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
