/*
 * Holds the nine string fields of a one-time-password generation request exactly as set, and
 * renders them either as a JSON body or as an Android Parcel. Callers fill it through the setters,
 * then call toJson for a body wrapped under the OTPGenerationRequestBody key, or pass it between
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order. The Gson names on the fields match the keys that toJson writes by hand.
 */
package com.melveren.models.request.cardcontrol;

import android.os.Parcel;
import android.os.Parcelable;

import json.JsonBodyBuilder;

import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;

/**
 * Every field is a nullable String with no default, so an unset field stays null until its setter
 * runs.
 */
public class OTPGenerationPlainRequest extends BaseRequest implements Parcelable {
    @SerializedName("channelId")
    private String channelId;
    @SerializedName("requestId")
    private String requestId;
    @SerializedName("email")
    private String email;
    @SerializedName("mobileno")
    private String mobileno;
    @SerializedName("deliveryFlag")
    private String deliveryFlag;
    @SerializedName("serviceType")
    private String serviceType;
    @SerializedName("optionalField1")
    private String optionalField1;
    @SerializedName("optionalField2")
    private String optionalField2;
    @SerializedName("optionalField3")
    private String optionalField3;

    /**
     * Getters return the stored values unchanged, so what is read back is exactly what was set.
     */
    public String getChannelId() {
        return channelId;
    }

    public String getDeliveryFlag() {
        return deliveryFlag;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileno() {
        return mobileno;
    }

    public String getOptionalField1() {
        return optionalField1;
    }

    public String getOptionalField2() {
        return optionalField2;
    }

    public String getOptionalField3() {
        return optionalField3;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDeliveryFlag(String deliveryFlag) {
        this.deliveryFlag = deliveryFlag;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public void setOptionalField1(String optionalField1) {
        this.optionalField1 = optionalField1;
    }

    public void setOptionalField2(String optionalField2) {
        this.optionalField2 = optionalField2;
    }

    public void setOptionalField3(String optionalField3) {
        this.optionalField3 = optionalField3;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Leaves all fields null; CREATOR uses the Parcel constructor below instead of this one.
     */
    public OTPGenerationPlainRequest() {
    }

    /**
     * Builds the body by string concatenation rather than through Gson, so a null field is written
     * as quoted text, e.g. an unset email gives "email":"null". Only the last value,
     * optionalField3, goes to JsonBodyBuilder.build along with the closing quote and two braces,
     * because the prefix already ends with that value's opening quote.
     */
    public String toJson() {
        String json = "{\"OTPGenerationRequestBody\":{" +
                "\"channelId\":\"" + channelId + "\"," +
                "\"requestId\":\"" + requestId + "\"," +
                "\"email\":\"" + email + "\"," +
                "\"mobileno\":\"" + mobileno + "\"," +
                "\"deliveryFlag\":\"" + deliveryFlag + "\"," +
                "\"serviceType\":\"" + serviceType + "\"," +
                "\"optionalField1\":\"" + optionalField1 + "\"," +
                "\"optionalField2\":\"" + optionalField2 + "\"," +
                "\"optionalField3\":\"";
        return JsonBodyBuilder.build(new StringBuilder(json), optionalField3, "\"}}");
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The fields go out in a fixed order that the Parcel constructor reads back one for one;
     * reordering or adding a field on only one side shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channelId);
        dest.writeString(this.requestId);
        dest.writeString(this.email);
        dest.writeString(this.mobileno);
        dest.writeString(this.deliveryFlag);
        dest.writeString(this.serviceType);
        dest.writeString(this.optionalField1);
        dest.writeString(this.optionalField2);
        dest.writeString(this.optionalField3);
    }

    /**
     * Assigns fields straight from the parcel, in the order writeToParcel used.
     */
    public OTPGenerationPlainRequest(Parcel in) {
        this.channelId = in.readString();
        this.requestId = in.readString();
        this.email = in.readString();
        this.mobileno = in.readString();
        this.deliveryFlag = in.readString();
        this.serviceType = in.readString();
        this.optionalField1 = in.readString();
        this.optionalField2 = in.readString();
        this.optionalField3 = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel; newArray only allocates a typed array of
     * nulls.
     */
    public static final Parcelable.Creator<OTPGenerationPlainRequest> CREATOR = new Parcelable.Creator<OTPGenerationPlainRequest>() {
        @Override
        public OTPGenerationPlainRequest createFromParcel(Parcel source) {
            return new OTPGenerationPlainRequest(source);
        }

        @Override
        public OTPGenerationPlainRequest[] newArray(int size) {
            return new OTPGenerationPlainRequest[size];
        }
    };
}
