/*
 * Shows the stored Aadhaar card details and the customer's current city as read-only text, with a
 * proceed button. onCreateView inflates the layout, caches each view in a field and hides the
 * status field in the RBL flavor. onViewCreated then calls rebindModel; bindModel hands the entity
 * to bindProfile, which ignores its argument and reads the card and customer from the application
 * preferences. Proceed either closes the activity when interaction is blocked or dispatches the
 * completion action, and onReady also closes the activity.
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
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.business.model.AadhaarCard;
import com.zalridex.belleria.app.business.model.Customer;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.common.util.DateUtils;

public class AadhaarViewFragment extends ProfileFormFragment {
    private TextView lastNameView;
    private TextView middleNameView;
    private TextView genderView;
    private RadioGroup statusRadioGroup;
    private TextView firstNameView;
    private TextView aadhaarWarningView;
    private TextView cityView;
    private FormButton proceedButton;
    private TextView dobView;
    private View statusField;

    public static AadhaarViewFragment newInstance() {
        AadhaarViewFragment fragment = new AadhaarViewFragment();
        return fragment;
    }

    @Override
    public String getLockKey() {
        return "AADHAAR_VIEW";
    }

    private void updateWarningVisibility(String status) {
        // Null status hides the warning, and so does "AVAILABLE"; any other value, for example
        // "PENDING", shows it.
        aadhaarWarningView.setVisibility(status != null && !"AVAILABLE".equals(status) ? View.VISIBLE : View.GONE);
    }

    @Override
    public Entity createModel() {
        // getProfile2 as shown returns null, so the model is null and binding depends only on
        // preferences.
        return getProfile2();
    }

    @Override
    protected String getSubtitle() {
        return "Aadhaar View";
    }

    @Override
    protected void onAfterCreate() {
        // Dispatches the completion action with no extra arguments; the proceed button calls this
        // directly.
        getActionHandler().doAction("ACTION_AADHAAR_COMPLETE", null, null);
    }

    public MTProfile getProfile2() {
        return null;
    }

    // The Aadhaar status field is shown only outside the RBL flavor.
    public boolean trackEditScreen() {
        return !MTApplication.isRblFlavor();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.zalridex.belleria.app.R.layout.fragment_item_aadhaar_view, container, false);
        firstNameView = (TextView) view.findViewById(com.zalridex.belleria.app.R.id.txt_profile_first_name);
        middleNameView = (TextView) view.findViewById(com.zalridex.belleria.app.R.id.txt_profile_middle_name);
        lastNameView = (TextView) view.findViewById(com.zalridex.belleria.app.R.id.txt_profile_last_name);
        dobView = (TextView) view.findViewById(com.zalridex.belleria.app.R.id.txt_profile_dob);
        genderView = (TextView) view.findViewById(com.zalridex.belleria.app.R.id.txt_profile_gender);
        cityView = (TextView) view.findViewById(com.zalridex.belleria.app.R.id.txt_profile_city);
        aadhaarWarningView = (TextView) view.findViewById(com.zalridex.belleria.app.R.id.txt_aadhaar_warning);
        statusRadioGroup = (RadioGroup) view.findViewById(com.zalridex.belleria.app.R.id.rg_aadhaar_status);


        proceedButton = (FormButton) view.findViewById(com.zalridex.belleria.app.R.id.btn_profile_primary_view_proceed);
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the host to be a DefaultPageActivity. The blocking check uses
                // the stored customer; when it blocks, the screen closes without dispatching the
                // action.
                if (((DefaultPageActivity) getActivity()).shouldBlockInteractive(MTApplication.getInstance().getPreferences().getCustomer())) {
                    getActivity().finish();
                    return;
                }
                onAfterCreate();
            }
        });

        statusField = view.findViewById(com.zalridex.belleria.app.R.id.field_aadhaar_status);

        // Visibility is decided once, when the view is built, from the flavor check.
        statusField.setVisibility(trackEditScreen() ? View.VISIBLE : View.GONE);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs after onCreateView has assigned every view field, so bindProfile can write into
        // them.
        rebindModel();
    }

    public void bindProfile(MTProfile profile) {
        // With no stored card the method returns at once, leaving every view, including the
        // warning and city, as the layout defines it.
        AadhaarCard aadhaarCard = MTApplication.getInstance().getPreferences().getAadhaarCard();
        if (aadhaarCard == null)
            return;

        ViewBinder.setText(aadhaarCard.getFirstName(), firstNameView);
        ViewBinder.setText(aadhaarCard.getMiddleName(), middleNameView);
        ViewBinder.setText(aadhaarCard.getLastName(), lastNameView);
        // The date of birth is formatted with the activity as context, so this needs the fragment
        // to be attached.
        ViewBinder.setText(DateUtils.formatDateLongMonth(getActivity(), aadhaarCard.getDateOfBirth()), dobView);
        // The gender code is looked up in the configured gender map to pick the displayed text.
        ViewBinder.bindKeyValueText(aadhaarCard.getGender(), genderView, MTApplication.getInstance().getAppConfiguration().getGenderMap());
        // Selects the radio button whose tag matches the card status, and the warning is then set
        // from that same status.
        ViewBinder.checkRadioByTag(aadhaarCard.getStatus(), statusRadioGroup);
        updateWarningVisibility(aadhaarCard.getStatus());
        Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
        // Card fields are already bound at this point; only the city depends on a stored customer.
        if (customer == null)
            return;
        ViewBinder.setText((customer.getCurrentCity()), cityView);
    }

    @Override
    public void onReady() {
        super.onReady();
        // Closes the host activity once the base class has finished its own ready handling.
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void bindModel(Entity entity) {
        // A null entity passes through the cast, and bindProfile never reads its argument.
        bindProfile((MTProfile) entity);
    }
}
