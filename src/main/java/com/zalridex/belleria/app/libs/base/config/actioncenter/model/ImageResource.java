/*
 * Loads an image described by this resource's scheme and data into an ImageView using Picasso,
 * which is obtained from a Hilt entry point. The IMAGE_LOCAL scheme treats the source as a
 * drawable resource name, and IMAGE_REMOTE passes it to Picasso as a remote source. When the view
 * is a DynamicHeightImageView, the bitmap goes through a Target that sets the view's height ratio
 * from the image's proportions. The ResourceCallback, when given, is told of success with a null
 * argument or of failure.
 */
package com.zalridex.belleria.app.libs.base.config.actioncenter.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.belleria.repository.di.RepositoryModuleAppDependencies;
import com.belleria.repository.picasso.PicassoUseCase;
import com.zalridex.belleria.app.libs.base.view.DynamicHeightImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import dagger.hilt.EntryPoints;

public class ImageResource extends Resource {

    private static final String TAG = ImageResource.class.getSimpleName();

    public ImageResource(Context context, String scheme, String id, ResourceData data) {
        super(context, scheme, id, data);
    }


    /**
     * Resolved from the application context, so any Context from the app works here.
     */
    private RepositoryModuleAppDependencies getRepoDependencies(Context context){
        return EntryPoints.get(context.getApplicationContext(), RepositoryModuleAppDependencies.class);
    }


    /**
     * On load, the view's height ratio is set to the bitmap's height divided by its width, and
     * then the bitmap is shown. A 600 by 300 bitmap gives 0.5.
     */
    private Target getTarget(final DynamicHeightImageView imageView, final ResourceCallback callback) {
        return new Target() {
            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                if(callback!=null){
                    callback.onFailure(e);
                }
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                if(callback!=null){
                    callback.onSuccess(null);
                }
                // Floats keep the ratio fractional; with integer division, 300 / 600 would be 0.
                float widthImage = bitmap.getWidth();
                float heightImage = bitmap.getHeight();
                double ratio = heightImage / widthImage;
                imageView.setHeightRatio(ratio);
                imageView.setImageBitmap(bitmap);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
    }


    private void loadDynamicLocalImage(final DynamicHeightImageView imageView, int position, final ResourceCallback callback) {
        String fileSource = getData().getSource();
        String packageName = getContext().getPackageName();
        // getIdentifier returns 0 when no drawable has that name.
        int resource = getContext().getResources().getIdentifier(fileSource, "drawable", packageName);
        Target target = getTarget(imageView, callback);
        // Picasso keeps only a weak reference to a Target, so the view tag holds it strongly until
        // the load finishes.
        imageView.setTag(target);
        getPicassoUseCase(getContext()).provider().getRequestCreator(resource)
                .into(target);
    }

    private void loadDynamicRemoteImage(final DynamicHeightImageView imageView, int position, final ResourceCallback callback) {
        Target target = getTarget(imageView, callback);
        imageView.setTag(target);
        getPicassoUseCase(getContext()).provider().getRequestCreator(getData().getSource())
                .into(target);
    }

    private void loadLocalImage(ImageView imageView, final ResourceCallback callback) {
        String fileSource = getData().getSource();
        String packageName = getContext().getPackageName();
        // The lookup is by name within the app package.
        int resource = getContext().getResources().getIdentifier(fileSource, "drawable", packageName);
        imageView.setImageResource(resource);
        if (callback != null) {
            // A 0 identifier is reported as failure, after setImageResource has already been
            // called with it.
            if (resource == 0) {
                callback.onFailure(null);
            } else {
                callback.onSuccess(null);
            }
        }
    }

    private void loadRemoteImage(ImageView imageView, final int position, final ResourceCallback callback) {
        // Adapts Picasso's Callback to ResourceCallback and passes null on success.
        Callback callback1 = new Callback() {
            @Override
            public void onError(Exception e) {

                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(null);
                }

            }
        };

        getPicassoUseCase(getContext()).provider().getRequestCreator(getData().getSource())
                .into(imageView, callback1);
    }

    /**
     * Resolved through the entry point on every call, not cached.
     */
    public PicassoUseCase getPicassoUseCase(Context context){
        return getRepoDependencies(context).picassoUseCase();
    }

    public void load(ImageView imageView, int position, final ResourceCallback callback) {
        // Without a scheme or context, nothing is loaded, and the callback, if given, receives
        // failure with null.
        if(getScheme()==null || getContext()==null){
            if(callback!=null){
                callback.onFailure(null);
            }
            return;
        }
        // A scheme other than these two strings loads nothing and calls no callback method.
        switch (getScheme()) {
            case "IMAGE_LOCAL":
                if (imageView instanceof DynamicHeightImageView) {
                    loadDynamicLocalImage((DynamicHeightImageView) imageView, position, callback);
                } else {
                    loadLocalImage(imageView, callback);
                }
                break;

            case "IMAGE_REMOTE":
                if (imageView instanceof DynamicHeightImageView) {
                    loadDynamicRemoteImage((DynamicHeightImageView) imageView, position, callback);
                } else {
                    loadRemoteImage(imageView, position, callback);
                }
                break;
        }
    }
}
