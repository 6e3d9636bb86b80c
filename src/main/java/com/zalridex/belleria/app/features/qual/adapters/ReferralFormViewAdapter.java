/*
 * Fills a referral card. onViewCreated finds the button and media view, gives the media view the
 * "mt_ref_earn" entry of the "default_group" media config, and sets up the click handlers.
 * bindData renders the media view, so it depends on onViewCreated having run first. Pressing the
 * button opens the growth-hack screen with this form's vertex id.
 */
package com.zalridex.belleria.app.features.qual.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.common.framework.media.model.MediaViewConfig;
import com.zalridex.common.framework.media.view.MediaView;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.R.ViewIds;
import com.zalridex.belleria.app.features.qual.helper.GenericFormViewAdapter;
import com.zalridex.belleria.app.features.qual.model.InteractiveData;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.manager.social.CyveRiaManager;

@Deprecated
public class ReferralFormViewAdapter extends GenericFormViewAdapter {
    private static String TAG = ReferralFormViewAdapter.class.getSimpleName();
    private MediaViewConfig mMediaConfig;
    private MediaView mMediaView;

    private Button mBtnRefer;

    public ReferralFormViewAdapter(Context context, Fragment fragment, GenericFormConfig config) {
        super(context, fragment, config);
    }

    @Override
    public void bindData(InteractiveData data) {
        mMediaView.render();
    }

    @Override
    public void onViewCreated(View view) {
        mBtnRefer = (Button) view.findViewById(ViewIds.btn_refer);
        mMediaView = (MediaView) view.findViewById(ViewIds.media_view);
        // The config is looked up once, when the view is created; later changes in
        // ConfigurationManager reach this card only if the view is created again.
        mMediaConfig = ConfigurationManager.getInstance().getMediaListConfig().getMediaViewConfig("default_group", "mt_ref_earn");
        mMediaView.setMediaViewConfig(mMediaConfig);
        mBtnRefer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The vertex id is read from the form config at click time, not stored when the
                // view is created.
                String vertexId = getConfig().getVertexId();
                CyveRiaManager.getInstance().startGrowthHackActivity(getContext(), "Qual Refer Card", vertexId);
            }
        });
        mMediaView.setOnActionListener(new MediaView.OnActionListener() {
            @Override
            public void onAction(MediaViewConfig config) {

            }
        });
    }

    @Override
    public int getLayoutResource() {
        // Uses the same layout as ReferralMediaFormViewAdapter, so both depend on the ids
        // btn_refer and media_view being present in it.
        return R.layout.item_referral_media_card;
    }

}
