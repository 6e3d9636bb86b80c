/*
 * Models the response to a spend update request and decodes it from JSON by hand. The class-level
 * adapter annotation sends Gson to deserialize. That method parses the nested body object,
 * decrypts the OTP key and the request reference number with the configured key, and wraps the
 * body in a new instance. The status, status code and status message keep whatever the helper
 * parsed. The Parcelable side writes and reads no fields, so any state meant to cross a Parcel has
 * to be added to both halves together.
 */
package com.melveren.models.response.cardcontrol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.melveren.models.response.GsonUtil;
import com.brabelor.securitydroid.Encryption3DES;

import config.AppConfig;

import java.lang.reflect.Type;

/**
 * Because the annotation names this class itself, Gson obtains an instance of it and calls its
 * deserialize whenever this type is parsed.
 */
@JsonAdapter(EmbosserRestSpendUpdateResponseNew.class)
public class EmbosserRestSpendUpdateResponseNew implements Parcelable, JsonDeserializer<EmbosserRestSpendUpdateResponseNew> {

    @Expose
    @SerializedName("EmbosserRestSpendUpdateResponseBody")
    public EmbosserRestSpendUpdateResponseBody embosserRestSpendUpdateResponseBody;

    /**
     * Reads nothing, matching writeToParcel, which writes nothing; a field added to one must be
     * added to the other at the same position.
     */
    public EmbosserRestSpendUpdateResponseNew(Parcel in) {

    }

    public EmbosserRestSpendUpdateResponseBody getEmbosserRestSpendUpdateResponseBody() {
        return embosserRestSpendUpdateResponseBody;
    }

    public void setEmbosserRestSpendUpdateResponseBody(EmbosserRestSpendUpdateResponseBody embosserRestSpendUpdateResponseBody) {
        this.embosserRestSpendUpdateResponseBody = embosserRestSpendUpdateResponseBody;
    }

    public EmbosserRestSpendUpdateResponseNew(EmbosserRestSpendUpdateResponseBody embosserRestSpendUpdateResponseBody) {
        this.embosserRestSpendUpdateResponseBody = embosserRestSpendUpdateResponseBody;
    }

    @Override
    public EmbosserRestSpendUpdateResponseNew deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        // The body is the member named EmbosserRestSpendUpdateResponseBody of the top-level
        // object, turned into the nested type by the shared helper; every later step works on this
        // parsed body.
        EmbosserRestSpendUpdateResponseBody bodySpendUpdate = GsonUtil.parseJsonObject(json.getAsJsonObject().getAsJsonObject("EmbosserRestSpendUpdateResponseBody"), EmbosserRestSpendUpdateResponseBody.class);
        // The key is trimmed in both checks below without a null test, so the configured key must
        // be set before a response of this type is parsed.
        String piKey = AppConfig.getInstance().key;
        // Encrypted fields are decrypted only when both the value and the key are non-blank
        String otpKey = bodySpendUpdate.getOtpKey();
        // The null test is evaluated first, so trim is never called on a missing OTP key.
        if (otpKey != null && otpKey.trim().length() > 0 && piKey.trim().length() > 0)
            otpKey = Encryption3DES.get3DESMPinDecryptedString(otpKey, piKey, "px6pUAx1");
        // Set back whether or not decryption ran, so a null, empty or all-space value stays
        // exactly as parsed.
        bodySpendUpdate.setOtpKey(otpKey);

        String refNo = bodySpendUpdate.getRequestReferenceNo();
        // Same guard and same fixed third argument as the OTP key, so both fields are decrypted
        // the same way.
        if (refNo != null && refNo.trim().length() > 0 && piKey.trim().length() > 0)
            refNo = Encryption3DES.get3DESMPinDecryptedString(refNo, piKey, "px6pUAx1");

        bodySpendUpdate.setRequestReferenceNo(refNo);

        // A fresh instance is returned instead of this one, so the object Gson uses as the adapter
        // keeps no parsed state.
        return new EmbosserRestSpendUpdateResponseNew(bodySpendUpdate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    /**
     * Field holder filled from JSON; status has no accessors, so it is reached only through its
     * public field.
     */
    public static class EmbosserRestSpendUpdateResponseBody {

        @Expose
        @SerializedName("otpKey")
        public String otpKey;
        @Expose
        @SerializedName("status")
        public String status;
        @Expose
        @SerializedName("StatusMessage")
        public String statusMessage;
        @Expose
        @SerializedName("requestReferenceNo")
        public String requestReferenceNo;
        @Expose
        @SerializedName("StatusCode")
        public String statusCode;

        public String getOtpKey() {
            return otpKey;
        }

        public String getRequestReferenceNo() {
            return requestReferenceNo;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public String getStatusMessage() {
            return statusMessage;
        }

        public void setOtpKey(String otpKey) {
            this.otpKey = otpKey;
        }

        public void setRequestReferenceNo(String requestReferenceNo) {
            this.requestReferenceNo = requestReferenceNo;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public void setStatusMessage(String statusMessage) {
            this.statusMessage = statusMessage;
        }
    }

    public static final Creator<EmbosserRestSpendUpdateResponseNew> CREATOR = new Creator<EmbosserRestSpendUpdateResponseNew>() {
        @Override
        public EmbosserRestSpendUpdateResponseNew createFromParcel(Parcel in) {
            return new EmbosserRestSpendUpdateResponseNew(in);
        }

        @Override
        public EmbosserRestSpendUpdateResponseNew[] newArray(int size) {
            return new EmbosserRestSpendUpdateResponseNew[size];
        }
    };
}
