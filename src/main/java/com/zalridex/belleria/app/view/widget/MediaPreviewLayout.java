package com.zalridex.belleria.app.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.zalridex.common.framework.media.model.MediaViewConfig;
import com.zalridex.common.framework.media.view.MediaView;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.config.app.model.onboarding.MediaSize;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;

/**
 * Contains Logic To
 * - Show cards and Banners inside the layout, according to the config
 * - Set the data into the Media view that is loading it. To handle the media, media config needs to be passed.
 * - Use the Media view's default click listener once the cards are clicked
 *
 * {@link MediaView}
 */
public class MediaPreviewLayout extends LinearLayout {

    /**
     * These values are used as indices into the flipper's children, so they must follow the child
     * order in the inflated layout.
     */
    public static final int FLIPPER_CHILD_BANNER = 0;
    public static final int FLIPPER_CHILD_CARD = 1;

    private CardView mCardView;
    private MTViewFlipper mFlipper;

    private MediaView mMediaViewBanner;
    private TextView mTxtTitleBanner;
    private TextView mTxtDescriptionBanner;

    private MediaView mMediaViewCard;
    private TextView mTxtTitleCard;
    private TextView mTxtDescriptionCard;

    // MediaViewListener
    private MediaView.MediaViewListener mDefaultMediaViewListener = new MediaView.MediaViewListener() {
        @Override
        public void onMediaActivityLaunched(MediaViewConfig mediaViewConfig) {
            // setData installs this listener on both media views, so a launch from either the
            // banner or the card is tracked.
            AnalyticsManager.trackMediaLaunched(mediaViewConfig);
        }
    };

    /**
     * setData hides the layout first. This callback is the only thing here that shows it again, so
     * the layout appears only once the media view has initialised.
     */
    private MediaView.MediaInitListener mDefaultMediaInitListener = new MediaView.MediaInitListener() {
        @Override
        public void onThumbnailLoaded() {
            setVisibility(VISIBLE);
        }
    };


    public MediaPreviewLayout(Context context) {
        super(context);
        init();
    }

    public MediaPreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    /**
     * Set the card Elevation
     *
     * @param cardElevation
     */
    public void setCardElevation(int cardElevation) {
        // findViewById returns null when the inflated layout has no card with that id. In that
        // case elevation is ignored.
        if (mCardView == null)
            return;

        // With zero or negative elevation there is no shadow, so a border drawable is set as the
        // card background instead.
        if (cardElevation <= 0)
            mCardView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_media_border));
        mCardView.setCardElevation(cardElevation);
    }


    /**
     * Inflate the Layout and initialse the views
     */
    private void init() {
        inflate(getContext(), R.layout.layout_media_preview, this);

        mCardView = findViewById(R.id.card_media_preview);

        mFlipper = findViewById(R.id.flipper_media_preview);

        mMediaViewCard = findViewById(R.id.media_view_card);
        mTxtTitleCard = findViewById(R.id.txt_media_title_card);
        mTxtDescriptionCard = findViewById(R.id.txt_media_description_card);

        mMediaViewBanner = findViewById(R.id.media_view_banner);
        mTxtTitleBanner = findViewById(R.id.txt_media_title_banner);
        mTxtDescriptionBanner = findViewById(R.id.txt_media_description_banner);

    }

    /**
     * This applies to both media views whatever the template is. setData later replaces it with
     * the default analytics listener.
     */
    public void setMediaViewListener(MediaView.MediaViewListener mediaViewListener) {
        if (mMediaViewCard != null)
            mMediaViewCard.setMediaViewListener(mediaViewListener);

        if (mMediaViewBanner != null)
            mMediaViewBanner.setMediaViewListener(mediaViewListener);
    }


    public void setData(final MediaViewConfig mediaViewConfig) {

        // The template in MediaSize.defaultSize() decides whether the banner or the card child is
        // used.
        setData(mediaViewConfig, MediaSize.defaultSize());
    }

    /**
     * Set the Data on individual fields according to the particular media (Banner vs Card) that is being set
     * <p>
     * * Also selects the flipper child that is shown.
     * Logic:
     * <p>
     * 1. For the Banner
     * - Set the OnClick Listener for the banner
     * - set the description and title
     * - set the  mediaViewConfig data
     * <p>
     * 2. For the Card
     * - Set the OnClick Listener For the Card
     * - set the description And title
     * - Set The Media view Config
     * <p>
     * The layout stays hidden until the media view reports that it has been initialised.
     *
     * @param mediaViewConfig
     */
    public void setData(final MediaViewConfig mediaViewConfig, MediaSize mediaSize) {

        // The layout is hidden up front. A null config leaves it hidden.
        setVisibility(GONE);

        if (mediaViewConfig == null)
            return;

        // A null size, an empty template or an unknown template falls back to the banner child. No
        // media view gets the config in that case, so this call never triggers the init listener.
        int childIndex = FLIPPER_CHILD_BANNER;

        if (mediaSize != null && !TextUtils.isEmpty(mediaSize.getTemplate())) {
            switch (mediaSize.getTemplate()) {
                case "banner":

                    childIndex = FLIPPER_CHILD_BANNER;

                    // 1. Set the Data
                    mMediaViewBanner.setMediaInitListener(mDefaultMediaInitListener);
                    // The init listener is attached before the config, so an init reported while
                    // the config is applied still reaches it.
                    mMediaViewBanner.setMediaViewConfig(mediaViewConfig);

                    // 2. Set the onClickListener For Intraction
                    setOnClickListener(mMediaViewBanner.getDefaultClickListener());

                    // 3. Set the Title
                    mTxtTitleBanner.setText(mediaViewConfig.getTitle());

                    // 4. Set the Description
                    mTxtDescriptionBanner.setText(mediaViewConfig.getDescription());


                    // For image media only the MediaView's own title pane is hidden. The banner
                    // title and description TextViews are still set, even when empty.
                    if ("image".equals(mediaViewConfig.getType())) {
                        // Hide Media Title
                        mMediaViewBanner.setTitlePaneVisibility(GONE);
                    }
                    break;
                case "card":

                    // Unlike the banner, the card hides its title and description views when the
                    // text is empty.
                    childIndex = FLIPPER_CHILD_CARD;

                    // 1. Set The Data
                    mMediaViewCard.setMediaInitListener(mDefaultMediaInitListener);
                    mMediaViewCard.setMediaViewConfig(mediaViewConfig);

                    // 2. Set onClickListener
                    setOnClickListener(mMediaViewCard.getDefaultClickListener());

                    // 3. Set Title
                    if (!TextUtils.isEmpty(mediaViewConfig.getTitle())) {
                        mTxtTitleCard.setVisibility(VISIBLE);
                        mTxtTitleCard.setText(mediaViewConfig.getTitle());
                    } else {
                        mTxtTitleCard.setVisibility(GONE);
                    }

                    // 4. Set Description
                    if (!TextUtils.isEmpty(mediaViewConfig.getDescription())) {
                        mTxtDescriptionCard.setVisibility(VISIBLE);
                        mTxtDescriptionCard.setText(mediaViewConfig.getDescription());
                    } else {
                        mTxtDescriptionCard.setVisibility(GONE);
                    }

                    // For image media the MediaView's title pane is hidden, while the card's own
                    // title and description follow the empty checks above.
                    if ("image".equals(mediaViewConfig.getType())) {
                        // Hide Media Title
                        mMediaViewCard.setTitlePaneVisibility(GONE);
                    }
                    break;
            }
        }

        // Flipper Setup. Shows the child for the template.
        mFlipper.setDisplayedChild(childIndex);

        // Set the MediaListener
        setMediaViewListener(mDefaultMediaViewListener);
    }
}
