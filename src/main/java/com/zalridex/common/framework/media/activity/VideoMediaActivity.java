/*
 * Plays a video from the configured URL in a VideoView with a MediaController and keeps its
 * playback position across activity recreation. onCreate parses the JSON config, optionally locks
 * the screen orientation, binds the views and calls scheduleLoad, which loads the thumbnail and
 * prepares the video at once. When the player is prepared, a seek to the saved position is applied
 * immediately, and 500 ms later the thumbnail and spinner are hidden and playback starts. On
 * completion the thumbnail and play indicator come back, and tapping the indicator prepares the
 * video again. onSaveInstanceState stores the playing flag and position, and
 * onRestoreInstanceState puts them in resumePosition and the view visibilities for the next
 * onPrepared.
 */
package com.zalridex.common.framework.media.activity;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.zalridex.common.framework.R;
import com.zalridex.common.framework.media.utils.MediaViewUtils;
import com.zalridex.common.framework.media.image.ImageLoader;
import com.zalridex.common.framework.media.model.MediaConfig;
import com.zalridex.common.framework.media.model.MediaViewConfig;
import com.zalridex.common.framework.media.model.ThumbnailConfig;
import com.squareup.picasso.Callback;

public class VideoMediaActivity extends AppCompatActivity {
    private static final String logTag = VideoMediaActivity.class.getSimpleName();
    private ImageView thumbnailView;
    private VideoView videoView;
    private View videoIndicator;

    private MediaViewConfig mediaConfig;
    private MediaController mediaController;
    private ProgressBar progressBar;

    /**
     * -1 means no saved position; onPrepared seeks only when the value is above zero.
     */
    private int resumePosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String configStr = getIntent().getStringExtra("ARG_MEDIA_CONFIG");
        if (!TextUtils.isEmpty(configStr)) {
            try {
                mediaConfig = MediaViewUtils.parseJson(configStr, MediaViewConfig.class);

                // If getMedia() returns null this throws, and the broad catch below logs it;
                // mediaConfig keeps the parsed value and the orientation is left unchanged.
                String orientation = !TextUtils.isEmpty(mediaConfig.getMedia().getOrientation()) ? mediaConfig.getMedia().getOrientation() : "any";
                // Any value other than "portrait" or "landscape", including the "any" default,
                // leaves the requested orientation untouched.
                switch (orientation) {
                    case "portrait":
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        break;

                    case "landscape":
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        break;
                }
            } catch (Exception e) {
                Log.e(logTag, "Unable to parse the media configuration", e);
            }
        }

        setContentView(R.layout.activity_media_video);

        thumbnailView = (ImageView) findViewById(R.id.img_thumbnail);
        videoView = (VideoView) findViewById(R.id.video_view);
        videoIndicator = (View) findViewById(R.id.pane_video_indicator);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        mediaController = new MediaController(this);
        // The controller is attached to the video view and anchored to it so its playback controls
        // are positioned over the video.
        videoView.setMediaController(mediaController);
        mediaController.setAnchorView(videoView);

        // Hidden until prepareVideo finds a non-empty URL and shows it as a loading spinner.
        progressBar.setVisibility(View.GONE);

        scheduleLoad();
    }

    @Override
    public void onBackPressed() {
        videoView.stopPlayback();
        thumbnailView.setVisibility(View.VISIBLE);
        videoIndicator.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.GONE);
        // Forces portrait before finishing, overriding any landscape lock requested in onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        super.onBackPressed();
    }

    private void scheduleLoad() {
        if (mediaConfig == null) {
            return;
        }

        TextUtils.isEmpty(mediaConfig.getTitle());

        loadThumbnail();
        prepareVideo();
    }

    private void prepareVideo() {
        if (mediaConfig == null) {
            return;
        }

        MediaConfig media = mediaConfig.getMedia();
        if (media != null) {
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Reveal and start the video after a short delay
                    Handler handler = new Handler();
                    // Only the reveal and start are delayed; the hide and seek below run
                    // immediately, so a saved position is applied before playback begins.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            thumbnailView.setVisibility(View.GONE);
                            videoView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);

                            videoView.start();
                        }
                    }, 500);

                    mediaController.hide();

                    // Example: a position of 12000 saved before recreation seeks to 12 s; with 0
                    // or the initial -1 playback starts from the beginning.
                    if (resumePosition > 0) {
                        videoView.seekTo(resumePosition);
                    }
                }
            });

            // Returns the screen to its initial state so the indicator can be tapped to play
            // again.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    thumbnailView.setVisibility(View.VISIBLE);
                    videoIndicator.setVisibility(View.VISIBLE);
                    videoView.setVisibility(View.GONE);
                }
            });

            String url = media.getUrl();
            if (!TextUtils.isEmpty(url)) {
                Uri video = Uri.parse(url);
                // Setting the URI starts preparation, which later fires the prepared listener
                // above.
                videoView.setVideoURI(video);
                // Places the video surface above the window's other content so it is not hidden
                // behind the layout.
                videoView.setZOrderOnTop(true);
                videoIndicator.setVisibility(View.GONE);
                // The spinner stays visible until the delayed runnable in onPrepared hides it.
                progressBar.setVisibility(View.VISIBLE);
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

                ImageLoader.getInstance().load(this, thumbnailView, thumbnailUrl, new Callback() {
                    @Override
                    public void onSuccess() {
                        Log.d(logTag, "Thumbnail loaded successfully");
                        thumbnailView.setVisibility(View.VISIBLE);
                        videoIndicator.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Exception e) {
                        Log.d(logTag, "Unable to load the thumbnail. URL: " + thumbnailUrl);
                        thumbnailView.setVisibility(View.GONE);
                        videoIndicator.setVisibility(View.VISIBLE);
                    }
                });
            }
        }

        // Registered even without a thumbnail URL; then only completion makes the indicator
        // visible, and the guard ignores taps while it is hidden.
        videoIndicator.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (videoIndicator.getVisibility() == View.VISIBLE) {
                    // Load the actual video
                    thumbnailView.setVisibility(View.GONE);
                    videoIndicator.setVisibility(View.GONE);
                    videoView.setVisibility(View.VISIBLE);
                    // Calls prepareVideo again, which sets the same URI and triggers a fresh
                    // prepare and delayed start.
                    prepareVideo();
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Guarded because the state can be saved before the views are bound; with no video view
        // nothing is stored.
        if (videoView != null) {
            boolean isPlaying = videoView.isPlaying();
            // Both values are written before calling super so they are part of the saved Bundle.
            outState.putBoolean("MEDIA_IS_PLAYING", isPlaying);
            int currentPosition = videoView.getCurrentPosition();
            outState.putInt("MEDIA_CURRENT_POSITION", currentPosition);

        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        boolean isPlaying = savedInstanceState.getBoolean("MEDIA_IS_PLAYING");
        // getInt returns 0 when the key is absent, which onPrepared treats as no resume.
        resumePosition = savedInstanceState.getInt("MEDIA_CURRENT_POSITION");

        // The framework calls this after onCreate, so scheduleLoad has already run; only
        // visibility is adjusted here, and the seek happens when onPrepared fires.
        if (isPlaying && videoView != null) {
            thumbnailView.setVisibility(View.GONE);
            videoIndicator.setVisibility(View.GONE);
        }
    }
}
