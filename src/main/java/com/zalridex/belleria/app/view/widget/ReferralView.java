/*
 * Referral card whose title, subtitle and button are filled from a ReferralViewConfig. Its refer
 * button launches the growth-hack screen tagged with a source supplied by the caller.
 */
package com.zalridex.belleria.app.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ReferralViewConfig;
import com.zalridex.belleria.app.manager.social.CyveRiaManager;

public class ReferralView extends LinearLayout {

    private String mSource;
    private ReferralViewConfig mConfig;
    private TextView mTxtTitle;
    private TextView mTxtSubtitle;
    private DetailButton mBtnRefer;

    public ReferralView(Context context) {
        super(context);
        init();
    }

    public ReferralView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The source is read when the button is clicked, so it only has to be set before the user
     * taps, not before setConfig.
     */
    public void setSource(String source) {
        mSource = source;
    }

    private void init() {
        inflate(getContext(), R.layout.layout_referral, this);

        mTxtTitle = findViewById(R.id.txt_referral_title);
        mTxtSubtitle = findViewById(R.id.txt_referral_subtitle);
        mBtnRefer = findViewById(R.id.btn_refer);

        mBtnRefer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                CyveRiaManager.getInstance().startGrowthHackActivity(getContext(), "Qual Refer Card", mSource);
            }
        });
    }

    /**
     * A null config is stored, but the current texts and button are left as they were.
     */
    public void setConfig(ReferralViewConfig config) {

        mConfig = config;

        if (mConfig == null)
            return;

        mTxtTitle.setText(mConfig.getTitle());
        mTxtSubtitle.setText(mConfig.getSubtitle());
        // The button's content comes from the config's own button section and is applied by
        // DetailButton.
        mBtnRefer.setConfig(mConfig.getButton());
    }
}
