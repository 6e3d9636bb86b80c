/*
 * A card that shows one fixed media item, looked up in the application's media list config by a
 * set group and key, with a refer button that calls CyveRiaManager.openGrowthHack with a fixed
 * label and no source. Everything is set up at construction, and the class has no public setters.
 */
package com.zalridex.belleria.app.common.ui.view;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.zalridex.common.framework.media.model.MediaViewConfig;
import com.zalridex.common.framework.media.view.MediaView;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.referral.CyveRiaManager;

public class ReferralMediaCardView extends CardView{
    private Button referButton;
    private MediaView mediaView;
    private MediaViewConfig mediaViewConfig;

    public ReferralMediaCardView(Context context) {
        super(context);
        initViews();
    }

    public ReferralMediaCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews(){
        inflate(getContext(), R.layout.layout_referral_media_card, this);
        referButton = (Button)findViewById(R.id.btn_refer);
        mediaView = (MediaView)findViewById(R.id.media_view);

        // Fetched once at construction from the application singleton, so its media list config
        // must be ready before this view is inflated.
        mediaViewConfig = MTApplication.getInstance().getMediaListConfig()
                .getMediaViewConfig("default_group", "mt_ref_earn_application_status");
        mediaView.setMediaViewConfig(mediaViewConfig);
        referButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label names this entry point and the source is null, unlike ReferralView,
                // which passes the source it was given.
                CyveRiaManager.getInstance().openGrowthHack(getContext(), "Qual Application Status", null);
            }
        });

        mediaView.setOnActionListener(new MediaView.OnActionListener() {
            @Override
            public void onAction(final MediaViewConfig mediaViewConfig) {

            }
        });

    }

}
