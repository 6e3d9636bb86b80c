/*
 * Drives SDK start-up for a host view. initializeSdk maps the access key to a three-letter code in
 * IConstants.sdkCode, resets MyCardSdk with the given Context, checks the SIM connection and then
 * sends an app-version check through the inherited request queue. The result arrives
 * asynchronously in one of the overridden callbacks, and each callback first runs the
 * BasePresenter handling and then hides the progress shown before the request. A version-check
 * response records the VMN number and the SSL setting, then reports success or failure to the view
 * according to the force flag.
 */
package com.melveren.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Request.Priority;
import com.melveren.helper.common.AppPreferences;
import com.melveren.helper.common.BasePresenter;
import com.melveren.helper.common.SdkHelper;
import com.melveren.models.request.appupdate.AppVersionCheckRequest;
import com.melveren.models.response.appupdate.AppVersionCheckResponse;
import com.melveren.utils.MyCardApplication;
import com.melveren.utils.constants.IConstants;
import com.melveren.view.MyCardSdkInitializationView;
import com.melveren.webservice.network.StatusResponse;

public class MyCardSdkInitializationPresenter extends BasePresenter {

	private final String UAT_KEY;
	private final String CUG_KEY_ZMT;
	/**
	 * Receives every progress, error and success callback; set once in the constructor.
	 */
	private MyCardSdkInitializationView myCardSdkInitializationView;

	public MyCardSdkInitializationPresenter(
			MyCardSdkInitializationView myCardSdkInitializationView) {
		UAT_KEY = "<UAT_KEY>";
		CUG_KEY_ZMT = "<CUG_KEY_ZMT>";
		this.myCardSdkInitializationView = myCardSdkInitializationView;
	}

	/**
	 * An SSL failure on a request reaches the view through its own onSSLPinningFailed callback
	 * instead of showError.
	 */
	@Override
	public void deliverSSLError(String message, int requestId) {
		super.deliverSSLError(message, requestId);
		myCardSdkInitializationView.hideProgress();
		myCardSdkInitializationView.onSSLPinningFailed();
	}

	public void initializeSdk(Context context, String key) {

		// fromString returns null for a key it does not recognise, which leads to the else branch
		// below.
		IConstants.SDKKeyType sdkKeyType = IConstants.SDKKeyType.fromString(key);

		if (sdkKeyType != null) {

			// Each pair of key types for one code differs only in environment, and both members
			// map to the same code, so only the code is stored.
			switch (sdkKeyType) {

			case ZOMATO_CUG:
				IConstants.sdkCode = "ZMT";
				break;
			case ZOMATO_UAT:
				IConstants.sdkCode = "ZMT";
				break;

			case PAISA_BAZAR_CUG:
				IConstants.sdkCode = "PBR";
				break;
			case PAISA_BAZAR_UAT:
				IConstants.sdkCode = "PBR";
				break;
			case MONEY_TAP_CUG:
				IConstants.sdkCode = "MTP";
				break;
			case MONEY_TAP_UAT:
				IConstants.sdkCode = "MTP";
				break;
			case V_CARD_CUG:
				IConstants.sdkCode = "VPC";
				break;
			case V_CARD_UAT:
				IConstants.sdkCode = "VPC";
				break;
			case ET_MONEY_UAT:
				IConstants.sdkCode = "ETM";
				break;
			case ET_MONEY_CUG:
				IConstants.sdkCode = "ETM";
				break;
			case LAZY_PAY_UAT:
				IConstants.sdkCode = "LZP";
				break;
			case LAZY_PAY_CUG:
				IConstants.sdkCode = "LZP";
				break;
			default:
				myCardSdkInitializationView.showError("Access Key Invalid");
				break;
			}
		} else {
			// An unrecognised key returns before MyCardSdk.initialize, so any earlier session
			// state stays in place and no request is sent.
			myCardSdkInitializationView.showError("Access Key Invalid");
			Toast.makeText(context, "Invalid Key details.", Toast.LENGTH_SHORT)
					.show();
			return;
		}

		// Runs before the version request so that the response handler can use
		// MyCardSdk.getContext(); it also discards state cached by any earlier session.
		MyCardSdk.initialize(context);

		IConstants.GenericError simConnectionError = SdkHelper.getInstance()
				.validateSimConnection();

		// Any other result skips the network call and passes the error value to the view without
		// showing progress.
		if (simConnectionError == IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {
			myCardSdkInitializationView.showProgress();

			/*
			 * If the SIM connection validation passed, check the app version
			 */
			AppVersionCheckRequest appVersionCheckRequest = new AppVersionCheckRequest();
			appVersionCheckRequest.setOs("Android");
			appVersionCheckRequest.setAppVersion("1.01.02");

			// Request id 1001 is the value onWebRequestResponse switches on to cast the result to
			// AppVersionCheckResponse.
			callQueueWrapper("https://mycard.bank.example/Partner/Middleware/API",
					1001,
					appVersionCheckRequest.toJson(),
					AppVersionCheckResponse.class, Priority.HIGH,
					"APPUPDATEACTION", "1.01.02", true,
					30000, IConstants.sdkCode,
					myCardSdkInitializationView);

		} else {
			myCardSdkInitializationView.genericError(simConnectionError);
		}
	}

	@Override
	public void onSessionExpired(StatusResponse statusResponse, int requestId) {
		super.onSessionExpired(statusResponse, requestId);
		myCardSdkInitializationView.hideProgress();
		myCardSdkInitializationView.onSessionExpired(statusResponse
				.getDisplayText());
	}

	@Override
	public void onError(StatusResponse statusResponse, int requestId) {
		super.onError(statusResponse, requestId);
		myCardSdkInitializationView.hideProgress();
		myCardSdkInitializationView.showError(statusResponse.getDisplayText());
	}

	@Override
	public void onWebRequestError(String message, int requestId) {
		super.onWebRequestError(message, requestId);
		myCardSdkInitializationView.hideProgress();
		myCardSdkInitializationView.showError(message);
	}

	@Override
	public void onWebRequestResponse(Object obj, int requestId,
			String responseTime) {
		super.onWebRequestResponse(obj, requestId, responseTime);
		myCardSdkInitializationView.hideProgress();
		switch (requestId) {
		case 1001:
			AppVersionCheckResponse appVersionCheckResponse = (AppVersionCheckResponse) obj;
			AppPreferences.setVmnNumber(MyCardSdk.getContext()
					.getApplicationContext(),
					appVersionCheckResponse.getAppUpdateActionResponse()
							.getVmnNumber());
			// SSL is switched on first and switched off only when skipSSL is non-empty and equals
			// Y or YES ignoring case: "yes" turns it off, while null, empty or "N" leave it on.
			MyCardApplication.getInstance().setSSLRequired(true);
			if (!TextUtils.isEmpty(appVersionCheckResponse
					.getAppUpdateActionResponse().getSkipSSL())
					&& (appVersionCheckResponse.getAppUpdateActionResponse()
							.getSkipSSL().equalsIgnoreCase("Y") || appVersionCheckResponse
							.getAppUpdateActionResponse().getSkipSSL()
							.equalsIgnoreCase("YES")))
				MyCardApplication.getInstance().setSSLRequired(false);
			// Only a force flag equal to Y ignoring case blocks start-up. A null, empty or other
			// value such as "N" lets the view receive the response followed by the success
			// callback.
			if (appVersionCheckResponse.getAppUpdateActionResponse().getForceFlag() == null
					|| appVersionCheckResponse.getAppUpdateActionResponse()
							.getForceFlag().isEmpty()
					|| !appVersionCheckResponse.getAppUpdateActionResponse()
							.getForceFlag().equalsIgnoreCase("Y")) {
				myCardSdkInitializationView
						.appUpdateSuccess(appVersionCheckResponse);
				myCardSdkInitializationView.sdkInitializationSuccessful();
			} else {
				myCardSdkInitializationView
						.showError("SDK_INITIALIZATION_FAILURE");
			}
			break;

		}
	}

}
