/*
 * Renders one rung of a credit-limit ladder: an icon, the limit as the title, an optional message
 * and connector lines, laid out like an application-status row. CreditLimitLadderView creates each
 * rung, sets its parent, then calls setData and setIndexType. setData fills the texts and then
 * picks the icon, and for unlocked rungs a larger title, from the item's status.
 */
package com.zalridex.belleria.app.features.applicationstatus.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.model.CreditLimitItem;

public class CreditLimitLadderItemView extends RelativeLayout {
    /**
     * Same values as ApplicationStatusItemView's index constants, which CreditLimitLadderView
     * passes in, so the switch in setIndexType works with either.
     */
    public static final int INDEX_TYPE_FIRST = 0;
    public static final int INDEX_TYPE_MIDDLE = 1;
    public static final int INDEX_TYPE_LAST = 2;

    private LinearLayout mPaneDetail;

    private ImageView mImgIcon;
    private TextView mTxtTitle;

    private TextView mTxtSubtitle;

    private View mConnectorTop;
    private View mConnectorTopOffset;
    private View mConnectorMiddle;
    private View mConnectorBottom;

    private CreditLimitItem mData;
    /**
     * Ladder that created this rung, stored by setParentView.
     */
    private CreditLimitLadderView mParentView;

    /**
     * Uses the status row's marker annotation because the index values are shared.
     */
    @ApplicationStatusItemView.IndexType
    private int mIndexType;

    public CreditLimitLadderItemView(Context context) {
        super(context);
        init();
    }

    public CreditLimitLadderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * LOCKED shows the lock icon; UNLOCKED shows the done icon and enlarges the title to 22sp. A
     * null status throws from the string switch, and any other status leaves the icon unchanged.
     */
    private void customizeUIForStatus() {
        switch (mData.getStatus()) {
            case "LOCKED":
                mImgIcon.setImageResource(R.drawable.ic_lock_upsell);
                break;

            case "UNLOCKED":
                mImgIcon.setImageResource(R.drawable.ic_tracker_done);
                mTxtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                break;
        }
    }

    private void init() {
        // Uses its own layout but the same view ids as the status row, so the lookups below expect
        // that shape.
        inflate(getContext(), R.layout.layout_credit_limit_ladder_item, this);

        mPaneDetail = findViewById(R.id.pane_application_status_item_detail);

        mImgIcon = findViewById(R.id.img_application_status_item_icon);

        mTxtTitle = findViewById(R.id.txt_application_status_item_title);

        mTxtSubtitle = findViewById(R.id.txt_application_status_item_subtitle);

        mConnectorTop = findViewById(R.id.connector_application_status_item_top);
        mConnectorTopOffset = findViewById(R.id.connector_application_status_item_top_offset);
        mConnectorMiddle = findViewById(R.id.connector_application_status_item_middle);
        mConnectorBottom = findViewById(R.id.connector_application_status_item_bottom);
    }

    public CreditLimitItem getmData() {
        return mData;
    }

    /**
     * A null item is reported to Crashlytics and ignored. Otherwise the limit becomes the title
     * and a non-empty message the subtitle; an empty message keeps the subtitle's space through
     * INVISIBLE.
     */
    public void setData(CreditLimitItem data) {
        if (data == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Bad args to ApplicationStatusItemView#setData"));
            return;
        }
        mData = data;
        mTxtTitle.setText(mData.getLimit());

        if (!TextUtils.isEmpty(mData.getMessage())) {
            mTxtSubtitle.setVisibility(VISIBLE);
            mTxtSubtitle.setText(mData.getMessage());
        } else {
            mTxtSubtitle.setVisibility(INVISIBLE);
        }

        customizeUIForStatus();
    }

    /**
     * Same connector rules as the status row: the first rung hides the top lines and moves the
     * detail pane down by the connector-top height, middle rungs show every line, and the last
     * rung removes the lines below.
     */
    public void setIndexType(@ApplicationStatusItemView.IndexType int type) {
        mIndexType = type;
        RelativeLayout.LayoutParams lpPaneDetail = (RelativeLayout.LayoutParams) mPaneDetail.getLayoutParams();
        RelativeLayout.LayoutParams lpConnectorTop = (RelativeLayout.LayoutParams) mConnectorTop.getLayoutParams();

        int applicationStatusItemIconConnectorTopHeight = (int) getResources().getDimension(R.dimen.application_status_item_icon_connector_top_height);

        switch (mIndexType) {
            case INDEX_TYPE_FIRST:
                lpPaneDetail.setMargins(0, applicationStatusItemIconConnectorTopHeight, 0, 0);
                lpConnectorTop.height = applicationStatusItemIconConnectorTopHeight;

                // top connector
                mConnectorTop.setVisibility(INVISIBLE);
                mConnectorTopOffset.setVisibility(INVISIBLE);

                // bottom connector
                mConnectorBottom.setVisibility(VISIBLE);
                mConnectorMiddle.setVisibility(VISIBLE);
                break;
            case INDEX_TYPE_MIDDLE:
                lpPaneDetail.setMargins(0, 0, 0, 0);
                lpConnectorTop.height = 0;

                // top connector
                mConnectorTop.setVisibility(VISIBLE);
                mConnectorTopOffset.setVisibility(VISIBLE);

                // bottom connector
                mConnectorBottom.setVisibility(VISIBLE);
                mConnectorMiddle.setVisibility(VISIBLE);
                break;
            case INDEX_TYPE_LAST:
                lpPaneDetail.setMargins(0, 0, 0, 0);
                lpConnectorTop.height = 0;

                // top connector
                mConnectorTop.setVisibility(VISIBLE);
                mConnectorTopOffset.setVisibility(VISIBLE);

                // bottom connector
                mConnectorBottom.setVisibility(GONE);
                mConnectorMiddle.setVisibility(GONE);
                break;
        }

        mPaneDetail.setLayoutParams(lpPaneDetail);

        mConnectorTop.setLayoutParams(lpConnectorTop);
    }

    public void setParentView(CreditLimitLadderView parentView) {
        mParentView = parentView;
    }
}
