/*
 * Serializable fallback settings for action-center items: a default peek height, a default order
 * string for items whose order is unknown, and a map from string to integer priority. It only
 * stores them and performs no lookup or fallback itself.
 */
package com.belleria.models.config.actioncenter;

import java.io.Serializable;
import java.util.Map;

public class DefaultValues implements Serializable {

    private static final long serialVersionUID = 1L;

    private int peekHeight;
    private String defaultUnknownOrder;
    private Map<String, Integer> priorityMap;

    public String getDefaultUnknownOrder() {
        return defaultUnknownOrder;
    }

    public int getPeekHeight() {
        return peekHeight;
    }

    public Map<String, Integer> getPriorityMap() {
        return priorityMap;
    }

    public void setDefaultUnknownOrder(String defaultUnknownOrder) {
        this.defaultUnknownOrder = defaultUnknownOrder;
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
    }

    public void setPriorityMap(Map<String, Integer> priorityMap) {
        this.priorityMap = priorityMap;
    }

}
