/*
 * Fetches the current customer's application status asynchronously through the legacy REST client
 * and hands the result to a domain callback. Only get does work; create and update are empty.
 */
package com.zalridex.belleria.app.features.applicationstatus.api;

import android.content.Context;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.belleria.app.api.rest.RestProvider;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.applicationstatus.model.ApplicationStatus;
import com.zalridex.belleria.app.libs.base.api.AppService;

@Deprecated
public class ApplicationStatusService extends AppService<ApplicationStatus> {
    public ApplicationStatusService (Context context) {
        super(context);
    }

    @Override
    public void get (ApplicationStatus applicationStatus, final DomainCallback callback, Object... params) {
        getRestClientLegacy()
                .createService (RestProvider.class)
                .getApplicationStatus (MTApplication.getInstance().getPreferences().getCustomerId())
                .enqueue (new AppService.DomainCallbackAdapter<> (callback));
    }

    @Override
    public void create (ApplicationStatus object, DomainCallback restCallback, Object... params) {

    }

    @Override
    public void update (ApplicationStatus object, DomainCallback callback, Object... params) {

    }
}
