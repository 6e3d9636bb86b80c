/*
 * Base class for form adapters: a subclass supplies a layout resource, receives the created view
 * in onViewCreated and fills it from InteractiveData in bindData. This class keeps the context,
 * fragment and form config given at construction for those subclasses to read.
 */
package com.zalridex.belleria.app.features.qual.helper;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.belleria.app.features.qual.model.InteractiveData;

public abstract class GenericFormViewAdapter {
    public abstract int getLayoutResource();
    public abstract void onViewCreated(final View view);
    public abstract void bindData(final InteractiveData data);

    private Context mContext;
    private Fragment mFragment;
    private GenericFormConfig mConfig;


    public GenericFormViewAdapter(Context context, Fragment fragment, GenericFormConfig config) {
        super();
        this.mContext = context;
        this.mFragment = fragment;
        this.mConfig = config;
    }

    public GenericFormConfig getConfig() {
        return mConfig;
    }

    public Context getContext() {
        return mContext;
    }

    public String getFormType() {
        // Falls back to this marker only when no config exists; a config that itself returns null
        // yields null.
        String ret = "FORM_TYPE_UNKNOWN";
        if(null != getConfig()) {
            ret = getConfig().getFormType();
        }
        return ret;
    }

    public Fragment getFragment() {
        return mFragment;
    }
}
