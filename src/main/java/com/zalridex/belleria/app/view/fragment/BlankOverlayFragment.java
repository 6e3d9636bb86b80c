package com.zalridex.belleria.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalridex.belleria.app.R;

/**
 * Fragment with no arguments or state that only inflates its layout.
 */
public class BlankOverlayFragment extends Fragment {

    /**
     * The public no-argument constructor lets the framework recreate this fragment after process
     * death.
     */
    public BlankOverlayFragment() {
        // Required empty public constructor
    }


    public static BlankOverlayFragment newInstance() {
        BlankOverlayFragment fragment = new BlankOverlayFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_blank_overlay, container, false);
    }
}
