/*
 * Renders one step of an application-status timeline: an icon, a title, an optional completion
 * percentage, a subtitle, a message and an action button, with connector lines above and below the
 * icon. ApplicationStatusView creates each row, gives it its parent, then calls setData,
 * setIndexType and setItemType in that order. setData fills the texts and then lets
 * customizeUIForStatus pick the icon and button state from the item's status, so the status can
 * overrule what setData just set. setIndexType draws the connectors for the row's place in the
 * list, and setItemType sizes and colors the row. Taps on the action button reach the parent's
 * listener through the stored parent reference.
 */
package com.zalridex.belleria.app.features.applicationstatus.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.applicationstatus.model.ApplicationStatusItem;
import com.zalridex.belleria.app.features.poslending.PosLendingUtils;
import com.zalridex.belleria.app.libs.base.utils.PartnerBankUtils;
import com.zalridex.belleria.app.common.util.TypefaceCache;

public class ApplicationStatusItemView extends RelativeLayout {
    /**
     * Position of the row in the list, which decides the connectors drawn in setIndexType.
     * CreditLimitLadderItemView declares the same three values, so the constants of either class
     * work in both.
     */
    public static final int INDEX_TYPE_FIRST = 0;
    public static final int INDEX_TYPE_MIDDLE = 1;
    public static final int INDEX_TYPE_LAST = 2;

    /**
     * Row emphasis for setItemType: active rows get the larger icon and title and black text,
     * inactive rows the smaller sizes and grey text.
     */
    public static final int ITEM_TYPE_ACTIVE = 0;
    public static final int ITEM_TYPE_INACTIVE = 1;

    private LinearLayout mPaneDetail;

    private ImageView mImgIcon;
    private TextView mTxtTitle;
    private TextView mCompletionPercentage;
    private TextView mTxtSubtitle;
    private TextView mTxtMessage;

    private Button mBtnViewDetails;

    /**
     * Line pieces that join this row's icon to the rows above and below; setIndexType shows, hides
     * or resizes them.
     */
    private View mConnectorTop;
    private View mConnectorTopOffset;
    private View mConnectorMiddle;
    private View mConnectorBottom;

    /**
     * Item last passed to setData, null until then; customizeUIForStatus reads it, so it may only
     * run after a non-null item is stored.
     */
    private ApplicationStatusItem mData;
    /**
     * Set by setParentView and read only when the button is tapped, so it may be set before or
     * after setData.
     */
    private ApplicationStatusView mParentView;

    @IndexType
    private int mIndexType;
    @ItemType
    private int mItemType;

    public ApplicationStatusItemView(Context context) {
        super(context);
        init();
    }

    public ApplicationStatusItemView(Context context,
                                     AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Returns the parent stored by setParentView, or null if none was set.
     */
    public static ApplicationStatusView getParentView(ApplicationStatusItemView view) {
        return view.mParentView;
    }

    /**
     * Picks the icon and button state from the status string. It runs last in setData, so it can
     * hide the percentage setData just showed: among the listed statuses only STARTED keeps it. A
     * null status makes the string switch throw NullPointerException, and an unlisted status
     * leaves every view as setData left it.
     */
    private void customizeUIForStatus() {

        switch (mData.getStatus()) {
            case "UNBEGUN":
                mBtnViewDetails.setVisibility(View.GONE);
                mImgIcon.setImageResource(R.drawable.ic_tracker_pending_non_active);
                mCompletionPercentage.setVisibility(View.GONE);
                break;

            case "STARTED":
                mBtnViewDetails.setVisibility(View.GONE);
                mImgIcon.setImageResource(R.drawable.ic_tracker_pending_active);
                break;

            case "HELD":
                // held items wait for an action from the user
                // if an appointment is confirmed, hide the details button
                mBtnViewDetails.setOnClickListener(mViewDetailsOnClickListener);
                // The tap listener above is attached only for HELD items; the other listed
                // statuses hide the button. A CONFIRMED appointment shows the pending-active icon
                // instead of the error icon and hides the button.
                if (mData.getAppointment() != null && mData.getAppointment().equals("CONFIRMED")) {
                    mImgIcon.setImageResource(R.drawable.ic_tracker_pending_active);
                    mBtnViewDetails.setVisibility(View.GONE);
                } else {
                    // Every branch here accepts a null code.
                    if ("documents_uploaded".equals(mData.getCode())) {
                        mBtnViewDetails.setVisibility(View.VISIBLE);
                        mImgIcon.setImageResource(R.drawable.ic_tracker_error);
                        mBtnViewDetails.setText(getContext().getString(R.string.e_kyv_upload_documents));
                    } else if ("loan_application_form".equals(mData.getCode())) {
                        mBtnViewDetails.setText(getContext().getString(R.string.action_esign_form));
                        mBtnViewDetails.setVisibility(View.VISIBLE);
                        mImgIcon.setImageResource(R.drawable.ic_tracker_error);
                    } else if ("complete_your_profile".equals(mData.getCode())) {
                        mBtnViewDetails.setText(getContext().getString(R.string.action_fill_details));
                        mBtnViewDetails.setVisibility(View.VISIBLE);
                        mImgIcon.setImageResource(R.drawable.ic_tracker_error);
                    } else {
                        // No setText here, so the button keeps its earlier label, for example the
                        // sign-form text that setData set for code e_sign_eligibility or the
                        // enable text for setup_emi_repayment.
                        mBtnViewDetails.setVisibility(View.VISIBLE);
                        mImgIcon.setImageResource(R.drawable.ic_tracker_error);
                    }
                }
                // A held item never shows the percentage, whatever setData decided.
                mCompletionPercentage.setVisibility(View.GONE);
                break;

            case "COMPLETED":
                mBtnViewDetails.setVisibility(View.GONE);
                mImgIcon.setImageResource(R.drawable.ic_tracker_done);
                mCompletionPercentage.setVisibility(View.GONE);
                break;

            case "EXPIRED":
                mBtnViewDetails.setVisibility(View.GONE);
                mImgIcon.setImageResource(R.drawable.ic_tracker_error);
                mCompletionPercentage.setVisibility(View.GONE);
                break;
        }
    }

    private void init() {
        // Inflates the row layout with this view as its root, so the findViewById lookups below
        // resolve inside this row.
        inflate(getContext(), R.layout.layout_application_status_item, this);

        mPaneDetail = findViewById(R.id.pane_application_status_item_detail);

        mImgIcon = findViewById(R.id.img_application_status_item_icon);

        mTxtTitle = findViewById(R.id.txt_application_status_item_title);

        mCompletionPercentage = findViewById(R.id.txt_completion_percentage);

        mTxtSubtitle = findViewById(R.id.txt_application_status_item_subtitle);

        mTxtMessage = findViewById(R.id.txt_application_status_item_message);

        mBtnViewDetails = findViewById(R.id.btn_application_status_item_view_detail);
        // Clearing the transformation method stops the button from rewriting its label, such as
        // forcing it to capitals, so labels show exactly as set.
        mBtnViewDetails.setTransformationMethod(null);

        mConnectorTop = findViewById(R.id.connector_application_status_item_top);
        mConnectorTopOffset = findViewById(R.id.connector_application_status_item_top_offset);
        mConnectorMiddle = findViewById(R.id.connector_application_status_item_middle);
        mConnectorBottom = findViewById(R.id.connector_application_status_item_bottom);
    }

    /**
     * Exposes the details button itself to callers.
     */
    public View getActionView() {
        return mBtnViewDetails;
    }

    public ApplicationStatusItem getData() {
        return mData;
    }

    /**
     * Fills the row from an item. A null item is reported to Crashlytics and ignored, leaving
     * earlier data and views in place.
     */
    public void setData(ApplicationStatusItem data) {
        if (data == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Bad args to ApplicationStatusItemView#setData"));
            return;
        }
        mData = data;
        mTxtTitle.setText(mData.getTitle());

        // The percentage shows only for values other than the ends: "45" is formatted into the
        // percentage_complete string, while null, "0" or "100" hide the line. customizeUIForStatus
        // may still hide it afterwards.
        if (mData.getPercentage() != null && !"0".equalsIgnoreCase(mData.getPercentage()) && !"100".equalsIgnoreCase(mData.getPercentage())) {
            mCompletionPercentage.setVisibility(VISIBLE);
            String overallStatusMessage = getContext().getString(R.string.percentage_complete, mData.getPercentage());

            mCompletionPercentage.setText(overallStatusMessage);
        } else {
            mCompletionPercentage.setVisibility(GONE);
        }
        // Only these two codes relabel the button here; for HELD items customizeUIForStatus can
        // replace the label again for its own codes.
        if ("e_sign_eligibility".equalsIgnoreCase(mData.getCode())) {
            mBtnViewDetails.setText(getResources().getString(R.string.application_status_card_sign_application_form_button));
        } else if ("setup_emi_repayment".equalsIgnoreCase(mData.getCode())) {
            mBtnViewDetails.setText(getResources().getString(R.string.enable));
        }

        // INVISIBLE rather than GONE keeps the subtitle's space in the layout when there is no
        // subtitle.
        if (!TextUtils.isEmpty(mData.getSubtitle())) {
            mTxtSubtitle.setVisibility(VISIBLE);
            mTxtSubtitle.setText(mData.getSubtitle());
        } else {
            mTxtSubtitle.setVisibility(INVISIBLE);
        }

        // The message line needs all three: non-empty text, isMuskmelonAipFlow returning true and
        // the bank_transfer_success code; otherwise it is removed from the layout.
        if (!TextUtils.isEmpty(mData.getMessage()) && PartnerBankUtils.isMuskmelonAipFlow() && "bank_transfer_success".equals(mData.getCode())) {
            mTxtMessage.setText(mData.getMessage());
            mTxtMessage.setVisibility(VISIBLE);
        } else {
            mTxtMessage.setVisibility(GONE);
        }

        // For POS applications the final_approval step gets fixed texts. The subtitle's visibility
        // was already decided above, so if the item had no subtitle the new text stays invisible.
        if ("final_approval".equals(mData.getCode()) && PosLendingUtils.isPosApplicationSource()) {
            mTxtTitle.setText(getContext().getString(R.string.pos_application_status_final_approval_title));
            mTxtSubtitle.setText(getContext().getString(R.string.pos_application_status_final_approval_subtitle));
        }

        // Runs last so the status can override the button and percentage choices made above.
        customizeUIForStatus();

    }


    /**
     * Passes a tap to the parent's listener with this row, so the listener can read getData.
     * Parent and listener are both looked up at tap time, and if either is missing the tap does
     * nothing.
     */
    private View.OnClickListener mViewDetailsOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getParentView(ApplicationStatusItemView.this) != null
                    && getParentView(ApplicationStatusItemView.this).getListener() != null) {
                getParentView(ApplicationStatusItemView.this).getListener().onDetailRequested(ApplicationStatusItemView.this);
            }
        }
    };

    /**
     * Draws the connectors for the row's place. The first row shows no line above: its top
     * connectors are INVISIBLE, keeping their space, the top connector takes the connector-top
     * height and the detail pane is pushed down by the same amount. Middle rows zero that height
     * and margin and show every line; the last row also drops the lines below. The edited layout
     * params are set back on the views so the layout updates.
     */
    public void setIndexType(@IndexType int type) {
        mIndexType = type;
        RelativeLayout.LayoutParams lpPaneDetail = (RelativeLayout.LayoutParams) mPaneDetail.getLayoutParams();
        RelativeLayout.LayoutParams lpConnectorTop = (RelativeLayout.LayoutParams) mConnectorTop.getLayoutParams();

        // getDimension returns pixels as a float; the cast drops the fraction.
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

    /**
     * Sets the title typeface, the icon size, the text colors and the title size for the row type.
     */
    public void setItemType(@ItemType int type) {
        mItemType = type;
        float textSize = 0;
        // From Lollipop on, the medium font is loaded through TypefaceCache. Older versions use the
        // default font in bold.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mTxtTitle.setTypeface(TypefaceCache.getInstance().getTypeface(getContext(), "fonts/Roboto-Medium.ttf"));
            mCompletionPercentage.setTypeface(TypefaceCache.getInstance().getTypeface(getContext(), "fonts/Roboto-Medium.ttf"));
        } else {
            mTxtTitle.setTypeface(null, Typeface.BOLD);
            mCompletionPercentage.setTypeface(null, Typeface.BOLD);
        }

        // This is RelativeLayout.LayoutParams through inheritance; width and height are edited
        // here and set back below so the icon is measured again.
        LayoutParams lpImgIcon = (LayoutParams) mImgIcon.getLayoutParams();

        switch (mItemType) {
            case ITEM_TYPE_ACTIVE:
                lpImgIcon.width = (int) getResources().getDimension(R.dimen.application_status_item_icon_width_active);
                lpImgIcon.height = (int) getResources().getDimension(R.dimen.application_status_item_icon_height_active);

                textSize = getResources().getDimension(R.dimen.application_status_item_title_text_size_active);
                mTxtTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                mTxtSubtitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                mTxtMessage.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                break;

            case ITEM_TYPE_INACTIVE:
                lpImgIcon.width = (int) getResources().getDimension(R.dimen.application_status_item_icon_width_inactive);
                lpImgIcon.height = (int) getResources().getDimension(R.dimen.application_status_item_icon_height_inactive);

                textSize = getResources().getDimension(R.dimen.application_status_item_title_text_size_inactive);
                mTxtTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.grey));
                mTxtSubtitle.setTextColor(ContextCompat.getColor(getContext(), R.color.grey));
                mTxtMessage.setTextColor(ContextCompat.getColor(getContext(), R.color.grey));
                break;
        }

        mImgIcon.setLayoutParams(lpImgIcon);

        // getDimension already returns pixels, so the size is given in pixels to avoid scaling it
        // twice.
        mTxtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setParentView(ApplicationStatusView parentView) {
        mParentView = parentView;
    }

    /**
     * Marker annotation for values of the INDEX_TYPE_* constants; it declares no members.
     */
    public @interface IndexType {
    }

    /**
     * Marker annotation for values of the ITEM_TYPE_* constants; it declares no members.
     */
    public @interface ItemType {
    }
}
