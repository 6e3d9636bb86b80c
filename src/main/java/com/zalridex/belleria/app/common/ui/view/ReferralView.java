/*
 * A referral prompt with a title, a subtitle and a DetailButton, filled from a ReferralViewConfig.
 * Pressing the button calls CyveRiaManager.openGrowthHack with a fixed label and the source last
 * given to setSource.
 */
package com.zalridex.belleria.app.common.ui.view;

import com.zalridex.belleria.app.view.widget.DetailButton;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.ui.ReferralViewConfig;
import com.zalridex.belleria.app.referral.CyveRiaManager;

public class ReferralView extends LinearLayout {
    private ReferralViewConfig config;
    private TextView titleView;
    private TextView subtitleView;
    private DetailButton detailButton;
    private String source;

    public ReferralView(Context context) {
        super(context);
        initViews();
    }

    public ReferralView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews(){
        inflate(getContext(), R.layout.layout_referral, this);
        titleView = (TextView)findViewById(R.id.txt_referral_title);
        subtitleView = (TextView)findViewById(R.id.txt_referral_subtitle);
        detailButton = (DetailButton)findViewById(R.id.btn_refer);
        detailButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The source is read at tap time, so a later setSource still applies; it is null
                // until set.
                CyveRiaManager.getInstance().openGrowthHack(getContext(),"Qual Refer Card",source);
            }
        });
    }

    /**
     * A null config is stored and returns early, leaving the previous texts and button config on
     * screen.
     */
    public void setConfig(final ReferralViewConfig config) {
        this.config = config;
        if(this.config==null)
            return;
        titleView.setText(this.config.getTitle());
        subtitleView.setText(this.config.getSubtitle());
        detailButton.setConfig(this.config.getButton());
    }

    /**
     * Only read on the next button tap, so it may be changed at any time.
     */
    public void setSource(String source) {
        this.source = source;
    }
}
