package com.belleria.evently.model;

import java.util.Date;
import java.util.HashMap;

/** A milestone the customer reached, raised on the customer's record. */
public class MilestoneEvent {

    private String id;
    private String kind;
    private Date timestamp;
    private HashMap<String, Object> attributes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public HashMap<String, Object> getAttributes() {
        return attributes;
    }

    public void setAttributes(HashMap<String, Object> attributes) {
        this.attributes = attributes;
    }
}
