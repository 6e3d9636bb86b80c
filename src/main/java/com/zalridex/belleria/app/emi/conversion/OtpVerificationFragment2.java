/*
 * Shows the phone number of the customer kept in preferences on an OTP-locked screen and lets the
 * user continue by sending ACTION_AUTO_LOGIN to the host's action handler. The customer is loaded
 * in onViewCreated and shown through bindModel.
 */
package com.zalridex.belleria.app.emi.conversion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalridex.common.framework.base.HostFragment;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.Customer;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

/**
 * OTP View Fragment
 */
public class OtpVerificationFragment2 extends HostFragment {

  private TextView phoneText;
  private FormButton submitButton;

  public static OtpVerificationFragment2 newInstance() {
    return new OtpVerificationFragment2();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Logged on every onCreate, including when the fragment is recreated.
    AnalyticsEvents.logOtpLocked();
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_item_otp_verification_view, container, false);
    phoneText = (TextView) rootView.findViewById(R.id.txt_otp_number);
    submitButton = (FormButton) rootView.findViewById(R.id.btn_otp_submit);

    submitButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AnalyticsEvents.logScreenEvent("OTP Verification Locked");
        // Passes no extra arguments; what auto-login does is up to the action handler.
        getActionHandler().doAction("ACTION_AUTO_LOGIN", null, null);
      }
    });

    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The customer is read from preferences rather than from arguments; a null customer leaves the
    // phone text as it is, because showCustomer returns early.
    Customer model = MTApplication.getInstance().getPreferences().getCustomer();
    setModel(model);
    rebindModel();
  }

  public void showCustomer(Customer customer) {
    if (customer == null) {
      return;
    }
    ViewBinder.setText(customer.getPhone(), phoneText);
  }

  public Customer getCustomer() {
    return null;
  }

  @Override
  public void bindModel(Entity model) {
    showCustomer((Customer) model);
  }

  @Override
  public Entity createModel() {
    return getCustomer();
  }
}
