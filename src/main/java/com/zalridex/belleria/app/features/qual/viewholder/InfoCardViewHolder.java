/*
 * Binds an info card in a list: bindData accepts only info-card data, reads its InfoCardConfig and
 * picks one of two layouts by the config's info type, either a milestone card or a credit-limit
 * card. Both paths set the title and message text, load two drawables by the names in the config,
 * and make the share button share this card's item view. The credit-limit path also shows an
 * amount read from the application's saved preferences, not from the config.
 */
package com.zalridex.belleria.app.features.qual.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalridex.common.framework.graph.model.InfoCardConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.model.InteractiveData;
import com.zalridex.belleria.app.utils.ShareUtils;
import com.zalridex.belleria.app.utils.StringUtils;

public class InfoCardViewHolder extends InteractiveViewHolder {
    private static String TAG = InfoCardViewHolder.class.getSimpleName();
    public TextView mTxtItem;
    public ImageView mIcon;
    public ImageButton mBtnShare;
    public ImageView mImgInfoIcon;
    public TextView mTxtInfoMessage, mTxtInfoPrimary;
    public View mDocRoot;


    private Fragment mFragment;

    /**
     * Looks up each child view once; callers use the public constructor, which also takes the
     * fragment.
     */
    private InfoCardViewHolder(View itemView) {
        super(itemView);
        this.mTxtItem = (android.widget.TextView) itemView.findViewById(R.id.txt_interactive_item_primary);
        this.mIcon = (android.widget.ImageView) itemView.findViewById(R.id.card_icon);
        this.mBtnShare = (android.widget.ImageButton) itemView.findViewById(R.id.btn_interactive_share);
        this.mImgInfoIcon = (android.widget.ImageView) itemView.findViewById(R.id.img_info_icon);
        this.mTxtInfoMessage = (android.widget.TextView) itemView.findViewById(R.id.txt_info_message);
        this.mTxtInfoPrimary = (android.widget.TextView) itemView.findViewById(R.id.txt_info_primary);
        this.mDocRoot = itemView.findViewById(R.id.pane_document_root);
    }

    @Override
    public void bindData(final InteractiveData data) {
        // Data of any other type, or null, leaves the views as they were; the cast below relies on
        // info-card data always carrying an InfoCardConfig.
        if (data != null && InteractiveData.TYPE_INFO_CARD == data.getType()) {
            final InfoCardConfig config = (InfoCardConfig) data.getConfig();

            // The two checks are exclusive, so at most one layout is bound; an unknown or null
            // info type binds nothing, since equals is called on the constant.
            if ("INFO_TYPE_MILESTONE".equals(config.getInfoType())) {
                bindMilestoneData(config);
            }
            if ("INFO_TYPE_CREDIT_LIMIT".equals(config.getInfoType())) {
                bindCreditLimitData(config);
            }
        }
    }

    private void bindCreditLimitData(InfoCardConfig config) {
        // Hides the info image and shows the amount and message, the reverse of the milestone
        // layout, so a recycled holder ends up right whichever layout it showed before.
        mImgInfoIcon.setVisibility(View.GONE);
        mTxtInfoPrimary.setVisibility(View.VISIBLE);
        mTxtInfoMessage.setVisibility(View.VISIBLE);
        // Takes the first present of the locked approval, the saved approval and the last known
        // loan response, using its selected amount; with none of them it formats 0.0.
        String formattedAmount = StringUtils.getFormattedIndianCurrencyWithSymbol(mTxtInfoPrimary.getContext(), (MTApplication.getInstance().getPreferences().getLockedLoanApproval() != null ? MTApplication.getInstance().getPreferences().getLockedLoanApproval().getSelectedAmount() : (MTApplication.getInstance().getPreferences().getSavedLoanApproval() != null ? MTApplication.getInstance().getPreferences().getSavedLoanApproval().getSelectedAmount() : (MTApplication.getInstance().getPreferences().getLastKnownLoanResponse() != null ? MTApplication.getInstance().getPreferences().getLastKnownLoanResponse().getSelectedAmount() : 0.0))));
        mTxtInfoPrimary.setText(formattedAmount);
        this.mTxtItem.setText(config.getTitle());
        this.mTxtInfoMessage.setText(config.getMessage());

        setImageIcon(config);

        // Setting a listener replaces the one from the previous bind, so clicks never stack.
        this.mBtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareView(getItemView());
            }
        });
    }

    private void bindMilestoneData(InfoCardConfig config) {
        // The message is still set below but stays hidden in this layout.
        mImgInfoIcon.setVisibility(View.VISIBLE);
        mTxtInfoPrimary.setVisibility(View.GONE);
        mTxtInfoMessage.setVisibility(View.GONE);
        this.mTxtItem.setText(config.getTitle());
        this.mTxtInfoMessage.setText(config.getMessage());

        setImageIcon(config);

        this.mBtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareView(getItemView());
            }
        });
    }

    // Icons are looked up as drawable resources by the names given in the config
    private void setImageIcon(InfoCardConfig config) {
        // getIdentifier returns 0 when no drawable has that name, so a wrong name in the config
        // yields resource id 0 here rather than an exception.
        Context context = this.mIcon.getContext().getApplicationContext();
        String iconResource = config.getIconTitle();
        String infoImgResource = config.getIconInfo();
        int imageResId = context.getResources().getIdentifier(iconResource, "drawable", context.getPackageName());
        this.mIcon.setImageResource(imageResId);

        int resId = context.getResources().getIdentifier(infoImgResource, "drawable", context.getPackageName());
        this.mImgInfoIcon.setImageResource(resId);
    }

    /**
     * Finds the views first, then keeps the fragment in mFragment.
     */
    public InfoCardViewHolder(View itemView, Fragment fragment) {
        this(itemView);
        mFragment = fragment;
    }
}
