/*
 * A read-only display of the credit section of the profile stored in application preferences.
 * After the view is created, that profile becomes the model and is rebound. Rebinding shows the
 * first-credit value translated through the configuration's first-credit map and checks the
 * matching open-credit radio. The fragment builds no model of its own: createModel returns null
 * through buildProfile.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.CreditProfile;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.common.mapper.FieldBinder;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

public class CreditProfileViewFragment extends ProfileFormFragment {

    public static CreditProfileViewFragment newInstance() {
        CreditProfileViewFragment myFragment = new CreditProfileViewFragment();

        return myFragment;
    }

    private TextView firstCreditText;
    private RadioGroup openCreditGroup;
    private FormButton proceedButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_credit_profile_view, container, false);
        firstCreditText = (TextView) view.findViewById(R.id.txt_credit_profile_first_credit);
        openCreditGroup = (RadioGroup) view.findViewById(R.id.rg_credit_profile_open_credit);

        proceedButton = (FormButton) view.findViewById(R.id.btn_proceed);
        proceedButton.setOnClickListener(getProgressCallback());

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The model must be set before rebindModel, because rebinding draws from the model that
        // was just stored.
        setModel((Entity) MTApplication.getInstance().getPreferences().getProfile());
        rebindModel();
    }

    public void bindProfile(MTProfile profile) {
        // Nothing is shown if the profile or its credit model is absent.
        if (profile != null && profile.getCreditProfileModel() != null) {
            CreditProfile model = profile.getCreditProfileModel();
            if (model == null)
                return;

            // The stored first-credit key is looked up in the configuration map, so the text shows
            // its display label rather than the raw value.
            ViewBinder.setText(FieldBinder.lookupValue(
                    model.getFirstCredit(),
                    MTApplication.getInstance().getAppConfiguration().getFirstCreditMap()),
                    firstCreditText);
            ViewBinder.checkRadioByTag(model.getOpenCredit(), openCreditGroup);
        }
    }

    @Override
    public void onReady() {
        getActionHandler().doAction("ACTION_CREDIT_PROFILE_BACK", null, null);
    }

    @Override
    public String getLockKey() {
        return "CREDIT_PROFILE_VIEW";
    }

    @Override
    protected String getSubtitle() {
        return "Credit Profile View";
    }

    /**
     * Unlike the edit form, this fragment fires no section-complete action after creation.
     */
    @Override
    protected void onAfterCreate() {
        //Do nothing
    }

    /**
     * A view-only screen, so it yields no profile.
     */
    public MTProfile buildProfile() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Entity createModel() {
        return buildProfile();
    }

    @Override
    public void bindModel(Entity model) {
        bindProfile((MTProfile) model);
    }
}
