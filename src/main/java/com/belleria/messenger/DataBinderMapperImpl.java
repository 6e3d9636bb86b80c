/*
 * Data-binding mapper for this module that binds no layouts itself. Both lookup tables are empty,
 * so the binder methods return null or throw, getLayoutId returns 0, and only id 0 maps to a name.
 * Real binding is left to the mappers that collectDependencies lists.
 */
package com.belleria.messenger;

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
     * Empty, so get returns the default 0 for every layout id and both getDataBinder methods
     * return null before ever reaching the throw.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(5);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.belleria.analytics.DataBinderMapperImpl());
        arrayList.add(new com.belleria.models.DataBinderMapperImpl());
        arrayList.add(new com.belleria.repository.DataBinderMapperImpl());
        arrayList.add(new com.belleria.supplements.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int i = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A lookup result of 0 means this module does not own the layout. Only an untagged view of
        // a known layout would reach the exception.
        if (i <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null and empty arrays return null before views[0] is read, so no index error occurs;
        // only the first view's tag is checked.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer num;
        // A null or unknown tag yields 0, the same "not found" value used by the layout lookup.
        if (tag == null || (num = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for any id except 0, which maps to "_all".
        return InnerBrLookup.sKeys.get(id);
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys;

        private InnerBrLookup() {
        }

        static {
            SparseArray<String> sparseArray = new SparseArray<>(1);
            sKeys = sparseArray;
            // Matches BR._all, so id 0 converts to its field name.
            sparseArray.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys;

        private InnerLayoutIdLookup() {
        }

        static {
            // Capacity 0 and no entries, so getLayoutId returns 0 for every tag.
            sKeys = new HashMap<>(0);
        }
    }
}
