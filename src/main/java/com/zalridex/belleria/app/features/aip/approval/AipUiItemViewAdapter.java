/*
 * Base class for configurable approval-screen items. A factory builds an adapter subclass by
 * reflection from the class name in the config. setConfig then stores the context and config and
 * inflates the subclass layout, passing the view to onViewCreated. start calls onStart and, when
 * the config is marked auto-complete, reports completion to the listener at once.
 */
package com.zalridex.belleria.app.features.aip.approval;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zalridex.belleria.app.libs.base.config.partnerbank.model.AipUiItemConfig;

public abstract class AipUiItemViewAdapter {
	private static final String TAG = "AipUiItemViewAdapter";
	private Context context;
	private View view;
	private AipUiItemConfig config;
	private OnCompleteListener onCompleteListener;

	public static AipUiItemViewAdapter createAdapter(Context context, AipUiItemConfig config) {
		AipUiItemViewAdapter aipUiItemViewAdapter = null;
		if (config == null)
			return null;
		else {
			// Returns null for a null config, an empty class name, or any failure to instantiate
			// or cast, so callers must check the result.
			aipUiItemViewAdapter = createAdapter(config.getAdapterClass());
			if (aipUiItemViewAdapter == null) {
				return null;
			}
		}
		aipUiItemViewAdapter.setConfig(context, config);
		return aipUiItemViewAdapter;
	}

	// Instantiates the adapter class named in the config by reflection
	private static AipUiItemViewAdapter createAdapter(String className) {
		if (!TextUtils.isEmpty(className)) {
			try {
				// The named subclass needs a public no-argument constructor.
				return (AipUiItemViewAdapter) Class.forName(className).newInstance();
			} catch (Throwable e) {
				return null;
			}
		}
		return null;
	}

	private void inflate() {
		if (config != null && context != null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The layout is inflated without a parent, so the root's layout parameters are not
			// applied until the caller attaches the view.
			view = inflater.inflate(getLayoutId(), null);
			if (view != null) {
				onViewCreated(context, view, config);
			}
		}
	}


	public AipUiItemConfig getConfig() {
		return config;
	}

	public void setConfig(Context context, AipUiItemConfig config) {
		this.config = config;
		this.context = context;
		inflate();
	}

	public Context getContext() {
		return context;
	}

	public abstract void onViewCreated(Context context, View view, AipUiItemConfig config);

	public View getView() {
		return view;
	}

	public abstract void onStart();

	public abstract int getLayoutId();

	public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
		this.onCompleteListener = onCompleteListener;
	}

	public void start() {
		onStart();
		// With auto-complete set, the listener fires right after onStart, within the same call.
		if (config != null && config.isAutoComplete()) {
			complete();
		}
	}

	public void complete() {
		if (onCompleteListener != null) {
			onCompleteListener.onComplete(config);
		}
	}

	public interface OnCompleteListener {
		void onComplete(AipUiItemConfig config);
	}
}
