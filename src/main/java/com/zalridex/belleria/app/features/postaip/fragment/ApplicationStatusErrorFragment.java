/*
 * Builds the error page of the post-AIP flow for a status that could not be determined. Creating
 * the fragment logs an analytics page view. Once the layout is inflated, the page paints a full
 * ring with a five-stop accent gradient and turns the contact email text into a support-email
 * link. After the view is created, it asks the enclosing post-AIP fragment to run its pending
 * animations.
 */
package com.zalridex.belleria.app.features.postaip.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.widget.RingView;

// Shown when the application status could not be determined due to an unknown error
public class ApplicationStatusErrorFragment extends PostAipItemFragment {

    private RingView mRingView;
    private TextView mTxtError;

    public static ApplicationStatusErrorFragment newInstance( ) {
        return new ApplicationStatusErrorFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracked in onCreate, so the view is logged once per fragment creation rather than each
        // time its view is rebuilt.
        AnalyticsManager.trackApplicationStatusErrorPageView();
    }

    @Override
    public void onLayoutInflated(final View view) {
        mRingView = (RingView) view.findViewById(R.id.ring_application_status_error);
        mRingView.setUseCustomGradient(true);
        int colorAccent = ContextCompat.getColor(getActivity(), R.color.colorAccent);
        int colorAccentDark = ContextCompat.getColor(getActivity(), R.color.colorAccentDark);
        int colorAccentLight = ContextCompat.getColor(getActivity(), R.color.colorAccentLight);

        // The stops run accent, dark, accent, light, accent at 0, 0.25, 0.5, 0.75 and 1, so the
        // gradient starts and ends on the same colour.
        int gradientColors[] = {colorAccent, colorAccentDark, colorAccent, colorAccentLight,
                colorAccent};
        float gradientPositions[] = {0.00f, 0.25f, 0.50f, 0.75f, 1.00f};
        mRingView.setGradientColorsForPositions(gradientColors, gradientPositions);
        // Progress 100 fills the whole ring at once, with no animation for this static error
        // state.
        mRingView.setProgressWithoutAnimation(100);

        mTxtError = (TextView) view.findViewById(R.id.txt_application_status_error);

        // Only the part of the text matching the contact email string becomes clickable; tapping
        // it opens a support email whose subject ends with the stored email id.
        ViewUtils.addLinkToTextView(mTxtError, getContext().getString(R.string.contact_email_id),
                new ViewUtils.ClickSpan.OnLinkClickListener() {
                    @Override
                    public void onLinkClick() {
                        AppUtils.startSupportEmailActivity(getActivity(), "App Query Unknown Error - "
                                + MTApplication.getInstance().getPreferences().getEmailId());
                    }
                });
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs the enclosing post-AIP fragment's pending animations now that this page's view
        // exists.
        getPostAipBaseFragment().runPendingAnimations();

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_application_status_error;
    }

}
