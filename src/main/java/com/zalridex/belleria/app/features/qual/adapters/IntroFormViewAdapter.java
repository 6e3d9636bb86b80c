/*
 * Renders the intro card's MediaView from a media configuration chosen by the form's vertex id.
 * onViewCreated finds the MediaView. bindData picks a group id, fetches the matching config from
 * ConfigurationManager under the default_group section, and renders it.
 */
package com.zalridex.belleria.app.features.qual.adapters;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.common.framework.media.model.MediaViewConfig;
import com.zalridex.common.framework.media.view.MediaView;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.qual.helper.GenericFormViewAdapter;
import com.zalridex.belleria.app.features.qual.model.InteractiveData;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;

public class IntroFormViewAdapter extends GenericFormViewAdapter {

    private static String TAG = "IntroFormViewAdapter";
    private MediaView mMediaView;

    public IntroFormViewAdapter(Context context, Fragment fragmentListener, GenericFormConfig config) {
        super(context, fragmentListener, config);
    }

    @Override
    public void bindData(InteractiveData data) {
        // The default group applies when the config is null or the vertex id is anything other
        // than vx_welcome2. For example, vx_welcome keeps onboarding_all_sign_up, while
        // vx_welcome2 switches to onboarding_pl_interest_charged.
        GenericFormConfig genericFormConfig = getConfig();
        String groupId = "onboarding_all_sign_up";
        if (genericFormConfig !=null){
            String vertexId = genericFormConfig.getVertexId();
            if ("vx_welcome2".equals(vertexId)){
                groupId = "onboarding_pl_interest_charged";
            }
        }
        MediaViewConfig mediaViewConfig = ConfigurationManager.getInstance().getMediaListConfig().getMediaViewConfig("default_group", groupId);
        // mMediaView is assigned in onViewCreated, which must have run before this point.
        mMediaView.setMediaViewConfig(mediaViewConfig);
        mMediaView.render();
    }

    @Override
    public void onViewCreated(View view) {
        mMediaView = (MediaView) view.findViewById(R.id.media_view);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_intro_card;
    }
}
