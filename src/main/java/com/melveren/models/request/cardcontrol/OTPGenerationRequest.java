/*
 * Carries the same nine fields and produces the same JSON shape and Parcel layout as the plain OTP
 * generation request. The difference is that the setters for requestId, email and mobileno store
 * the result of FieldEncryptor.encryptField, given the DeviceUtils and CryptoHelper singletons,
 * instead of the raw argument. The other six setters keep their argument unchanged. There are no
 * getters, so toJson and writeToParcel are the only ways values leave the object.
 */
package com.melveren.models.request.cardcontrol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.utils.utils.DeviceUtils;

import encryption.FieldEncryptor;
import app.crypto.CryptoHelper;
import json.JsonBodyBuilder;

public class OTPGenerationRequest extends BaseRequest implements Parcelable {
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


    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDeliveryFlag(String deliveryFlag) {
        this.deliveryFlag = deliveryFlag;
    }

    /**
     * Fetches the CryptoHelper singleton on each call; the stored email is whatever encryptField
     * returns for this device, not the address passed in.
     */
    public void setEmail(String email) {
        CryptoHelper crypto = CryptoHelper.getInstance();
        this.email = FieldEncryptor.encryptField(DeviceUtils.getInstance(), crypto, email);
    }

    /**
     * Treated the same way as setEmail, for the mobile number.
     */
    public void setMobileno(String mobileno) {
        CryptoHelper crypto = CryptoHelper.getInstance();
        this.mobileno = FieldEncryptor.encryptField(DeviceUtils.getInstance(), crypto, mobileno);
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

    /**
     * requestId is transformed here, whereas the plain request keeps it as given, so the two
     * classes put different text under the same key.
     */
    public void setRequestId(String requestId) {
        CryptoHelper crypto = CryptoHelper.getInstance();
        this.requestId = FieldEncryptor.encryptField(DeviceUtils.getInstance(), crypto, requestId);
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public OTPGenerationRequest() {
    }

    /**
     * Uses the same concatenation as the plain request: the first eight fields are written as
     * stored, so the three transformed ones appear in processed form and a null shows as the text
     * null. Only optionalField3 passes through JsonBodyBuilder.build.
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the stored values, so the three transformed fields enter the parcel already
     * processed; keep this order in step with the Parcel constructor.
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
     * Reads fields directly instead of calling the setters, which would run encryptField a second
     * time on values that were processed before parceling.
     */
    public OTPGenerationRequest(Parcel in) {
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
     * Routes Android's Parcelable factory to the Parcel constructor.
     */
    public static final Parcelable.Creator<OTPGenerationRequest> CREATOR = new Parcelable.Creator<OTPGenerationRequest>() {
        @Override
        public OTPGenerationRequest createFromParcel(Parcel source) {
            return new OTPGenerationRequest(source);
        }

        @Override
        public OTPGenerationRequest[] newArray(int size) {
            return new OTPGenerationRequest[size];
        }
    };
}
