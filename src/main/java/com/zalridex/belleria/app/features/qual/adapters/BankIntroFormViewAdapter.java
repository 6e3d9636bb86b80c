/*
 * Supplies the bank intro card layout for a generic form and, when its view is created, may pop up
 * an SMS permission rationale dialog. No data is bound. The only behaviour is a dialog check that
 * reads the stored application state and a registration flag from MTPreferencesManager, then shows
 * the dialog through the host fragment's fragment manager.
 */
package com.zalridex.belleria.app.features.qual.adapters;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.helper.GenericFormViewAdapter;
import com.zalridex.belleria.app.features.qual.model.InteractiveData;
import com.zalridex.belleria.app.libs.base.model.ApplicationState;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.view.fragment.SMSPermissionRationaleDialogFragment;

public class BankIntroFormViewAdapter extends GenericFormViewAdapter {

    public BankIntroFormViewAdapter(Context context, Fragment fragmentListener, GenericFormConfig config) {
        super(context, fragmentListener, config);
    }

    @Override
    public void bindData(InteractiveData data) {
    }

    @Override
    public void onViewCreated(View view) {
            // Runs on every view creation, so each time the card view is recreated the dialog can
            // appear again if its conditions still hold.
            showSMSPermissionOverlay();


    }
    private void showSMSPermissionOverlay() {
        ApplicationState state = MTApplication.getInstance().getPreferences().getApplicationState();
        // With a null application state nothing is shown. Otherwise the dialog appears only when
        // SMS permission is required and the registration flag read from MTPreferencesManager is
        // false.
        if (state != null) {
            boolean showSMSRationale = state.isSMSPermissionRequired();
            boolean isCreditVidyaRegistered = MTPreferencesManager.getInstance(getContext()).isCreditVidyaRegistered();
            if (!isCreditVidyaRegistered && showSMSRationale) {
                SMSPermissionRationaleDialogFragment rationaleDialogFragment = new SMSPermissionRationaleDialogFragment();
                // The dialog is tagged with its class's simple name in the host fragment's
                // fragment manager.
                rationaleDialogFragment.show(getFragment().getFragmentManager(), SMSPermissionRationaleDialogFragment.class.getSimpleName());
            }
        }
    }
    @Override
    public int getLayoutResource() {
        return R.layout.item_general_bank_intro_card;
    }
}
