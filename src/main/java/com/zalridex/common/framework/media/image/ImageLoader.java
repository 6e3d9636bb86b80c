/*
 * Loads remote images into views and prefetches them through one Picasso instance, reached via a
 * process-wide ImageLoader singleton. Every request goes through createRequest, which uses a
 * static flag to decide whether Picasso may keep results in its memory and disk caches. getPicasso
 * builds a default Picasso on first use. init instead builds one around a supplied OkHttpClient
 * and replaces any instance already held. Both also try to register their instance as Picasso's
 * global singleton.
 */
package com.zalridex.common.framework.media.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import okhttp3.OkHttpClient;

public class ImageLoader {

    /**
     * Created on the first getInstance call; every later call returns this same object.
     */
    private static ImageLoader instance = null;

    // When disabled, loaded images are not stored in the caches.
    private static boolean enabled = true;

    /**
     * Shared by all requests; set either lazily by getPicasso or directly by init.
     */
    private Picasso picasso = null;

    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    private Picasso getPicasso(Context context) {
        if (picasso == null) {
            picasso = new Picasso.Builder(context)
                    .indicatorsEnabled(false)
                    .loggingEnabled(false)
                    .downloader(new OkHttp3Downloader(context))
                    .build();
            try {
                // Picasso throws IllegalStateException once a global singleton exists; it is
                // ignored, so this loader keeps using its own instance either way.
                Picasso.setSingletonInstance(picasso);
            } catch (IllegalStateException ise) {
                // may already be initialized
            }
        }

        return picasso;
    }

    public static void setEnabled(boolean enabled) {
        ImageLoader.enabled = enabled;
    }

    private RequestCreator createRequest(Context context, String url) {
        // When enabled, Picasso's default policies apply. Otherwise NO_STORE on both network and
        // memory still loads the image but writes nothing to the disk or memory cache.
        if (isEnabled()) {
            return getPicasso(context).load(url);
        } else {
            return getPicasso(context).load(url)
                    .networkPolicy(NetworkPolicy.NO_STORE)
                    .memoryPolicy(MemoryPolicy.NO_STORE);
        }
    }

    private static boolean isEnabled() {
        return enabled;
    }

    public void loadWithPlaceholder(Context context, ImageView imageView, Drawable placeHolder, String url, Callback callback) {
        // A null callback takes the single-argument into, so no completion is reported.
        if (callback == null) {
            createRequest(context, url)
                    .placeholder(placeHolder)
                    .into(imageView);
        } else {
            createRequest(context, url)
                    .placeholder(placeHolder)
                    .into(imageView, callback);
        }
    }

    public void load(Context context, ImageView imageView, String url, Callback callback) {
        createRequest(context, url).into(imageView, callback);
    }

    public void prefetch(Context context, String url) {
        // A fetch only warms the caches, and with NO_STORE it would store nothing, so prefetch
        // does nothing while caching is disabled.
        if (isEnabled()) {
            createRequest(context, url).fetch();
        }
    }

    public void init(Context context, OkHttpClient okHttpClient) {
        // Uses the caller's OkHttpClient instead of one built from the Context, replacing whatever
        // instance getPicasso may already have built.
        picasso = new Picasso.Builder(context).indicatorsEnabled(false).loggingEnabled(false).downloader(new OkHttp3Downloader(okHttpClient)).build();
        try {
            Picasso.setSingletonInstance(picasso);
        } catch (IllegalStateException ise) {
            // may already be initialized
        }
    }
}
