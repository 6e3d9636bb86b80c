/*
 * Form view for the rejection-reason item. Binding only records an analytics event. Once the view
 * is created, its button launches InfoActivity for a result with a screen title and three parallel
 * arrays that describe five reasons by title, detail text and icon. Nothing is kept between
 * binding and the click, and the click handler rebuilds the arrays each time.
 */
package com.zalridex.belleria.app.presentation.model.adapter;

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

public class RejectionReasonViewAdapter extends BaseFormView {

    @SuppressWarnings("unused")
    private static String TAG = LoanStatusViewHolder.class.getSimpleName();

    public RejectionReasonViewAdapter(Context context, Fragment fragmentManager, GenericFormConfig metaConfig) {
        super(context, fragmentManager, metaConfig);
    }

    @Override
    public void bindData(InteractiveData object) {
        // The bound InteractiveData is not read; each bind only logs this analytics event.
        AnalyticsEvents.logKycWaiting();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_rejection_reason;
    }

    @Override
    public void onViewCreated(final View view) {
        view.findViewById(R.id.btn_view_reasons).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // Casts the clicked view's context to Activity, so the view must sit in an
                // Activity context or the cast throws ClassCastException.
                Activity activity = (Activity) view.getContext();

                // Titles, details and icons are matched by index: entry i of each array is one
                // reason, so a new reason goes into the same slot of all three.
                int[] infoTitles = {
                R.string.rejection_reasons_title_1, R.string.rejection_reasons_title_2, R.string.rejection_reasons_title_3, R.string.rejection_reasons_title_4, R.string.rejection_reasons_title_5
            };

                int[] infoDescriptions = {
                R.string.rejection_reasons_detail_1, R.string.rejection_reasons_detail_2, R.string.rejection_reasons_detail_3, R.string.rejection_reasons_detail_4, R.string.rejection_reasons_detail_5
            };

                int[] infoDrawableResourceIds = {
                R.drawable.ic_receipt_black_24dp, R.drawable.ic_event_busy_black_24dp, R.drawable.ic_account_balance_wallet_black_24dp, R.drawable.ic_account_balance_black_24dp, R.drawable.rupee
            };

                // The intent is built from this form view's context but started from the view's
                // activity, which receives request code 7 in onActivityResult.
                activity.startActivityForResult(InfoActivity.createIntent(getContext(), R.string.title_rejection_reasons, infoTitles, infoDescriptions, infoDrawableResourceIds), 7);
            }
        });
    }
}
