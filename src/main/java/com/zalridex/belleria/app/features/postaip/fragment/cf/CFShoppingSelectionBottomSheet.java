/*
 * Shows a bottom sheet with two fixed shopping options, online and offline, taken from the product
 * offering that matches the active credit line's type. Each option becomes a
 * ChannelPartnerDetailView row. Tapping a row dismisses the sheet and reports that channel's code
 * to the registered BottomSheetClickListener with ACTION_SHOPPING_SELECTION. Rows are added online
 * first, then offline, and the last row's divider is hidden. showDialog keeps the extras and shows
 * this fragment through FragmentUtils.
 */
package com.zalridex.belleria.app.features.postaip.fragment.cf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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
import com.zalridex.belleria.app.utils.FragmentUtils;

/**
 * This class handles displaying the shopping option select bottom sheet
 *
 */
public class CFShoppingSelectionBottomSheet extends BottomSheetRounded {

    /**
     * Bundle key holding the chosen channel's code as a String, not the channel object itself.
     */
    public static final String ARG_SHOPPING_OPTION = "shopping_option";
    /**
     * Action code passed with each selection so the listener can tell it from other actions, such
     * as 12 for channel partner selection.
     */
    public static final int ACTION_SHOPPING_SELECTION = 13;
    private static final String TAG = CFShoppingSelectionBottomSheet.class.getSimpleName();
    private Bundle extraBundle;
    private BottomSheetClickListener mBottomSheetClickListener;

    public static CFShoppingSelectionBottomSheet getInstance() {
        return new CFShoppingSelectionBottomSheet();
    }

    @Override
    public BottomSheet setBottomSheetClickListener(BottomSheetClickListener listener) {
        this.mBottomSheetClickListener = listener;
        return this;
    }

    @Override
    public View setupDialogView(Dialog dialog) {
        View contentView = View.inflate(getContext(), R.layout.fragment_bottom_sheet_cf_shopping_selection, null);
        dialog.setContentView(contentView);
        contentView.setBackground(getResources().getDrawable(R.drawable.bg_bottom_sheet_rounded_corner_grey));
        CreditLineInfo activeCreditLine = CreditLineManager.getInstance().getActiveCreditLine();
        LinearLayout llPartnerContainer = contentView.findViewById(R.id.ll_partner_container);

        // The offering is looked up by the active line's type code, and both channel lookups below
        // read from it.
        ProductOffering productOfferingForCode = ConfigurationManager.getInstance()
                .getPartnerBankConfiguration().getProductOfferingForCode(activeCreditLine.getLineType());
        // Online Shopping
        final ProductChannel productChannelOnline = productOfferingForCode.getProductChannel("ONLINE_SHOPPING");
        // The channel is declared final so the anonymous click handler can capture it and read its
        // code when tapped.
        LinearLayout onlineView = new ChannelPartnerDetailView(getContext(), productChannelOnline, false);
        onlineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, a tap does nothing and the sheet stays open; with one, the
                // sheet is dismissed before the code is delivered.
                if(mBottomSheetClickListener != null) {
                    dialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString(ARG_SHOPPING_OPTION, productChannelOnline.getCode());
                    mBottomSheetClickListener.onBottomSheetClick(ACTION_SHOPPING_SELECTION, bundle);
                }
            }
        });
        llPartnerContainer.addView(onlineView);

        // Offline Shopping
        final ProductChannel productChannelOffline = productOfferingForCode.getProductChannel("OFFLINE_SHOPPING");
        LinearLayout offlineView = new ChannelPartnerDetailView(getContext(), productChannelOffline, false);
        offlineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mBottomSheetClickListener != null) {
                    dialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString(ARG_SHOPPING_OPTION, productChannelOffline.getCode());
                    mBottomSheetClickListener.onBottomSheetClick(ACTION_SHOPPING_SELECTION, bundle);
                }
            }
        });
        llPartnerContainer.addView(offlineView);

        // Two rows are always added just above, so the else branch runs and hides the divider on
        // the offline row, which is the last one.
        if(llPartnerContainer.getChildCount() == 1) {
            ((ChannelPartnerDetailView) llPartnerContainer.getChildAt(0)).setDividerVisibility(View.GONE);
        } else {
            ((ChannelPartnerDetailView) llPartnerContainer.getChildAt(llPartnerContainer.getChildCount() - 1)).setDividerVisibility(View.GONE);
        }
        return contentView;
    }

    @Override
    public boolean isFullScrollAllowed() {
        return true;
    }

    @Override
    public void showDialog(FragmentActivity activity, Bundle extras) {
        this.extraBundle = extras;
        // The simple class name serves as the fragment tag for the transaction that shows the
        // sheet.
        FragmentUtils.showBottomSheetFragment(activity.getSupportFragmentManager(), this, getClass().getSimpleName());
    }
}
