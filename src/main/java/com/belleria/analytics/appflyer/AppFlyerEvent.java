/*
 * Event bound for AppsFlyer: a name plus either a value, a parameter map, or both. Each
 * constructor leaves unset fields null; transformEvent uses the name-and-map form, so value stays
 * null there, and postEvent reads only name and map.
 */
package com.belleria.analytics.appflyer;

import java.util.Map;

public class AppFlyerEvent {
    private String name;
    private Map<String, Object> map;
    private String value;

    public AppFlyerEvent(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public Map<String, Object> getMap() {
        return map;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public AppFlyerEvent(String name, String value, Map<String, Object> map) {
        this.name = name;
        this.value = value;
        this.map = map;
    }

    public AppFlyerEvent(String name, Map<String, Object> map) {
        this.name = name;
        this.map = map;
    }
}
