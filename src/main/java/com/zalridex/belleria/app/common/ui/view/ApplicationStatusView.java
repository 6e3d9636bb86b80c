/*
 * A vertical list of application status rows. setData sorts the statuses and adds one
 * ApplicationStatusItemView per entry, passing this view as its parent. Each row is told whether
 * it is first, middle or last, and whether its status is HELD or STARTED. The ItemListener set
 * here is exposed through getListener.
 */
package com.zalridex.belleria.app.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.crashlytics.android.Crashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.ApplicationStatus;
import com.zalridex.belleria.app.business.model.ApplicationStatusItem;

import java.util.Collections;
import java.util.List;

public class ApplicationStatusView extends RelativeLayout {
    private ItemListener listener;
    private LinearLayout itemsPane;
    private View topDivider;
    /**
     * initViews reads this once with its default of true, and setShowTopBar applies later changes.
     */
    private boolean showTopBar = true;

    public ApplicationStatusView(Context context) {
        super(context);
        initViews();
    }

    public ApplicationStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.layout_application_status, this);
        itemsPane = (LinearLayout) findViewById(R.id.pane_application_status_items);
        topDivider = findViewById(R.id.divider_application_status_start);
        topDivider.setVisibility(showTopBar ? View.VISIBLE : View.GONE);
    }

    public ItemListener getListener() {
        return listener;
    }

    public void setData(ApplicationStatus data) {
        // Null or empty data is logged to Crashlytics and leaves the existing rows in place.
        if (data == null || !data.hasStatuses()) {
            Crashlytics.logException(new Exception("Bad args to ApplicationStatusView#setData"));
            return;
        }

        if (itemsPane == null)
            return;

        itemsPane.removeAllViews();
        List<ApplicationStatusItem> statuses = data.getStatuses();
        // Sorts the list returned by getStatuses in place, using ApplicationStatusItem's natural
        // order.
        Collections.sort(statuses);

        for (int idx = 0; idx < statuses.size(); idx++) {
            ApplicationStatusItemView itemView = new ApplicationStatusItemView(getContext());
            itemView.setParentView(this);
            ApplicationStatusItem item = statuses.get(idx);
            itemView.setData(item);
            // 0 = first, 2 = last, 1 = in between
            int indexType = 1;
            // With one status, idx 0 wins, so that row is marked first and never last. Three
            // statuses give 0, 1, 2.
            if (idx == 0)
                indexType = 0;
            else if (idx == statuses.size() - 1)
                indexType = 2;

            itemView.setIndexType(indexType);
            int type = 1;
            // getStatus must not be null here. HELD or STARTED gives type 0, and any other value
            // gives 1.
            if (item.getStatus().equals("HELD") || item.getStatus().equals("STARTED"))
                type = 0;

            itemView.setItemType(type);
            itemsPane.addView(itemView);
        }

    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public void setShowTopBar(boolean showTopBar) {
        this.showTopBar = showTopBar;
        if (topDivider != null) {
            topDivider.setVisibility(this.showTopBar ? View.VISIBLE : View.GONE);
        }
    }

    public interface ItemListener {
        void onItemSelected(ApplicationStatusItemView itemView);
    }
}
