/*
 * Card that shows a fixed referral media item and a refer button. All setup happens once in init.
 * The media config is looked up from the configuration manager under a fixed group and key and
 * handed to the media view. The refer button is shown only when the app configuration exists and
 * has referral enabled.
 */
package com.zalridex.belleria.app.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import com.zalridex.common.framework.media.model.MediaViewConfig;
import com.zalridex.common.framework.media.view.MediaView;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;
import com.zalridex.belleria.app.manager.social.CyveRiaManager;

public class ReferralMediaCardView  extends CardView {

    private Button mBtnRefer;

    private MediaView mMediaView;
    private MediaViewConfig mMediaConfig;

    public ReferralMediaCardView(Context context) {
        super(context);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_referral_media_card, this);

        mBtnRefer = findViewById(R.id.btn_refer);
        mMediaView = findViewById(R.id.media_view);

        // Read once at construction, so later configuration changes reach this card only if it is
        // built again.
        MediaViewConfig mediaViewConfig = ConfigurationManager.getInstance().getMediaListConfig()
                .getMediaViewConfig("default_group","mt_ref_earn_application_status");
        mMediaConfig = mediaViewConfig;

        mMediaView.setMediaViewConfig(mMediaConfig);


        // Setup Refer Button
        AppConfiguration configuration = ConfigurationManager.getInstance().getAppConfiguration();

        // A null app configuration counts as referral disabled and hides the button.
        if (configuration != null && configuration.isReferralEnabled()) {

            mBtnRefer.setVisibility(View.VISIBLE);
        } else {

            mBtnRefer.setVisibility(View.GONE);
        }

        // The listener is attached even when the button is hidden, but a hidden button receives no
        // clicks.
        mBtnRefer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passes a fixed screen label and a null source, whereas ReferralView forwards the
                // source it was given.
                CyveRiaManager.getInstance().startGrowthHackActivity(getContext(), "Qual Application Status", null);
            }
        });

        mMediaView.setOnActionListener(new MediaView.OnActionListener() {
            @Override
            public void onAction(MediaViewConfig mediaViewConfig) {

            }
        });

    }

    public ReferralMediaCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
}
