/*
 * Renders information cards of type 5 in one of two layouts, chosen by the config's info type.
 * Milestone cards show the info icon and hide the amount and message texts. Credit-limit cards
 * hide the info icon and show the message and an amount in rupees read from the application's
 * stored preferences. Both paths set the title, load the title and info icons by drawable name,
 * and attach a share listener that shares the whole item view.
 */
package com.zalridex.belleria.app.presentation.model.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalridex.common.framework.graph.model.InfoCardConfig;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.LoanApproval;
import com.zalridex.belleria.app.common.util.ShareHelper;
import com.zalridex.belleria.app.common.util.TextFormatUtils;
import com.zalridex.belleria.app.presentation.model.InteractiveData;

/**
 * A view holder that displays the information cards.
 */
public class InfoCardViewHolder extends InteractiveViewHolder {
    private static String TAG = InfoCardViewHolder.class.getSimpleName();

    private Fragment mFragment;

    protected TextView mTxtItem;

    protected ImageView mIcon;

    protected ImageButton mBtnShare;

    protected ImageView mImgInfoIcon;

    protected TextView mTxtInfoMessage;

    protected TextView mTxtInfoPrimary;

    protected View mDocRoot;

    /**
     * This does not load any of the data. They shall be instantiated when the data is bound
     * to UI elements.
     * @param v The root view required by all view holders
     */
    private InfoCardViewHolder(View v) {
        super(v);
        mTxtItem = (TextView)v.findViewById(R.id.txt_interactive_item_primary);
        mIcon = (ImageView) v.findViewById(R.id.card_icon);
        mBtnShare = (ImageButton) v.findViewById(R.id.btn_interactive_share);
        mImgInfoIcon = (ImageView) v.findViewById(R.id.img_info_icon);
        mTxtInfoMessage = (TextView) v.findViewById(R.id.txt_info_message);
        mTxtInfoPrimary = (TextView) v.findViewById(R.id.txt_info_primary);
        mDocRoot = v.findViewById(R.id.pane_document_root);
    }

    public InfoCardViewHolder(View v, Fragment f) {
        this(v);
        mFragment = f;
    }

    /**
     * Sets the data if the the info type matches {@code "INFO_TYPE_MILESTONE"}
     * @param config The card config.
     */
    private void bindMilestoneData(InfoCardConfig config) {
        // Every visibility is set on each bind because a recycled holder may last have shown a
        // credit-limit card.
        mImgInfoIcon.setVisibility(View.VISIBLE);
        mTxtInfoPrimary.setVisibility(View.GONE);
        mTxtInfoMessage.setVisibility(View.GONE);
        mTxtItem.setText(config.getTitle());
        mTxtInfoMessage.setText(config.getMessage());
        setImageIcon(config);
        mBtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHelper.shareView(getItemView());
            }
        });
    }

    /**
     * Sets the CREDIT_LIMIT data if the the info type matches {@code "INFO_TYPE_CREDIT_LIMIT"}
     * @param config The card config.
     */
    private void bindCreditLimitData(InfoCardConfig config) {
        // The reverse of the milestone layout, so switching a recycled holder between the two
        // types restores the right views.
        mImgInfoIcon.setVisibility(View.GONE);
        mTxtInfoPrimary.setVisibility(View.VISIBLE);
        mTxtInfoMessage.setVisibility(View.VISIBLE);
        // The amount stays 0 when none of the three sources is present, so the card then shows a
        // zero rupee amount.
        double amount = 0;
        String amountStr = "";
        Context context = mTxtInfoPrimary.getContext();
        // Sources are tried in order: current loan approval, then saved loan approval, then loan
        // response, and the first non-null one supplies the selected amount. For example, with no
        // current approval and a saved one of 50000, the card shows 50000 formatted by
        // formatRupeeAmount.
        if (MTApplication.getInstance().getPreferences().getLoanApproval() != null) {
            LoanApproval loanApproval = MTApplication.getInstance().getPreferences().getLoanApproval();
            amount = loanApproval.getSelectedAmount();
        } else if (MTApplication.getInstance().getPreferences().getSavedLoanApproval() != null) {
            LoanApproval loanApproval = MTApplication.getInstance().getPreferences().getSavedLoanApproval();
            amount = loanApproval.getSelectedAmount();
        } else if (MTApplication.getInstance().getPreferences().getLoanResponse() != null) {
            amount = MTApplication.getInstance().getPreferences().getLoanResponse().getSelectedAmount();
        }
        amountStr = TextFormatUtils.formatRupeeAmount(context, amount);
        mTxtInfoPrimary.setText(amountStr);
        mTxtItem.setText(config.getTitle());
        mTxtInfoMessage.setText(config.getMessage());
        setImageIcon(config);
        mBtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHelper.shareView(getItemView());
            }
        });
    }

    /**
     * Looks up two drawables by name in the app package: the title icon for mIcon and the info
     * icon for mImgInfoIcon. getIdentifier gives 0 for a name with no matching drawable.
     */
    private void setImageIcon(InfoCardConfig config) {
        final Context context = mIcon.getContext().getApplicationContext();
        final String iconTitle = config.getIconTitle();
        final String iconInfo = config.getIconInfo();
        final String packageName = context.getPackageName();
        int resourceId = context.getResources().getIdentifier(iconTitle, "drawable", packageName);
        mIcon.setImageResource(resourceId);
        resourceId = context.getResources().getIdentifier(iconInfo, "drawable", packageName);
        mImgInfoIcon.setImageResource(resourceId);
    }

    @Override
    public void bindData(InteractiveData cardData) {
        // Null cards and other types are skipped; for type 5 the config must be an InfoCardConfig
        // for the cast to succeed.
        if(cardData != null && 5 == cardData.getType()) {
            InfoCardConfig config = (InfoCardConfig) cardData.getConfig();
            // Comparing from the constant side means a null info type matches neither check. Since
            // the two constants differ, at most one branch runs, and any other info type binds
            // nothing.
            if ("INFO_TYPE_MILESTONE".equals(config.getInfoType())) {
                bindMilestoneData(config);
            }
            if ("INFO_TYPE_CREDIT_LIMIT".equals(config.getInfoType())) {
                bindCreditLimitData(config);
            }
        }
    }
}
