/*
 * Wraps a customer's list of application status items and answers whether any item is in the HELD
 * status. Both lookups treat a null or empty list as having no held item.
 */
package com.zalridex.belleria.app.features.applicationstatus.model;

import com.zalridex.common.framework.model.DomainModel;

import java.util.List;

public class ApplicationStatus implements DomainModel {


    private List<ApplicationStatusItem> statuses;

    /**
     * Scans the list in order and returns the first item whose status is HELD, or null if none is.
     */
    public ApplicationStatusItem getHeldStatusItem () {
        if(!hasStatuses()) return null;
        for (ApplicationStatusItem statusItem : statuses) {
            // Calling equals on the constant lets items with a null status be skipped instead of
            // throwing.
            if (ApplicationStatusItem.HELD.equals (statusItem.getStatus())) {
                return statusItem;
            }
        }
        return null;
    }

    public List<ApplicationStatusItem> getStatuses () {
        return statuses;
    }

    public boolean hasStatuses () {
        return statuses != null && statuses.size() > 0;
    }

    /**
     * Uses the same scan as getHeldStatusItem, so it is true exactly when getHeldStatusItem()
     * returns non-null.
     */
    public boolean isHeld () {
        if(!hasStatuses()) return false;
        for (ApplicationStatusItem statusItem : statuses) {
            if (ApplicationStatusItem.HELD.equals (statusItem.getStatus())) {
                return true;
            }
        }
        return false;
    }

    public void setStatuses (List<ApplicationStatusItem> statuses) {
        this.statuses = statuses;
    }
}
