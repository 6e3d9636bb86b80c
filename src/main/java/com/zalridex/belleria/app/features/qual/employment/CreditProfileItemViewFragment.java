/*
 * Read-only view of the credit profile. When its view is created it loads the last known profile
 * from the application preferences, sets it as the model and calls `notifyDataChanged`.
 * `bindDataToView` turns the stored first-credit value back into its configured label and sets the
 * open-credit radio group. `getDataFromView` returns null and `transition` does nothing, so this
 * screen contributes no data and no completion action of its own.
 */
package com.zalridex.belleria.app.features.qual.employment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.MTProfilePageItemFragment;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.model.CreditProfile;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.utils.binding.ViewBinderUtils;

public class CreditProfileItemViewFragment extends MTProfilePageItemFragment {

    /**
     * Set in `onCreateView`; used only by `bindDataToView`.
     */
    private FormButton mBtnProceed;
    private TextView mTxtFirstCredit;
    private RadioGroup mRgOpenCredit;

    public CreditProfileItemViewFragment() {
    }

    public static CreditProfileItemViewFragment newInstance() {
        CreditProfileItemViewFragment fragment = new CreditProfileItemViewFragment();

        return fragment;
    }

    @Override
    public void onBackPressed() {
        getActionable().doAction("ACTION_CREDIT_PROFILE_BACK", null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_item_credit_profile_view,
                container, false);

        mTxtFirstCredit = (TextView) rootView.findViewById(R.id.txt_credit_profile_first_credit);
        mRgOpenCredit = (RadioGroup) rootView.findViewById(R.id.rg_credit_profile_open_credit);

        mBtnProceed = (FormButton) rootView.findViewById(R.id.btn_proceed);
        // Uses the view-mode progress listener, unlike the edit fragment's default one.
        mBtnProceed.setOnClickListener(getViewModeProgressButtonClickListener());
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The model comes from stored preferences rather than fragment arguments. If nothing is
        // stored, `bindDataToView` returns early on the null profile.
        MTProfile data = MTApplication.getInstance().getPreferences().getLastKnownProfile();
        setModel(data);

        // Runs after `setModel`, so the change notification sees the freshly loaded profile.
        notifyDataChanged();
    }

    /**
     * Does nothing, so no `ACTION_SECTION_COMPLETE` is sent from this screen.
     */
    @Override
    public void transition() {

    }

    @Override
    public void bindDataToView(MTProfile data) {
        // With no profile or no credit profile, the views keep their layout defaults.
        if (data == null || data.getCreditProfileModel() == null) return;

        CreditProfile model = data.getCreditProfileModel();
        if (model == null) return;
        // Show the display label configured for the stored first-credit value
        String firstCredit = ViewBinderUtils.getKeyForValue(model.getFirstCredit(), ConfigurationManager.getInstance().getAppConfiguration().getFirstCreditMap());
        // The text view shows the map key found for the stored value, since the configured map
        // pairs display labels with stored values.
        ViewBinder.bindData(firstCredit, mTxtFirstCredit);
        ViewBinder.bindData(model.getOpenCredit(), mRgOpenCredit);
    }

    @Override
    public String getAnalyticsPageEvent() {
        return "Credit Profile View";
    }

    @Override
    public MTProfile getDataFromView() {
        // Nothing is editable here, so callers receive null instead of a profile.
        return null;
    }

    @Override
    public String getScreenId() {
        return "CREDIT_PROFILE_VIEW";
    }
}
