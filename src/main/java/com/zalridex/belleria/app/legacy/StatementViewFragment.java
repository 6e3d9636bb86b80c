/*
 * Deprecated fragment whose onCreateView only defers to AppBaseFragment, adding no view or
 * behavior of its own.
 */
package com.zalridex.belleria.app.legacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalridex.common.framework.fragment.AppBaseFragment;

@Deprecated
public class StatementViewFragment extends AppBaseFragment{


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


}
