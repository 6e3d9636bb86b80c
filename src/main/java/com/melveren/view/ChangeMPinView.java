package com.melveren.view;

import com.melveren.helper.common.BaseMVPView;
import com.melveren.models.response.cardcontrol.MPinChangeResponse;
import com.melveren.utils.constants.IConstants;

/**
 * Callbacks for the mPin change flow.
 */
public interface ChangeMPinView extends BaseMVPView {
    //mPin Change Success
    void onMPinChanged(MPinChangeResponse mPinChangeResponse);

    //mPin Change Failure
    void onMPinChangedFailed(String message);

    // mPin Change Error
    void changeMPinError(IConstants.MPinError mPinError);
}
