/*
 * Shows a referral card with a media view and a refer button. onViewCreated binds the views, sets
 * the media view's config from the application's media list config, and registers the listeners.
 * bindData only calls render on the media view, so it requires onViewCreated to have assigned
 * mMediaView first.
 */
package com.zalridex.belleria.app.presentation.model.adapter.v2;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;

import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.common.framework.media.model.MediaViewConfig;
import com.zalridex.common.framework.media.view.MediaView;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.common.ui.view.BaseFormView;
import com.zalridex.belleria.app.presentation.model.InteractiveData;
import com.zalridex.belleria.app.referral.CyveRiaManager;

public class ReferralMediaFormViewAdapter extends BaseFormView {

    private static String TAG = ReferralMediaFormViewAdapter.class.getSimpleName();
    private Button mBtnRefer;
    private MediaViewConfig mMediaConfig;
    private MediaView mMediaView;

    public ReferralMediaFormViewAdapter(Context context, Fragment fm, GenericFormConfig config) {
        super(context, fm, config);
    }

    @Override
    public void bindData(InteractiveData data) {
        // Nothing from the bound InteractiveData is used; the card always renders from the config
        // set in onViewCreated.
        mMediaView.render();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_referral_media_card;
    }

    @Override
    public void onViewCreated(View baseView) {
        mBtnRefer = baseView.findViewById(R.id.btn_refer);
        mMediaView = baseView.findViewById(R.id.media_view);
        // The lookup uses the group "default_group" and the item "mt_ref_earn", and its result is
        // passed straight to setMediaViewConfig.
        mMediaConfig = MTApplication.getInstance().getMediaListConfig().getMediaViewConfig("default_group", "mt_ref_earn");
        mMediaView.setMediaViewConfig(mMediaConfig);
        mBtnRefer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getConfig() is read at click time, so the vertex id reflects the form config
                // current when the button is pressed.
                String vertexId = getConfig().getVertexId();
                CyveRiaManager.getInstance().openGrowthHack(getContext(), "Qual Refer Card", vertexId);
            }
        });
        mMediaView.setOnActionListener(new MediaView.OnActionListener() {
            @Override
            public void onAction(MediaViewConfig config) {
            }
        });

    }
}
