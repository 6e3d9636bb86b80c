/*
 * Shows the TelePD negative screen as a page inside PostAipBaseFragment. It logs a page view when
 * created, paints the ring with a custom accent gradient without animation once the layout is
 * inflated, and asks the parent fragment to run its pending animations after the view exists.
 */
package com.zalridex.belleria.app.features.postaip.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.view.widget.RingView;

/**
 * A {@link PostAipItemFragment} for the telepd negative screen.
 */
public class TelePdNegativeFragment extends PostAipItemFragment {

    private RingView mRingView;

    /**
     * Generate and return the new instance of the fragment.
     *
     * @return new instance of {@link TelePdNegativeFragment}
     */
    public static TelePdNegativeFragment newInstance() {
        return new TelePdNegativeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is tracked in onCreate, so it is logged once per fragment creation, not on each
        // view rebuild.
        AnalyticsManager.trackPostAipTelePdNegativePageView();
    }

    @Override
    public void onLayoutInflated(View view) {
        mRingView = view.findViewById(R.id.ring_telepd_negative);
        mRingView.setUseCustomGradient(true);

        int color1 = ContextCompat.getColor(getActivity(), R.color.colorAccent);
        int color2 = ContextCompat.getColor(getActivity(), R.color.colorAccentDark);
        int color3 = ContextCompat.getColor(getActivity(), R.color.colorAccentLight);

        // Five colors at stops 0, 0.25, 0.5, 0.75 and 1, with the accent at both ends and in the
        // middle, so the gradient's start and end match where the ring closes.
        int gradientColors[] = {color1, color2, color1, color3, color1};
        float stops[] = {0, 0.25f, 0.5f, 0.75f, 1};

        // The colors and stops arrays must be the same length, five each here.
        mRingView.setGradientColorsForPositions(gradientColors, stops);

        // Progress is set straight to 100, skipping the animation.
        mRingView.setProgressWithoutAnimation(100);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent fragment must be a PostAipBaseFragment; the cast in getPostAipBaseFragment
        // fails otherwise.
        getPostAipBaseFragment().runPendingAnimations();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_telepd_negative;
    }
}
