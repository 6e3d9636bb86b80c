/*
 * Shows a read-only confirmation screen with the stored Aadhaar card number in its displayable
 * form and, when a usable answer is stored, preselects the Aadhaar-linked mobile radio button.
 * After the view exists it sets the page title and calls rebindModel. bindModel then hands the
 * entity to showProfile, which uses the profile only as a null guard and reads everything it shows
 * from the application preferences. The proceed button and onReady each send a fixed action
 * through the action handler. collectProfile returns null, so createModel supplies no model from
 * this screen.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.business.model.AadhaarCard;
import com.zalridex.belleria.app.business.model.ApplicationModel;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

public class AadhaarConfirmationFragment2 extends ProfileFormFragment {
    private RadioGroup mobileRadioGroup;
    private TextView aadhaarText;

    private FormButton proceedButton;

    private static final String TAG = "b";

    public AadhaarConfirmationFragment2() {

    }

    public static AadhaarConfirmationFragment2 newInstance() {
        AadhaarConfirmationFragment2 fragment = new AadhaarConfirmationFragment2();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_item_aadhaar_confirmation_view,
                container, false);

        mobileRadioGroup = (RadioGroup) rootView.findViewById(R.id.rg_aadhaar_mobile);
        aadhaarText = (TextView) rootView.findViewById(R.id.txt_aadhaar);

        proceedButton = (FormButton) rootView.findViewById(R.id.btn_proceed);
        // Proceed goes through onAfterCreate, so the click and any other caller of onAfterCreate
        // send the same completion action.
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAfterCreate();
            }
        });


        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.title_aadhaar_confirmation));
        rebindModel();
    }

    @Override
    public Entity createModel() {
        return collectProfile();
    }

    public MTProfile collectProfile() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getLockKey() {
        return "AADHAAR_CONFIRMATION_VIEW";
    }

    @Override
    protected String getSubtitle() {
        return "Aadhaar Confirmation View";
    }

    @Override
    public void bindModel(Entity entityObj) {
        // The entity must be an MTProfile or null; any other Entity type fails the cast.
        showProfile((MTProfile) entityObj);
    }

    public void showProfile(MTProfile entityModel) {
        
        // A null profile stops before anything is shown, even though the values come from
        // preferences and not from this profile.
        if (entityModel == null) {
            return;
        }

        MTApplication application = MTApplication.getInstance();
        AadhaarCard aadhaarModel = application.getPreferences().getAadhaarCard();

        // With no stored card, the Aadhaar text keeps whatever the layout gave it.
        if (aadhaarModel != null) {
            ViewBinder.setText(aadhaarModel.getDisplayableAadhaar(), aadhaarText);
        }

        ApplicationModel applicationModel = MTApplication.getInstance().getPreferences().getApplicationModel();

        if (applicationModel == null) {
            return;
        }

        // TextUtils.isEmpty is true for both null and "", so a missing answer, an empty answer or
        // the literal "UNKNOWN" leaves the radio group untouched. Any other value checks the radio
        // button whose tag matches it.
        if (!TextUtils.isEmpty(applicationModel.getHasAadhaarLinkedMobile())
                && !applicationModel.getHasAadhaarLinkedMobile().equals("UNKNOWN"))
            ViewBinder.checkRadioByTag(applicationModel.getHasAadhaarLinkedMobile(), mobileRadioGroup);

    }

    @Override
    public void onReady() {
        // Going back from this screen is reported as its own action, separate from the completion
        // action.
        getActionHandler().doAction("ACTION_AADHAAR_CONFIRMATION_BACK", null, null);
    }

    @Override
    protected void onAfterCreate() {
        getActionHandler().doAction("ACTION_AADHAAR_CONFIRMATION_VIEW_COMPLETE", null, null);
    }

}
