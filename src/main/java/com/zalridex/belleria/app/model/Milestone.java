/*
 * Pairs a name with a map of string attributes. The map is stored and returned by reference, and
 * both fields are null until set.
 */
package com.zalridex.belleria.app.model;

import java.util.Map;

public class Milestone {

    private String name;
    private Map<String,String> attrs;

    public Map<String, String> getAttrs() {
        return attrs;
    }

    public String getName() {
        return name;
    }

    public void setAttrs(Map<String, String> attrs) {
        this.attrs = attrs;
    }

    public void setName(String name) {
        this.name = name;
    }
}
