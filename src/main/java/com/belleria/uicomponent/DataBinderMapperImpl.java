/*
 * Data binding mapper for a module that maps no binding layouts of its own. Its tag table and
 * layout-id table are empty, so both getDataBinder overloads end in null and getLayoutId ends in
 * 0. Binding work is left to the three mappers returned by collectDependencies.
 */
package com.belleria.uicomponent;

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
     * Empty, so get() returns the default 0 for every id, and the tag checks below never throw.
     */
    public static final SparseIntArray layoutsWithTag = new SparseIntArray(0);

    @Override
    public String convertBrIdToString(int id) {
        return BrIds.names.get(id);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three mappers added below.
        ArrayList<DataBinderMapper> list = new ArrayList<>(3);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.belleria.models.DataBinderMapperImpl());
        list.add(new com.belleria.supplements.DataBinderMapperImpl());
        return list;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Only a positive entry marks a tagged layout. With the empty table every id skips the
        // check and null is returned.
        if (layoutsWithTag.get(layoutId) > 0) {
            if (view.getTag() == null) throw new RuntimeException("view must have a tag");
        }

        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, meaning no layout.
        if (tag == null) return 0;
        Integer layoutId = LayoutIds.ids.get(tag);
        return layoutId != null ? layoutId : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                         int layoutId) {
        // Null or empty arrays return before views[0] is read, which avoids an index error.
        if (views == null || views.length == 0) return null;

        int localizedLayoutId = layoutsWithTag.get(layoutId);
        if (localizedLayoutId > 0) {
            if (views[0].getTag() == null) throw new RuntimeException("view must have a tag");
        }

        return null;
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> ids = new HashMap<>(0);
    }

    public static class BrIds {
        public static final SparseArray<String> names = new SparseArray<>(1);

        static {
            // Index 0 is the only registered name, so convertBrIdToString returns null for any
            // other id.
            names.put(0, "_all");
        }
    }

}
