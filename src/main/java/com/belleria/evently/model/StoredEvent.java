package com.belleria.evently.model;

import java.util.Date;

/** An event as it waits in the database until it is sent. */
public class StoredEvent {

    private final String id;
    private final String name;
    private final String screen;
    private final String userId;
    private final Date date;
    private final int schemaVersion;
    private final String data;
    private final int attempts;
    private final int value;
    private final String extra;

    public StoredEvent(String id, String name, String screen, String userId, Date date, int schemaVersion,
                       String data, int attempts, int value, String extra) {
        this.id = id;
        this.name = name;
        this.screen = screen;
        this.userId = userId;
        this.date = date;
        this.schemaVersion = schemaVersion;
        this.data = data;
        this.attempts = attempts;
        this.value = value;
        this.extra = extra;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The kind of event, "Event" or "Milestone". */
    public String getScreen() {
        return screen;
    }

    public String getUserId() {
        return userId;
    }

    public Date getDate() {
        return date;
    }

    public int getSchemaVersion() {
        return schemaVersion;
    }

    /** The attributes as JSON text, or null. */
    public String getData() {
        return data;
    }

    public int getAttempts() {
        return attempts;
    }

    /** The priority: higher values are sent first. */
    public int getValue() {
        return value;
    }

    public String getExtra() {
        return extra;
    }
}
