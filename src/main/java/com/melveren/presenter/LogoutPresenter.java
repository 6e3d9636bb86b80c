/*
 * Sends session keep-alive and logout calls for a LogoutView and maps their outcomes to view
 * callbacks. extendSession queues request code 7001 and logoutUser queues 7002 through
 * callQueueWrapper; the base presenter's callbacks then switch on that code. Every override here
 * calls the superclass first, so base handling runs before the view is updated.
 */
package com.melveren.presenter;

import com.android.volley.Request;
import com.melveren.helper.common.BasePresenter;
import com.melveren.helper.common.DataHelper;
import com.melveren.models.request.logout.KeepAliveRequest;
import com.melveren.models.request.logout.LogoutAppRequest;
import com.melveren.models.response.logout.KeepAliveResponse;
import com.melveren.models.response.logout.LogoutResponse;
import com.melveren.utils.constants.IConstants;
import com.melveren.view.LogoutView;
import com.melveren.webservice.network.StatusResponse;

public class LogoutPresenter extends BasePresenter {
	private LogoutView logoutView;

	public LogoutPresenter(LogoutView view) {
		this.logoutView = view;
	}

    @Override
    public void deliverSSLError(String error, int requestCode) {
        super.deliverSSLError(error, requestCode);
        logoutView.onSSLPinningFailed();
    }

    public void extendSession() {
		KeepAliveRequest keepAliveRequest = new KeepAliveRequest();
		// Keep-alive is queued at NORMAL priority, while logout below uses HIGH.
		callQueueWrapper("https://api.cardservice.example/Partner/Middleware/API", 7001, keepAliveRequest.toJson(),
				KeepAliveResponse.class, Request.Priority.NORMAL, "REFRESHSESSION", "1.01.02",
				true, 30000, IConstants.sdkCode, logoutView);
	}

    public void logoutUser() {
		LogoutAppRequest logoutAppRequest = new LogoutAppRequest();
		callQueueWrapper("https://api.cardservice.example/Partner/Middleware/API", 7002, logoutAppRequest.toJson(),
				LogoutResponse.class, Request.Priority.HIGH, "LOGOUT", "1.01.02",
				true, 30000, IConstants.sdkCode, logoutView);
	}

	@Override
	public void onWebRequestError(String message, int requestCode) {
		super.onWebRequestError(message, requestCode);
		logoutView.hideProgress();
		// Request codes other than 7001 and 7002 fall through to a generic showError.
		switch (requestCode) {
			case 7001:
				logoutView.onSessionExtendFail(message);
				break;
			case 7002:
				logoutView.onLogoutFail(message);
				break;
			default:
				logoutView.showError(message);
				break;
		}
	}

	@Override
	public void onError(StatusResponse error, int requestCode) {
		super.onError(error, requestCode);
		logoutView.hideProgress();
		// Same routing as transport errors, but the text shown is the server's display text.
		switch (requestCode) {
			case 7001:
				logoutView.onSessionExtendFail(error.getDisplayText());
				break;
			case 7002:
				logoutView.onLogoutFail(error.getDisplayText());
				break;
			default:
				logoutView.showError(error.getDisplayText());
				break;
		}
	}

	@Override
	public void onSessionExpired(StatusResponse statusResponse, int requestCode) {
		super.onSessionExpired(statusResponse, requestCode);
		logoutView.hideProgress();
		logoutView.onSessionExpired(statusResponse.getDisplayText());
	}

	@Override
	public void onWebRequestResponse(Object response, int requestCode, String responseTime) {
		super.onWebRequestResponse(response, requestCode, responseTime);
		// Replies with other codes get only base handling; the view is not told.
		switch (requestCode) {
			case 7001:
				logoutView.onSessionExtendSuccess();
				break;
			case 7002:
				// On logout success the SDK is stopped and session data cleared before the view is
				// notified, so the view reacts only after local state is gone.
				MyCardSdk.stopMyCardSdk();
				DataHelper.getInstance().clearSessionData();
				logoutView.onLogoutSuccess();
				break;
		}
	}
}
