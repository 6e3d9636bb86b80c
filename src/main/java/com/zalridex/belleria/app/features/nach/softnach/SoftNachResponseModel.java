/*
 * Holds a soft NACH service reply: a response string, error code and message, and a success flag.
 * getResponseImage reads the response as Base64 and decodes it to a Bitmap for display.
 */
package com.zalridex.belleria.app.features.nach.softnach;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.zalridex.common.framework.model.DomainModel;

public class SoftNachResponseModel implements DomainModel {

    private String response;
    private String errorCode;
    private String errorMessage;
    private boolean success;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getResponse() {
        return response;
    }

    public Bitmap getResponseImage() {
        byte[] decodedString = Base64.decode(getResponse(), Base64.DEFAULT);
        // BitmapFactory returns null when the decoded bytes are not a supported image.
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    public boolean isSuccess() {
        return success;
    }
}
