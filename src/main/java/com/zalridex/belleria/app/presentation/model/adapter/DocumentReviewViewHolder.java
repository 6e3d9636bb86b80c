/*
 * Binds a type-1 form item into a card hosted by an Activity. It sets the title and a drawable
 * icon named by the form config, wires up share and fill-details clicks, and lists status rows
 * from a FormCardInfoProvider. The provider class comes from the config's class reference and is
 * created by reflection on every bind. Its rows are inflated into the card and coloured by status,
 * and whether every row is complete decides if the fill-details pane shows and how far the card is
 * raised. Clicks open the form through the host only when that host is a LoanReviewActivity.
 */
package com.zalridex.belleria.app.presentation.model.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalridex.common.framework.graph.model.FormConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.LoanReviewActivity;
import com.zalridex.belleria.app.common.util.ShareHelper;
import com.zalridex.belleria.app.presentation.model.CardInfo;
import com.zalridex.belleria.app.presentation.model.FormCardInfoProvider;
import com.zalridex.belleria.app.presentation.model.InteractiveData;

import java.util.List;

public class DocumentReviewViewHolder extends InteractiveViewHolder {

    private static String TAG = "DocumentReviewViewHolder";

    protected TextView mTxtItem;

    protected ImageView mIcon;

    protected ImageButton mBtnShare;

    protected Button mBtnFillDetails;

    protected LinearLayout mPaneCardInfoList;

    protected View mDocRoot;

    protected View mPaneFillDetails;

    protected View mPanePlaceHolder;

    private CardView mCard;

    /**
     * Host Activity, set by the public constructor; it is the context for providers, inflation and
     * colours, and the target of document clicks.
     */
    private Activity mActivity;

    /**
     * Looks up each child view once per holder, so later binds of recycled rows skip the tree
     * search.
     */
    private DocumentReviewViewHolder(View itemView) {
        super(itemView);
        mTxtItem = (TextView) itemView.findViewById(R.id.txt_interactive_item_primary);
        mIcon = (ImageView) itemView.findViewById(R.id.form_icon);
        mBtnShare = (ImageButton) itemView.findViewById(R.id.btn_interactive_share);
        mBtnFillDetails = (Button) itemView.findViewById(R.id.btn_fill_details);
        mPaneCardInfoList = (LinearLayout) itemView.findViewById(R.id.pane_card_info_list);
        mCard = (CardView) itemView.findViewById(R.id.pane_card);
        mDocRoot = itemView.findViewById(R.id.pane_document_root);
        mPanePlaceHolder = itemView.findViewById(R.id.pane_placeholder);
        mPaneFillDetails = itemView.findViewById(R.id.pane_fill_details);
    }



    public DocumentReviewViewHolder(View itemView, Activity activity) {
        this(itemView);
        mActivity = activity;
    }

    /**
     * Get card info from the given card info provider
     *
     * @param data interactive data provider
     */
    private List<CardInfo> getCardInfo(InteractiveData data) {
        // Requires the item's config to be a FormConfig; any other Config throws
        // ClassCastException here.
        FormConfig config = (FormConfig) data.getConfig();
        List<CardInfo> cardInfoList = null;
        // A null class reference means there is no provider, so null is returned and the
        // placeholder is shown.
        String className = config.getClassRef();
        if (className != null) {
            FormCardInfoProvider cardInfoProvider = null;
            try {
                // Each call builds a new provider through its public no-argument constructor; a
                // class that does not implement FormCardInfoProvider fails the cast.
                cardInfoProvider = (FormCardInfoProvider) Class.forName(className).newInstance();
                cardInfoList = cardInfoProvider.getCardInfo(mActivity, config.getVertexId());
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
                // A missing or non-instantiable class is logged and leaves the list null, so
                // binding falls back to the placeholder; exceptions thrown by getCardInfo itself
                // are not caught here.
                Log.w(TAG, "Unable to instantiate the class", e);
            }
        }
        return cardInfoList;
    }

    /**
     * populate the documents filled data info
     *
     * @param data interactive data provider
     */
    private boolean populateCardInfo(InteractiveData data) {
        // Starts false so that a null or empty list counts as incomplete.
        boolean isComplete = false;
        List<CardInfo> cardInfoList = getCardInfo(data);
        if (cardInfoList != null && cardInfoList.size() > 0) {
            LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mPaneCardInfoList.setVisibility(View.VISIBLE);
            mPanePlaceHolder.setVisibility(View.GONE);
            // Old rows are cleared first because a recycled holder still contains the rows of its
            // previous item.
            mPaneCardInfoList.removeAllViews();
            // Stays true only while every row is complete; e.g. rows complete then partial end as
            // false.
            isComplete = true;
            for (CardInfo cardInfo : cardInfoList) {
                View cardInfoItem = inflater.inflate(R.layout.item_card_info, null);
                TextView txtCardInfo = (TextView) cardInfoItem.findViewById(R.id.txt_card_info);
                ImageView imgCardInfoStatus = (ImageView) cardInfoItem.findViewById(R.id.img_card_info_status);
                txtCardInfo.setText(cardInfo.getText());
                if (CardInfo.STATUS_COMPLETE.equals(cardInfo.getStatus())) {
                    txtCardInfo.setTextColor(ContextCompat.getColor(mActivity, R.color.txt_color_card_info_complete));
                    imgCardInfoStatus.setColorFilter(ContextCompat.getColor(mActivity, R.color.img_color_card_info_complete),
                            PorterDuff.Mode.SRC_ATOP);
                } else {
                    isComplete = false;
                    // A row whose status is neither complete nor partial keeps the layout's
                    // default colour and icon.
                    if (CardInfo.STATUS_PARTIAL.equals(cardInfo.getStatus())) {
                        txtCardInfo.setTextColor(ContextCompat.getColor(mActivity, R.color.txt_color_card_info_entered));
                        imgCardInfoStatus.setImageResource(R.drawable.ic_ghost_check_mark);
                        imgCardInfoStatus.setColorFilter(ContextCompat.getColor(mActivity, R.color.img_color_card_info_entered),
                                PorterDuff.Mode.SRC_ATOP);
                    }
                }
                // The error colour is applied after the status colour, so it overrides that
                // colour.
                if (cardInfo.isError()) {
                    txtCardInfo.setTextColor(ContextCompat.getColor(mActivity, R.color.txt_color_card_info_error));
                }
                mPaneCardInfoList.addView(cardInfoItem);
            }
        } else {
            mPaneCardInfoList.setVisibility(View.GONE);
            mPanePlaceHolder.setVisibility(View.VISIBLE);
        }
        return isComplete;
    }

    private void setImageIcon(InteractiveData data) {
        FormConfig formConfig = (FormConfig)data.getConfig();
        // The application context resolves the drawable by name within the app's own package.
        Context context = mIcon.getContext().getApplicationContext();
        String imageName = formConfig.getIconTitle();
        String packageName = context.getPackageName();
        // getIdentifier returns 0 when no drawable has that name.
        int iconResId = context.getResources().getIdentifier(imageName, "drawable", packageName);
        mIcon.setImageResource(iconResId);
    }

    @Override
    public void bindData(InteractiveData data) {
        // Only type-1 items are document cards; null data or any other type leaves the holder
        // unchanged.
        if (data != null && 1 == data.getType()) {
            mTxtItem.setText(data.getData().toString());
            setImageIcon(data);
            mBtnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareHelper.shareView(getItemView());
                }
            });
            // The button and the whole card both open the form, each through its own listener that
            // holds this item's data.
            mBtnFillDetails.setOnClickListener(new DocumentClickListener(data));
            mDocRoot.setOnClickListener(new DocumentClickListener(data));
            // Elevation is 1dp when every row is complete and 4dp otherwise, converted to pixels
            // by screen density; e.g. at density 2.0 this gives 2px or 8px.
            float cardElevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getItemView().getResources().getDisplayMetrics());
            if (populateCardInfo(data)) {
                mPaneFillDetails.setVisibility(View.GONE);
            } else {
                mPaneFillDetails.setVisibility(View.VISIBLE);
                cardElevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getItemView().getResources().getDisplayMetrics());
            }
            mCard.setCardElevation(cardElevation);
        }
    }

    /**
     * Holds the item that was bound when the listener was set, so a click opens that item's form.
     */
    private class DocumentClickListener implements View.OnClickListener {
        private InteractiveData mData;

        public DocumentClickListener(InteractiveData data) {
            mData = data;
        }

        @Override
        public void onClick(View view) {
            // Only a LoanReviewActivity host launches the form; with any other host, or no host,
            // the click does nothing.
            if (null != mActivity && mActivity instanceof LoanReviewActivity) {
                FormConfig config = (FormConfig) mData.getConfig();
                LoanReviewActivity activity = (LoanReviewActivity) mActivity;
                activity.launchFormActivity(config);
            } else if(null != mActivity && mActivity instanceof com.zalridex.belleria.app.activity.LoanReviewActivity){
                FormConfig config = (FormConfig) mData.getConfig();
                com.zalridex.belleria.app.activity.LoanReviewActivity activity = (com.zalridex.belleria.app.activity.LoanReviewActivity) mActivity;
                activity.launchFormActivity(config);
            }
        }
    }
}
