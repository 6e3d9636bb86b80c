/*
 * Maps data binding layouts and binding ids for this module, and lists nine other mappers as
 * dependencies. Its own tables hold no layouts: layoutIds is empty, brIds holds just id 0 as
 * "_all", and viewTagRequired is empty. As a result, both getDataBinder overloads return null
 * after the tag check, and getLayoutId returns 0.
 */
package com.belleria.onboarding;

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
     * A positive value for a layout id means its root view must carry a tag; SparseIntArray.get
     * returns 0 for absent ids.
     */
    public static final SparseIntArray viewTagRequired = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.belleria.analytics.DataBinderMapperImpl());
        result.add(new com.belleria.models.DataBinderMapperImpl());
        result.add(new com.belleria.passcode.DataBinderMapperImpl());
        result.add(new com.belleria.repository.DataBinderMapperImpl());
        result.add(new com.belleria.sharedfeature.DataBinderMapperImpl());
        result.add(new com.belleria.supplements.DataBinderMapperImpl());
        result.add(new com.belleria.uicomponent.DataBinderMapperImpl());
        result.add(new com.belleria.validator.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
        // With no entries in viewTagRequired this does not throw; a layout marked here whose view
        // has no tag would raise a RuntimeException.
        if(viewTagRequired.get(layoutId) > 0) {
            if(view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same result as a tag missing from layoutIds.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
        // Returning early here keeps views[0] from being read on an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        if(viewTagRequired.get(layoutId) > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 gives "_all"; any other id gives null from SparseArray.get.
        return InnerBrLookup.brIds.get(localId);
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> brIds = new SparseArray<String>(1);

        static {
            brIds.put(0, "_all");
        }

        private InnerBrLookup() {}
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

        private InnerLayoutIdLookup() {}
    }
}
