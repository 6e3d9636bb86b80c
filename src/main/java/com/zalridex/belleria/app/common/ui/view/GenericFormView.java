package com.zalridex.belleria.app.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zalridex.belleria.app.presentation.model.InteractiveData;

/**
 * Shows one BaseFormView: inflates its layout, hands it the views and passes the card data on.
 */
public class GenericFormView extends FrameLayout {
    private BaseFormView mFormView;
    private View mBaseView;

    public GenericFormView(Context context) {
        super(context);
    }

    public GenericFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With resetLayout the form's layout replaces the current children; otherwise the new form
     * gets the views inflated before.
     */
    public void setFormView(BaseFormView formView, boolean resetLayout) {
        mFormView = formView;
        if (resetLayout) {
            removeAllViews();
            mBaseView = LayoutInflater.from(getContext()).inflate(formView.getLayoutResource(), this, true);
        }
        formView.onViewCreated(mBaseView);
    }

    public void bindData(InteractiveData interactiveData) {
        if (mFormView != null) {
            mFormView.bindData(interactiveData);
        }
    }

    public String getFormType() {
        return mFormView != null ? mFormView.getFormType() : "FORM_TYPE_UNKNOWN";
    }
}
