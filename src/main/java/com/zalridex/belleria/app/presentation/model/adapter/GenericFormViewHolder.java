/*
 * Hosts a form whose concrete class is named in the card config and built by reflection. For a
 * card of type 9, bindData loads that class and calls its (Context, Fragment, GenericFormConfig)
 * constructor with the fragment's activity, the fragment and the config. It then hands the new
 * form to the GenericFormView container and binds the card into it. Each of the caught reflection
 * failures hides the container instead of stopping the list.
 */
package com.zalridex.belleria.app.presentation.model.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.common.ui.view.BaseFormView;
import com.zalridex.belleria.app.common.ui.view.GenericFormView;
import com.zalridex.belleria.app.presentation.model.InteractiveData;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * A view holder that displays generic forms.
 */
public class GenericFormViewHolder extends InteractiveViewHolder {
    private static String TAG = GenericFormViewHolder.class.getSimpleName();

    private Fragment mFragment;
    /**
     * Container whose inner form is replaced on each bind of a type-9 card that names a class.
     */
    private GenericFormView mFormContent;

    /**
     * This does not load any of the data. They shall be instantiated when the data is bound
     * to UI elements.
     * @param v The root view required by all view holders
     */
    private GenericFormViewHolder(View v) {
        super(v);
        mFormContent = (GenericFormView) v.findViewById(R.id.generic_form_content);
    }

    /**
     * Constructor.
     * @param v  The root view for this view holder.
     * @param f  The hosting fragment.
     */
    public GenericFormViewHolder(View v, Fragment f) {
        this(v);
        mFragment = f;
    }

    @Override
    public void bindData(InteractiveData cardData) {
        // Null cards, other types and configs with no class name are skipped, leaving the
        // container in its prior state.
        if(cardData != null && 9 == cardData.getType()) {
            GenericFormConfig config = (GenericFormConfig) cardData.getConfig();
            String className = config.getClassRef();
            if(className != null) {
                try {
                    Class<?> clazz = Class.forName(className);
                    // The named class must declare a public constructor with exactly these three
                    // parameter types; otherwise NoSuchMethodException is caught and the container
                    // hidden.
                    Constructor<?> constructor = clazz.getConstructor(Context.class, Fragment.class, GenericFormConfig.class);
                    // Needs mFragment, which is set only through the public constructor;
                    // getActivity() supplies the Context argument, and the result must be a
                    // BaseFormView.
                    BaseFormView formView = (BaseFormView) constructor.newInstance(mFragment.getActivity(), mFragment, config);
                    final String formType = formView.getFormType();
                    // setFormView gets true when the new form's type differs from the container's
                    // current form type and false when they match.
                    if(!mFormContent.getFormType().equals(formType)) {
                        mFormContent.setFormView(formView, true);
                    } else {
                        mFormContent.setFormView(formView, false);
                    }
                    // Made visible again because an earlier failed bind may have hidden this
                    // recycled container.
                    mFormContent.setVisibility(View.VISIBLE);
                    mFormContent.bindData(cardData);
                } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
                    Log.w(TAG, "Unable to instantiate the class", e);
                    mFormContent.setVisibility(View.GONE);
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    mFormContent.setVisibility(View.GONE);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    mFormContent.setVisibility(View.GONE);
                }
            }
        }
    }
}
