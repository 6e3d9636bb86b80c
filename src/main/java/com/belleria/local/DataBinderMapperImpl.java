/*
 * Lets the data-binding framework look up bindings for this module and passes other lookups to the
 * two mappers returned by collectDependencies. Both getDataBinder overloads only check that a view
 * carries a tag when viewTagIds marks its layout, then return null, so bindings come from those
 * dependencies. getLayoutId and convertBrIdToString read the static tables in LayoutIds and BrIds.
 */
package com.belleria.local;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Starts empty, so get returns its default of 0 for every layout and the tag checks cannot
     * throw while it stays that way.
     */
    public static final SparseIntArray viewTagIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.belleria.models.DataBinderMapperImpl());
    return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (viewTagIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same as a tag missing from the empty ids map.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIds.ids.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name, so any other id gives null.
        String tmpVal = BrIds.names.get(localId);
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty views return null before views[0] is read, which keeps the tag check from
        // failing on index 0.
        if(views == null || views.length == 0) {
            return null;
        }
        if (viewTagIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    public static class BrIds {
        public static final SparseArray<String> names = new SparseArray<String>(1);

    static {
		names.put(0, "_all");
    }

    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> ids = new HashMap<String, Integer>(0);

    }

}
