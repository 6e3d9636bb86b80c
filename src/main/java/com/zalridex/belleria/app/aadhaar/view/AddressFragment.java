/*
 * Shows a stored residence or work address, read-only, on a profile form screen, and picks which
 * one from an integer type. newInstance puts the type into the fragment arguments, and onCreate
 * applies it through setAddressType, which also decides whether the Aadhaar-linked address
 * question is shown. onCreateView reads that decision while inflating, so the type must be set
 * before the view is built. bindModel fills the text fields from the address stored in application
 * preferences, and the proceed button either closes the activity or reports completion to the
 * action handler.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.business.model.Address;
import com.zalridex.belleria.app.business.model.ApplicationModel;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.presentation.model.FormCardInfoProvider;

public class AddressFragment
        extends ProfileFormFragment {

    /**
     * Bundle key that newInstance writes and onCreate reads back, so the address type survives
     * fragment recreation.
     */
    private static final String ARG_ADDRESS_TYPE = "ARG_ADDRESS_TYPE";

    private TextView addressLine1View;
    private TextView addressLine2View;
    private TextView cityView;
    private TextView stateView;
    private TextView pincodeView;

    private RadioGroup aadhaarRadioGroup;
    private FormFieldLayout aadhaarAddressLayout;
    /**
     * Only setAddressType assigns this. onCreateView reads it to set the field's visibility, and
     * fillAddress reads it to decide whether to restore the radio choice.
     */
    private boolean showAadhaarAddress;

    private TextView titleView;
    private FormButton proceedButton;

    // 0 = residence address, 1 = work address
    private int addressType;

    public AddressFragment() {

    }

    public static AddressFragment newInstance() {
        // Defaults to type 0, the residence address.
        return newInstance(0);
    }

    /**
     * The type goes into the arguments instead of a direct setAddressType call, so onCreate
     * applies it and recomputes showAadhaarAddress after any recreation.
     */
    public static AddressFragment newInstance(int addressType) {
        AddressFragment fragment = new AddressFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ADDRESS_TYPE, addressType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A type other than 0 or 1 matches no case, so the activity title and titleView keep their
        // current text.
        switch (addressType) {
            case 0:
                ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.title_current_address));
                titleView.setText(Html.fromHtml(getString(R.string.residence_address_title_v2)));
                break;

            case 1:
                ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.title_work_address));
                titleView.setText(Html.fromHtml(getString(R.string.work_address_title_v2)));
                break;
        }

        updateButtonLabel();
    }

    /**
     * Picks the stored address for the current type. If a record in the lookup chain is missing,
     * the chained getter throws, and that exception is logged to Crashlytics and turned into null.
     * An unknown type also yields null.
     */
    private Address resolveAddress() {
        try {
            switch (addressType) {
                case 0:
                    return MTApplication.getInstance().getPreferences().getResidence().getAddress();

                case 1:
                    return MTApplication.getInstance().getPreferences().getBusinessCard().getAddress();
            }
        } catch (Exception exception) {
            Crashlytics.logException(exception);
        }

        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_address_view, container, false);
        addressLine1View = (TextView) view.findViewById(R.id.txt_work_address_line_1);
        addressLine2View = (TextView) view.findViewById(R.id.txt_work_address_line_2);
        cityView = (TextView) view.findViewById(R.id.txt_work_city);
        stateView = (TextView) view.findViewById(R.id.txt_work_state);
        pincodeView = (TextView) view.findViewById(R.id.txt_work_pincode);
        titleView = (TextView) view.findViewById(R.id.txt_address_title);

        aadhaarAddressLayout = (FormFieldLayout) view.findViewById(R.id.field_aadhaar_address);
        // Depends on showAadhaarAddress already being set in onCreate. If it was never set, the
        // boolean defaults to false and the field stays hidden.
        aadhaarAddressLayout.setVisibility(showAadhaarAddress ? View.VISIBLE : View.GONE);
        aadhaarRadioGroup = (RadioGroup) view.findViewById(R.id.rg_aadhaar_address);

        proceedButton = (FormButton) view.findViewById(R.id.btn_proceed);
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity is cast to FormCardInfoProvider, so only an activity that
                // implements it can host this fragment. If that activity blocks interaction for
                // the stored business card, the screen closes instead of continuing.
                if (((FormCardInfoProvider) getActivity()).shouldBlockInteractive(MTApplication.getInstance().getPreferences()
                        .getBusinessCard())) {
                    getActivity().finish();
                } else {
                    getActionHandler().doAction("ACTION_ADDRESS_VIEW_COMPLETE", null, null);
                }
            }
        });

        return view;
    }

    public MTProfile getProfile3() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey(ARG_ADDRESS_TYPE)) {
                // This overwrites any type set earlier through setAddressType and
                // recomputes showAadhaarAddress for the restored type.
                setAddressType(getArguments().getInt(ARG_ADDRESS_TYPE));
            }
        }
    }

    /**
     * When no address resolves, this returns early and every view keeps its current content. The
     * profile argument is not read, because the address always comes from resolveAddress.
     */
    public void fillAddress(MTProfile profile) {
        Address address = resolveAddress();

        if (address == null) {
            return;
        }

        ViewBinder.setText(address.getAddressLine1(), addressLine1View);
        ViewBinder.setText(address.getAddressLine2(), addressLine2View);
        ViewBinder.setText(address.getCity(), cityView);
        ViewBinder.setText(address.getState(), stateView);
        ViewBinder.setText(address.getPincode(), pincodeView);

        // The radio choice is restored only when the Aadhaar question is visible and a stored
        // application model exists. Its linked-address value is then matched against the radio
        // group's tags.
        if (showAadhaarAddress) {
            ApplicationModel applicationModel = MTApplication.getInstance()
                    .getPreferences()
                    .getApplicationModel();

            if (applicationModel != null) {
                ViewBinder.checkRadioByTag(
                        applicationModel.getIsCurrentAddressAadhaarLinkedAddress(),
                        aadhaarRadioGroup
                );
            }
        }
    }

    @Override
    public void bindModel(Entity entity) {
        fillAddress((MTProfile) entity);
    }

    @Override
    public Entity createModel() {
        return getProfile3();
    }

    @Override
    public void onReady() {
        getActionHandler().doAction("ACTION_ADDRESS_VIEW_BACK", null, null);
    }

    /**
     * This can be called before onCreate, but onCreate overrides it whenever the arguments contain
     * a type. Type 1, or any value other than 0, hides the Aadhaar question.
     */
    public void setAddressType(int addressType) {
        this.addressType = addressType;
        // The Aadhaar-linked address question applies only to the residence address outside the RBL flavor
        this.showAadhaarAddress = this.addressType == 0 &&
                !MTApplication.isRblFlavor();
    }

    @Override
    public String getLockKey() {
        String lockKey = null;

        // For a type other than 0 or 1, the lock key stays null.
        switch (addressType) {
            case 0:
                lockKey = "ADDRESS_RESIDENCE_VIEW";
                break;

            case 1:
                lockKey = "ADDRESS_WORK_VIEW";
                break;
        }

        return lockKey;
    }

    /**
     * Return the subtitle of the current address view
     */
    @Override
    protected String getSubtitle() {
        // For a type other than 0 or 1, no subtitle is returned and the method gives null.
        switch (addressType) {
            case 0:
                return "Residence Address View";

            case 1:
                return "Work Address View";
        }

        return null;
    }

    @Override
    protected void onAfterCreate() {
        getActionHandler().doAction("ACTION_SECTION_CLOSED", null, null);
    }

}
