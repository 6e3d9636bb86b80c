package com.belleria.evently.model;

import com.belleria.evently.EventJsonParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * One event of a batch sent to the event sink. The database reads its row id into name and the
 * event's name into type.
 */
public class EventRecord {

    private final String kind;
    private String name;
    private String type;
    private String sessionId;
    private Date timestamp;
    private final List<String> tags = new ArrayList<>();
    private HashMap<String, Object> properties;

    public EventRecord(String kind) {
        this.kind = kind;
    }

    public String getKind() {
        return kind;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public List<String> getTags() {
        return tags;
    }

    /** Tags the event with the schema version it was recorded under, e.g. "v451". */
    public void appendVersionTag(int versionCode) {
        tags.add("v" + versionCode);
    }

    public HashMap<String, Object> getProperties() {
        return properties;
    }

    public void setProperties(JSONObject properties) throws JSONException {
        this.properties = EventJsonParser.parseAttributes(properties);
    }
}
