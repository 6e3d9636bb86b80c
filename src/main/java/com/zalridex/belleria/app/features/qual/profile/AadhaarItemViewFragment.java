/*
 * A read-only profile page showing the locked Aadhaar card's name, date of birth, gender and
 * status, the Aadhaar-linked-mobile answer and the customer's current city. All of these values
 * come from app preferences; the MTProfile passed to bindDataToView is not used. onCreateView
 * inflates the layout, stores every view in a field and wires the proceed button; onViewCreated
 * then calls notifyDataChanged once those fields are set. Proceed either closes the page, when the
 * host blocks interaction for the stored customer, or reports ACTION_AADHAAR_COMPLETE through the
 * actionable. Back also finishes the host activity.
 */
package com.zalridex.belleria.app.features.qual.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.MTProfilePageItemFragment;
import com.zalridex.belleria.app.features.qual.model.AadhaarCard;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.model.ApplicationModel;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

public class AadhaarItemViewFragment extends MTProfilePageItemFragment {
    private TextView mTxtFirstName;
    private TextView mTxtMiddleName;
    private TextView mTxtLastName;
    private TextView mTxtDateOfBirth;
    private TextView mTxtGender;
    private TextView mTxtCurrentCity;
    private TextView mTxtAadhaarWarning;
    private RadioGroup mRgAadhaarStatus;
    private RadioGroup mRgAadhaarMobile;
    private FormButton mBtnProceed;
    /**
     * Wraps the status radio group so the whole field can be hidden or shown at once.
     */
    private View mPaneAadhaarStatus;

    public static AadhaarItemViewFragment newInstance() {
        return new AadhaarItemViewFragment();
    }

    /**
     * After the superclass's back handling, the host activity is finished as well.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_item_aadhaar_view, container, false);
        mTxtFirstName = rootView.findViewById(R.id.txt_profile_first_name);
        mTxtMiddleName = rootView.findViewById(R.id.txt_profile_middle_name);
        mTxtLastName = rootView.findViewById(R.id.txt_profile_last_name);
        mTxtDateOfBirth = rootView.findViewById(R.id.txt_profile_dob);
        mTxtGender = rootView.findViewById(R.id.txt_profile_gender);
        mTxtCurrentCity = rootView.findViewById(R.id.txt_profile_city);
        mTxtAadhaarWarning = rootView.findViewById(R.id.txt_aadhaar_warning);
        mRgAadhaarStatus = rootView.findViewById(R.id.rg_aadhaar_status);
        mRgAadhaarMobile = rootView.findViewById(R.id.rg_aadhaar_mobile);
        mBtnProceed = rootView.findViewById(R.id.btn_profile_primary_view_proceed);
        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast assumes the host is a DefaultPageActivity; any other host throws
                // ClassCastException. A blocked customer only closes the page and never completes
                // the step.
                if (((DefaultPageActivity) getActivity()).shouldBlockInteractive(MTApplication.getInstance().getPreferences().getCustomer())) {
                    getActivity().finish();
                } else {
                    transition();
                }
            }
        });
        mPaneAadhaarStatus = rootView.findViewById(R.id.field_aadhaar_status);
        // isAadhaarFieldEnabled returns false in this class, so the pane is GONE unless a subclass
        // overrides it; the check runs once per view creation.
        mPaneAadhaarStatus.setVisibility(!isAadhaarFieldEnabled() ? View.GONE : View.VISIBLE);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after onCreateView has assigned all the view fields, so binding can use them.
        notifyDataChanged();
    }

    @Override
    public void transition() {
        // The action is sent with no extra data; both extra arguments are null.
        getActionable().doAction("ACTION_AADHAAR_COMPLETE", null, null);
    }

    @Override
    public void bindDataToView(MTProfile data) {
        // With no locked card, the method returns before binding anything, so the city is left
        // unbound too.
        AadhaarCard aadhaarCard = MTApplication.getInstance().getPreferences().getLockedAadhaarCard();
        if (aadhaarCard == null) {
            return;
        }

        ViewBinder.bindData(aadhaarCard.getFirstName(), mTxtFirstName);
        ViewBinder.bindData(aadhaarCard.getMiddleName(), mTxtMiddleName);
        ViewBinder.bindData(aadhaarCard.getLastName(), mTxtLastName);
        // The date of birth is formatted before it is bound. Gender is bound through the
        // configured gender map, and the status into the radio group.
        ViewBinder.bindData(DateUtils.formatMonthInvert(getActivity(), aadhaarCard.getDateOfBirth()), mTxtDateOfBirth);
        ViewBinder.bindData(aadhaarCard.getGender(), mTxtGender, ConfigurationManager.getInstance().getAppConfiguration().getGenderMap());
        ViewBinder.bindData(aadhaarCard.getStatus(), mRgAadhaarStatus);
        ApplicationModel model = MTApplication.getInstance().getPreferences().getApplicationModel();
        // The answer is bound only when it is non-empty and not "UNKNOWN", so an unknown answer
        // leaves the radio group as it was.
        if (model != null && !TextUtils.isEmpty(model.getHasAadhaarLinkedMobile()) && !model.getHasAadhaarLinkedMobile().equals("UNKNOWN")) {
            ViewBinder.bindData(model.getHasAadhaarLinkedMobile(), mRgAadhaarMobile);
        }

        Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
        // A missing customer leaves only the city unbound; the card fields above are already set.
        if (customer == null) {
            return;
        }
        ViewBinder.bindData(customer.getCurrentCity(), mTxtCurrentCity);
    }

    @Override
    public @Nullable
    String getAnalyticsPageEvent() {
        return "Aadhaar View";
    }

    @Override
    public MTProfile getDataFromView() {
        // Nothing is read back from this page's views.
        return null;
    }

    @Override
    public String getScreenId() {
        return "AADHAAR_VIEW";
    }

    /**
     * Public and non-final, so a subclass can return true to show the status pane.
     */
    public boolean isAadhaarFieldEnabled() {
        return false;
    }
}
