/*
 * Builds a vertical status timeline: setData sorts the application's status items, clears the old
 * rows and adds one ApplicationStatusItemView per item to the inner pane. Each row gets this view
 * as its parent so its action button can reach the listener set through setListener. setShowTopBar
 * toggles the divider at the top and works before or after inflation.
 */
package com.zalridex.belleria.app.features.applicationstatus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.applicationstatus.model.ApplicationStatus;
import com.zalridex.belleria.app.features.applicationstatus.model.ApplicationStatusItem;

import java.util.Collections;
import java.util.List;

public class ApplicationStatusView extends RelativeLayout {

    private View mViewTopBar;
    private LinearLayout mPaneApplicationStatusItems;
    private ApplicationStatusViewListener mListener;
    /**
     * Starts true, so the divider is visible after init until setShowTopBar(false) is called.
     */
    private boolean mShowTopBar = true;

    public ApplicationStatusView(Context context) {
        super(context);
        init();
    }

    public ApplicationStatusView(Context context,
                                 AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_application_status, this);
        mPaneApplicationStatusItems = findViewById(R.id.pane_application_status_items);

        mViewTopBar = findViewById(R.id.divider_application_status_start);
        if (mShowTopBar) {
            mViewTopBar.setVisibility(VISIBLE);
        } else {
            mViewTopBar.setVisibility(GONE);
        }
    }

    public ApplicationStatusViewListener getListener() {
        return mListener;
    }

    public void setData(ApplicationStatus applicationStatus) {
        // Null input or input without statuses is reported to Crashlytics, and the current rows
        // stay as they are.
        if (applicationStatus == null || !applicationStatus.hasStatuses()) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Bad args to ApplicationStatusView#setData"));
            return;

        }
        if (mPaneApplicationStatusItems == null) {
            return;
        }
        // Old rows are removed first, so calling setData again replaces the list instead of adding
        // to it.
        mPaneApplicationStatusItems.removeAllViews();
        List<ApplicationStatusItem> items = applicationStatus.getStatuses();

        // Sort the statuses by their natural order
        Collections.sort(items);

        // Position picks the connector style. Row 0 is always FIRST, even when it is the only row;
        // three items give FIRST, MIDDLE, LAST.
        for (int i = 0; i < items.size(); i++) {
            int indexType;
            if (i == 0) {
                indexType = ApplicationStatusItemView.INDEX_TYPE_FIRST;
            } else if (i == items.size() - 1) {
                indexType = ApplicationStatusItemView.INDEX_TYPE_LAST;
            } else {
                indexType = ApplicationStatusItemView.INDEX_TYPE_MIDDLE;
            }

            ApplicationStatusItemView applicationStatusItemView = new ApplicationStatusItemView(getContext());
            applicationStatusItemView.setParentView(this);
            ApplicationStatusItem item = items.get(i);
            applicationStatusItemView.setData(item);
            applicationStatusItemView.setIndexType(indexType);
            int itemType;
            // HELD and STARTED rows are drawn as active, every other status as inactive; the
            // status must not be null here.
            if (item.getStatus().equals("HELD")
                    || item.getStatus().equals("STARTED")) {
                itemType = ApplicationStatusItemView.ITEM_TYPE_ACTIVE;
            } else {
                itemType = ApplicationStatusItemView.ITEM_TYPE_INACTIVE;
            }
            applicationStatusItemView.setItemType(itemType);
            mPaneApplicationStatusItems.addView(applicationStatusItemView);
        }
    }

    public void setListener(ApplicationStatusViewListener listener) {
        mListener = listener;
    }

    /**
     * Stores the flag and, once the divider exists, applies it at once.
     */
    public void setShowTopBar(boolean showTopBar) {
        mShowTopBar = showTopBar;
        if (mViewTopBar != null) {
            if (mShowTopBar) {
                mViewTopBar.setVisibility(VISIBLE);
            } else {
                mViewTopBar.setVisibility(GONE);
            }
        }
    }

    public interface ApplicationStatusViewListener {
        public void onDetailRequested(ApplicationStatusItemView view);
    }
}
