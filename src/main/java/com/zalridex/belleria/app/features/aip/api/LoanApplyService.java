/*
 * Wraps loan-application requests for callers holding a DomainCallback. Each method creates a
 * RestProvider service from the legacy REST client, builds one call and enqueues it
 * asynchronously, so the method returns before any response. DomainCallbackAdapter then forwards
 * the outcome to the given callback. create submits the application using the TU version chosen
 * from configuration, and get fetches the application status.
 */
package com.zalridex.belleria.app.features.aip.api;

import android.content.Context;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.belleria.app.api.rest.RestProvider;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.api.AppService;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.model.ApplicationState;
import com.zalridex.belleria.app.libs.base.model.CreditLineStatus;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditBureauInquiry;
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse;
import com.belleria.models.loanapply.TUVersion;

import retrofit2.Call;

public class LoanApplyService extends AppService<LoanResponse> {

    public LoanApplyService(Context context) {
        super(context);
    }

    /**
     * Set when an instance is constructed, right after the super constructor, so a customer id
     * changed later in preferences is not picked up.
     */
    private String mCustomerId = MTApplication.getInstance().getPreferences().getCustomerId();

    /**
     * Example: a path graph version of 17 or more gives "4", while 16 gives "2". A new TUVersion
     * is built on every call.
     */
    public static TUVersion getTUVersion() {
        return new TUVersion(ConfigurationManager.getInstance().getPathGraphVersion() >= 17
                ? "4" : "2");
    }

    public void loanPreApply(TUVersion tuVersion, DomainCallback domainCallback) {
        final Call<LoanResponse> preApplyLoanCall = getRestClientLegacy().createService(RestProvider.class).preApplyLoan(tuVersion);
        preApplyLoanCall.enqueue(new DomainCallbackAdapter<>(domainCallback));
    }

    public void postCreditBureauInquiry(CreditBureauInquiry creditBureauInquiry, DomainCallback domainCallback) {
        final Call<ApplicationState> applicationStateCall = getRestClientLegacy().createService(RestProvider.class).postCreditBureauInquiry(creditBureauInquiry);
        applicationStateCall.enqueue(new DomainCallbackAdapter<>(domainCallback));
    }

    public void postCreditLineStatus(CreditLineStatus creditLineStatus, DomainCallback domainCallback) {
        final Call<ApplicationState> applicationStateCall = getRestClientLegacy().createService(RestProvider.class).postCreditLineStatus(creditLineStatus);
        applicationStateCall.enqueue(new DomainCallbackAdapter<>(domainCallback));
    }

    @Override
    public void create(LoanResponse loanResponse, DomainCallback domainCallback, Object... objects) {
        // The loanResponse argument and the extra objects are ignored; the request body is always
        // the configuration-derived TU version.
        final Call<LoanResponse> loanResponseCall = getRestClientLegacy().createService(RestProvider.class).applyLoan(getTUVersion());
        loanResponseCall.enqueue(new DomainCallbackAdapter<>(domainCallback));
    }

    @Override
    public void get(LoanResponse loanResponse, DomainCallback domainCallback, Object... objects) {
        final Call<LoanResponse> loanDetailsCall = getRestClientLegacy().createService(RestProvider.class).getLoanDetails();
        loanDetailsCall.enqueue(new DomainCallbackAdapter<>(domainCallback));
    }

    /**
     * Sends no request and never calls domainCallback, so a caller waiting on it gets no result.
     */
    @Override
    public void update(LoanResponse loanResponse, DomainCallback domainCallback, Object... objects) {
    }
}
