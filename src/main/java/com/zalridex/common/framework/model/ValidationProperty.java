package com.zalridex.common.framework.model;

import com.zalridex.common.framework.callback.ValueHolder;

/**
 * Tag of a view that shows the validation errors of one property of a form's model.
 */
public class ValidationProperty extends ValueHolder {

    public ValidationProperty(String property) {
        super(property);
    }

    public String getProperty() {
        return getValue();
    }
}
