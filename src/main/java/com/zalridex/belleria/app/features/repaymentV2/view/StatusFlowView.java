/*
 * Renders an ordered vertical flow of repayment status steps. setData checks its input, sorts the
 * statuses by their natural order and builds one StatusItemView per status inside the inflated
 * pane. It tags the first and last rows so each row can show or hide its connector lines. Bad
 * input is reported to Crashlytics and leaves the current rows in place.
 */
package com.zalridex.belleria.app.features.repaymentV2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.repaymentV2.model.StatusFlowData;
import com.zalridex.belleria.app.features.repaymentV2.model.StatusFlowItem;

import java.util.Collections;
import java.util.List;

public class StatusFlowView extends LinearLayout {

    private LinearLayout mPaneStatusItems;

    public StatusFlowView(Context context) {
        super(context);
        init();
    }

    public StatusFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors call this, so the pane is found before setData can run.
     */
    private void init() {
        inflate(getContext(), R.layout.view_status_flow, this);
        mPaneStatusItems = findViewById(R.id.pane_status_items);
    }

    public void setData(StatusFlowData data) {
        // Returning before removeAllViews keeps the previously built rows on screen when the new
        // data is unusable.
        if (data == null || !data.hasStatuses()) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Bad args to RepaymentStatusFlowView#setData"));
            return;
        }

        mPaneStatusItems.removeAllViews();
        List<StatusFlowItem> statuses = data.getStatuses();
        // Sorts the list that getStatuses returns in place, using StatusFlowItem's own compareTo.
        Collections.sort(statuses);

        for (int i = 0; i < statuses.size(); i++) {
            StatusItemView itemView = new StatusItemView(getContext());
            itemView.setParentView(this);
            itemView.setData(statuses.get(i));

            // The first index is checked before the last, so a single status is tagged FIRST. With
            // three statuses the rows become FIRST, MIDDLE, LAST.
            @StatusItemView.IndexNum
            int number = StatusItemView.INDEX_NUM_MIDDLE;

            if (i ==  0) {
                number = StatusItemView.INDEX_NUM_FIRST;
            } else if (i == statuses.size() - 1) {
                number = StatusItemView.INDEX_NUM_LAST;
            }

            itemView.setIndexNum(number);
            mPaneStatusItems.addView(itemView);
        }
    }
}
