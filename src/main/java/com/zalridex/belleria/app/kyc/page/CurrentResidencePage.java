/*
 * Runs a two-step current residence section: a stability form first, then an address page of type
 * 0. Each step shows its edit form when the activity forces editing or that form is incomplete,
 * and its view form otherwise. Action strings move between the steps. Finishing the address
 * through the edit form completes the section, while finishing through the view only closes it.
 */
package com.zalridex.belleria.app.kyc.page;

import android.os.Bundle;

import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.aadhaar.view.AddressEditFragment;
import com.zalridex.belleria.app.aadhaar.view.AddressFragment;
import com.zalridex.belleria.app.aadhaar.view.StabilityEditFragment;
import com.zalridex.belleria.app.aadhaar.view.StabilityViewFragment;

public class CurrentResidencePage extends PartnerProfilePage {

    private AddressFragment addressView;
    private StabilityEditFragment stabilityEdit;
    private StabilityViewFragment stabilityView;
    private AddressEditFragment addressEdit;

    public static CurrentResidencePage create() {
        return new CurrentResidencePage();
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_current_residence);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stabilityEdit = StabilityEditFragment.newInstance();
        stabilityView = StabilityViewFragment.newInstance();

        addressEdit = AddressEditFragment.newInstance();
        addressEdit.setAddressType(0);

        addressView = AddressFragment.newInstance();
        addressView.setAddressType(0);

        // This is the first step of the section; the address fragments are created above but are
        // not shown until stability completes.
        showPage(((DefaultPageActivity)getActivity()).shouldForceEdit() || !stabilityEdit.isComplete() ? stabilityEdit : stabilityView);
    }

    @Override
    public void doAction(String action, Object data, ActionHandler.ResultHandler result) {
        super.doAction(action, data, result);

        switch (action) {
           case "ACTION_STABILITY_COMPLETE":
               // The same forced-or-incomplete rule picks the address edit or view page that
               // slides in after stability.
               slideInPage(((DefaultPageActivity)getActivity()).shouldForceEdit() || !addressEdit.isComplete() ? addressEdit : addressView, getChildFragmentManager());
               break;

            case "ACTION_ADDRESS_EDIT_BACK":
            case "ACTION_ADDRESS_VIEW_BACK":
                ((DefaultPageActivity)getActivity()).setTitle(getTitle());
                // Going back from either address page re-runs the onCreate choice for the
                // stability step.
                slideOutPage(((DefaultPageActivity)getActivity()).shouldForceEdit() || !stabilityEdit.isComplete() ? stabilityEdit : stabilityView, getChildFragmentManager());
                break;

           case "ACTION_ADDRESS_EDIT_COMPLETE":
               // This recursive call passes the follow-up action through super.doAction, since
               // this class has no case of its own for it.
               doAction("ACTION_SECTION_COMPLETE", null, null);
               break;

           case "ACTION_ADDRESS_VIEW_COMPLETE":
               doAction("ACTION_SECTION_CLOSED", null, null);
               break;
        }
    }
}
