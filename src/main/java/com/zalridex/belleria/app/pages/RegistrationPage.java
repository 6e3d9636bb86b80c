/*
 * Hosts the registration OTP step. It shows the customer OTP form when no user is stored, or the
 * partner form otherwise, and gives the customer form the user info, phone number and true-caller
 * flag from its arguments. Saving, updating and fetching are delegated to CustomerService. After
 * OTP verification it either launches the credit dashboard in a new task or completes the section.
 * The auto-login action is forwarded to the host activity.
 */
package com.zalridex.belleria.app.pages;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.business.model.BasicUserInfo;
import com.zalridex.belleria.app.business.model.Customer;
import com.zalridex.belleria.app.business.service.CustomerService;
import com.zalridex.belleria.app.common.util.IntentFactory;
import com.zalridex.belleria.app.emi.conversion.OtpVerificationFragment;
import com.zalridex.belleria.app.emi.conversion.OtpVerificationFragment2;

public class RegistrationPage extends DefaultPageFragment<Customer>
{

    private ActionHandler hostActivity;
    private OtpVerificationFragment customerForm;
    private OtpVerificationFragment2 partnerForm;
    private CustomerService presenter;

    public static RegistrationPage newInstance(BasicUserInfo userInfo, String phoneNumber, boolean trueCallerFlow)
    {
        RegistrationPage fragment = new RegistrationPage();
        Bundle args = new Bundle();
        // These arguments are kept in the fragment's Bundle so onCreate can read them back, and
        // the user info has to be Serializable.
        args.putSerializable("ARG_USER_INFO", userInfo);
        args.putString("ARG_PHONE_NUMBER", phoneNumber);
        args.putBoolean("EXTRA_IS_TRUE_CALLER_FLOW", trueCallerFlow);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle()
    {
        return getString(R.string.title_registration);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState)
    {
        super.onViewCreated(v, savedInstanceState);
    }

    @Override
    public void save(Customer customer, EntityCallback callback)
    {
        presenter.registerCustomer(customer, callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        customerForm = OtpVerificationFragment.newInstance();
        partnerForm = OtpVerificationFragment2.newInstance();

        // The host activity must implement ActionHandler, or this cast throws.
        hostActivity = (ActionHandler)getActivity();

        presenter = new CustomerService(getActivity());

        // The form is chosen before the arguments are applied, so the customer form is filled in
        // even when the partner form is shown.
        showPage(MTApplication.getInstance().getPreferences().getStoredUser() == null ? customerForm : partnerForm);

        // getArguments is set only by newInstance, so this page must be built through that
        // factory.
        customerForm.setUserInfo((BasicUserInfo)getArguments().getSerializable("ARG_USER_INFO"));
        customerForm.setPhoneNumber(getArguments().getString("ARG_PHONE_NUMBER"));
        customerForm.setTrueCallerFlow(getArguments().getBoolean("EXTRA_IS_TRUE_CALLER_FLOW"));

        ((DefaultPageActivity)getActivity()).setTitle(getTitle());
    }



    public void saveCustomer(Customer customer, EntityCallback callback)
    {
      // Unlike save, which registers a customer, this updates an existing one and is not an
      // override.
      presenter.updateCustomer(customer, callback);
    }

    @Override
    public void fetch(Customer customer, EntityCallback callback)
    {
       // The lookup is keyed by the customer's email, so the customer must be non-null.
       presenter.fetchCustomerById(customer, callback, customer.getEmail());
    }

    @Override
    public void doAction(String action, Object data, ActionHandler.ResultHandler result) {
        super.doAction(action, data, result);

        switch (action)
        {
            case "OTP_VERIFICATION_COMPLETE":
                // The constant comes first, so a null dashboard type falls to the else branch.
                if("CREDIT_MANAGEMENT".equals(IntentFactory.DeepLinkIntentFactory.getDashboardType()))
                {
                    Intent intent = IntentFactory.createCreditDashboardIntent(getActivity(), null);
                    // CLEAR_TASK together with NEW_TASK drops the existing back stack, making the
                    // dashboard the task's root.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    // The activity can be null once the fragment is detached, so finish is
                    // guarded.
                    if(getActivity() != null){
                        getActivity().finish();
                    }
                }
                else{
                    // Unlike the other pages, this passes the original data and result on to the
                    // section completion.
                    doAction("ACTION_SECTION_COMPLETE", data, result);
                }

                break;
            case "GOOGLE_SIGN_IN_COMPLETE":
                // This assumes onCreate already showed a page; the result handler may be null and
                // is notified only when present.
                getPage().onReady();
                if(result!=null)
                {
                    result.onSuccess(null);
                }
                break;

            // Auto-login is handled by the host activity after super.doAction has seen it.
            case "ACTION_AUTO_LOGIN": hostActivity.doAction(action, data, result); break;
        }
    }
}
