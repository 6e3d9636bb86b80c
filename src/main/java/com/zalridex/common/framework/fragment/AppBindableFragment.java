package com.zalridex.common.framework.fragment;

import com.zalridex.common.framework.model.DomainModel;

/**
 * The base Fragment for any application which DO NOT directly involve the
 * domain logic or service calls.
 */
public abstract class AppBindableFragment<T extends DomainModel> extends AppBaseFragment {


    /**
     * The Domain Model of this class.
     */
    private T mDomainModel;

    /**
     * Reads the data from the views, stores it as the model and returns it.
     * Refer : {@link #getDataFromView()}
     */
    public T getModel() {
        // Overwrites the stored model on every call, so getStoredModel afterwards returns this
        // view snapshot, not the model last passed to setModel.
        mDomainModel = getDataFromView();
        return mDomainModel;
    }

    /**
     * Returns the already stored model.
     *
     * NOTE : Does not represent the view state.
     *
     * @return stored model
     */
    public T getStoredModel() {
        return mDomainModel;
    }

    /**
     * Notify the fragment that the data changed and it needs to reload
     * data.
     */
    public void notifyDataChanged() {
        // Rebinds the stored model, which is null if neither setModel nor getModel has run, so
        // bindDataToView must accept null.
        bindDataToView(mDomainModel);
    }

    /**
     * Sets the Domain Model to the Fragment which is used to bind data to
     * the views.
     *
     * @param domainModel The Domain Model of the Fragment.
     */
    public void setModel(T domainModel) {
        // Only stores the model; views change when notifyDataChanged is called.
        mDomainModel = domainModel;
    }


    /**
     * Bind Domain Model to the views inside the Fragment.
     * <p>
     * Developer MUST implement this method to correctly bind the domain model
     * to the views.
     *
     * @param domainModel The data to bind to the view.
     */
    public abstract void bindDataToView(T domainModel);

    /**
     * Get Data entered in fragment, for persistence etc
     *
     * @return the model entered inside the views
     */
    public abstract T getDataFromView();

}
