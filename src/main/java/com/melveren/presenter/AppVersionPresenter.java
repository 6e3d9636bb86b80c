/*
 * Asks the middleware whether this app version needs an update and passes the outcome to an
 * AppVersionView. checkAppUpdateVersion first checks the SIM connection. It then shows progress
 * and queues an APPUPDATEACTION request under code 1001. Replies come back through the overridden
 * handlers; each calls super first, then hides progress and updates the view. A successful 1001
 * reply saves the VMN number in preferences and marks SSL as required before the view receives the
 * response.
 */
package com.melveren.presenter;

import com.android.volley.Request;
import com.melveren.helper.common.AppPreferences;
import com.melveren.helper.common.BasePresenter;
import com.melveren.helper.common.SdkHelper;
import com.melveren.models.request.appupdate.AppVersionCheckRequest;
import com.melveren.models.response.appupdate.AppVersionCheckResponse;
import com.melveren.utils.MyCardApplication;
import com.melveren.utils.constants.IConstants;
import com.melveren.view.AppVersionView;
import com.melveren.webservice.network.StatusResponse;

public class AppVersionPresenter extends BasePresenter {

    private AppVersionView view;

    public AppVersionPresenter(AppVersionView view) {

        this.view = view;
    }

    public void checkAppUpdateVersion() {
        String url = "https://api.cardservice.example/Partner/Middleware/API";
        String methodName = "APPUPDATEACTION";
        IConstants.GenericError connectionStatus = SdkHelper.getInstance().validateSimConnection();
        // If the SIM check fails, no request is sent and no progress is shown; the view receives
        // the failing status value itself.
        if (connectionStatus == IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {
            view.showProgress();
            AppVersionCheckRequest appVersionCheckRequest = new AppVersionCheckRequest();
            appVersionCheckRequest.setOs("Android");
            // The reported app version is the same string passed as the version argument to
            // callQueueWrapper below.
            appVersionCheckRequest.setAppVersion("1.01.02");
            // 1001 is the request code that the switch in onWebRequestResponse matches to read
            // this reply.
            callQueueWrapper(url, 1001, appVersionCheckRequest.toJson(),
                    AppVersionCheckResponse.class, Request.Priority.HIGH, methodName, "1.01.02", true, 30000,
                    IConstants.sdkCode, view);

        } else {
            view.genericError(connectionStatus);
        }
    }

    @Override
    public void deliverSSLError(String message, int reqType) {
        super.deliverSSLError(message, reqType);
        // Unlike the other handlers, this one does not call hideProgress before notifying the
        // view.
        view.onSSLPinningFailed();
    }

    @Override
    public void onError(StatusResponse statusResponse, int reqType) {
        super.onError(statusResponse, reqType);
        view.hideProgress();
        view.showError(statusResponse.getDisplayText());
    }

    @Override
    public void onSessionExpired(StatusResponse statusResponse, int reqType) {
        super.onSessionExpired(statusResponse, reqType);
        view.hideProgress();
        view.onSessionExpired(statusResponse.getDisplayText());
    }

    @Override
    public void onWebRequestError(String message, int reqType) {
        super.onWebRequestError(message, reqType);
        view.hideProgress();
        view.showError(message);
    }

    @Override
    public void onWebRequestResponse(Object object, int reqType, String responseTime) {
        super.onWebRequestResponse(object, reqType, responseTime);
        view.hideProgress();
        switch (reqType) {
            case 1001:
                AppVersionCheckResponse appVersionCheckResponse = (AppVersionCheckResponse) object;
                // The VMN number is stored before appUpdateSuccess runs, so it is already in
                // preferences when the view handles the reply.
                AppPreferences.setVmnNumber(MyCardSdk.getContext().getApplicationContext(),
                        appVersionCheckResponse.getAppUpdateActionResponse().getVmnNumber());
                MyCardApplication.getInstance().setSSLRequired(true);
                view.appUpdateSuccess(appVersionCheckResponse);
                break;

            // For any other request code, the only effect is the progress hidden above.
            default:
                break;
        }
    }
}
