/*
 * Wraps the customer endpoints of the legacy REST client. Each public method builds a RestProvider
 * service, issues one call and enqueues it with a DomainCallbackAdapter, so results reach the
 * caller's DomainCallback asynchronously. Before sign-up, create stamps OAuth client credentials
 * and an SMS retriever value onto the model. The other methods cover login, lookup by email, the
 * BigCookie fetch, push token registration and limit enhancement, while update has an empty body.
 */
package com.zalridex.belleria.app.features.qual.api;

import android.content.Context;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.rest.RestProvider;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.postaip.limitenhance.LimitEnhancementModel;
import com.zalridex.belleria.app.libs.base.api.AppService;
import com.zalridex.belleria.app.libs.base.model.GcmRegistrationModel;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.utils.AppUtils;

import java.util.ArrayList;

public class CustomerService extends AppService<Customer> {
    public static final String FEATURES_LIST = "features";
    public static final String ACTIONABLES = "actionables";

    public @interface CustomerServiceExtras {
    }

    public CustomerService(Context context) {
        super(context);
    }

    @Override
    public void create(final Customer model, final DomainCallback callback, Object... extraArgs) {
        // This mutates the caller's model: the client id and secret are read from string resources
        // through the application instance before the sign-up call.
        model.setClientId(MTApplication.getInstance().getString(R.string.oauth_client_id));
        model.setClientSecret(MTApplication.getInstance().getString(R.string.oauth_client_secret));
        // The SMS retriever value differs between debug and release builds, as decided by
        // AppUtils.isDebug().
        if (AppUtils.isDebug()) {
            model.setSmsRetriever("o8ZX4ANch51");
        }else{
            model.setSmsRetriever("2G0bAQr8Gut");
        }
        getRestClientLegacy().createService(RestProvider.class)
                .registerUser(model)
                .enqueue(new DomainCallbackAdapter<>(callback));
    }

    public void loginUser(final Customer model, final DomainCallback callback) {
        getRestClientLegacy().createService(RestProvider.class)
                .loginUser(model)
                .enqueue(new DomainCallbackAdapter<>(callback));
    }

    @Override
    public void get(Customer model, DomainCallback callback, Object... extraArgs) {
        // The email is used only when exactly one extra is given. With no extras, or with two or
        // more, the lookup is sent with an empty email.
        String email = "";
        if(extraArgs != null && extraArgs.length == 1) {
            email = (String)extraArgs[0];
        }
        getRestClientLegacy().createService(RestProvider.class)
                .getCustomerWithEmail(email)
                .enqueue(new DomainCallbackAdapter<Customer>(callback));
    }

    /**
     * Passes null extras, so no extras query parameter is added to the request.
     */
    public void getBigCookie(String customerId, DomainCallback callback) {
        getBigCookie(customerId, null, callback);
    }

    public void getBigCookie(String customerId, ArrayList<String>extras, DomainCallback callback) {
        getRestClientLegacy().createService(RestProvider.class)
                .getBigCookie(extras)
                .enqueue(new DomainCallbackAdapter<>(callback));
    }

    public void saveFcmToken(GcmRegistrationModel gcmToken, DomainCallback callback) {
        getRestClientLegacy().createService(RestProvider.class)
                .saveFcmToken(gcmToken)
                .enqueue(new DomainCallbackAdapter<>(callback));
    }

    public void saveGcmToken(String customerId, String gcmToken, DomainCallback callback) {
        getRestClientLegacy().createService(RestProvider.class)
                .saveGcmToken(customerId, gcmToken)
                .enqueue(new DomainCallbackAdapter<>(callback));
    }

    public void limitEnhancement(LimitEnhancementModel model, DomainCallback callback) {
        getRestClientLegacy().createService(RestProvider.class)
                .limitEnhancement(model)
                .enqueue(new DomainCallbackAdapter<>(callback));
    }

    @Override
    public void update(Customer model, DomainCallback callback, Object... extraArgs) {

    }
}
