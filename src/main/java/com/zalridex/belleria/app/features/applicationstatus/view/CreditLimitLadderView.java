/*
 * Shows a credit-limit ladder by reusing the status-timeline layout with its top divider hidden,
 * then fills the inner pane with one CreditLimitLadderItemView per limit item in list order.
 * setData clears earlier rungs first, so each call replaces the ladder.
 */
package com.zalridex.belleria.app.features.applicationstatus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.model.CreditLimitItem;
import com.zalridex.belleria.app.model.CreditLimits;

import java.util.List;

public class CreditLimitLadderView extends RelativeLayout {
    private LinearLayout mPaneCreditLineItems;

    public CreditLimitLadderView(Context context) {
        super(context);
        init();
    }

    public CreditLimitLadderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_application_status, this);
        mPaneCreditLineItems = findViewById(R.id.pane_application_status_items);
        findViewById(R.id.divider_application_status_start).setVisibility(GONE);
    }

    public void setData(CreditLimits creditLimits) {
        // Null input returns quietly and leaves the current rungs, with nothing reported to
        // Crashlytics.
        if (creditLimits == null) return;
        mPaneCreditLineItems.removeAllViews();
        List<CreditLimitItem> limitItemList = creditLimits.getCreditLimitItems();

        // Rungs follow the list order without sorting. Index types are chosen as in the status
        // view, so a single item is drawn as FIRST, and an empty list leaves the pane empty.
        for (int i = 0; i < limitItemList.size(); i++) {
            int indexType;
            if (i == 0) {
                indexType = ApplicationStatusItemView.INDEX_TYPE_FIRST;
            } else if (i == limitItemList.size() - 1) {
                indexType = ApplicationStatusItemView.INDEX_TYPE_LAST;
            } else {
                indexType = ApplicationStatusItemView.INDEX_TYPE_MIDDLE;
            }

            CreditLimitLadderItemView applicationStatusItemView = new CreditLimitLadderItemView(getContext());
            applicationStatusItemView.setParentView(this);
            applicationStatusItemView.setData(limitItemList.get(i));
            applicationStatusItemView.setIndexType(indexType);
            mPaneCreditLineItems.addView(applicationStatusItemView);
        }
    }
}
