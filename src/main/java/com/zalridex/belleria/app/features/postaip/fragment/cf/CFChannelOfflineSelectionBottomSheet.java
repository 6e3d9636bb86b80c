/*
 * Builds a bottom sheet that lists the offline steps of one channel, read from the partner bank
 * configuration. setupDialogView inflates the sheet layout and wires the back arrow to close the
 * dialog. It then adds one step row per feature returned for the "PINE_LABS" channel, filling each
 * row's icon, title and description. showDialog stores the extras and hands this fragment to
 * FragmentUtils, which shows it with its simple class name as the tag.
 */
package com.zalridex.belleria.app.features.postaip.fragment.cf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ImageResource;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.Resource;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductFeature;
import com.zalridex.belleria.app.libs.base.view.BottomSheet;
import com.zalridex.belleria.app.libs.base.view.BottomSheetRounded;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener;
import com.zalridex.belleria.app.utils.FragmentUtils;

/**
 * This class handles displaying the offline channel steps bottom sheet
 *
 */
public class CFChannelOfflineSelectionBottomSheet extends BottomSheetRounded {

    private static final String TAG = CFChannelOfflineSelectionBottomSheet.class.getSimpleName();
    private Bundle extraBundle;
    private BottomSheetClickListener mBottomSheetClickListener;

    /**
     * Returns a fresh sheet on every call, so no state carries over between showings.
     */
    public static CFChannelOfflineSelectionBottomSheet getInstance() {
        return new CFChannelOfflineSelectionBottomSheet();
    }

    /**
     * Stores the listener and returns this sheet so the call can be chained before showDialog.
     */
    @Override
    public BottomSheet setBottomSheetClickListener(BottomSheetClickListener listener) {
        this.mBottomSheetClickListener = listener;
        return this;
    }

    @Override
    public View setupDialogView(Dialog dialog) {
        View contentView = View.inflate(getContext(), R.layout.fragment_bottom_sheet_cf_offline_selection, null);
        dialog.setContentView(contentView);
        // The rounded grey background is set on the inflated content view itself, after it has
        // become the dialog's content.
        contentView.setBackground(getResources().getDrawable(R.drawable.bg_bottom_sheet_rounded_corner_grey));

        ImageView imgBackArrow = contentView.findViewById(R.id.img_back_arrow);
        imgBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        LinearLayout llPartnerContainer = contentView.findViewById(R.id.ll_partner_container);

        // When no partner bank configuration is loaded, the step container stays empty and only
        // the header and back arrow show.
        PartnerBank partnerBankConfiguration = ConfigurationManager.getInstance().getPartnerBankConfiguration();
        if (partnerBankConfiguration != null) {
            for(ProductFeature productFeature: partnerBankConfiguration.getChannelSteps("PINE_LABS")) {
                // Each row is inflated with the container as parent for its layout parameters but
                // is not attached, because addView at the end of the loop attaches it; rows appear
                // in the order getChannelSteps returns them.
                View stepView = LayoutInflater.from(getContext()).inflate(R.layout.item_partner_approval_steps_offline, llPartnerContainer, false);
                ImageView imgStatus = stepView.findViewById(R.id.img_status);
                TextView tvTitle = stepView.findViewById(R.id.tv_title);
                TextView tvDescription = stepView.findViewById(R.id.tv_description);

                // The icon string is parsed into a resource and cast to ImageResource; when
                // parsing yields null, the status image keeps whatever the row layout defines.
                ImageResource imageResource = (ImageResource)Resource.parse(getContext(), productFeature.getIcon());
                if(imageResource != null) {
                    // bg_radio_fill_white is passed to load as the fallback drawable for the
                    // status image.
                    imageResource.load(imgStatus, R.drawable.bg_radio_fill_white, null);
                }
                tvTitle.setText(productFeature.getTitle());
                tvDescription.setText(productFeature.getDescription());
                llPartnerContainer.addView(stepView);
            }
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
        FragmentUtils.showBottomSheetFragment(activity.getSupportFragmentManager(), this, getClass().getSimpleName());
    }
}
