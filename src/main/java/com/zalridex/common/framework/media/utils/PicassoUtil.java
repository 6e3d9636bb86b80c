/*
 * Wraps one Picasso instance that loads images from URLs or drawable IDs into ImageViews and
 * prefetches them. The instance is built lazily from the first context seen, or replaced by
 * setAuthToPicasso with one that uses a given OkHttp client. Every request goes through a loader
 * method that, when the static caching flag is off, tells Picasso not to store results in the
 * memory or disk cache.
 */
package com.zalridex.common.framework.media.utils;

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

public class PicassoUtil {
    private static final String TAG = "PicassoUtil";
    private static PicassoUtil mPicassoUtil = null;
    private Picasso mPicasso = null;
    /**
     * Static and read as each request is built, so changing it does not alter requests already
     * created.
     */
    private static boolean cachingEnabled = true;

    public static PicassoUtil getInstance() {
        if (mPicassoUtil == null) {
            mPicassoUtil = new PicassoUtil();
        }
        return mPicassoUtil;
    }

    /**
     * Picasso.setSingletonInstance throws IllegalStateException once a global instance exists.
     * That is ignored, so mPicasso may then differ from the global Picasso used elsewhere.
     */
    private Picasso getPicasso(Context context) {
        if (mPicasso == null) {
            mPicasso = new Picasso.Builder(context)
                    .indicatorsEnabled(false)
                    .loggingEnabled(false)
                    .downloader(new OkHttp3Downloader(context))
                    .build();
            try {
                Picasso.setSingletonInstance(mPicasso);
            }catch(IllegalStateException e){
                // a singleton instance has already been set
            }
        }

        return mPicasso;
    }

    private static boolean isCachingEnabled() {
        return cachingEnabled;
    }

    private RequestCreator loader(Context context, int resId) {
        if(isCachingEnabled()) {
            return getPicasso(context).load(resId);
        }else{
            // NO_STORE on both policies keeps the new result out of the memory and disk caches.
            return getPicasso(context).load(resId).networkPolicy(NetworkPolicy.NO_STORE).memoryPolicy(MemoryPolicy.NO_STORE);
        }
    }

    public static void setCachingEnabled(boolean cachingEnabled) {
        PicassoUtil.cachingEnabled = cachingEnabled;
    }

    private RequestCreator loader(Context context, String url) {
        if(isCachingEnabled()) {
            return getPicasso(context).load(url);
        }else{
            return getPicasso(context).load(url).networkPolicy(NetworkPolicy.NO_STORE).memoryPolicy(MemoryPolicy.NO_STORE);
        }
    }

    public RequestCreator getLoader(Context context, String url) {
        return loader(context,url);
    }
    public RequestCreator getLoader(Context context, int resId) {
        return loader(context,resId);
    }

    public void load(Context context, ImageView imageView, String url,Callback callback) {
        loader(context,url).into(imageView,callback);
    }

    public void load(Context context, ImageView imageView, int placeholderResId, String url,Callback callback) {
        if (callback!=null){
            loader(context,url).placeholder(placeholderResId).into(imageView,callback);
        }else {
            loader(context,url).placeholder(placeholderResId).into(imageView);
        }

    }
    public void load(Context context, ImageView imageView, Drawable placeholderDrawable, String url,Callback callback) {
        if (callback!=null){
            loader(context,url).placeholder(placeholderDrawable).into(imageView,callback);
        }else {
            loader(context,url).placeholder(placeholderDrawable).into(imageView);
        }

    }


    /**
     * Prefetching only fills the caches, so it is skipped when storing is disabled.
     */
    public void preFetch (Context context,String url) {
        if(isCachingEnabled()){
            loader(context,url).fetch();
        }
    }

    /**
     * Replaces the instance, so every later load through this helper downloads with the given
     * client; the global Picasso singleton changes only if none was set yet.
     */
    public void setAuthToPicasso(Context mContext,OkHttpClient okHttpClient) {
        mPicasso = new Picasso.Builder(mContext).indicatorsEnabled(false).loggingEnabled(false).downloader(new OkHttp3Downloader(okHttpClient)).build();
        try {
            Picasso.setSingletonInstance(mPicasso);
        }catch(IllegalStateException e){
            // a singleton instance has already been set
        }
    }
}
