/*
 * Issues the app's backend requests. Each method builds a RestProvider proxy from the legacy REST
 * client, or from the Perfios client for transaction status, and calls one endpoint. It enqueues
 * the call asynchronously and returns at once. Results reach the caller's DomainCallback through a
 * callback adapter. The device id and customer id are read once when the service is built. A few
 * methods instead read fresh values or take extra inputs through varargs. The Perfios status call
 * is the only one that signs its payload first.
 */
package com.zalridex.belleria.app.api.service;

import android.content.Context;
import android.text.TextUtils;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.rest.RestProvider;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.cupi.model.ActivateUpiModel;
import com.zalridex.belleria.app.features.foreclosure.models.ForeclosureSummaryRequestBody;
import com.zalridex.belleria.app.features.limitincrease.CreditLimitIncreaseModel;
import com.zalridex.belleria.app.features.moratorium.MoratoriumConsent;
import com.zalridex.belleria.app.features.perfios.model.TransactionStatusPayload;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.libs.base.api.AppService;
import com.zalridex.belleria.app.libs.base.model.ClientData;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.model.InstalledAppsRequest;
import com.zalridex.belleria.app.model.Milestone;
import com.zalridex.belleria.app.model.PayLaterModel;
import com.zalridex.belleria.app.model.ReapplyRequest;
import com.zalridex.belleria.app.utils.IdentityUtils;
import com.zalridex.belleria.app.utils.PerfiosUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import retrofit2.Call;
import retrofit2.Callback;

public class RestService extends MTService {

    private static final String TAG = "RestService";
    public static final String HEADER_TEMPLATE_VERSION = "template-version";
    /**
     * Captured at construction; getInstallSource uses this value, while getServerSupportStatus and
     * updateProfile look the device id up again.
     */
    private String mDeviceId;
    /**
     * Captured at construction, so getBillingInfo sees the id stored then; a later change in
     * preferences needs a new RestService.
     */
    private String customerId;

    /**
     * The superclass rejects a null context before the preferences and device id are read.
     */
    public RestService(Context context) {
        super(context);
        customerId = MTPreferencesManager.getInstance(context).getCustomerId();
        mDeviceId = IdentityUtils.getDeviceId(context);
    }

    /**
     * The varargs are ignored; the fixed string argument is sent with every call.
     */
    public void createClientData(ClientData clientData, DomainCallback domainCallback, Object... args) {
        Call request = getRestClientLegacy()
                .createService(RestProvider.class)
                .createClientData("money-tap-android-app", clientData);
        request.enqueue(new AppService.DomainCallbackAdapter<>(domainCallback));
    }

    /**
     * Expects the query in args[0]; with no args this throws ArrayIndexOutOfBoundsException, and a
     * null element is sent as the text "null". Unlike the other methods it uses MTService's
     * adapter, so error code 406 here goes through the authentication-failure accounting shown
     * above.
     */
    public void getAddressSuggestions(DomainCallback domainCallback, Object... args) {
        Call request = getRestClientLegacy()
                .createService(RestProvider.class)
                .getAddressSuggestions(String.valueOf(args[0]));
        request.enqueue(new MTService.DomainCallbackAdapter<>(domainCallback));
    }

    public void getApplicationStatus(DomainCallback domainCallback) {
        // Reads the customer id from preferences on each call instead of the cached field, so it
        // reflects any change since construction.
        String customerId = MTApplication.getInstance().getPreferences().getCustomerId();
        Call request = getRestClientLegacy()
                .createService(RestProvider.class)
                .getApplicationStatus(customerId);
        request.enqueue(new AppService.DomainCallbackAdapter<>(domainCallback));
    }

    public void getBillingInfo(DomainCallback domainCallback) {
        Call request = getRestClientLegacy()
                .createService(RestProvider.class)
                .getBillingInfo(customerId);
        request.enqueue(new AppService.DomainCallbackAdapter<>(domainCallback));
    }

    public void getCompanyNameList(String filter, DomainCallback domainCallback) {
        Call request = getRestClientLegacy()
                .createService(RestProvider.class)
                .getCompanyNameList(filter);
        request.enqueue(new AppService.DomainCallbackAdapter<>(domainCallback));
    }

    public void getEmiList(DomainCallback domainCallback) {
        Call request = getRestClientLegacy()
                .createService(RestProvider.class)
                .getEmiList();
        request.enqueue(new AppService.DomainCallbackAdapter<>(domainCallback));
    }

    public void getForeclosureEligibleLoans(DomainCallback domainCallback) {
        Call request = getRestClientLegacy()
                .createService(RestProvider.class)
                .getForeclosureEligibleLoans();
        request.enqueue(new AppService.DomainCallbackAdapter<>(domainCallback));
    }

    public void getForeclosureLoanEmiList(String loanId, DomainCallback domainCallback) {
        Call request = getRestClientLegacy()
                .createService(RestProvider.class)
                .getForeclosureLoanEmiList(loanId);
        request.enqueue(new AppService.DomainCallbackAdapter<>(domainCallback));
    }

    public void getForeclosureRequestsList(DomainCallback domainCallback) {
        Call request = getRestClientLegacy()
                .createService(RestProvider.class)
                .getForeclosureRequestsList();
        request.enqueue(new AppService.DomainCallbackAdapter<>(domainCallback));
    }

    public void getForeclosureSummary(ForeclosureSummaryRequestBody requestBody, DomainCallback domainCallback) {
        Call request = getRestClientLegacy()
                .createService(RestProvider.class)
                .getForeclosureSummary(requestBody);
        request.enqueue(new AppService.DomainCallbackAdapter<>(domainCallback));
    }

    public void getInstallSource(DomainCallback domainCallback) {
        Call request = getRestClientLegacy()
                .createService(RestProvider.class)
                .getInstallSource(mDeviceId);
        request.enqueue(new AppService.DomainCallbackAdapter<>(domainCallback));
    }

    /**
     * Expects the transaction id as a String in args[0]; another type throws ClassCastException
     * before any request is made.
     */
    public void getPerfiosTransactionStatus(DomainCallback domainCallback, Object... args) {
        String transactionId = (String)args[0];

        // The API version and vendor id come from string resources, so they are fixed for a given
        // build.
        TransactionStatusPayload payload = new TransactionStatusPayload(
                getContext().getString(R.string.perfios_api_version),
                getContext().getString(R.string.perfios_vendor_id),
                transactionId
        );
        // The serialized payload is sent as is, and the signature is computed separately over the
        // payload object with the RSA private key.
        String payloadData = PerfiosUtils.serialize(payload);
        String signature = null;
        try {
            signature = PerfiosUtils.getPayloadSignature(payload, getRSAProvider().getPrivateKey());
        } catch (IllegalBlockSizeException | InvalidKeyException | UnsupportedEncodingException | BadPaddingException | NoSuchPaddingException | SignatureException | NoSuchProviderException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // If signing threw, the exception is only printed and no request is sent, so the domain
        // callback is never invoked.
        if (signature != null) {
            Call request = getRestClientPerfios()
                    .createPerfiosService(RestProvider.class)
                    .getTransactionStatus(payloadData, signature);
            request.enqueue(new AppService.DomainCallbackAdapter<>(domainCallback));
        }
    }

    public void getServerSupportStatus(DomainCallback domainCallback) {
        // Fetched again from the context rather than the mDeviceId field; the version argument is
        // a fixed literal.
        String deviceId = IdentityUtils.getDeviceId(getContext());
        Call request = getRestClientLegacy()
                .createService(RestProvider.class)
                .getServerSupportStatus("4.5.0", deviceId);
        request.enqueue(new AppService.DomainCallbackAdapter<>(domainCallback));
    }

    public void getSilentSms(int messageId, String phoneNumber, DomainCallback domainCallback) {
        Call request = getRestClientLegacy()
                .createService(RestProvider.class)
                .getSilentSms(messageId, phoneNumber);
        request.enqueue(new AppService.DomainCallbackAdapter<>(domainCallback));
    }

    public void getUpiTxns(DomainCallback domainCallback, String vpa) {
        Call request = getRestClientLegacy()
                .createService(RestProvider.class)
                .getUpiTxns(vpa);
        request.enqueue(new AppService.DomainCallbackAdapter<>(domainCallback));
    }

    public void getVpaStatus(DomainCallback domainCallback) {
        Call request = getRestClientLegacy()
                .createService(RestProvider.class)
                .getVpaDetails();
        request.enqueue(new AppService.DomainCallbackAdapter<>(domainCallback));
    }

    /**
     * Takes a raw Retrofit Callback, so the result is not wrapped in a domain adapter and the
     * caller handles success and failure itself.
     */
    public void raiseMilestone(Milestone milestone, Callback callback) {
        Call request = getRestClientLegacy().createService(RestProvider.class).raiseMilestone(milestone);
        request.enqueue(callback);
    }

    public void reapply(ReapplyRequest reapplyRequest, DomainCallback domainCallback) {
        Call request = getRestClientLegacy()
                .createService(RestProvider.class)
                .reapply(reapplyRequest);
        request.enqueue(new AppService.DomainCallbackAdapter<>(domainCallback));
    }

    public void registerVpa(ActivateUpiModel activateUpiModel, DomainCallback domainCallback) {
        Call request = getRestClientLegacy()
                .createService(RestProvider.class)
                .registerVpa(activateUpiModel);
        request.enqueue(new AppService.DomainCallbackAdapter<>(domainCallback));
    }

    /**
     * Takes the same request type as reapply but calls a different endpoint.
     */
    public void reroute(ReapplyRequest reapplyRequest, DomainCallback domainCallback) {
        Call request = getRestClientLegacy()
                .createService(RestProvider.class)
                .reroute(reapplyRequest);
        request.enqueue(new AppService.DomainCallbackAdapter<>(domainCallback));
    }

    public void saveInstalledApps(InstalledAppsRequest installedAppsRequest, DomainCallback domainCallback) {
        Call request = getRestClientLegacy()
                .createService(RestProvider.class)
                .saveInstalledApps(installedAppsRequest);
        request.enqueue(new AppService.DomainCallbackAdapter<>(domainCallback));
    }

    public void sendNach(DomainCallback domainCallback) {
        Call request = getRestClientLegacy()
                .createService(RestProvider.class)
                .sendNachApi();
        request.enqueue(new AppService.DomainCallbackAdapter<>(domainCallback));
    }

    public void submitLimitIncreaseUserConsent(CreditLimitIncreaseModel consentObject, DomainCallback domainCallback) {
        Call request = getRestClientLegacy()
                .createService(RestProvider.class)
                .submitLimitIncreaseConsent(consentObject);
        request.enqueue(new AppService.DomainCallbackAdapter<>(domainCallback));
    }

    public void submitMoratoriumConsent(MoratoriumConsent consentObject, DomainCallback domainCallback) {
        Call request = getRestClientLegacy()
                .createService(RestProvider.class)
                .submitMoratoriumConsent(consentObject);
        request.enqueue(new AppService.DomainCallbackAdapter<>(domainCallback));
    }

    public void submitPayLaterConsent(PayLaterModel consentObject, DomainCallback domainCallback) {
        Call request = getRestClientLegacy()
                .createService(RestProvider.class)
                .submitPayLaterConsent(consentObject);
        request.enqueue(new AppService.DomainCallbackAdapter<>(domainCallback));
    }

    /**
     * The request always lists "actionables" as the only field to update.
     */
    public void updateProfile(MTProfile mtProfile, DomainCallback domainCallback) {
        List<String> fields = new ArrayList<>();
        fields.add("actionables");

        // Uses the no-argument device id lookup, unlike the context-based one used elsewhere in
        // this class.
        final String deviceId = IdentityUtils.getDeviceId();
        // An empty or null id leaves the profile's existing device id untouched; otherwise the
        // passed profile is changed in place before it is sent.
        if (!TextUtils.isEmpty(deviceId)) {
            mtProfile.setDeviceId(deviceId);
        }

        Call request = getRestClientLegacy()
                .createService(RestProvider.class)
                .updateProfile(mtProfile, fields);
        request.enqueue(new AppService.DomainCallbackAdapter<>(domainCallback));
    }

}
