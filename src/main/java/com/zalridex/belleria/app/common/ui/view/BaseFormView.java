/*
 * Abstract base for form views that keeps the context, host fragment and GenericFormConfig given
 * at construction; subclasses supply the layout resource, view setup in onViewCreated and data
 * binding in bindData.
 */
package com.zalridex.belleria.app.common.ui.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.belleria.app.presentation.model.InteractiveData;

public abstract class BaseFormView {
    private Context mContext;
    private Fragment mFragment;
    private GenericFormConfig mConfig;

    public BaseFormView(Context context, Fragment fragment, GenericFormConfig config) {
        mContext = context;
        mFragment = fragment;
        mConfig = config;
    }

    public abstract void onViewCreated(View rootView);

    public abstract void bindData(InteractiveData interactiveData);

    public GenericFormConfig getConfig() {
        return mConfig;
    }

    public Context getContext() {
        return mContext;
    }

    public String getFormType() {
        // Without a config the form type falls back to the fixed string "FORM_TYPE_UNKNOWN" rather
        // than null.
        if (getConfig() != null) {
            return getConfig().getFormType();
        } else {
            return "FORM_TYPE_UNKNOWN";
        }
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public abstract int getLayoutResource();
}
