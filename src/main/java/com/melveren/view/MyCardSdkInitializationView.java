/*
 * View callbacks for SDK start-up: initialization finished, and the app-version check response
 * through the same callback that AppVersionView declares.
 */
package com.melveren.view;

import com.melveren.helper.common.BaseMVPView;
import com.melveren.models.response.appupdate.AppVersionCheckResponse;

public interface MyCardSdkInitializationView extends BaseMVPView {
    //Sdk Initialization Success
    void sdkInitializationSuccessful();

    //App Version Success
    void appUpdateSuccess(AppVersionCheckResponse appVersionCheckResponse);

}
