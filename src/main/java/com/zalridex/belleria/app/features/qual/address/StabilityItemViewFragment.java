/*
 * Shows a read-only summary of the same four durations, read from the locked residence and locked
 * business card in the application preferences rather than from the profile passed in.
 * onViewCreated requests a data refresh once the text views exist. Proceed sends
 * ACTION_STABILITY_COMPLETE straight to the host, while transition does nothing and
 * getDataFromView returns no profile.
 */
package com.zalridex.belleria.app.features.qual.address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.MTProfilePageItemFragment;
import com.zalridex.belleria.app.features.qual.model.BusinessCard;
import com.zalridex.belleria.app.features.qual.model.Home;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.utils.binding.ViewBinder;

public class StabilityItemViewFragment extends MTProfilePageItemFragment {

    private TextView mTxtDurationCurrentAddress;
    private TextView mTxtDurationCurrentCity;
    private TextView mTxtDurationCurrentExperience;
    private TextView mTxtDurationTotalExperience;

    private FormButton mBtnProceed;

    public static StabilityItemViewFragment newInstance() {
        final StabilityItemViewFragment fragment = new StabilityItemViewFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_item_stability_view, container, false);
        mTxtDurationCurrentAddress = (TextView) view.findViewById(R.ViewIds.txt_residence_duration_current_address);
        mTxtDurationCurrentCity = (TextView) view.findViewById(R.ViewIds.txt_residence_duration_current_city);

        mTxtDurationCurrentExperience = (TextView) view.findViewById(R.ViewIds.txt_work_duration_current_experience);
        mTxtDurationTotalExperience = (TextView) view.findViewById(R.ViewIds.txt_work_duration_total_experience);

        mBtnProceed = (FormButton) view.findViewById(R.ViewIds.btn_proceed);
        // Proceed sends the completion action directly, with no validation or analytics.
        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActionable().doAction("ACTION_STABILITY_COMPLETE", null, null);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The refresh is requested only after onCreateView has assigned the text views that
        // binding writes into.
        notifyDataChanged();
    }

    @Override
    public String getAnalyticsPageEvent() {
        return "Stability View";
    }

    @Override
    public String getScreenId() {
        return "STABILITY_VIEW";
    }

    @Override
    public void transition() {
    }

    @Override
    public MTProfile getDataFromView() {
        return null;
    }

    @Override
    public void bindDataToView(MTProfile model) {
        Home homeModel = MTApplication.getInstance().getPreferences().getLockedResidence();
        // With no locked residence only the residence fields are left unbound.
        if (homeModel != null) {
            if (homeModel.getCurrentAddressDuration() != null) {
                ViewBinder.bindData(homeModel.getCurrentAddressDuration(), mTxtDurationCurrentAddress, getString(R.string.current_address));
            }
            if (homeModel.getCurrentCityDuration() != null) {
                ViewBinder.bindData(homeModel.getCurrentCityDuration(), mTxtDurationCurrentCity, getString(R.string.current_city));
            }
        }

        BusinessCard businessCardModel = MTApplication.getInstance().getPreferences().getLockedBusinessCard();
        // A missing business card ends binding early; the residence fields were bound before this
        // point, so they are unaffected.
        if (businessCardModel == null) {
            return;
        }
        if (businessCardModel.getCurrentExperienceDuration() != null) {
            ViewBinder.bindData(businessCardModel.getCurrentExperienceDuration(), mTxtDurationCurrentExperience, getString(R.string.current_experience_abbreviated));
        }
        if (businessCardModel.getTotalExperienceDuration() != null) {
            ViewBinder.bindData(businessCardModel.getTotalExperienceDuration(), mTxtDurationTotalExperience, getString(R.string.total_experience_abbreviated));
        }
    }
}
