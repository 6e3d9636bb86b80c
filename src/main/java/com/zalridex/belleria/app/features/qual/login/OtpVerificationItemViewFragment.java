/*
 * Shows the phone number of the customer stored in the app preferences on a read-only OTP
 * verification page, and lets the user move on from there. onCreate logs the view to analytics,
 * onCreateView inflates the layout and wires the proceed button, and onViewCreated loads the
 * customer, stores it as the model and calls notifyDataChanged. bindDataToView then writes the
 * customer's phone into the text view. The proceed button stops the page-duration timer and sends
 * "ACTION_AUTO_LOGIN" to the Actionable returned by getActionable().
 */
package com.zalridex.belleria.app.features.qual.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalridex.common.framework.fragment.PageItemFragment;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.binding.ViewBinder;

public class OtpVerificationItemViewFragment extends PageItemFragment<Customer> {

    private TextView mTxtPhoneNumber;

    private FormButton mBtnProceed;

    public static OtpVerificationItemViewFragment newInstance() {
        return new OtpVerificationItemViewFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.trackOTPVerificationViewMode();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_otp_verification_view, container, false);
        mTxtPhoneNumber = (TextView) view.findViewById(R.ViewIds.txt_otp_number);
        mBtnProceed = (FormButton) view.findViewById(R.ViewIds.btn_otp_submit);

        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.stopPageViewDurationTracking("OTP Verification Locked");
                // RegistrationPageActivity.doAction handles this same string by returning
                // RESULT_OK with EXTRA_AUTO_LOGIN set and finishing, so the string has to match
                // that case exactly.
                getActionable().doAction("ACTION_AUTO_LOGIN", null, null);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The customer comes from stored preferences rather than from fragment arguments, so it is
        // read again each time the view is created.
        Customer cust = MTApplication.getInstance().getPreferences().getCustomer();
        setModel(cust);
        notifyDataChanged();
    }

    @Override
    public void bindDataToView(Customer customer) {
        // With no stored customer, the phone text is left as the layout set it.
        if (customer == null) {
            return;
        }
        ViewBinder.bindData(customer.getPhone(), mTxtPhoneNumber);
    }

    @Override
    public Customer getDataFromView() {
        // The page has no editable fields, so nothing is read back from the view.
        return null;
    }
}
