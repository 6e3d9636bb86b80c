/*
 * Parses the EMI OTP-generation reply. Gson hands the applyForEMIResponseBody node to
 * ApplyForEMIResponseBody.deserialize, which parses the nested OTPGeneration block through
 * GsonUtil and replaces its OTPKEY with the result of Encryption3DES.get3DESMPinDecryptedString
 * before wrapping it. That call uses the key held by the AppConfig singleton, so the key must be
 * set before any reply is parsed. The outer class also carries Android Parcelable plumbing, with a
 * constructor that reads the body back from a Parcel.
 */
package com.melveren.models.response.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.melveren.models.response.GsonUtil;
import com.brabelor.securitydroid.Encryption3DES;
import config.AppConfig;

import java.lang.reflect.Type;

public class ApplyForEmiOtpGenerationResponse implements Parcelable{

    @SerializedName("applyForEMIResponseBody")
    @Expose
    private ApplyForEMIResponseBody applyForEMIResponseBody;

    /**
     * Reads the body with ApplyForEMIResponseBody's class loader so the nested type can be
     * resolved while unpacking; CREATOR rebuilds instances through this constructor.
     */
    public ApplyForEmiOtpGenerationResponse(Parcel in) {
        applyForEMIResponseBody = in.readParcelable(ApplyForEMIResponseBody.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel and to
     * allocate typed arrays of them.
     */
    public static final Creator<ApplyForEmiOtpGenerationResponse> CREATOR = new Creator<ApplyForEmiOtpGenerationResponse>() {
        @Override
        public ApplyForEmiOtpGenerationResponse createFromParcel(Parcel in) {
            return new ApplyForEmiOtpGenerationResponse(in);
        }

        @Override
        public ApplyForEmiOtpGenerationResponse[] newArray(int size) {
            return new ApplyForEmiOtpGenerationResponse[size];
        }
    };

    public ApplyForEMIResponseBody getApplyForEMIResponseBody() {
        return applyForEMIResponseBody;
    }


    public void setApplyForEMIResponseBody(ApplyForEMIResponseBody applyForEMIResponseBody) {
        this.applyForEMIResponseBody = applyForEMIResponseBody;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @JsonAdapter(ApplyForEMIResponseBody.class)
    public class ApplyForEMIResponseBody implements JsonDeserializer<ApplyForEMIResponseBody>{

        @SerializedName("OTPGeneration")
        @Expose
        private OTPGeneration oTPGeneration;

        public ApplyForEMIResponseBody(OTPGeneration oTPGeneration) {
            this.oTPGeneration = oTPGeneration;
        }

        public OTPGeneration getOTPGeneration() {
            return oTPGeneration;
        }

        public void setOTPGeneration(OTPGeneration oTPGeneration) {
            this.oTPGeneration = oTPGeneration;
        }

        @Override
        public ApplyForEMIResponseBody deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

            JsonObject jsonObject = json.getAsJsonObject();
            JsonObject otpGeneration = jsonObject.getAsJsonObject("OTPGeneration");

            OTPGeneration response = GsonUtil.parseJsonObject(otpGeneration, OTPGeneration.class);
            // A null parse ends here with a body whose OTPGeneration is null, so callers must
            // null-check getOTPGeneration().
            if (response == null) {
                return new ApplyForEMIResponseBody(null);
            }


            String key = AppConfig.getInstance().key; //3des key
            String iVec = "px6pUAx1"; //hardcode
            String otpkey = response.getOTPKEY();
            // The conversion runs only when both the OTP key and the configured key are non-blank.
            // A null, empty or whitespace-only OTPKEY is stored back as received. The configured
            // key is trimmed without a null check, so it must be non-null.
            if(otpkey != null && otpkey.trim().length() > 0 && key.trim().length() > 0){
                response.setOTPKEY(Encryption3DES.get3DESMPinDecryptedString(otpkey, key, iVec));
            } else {
                response.setOTPKEY(otpkey);
            }

            return new ApplyForEMIResponseBody(
                    response
            );
        }
    }


    public class OTPGeneration {

        @SerializedName("OTPKEY")
        @Expose
        private String oTPKEY;

        public String getOTPKEY() {
            return oTPKEY;
        }

        public void setOTPKEY(String oTPKEY) {
            this.oTPKEY = oTPKEY;
        }

    }

}
