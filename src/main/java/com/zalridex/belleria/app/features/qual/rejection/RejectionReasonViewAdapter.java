/*
 * Shows a rejection-reason item in a generic form. Binding the item only records a KYC status
 * analytics event, and the view-reasons button opens an info screen listing five rejection
 * reasons, each with a title, a detail text and an icon. That screen is started for a result from
 * whichever activity can be found, so its reply goes to that activity and not to this adapter.
 */
package com.zalridex.belleria.app.features.qual.rejection;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.helper.GenericFormViewAdapter;
import com.zalridex.belleria.app.features.qual.model.InteractiveData;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.view.activity.InfoActivity;

import timber.log.Timber;

public class RejectionReasonViewAdapter extends GenericFormViewAdapter {
    private static String TAG = com.zalridex.belleria.app.features.qual.viewholder.LoanStatusViewHolder.class
            .getSimpleName();

    public RejectionReasonViewAdapter(Context context, Fragment fragment, GenericFormConfig config) {
        super(context, fragment, config);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_rejection_reason;
    }

    @Override
    public void bindData(InteractiveData interactiveData) {
        AnalyticsManager.trackKYCStatus();
    }

    @Override
    public void onViewCreated(final View baseView) {
        baseView.findViewById(R.id.btn_view_reasons)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Activity activity;
                        // The view's context is not always an Activity, for example when it is a
                        // wrapped context, so in that case the application's current activity is
                        // used to launch from; the log line records which one was chosen.
                        if (baseView.getContext() instanceof Activity) {
                            activity = (Activity) baseView.getContext();
                        } else {
                            activity = MTApplication.getInstance().getCurrentActivity();
                        }

                        Timber.i("activity to start from :%s", activity);

                        // The three arrays list five titles, five details and five icons in
                        // matching order, and 7 is the request code the launching activity
                        // receives in its result callback.
                        activity.startActivityForResult(InfoActivity.createIntent(getContext(), R.string
                                        .title_rejection_reasons,
                                new int[] { R.string.rejection_reasons_title_1, R.string.rejection_reasons_title_2, R
                                        .string.rejection_reasons_title_3, R.string.rejection_reasons_title_4, R
                                        .string.rejection_reasons_title_5 },
                                new int[] { R.string.rejection_reasons_detail_1, R.string.rejection_reasons_detail_2, R
                                        .string.rejection_reasons_detail_3, R.string.rejection_reasons_detail_4,
                                        R.string.rejection_reasons_detail_5 },
                                new int[] { R.drawable.ic_receipt_black_24dp, R.drawable.ic_event_busy_black_24dp, R
                                        .drawable.ic_account_balance_wallet_black_24dp, R.drawable
                                        .ic_account_balance_black_24dp, R.drawable.rupee }), 7);
                    }
                });
    }
}
