/*
 * Gives typed access to the activity_insurance_coverage layout: a ScrollView root with a proceed
 * button, a toolbar and two text views. inflate builds the tree and hands it to bind, which looks
 * the four children up in a fixed order. bind either returns a binding with all of them set or
 * throws for the first one missing.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ActivityInsuranceCoverageBinding {

  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtInsuranceTermsAndConditions;

  @NonNull
  public final TextView txtViewInsuranceTerms;

  private ActivityInsuranceCoverageBinding(@NonNull ScrollView rootView,
      @NonNull Button btnProceed, @NonNull Toolbar toolbar,
      @NonNull TextView txtInsuranceTermsAndConditions,
      @NonNull TextView txtViewInsuranceTerms) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.toolbar = toolbar;
    this.txtInsuranceTermsAndConditions = txtInsuranceTermsAndConditions;
    this.txtViewInsuranceTerms = txtViewInsuranceTerms;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceCoverageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the ScrollView root that bind casts;
    // when attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_insurance_coverage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceCoverageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and each one overwrites id, so a break always leaves id naming
      // the failed view.
      id = R.id.btn_proceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      // The generic toolbar ID is resolved under this root only, so another layout using the same
      // ID does not interfere.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_insurance_terms_and_conditions;
      TextView txtInsuranceTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtInsuranceTermsAndConditions == null) {
        break missingId;
      }

      // If both text views were missing, the break would already happen at the previous check and
      // only txt_insurance_terms_and_conditions would be named.
      id = R.id.txt_view_insurance_terms;
      TextView txtViewInsuranceTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtViewInsuranceTerms == null) {
        break missingId;
      }

      // Reached only when all four children exist; a root that is not a ScrollView fails the cast
      // with ClassCastException.
      return new ActivityInsuranceCoverageBinding((ScrollView) rootView, btnProceed, toolbar,
          txtInsuranceTermsAndConditions, txtViewInsuranceTerms);
    }
    // The failed ID is turned into its resource name for the exception text, and this happens only
    // on the error path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
