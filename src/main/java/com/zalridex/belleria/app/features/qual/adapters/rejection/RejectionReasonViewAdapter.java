/*
 * Renders a rejection card that logs a page event whenever data is bound, and opens InfoActivity
 * with five rejection reasons when its button is tapped. The three arrays passed to InfoActivity
 * are laid out so that the title, detail and icon at one index describe one reason. Any change
 * must keep all three arrays the same length and in the same order.
 */
package com.zalridex.belleria.app.features.qual.adapters.rejection;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.qual.helper.GenericFormViewAdapter;
import com.zalridex.belleria.app.features.qual.model.InteractiveData;
import com.zalridex.belleria.app.features.qual.viewholder.LoanStatusViewHolder;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.view.activity.InfoActivity;

public class RejectionReasonViewAdapter extends GenericFormViewAdapter {

  private static String TAG = LoanStatusViewHolder.class.getSimpleName();

  public RejectionReasonViewAdapter(
      Context context, Fragment fragment, GenericFormConfig genericFormConfig) {
    super(context, fragment, genericFormConfig);
  }

  @Override
  public void bindData(InteractiveData data) {
    // The event fires on every bind, not once per view, so binding the same card again logs the
    // event again.
    AnalyticsManager.trackPageEvent("Rejection Reasons");
  }

  @Override
  public int getLayoutResource() {
    return R.layout.item_rejection_reason;
  }

  @Override
  public void onViewCreated(View baseView) {
    View btnRejectionReasons = baseView.findViewById(R.id.btn_view_reasons);
    btnRejectionReasons.setOnClickListener(new View.OnClickListener() {
      // The launch goes through the activity that owns baseView rather than through the fragment,
      // so the result for request code 7 returns to that activity's onActivityResult. The cast
      // requires the view's context to be an Activity.
      @Override public void onClick(View v) {
        ((Activity) baseView.getContext()).startActivityForResult(
            InfoActivity.createIntent(getContext(), R.string.title_rejection_reasons,
                new int[] {
                    R.string.rejection_reasons_title_1,
                    R.string.rejection_reasons_title_2,
                    R.string.rejection_reasons_title_3,
                    R.string.rejection_reasons_title_4,
                    R.string.rejection_reasons_title_5
                },
                new int[] {
                    R.string.rejection_reasons_detail_1,
                    R.string.rejection_reasons_detail_2,
                    R.string.rejection_reasons_detail_3,
                    R.string.rejection_reasons_detail_4,
                    R.string.rejection_reasons_detail_5
                },
                new int[] {
                    R.drawable.ic_receipt_black_24dp,
                    R.drawable.ic_event_busy_black_24dp,
                    R.drawable.ic_account_balance_wallet_black_24dp,
                    R.drawable.ic_account_balance_black_24dp,
                    R.drawable.rupee
                }), 7);
      }
    });
  }

}
