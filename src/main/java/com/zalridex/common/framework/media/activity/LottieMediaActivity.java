/*
 * Shows a thumbnail and then plays a looping Lottie animation fetched as JSON from the configured
 * URL. Parsing the intent extra, the null-config early returns and the 500 ms delayed loadMedia
 * follow the same pattern as the GIF screen. loadMedia fetches a full HTTP response, reads and
 * parses its body as a JSONObject on the callback's thread, then builds a LottieComposition on the
 * UI thread and swaps the views once it is ready. An indicator overlay appears when the thumbnail
 * request finishes, whether it succeeded or failed. Tapping it while visible hides the thumbnail
 * and calls loadMedia again, which starts a new fetch.
 */
package com.zalridex.common.framework.media.activity;

import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.zalridex.common.framework.R;
import com.zalridex.common.framework.media.download.UrlFetcher;
import com.zalridex.common.framework.media.utils.MediaViewUtils;
import com.zalridex.common.framework.media.image.ImageLoader;
import com.zalridex.common.framework.media.model.MediaConfig;
import com.zalridex.common.framework.media.model.MediaViewConfig;
import com.zalridex.common.framework.media.model.ThumbnailConfig;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LottieMediaActivity extends AppCompatActivity {
    private static final String logTag = LottieMediaActivity.class.getSimpleName();
    private ImageView thumbnailView;
    private LottieAnimationView lottieView;
    /**
     * Overlay shown by either thumbnail callback and hidden once a composition is displayed or
     * when it is tapped.
     */
    private View videoIndicator;

    private MediaViewConfig mediaConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String configStr = getIntent().getStringExtra("ARG_MEDIA_CONFIG");
        if (!TextUtils.isEmpty(configStr)) {
            try {
                mediaConfig = MediaViewUtils.parseJson(configStr, MediaViewConfig.class);
            } catch (IOException e) {
                Log.e(logTag, "Unable to parse the media configuration", e);
            }
        }

        setContentView(R.layout.activity_media_lottie);

        thumbnailView = (ImageView) findViewById(R.id.img_thumbnail);
        lottieView = (LottieAnimationView) findViewById(R.id.lottie_view);
        // All three views must be bound before scheduleLoad, whose thumbnail callbacks and click
        // listener touch each of them.
        videoIndicator = (View) findViewById(R.id.pane_video_indicator);

        scheduleLoad();
    }

    @Override
    public void onBackPressed() {
        // Cancels playback so the activity leaves with the thumbnail-first state restored.
        lottieView.cancelAnimation();
        thumbnailView.setVisibility(View.VISIBLE);
        lottieView.setVisibility(View.GONE);
        super.onBackPressed();
    }

    private void scheduleLoad() {
        if (mediaConfig == null) {
            return;
        }

        TextUtils.isEmpty(mediaConfig.getTitle());

        loadThumbnail();

        // Load the actual animation after 500ms
        Handler handler = new Handler();
        // Created during onCreate, so this Handler posts to the main looper and loadMedia runs on
        // the main thread.
        handler.postDelayed(new Runnable() {
            public void run() {
                loadMedia();
            }
        }, 500);
    }

    private void loadMedia() {
        if (mediaConfig == null) {
            return;
        }

        MediaConfig media = mediaConfig.getMedia();
        if (media != null) {
            String url = media.getUrl();

            if (!TextUtils.isEmpty(url)) {
                // The response variant is used rather than raw bytes because the body is parsed as
                // JSON before reaching the UI.
                UrlFetcher.ResponseCallback callback = new UrlFetcher.ResponseCallback() {
                    @Override
                    public void onError(String url, Throwable throwable) {
                        Log.e(logTag, "Unable to load the url: " + url, throwable);
                        // Error path restores the thumbnail; the indicator keeps whatever
                        // visibility it had, so it can still be tapped to retry.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                thumbnailView.setVisibility(View.VISIBLE);
                                lottieView.setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onResponse(String url, Response response) {
                        Log.d(logTag, "Media loaded successfully");

                        final JSONObject json;
                        try {
                            // The body is read in the callback, off the UI thread; a read failure
                            // or invalid JSON is printed and the method returns, so the views stay
                            // on the thumbnail.
                            String rawJson = response.body().string();
                            json = new JSONObject(rawJson);
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The JSONObject is serialised back to a string for the factory;
                                // the composition is built asynchronously and the views change
                                // only inside the listener.
                                LottieComposition.Factory.fromJsonString(json.toString(), new OnCompositionLoadedListener() {
                                    @Override
                                    public void onCompositionLoaded(LottieComposition composition) {
                                        thumbnailView.setVisibility(View.GONE);
                                        videoIndicator.setVisibility(View.GONE);
                                        lottieView.setVisibility(View.VISIBLE);
                                        lottieView.setComposition(composition);
                                        // Looping is enabled before playAnimation, so the
                                        // animation repeats until cancelled in onBackPressed.
                                        lottieView.loop(true);
                                        lottieView.playAnimation();
                                    }
                                });
                            }
                        });

                    }
                };

                // Fetches with caching enabled; the callback above decides every view change that
                // follows.
                UrlFetcher.from(this)
                        .setUrl(url)
                        .setCacheEnabled(true)
                        .fetch(callback);
            }
        }
    }

    private void loadThumbnail() {
        if (mediaConfig == null) {
            return;
        }

        ThumbnailConfig thumbnail = mediaConfig.getThumbnail();
        thumbnailView.setVisibility(View.VISIBLE);

        if (thumbnail != null) {
            if (!TextUtils.isEmpty(thumbnail.getUrl())) {
                final String thumbnailUrl = thumbnail.getUrl();

                ImageLoader.getInstance().load(this, thumbnailView, thumbnailUrl, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        Log.d(logTag, "Thumbnail loaded successfully");
                        thumbnailView.setVisibility(View.VISIBLE);
                        // The indicator appears on success and on failure, so the user can always
                        // start the animation manually.
                        videoIndicator.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Exception e) {
                        Log.d(logTag, "Unable to load the thumbnail. URL: " + thumbnailUrl);
                        // A failed thumbnail is hidden instead of showing an empty image.
                        thumbnailView.setVisibility(View.GONE);
                        videoIndicator.setVisibility(View.VISIBLE);
                    }
                });
            }
        }

        // Registered even when there is no thumbnail URL; in that case the indicator never becomes
        // visible through the callbacks, and the guard below ignores taps.
        videoIndicator.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (videoIndicator.getVisibility() == View.VISIBLE) {
                    // Load the actual animation
                    thumbnailView.setVisibility(View.GONE);
                    videoIndicator.setVisibility(View.GONE);
                    lottieView.setVisibility(View.VISIBLE);
                    // Each accepted tap starts a new fetch; the lottie view is already visible, so
                    // it shows empty until the composition loads.
                    loadMedia();
                }
            }
        });
    }
}
