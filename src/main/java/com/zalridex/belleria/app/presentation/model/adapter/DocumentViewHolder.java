/*
 * Binds a type-1 form item into a card hosted by a Fragment, whose Activity supplies every context
 * the holder uses. Each bind sets the title and a drawable icon named in the config and wires up
 * the share and fill-details clicks. It then fills the card with status rows from a
 * FormCardInfoProvider created by reflection from the config's class reference. The completeness
 * of those rows decides whether the fill-details pane shows and sets the card's elevation. A click
 * is passed to the fragment, which either proceeds directly or opens a form activity, depending on
 * whether the config names a provider class.
 */
package com.zalridex.belleria.app.presentation.model.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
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
import com.zalridex.belleria.app.common.util.ShareHelper;
import com.zalridex.belleria.app.fragment.InteractiveFragment;
import com.zalridex.belleria.app.presentation.model.CardInfo;
import com.zalridex.belleria.app.presentation.model.FormCardInfoProvider;
import com.zalridex.belleria.app.presentation.model.InteractiveData;

import java.util.List;

public class DocumentViewHolder extends InteractiveViewHolder {

    private static String TAG = "DocumentViewHolder";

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
     * Host fragment; its Activity is the context for providers, inflation and colours, and the
     * fragment itself receives document clicks.
     */
    private Fragment mFragment;

    /**
     * Finds the child views once so that each later bind on a recycled holder can reuse them.
     */
    private DocumentViewHolder(View itemView) {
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

    public DocumentViewHolder(View itemView, Fragment fragment) {
        this(itemView);
        mFragment = fragment;
    }

    /**
     * Get card info from the given card info provider
     *
     * @param data interactive data provider
     */
    private List<CardInfo> getCardInfo(InteractiveData data) {
        // The cast requires a FormConfig; any other Config type throws ClassCastException.
        FormConfig config = (FormConfig) data.getConfig();
        List<CardInfo> cardInfoList = null;
        String className = config.getClassRef();
        // Without a class reference no provider exists, and the null result makes populateCardInfo
        // show the placeholder.
        if (className != null) {
            FormCardInfoProvider cardInfoProvider = null;
            try {
                cardInfoProvider = (FormCardInfoProvider) Class.forName(className).newInstance();
                // The provider reads from the fragment's Activity, so the fragment must be
                // attached while binding.
                cardInfoList = cardInfoProvider.getCardInfo(mFragment.getActivity(), config.getVertexId());
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
                // Reflection failures are logged and yield null, so the card shows its
                // placeholder; exceptions thrown inside getCardInfo are not caught.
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
        // False by default, so a null or empty list is treated as not complete.
        boolean isComplete = false;
        List<CardInfo> cardInfoList = getCardInfo(data);
        if (cardInfoList != null && cardInfoList.size() > 0) {
            // Inflater and colours both come from the fragment's Activity, so binding needs an
            // attached fragment.
            Context context = mFragment.getActivity();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mPaneCardInfoList.setVisibility(View.VISIBLE);
            mPanePlaceHolder.setVisibility(View.GONE);
            // Clears rows left from whatever item this recycled holder showed before.
            mPaneCardInfoList.removeAllViews();
            // Any row that is not complete flips this to false, so the result is true only when
            // all rows are complete.
            isComplete = true;
            for (CardInfo cardInfo : cardInfoList) {
                View cardInfoItem = inflater.inflate(R.layout.item_card_info, null);
                TextView txtCardInfo = (TextView) cardInfoItem.findViewById(R.id.txt_card_info);
                ImageView imgCardInfoStatus = (ImageView) cardInfoItem.findViewById(R.id.img_card_info_status);
                txtCardInfo.setText(cardInfo.getText());
                if (CardInfo.STATUS_COMPLETE.equals(cardInfo.getStatus())) {
                    txtCardInfo.setTextColor(ContextCompat.getColor(context, R.color.txt_color_card_info_complete));
                    imgCardInfoStatus.setColorFilter(ContextCompat.getColor(context, R.color.img_color_card_info_complete),
                            PorterDuff.Mode.SRC_ATOP);
                } else {
                    isComplete = false;
                    // Statuses other than complete or partial keep the item layout's default
                    // styling.
                    if (CardInfo.STATUS_PARTIAL.equals(cardInfo.getStatus())) {
                        txtCardInfo.setTextColor(ContextCompat.getColor(context, R.color.txt_color_card_info_entered));
                        imgCardInfoStatus.setImageResource(R.drawable.ic_ghost_check_mark);
                        imgCardInfoStatus.setColorFilter(ContextCompat.getColor(context, R.color.img_color_card_info_entered),
                                PorterDuff.Mode.SRC_ATOP);
                    }
                }
                // Checked last so that the error colour replaces any status colour.
                if (cardInfo.isError()) {
                    txtCardInfo.setTextColor(ContextCompat.getColor(context, R.color.txt_color_card_info_error));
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
        // Drawables are looked up by name in the application's own package.
        Context context = mIcon.getContext().getApplicationContext();
        String imageName = formConfig.getIconTitle();
        String packageName = context.getPackageName();
        // Resolves to 0 when no drawable has that name.
        int iconResId= context.getResources().getIdentifier(imageName, "drawable",
                packageName
        );
        mIcon.setImageResource(iconResId);
    }

    @Override
    public void bindData(InteractiveData data) {
        // Only type-1 items are rendered; null data or other types leave the previous content in
        // place.
        if (data != null && 1 == data.getType()) {
            mTxtItem.setText(data.getData().toString());
            setImageIcon(data);
            mBtnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareHelper.shareView(getItemView());
                }
            });
            // Both the fill-details button and the card root open the same item's form.
            mBtnFillDetails.setOnClickListener(new DocumentClickListener(data));
            mDocRoot.setOnClickListener(new DocumentClickListener(data));
            // 1dp when all rows are complete, raised to 4dp otherwise, each converted to pixels by
            // density; e.g. at density 3.0 this gives 3px or 12px.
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
     * Captures the item bound at the time the listener was set, so a click acts on that item's
     * config.
     */
    private class DocumentClickListener implements View.OnClickListener {
        private InteractiveData mData;

        public DocumentClickListener(InteractiveData data) {
            mData = data;
        }

        @Override
        public void onClick(View view) {
            // With no host fragment the click is ignored.
            if (null != mFragment) {
                FormConfig config = (FormConfig) mData.getConfig();
                // The host fragment must be an InteractiveFragment, or the cast throws
                // ClassCastException on click.
                InteractiveFragment fragment = (InteractiveFragment) mFragment;
                // Configs with no provider class go to proceed, while configs that name one open
                // the form activity.
                if(TextUtils.isEmpty(config.getClassRef())) {
                    fragment.proceed(config);
                } else {
                    fragment.launchFormActivity(config);
                }
            }
        }
    }
}
