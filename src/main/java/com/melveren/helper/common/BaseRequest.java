/*
 * Each construction builds fresh request credentials: a timestamp, the device id, two digits
 * derived from their concatenation, and a password made from that concatenation and the configured
 * password key. The results are stored in the shared AppConfig singleton. Constructing another
 * request overwrites these values, so whatever reads AppConfig afterwards sees the most recently
 * built request. toJson serializes the instance with Gson.
 */
package com.melveren.helper.common;

import config.AppConfig;

import com.google.gson.Gson;

import com.melveren.presenter.MyCardSdk;
import com.melveren.utils.utils.DeviceUtils;
import com.brabelor.securitydroid.AESEncryptionDecryption;

import app.crypto.RandomUtils;

public class BaseRequest {

    public BaseRequest() {

        String current_timestamp = DeviceUtils.getInstance().getCurrentTimeStamp();
        String deviceID = DeviceUtils.getInstance().getDeviceID(MyCardSdk.getContext().getApplicationContext());
        // The timestamp and the device id are concatenated with no separator, for example "T" +
        // "D" gives "TD", and that single string seeds both digits and the password.
        String timestampAndDeviceId = current_timestamp + deviceID;

        AppConfig.getInstance().setTimestamp(current_timestamp);
        AppConfig.getInstance().setDeviceId(deviceID);

        // randomDigit is called twice with the same seed, once for the random digit and once for
        // the key digit.
        AppConfig.getInstance().setRandomDigit(RandomUtils.randomDigit(timestampAndDeviceId));
        AppConfig.getInstance().setKeyDigit(RandomUtils.randomDigit(timestampAndDeviceId));
        String password = AESEncryptionDecryption.createPassword(timestampAndDeviceId, AppConfig.getInstance().getPasswordKey());
        AppConfig.getInstance().setPassword(password);

    }

    /** The request body as JSON; subclasses write their own message layout. */
    public String toJson() {
        // Gson reads the fields of the runtime class, so a subclass's own fields are serialized. A
        // plain BaseRequest has no instance fields and produces "{}".
        return new Gson().toJson(this);
    }
}
