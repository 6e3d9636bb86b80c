/*
 * A FrameLayout that renders a MediaViewConfig as a thumbnail with an optional title, play
 * indicator and controls pane. On autoplay it swaps in a GIF or Lottie animation fetched from the
 * media url. setMediaViewConfig stores the config and calls render, which resets to the empty
 * state, loads the thumbnail through ImageLoader and starts autoplay once that load succeeds or
 * fails. The show*State methods make exactly one of the empty pane, thumbnail, GIF view and Lottie
 * view visible, then recompute title and indicator visibility. A tap goes to the OnActionListener
 * if one is set, and otherwise opens a full-screen activity chosen by type.
 */
package com.zalridex.common.framework.media.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.felipecsl.gifimageview.library.GifImageView;
import com.zalridex.common.framework.R;
import com.zalridex.common.framework.media.activity.GifMediaActivity;
import com.zalridex.common.framework.media.activity.LottieMediaActivity;
import com.zalridex.common.framework.media.activity.VideoMediaActivity;
import com.zalridex.common.framework.media.download.UrlFetcher;
import com.zalridex.common.framework.media.utils.MediaViewUtils;
import com.zalridex.common.framework.media.image.ImageLoader;
import com.zalridex.common.framework.media.model.MediaConfig;
import com.zalridex.common.framework.media.model.MediaViewConfig;
import com.zalridex.common.framework.media.model.ThumbnailConfig;

import java.io.IOException;
import java.util.List;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaView extends FrameLayout {
    private static final String TAG = "MediaView";

    /**
     * Called just before the media activity is started, and only when a tap actually launches one.
     */
    public interface MediaViewListener {
        void onMediaActivityLaunched(MediaViewConfig config);
    }

    /**
     * Fired only after a successful thumbnail load; a failed load does not call it.
     */
    public interface MediaInitListener {
        void onThumbnailLoaded();
    }

    /**
     * When set, it replaces the default tap handling entirely, so no media activity is opened.
     */
    public interface OnActionListener {
        void onAction(MediaViewConfig config);
    }

    /**
     * Public, so callers may assign these directly as well as through the setters, which only
     * store the value.
     */
    public MediaInitListener mediaInitListener;
    public MediaViewListener mediaViewListener;

    private MediaViewConfig config;
    private OnActionListener onActionListener;
    private View rootView;
    private ImageView thumbnailView;
    private GifImageView gifView;
    /**
     * Package-private, like showLottieState, so other classes in this package can reach it.
     */
    LottieAnimationView lottieView;
    private TextView titleView;
    private TextView descriptionView;
    private View titlePane;
    private View controlsPane;
    private View videoIndicatorPane;
    private View emptyPane;

    /**
     * With no action listener, image, youtube and unknown types leave cls null, and
     * startMediaActivity ignores a null class. A tap on them therefore does nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onActionListener != null) {
                onActionListener.onAction(config);
            } else {
                if (config != null && config.getType() != null) {
                    Class cls = null;
                    switch (config.getType()) {
                        case MediaViewConfig.TYPE_IMAGE:
                            break;

                        case MediaViewConfig.TYPE_GIF:
                            cls = GifMediaActivity.class;
                            break;

                        case MediaViewConfig.TYPE_AE_JSON:
                            cls = LottieMediaActivity.class;
                            break;

                        case MediaViewConfig.TYPE_VIDEO:
                            cls = VideoMediaActivity.class;
                            break;
                    }
                    startMediaActivity(cls);
                }

            }
        }
    };


    /**
     * Reset by loadGif, so the GIF view is revealed once per load, on its first decoded frame, and
     * not on every frame.
     */
    private boolean firstFrameShown = false;

    public MediaView(Context context) {
        this(context, null);
    }

    public MediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view itself, so lookups on rootView and on
        // this find the same children.
        rootView = inflater.inflate(R.layout.comp_media_view, this, true);

        thumbnailView = (ImageView) rootView.findViewById(R.id.img_thumbnail);
        gifView = (GifImageView) this.findViewById(R.id.gif_view);
        lottieView = (LottieAnimationView) this.findViewById(R.id.lottie_view);
        titleView = (TextView) rootView.findViewById(R.id.txt_title);
        descriptionView = (TextView) rootView.findViewById(R.id.txt_description);
        titlePane = rootView.findViewById(R.id.pane_title);
        controlsPane = rootView.findViewById(R.id.pane_controls);
        videoIndicatorPane = rootView.findViewById(R.id.pane_video_indicator);
        emptyPane = rootView.findViewById(R.id.pane_empty);

        this.setOnClickListener(clickListener);

        // The config is still null here, so this only puts the view into its empty state.
        render();
    }

    private void startMediaActivity(Class cls) {
        if (config != null && cls != null) {
            // The receiving activity gets the config back as a JSON string under the
            // ARG_MEDIA_CONFIG extra.
            String serialized = MediaViewUtils.serializeJson(config);

            Intent intent = new Intent(getContext(), cls);
            intent.putExtra("ARG_MEDIA_CONFIG", serialized);
            // Hides the play indicator as the activity opens; the next show*State call recomputes
            // it.
            videoIndicatorPane.setVisibility(GONE);

            ActivityOptionsCompat options = null;
            // A shared-element transition needs an Activity. The thumbnail is tagged with the
            // transition_thumbnail name, which the target activity must also use for the animation
            // to match.
            if (getContext() instanceof Activity) {
                Activity activity = (Activity) getContext();
                options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                        thumbnailView, activity.getString(R.string.transition_thumbnail));
            }

            if (mediaViewListener != null) {
                mediaViewListener.onMediaActivityLaunched(config);
            }
            if (options != null) {
                getContext().startActivity(intent, options.toBundle());
            } else {
                getContext().startActivity(intent);
            }
        }
    }

    /**
     * Posts through the hosting Activity. If the context is not an Activity the runnable is not
     * run at all, so fetched content and error fallbacks never reach the screen.
     */
    private void runOnUiThread(Runnable runnable) {
        Context context = this.getContext();
        if (context != null && context instanceof Activity) {
            ((Activity) context).runOnUiThread(runnable);
        }
    }

    private void loadLottie() {
        // Does nothing without a config, a media config or a non-empty url, leaving the thumbnail
        // as it is.
        if (this.config == null) {
            return;
        }

        MediaConfig mediaConfig = this.config.getMedia();
        if (mediaConfig != null) {
            String url = mediaConfig.getUrl();
            if (!TextUtils.isEmpty(url)) {
                UrlFetcher.ResponseCallback callback = new UrlFetcher.ResponseCallback() {
                    @Override
                    public void onError(String mediaUrl, Throwable throwable) {
                        Log.e(TAG, "Unable to load the url: " + mediaUrl, throwable);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A failed fetch falls back to showing the thumbnail.
                                showThumbnailState();
                            }
                        });
                    }

                    @Override
                    public void onResponse(String mediaurl, Response response) {
                        Log.d(TAG, "Media loaded successfully");

                        final JSONObject json;
                        try {
                            // Reads the whole body into a string. If reading or JSON parsing
                            // fails, it logs and returns without touching the views, so the
                            // thumbnail stays up.
                            String body = response.body().string();
                            json = new JSONObject(body);
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The parsed object is turned back into a string for
                                // LottieComposition, and the result goes to a
                                // LottieCompositionCallback holding this view.
                                LottieComposition.Factory.fromJsonString(json.toString(),
                                        new LottieCompositionCallback(MediaView.this));
                            }
                        });
                    }
                };
                // The fetch runs with caching on, and UI work in both callbacks goes through
                // runOnUiThread.
                UrlFetcher.from(getContext())
                        .setUrl(url)
                        .setCacheEnabled(true)
                        .fetch(callback);
            }
        }
    }

    private void loadGif() {
        // Reset before the null check, so every new load reveals the GIF again on its first frame.
        firstFrameShown = false;

        if (this.config == null) {
            return;
        }

        MediaConfig mediaConfig = this.config.getMedia();
        if (mediaConfig != null) {
            String url = mediaConfig.getUrl();

            // Installed even when the url is empty. The frame is returned unchanged, so decoding
            // is unaffected and only the first call switches views.
            gifView.setOnFrameAvailable(new GifImageView.OnFrameAvailable() {
                @Override
                public Bitmap onFrameAvailable(Bitmap bitmap) {
                    if (!firstFrameShown) {
                        firstFrameShown = true;

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showGifState();
                            }
                        });
                    }
                    return bitmap;
                }
            });
            if (!TextUtils.isEmpty(url)) {
                UrlFetcher.BytesCallback callback = new UrlFetcher.BytesCallback() {
                    @Override
                    public void onError(String mediaUrl, Throwable throwable) {
                        Log.e(TAG, "Unable to load the url: " + mediaUrl, throwable);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showThumbnailState();
                            }
                        });
                    }

                    @Override
                    public void onBytes(String mediaUrl, final byte[] bytes) {
                        Log.d(TAG, "Media loaded successfully");

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The bytes are set before the animation starts, and both run on
                                // the UI thread because they touch the view.
                                gifView.setBytes(bytes);
                                gifView.startAnimation();
                            }
                        });
                    }
                };
                UrlFetcher.from(getContext())
                        .setUrl(url)
                        .setCacheEnabled(true)
                        .fetchBytes(callback);
            }
        }
    }

    private void updateVideoIndicator() {
        View pane;
        boolean displayIndicator = true;
        // The indicator shows only for a non-autoplay video, gif or ae_json item. For example, a
        // gif with autoPlay false shows it, while the same gif with autoPlay true, an image, or a
        // missing type hides it.
        if (this.config == null || TextUtils.isEmpty(this.config.getType())
                || this.config.isAutoPlay()) {
            displayIndicator = false;
        } else {
            switch (this.config.getType()) {
                case MediaViewConfig.TYPE_IMAGE:
                    displayIndicator = false;
                    break;

                case MediaViewConfig.TYPE_VIDEO:
                    break;

                case MediaViewConfig.TYPE_GIF:
                    break;

                case MediaViewConfig.TYPE_AE_JSON:
                    break;

                default:
                    displayIndicator = false;
                    break;
            }
        }
        pane = videoIndicatorPane;
        pane.setVisibility(displayIndicator ? VISIBLE : GONE);
    }

    private void updateTitleVisibility() {
        // All four conditions must hold. With a default ThumbnailConfig the title type is show, so
        // a non-empty title is enough.
        boolean displayTitle = this.config != null
                && !TextUtils.isEmpty(this.config.getTitle())
                && this.config.getThumbnail() != null
                && ThumbnailConfig.TITLE_DISPLAY_TYPE_SHOW
                .equals(this.config.getThumbnail().getTitleDisplayType());

        titlePane.setVisibility(displayTitle ? VISIBLE : GONE);
        // Description visibility is only updated while the title pane is shown; otherwise the
        // whole pane is already gone.
        if (displayTitle) {
            descriptionView.setVisibility(
                    !TextUtils.isEmpty(this.config.getDescription())
                            ? VISIBLE : GONE);
        }
    }

    private void showThumbnailState() {
        emptyPane.setVisibility(GONE);
        controlsPane.setVisibility(GONE);
        thumbnailView.setVisibility(VISIBLE);
        gifView.setVisibility(GONE);
        lottieView.setVisibility(GONE);
        updateTitleVisibility();
        updateVideoIndicator();
    }

    private void showGifState() {
        emptyPane.setVisibility(GONE);
        controlsPane.setVisibility(GONE);
        thumbnailView.setVisibility(GONE);
        gifView.setVisibility(VISIBLE);
        lottieView.setVisibility(GONE);
        updateTitleVisibility();
        updateVideoIndicator();
    }

    /**
     * Package-private so other classes in this package can switch the view to the Lottie
     * animation.
     */
    void showLottieState() {
        emptyPane.setVisibility(GONE);
        controlsPane.setVisibility(GONE);
        thumbnailView.setVisibility(GONE);
        gifView.setVisibility(GONE);
        lottieView.setVisibility(VISIBLE);
        updateTitleVisibility();
        updateVideoIndicator();
    }

    private void showEmptyState() {
        emptyPane.setVisibility(VISIBLE);
        controlsPane.setVisibility(GONE);
        thumbnailView.setVisibility(GONE);
        gifView.setVisibility(GONE);
        lottieView.setVisibility(GONE);
        updateTitleVisibility();
        updateVideoIndicator();
    }

    public void render() {
        // Resets first so nothing from a previous config stays visible, then moves to the
        // thumbnail state when a config exists.
        showEmptyState();

        if (this.config != null) {
            ThumbnailConfig thumbnailConfig = this.config.getThumbnail();

            // Text is set only for a non-empty title. Any old text left behind stays hidden,
            // because updateTitleVisibility hides the pane when the title is empty.
            if (!TextUtils.isEmpty(this.config.getTitle())) {
                this.titleView.setText(this.config.getTitle());
                this.descriptionView.setText(this.config.getDescription());
                updateTitleVisibility();
            }

            // The thumbnail view is shown before the image arrives. Without a thumbnail url no
            // load starts, so startAutoPlay is never reached from here and autoplay media needs a
            // thumbnail url.
            showThumbnailState();
            this.thumbnailView.setVisibility(VISIBLE);
            if (thumbnailConfig != null && !TextUtils.isEmpty(thumbnailConfig.getUrl())) {
                final String thumbnailUrl = thumbnailConfig.getUrl();
                ImageLoader.getInstance().load(getContext(),
                        this.thumbnailView, thumbnailUrl,
                        new com.squareup.picasso.Callback() {
                            @Override
                            public void onError(Exception e) {
                                Log.d(TAG, "Unable to load the thumbnail. URL: " + thumbnailUrl);
                                showThumbnailState();
                                startAutoPlay();
                            }

                            @Override
                            public void onSuccess() {
                                Log.d(TAG, "thumbnail loaded successfully");
                                showThumbnailState();
                                startAutoPlay();
                                if (mediaInitListener != null) {
                                    mediaInitListener.onThumbnailLoaded();
                                }
                            }
                        });
            }

            List<String> controls = this.config.getControls();
            // Shown only for an autoplaying video whose thumbnail controls type is show and whose
            // control list is non-empty. Any later show*State call, including those in the
            // thumbnail callbacks, hides the pane again.
            if (MediaViewConfig.TYPE_VIDEO.equals(this.config.getType())
                    && this.config.isAutoPlay()
                    && thumbnailConfig != null
                    && ThumbnailConfig.CONTROL_DISPLAY_TYPE_SHOW
                    .equals(thumbnailConfig.getControlsDisplayType())
                    && controls != null
                    && controls.size() > 0) {
                controlsPane.setVisibility(VISIBLE);
            }
        }
    }

    public void startAutoPlay() {
        // Only gif and ae_json load anything. For image and video, autoplay affects just the
        // indicator and the controls pane.
        if (this.config != null && this.config.isAutoPlay() && this.config.getType() != null) {
            switch (this.config.getType()) {
                case MediaViewConfig.TYPE_IMAGE:
                    break;

                case MediaViewConfig.TYPE_GIF:
                    loadGif();
                    break;

                case MediaViewConfig.TYPE_AE_JSON:
                    loadLottie();
                    break;

                case MediaViewConfig.TYPE_VIDEO:
                    break;
            }
        }
    }

    /**
     * Lets a caller that set an OnActionListener still run the default tap behavior itself.
     */
    public View.OnClickListener getDefaultClickListener() {
        return this.clickListener;
    }

    public MediaViewConfig getMediaViewConfig() {
        return this.config;
    }

    public OnActionListener getOnActionListener() {
        return onActionListener;
    }

    public void setMediaInitListener(MediaInitListener mediaInitListener) {
        this.mediaInitListener = mediaInitListener;
    }

    /**
     * Rendering starts immediately. Passing null returns the view to its empty state.
     */
    public void setMediaViewConfig(MediaViewConfig config) {
        this.config = config;
        render();
    }

    public void setMediaViewListener(MediaViewListener mediaViewListener) {
        this.mediaViewListener = mediaViewListener;
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * Sets the visibility directly; the next updateTitleVisibility call, run by every show*State
     * method, overwrites it.
     */
    public void setTitlePaneVisibility(int visibility) {
        titlePane.setVisibility(visibility);
    }
}
