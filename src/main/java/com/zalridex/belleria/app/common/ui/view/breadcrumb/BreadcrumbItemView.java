/*
 * Renders one breadcrumb step: a title, two connector lines, and one of three markers (incomplete
 * dot, in-progress arc, completed mark). setItem stores a BreadcrumbItem and calls refresh.
 * refresh first restores default visibilities, then picks colours and the visible marker from the
 * item's status, and finally hides connectors the item marks as hidden.
 */
package com.zalridex.belleria.app.common.ui.view.breadcrumb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.ArcView;

public class BreadcrumbItemView extends FrameLayout {

    private static String TAG = "a";

    private View itemView;

    private TextView titleView;
    private ArcView progressMarker;
    private View incompleteMarker;
    private View completedMarker;
    private View leftConnector;
    private View rightConnector;
    /**
     * Package-private and read only by refresh. While it is null, refresh leaves the markers in
     * their reset state and the title unchanged.
     */
    BreadcrumbModel.BreadcrumbItem item;

    public BreadcrumbItemView(Context context) {
        this(context, null);
    }

    public BreadcrumbItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with attachToRoot true adds the layout's children to this view and returns this
     * view, so the lookups below search those children.
     */
    public BreadcrumbItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        itemView = inflater.inflate(R.layout.comp_breadcrumb_item, this, true);
        this.titleView = (TextView) itemView.findViewById(R.id.breadcrumb_item_title);
        this.progressMarker = (ArcView) itemView.findViewById(R.id.breadcrumb_item_marker_progress);
        this.incompleteMarker = itemView.findViewById(R.id.breadcrumb_item_marker_incomplete);
        this.completedMarker = itemView.findViewById(R.id.breadcrumb_item_marker_completed);
        this.leftConnector = itemView.findViewById(R.id.breadcrumb_item_connector_left);
        this.rightConnector = itemView.findViewById(R.id.breadcrumb_item_connector_right);

    }

    /**
     * Restores default visibilities but not the connector colours; each status branch in refresh
     * sets those colours itself.
     */
    private void resetMarkers() {
        leftConnector.setVisibility(VISIBLE);
        rightConnector.setVisibility(VISIBLE);
        incompleteMarker.setVisibility(VISIBLE);
        incompleteMarker.setBackgroundResource(R.drawable.bg_breadcrumb_item_normal);
        completedMarker.setVisibility(INVISIBLE);
        progressMarker.setVisibility(INVISIBLE);
    }

    public void refresh() {
        resetMarkers();
        if (item == null) return;
        this.titleView.setText(item.getTitle());
        // This is a switch on a String, so a null status throws NullPointerException.
        switch (item.getStatus()) {
            // Both connectors take the progress colour, and only the completed marker stays
            // visible.
            case BreadcrumbModel.BreadcrumbItem.STATUS_COMPLETED:
                leftConnector.setBackgroundResource(R.color.breadcrumb_item_progress_white);
                rightConnector.setBackgroundResource(R.color.breadcrumb_item_progress_white);
                titleView.setTextColor(getResources().getColor(R.color.breadcrumb_item_normal));
                completedMarker.setVisibility(VISIBLE);
                incompleteMarker.setVisibility(INVISIBLE);
                progressMarker.setVisibility(INVISIBLE);
                break;
            // The left connector takes the progress colour and the right one stays normal, so the
            // line shows progress up to this step.
            case BreadcrumbModel.BreadcrumbItem.STATUS_INPROGRESS:
                leftConnector.setBackgroundResource(R.color.breadcrumb_item_progress_white);
                rightConnector.setBackgroundResource(R.color.breadcrumb_item_normal);
                incompleteMarker.setBackgroundResource(R.drawable.bg_breadcrumb_item_inprogress);
                titleView.setTextColor(getResources().getColor(R.color.breadcrumb_item_progress_white));
                progressMarker.setVisibility(VISIBLE);
                completedMarker.setVisibility(INVISIBLE);
                incompleteMarker.setVisibility(INVISIBLE);
                break;
            // Covers STATUS_INCOMPLETE and any other string.
            default:
                leftConnector.setBackgroundResource(R.color.breadcrumb_item_normal);
                rightConnector.setBackgroundResource(R.color.breadcrumb_item_normal);
                incompleteMarker.setBackgroundResource(R.drawable.bg_breadcrumb_item_normal);
                titleView.setTextColor(getResources().getColor(R.color.breadcrumb_item_normal));
                incompleteMarker.setVisibility(VISIBLE);
                progressMarker.setVisibility(INVISIBLE);
                completedMarker.setVisibility(INVISIBLE);
                break;
        }

        // The percentage is passed on for every status, but the arc is visible only in the
        // in-progress case.
        progressMarker.setPercentage(item.getPercentage());

        // Applied last so the item's hide flags override both the reset and the status branch.
        if (item.isHideLeftConnector()) leftConnector.setVisibility(INVISIBLE);
        if (item.isHideRightConnector()) rightConnector.setVisibility(INVISIBLE);

    }

    public void setItem(BreadcrumbModel.BreadcrumbItem item) {
        this.item = item;
        refresh();
    }

}
