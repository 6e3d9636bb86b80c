/*
 * Maps the generic AppService create, get and update contract, plus delete, save and verify, onto
 * passcode REST calls. Each method builds a RestProvider service from the legacy client, issues
 * one asynchronous call and hands the response to the caller's DomainCallback through
 * DomainCallbackAdapter, so nothing is returned directly.
 */
package com.zalridex.belleria.app.libs.base.feature.passcode.api;

import android.content.Context;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.belleria.app.api.rest.RestProvider;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.api.AppService;
import com.zalridex.belleria.app.libs.base.model.passcode.Passcode;

public class PasscodeService extends AppService<Passcode> {

    /**
     * Read once in the constructor, so a customer id changed in preferences later is not seen by
     * this instance.
     */
    private String mCustomerId;

    public PasscodeService(Context context) {
        super(context);
        mCustomerId = MTApplication.getInstance().getPreferences().getCustomerId();
    }

    public void delete(final DomainCallback callback) {
        getRestClientLegacy().createService(RestProvider.class).deletePasscode().enqueue(new DomainCallbackAdapter<Passcode>(callback));
    }

    public void savePasscode(final Passcode passcode, final DomainCallback callback) {
        getRestClientLegacy().createService(RestProvider.class).savePasscode(passcode).enqueue(new DomainCallbackAdapter<Passcode>(callback));
    }

    public void verifyPasscode(final Passcode passcode, final DomainCallback callback) {
        getRestClientLegacy().createService(RestProvider.class).verifyPasscode(passcode).enqueue(new DomainCallbackAdapter<Passcode>(callback));
    }

    @Override
    public void create(Passcode domain, DomainCallback callback, Object... options) {
        // create and get use the stored customer id; the domain argument of get and the options of
        // all three overrides are not read.
        getRestClientLegacy().createService(RestProvider.class).createPasscode(mCustomerId, domain).enqueue(new DomainCallbackAdapter<Passcode>(callback));
    }

    @Override
    public void get(Passcode domain, DomainCallback callback, Object... options) {
        getRestClientLegacy().createService(RestProvider.class).getPasscode(mCustomerId).enqueue(new DomainCallbackAdapter<Passcode>(callback));
    }

    @Override
    public void update(Passcode domain, DomainCallback callback, Object... options) {
        // update goes through the same save call as savePasscode, so no customer id is sent.
        getRestClientLegacy().createService(RestProvider.class).savePasscode(domain).enqueue(new DomainCallbackAdapter<Passcode>(callback));
    }
}
