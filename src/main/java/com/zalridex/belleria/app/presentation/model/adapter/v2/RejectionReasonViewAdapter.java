/*
 * Shows a rejection-reasons card that logs a page view each time it is bound. A button on the card
 * starts InfoActivity for a result, passing a title and three parallel arrays that describe five
 * reasons.
 */
package com.zalridex.belleria.app.presentation.model.adapter.v2;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.InfoActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.common.ui.view.BaseFormView;
import com.zalridex.belleria.app.presentation.model.InteractiveData;
import com.zalridex.belleria.app.presentation.model.adapter.LoanStatusViewHolder;

public class RejectionReasonViewAdapter extends BaseFormView {

    private static String TAG = LoanStatusViewHolder.class.getSimpleName();

    public RejectionReasonViewAdapter(Context context, Fragment fm, GenericFormConfig config) {
        super(context, fm, config);
    }

    @Override
    public void bindData(InteractiveData data) {
        // This runs on every bind, so binding the same card again logs another page view.
        AnalyticsEvents.logPageView("Rejection Reasons");

    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_rejection_reason;
    }

    @Override
    public void onViewCreated(View baseView) {

        // The three arrays are parallel: entry i of the titles, the details and the icons
        // describes the same reason, so all three must keep the same length and order. Request
        // code 7 identifies the result when it returns to the hosting activity. The cast requires
        // the view's context to be an Activity itself; any other Context fails with
        // ClassCastException.
        baseView.findViewById(R.id.btn_view_reasons).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) baseView.getContext()).startActivityForResult(
                        InfoActivity.createIntent(getContext(),
                                R.string.title_rejection_reasons,
                                new int[]{R.string.rejection_reasons_title_1, R.string.rejection_reasons_title_2, R.string.rejection_reasons_title_3,
                                        R.string.rejection_reasons_title_4, R.string.rejection_reasons_title_5},
                                new int[]{R.string.rejection_reasons_detail_1, R.string.rejection_reasons_detail_2, R.string.rejection_reasons_detail_3,
                                        R.string.rejection_reasons_detail_4, R.string.rejection_reasons_detail_5},
                                new int[]{R.drawable.ic_receipt_black_24dp, R.drawable.ic_event_busy_black_24dp, R.drawable.ic_account_balance_wallet_black_24dp, R.drawable.ic_account_balance_black_24dp,
                                        R.drawable.rupee}),
                        7);
            }
        });
    }
}
