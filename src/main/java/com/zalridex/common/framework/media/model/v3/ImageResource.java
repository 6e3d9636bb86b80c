/*
 * Displays an image resource in an ImageView, choosing by scheme between a drawable bundled with
 * the app, looked up by name, and a remote image fetched through PicassoUtil. Both paths report
 * the outcome to an optional ResourceCallback, with a null value on success.
 */
package com.zalridex.common.framework.media.model.v3;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import com.zalridex.common.framework.media.utils.PicassoUtil;
import com.squareup.picasso.Callback;

public class ImageResource extends Resource {

	public ImageResource(Context context, String scheme, String resource, ResourceData data) {
		super(context, scheme, resource, data);
	}

	private void loadLocalImage(ImageView imgView, ResourceCallback callback) {
		try {
			String drawableName = getData().getSource();
			String packageName = getContext().getPackageName();
			// getIdentifier returns 0 when this package has no drawable of that name; turning that
			// into NotFoundException sends it to onFailure like any other error.
			int imgResourceId = getContext().getResources().getIdentifier(drawableName, "drawable", packageName);
			if (imgResourceId == 0) {
				throw new Resources.NotFoundException(drawableName);
			}
			imgView.setImageResource(imgResourceId);
			if (callback != null) {
				callback.onSuccess(null);
			}
		} catch (Exception e) {
			if(callback!=null){
				callback.onFailure(e);
			}
		}
	}

	private void loadRemoteImage(ImageView imgView, int placeholder, ResourceCallback callback) {
		Callback pCallback = new Callback() {
			@Override
			public void onSuccess() {
				if (callback != null) {
					callback.onSuccess(null);
				}
			}

			@Override
			public void onError(Exception e) {
				if (callback != null) {
					callback.onFailure(e);
				}
			}
		};

		PicassoUtil.getInstance().load(getContext(), imgView, getData().getSource(), pCallback);
	}

	public void load(ImageView imgView, int placeholder, ResourceCallback callback) {
		// Without a scheme or a context nothing can be resolved, so the callback fails with a null
		// error.
		if (getScheme() != null && getContext() != null) {
			switch (getScheme()) {
			case SCHEME_IMAGE_LOCAL: {
				loadLocalImage(imgView, callback);
			}
				break;
			case SCHEME_IMAGE_REMOTE: {
				loadRemoteImage(imgView, placeholder, callback);
			}
				break;
			}
		} else {
			if (callback != null) {
				callback.onFailure(null);
			}
		}
	}
}
