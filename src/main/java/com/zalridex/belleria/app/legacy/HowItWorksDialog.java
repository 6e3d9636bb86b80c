/*
 * Dialog that lists numbered "how it works" steps and shows the logo of one channel partner.
 * newInstance packs the partner code and the step list into the fragment arguments, and
 * onViewCreated reads them back. There it configures the window, wires the close controls and
 * finds the partner's icon through the active credit line's product offering. Finally it adds one
 * TextView per step to the steps pane. onContentViewCreated is left empty, and all setup happens
 * in onViewCreated.
 */
package com.zalridex.belleria.app.legacy;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ImageResource;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.Resource;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductChannel;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductFeature;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.view.fragment.MTDialogFragment;

import java.util.ArrayList;

public class HowItWorksDialog extends MTDialogFragment {

    private static final String ARG_STEP_LIST = "stepList";
    private static final String ARG_CHANNEL_PARTNER = "channelPartner";
    private ArrayList<ProductFeature> stepsList;
    private LinearLayout paneSteps;
    private Button btnClose;
    private String mChannelPartner;
    private ImageView imgCross;
    private ImageView mPartnerLogo;

    /**
     * Values go into the arguments bundle rather than fields, so the framework restores them when
     * it re-creates the fragment.
     */
    public static HowItWorksDialog newInstance(String channelPartner, ArrayList<ProductFeature> setList) {

        Bundle args = new Bundle();
        args.putString(ARG_CHANNEL_PARTNER, channelPartner);
        args.putSerializable(ARG_STEP_LIST, setList);
        HowItWorksDialog fragment = new HowItWorksDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The window gets no title and the MTAlertDialog animation style before any content is
        // filled in.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.getAttributes().windowAnimations = R.style.MTAlertDialog;
        }

        Bundle args = getArguments();
        if (args != null) {
            stepsList = (ArrayList<ProductFeature>) args.getSerializable(ARG_STEP_LIST);
            mChannelPartner = args.getString(ARG_CHANNEL_PARTNER);
        }

        setTitlePaneVisibility(false);
        paneSteps = view.findViewById(R.id.paneSteps);
        btnClose = view.findViewById(R.id.btn_close);

        imgCross = view.findViewById(R.id.img_close_popup);
        mPartnerLogo = view.findViewById(R.id.img_channel_partner_logo);

        // The cross delegates to the close button, so both controls dismiss through the same
        // handler.
        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClose.performClick();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The active credit line's type is used as the product code to look up its offering's
        // channel partners.
        String productCode = CreditLineManager.getInstance().getActiveCreditLine().getLineType();

        // The loop does not stop at the first match. If several channels share the code, each one
        // loads into the same ImageView and the last load wins.
        for (ProductChannel productChannel : ConfigurationManager.getInstance().getPartnerBankConfiguration()
                .getProductOfferingForCode(productCode).getChannelPartners()) {
            if (productChannel.getCode().equals(mChannelPartner)) {
                ImageResource imageResource = (ImageResource) Resource.parse(getContext(), productChannel.getIcon());
                // Visibility is set only when an image resource was parsed. Otherwise the logo
                // view keeps whatever visibility the layout gives it.
                if (imageResource != null) {
                    imageResource.load(mPartnerLogo, R.drawable.ic_mt_logo_grey, null);
                    mPartnerLogo.setVisibility(View.VISIBLE);
                }
            }
        }

        // A null or empty list adds nothing. For example, steps [A, B] produce the lines "1. A"
        // and "2. B".
        if (stepsList != null && stepsList.size() > 0) {
            for (int i = 0; i < stepsList.size(); i++) {
                ProductFeature step = stepsList.get(i);
                final LinearLayout.LayoutParams layoutParams
                        = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView textView = new TextView(getContext());
                int index = i + 1;
                textView.setText(index + ". " + step.getDescription());
                // setMargins and setPadding take raw pixels, so this spacing does not scale with
                // screen density.
                layoutParams.setMargins(0, 16, 0, 8);
                textView.setPadding(0, 4, 0, 4);
                textView.setLayoutParams(layoutParams);
                paneSteps.addView(textView);
            }
        }
    }

    @Override
    public int getDialogContentLayout() {
        return R.layout.popup_how_it_works;
    }

    @Override
    public void onContentViewCreated(ViewGroup contentView) {

    }
}
