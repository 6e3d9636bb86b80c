/*
 * Minimal Config implementation that holds only an id and a label; the one-argument constructor
 * sets the id and leaves the label null.
 */
package com.zalridex.belleria.app.presentation.model;

import com.zalridex.common.framework.graph.model.Config;

public class SimpleConfig implements Config {
    private String id;

    private String label;

    public SimpleConfig() {
    }

    public SimpleConfig(String id) {
        this();
        setId(id);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
