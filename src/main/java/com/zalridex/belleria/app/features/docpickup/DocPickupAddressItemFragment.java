/*
 * A page item for the pickup address step that adds nothing to MTPageItemFragment: it has no
 * screen id, uses the base view, ignores bound page data and returns null when asked for its data.
 */
package com.zalridex.belleria.app.features.docpickup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment;

public class DocPickupAddressItemFragment extends MTPageItemFragment {
    @Override
    public String getScreenId() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void bindDataToView(DomainModel pageData) {

    }

    @Override
    public DomainModel getDataFromView() {
        return null;
    }

}
