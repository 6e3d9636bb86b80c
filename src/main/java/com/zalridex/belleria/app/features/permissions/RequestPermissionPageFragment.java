package com.zalridex.belleria.app.features.permissions;

import android.os.Bundle;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.view.fragment.DefaultPageFragment;

/**
 * Page that hosts one RequestPermissionFragment. The item asks for the permissions one at a time
 * and completes the section itself; the domain operations below do nothing.
 */
public class RequestPermissionPageFragment extends DefaultPageFragment<MTProfile> {

    @Override
    public String getPageTitle() {
        return getString(R.string.title_app_permissions);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setItemFragment(new RequestPermissionFragment());
    }

    @Override
    public void doCreate(MTProfile data, DomainCallback domainCallback) {

    }

    @Override
    public void doGet(MTProfile data, DomainCallback domainCallback) {

    }

    @Override
    public void doUpdate(MTProfile data, DomainCallback domainCallback) {

    }
}
