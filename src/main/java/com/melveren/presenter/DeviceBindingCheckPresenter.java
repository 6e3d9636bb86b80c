package com.melveren.presenter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.melveren.helper.common.AppPreferences;
import com.melveren.helper.common.BasePresenter;
import com.melveren.helper.common.SdkHelper;
import com.melveren.models.request.devicebinding.DeviceBindCheckRequest;
import com.melveren.models.request.registration.CardAuthPanPlainRequest;
import com.melveren.models.request.registration.CardAuthRequest;
import com.melveren.models.request.registration.CustomerAuthPlainRequest;
import com.melveren.models.request.registration.CustomerAuthRequest;
import com.melveren.models.response.devicebinding.DeviceBindCheckResponse;
import com.melveren.models.response.registration.CardAuthResponse;
import com.melveren.models.response.registration.CustomerAuthResponse;
import com.melveren.utils.MyCardApplication;
import com.melveren.utils.constants.IConstants;
import com.melveren.utils.utils.DeviceUtils;
import com.melveren.view.DeviceBindingCheckView;
import com.melveren.webservice.network.StatusResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Binds the device to the registered customer by SMS. initializeDeviceBinding asks the view to
 * send a verification SMS to the bank's VMN number; proceedToDeviceBinding then asks the server
 * (8001) whether that SMS arrived, asking again a few times before the binding times out, and on
 * success keeps the SIM it was bound with. triggerOTP requests the OTP that MPIN creation needs by
 * sending the stored registration again with OtpTriggerFlag "Y" (8002 card, 8003 customer).
 */
public class DeviceBindingCheckPresenter extends BasePresenter {

    private static final String URL = "https://api.cardservice.example/Partner/Middleware/API";
    private static final int MAX_BIND_CHECKS = 3;
    private static final long BIND_CHECK_INTERVAL_MS = 5000;

    private final DeviceBindingCheckView view;
    private String smsText;
    private int bindChecks;

    public DeviceBindingCheckPresenter(DeviceBindingCheckView view) {
        this.view = view;
    }

    public void initializeDeviceBinding(Context context) {
        IConstants.GenericError status = SdkHelper.getInstance().validateSimConnection();
        if (status != IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {
            view.genericError(status);
            return;
        }
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS}) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            view.onInsufficientPermissions(missing);
            return;
        }
        smsText = UUID.randomUUID().toString();
        view.sendSMSText(AppPreferences.getVmnNumber(context.getApplicationContext()), smsText);
    }

    public void proceedToDeviceBinding(Context context) {
        IConstants.GenericError status = SdkHelper.getInstance().validateSimConnection();
        if (status == IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {
            bindChecks = 0;
            view.showProgress();
            checkDeviceBinding();
        } else {
            view.genericError(status);
        }
    }

    private void checkDeviceBinding() {
        DeviceBindCheckRequest request = new DeviceBindCheckRequest();
        request.setCustomerNum(AppPreferences.getCustomerId(MyCardSdk.getContext().getApplicationContext()));
        request.setsMSBody(smsText);
        callQueueWrapper(URL, 8001, request.toJson(), DeviceBindCheckResponse.class, Request.Priority.HIGH,
                "DEVICEBINDCHECK", "1.01.02", true, 30000, IConstants.sdkCode, view);
    }

    public void triggerOTP(boolean isCustomerRequest) {
        IConstants.GenericError status = SdkHelper.getInstance().validateSimConnection();
        if (status != IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {
            view.genericError(status);
        } else if (isCustomerRequest) {
            CustomerAuthPlainRequest stored = MyCardSdk.getCustomerAuthPlainRequest();
            if (stored == null) {
                view.showError("Insufficient customer details. Please register first with customer details.");
                return;
            }
            CustomerAuthRequest request = new CustomerAuthRequest();
            request.setCustomerNumber(stored.getCustomerNumber());
            request.setDeviceID(stored.getDeviceID());
            request.setDeviceLimitCheck(stored.getDeviceLimitCheck());
            request.setOtpTriggerFlag("Y");
            view.showProgress();
            callQueueWrapper(URL, 8003, request.toJson(), CustomerAuthResponse.class, Request.Priority.HIGH,
                    "RegisterByCIF", "1.01.02", true, 30000, IConstants.sdkCode, view);
        } else {
            CardAuthPanPlainRequest stored = MyCardSdk.getCardAuthPanPlainRequest();
            if (stored == null) {
                view.showError("Insufficient card details. Please register first with card details.");
                return;
            }
            CardAuthRequest request = new CardAuthRequest();
            request.setCardNumber(stored.getCardNumber());
            request.setCardNumberPlain(stored.getCardNumberPlain());
            request.setDob(stored.getdOB());
            request.setdOBPlain(stored.getdOBPlain());
            request.setExpMonth(stored.getExpMonth());
            request.setExpMonthPlain(stored.getExpMonthPlain());
            request.setExpYear(stored.getExpYear());
            request.setExpYearPlain(stored.getExpYearPlain());
            request.setMobileNumber("");
            request.setDeviceId(DeviceUtils.getInstance().getDeviceID(MyCardApplication.getAppContext()));
            request.setDeviceLimitCheck(stored.getDeviceLimitCheck());
            request.setOtpTriggerFlag("Y");
            view.showProgress();
            callQueueWrapper(URL, 8002, request.toJson(), CardAuthResponse.class, Request.Priority.HIGH,
                    "RegistrationPartners", "1.01.02", true, 30000, IConstants.sdkCode, view);
        }
    }

    /** The SIM the binding is kept for, in the forms SdkHelper.isSimMatchingRegisteredUser compares. */
    private String boundSim(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            List<SubscriptionInfo> subscriptions = SubscriptionManager.from(context).getActiveSubscriptionInfoList();
            if (subscriptions != null && !subscriptions.isEmpty()) {
                SubscriptionInfo sim = subscriptions.get(0);
                if (!TextUtils.isEmpty(sim.getIccId())) {
                    return sim.getIccId();
                }
                if (!TextUtils.isEmpty(sim.getNumber())) {
                    return sim.getNumber();
                }
            }
        }
        return "PHONE_NUMBER_EMPTY";
    }

    @Override
    public void onWebRequestResponse(Object response, int requestCode, String responseTime) {
        switch (requestCode) {
            case 8001:
                DeviceBindCheckResponse.DeviceBindCheckResponseBody body =
                        ((DeviceBindCheckResponse) response).getDeviceBindCheckResponseBody();
                if (body != null && "Y".equalsIgnoreCase(body.getValidationFlag())) {
                    Context context = MyCardSdk.getContext().getApplicationContext();
                    AppPreferences.setAppDeviceBinding(context, boundSim(context));
                    view.hideProgress();
                    view.deviceBindCheckSuccess();
                } else if (++bindChecks < MAX_BIND_CHECKS) {
                    new Handler(Looper.getMainLooper()).postDelayed(this::checkDeviceBinding, BIND_CHECK_INTERVAL_MS);
                } else {
                    view.hideProgress();
                    view.deviceBindingTimedOut();
                }
                break;
            case 8002:
                view.hideProgress();
                MyCardSdk.setRegistrationOtpRefNumber(((CardAuthResponse) response).getCardAuthRes().getoTPRefNum());
                view.otpGeneratedSuccessfully();
                break;
            case 8003:
                view.hideProgress();
                MyCardSdk.setRegistrationOtpRefNumber(String.valueOf(
                        ((CustomerAuthResponse) response).getPartnersCardAuthRes().getOtpReferenceNumber()));
                view.otpGeneratedSuccessfully();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(StatusResponse statusResponse, int requestCode) {
        view.hideProgress();
        if (requestCode == 8001) {
            view.deviceBindCheckFailure(statusResponse.getDisplayText());
        } else {
            view.showError(statusResponse.getDisplayText());
        }
    }

    @Override
    public void onWebRequestError(String message, int requestCode) {
        view.hideProgress();
        if (requestCode == 8001) {
            view.deviceBindCheckFailure(message);
        } else {
            view.showError(message);
        }
    }

    @Override
    public void onSessionExpired(StatusResponse statusResponse, int requestCode) {
        view.hideProgress();
        view.onSessionExpired(statusResponse.getDisplayText());
    }

    @Override
    public void deliverSSLError(String message, int requestCode) {
        view.hideProgress();
        view.onSSLPinningFailed();
    }
}
