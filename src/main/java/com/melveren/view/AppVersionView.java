/*
 * MVP view callback that hands the app-version check response to the screen.
 */
package com.melveren.view;

import com.melveren.helper.common.BaseMVPView;
import com.melveren.models.response.appupdate.AppVersionCheckResponse;

public interface AppVersionView extends BaseMVPView {

    //App Version Success
    void appUpdateSuccess(AppVersionCheckResponse appVersionCheckResponse);

}
