package com.zalridex.belleria.app.api.service.legacy;

import android.content.Context;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.belleria.app.api.rest.legacy.CustomerUpdateRestService;
import com.zalridex.belleria.app.api.service.MTService;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;

/**
 * The settings screen's phone and e-mail changes.
 */
public class CustomerUpdateService extends MTService<Customer> {

    public CustomerUpdateService(Context context) {
        super(context);
    }

    public void updateCustomer(Customer customer, DomainCallback callback) {
        getRestClientLegacy().createService(CustomerUpdateRestService.class)
                .updateMobile(customer).enqueue(new DomainCallbackAdapter<>(callback));
    }

    public void updateEmail(DomainCallback callback) {
        getRestClientLegacy().createService(CustomerUpdateRestService.class)
                .requestEmailChange().enqueue(new DomainCallbackAdapter<>(callback));
    }
}
