/*
 * Shows one media item as either a card or a banner, chosen by the template of a MediaSize, using
 * a ViewFlipper that holds both forms. bind hides the whole layout, fills the chosen form's
 * MediaView, texts and click listener, and selects the flipper child. The layout becomes visible
 * again only when that MediaView reports its thumbnail has loaded. Both MediaViews get a listener
 * that logs an analytics event when media is launched.
 */
package com.zalridex.belleria.app.common.ui.view;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.zalridex.common.framework.media.model.MediaViewConfig;
import com.zalridex.common.framework.media.view.MediaView;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.MediaSize;

public class MediaPreviewLayout extends LinearLayout {

    private MediaView cardMediaView;
    private TextView cardTitleView;
    private TextView cardDescriptionView;

    private MediaView bannerMediaView;
    private TextView bannerTitleView;
    private TextView bannerDescriptionView;

    private ViewFlipper flipper;
    private CardView cardView;
    /**
     * Shared by both media views; records each launched media item through AnalyticsEvents.
     */
    private MediaView.MediaViewListener activityListener = new MediaView.MediaViewListener() {
        @Override
        public void onMediaActivityLaunched(final MediaViewConfig mediaViewClicked) {
            //Log Media clicked
            AnalyticsEvents.logMediaLaunched(mediaViewClicked);
        }
    };
    /**
     * Undoes the GONE set at the start of bind once a thumbnail is ready, so an item whose
     * thumbnail never loads stays hidden.
     */
    private MediaView.MediaInitListener initListener = new MediaView.MediaInitListener() {
        @Override
        public void onThumbnailLoaded() {
            setVisibility(VISIBLE);
        }
    };

    public MediaPreviewLayout(Context context) {
        super(context);
        initViews();
    }

    public MediaPreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews(){
        inflate(getContext(), R.layout.layout_media_preview, this);
        cardView = (CardView)findViewById(R.id.card_media_preview);
        flipper = (ViewFlipper)findViewById(R.id.flipper_media_preview);

        cardMediaView = (MediaView) findViewById(R.id.media_view_card);
        cardTitleView = (TextView) findViewById(R.id.txt_media_title_card);
        cardDescriptionView = (TextView) findViewById(R.id.txt_media_description_card);

        bannerMediaView = (MediaView) findViewById(R.id.media_view_banner);
        bannerTitleView = (TextView) findViewById(R.id.txt_media_title_banner);
        bannerDescriptionView = (TextView) findViewById(R.id.txt_media_description_banner);
    }

    /**
     * Starts hidden, and a null config keeps it hidden with nothing else changed. Only the card
     * and banner templates fill views, set a click listener and register the thumbnail listener
     * that makes the layout visible. A missing size, an empty template or any other name leaves
     * childIndex at 0.
     */
    public void bind(final MediaViewConfig mediaViewConfig, final MediaSize mediaSize){
        setVisibility(GONE);
        if(mediaViewConfig==null)
            return;
        int childIndex = 0;
        if(mediaSize!=null && !TextUtils.isEmpty(mediaSize.getTemplate())){
            switch (mediaSize.getTemplate()){
                case "card":{
                    cardMediaView.setMediaInitListener(initListener);
                    cardMediaView.setMediaViewConfig(mediaViewConfig);
                    setOnClickListener(cardMediaView.getDefaultClickListener());

                    // Card title and description collapse when their text is empty; the banner
                    // sets its texts directly without hiding them.
                    if(!TextUtils.isEmpty(mediaViewConfig.getTitle())) {
                        cardTitleView.setVisibility(VISIBLE);
                        cardTitleView.setText(mediaViewConfig.getTitle());
                    } else
                        cardTitleView.setVisibility(GONE);

                    if(!TextUtils.isEmpty(mediaViewConfig.getDescription())) {
                        cardDescriptionView.setVisibility(VISIBLE);
                        cardDescriptionView.setText(mediaViewConfig.getDescription());
                    } else
                        cardDescriptionView.setVisibility(GONE);

                    // Image media hide the MediaView's own title pane.
                    if("image".equals(mediaViewConfig.getType())){
                        cardMediaView.setTitlePaneVisibility(GONE);
                    }
                    childIndex = 1;
                    break;
                }

                case "banner": {
                    bannerMediaView.setMediaInitListener(initListener);
                    bannerMediaView.setMediaViewConfig(mediaViewConfig);
                    setOnClickListener(bannerMediaView.getDefaultClickListener());

                    bannerTitleView.setText(mediaViewConfig.getTitle());
                    bannerDescriptionView.setText(mediaViewConfig.getDescription());
                    if("image".equals(mediaViewConfig.getType())){
                        bannerMediaView.setTitlePaneVisibility(GONE);
                    }
                    break;
                }

                default:
                    break;
            }
        }
        // Example: template card selects child 1; template banner leaves childIndex at 0.
        flipper.setDisplayedChild(childIndex);
        // The launch listener goes on both media views, whichever template was used.
        setMediaViewListener(activityListener);
    }

    /**
     * Zero or negative elevation swaps the card background for a bordered drawable so the card
     * still has an outline; the elevation itself is applied in every case.
     */
    public void setCardElevation(final int elevation) {
        if(cardView==null)
            return;
        if(elevation <= 0){
            cardView.setBackground(android.support.v4.content.ContextCompat.getDrawable(getContext(), R.drawable.bg_media_border));
        }
        cardView.setCardElevation(elevation);
    }

    /**
     * Uses MediaSize's default size, so the template it carries picks card, banner or neither.
     */
    public void setData(final MediaViewConfig mediaViewConfig){
        bind(mediaViewConfig, MediaSize.defaultSize());
    }

    /**
     * Sets the same listener on both media views, skipping any not found in the inflated layout.
     */
    public void setMediaViewListener(final MediaView.MediaViewListener mediaViewListener){
        if(cardMediaView!=null)
            cardMediaView.setMediaViewListener(mediaViewListener);
        if(bannerMediaView!=null)
            bannerMediaView.setMediaViewListener(mediaViewListener);
    }
}
