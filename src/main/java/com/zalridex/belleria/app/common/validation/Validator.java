/*
 * Contract for checking an Entity either whole or one field at a time, taking extra context
 * arguments and returning ValidationErrors.
 */
package com.zalridex.belleria.app.common.validation;

import com.zalridex.common.framework.callback.Entity;

public abstract class Validator<T extends Entity> {

    public abstract ValidationErrors validateModel(T object, Object... contextArgs);

    public abstract ValidationErrors validateField(T object, String field, ValidationErrors errors, Object... contextArgs);
}
