/*
 * Shows a bottom sheet where the user picks one online channel partner for a withdrawal from the
 * active credit line. setupDialogView reads the active credit line and its product offering, then
 * adds one ChannelPartnerDetailView per online partner from CreditLineManager. While adding rows
 * it tracks the largest sanctioned and available limits across them, and after the loop those
 * maxima fill the warning text and the limit label. A tapped partner is passed back with
 * ACTION_CHANNEL_SELECTION through the listener, so the listener must be set before the sheet is
 * shown for a tap to do anything.
 */
package com.zalridex.belleria.app.features.postaip.fragment.cf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.postaip.view.ChannelPartnerDetailView;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductChannel;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductOffering;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineInfo;
import com.zalridex.belleria.app.libs.base.view.BottomSheet;
import com.zalridex.belleria.app.libs.base.view.BottomSheetRounded;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener;
import com.zalridex.belleria.app.model.ChannelPartner;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.utils.StringUtils;

/**
 * This class handles displaying partner select bottom sheet
 *
 */
public class CFChannelPartnerSelectionBottomSheet extends BottomSheetRounded {

    /**
     * Bundle key under which the chosen ChannelPartner is sent as a Serializable.
     */
    public static final String ARG_CHANNEL_PARTNER = "channel_partner";
    /**
     * Action code passed to onBottomSheetClick so the listener can tell this selection apart from
     * others, such as 13 for shopping selection.
     */
    public static final int ACTION_CHANNEL_SELECTION = 12;
    private static final String TAG = CFChannelPartnerSelectionBottomSheet.class.getSimpleName();
    private Bundle extraBundle;
    private BottomSheetClickListener mBottomSheetClickListener;

    public static CFChannelPartnerSelectionBottomSheet getInstance() {
        return new CFChannelPartnerSelectionBottomSheet();
    }

    @Override
    public BottomSheet setBottomSheetClickListener(BottomSheetClickListener listener) {
        this.mBottomSheetClickListener = listener;
        return this;
    }

    @Override
    public View setupDialogView(Dialog dialog) {
        View contentView = View.inflate(getContext(), R.layout.fragment_bottom_sheet_cf_partner_selection, null);
        dialog.setContentView(contentView);
        contentView.setBackground(getResources().getDrawable(R.drawable.bg_bottom_sheet_rounded_corner_grey));
        // The same credit line object is read again inside each click handler, where the remaining
        // withdrawal count is checked at tap time.
        CreditLineInfo activeCreditLine = CreditLineManager.getInstance().getActiveCreditLine();
        ImageView imgBackArrow = contentView.findViewById(R.id.img_back_arrow);
        imgBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tvTransactionWarning = contentView.findViewById(R.id.tv_transaction_warning);
        TextView tvTransactionLeft = contentView.findViewById(R.id.tv_transaction_left);
        tvTransactionLeft.setText(String.valueOf(activeCreditLine.getRemainingWithdrawals()));
        TextView tvTransactionLimit = contentView.findViewById(R.id.tv_transaction_limit);
        LinearLayout llPartnerContainer = contentView.findViewById(R.id.ll_partner_container);

        ProductOffering productOfferingForCode = ConfigurationManager.getInstance().getPartnerBankConfiguration().getProductOfferingForCode(activeCreditLine.getLineType());

        // Both maxima start at 0 and only rise, so with no online partners the warning and the
        // limit label show zero amounts. For example, available limits of 3000 and 5000 leave
        // maxAvailable at 5000.
        double maxSanctioned = 0, maxAvailable = 0;

        for(ChannelPartner channelPartner: CreditLineManager.getInstance().getOnlineChannelPartners()) {
            // Looks up this partner's channel in the offering by the partner's code; the row view
            // is built from that channel.
            ProductChannel channel = productOfferingForCode.getProductChannel(channelPartner.getChannelPartner());
            if(maxSanctioned < channelPartner.getLimit().getSanctioned()) {
                maxSanctioned = channelPartner.getLimit().getSanctioned();
            }
            if(maxAvailable < channelPartner.getLimit().getAvailable()) {
                maxAvailable = channelPartner.getLimit().getAvailable();
            }
            // finalAvailable is this partner's own available limit. For example, limits of 3000
            // then 0 give 3000 for the first row and 0 for the second.
            final double finalAvailable = channelPartner.getLimit().getAvailable();
            LinearLayout channelView = new ChannelPartnerDetailView(getContext(), channel, false);
            channelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap acts only when a listener is set, withdrawals remain and this partner
                    // has a positive available limit; otherwise nothing is sent and the sheet
                    // stays open. For example, with 2 withdrawals left but 0 available for this
                    // partner, the tap is ignored.
                    if(mBottomSheetClickListener != null
                            && activeCreditLine.getRemainingWithdrawals() > 0
                            && finalAvailable > 0) {
                        // The dialog is dismissed before the listener runs, so the selection is
                        // delivered after the sheet has been asked to close.
                        dialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(ARG_CHANNEL_PARTNER, channelPartner);
                        mBottomSheetClickListener.onBottomSheetClick(ACTION_CHANNEL_SELECTION, bundle);
                    }
                }
            });
            llPartnerContainer.addView(channelView);
        }
        // Either branch hides the divider on the last row, so the list never ends with a divider;
        // with no rows, nothing is touched.
        if(llPartnerContainer.getChildCount() == 1) {
            ((ChannelPartnerDetailView) llPartnerContainer.getChildAt(0)).setDividerVisibility(View.GONE);
        } else if(llPartnerContainer.getChildCount() > 1) {
            ((ChannelPartnerDetailView) llPartnerContainer.getChildAt(llPartnerContainer.getChildCount() - 1)).setDividerVisibility(View.GONE);
        }

        // The format string receives the line's maximum withdrawal count and the highest
        // sanctioned limit, formatted as Indian currency with its symbol.
        tvTransactionWarning.setText(getString(R.string.cf_online_transaction_warning,
                activeCreditLine.getMaxWithdrawals(),
                StringUtils.getFormattedIndianCurrencyWithSymbol(getActivity(), maxSanctioned)));
        tvTransactionLimit.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(getActivity(), maxAvailable < 0 ? 0 : maxAvailable));

        return contentView;
    }

    @Override
    public boolean isFullScrollAllowed() {
        return true;
    }

    @Override
    public void showDialog(FragmentActivity activity, Bundle extras) {
        this.extraBundle = extras;
        FragmentUtils.showBottomSheetFragment(activity.getSupportFragmentManager(), this, getClass().getSimpleName());
    }
}
