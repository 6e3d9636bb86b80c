/*
 * Wraps a list of status items and answers whether any of them carries the HELD status. Both
 * lookups scan in list order and treat a null or empty list as having no items.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

import java.util.List;

public class ApplicationStatus implements Entity {

    private List<ApplicationStatusItem> statuses;

    /**
     * Returns the first item whose status is HELD, or null when none matches or the list is
     * absent; isHeld runs the same scan but returns a boolean.
     */
    public ApplicationStatusItem getHeldStatusItem() {
        if (!hasStatuses()) {
            return null;
        }

        for (final ApplicationStatusItem item : statuses) {
            if (ApplicationStatusItem.HELD.equals(item.getStatus())) {
                return item;
            }
        }
        return null;
    }

    public List<ApplicationStatusItem> getStatuses() {
        return statuses;
    }

    public boolean hasStatuses() {
        return statuses != null && statuses.size() > 0;
    }

    public boolean isHeld() {
        if (!hasStatuses()) {
            return false;
        }

        for (final ApplicationStatusItem item : statuses) {
            if (ApplicationStatusItem.HELD.equals(item.getStatus())) {
                return true;
            }
        }
        return false;
    }

    public void setStatuses(final List<ApplicationStatusItem> statuses) {
        this.statuses = statuses;
    }
}
