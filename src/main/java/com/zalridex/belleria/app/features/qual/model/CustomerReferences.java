package com.zalridex.belleria.app.features.qual.model;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A person the customer names, such as a parent, with how they are related.
 */
public class CustomerReferences {

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({CustomerRelationship.FATHER, CustomerRelationship.MOTHER})
    public @interface CustomerRelationship {
        String FATHER = "FATHER";
        String MOTHER = "MOTHER";
    }

    private String name;
    private String relation;

    public CustomerReferences() {
    }

    public CustomerReferences(String name, @CustomerRelationship String relation) {
        this.name = name;
        this.relation = relation;
    }

    public String getName() {
        return name;
    }

    public String getRelation() {
        return relation;
    }
}
