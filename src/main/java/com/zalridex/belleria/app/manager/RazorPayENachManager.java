package com.zalridex.belleria.app.manager;

import android.app.Activity;
import android.content.Context;

import com.belleria.remote.client.RestClientLegacy;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.rest.RestProvider;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.features.nach.enach.model.EnachIdentity;
import com.zalridex.belleria.app.features.nach.enach.model.EnachPayload;
import com.zalridex.belleria.app.features.nach.enach.model.EnachProvider;
import com.zalridex.belleria.app.libs.base.api.AppService;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;
import com.zalridex.belleria.app.model.EmptyServerResponse;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.paymentgateway.Environment2;
import com.zalridex.paymentgateway.GatewayType;
import com.zalridex.paymentgateway.PaymentManager;

import dagger.hilt.EntryPoints;

/**
 * Holds eNACH state in static fields shared by every caller: the Razorpay key chosen by init and
 * the identity from the last successful initEnach response.
 */
public class RazorPayENachManager {
    private static final String TAG = RazorPayENachManager.class.getSimpleName();
    private static String razorPayApiKey = "";
    private static EnachIdentity mEnachIdentity;

    public interface EnachListener {
        public void onEnachSuccess();

        public void onEnachFailed(String failedMessage);
    }

    private static AppDependencies getAppDependencies(Context context) {
        return EntryPoints.get(context.getApplicationContext(), AppDependencies.class);
    }

    public static EnachIdentity getEnachIdentity() {
        return mEnachIdentity;
    }

    private static RestClientLegacy getRestClientLegacy(Context context) {
        return getAppDependencies(context).getRestClientLegacy();
    }

    /*
     * Calls handleEnach end point
     */
    public static void handleENach(final Activity activity, EnachPayload enachPayload, final EnachListener enachListener) {
        RestProvider restProvider = getRestClientLegacy(activity).createService(RestProvider.class);

        // Notifies the listener only when the response is an EmptyServerResponse. A response of any
        // other type reaches neither onEnachSuccess nor onEnachFailed.
        restProvider.handleEnach(enachPayload).enqueue(new AppService.DomainCallbackAdapter<>(new DomainCallback() {
            @Override
            public void onSuccess(DomainModel response) {
                if (WebServiceResponse.assertResponse(response, EmptyServerResponse.class)) {
                    // The listener is optional, so both callbacks check it for null.
                    if (enachListener != null) {
                        enachListener.onEnachSuccess();
                    }
                }
            }

            @Override
            public void onFailure(DomainErrors errors) {
                String message = WebServiceResponse.getErrorMessage(activity, errors,
                        R.string.error_initiating_enach);
                if (enachListener != null) {
                    enachListener.onEnachFailed(message);
                }
            }
        }));
    }

    /**
     * Must run before initENach. Otherwise the key stays empty and initENach shows a toast instead
     * of starting the payment. Debug builds take the test key and others take the live key.
     */
    public static void init(Activity activity) {
        AppConfiguration appConfiguration = ConfigurationManager.getInstance().getAppConfiguration();
        // With no app configuration the key keeps whatever value it already had, which starts as
        // an empty string.
        if (appConfiguration != null) {
            if (AppUtils.isDebug()) {
                razorPayApiKey = appConfiguration.getEnachConfig().getRazorPayTest();
            } else {
                razorPayApiKey = appConfiguration.getEnachConfig().getRazorPayLive();
            }
        }

        // Falls back to the bundled string resource when the configuration gives a null or empty
        // key.
        if (razorPayApiKey == null || razorPayApiKey.isEmpty()) {
            razorPayApiKey = activity.getResources().getString(R.string.razor_pay_api_key);
        }
    }

    /*
     * Calls initEnach end point
     */
    public static void initENach(final Activity activity, final EnachListener enachListener) {
        EnachProvider provider = new EnachProvider();
        // Fixed provider code sent to the initEnach endpoint.
        provider.setProvider("MT_RAZORPAY");

        RestProvider restProvider = getRestClientLegacy(activity).createService(RestProvider.class);

        restProvider.initEnach(provider).enqueue(new AppService.DomainCallbackAdapter<>(new DomainCallback() {

            @Override
            public void onFailure(DomainErrors errors) {
                String message = WebServiceResponse.getErrorMessage(activity, errors,
                        R.string.error_initiating_enach);
                if (enachListener != null) {
                    enachListener.onEnachFailed(message);
                }
            }

            @Override
            public void onSuccess(DomainModel response) {
                if (WebServiceResponse.assertResponse(response, EnachIdentity.class)) {
                    // Stored before the payment starts, so getEnachIdentity and
                    // getCurrentEnachIdentity return it for the rest of the flow.
                    setEnachIdentity((EnachIdentity) response);

                    // An empty key means init was not called or found no key. No payment is
                    // started in that case.
                    if (getRazorPayApiKey().isEmpty()) {
                        ViewUtils.showInfoToast(activity, "Unable to start ENach process.");
                    } else {
                        startPayment(activity, getRazorPayApiKey(), getCurrentEnachIdentity());
                    }
                }
            }
        }));
    }

    /*
     * Starts the token payment through the Razorpay gateway
     */
    private static void startENachPayment(Activity activity, String razorPayApiKey, EnachIdentity enachIdentity) {
        final Environment2 environment;
        // The gateway environment follows isProduction, while init picks the key by isDebug. The
        // two checks are independent of each other.
        if (AppUtils.isProduction()) {
            environment = Environment2.PRODUCTION;
        } else {
            environment = Environment2.DEVELOPMENT;
        }

        PaymentManager.createWithRequest(activity, GatewayType.RAZORPAY,
                environment, enachIdentity).startTokenPayment(razorPayApiKey);
    }

    public static String getTag() {
        return TAG;
    }

    public static EnachIdentity getCurrentEnachIdentity() {
        return mEnachIdentity;
    }

    public static String getRazorPayApiKey() {
        return razorPayApiKey;
    }

    public static void setEnachIdentity(EnachIdentity enachIdentity) {
        mEnachIdentity = enachIdentity;
    }

    /**
     * Public entry point to the private startENachPayment, which builds a Razorpay PaymentManager
     * and starts a token payment.
     */
    public static void startPayment(Activity activity, String razorPayApiKey, EnachIdentity enachIdentity) {
        startENachPayment(activity, razorPayApiKey, enachIdentity);
    }
}
