/*
 * Thin wrapper over the customer API: each method builds the Retrofit service, enqueues one
 * request and passes the response to the given callback through ResponseCallback. The methods
 * return before the response arrives.
 */
package com.zalridex.belleria.app.business.service;

import android.content.Context;

import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.api.CustomerApi;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.business.model.Customer;
import com.zalridex.belleria.app.common.api.BaseApiCall;

public class CustomerService extends BaseApiCall<Customer> {

    public CustomerService(Context ctx) {
        super(ctx);
    }

    /**
     * Sends the object as given; unlike registerCustomer, no client credentials are attached.
     */
    public void createCustomer(Customer toSave, EntityCallback jsonRespHandler) {
        ApiClient.createService(CustomerApi.class).createCustomer(toSave)
                .enqueue(new ResponseCallback(jsonRespHandler));
    }

    /**
     * Writes the OAuth client id and secret from app resources onto the caller's object before
     * sending it, so that object still carries the credentials afterwards.
     */
    public void registerCustomer(Customer toSave, EntityCallback jsonRespHandler, Object... optional) {
        toSave.setClientId(MTApplication.getInstance().getString(R.string.oauth_client_id));
        toSave.setClientSecret(MTApplication.getInstance().getString(R.string.oauth_client_secret));
        ApiClient.createService(CustomerApi.class).registerCustomer(toSave)
                .enqueue(new ResponseCallback(jsonRespHandler));
    }

    public void fetchCustomer(String toFetch, EntityCallback callback) {
        ApiClient.createService(CustomerApi.class).fetchCustomer(toFetch)
                .enqueue(new ResponseCallback(callback));
    }

    public void authenticateCustomer(String mobile, String password, EntityCallback callback) {
        ApiClient.createService(CustomerApi.class).authenticateCustomer(mobile, password)
                .enqueue(new ResponseCallback(callback));
    }

    /**
     * The path id comes from the customer object itself; the extra arguments are not used.
     */
    public void updateCustomer(Customer customer, EntityCallback callback, Object... obj) {
        ApiClient.createService(CustomerApi.class).updateCustomer(customer.getCustomerId(), customer)
                .enqueue(new ResponseCallback<>(callback));
    }

    /*
    * This retrieves the user with known customer-id
    * */
    public void fetchCustomerById(Customer customer, EntityCallback callback, Object... obj) {
        // With zero extra arguments, or more than one, the id stays empty and the request is still
        // sent. With exactly one, it must be a String or the cast throws. The customer argument is
        // not used.
        String customerId = "";
        if (obj != null && obj.length == 1) {
            customerId = (String) obj[0];
        }
        ApiClient.createService(CustomerApi.class).fetchCustomerById(customerId)
                .enqueue(new ResponseCallback<>(callback));
    }
}
