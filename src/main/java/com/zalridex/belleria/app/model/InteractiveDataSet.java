/*
 * Wraps a mutable list of InteractiveDataRemove items. getData returns the live list, so add and
 * changes made through it share the same storage.
 */
package com.zalridex.belleria.app.model;

import com.zalridex.common.framework.model.DomainModel;

import java.util.ArrayList;
import java.util.List;

public class InteractiveDataSet implements DomainModel {
    private List<InteractiveDataRemove> data;

    public InteractiveDataSet() {
        this(new ArrayList<>());
    }

    public void add(InteractiveDataRemove datum) {
        this.data.add(datum);
    }

    public List<InteractiveDataRemove> getData() {
        return this.data;
    }

    /**
     * The list is cleared before copying, so passing the list returned by getData empties it and
     * adds nothing back.
     */
    public void set(List<InteractiveDataRemove> data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.clear();
        this.data.addAll(data);
    }

    public InteractiveDataSet(List<InteractiveDataRemove> data) {
        this.set(new ArrayList<>(data));
    }
}
