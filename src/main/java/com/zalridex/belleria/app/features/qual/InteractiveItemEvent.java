/*
 * Carries one GraphEntity as a serializable event payload; the constructor stores it through the
 * setter, and the field can be read or replaced later.
 */
package com.zalridex.belleria.app.features.qual;

import com.zalridex.common.framework.graph.model.GraphEntity;

import java.io.Serializable;

public class InteractiveItemEvent implements Serializable {

    private GraphEntity graphEntity;

    public InteractiveItemEvent(GraphEntity graphEntity) {
        setGraphEntity(graphEntity);
    }

    public GraphEntity getGraphEntity() {
        return graphEntity;
    }

    public void setGraphEntity(GraphEntity graphEntity) {
        this.graphEntity = graphEntity;
    }
}
