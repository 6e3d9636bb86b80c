/*
 * Shows one row of the status flow. init inflates the row layout and caches its text, icon and
 * connector views. setData fills them from a StatusFlowItem and picks the colour and icon from the
 * status string. setIndexNum sets the top spacing and shows or hides connectors for a first,
 * middle or last row. setItemModel recolours or dims the row. StatusFlowView calls setParentView,
 * setData and then setIndexNum on each row it builds.
 */
package com.zalridex.belleria.app.features.repaymentV2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.IntRange;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.repaymentV2.model.StatusFlowItem;
import com.zalridex.belleria.app.utils.DateUtils;

public class StatusItemView extends ConstraintLayout {

    /**
     * Position codes for setIndexNum. The values 0 to 2 are also the bounds of its IntRange
     * annotation.
     */
    public static final int INDEX_NUM_FIRST = 0;
    public static final int INDEX_NUM_MIDDLE = 1;
    public static final int INDEX_NUM_LAST = 2;

    /**
     * Lets lint flag ints that are not one of the three position codes.
     */
    @IntDef({INDEX_NUM_FIRST, INDEX_NUM_MIDDLE, INDEX_NUM_LAST})
    public @interface IndexNum {
    }

    /**
     * Display modes accepted by setItemModel.
     */
    public static final int ITEM_ACTIVE = 0;
    public static final int ITEM_INACTIVE = 1;

    @IntDef({ITEM_ACTIVE, ITEM_INACTIVE})
    public @interface ItemModel {
    }

    @IndexNum
    private int mIndexNum;
    @ItemModel
    private int mItemModel;
    /**
     * Read by customizeUIforStatus, so setData assigns it before calling that method.
     */
    private StatusFlowItem mData;
    private StatusFlowView mParentView;

    private ConstraintLayout mDetailsPane;
    /**
     * setIndexNum switches the visibility of these connector views by row position, and it also
     * sets the top connector's height.
     */
    private View mTopConnector;
    private View mTopOffsetConnector;
    private View mMiddleConnector;
    private View mBottomConnector;
    private TextView mTitleTxt;
    private TextView mDescription;
    private ImageView mImageIcon;
    private TextView mStatus;
    private TextView mExpectedDate;

    public StatusItemView(Context context) {
        super(context);
        init();
    }

    public StatusItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Matches exact, case-sensitive status strings. Any other value leaves the layout's default
     * colour and icon. getStatus must be non-null, because switching on a null String throws
     * NullPointerException.
     */
    private void customizeUIforStatus(){
        switch (mData.getStatus()){
            case "Done":
                mStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.repayment_status_done));
                mImageIcon.setImageResource(R.drawable.repayment_status_done_image);
                break;

            case "Failed":
                mStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.repayment_status_warning_error_bg_text));
                mImageIcon.setImageResource(R.drawable.repayment_status_failed);
                break;

            case "In Process":
                mStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.repayment_status_done));
                mImageIcon.setImageResource(R.drawable.repayment_status_in_process_image);
                break;

            case "Pending":
                // A Pending row also shows the date view when its title is either confirmation
                // title, compared ignoring case. setData already shows the view whenever an
                // expected date exists.
                if("PAYMENT CONFIRMATION".equalsIgnoreCase(mData.getTitle()) || "AUTO PAY CONFIRMATION".equalsIgnoreCase(mData.getTitle())){
                    mExpectedDate.setVisibility(VISIBLE);
                }

                mStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.repayment_status_pending));
                mImageIcon.setImageResource(R.drawable.repayment_status_pending_image);
                break;
        }
    }

    /**
     * Inflating with this as root attaches the row layout as a child. Every id looked up below
     * must exist in that layout, or its field stays null and later calls on it throw.
     */
    private void init() {
        inflate(getContext(), R.layout.view_repayment_status_item, this);

        mDetailsPane =
                findViewById(R.id.pane_status_item_detail);

        mTopConnector =
                findViewById(R.id.connector_Status_item_top);
        mTopOffsetConnector =
                findViewById(R.id.connector_status_item_top_offset);
        mMiddleConnector = findViewById(R.id.connector_status_item_middle);
        mBottomConnector = findViewById(R.id.connector_status_item_bottom);

        mImageIcon =
                findViewById(R.id.image_status_item_icon);

        mTitleTxt = findViewById(R.id.Status_item_titleText);
        mStatus = findViewById(R.id.status);
        mDescription =
                findViewById(R.id.status_description);
        mExpectedDate =
                findViewById(R.id.expected_date);
    }

    public void setData(StatusFlowItem data) {
        // Null input is reported and ignored, so the previous text and mData stay as they were.
        if (data == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Bad args to ApplicationStatusItemView#setData"));
            return;
        }

        mData = data;
        mTitleTxt.setText(mData.getTitle());
        mDescription.setText(mData.getDescription());
        mStatus.setText(mData.getStatus());
        // The date view is only ever made visible here, never hidden, so without a date its
        // visibility comes from the layout or the Pending rule.
        if(mData.getExpectedDate() != null){
            mExpectedDate.setText(DateUtils.getFormattedDate(mData.getExpectedDate(),"dd MMM yyyy"));
            mExpectedDate.setVisibility(VISIBLE);
        }

        // Runs last so the status styling reads the mData just assigned.
        customizeUIforStatus();
    }

    /**
     * Every position gives the details pane the same top margin and gives the top connector the
     * same height, both taken from one dimension resource. Positions differ only in which
     * connectors show: FIRST hides the top pair and LAST removes the middle and bottom pair. A
     * value outside 0 to 2 matches no case and only reapplies the unchanged params.
     */
    public void setIndexNum(@IntRange(from = INDEX_NUM_FIRST, to = INDEX_NUM_LAST) int num) {
        mIndexNum = num;

        // LayoutParams here is ConstraintLayout's nested class. The casts hold only if both views
        // sit directly in a ConstraintLayout.
        LayoutParams detailsPaneLP = (LayoutParams) mDetailsPane.getLayoutParams();
        LayoutParams topConnectorLP = (LayoutParams) mTopConnector.getLayoutParams();
        // getDimension returns pixels as a float. The cast truncates toward zero, so 24.75 becomes
        // 24.
        int margin = (int) getResources().getDimension(R.dimen.application_status_item_icon_connector_top_height);

        switch (mIndexNum) {
            case INDEX_NUM_FIRST:
                detailsPaneLP.setMargins(0, margin, 0, 0);
                topConnectorLP.height = margin;
                // INVISIBLE keeps the hidden connectors' space, so the first row's icon stays at
                // the same offset as the other rows.
                mTopConnector.setVisibility(INVISIBLE);
                mTopOffsetConnector.setVisibility(INVISIBLE);
                mBottomConnector.setVisibility(VISIBLE);
                mMiddleConnector.setVisibility(VISIBLE);
                break;

            case INDEX_NUM_MIDDLE:
                detailsPaneLP.setMargins(0, margin, 0, 0);
                topConnectorLP.height = margin;

                mTopConnector.setVisibility(VISIBLE);
                mTopOffsetConnector.setVisibility(VISIBLE);
                mBottomConnector.setVisibility(VISIBLE);
                mMiddleConnector.setVisibility(VISIBLE);
                break;

            case INDEX_NUM_LAST:
                detailsPaneLP.setMargins(0, margin, 0, 0);
                topConnectorLP.height = margin;

                mTopConnector.setVisibility(VISIBLE);
                mTopOffsetConnector.setVisibility(VISIBLE);
                // GONE drops these connectors and the space they take, so nothing extends below
                // the last row.
                mBottomConnector.setVisibility(GONE);
                mMiddleConnector.setVisibility(GONE);

                break;

        }

        // The params objects were changed in place. Setting them back makes each view request a
        // new layout pass.
        mDetailsPane.setLayoutParams(detailsPaneLP);
        mTopConnector.setLayoutParams(topConnectorLP);
    }

    /**
     * ACTIVE only sets the title colour. It does not re-show the description, status or date that
     * an earlier INACTIVE call hid. Other values change nothing but the stored field.
     */
    public void setItemModel(@ItemModel int itemModel) {
        this.mItemModel = itemModel;
        switch (itemModel) {
            case ITEM_ACTIVE:
                mTitleTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                break;
            case ITEM_INACTIVE:
                mTitleTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.grey));
                mDescription.setVisibility(INVISIBLE);
                mStatus.setVisibility(INVISIBLE);
                mExpectedDate.setVisibility(INVISIBLE);
                break;
        }
    }

    /**
     * StatusFlowView passes itself here before setData.
     */
    public void setParentView(StatusFlowView parentView) {
        this.mParentView = parentView;
    }
}
