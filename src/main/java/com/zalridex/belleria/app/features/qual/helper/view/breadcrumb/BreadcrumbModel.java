/*
 * Keeps the ordered list of breadcrumb steps that BreadcrumbView renders, each with a title, a
 * status string, a progress percentage and first/last flags. create and addItem append items, and
 * fixEnds recomputes which item is first and which is last. setProgress turns one fractional
 * number into statuses across the whole list. Items are mutable and the item views hold the same
 * objects, so after changes the owning view's notifyDataChanged must run to redraw.
 */
package com.zalridex.belleria.app.features.qual.helper.view.breadcrumb;

import java.util.ArrayList;
import java.util.List;

public class BreadcrumbModel {

    private List<BreadcrumbItem> list = new ArrayList<>();

    public BreadcrumbModel() {
    }

    /**
     * Adds one incomplete item per title and fixes the ends once after the loop rather than after
     * each add; a null array gives an empty model.
     */
    public static BreadcrumbModel create(String... titles) {
        BreadcrumbModel model = new BreadcrumbModel();
        if (titles != null) {
            for (String title : titles) {
                model.addItem(title, BreadcrumbItem.STATUS_INCOMPLETE, false);
            }
            model.fixEnds();
        }

        return model;
    }

    /**
     * Passing false skips the end-flag pass, so the previous last item keeps its last flag until
     * fixEnds runs; this lets callers add several items and fix the ends once.
     */
    public void addItem(String title, String status, boolean shouldFixEnds) {
        BreadcrumbItem item = new BreadcrumbItem();
        item.setTitle(title);
        item.setStatus(status);
        list.add(item);
        if (shouldFixEnds) {
            fixEnds();
        }
    }

    public void addItem(String title, String status) {
        addItem(title, status, true);
    }

    public void clear() {
        if (list != null) {
            list.clear();
        }
    }

    /**
     * Clears both flags on each item before setting them, so an item that is no longer at an end
     * loses its flag; a single item gets both.
     */
    public void fixEnds() {
        for (int index = 0; (list != null && index < list.size()); index++) {
            list.get(index).setFirst(false);
            list.get(index).setLast(false);
            if (index == 0) {
                list.get(index).setFirst(true);
            }
            if (index == list.size() - 1) {
                list.get(index).setLast(true);
            }
        }
    }

    public List<BreadcrumbItem> getItemList() {
        return list;
    }

    /**
     * The integer part counts completed steps, and the first two decimals become the in-progress
     * step's percentage. For example, 1.5 gives item 0 completed, item 1 in progress at 50, and
     * the rest incomplete. A value at or above the list size marks every item completed.
     */
    public void setProgress(double progress) {
        int fullAmount = (int) progress;
        int partialAmount = (int) ((progress - fullAmount) * 100);

        for (int index = 0; (list != null && index < list.size()); index++) {
            if (index < fullAmount) {
                list.get(index).setStatus(BreadcrumbItem.STATUS_COMPLETED);
            } else if (index == fullAmount) {
                list.get(index).setStatus(BreadcrumbItem.STATUS_INPROGRESS);
                list.get(index).setProgress(partialAmount);
            } else {
                list.get(index).setStatus(BreadcrumbItem.STATUS_INCOMPLETE);
            }
        }
    }

    public static class BreadcrumbItem {
        public static final String STATUS_INCOMPLETE = "STATUS_INCOMPLETE";
        public static final String STATUS_COMPLETED = "STATUS_COMPLETED";
        public static final String STATUS_INPROGRESS = "STATUS_INPROGRESS";

        private String title;
        private String status;
        private boolean first;
        private boolean last;
        private int progress;

        public int getProgress() {
            return progress;
        }

        public BreadcrumbItem() {
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public boolean isFirst() {
            return first;
        }

        public boolean isLast() {
            return last;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }

        public void setLast(boolean last) {
            this.last = last;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
