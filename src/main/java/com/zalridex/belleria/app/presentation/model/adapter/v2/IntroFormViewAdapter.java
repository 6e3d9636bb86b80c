/*
 * Shows an onboarding intro card whose media depends on the graph vertex it was configured for.
 * bindData picks a media key from the config's vertex id and looks it up in the app's media list
 * under the default group. It then renders the result into the MediaView found in onViewCreated,
 * so that hook must run first.
 */
package com.zalridex.belleria.app.presentation.model.adapter.v2;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.common.framework.media.model.MediaViewConfig;
import com.zalridex.common.framework.media.view.MediaView;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.common.ui.view.BaseFormView;
import com.zalridex.belleria.app.presentation.model.InteractiveData;

public class IntroFormViewAdapter extends BaseFormView {

    private static String TAG = IntroFormViewAdapter.class.getSimpleName();

    private MediaView mMediaView;

    public IntroFormViewAdapter(Context context, Fragment supportFragmentManager, GenericFormConfig config) {
        super(context, supportFragmentManager, config);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_intro_card;
    }

    @Override
    public void onViewCreated(View view) {
        mMediaView = view.findViewById(R.id.media_view);
    }

    @Override
    public void bindData(InteractiveData data) {
        // This default key is kept when the config is null or the vertex id is neither welcome id,
        // and vx_welcome1 resolves to the same key. Example: vertex vx_welcome2 gives
        // onboarding_pl_interest_charged.
        String media = "onboarding_all_sign_up";
        GenericFormConfig config = getConfig();
        if (config != null) {
            if ("vx_welcome1".equals(config.getVertexId())) {
                media = "onboarding_all_sign_up";
            }

            if ("vx_welcome2".equals(config.getVertexId())) {
                media = "onboarding_pl_interest_charged";
            }
        }

        MediaViewConfig mediaViewConfig = MTApplication.getInstance().getMediaListConfig().getMediaViewConfig("default_group", media);
        mMediaView.setMediaViewConfig(mediaViewConfig);
        // render runs on every bind, so rebinding draws the media again.
        mMediaView.render();
    }

}
