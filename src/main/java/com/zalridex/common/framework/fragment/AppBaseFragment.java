package com.zalridex.common.framework.fragment;

import androidx.fragment.app.Fragment;

/**
 * The base Fragment for any application.
 */
public abstract class AppBaseFragment extends Fragment {


    /**
     * default Constructor
     */
    public AppBaseFragment() {
        // Fragments are re-created through this public no-argument constructor.
        super();
    }



}
