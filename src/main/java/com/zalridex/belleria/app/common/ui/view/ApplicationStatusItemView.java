/*
 * Renders one row of an application status list: a status icon, title, optional subtitle, an
 * action button and three connector views around the icon. setData stores the item and sets the
 * title and button label. updateStatus then picks the icon and the subtitle and button visibility
 * from the item's status string. setIndexType reshapes the connectors and setItemType restyles the
 * icon and title, each on its own. Taps on the action button go to the listener of the
 * ApplicationStatusView given through setParentView.
 */
package com.zalridex.belleria.app.common.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.ApplicationStatusItem;
import com.zalridex.belleria.app.common.util.TypefaceCache;

public class ApplicationStatusItemView extends RelativeLayout {

    private View topConnector, middleConnector, bottomConnector;
    private ApplicationStatusItem item;
    private ImageView iconView;
    private TextView titleView;
    private TextView subtitleView;
    private LinearLayout detailPane;
    private Button actionButton;

    private int itemType;
    private int indexType;

    private ApplicationStatusView parentView;

    public ApplicationStatusItemView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // Inflates with this view as root, so the layout's children become direct children of this
        // RelativeLayout before the findViewById lookups below.
        this.inflate(getContext(), R.layout.layout_application_status_item, this);

        detailPane = (LinearLayout) this.findViewById(R.id.pane_application_status_item_detail);
        iconView = (ImageView) this.findViewById(R.id.img_application_status_item_icon);
        titleView = (TextView) this.findViewById(R.id.txt_application_status_item_title);
        subtitleView = (TextView) this.findViewById(R.id.txt_application_status_item_subtitle);
        actionButton = (Button) this.findViewById(R.id.btn_application_status_item_view_detail);
        // Clearing the transformation method shows the label in the case it was set, instead of
        // any caps transformation from the button style.
        actionButton.setTransformationMethod(null);
        topConnector = this.findViewById(R.id.connector_application_status_item_top);
        middleConnector = this.findViewById(R.id.connector_application_status_item_middle);
        bottomConnector = this.findViewById(R.id.connector_application_status_item_bottom);
    }

    private void updateStatus() {
        // item must be set and its status non-null, since a switch on a null String throws
        // NullPointerException; a status outside the five cases leaves subtitle, button and icon
        // as they were.
        switch (item.getStatus()) {
            case "UNBEGUN": {
                if (!TextUtils.isEmpty(item.getSubtitle())) {
                    subtitleView.setVisibility(VISIBLE);
                    subtitleView.setText(item.getSubtitle());
                } else {
                    subtitleView.setVisibility(GONE);
                }
                actionButton.setVisibility(View.GONE);
                iconView.setImageResource(R.drawable.ic_access_time_black_24dp_unbegun);
                break;
            }
            case "HELD": {
                if (!TextUtils.isEmpty(item.getSubtitle())) {
                    subtitleView.setVisibility(VISIBLE);
                    subtitleView.setText(item.getSubtitle());
                } else {
                    subtitleView.setVisibility(GONE);
                }
                // HELD is the only status that attaches the click listener, and it stays attached
                // even if a later setData moves the row to another status.
                actionButton.setOnClickListener(clickListener);

                // With appointment "CONFIRMED" the row looks like STARTED, with the started clock
                // icon and no button; any other appointment, null included, shows the button with
                // the red error icon.
                if (item.getAppointment() != null && item.getAppointment().equals("CONFIRMED")) {
                    actionButton.setVisibility(View.GONE);
                    iconView.setImageResource(R.drawable.ic_access_time_black_24dp_started);
                } else {
                    actionButton.setVisibility(View.VISIBLE);
                    iconView.setImageResource(R.drawable.ic_error_red_24dp);
                }

                break;
            }
            case "STARTED": {
                if (!TextUtils.isEmpty(item.getSubtitle())) {
                    subtitleView.setVisibility(VISIBLE);
                    subtitleView.setText(item.getSubtitle());
                } else {
                    subtitleView.setVisibility(GONE);
                }
                actionButton.setVisibility(View.GONE);
                iconView.setImageResource(R.drawable.ic_access_time_black_24dp_started);
                break;
            }
            case "COMPLETED": {
                // COMPLETED hides the subtitle even when the item has one.
                subtitleView.setVisibility(GONE);
                actionButton.setVisibility(View.GONE);
                iconView.setImageResource(R.drawable.ic_check_circle_success_24dp);
                break;
            }
            case "EXPIRED": {
                if (!TextUtils.isEmpty(item.getSubtitle())) {
                    subtitleView.setVisibility(VISIBLE);
                    subtitleView.setText(item.getSubtitle());
                } else {
                    subtitleView.setVisibility(GONE);
                }
                actionButton.setVisibility(View.GONE);
                iconView.setImageResource(R.drawable.ic_error_red_24dp);
                break;
            }
        }
    }

    /**
     * Does nothing when no parent or parent listener is set. Passes this row view, not the item,
     * so the receiver reads data through getData.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (parentView != null && parentView.getListener() != null) {
                parentView.getListener().onItemSelected(ApplicationStatusItemView.this);
            }
        }
    };

    public View getActionView() {
        return actionButton;
    }

    public ApplicationStatusItem getData() {
        return item;
    }

    public void setData(ApplicationStatusItem data) {
        // A null item is logged to Crashlytics as a non-fatal exception and ignored, keeping the
        // item and views shown before.
        if (data == null) {
            Crashlytics.logException(new Exception("Bad args to ApplicationStatusItemView#setData"));
            return;
        }

        item = data;
        titleView.setText(item.getTitle());
        // The code comparison ignores case; for other codes the button keeps its previous label,
        // which on a reused view may still be the e-sign text.
        if("e_sign_eligibility".equalsIgnoreCase(item.getCode())){
            actionButton.setText(getResources().getString(R.string.application_status_card_sign_application_form_button));
        }
        updateStatus();
    }

    public void setIndexType(int type) {
        indexType = type;

        RelativeLayout.LayoutParams detailPanelLayoutParams = (RelativeLayout.LayoutParams) detailPane.getLayoutParams();
        RelativeLayout.LayoutParams topConnectorLayoutParams = (RelativeLayout.LayoutParams) topConnector.getLayoutParams();

        // getDimension returns pixels as a float and the cast truncates, so for example 12.75 px
        // becomes 12.
        int hiddenTopHeight = (int) getResources().getDimension(R.dimen.application_status_item_icon_connector_top_height);

        switch (type) {
            // Type 0 pushes the detail pane down by the connector height and gives the top
            // connector that same height. Types 1 and 2 collapse both to 0, and type 2 also hides
            // the middle and bottom connectors. Any other value reapplies the parameters
            // unchanged.
            case 0: {
                detailPanelLayoutParams.setMargins(0, hiddenTopHeight, 0, 0);
                topConnectorLayoutParams.height = hiddenTopHeight;

                bottomConnector.setVisibility(VISIBLE);
                middleConnector.setVisibility(VISIBLE);
                break;
            }
            case 1: {
                detailPanelLayoutParams.setMargins(0, 0, 0, 0);
                topConnectorLayoutParams.height = 0;

                bottomConnector.setVisibility(VISIBLE);
                middleConnector.setVisibility(VISIBLE);
                break;
            }
            case 2: {
                detailPanelLayoutParams.setMargins(0, 0, 0, 0);
                topConnectorLayoutParams.height = 0;

                bottomConnector.setVisibility(GONE);
                middleConnector.setVisibility(GONE);
                break;
            }
        }

        detailPane.setLayoutParams(detailPanelLayoutParams);
        topConnector.setLayoutParams(topConnectorLayoutParams);
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
        float titleSize = 0;
        // Case 0 uses the active sizes, black text and a medium or bold title; case 1 uses the
        // inactive sizes, grey text and a normal title. For any other value the icon size is
        // untouched and titleSize stays 0, so the title is set to 0 px.
        switch (this.itemType) {
            case 0: {
                params.width = (int) getResources().getDimension(R.dimen.application_status_item_icon_width_active);
                params.height = (int) getResources().getDimension(R.dimen.application_status_item_icon_height_active);

                titleSize = getResources().getDimension(R.dimen.application_status_item_title_text_size_active);

                // From API 21 the title uses the Roboto Medium font file through TypefaceCache;
                // older versions use the bold style of the default typeface.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    titleView.setTypeface(TypefaceCache.getInstance().getTypeface(getContext(), "fonts/Roboto-Medium.ttf"));
                } else {
                    titleView.setTypeface(null, Typeface.BOLD);
                }

                titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                subtitleView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                break;
            }
            case 1: {
                params.width = (int) getResources().getDimension(R.dimen.application_status_item_icon_width_inactive);
                params.height = (int) getResources().getDimension(R.dimen.application_status_item_icon_height_inactive);
                titleSize = getResources().getDimension(R.dimen.application_status_item_title_text_size_inactive);

                titleView.setTypeface(null, Typeface.NORMAL);

                titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.grey));
                subtitleView.setTextColor(ContextCompat.getColor(getContext(), R.color.grey));
                break;
            }
        }

        iconView.setLayoutParams(params);
        // The size is already in pixels from getDimension, so COMPLEX_UNIT_PX keeps it from being
        // scaled again.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
    }

    public void setParentView(ApplicationStatusView applicationStatusView) {
        parentView = applicationStatusView;
    }
}
