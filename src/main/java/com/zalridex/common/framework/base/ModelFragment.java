/*
 * Holds one model of type T: loadModel stores whatever createModel builds, and setModel replaces
 * it. rebindModel passes the stored value to the subclass's bindModel, and that value is null
 * until it is loaded or set.
 */
package com.zalridex.common.framework.base;

import com.zalridex.common.framework.callback.Entity;

public abstract class ModelFragment<T extends Entity> extends BaseFragment {

    private T model;

    public T getModel() {
        return this.model;
    }

    public void setModel(T model) {
        this.model = model;
    }

    public T loadModel() {
        model = createModel();
        return model;
    }

    public abstract T createModel();

    public abstract void bindModel(T model);

    public void rebindModel() {
        bindModel(model);
    }

}
