/*
 * FrameLayout that hosts whatever form a GenericFormViewAdapter describes. setAdapter stores the
 * adapter and can clear the children and inflate the adapter's layout into this view. It then
 * hands the result to onViewCreated. bindData and getFormType forward to the adapter when one is
 * set.
 */
package com.zalridex.belleria.app.features.qual.helper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zalridex.belleria.app.features.qual.helper.GenericFormViewAdapter;
import com.zalridex.belleria.app.features.qual.model.InteractiveData;

public class GenericFormView extends FrameLayout {
    private GenericFormViewAdapter mFormAdapter;
    private View mBaseView;

    public GenericFormView(Context context) {
        super(context);
    }

    public GenericFormView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GenericFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setLayoutResource(GenericFormViewAdapter formAdapter, boolean resetLayout) {
        // A null adapter leaves the current children and mBaseView as they were.
        if(null == formAdapter) {
            return;
        }

        if(resetLayout) {
            removeAllViews();

            final int layoutResource = formAdapter.getLayoutResource();

            final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // With attachToRoot true, inflate returns the root, so mBaseView is this FrameLayout
            // rather than the inflated child.
            mBaseView = inflater.inflate(layoutResource, this, true);
        }
        // When resetLayout is false, the adapter gets the view from an earlier inflation, which is
        // null if none has happened.
        formAdapter.onViewCreated(mBaseView);
    }

    public void bindData(InteractiveData mInteractiveData) {
        if(null != getFormAdapter()) {
            getFormAdapter().bindData(mInteractiveData);
        }
    }

    public GenericFormViewAdapter getFormAdapter() {
        return mFormAdapter;
    }

    public String getFormType() {
        String ret = "FORM_TYPE_UNKNOWN";
        if(null != getFormAdapter()) {
            getFormAdapter().getConfig().getFormType();
            ret = getFormAdapter().getFormType();
        }
        return ret;
    }

    public void setAdapter(GenericFormViewAdapter formAdapter, boolean resetLayout) {
        // The field is set before the layout step, so getFormAdapter already returns the new
        // adapter while onViewCreated runs.
        this.mFormAdapter = formAdapter;
        setLayoutResource(formAdapter, resetLayout);
    }
}
