/*
 * Base class for config-driven item views: a factory instantiates a subclass by reflection from
 * the class name in the config, then setConfig stores the context and config and inflates the
 * layout at once, passing the view to the subclass's onViewCreated. start() runs onStart and, for
 * auto-complete configs, calls complete() right away; otherwise a subclass calls complete() itself
 * when its own work ends. complete() reports the config to the listener, so setConfig must come
 * before start, and the listener must be set before completion for it to be notified.
 */
package com.zalridex.belleria.app.presentation.model.adapter.aip;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.zalridex.belleria.app.business.model.config.AipUiItemConfig;

public abstract class AipUiItemViewAdapter {

    private static final String TAG = "AipUiItemViewAdapter";

    private Context context;
    private AipUiItemConfig config;
    private View view;

    private OnCompleteListener onCompleteListener;

    /**
     * Returns null when the config is null or when its adapter class cannot be instantiated;
     * otherwise the returned adapter already holds its inflated view.
     */
    public static AipUiItemViewAdapter createAdapter(Context context, AipUiItemConfig config) {
        AipUiItemViewAdapter adapter = null;
        if (config != null) {
            adapter = createAdapter(config.getAdapterClass());
            if (adapter == null) {
                return null;
            }
        }
        if (adapter != null) {
            adapter.setConfig(context, config);
        }
        return adapter;
    }

    public interface OnCompleteListener {
        void onComplete(AipUiItemConfig config);
    }

    /**
     * Class.forName plus newInstance needs a public no-argument constructor, and nested adapters
     * must be named by binary name, with a $ before the nested class name; any Throwable,
     * including a failed cast, is logged and yields null.
     */
    private static AipUiItemViewAdapter createAdapter(String adapterClass) {
        AipUiItemViewAdapter adapter = null;
        if (!TextUtils.isEmpty(adapterClass)) {
            try {
                Class<?> clazz = Class.forName(adapterClass);
                adapter = (AipUiItemViewAdapter) clazz.newInstance();
            } catch (Throwable e) {
                Log.w(TAG, "Unable to create AIP item view adapter", e);
            }
        }
        return adapter;
    }

    protected abstract int getLayoutId();

    protected abstract void onStart();

    protected abstract void onViewCreated(Context context, View view, AipUiItemConfig config);

    public void setConfig(Context context, AipUiItemConfig config) {
        this.config = config;
        this.context = context;
        inflate();
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.onCompleteListener = listener;
    }

    public void complete() {
        if (onCompleteListener != null) {
            onCompleteListener.onComplete(config);
        }
    }

    protected AipUiItemConfig getConfig() {
        return config;
    }

    /**
     * With auto-complete, completion fires right after onStart, so the listener hears of it even
     * when the subclass never calls complete().
     */
    public void start() {
        onStart();
        if (config != null && config.isAutoComplete()) {
            complete();
        }
    }

    protected Context getContext() {
        return context;
    }

    public View getView() {
        return view;
    }

    /**
     * Inflation is skipped when the config or the context is null, leaving getView() returning
     * null and onViewCreated never called; the layout is inflated with no parent.
     */
    private void inflate() {
        if (config == null || context == null) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(getLayoutId(), null);
        if (view != null) {
            onViewCreated(context, view, config);
        }
    }
}
