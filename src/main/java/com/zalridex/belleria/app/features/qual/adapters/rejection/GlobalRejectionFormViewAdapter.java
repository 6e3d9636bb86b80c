/*
 * Shows a blocked-state card whose view-details button opens QualBlockPageActivity, and reveals a
 * gold loan section when GoldLoan reports the user eligible. bindData is empty, so all behaviour
 * is set up once in onViewCreated.
 */
package com.zalridex.belleria.app.features.qual.adapters.rejection;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.gold.GoldLoan;
import com.zalridex.belleria.app.features.gold.GoldLoanLauncherView;
import com.zalridex.belleria.app.features.qual.block.QualBlockPageActivity;
import com.zalridex.belleria.app.features.qual.helper.GenericFormViewAdapter;
import com.zalridex.belleria.app.features.qual.model.InteractiveData;

public class GlobalRejectionFormViewAdapter extends GenericFormViewAdapter {

  private static String TAG = GlobalRejectionFormViewAdapter.class.getSimpleName();
  private GoldLoanLauncherView mGoldLoanLayout;
  private View mViewDetails;

  public GlobalRejectionFormViewAdapter(
      Context context, Fragment fragment, GenericFormConfig genericFormConfig) {
    super(context, fragment, genericFormConfig);
  }

  @Override
  public void bindData(InteractiveData data) {
  }

  @Override
  public int getLayoutResource() {
    return R.layout.item_global_qual_block_card;
  }

  @Override public void onViewCreated(View baseView) {
    mViewDetails = baseView.findViewById(R.id.btn_view_details);
    mViewDetails.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        // The intent is built from the adapter's context but started from the fragment, so the new
        // activity launches over that fragment's host.
        Intent intent = QualBlockPageActivity.createIntent(getContext());
        getFragment().startActivity(intent);
      }
    });

    mGoldLoanLayout = baseView.findViewById(R.id.gold_loan_layout);
    // Visibility is only ever raised to VISIBLE here; when the user is not eligible, the gold loan
    // layout keeps whatever visibility the layout file gives it.
    if (GoldLoan.isEligibleForGoldLoan(getContext()))
      mGoldLoanLayout.setVisibility(View.VISIBLE);
  }
}
