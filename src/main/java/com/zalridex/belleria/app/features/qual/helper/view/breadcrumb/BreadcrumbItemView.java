/*
 * Shows one breadcrumb step: a title, one of three markers, and left and right connector lines,
 * all inflated from a layout and looked up once in the constructor. setItem stores a
 * BreadcrumbModel.BreadcrumbItem and calls notifyDataChanged. That method first restores default
 * visibility through resetView, then styles the connectors, markers and title from the item's
 * status. The progress marker gets the item's progress as a percentage. The outer connector of the
 * first or last item is hidden so the trail doesn't run past its ends.
 */
package com.zalridex.belleria.app.features.qual.helper.view.breadcrumb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.ArcView;

public class BreadcrumbItemView extends FrameLayout {

    private static String TAG = BreadcrumbItemView.class.getSimpleName();
    /**
     * The layout is inflated with attachToRoot true, so this is the view itself, and the lookups
     * below search its new children.
     */
    private View mRootView;

    private TextView mTxtTitle;
    private ArcView mViewMarkerProgress;
    private View mViewMarkerIncomplete;
    private View mViewMarkerCompleted;

    private View mViewConnectorLeft;
    private View mViewConnectorRight;
    /**
     * The item this view draws; code that changes it directly must call notifyDataChanged
     * afterwards, which setItem does itself.
     */
    public BreadcrumbModel.BreadcrumbItem mItem;

    public BreadcrumbItemView(final Context context) {
        this(context, null);
    }

    public BreadcrumbItemView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BreadcrumbItemView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootView = inflater.inflate(R.layout.comp_breadcrumb_item, this, true);

        mTxtTitle = (TextView) mRootView.findViewById(R.ViewIds.breadcrumb_item_title);
        mViewMarkerProgress = (ArcView) mRootView.findViewById(R.ViewIds.breadcrumb_item_marker_progress);
        mViewMarkerIncomplete = mRootView.findViewById(R.ViewIds.breadcrumb_item_marker_incomplete);
        mViewMarkerCompleted = mRootView.findViewById(R.ViewIds.breadcrumb_item_marker_completed);
        mViewConnectorLeft = mRootView.findViewById(R.ViewIds.breadcrumb_item_connector_left);
        mViewConnectorRight = mRootView.findViewById(R.ViewIds.breadcrumb_item_connector_right);
    }

    /**
     * Makes both connectors and the incomplete marker visible and hides the other two markers, so
     * styling from an earlier status doesn't carry into a redraw. The first/last checks in
     * notifyDataChanged rely on the connectors starting out visible.
     */
    private void resetView() {
        mViewConnectorLeft.setVisibility(View.VISIBLE);
        mViewConnectorRight.setVisibility(View.VISIBLE);
        mViewMarkerIncomplete.setVisibility(View.VISIBLE);
        mViewMarkerIncomplete.setBackgroundResource(R.drawable.bg_breadcrumb_item_normal);
        mViewMarkerCompleted.setVisibility(View.INVISIBLE);
        mViewMarkerProgress.setVisibility(View.INVISIBLE);
    }

    /**
     * With a null item only the reset runs, so the title keeps its last text and colour.
     */
    public void notifyDataChanged() {
        resetView();
        if (mItem != null) {
            mTxtTitle.setText(mItem.getTitle());

            // Any status string other than in-progress or completed falls through to the
            // incomplete styling.
            switch (mItem.getStatus()) {
                // A progress-coloured left connector and a plain right connector mark this as the
                // step the trail has reached; only the progress arc marker stays shown.
                case BreadcrumbModel.BreadcrumbItem.STATUS_INPROGRESS:
                    // Connector
                    mViewConnectorLeft.setBackgroundResource(R.color.breadcrumb_item_progress_white);
                    mViewConnectorRight.setBackgroundResource(R.color.breadcrumb_item_normal);
                    // Marker
                    mViewMarkerIncomplete.setBackgroundResource(R.drawable.bg_breadcrumb_item_inprogress);
                    // Title
                    mTxtTitle.setTextColor(getResources().getColor(R.color.breadcrumb_item_progress_white));
                    // visibility
                    mViewMarkerProgress.setVisibility(View.VISIBLE);
                    mViewMarkerCompleted.setVisibility(View.INVISIBLE);
                    mViewMarkerIncomplete.setVisibility(View.INVISIBLE);
                    break;
                case BreadcrumbModel.BreadcrumbItem.STATUS_COMPLETED:
                    // Connector
                    mViewConnectorLeft.setBackgroundResource(R.color.breadcrumb_item_progress_white);
                    mViewConnectorRight.setBackgroundResource(R.color.breadcrumb_item_progress_white);
                    // Title
                    mTxtTitle.setTextColor(getResources().getColor(R.color.breadcrumb_item_normal));
                    // visibility
                    mViewMarkerCompleted.setVisibility(View.VISIBLE);
                    mViewMarkerIncomplete.setVisibility(View.INVISIBLE);
                    mViewMarkerProgress.setVisibility(View.INVISIBLE);
                    break;
                case BreadcrumbModel.BreadcrumbItem.STATUS_INCOMPLETE:
                default:
                    // Connector
                    mViewConnectorLeft.setBackgroundResource(R.color.breadcrumb_item_normal);
                    mViewConnectorRight.setBackgroundResource(R.color.breadcrumb_item_normal);
                    mViewMarkerIncomplete.setBackgroundResource(R.drawable.bg_breadcrumb_item_normal);
                    mTxtTitle.setTextColor(getResources().getColor(R.color.breadcrumb_item_normal));
                    // visibility
                    mViewMarkerIncomplete.setVisibility(View.VISIBLE);
                    mViewMarkerProgress.setVisibility(View.INVISIBLE);
                    mViewMarkerCompleted.setVisibility(View.INVISIBLE);
                    break;
            }

            // Progress Amount
            mViewMarkerProgress.setPercentage(mItem.getProgress());

            // Fix connector line
            if (mItem.isFirst()) {
                // This runs after the switch, which sets connector colours but not visibility, so
                // the hiding is not undone; a one-item trail is both first and last and shows no
                // connectors.
                mViewConnectorLeft.setVisibility(View.INVISIBLE);
            }
            if (mItem.isLast()) {
                mViewConnectorRight.setVisibility(View.INVISIBLE);
            }


        }
    }

    /**
     * Replaces the item and redraws at once; passing null resets the markers and connectors but
     * leaves the title as it was.
     */
    public void setItem(BreadcrumbModel.BreadcrumbItem item) {
        mItem = item;
        notifyDataChanged();
    }
}
