/*
 * Serializable text for a zero-foreclosure view: a title, a description, a label and a list of
 * terms. The fields are public as well as having getters, so code can also assign them directly.
 */
package com.belleria.models.config.partnerbank;

import java.io.Serializable;
import java.util.List;

public class ZeroForeclosureConfig implements Serializable {
    public String title;
    public String description;
    public String label;
    public List<String> terms;

    public String getDescription() {
        return description;
    }

    public String getLabel() {
        return label;
    }

    public List<String> getTerms() {
        return terms;
    }

    public String getTitle() {
        return title;
    }
}
