package com.zalridex.belleria.app.business.event;

import com.zalridex.common.framework.graph.model.GraphEntity;

/**
 * Posted on the default EventBus when the interactive graph reaches an entity that its host
 * handles itself, carrying that entity.
 */
public class GraphEntityEvent {
    private final GraphEntity entity;

    public GraphEntityEvent(GraphEntity entity) {
        this.entity = entity;
    }

    public GraphEntity getEntity() {
        return entity;
    }
}
