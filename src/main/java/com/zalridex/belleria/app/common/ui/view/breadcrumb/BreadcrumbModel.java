/*
 * Keeps the ordered list of breadcrumb steps, their statuses and their connector flags. create
 * builds one incomplete step per title and then marks the two ends. setProgress turns a fractional
 * position into completed, in-progress and incomplete statuses. updateStatuses recalculates which
 * steps hide their outer connectors.
 */
package com.zalridex.belleria.app.common.ui.view.breadcrumb;

import java.util.ArrayList;
import java.util.List;

public class BreadcrumbModel {

    private List<BreadcrumbItem> items = new ArrayList<>();

    /**
     * A null array gives an empty model. Items are added without updating, and the connector flags
     * are computed once at the end.
     */
    public static BreadcrumbModel create(final String... strings) {
        BreadcrumbModel model = new BreadcrumbModel();
        if (strings != null) {
            for (String s : strings) {
                model.addItem(s, BreadcrumbItem.STATUS_INCOMPLETE, false);
            }
            model.updateStatuses();
        }
        return model;
    }

    public List<BreadcrumbItem> getItems() {
        return items;
    }

    /**
     * The integer part is the in-progress index and the fraction becomes its percent; for example,
     * 1.5 marks item 0 completed, item 1 in progress at 50, and the rest incomplete. Only the
     * in-progress item gets a new percentage. A value at or beyond the item count marks every item
     * completed.
     */
    public void setProgress(double progress) {
        int completedIndex = (int) progress;
        int percentage = (int) ((progress - completedIndex) * 100);
        for (int i = 0; items != null && i < items.size(); i++) {
            if (i < completedIndex) {
                items.get(i).setStatus(BreadcrumbItem.STATUS_COMPLETED);
            } else if (i == completedIndex) {
                items.get(i).setStatus(BreadcrumbItem.STATUS_INPROGRESS);
                items.get(i).setPercentage(percentage);
            } else {
                items.get(i).setStatus(BreadcrumbItem.STATUS_INCOMPLETE);
            }
        }
    }


    /**
     * With update true, the connector flags are recomputed, so the previous last item shows its
     * right connector again.
     */
    public void addItem(final String title, final String status, final boolean update) {
        BreadcrumbItem item = new BreadcrumbItem();
        item.setTitle(title);
        item.setStatus(status);
        items.add(item);
        if (update) updateStatuses();
    }


    /**
     * Changes only connector flags, not statuses: the first item hides its left connector and the
     * last hides its right one, and a single item hides both.
     */
    public void updateStatuses() {
        for (int i = 0; items != null && i < items.size(); i++)  {

            items.get(i).setHideLeftConnector(false);

            items.get(i).setHideRightConnector(false);

            if (i == 0) items.get(i).setHideLeftConnector(true);
            if (i == items.size() - 1) items.get(i).setHideRightConnector(true);

        }
    }

    /**
     * Status values are plain strings, matched by BreadcrumbItemView in a String switch.
     */
    public static class BreadcrumbItem {
        public static final String STATUS_INCOMPLETE = "STATUS_INCOMPLETE";
        public static final String STATUS_INPROGRESS = "STATUS_INPROGRESS";
        public static final String STATUS_COMPLETED = "STATUS_COMPLETED";

        private String title;
        private String status;

        private int percentage;
        private boolean hideLeftConnector;
        private boolean hideRightConnector;

        public String getTitle() {
            return title;
        }

        public void setPercentage(int percentage) {
            this.percentage = percentage;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setHideLeftConnector(boolean hideLeftConnector) {
            this.hideLeftConnector = hideLeftConnector;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setHideRightConnector(boolean hideRightConnector) {
            this.hideRightConnector = hideRightConnector;
        }

        public boolean isHideLeftConnector() {
            return hideLeftConnector;
        }

        public boolean isHideRightConnector() {
            return hideRightConnector;
        }

        public int getPercentage() {
            return percentage;
        }
    }


}
