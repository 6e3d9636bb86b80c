package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

import java.util.ArrayList;
import java.util.List;

public class InteractiveDataSet implements Entity {

    private List<InteractiveDataRemove> data;

    public InteractiveDataSet() {
        this(new ArrayList<InteractiveDataRemove>());
    }

    /**
     * Copies the given list, so later changes to the caller's list do not show here. A null list
     * throws.
     */
    public InteractiveDataSet(List<InteractiveDataRemove> interactiveDataRemoveList) {
        set(new ArrayList<>(interactiveDataRemoveList));
    }

    public void add(InteractiveDataRemove data) {
        this.data.add(data);
    }

    public List<InteractiveDataRemove> getData() {
        return data;
    }

    /**
     * Clears and refills the same list instance, so a list obtained from getData sees the new
     * contents.
     */
    public void set(List<InteractiveDataRemove> interactiveDataRemoveList) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.clear();
        data.addAll(interactiveDataRemoveList);
    }
}
