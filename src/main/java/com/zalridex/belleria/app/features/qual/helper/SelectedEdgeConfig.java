/*
 * Mutable Config holding an edge reference, an alternative edge reference and a class reference,
 * each null until its setter runs. The one-argument constructor chains to the no-argument one,
 * then sets only the edge reference.
 */
package com.zalridex.belleria.app.features.qual.helper;

import com.zalridex.common.framework.graph.model.Config;

public class SelectedEdgeConfig implements Config {

    public SelectedEdgeConfig(String selectedEdgeRef) {
        this();
        setEdgeRef(selectedEdgeRef);
    }
    public SelectedEdgeConfig() {
        super();
    }

    private String altEdgeRef;
    private String classRef;
    private String edgeRef;

    public String getAltEdgeRef() {
        return altEdgeRef;
    }

    public String getClassRef() {
        return classRef;
    }

    public String getEdgeRef() {
        return edgeRef;
    }

    public void setAltEdgeRef(String altEdgeRef) {
        this.altEdgeRef = altEdgeRef;
    }

    public void setClassRef(String classRef) {
        this.classRef = classRef;
    }

    public void setEdgeRef(String edgeRef) {
        this.edgeRef = edgeRef;
    }
}
