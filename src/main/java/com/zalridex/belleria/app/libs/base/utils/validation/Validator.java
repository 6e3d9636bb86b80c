package com.zalridex.belleria.app.libs.base.utils.validation;

import com.zalridex.common.framework.model.DomainModel;

/**
 * Contract for validators. validateModel checks a whole model. validateField checks one named
 * property and receives the errors collected so far, so a caller can add up results across several
 * fields in one object.
 */
public abstract class Validator<T extends DomainModel> {

    /**
     * Validation operation:
     * <ul>
     * <li>Perform validation for a domain object or part of it.</li>
     * <li>Update the errors in validation errors.</li>
     * <li>Propagate the updated validation errors to the caller.</li>
     * <ul>
     *
     * @param model             the model
     * @param validationContext validation context if any, can be null, Validation context are
     *                          application specific parameters used by the Concrete Validators
     * @return the validation errors
     */
    public abstract ValidationErrors validateModel(T model, Object... validationContext);

    /**
     * Validation operation:
     * <ul>
     * <li>Perform validation for a specific property of the domain object.</li>
     * <li>Update the errors in validation errors.</li>
     * <li>Propagate the updated validation errors to the caller.</li>
     * <ul>
     *
     * @param model             the model
     * @param fieldName         the field name
     * @param validationErrors  the validation errors
     * @param validationContext validation context if any, can be null, Validation context are
     *                          application specific parameters used by the Concrete Validators
     * @return the validation errors
     */
    public abstract ValidationErrors validateField(T model, String fieldName,
                                                   ValidationErrors validationErrors, Object... validationContext);
}
