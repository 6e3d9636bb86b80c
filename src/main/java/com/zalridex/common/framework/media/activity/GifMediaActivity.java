/*
 * Shows a thumbnail image, then downloads a GIF and swaps to the animating GIF view once its first
 * frame is decoded. The configuration is a JSON intent extra parsed in onCreate. If it is absent
 * or fails to parse, mediaConfig stays null and every loader returns early, so the inflated layout
 * is left as is. scheduleLoad starts the thumbnail at once and runs loadMedia 500 ms later on the
 * main looper. Fetch callbacks post view changes through runOnUiThread, and frameShown, shared by
 * loadMedia and the frame listener, limits the thumbnail-to-GIF swap to one per load.
 */
package com.zalridex.common.framework.media.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.felipecsl.gifimageview.library.GifImageView;
import com.zalridex.common.framework.R;
import com.zalridex.common.framework.media.download.UrlFetcher;
import com.zalridex.common.framework.media.utils.MediaViewUtils;
import com.zalridex.common.framework.media.image.ImageLoader;
import com.zalridex.common.framework.media.model.MediaConfig;
import com.zalridex.common.framework.media.model.MediaViewConfig;
import com.zalridex.common.framework.media.model.ThumbnailConfig;
import com.squareup.picasso.Callback;

import java.io.IOException;

public class GifMediaActivity extends AppCompatActivity {
    private static final String logTag = GifMediaActivity.class.getSimpleName();
    private ImageView thumbnailView;
    private GifImageView gifView;

    private MediaViewConfig mediaConfig;
    /**
     * Set by the frame listener on the first decoded frame so the view swap is posted once;
     * loadMedia clears it before each load.
     */
    private boolean frameShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing or empty extra skips parsing entirely, leaving mediaConfig null.
        final String configStr = getIntent().getStringExtra("ARG_MEDIA_CONFIG");
        if (!TextUtils.isEmpty(configStr)) {
            try {
                mediaConfig = MediaViewUtils.parseJson(configStr, MediaViewConfig.class);
            } catch (IOException e) {
                // Only logged: the layout is still inflated below, but with a null config nothing
                // is loaded.
                Log.e(logTag, "Unable to parse the media configuration", e);
            }
        }

        setContentView(R.layout.activity_media_gif);

        // Views must be looked up after setContentView and before scheduleLoad, which dereferences
        // both fields.
        thumbnailView = (ImageView) findViewById(R.id.img_thumbnail);
        gifView = (GifImageView) findViewById(R.id.gif_view);

        scheduleLoad();
    }

    @Override
    public void onBackPressed() {
        // Stops the animation and restores the thumbnail-first state before the activity finishes.
        gifView.stopAnimation();
        thumbnailView.setVisibility(View.VISIBLE);
        gifView.setVisibility(View.GONE);
        super.onBackPressed();
    }

    private void scheduleLoad() {
        if (mediaConfig == null) {
            return;
        }

        TextUtils.isEmpty(mediaConfig.getTitle());

        loadThumbnail();

        // Load the actual GIF after 500ms
        Handler handler = new Handler();
        // The Handler is created during onCreate, so it binds to the main looper and loadMedia
        // runs on the main thread.
        handler.postDelayed(new Runnable() {
            public void run() {
                loadMedia();
            }
        }, 500);
    }

    private void loadMedia() {
        // Cleared first so that the first frame of this load swaps the views again, even when the
        // config turns out to be null.
        frameShown = false;

        if (mediaConfig == null) {
            return;
        }

        MediaConfig media = mediaConfig.getMedia();
        if (media != null) {
            String url = media.getUrl();

            // Registered before any fetch, so it is in place when startAnimation begins decoding;
            // it returns each bitmap unchanged, so frames display as decoded.
            gifView.setOnFrameAvailable(new GifImageView.OnFrameAvailable() {
                @Override
                public Bitmap onFrameAvailable(Bitmap bitmap) {
                    if (!frameShown) {
                        frameShown = true;

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                thumbnailView.setVisibility(View.GONE);
                                gifView.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                    return bitmap;
                }
            });

            // With an empty URL the listener is set but nothing is fetched, so the thumbnail stays
            // as the only content.
            if (!TextUtils.isEmpty(url)) {
                UrlFetcher.BytesCallback callback = new UrlFetcher.BytesCallback() {
                    @Override
                    public void onError(String url, Throwable throwable) {
                        // On a failed download the screen falls back to the thumbnail and the GIF
                        // view stays hidden.
                        Log.e(logTag, "Unable to load the url: " + url, throwable);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                thumbnailView.setVisibility(View.VISIBLE);
                                gifView.setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onBytes(String url, final byte[] bytes) {
                        Log.d(logTag, "Media loaded successfully");

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The bytes must be handed to the view before startAnimation; the
                                // first decoded frame then triggers the listener above.
                                gifView.setBytes(bytes);
                                gifView.startAnimation();
                            }
                        });
                    }
                };

                // Fetches raw bytes with caching enabled; the result arrives through one of the
                // two callback methods.
                UrlFetcher.from(this)
                        .setUrl(url)
                        .setCacheEnabled(true)
                        .fetchBytes(callback);
            }
        }
    }

    private void loadThumbnail() {
        if (mediaConfig == null) {
            return;
        }

        ThumbnailConfig thumbnail = mediaConfig.getThumbnail();
        // Made visible even when no thumbnail URL is configured.
        thumbnailView.setVisibility(View.VISIBLE);

        if (thumbnail != null) {
            if (!TextUtils.isEmpty(thumbnail.getUrl())) {
                final String thumbnailUrl = thumbnail.getUrl();

                ImageLoader.getInstance().load(this, thumbnailView, thumbnailUrl, new Callback() {
                    @Override
                    public void onSuccess() {
                        Log.d(logTag, "Thumbnail loaded successfully");
                        thumbnailView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Exception e) {
                        Log.d(logTag, "Unable to load the thumbnail. URL: " + thumbnailUrl);
                        // Hidden on failure, so nothing shows until the GIF's first frame arrives.
                        thumbnailView.setVisibility(View.GONE);
                    }
                });
            }
        }
    }
}
