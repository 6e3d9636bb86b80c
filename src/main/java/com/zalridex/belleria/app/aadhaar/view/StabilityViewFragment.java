/*
 * Shows the four stability durations read-only: the current address and city from the stored
 * residence, and current and total experience from the stored business card. All values come from
 * application preferences; the profile passed to showProfile is not read. After the view exists,
 * rebindModel leads to bindModel and then to showProfile. The proceed button sends the stability
 * complete action directly. onAfterCreate does nothing, and collectProfile returns null.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.BusinessCard;
import com.zalridex.belleria.app.business.model.Home;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

public class StabilityViewFragment extends ProfileFormFragment {

    private TextView addressText;
    private TextView cityText;
    private TextView experienceText;
    private TextView totalExperienceText;

    private FormButton proceedButton;

    public StabilityViewFragment() {

    }

    public static StabilityViewFragment newInstance() {
        StabilityViewFragment fragment = new StabilityViewFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_item_stability_view,
                container, false);

        addressText = (TextView) rootView.findViewById(R.id.txt_residence_duration_current_address);
        cityText = (TextView) rootView.findViewById(R.id.txt_residence_duration_current_city);
        experienceText = (TextView) rootView.findViewById(R.id.txt_work_duration_current_experience);
        totalExperienceText = (TextView) rootView.findViewById(R.id.txt_work_duration_total_experience);

        proceedButton = (FormButton) rootView.findViewById(R.id.btn_proceed);
        // The action is sent straight from the click because onAfterCreate is empty in this
        // fragment.
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActionHandler().doAction("ACTION_STABILITY_COMPLETE", null, null);
            }
        });


        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rebindModel();
    }

    @Override
    public void bindModel(Entity entityObj) {
        showProfile((MTProfile) entityObj);
    }

    /**
     * The profile argument is ignored, and a null argument still shows the stored values.
     */
    public void showProfile(MTProfile entityModel) {
        MTApplication application = MTApplication.getInstance();
        Home homeModel = application.getPreferences().getResidence();

        // Residence: having no stored Home leaves only the two residence fields unfilled.
        if (homeModel != null && homeModel.getCurrentAddressDuration() != null)
            ViewBinder.setDurationText(homeModel.getCurrentAddressDuration(),
                    addressText, getString(R.string.current_address));

        // The city duration is checked separately, so it can show even when the address duration
        // is missing. Labels here have no trailing space, unlike the edit screen.
        if (homeModel != null && homeModel.getCurrentCityDuration() != null)
            ViewBinder.setDurationText(homeModel.getCurrentCityDuration(),
                    cityText, getString(R.string.current_city));

        // Work
        BusinessCard businessCardModel = MTApplication.getInstance().getPreferences().getBusinessCard();

        // Without a stored business card the method returns after the residence fields, leaving
        // both work texts as the layout set them.
        if (businessCardModel == null) {
            return;
        }

        // Any non-null duration is shown; unlike the edit screen, there is no isSet check.
        if (businessCardModel.getCurrentExperienceDuration() != null)
            ViewBinder.setDurationText(businessCardModel.getCurrentExperienceDuration(),
                    experienceText, getString(R.string.current_experience_abbreviated));

        if (businessCardModel.getTotalExperienceDuration() != null)
            ViewBinder.setDurationText(businessCardModel.getTotalExperienceDuration(),
                    totalExperienceText, getString(R.string.total_experience_abbreviated));
    }

    @Override
    public Entity createModel() {
        return collectProfile();
    }

    @Override
    protected void onAfterCreate() { }

    public MTProfile collectProfile() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getLockKey() {
        return "STABILITY_VIEW";
    }

    @Override
    protected String getSubtitle() {
        return "Stability View";
    }
}
