package com.zalridex.belleria.app.libs.base.utils.validation;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Validation error encapsulation that holds all the validation errors raised in any validation on domain models
 * part of the system</p>
 *
 */
public class ValidationErrors {

    /**
     * The Violations
     */
    private List<Violation> errors;

    /**
     * Instantiates a new Validation errors.
     */
    public ValidationErrors() {
        // The list is created here and never reassigned, so hasErrors and toString need no null
        // check.
        this.errors = new ArrayList<Violation>();
    }


    /**
     * A null or empty argument is ignored. Otherwise its violations are appended in order, and
     * duplicates are kept.
     */
    public void addAll(ValidationErrors validationErrors) {
        if (validationErrors != null && validationErrors.hasErrors()) {
            this.errors.addAll(validationErrors.getErrors());
        }
    }

    /**
     * <p>adds the validation message to the error violations </p>
     *
     * @param violation the violation
     */
    public void addViolation(Violation violation) {
        this.errors.add(violation);
    }

    /**
     * <p> holds the errors violations </p>
     *
     * @return the errors
     */
    public List<Violation> getErrors() {
        // Returns the internal list itself, so changes made by the caller change this instance.
        return errors;
    }


    /**
     * <p>get the Violation List by property</p>
     *
     * @param property the property
     * @return the errors for property
     */
    public List<Violation> getErrorsForProperty(String property) {
        List<Violation> violations = new ArrayList<Violation>();
        if (this.errors != null) {
            for (Violation v : this.errors) {
                // A null property yields an empty list. Matching uses exact, case-sensitive
                // equals.
                if (property != null && property.equals(v.getProperty())) {
                    violations.add(v);
                }
            }
        }
        return violations;
    }


    /**
     * <p> has errors One or more validation messages</p>
     *
     * @return true, if successful
     */
    public boolean hasErrors() {
        return this.errors.size() > 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        // Writes one violation per line with a trailing newline after the last one. The result is
        // an empty string when there are no errors.
        for (Violation violation : this.errors) {
            builder.append(violation.toString());
            builder.append("\n");
        }

        return builder.toString();
    }

    /**
     * <p>adds a new violation.</p>
     *
     * @param property the property that has the violation.
     * @param message  the message that is validated.
     * @param model    the model class name that has property.
     */
    public void addViolation(String property, String message, String model) {
        this.errors.add(new Violation(property, message, model));
    }

    /**
     * <p>adds a new violation to the errors violations.</p>
     *
     * @param property the property that has the violation.
     * @param message  the message that is validated.
     */
    public void addViolation(String property, String message) {
        this.errors.add(new Violation(property, message));
    }
}
