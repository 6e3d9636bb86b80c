/*
 * Parses the MPIN validation reply, decrypts its token and CIF, and lets the result travel between
 * Android components as a Parcelable. Gson hands the whole object to deserialize, which reads the
 * ValidateMPINPartnersResponseBody member with a fresh Gson, decrypts both fields with the key
 * from AppConfig and wraps the body in a new response. Writing to a parcel nests the body's own
 * Parcelable inside the outer one, so both levels must keep their read and write orders in step.
 */
package com.melveren.models.response.login;

import android.os.Parcel;
import android.os.Parcelable;

import config.AppConfig;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.brabelor.securitydroid.Encryption3DES;

import java.lang.reflect.Type;

@JsonAdapter(ValidateMPinResponse.class)
public class ValidateMPinResponse implements Parcelable, JsonDeserializer<ValidateMPinResponse> {

    @SerializedName("ValidateMPINPartnersResponseBody")
    private ValidateMPINRes validateMPINRes;

    public ValidateMPinResponse(ValidateMPINRes validateMPINRes) {
        this.validateMPINRes = validateMPINRes;
    }

    /**
     * Uses ValidateMPINRes's class loader so the nested Parcelable's CREATOR can be found when the
     * class name written by writeParcelable is resolved.
     */
    public ValidateMPinResponse(Parcel in) {
        validateMPINRes = in.readParcelable(ValidateMPINRes.class.getClassLoader());
    }

    public static final Creator<ValidateMPinResponse> CREATOR = new Creator<ValidateMPinResponse>() {
        @Override
        public ValidateMPinResponse createFromParcel(Parcel in) {
            return new ValidateMPinResponse(in);
        }

        @Override
        public ValidateMPinResponse[] newArray(int size) {
            return new ValidateMPinResponse[size];
        }
    };

    public ValidateMPINRes getValidateMPINRes() {
        return validateMPINRes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(validateMPINRes, flags);
    }

    /**
     * Unlike the card reply's deserializer, this one catches nothing. A missing body member gives
     * null and a NullPointerException at getToken. A null key with a non-blank token or CIF also
     * throws, and so does a failing decryption, and each of these errors reaches the Gson caller.
     */
    @Override
    public ValidateMPinResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)  {
        String key = AppConfig.getInstance().key;
        JsonObject jsonObject = json.getAsJsonObject();
        ValidateMPINRes validateMPinResponse = new Gson().fromJson(jsonObject.get("ValidateMPINPartnersResponseBody"), ValidateMPINRes.class);
        String token = validateMPinResponse.getToken();
        // The token is decrypted only when it and the key are both non-blank; a null or blank
        // token is stored back unchanged, and the same check guards the CIF below.
        if (token != null && token.trim().length() > 0 && key.trim().length() > 0){
            token = Encryption3DES.get3DESMPinDecryptedString(token, key, "px6pUAx1");
        }
        validateMPinResponse.setToken(token);
        String cif = validateMPinResponse.getCif();
        if (cif != null && cif.trim().length() > 0 && key.trim().length() > 0){
            cif = Encryption3DES.get3DESMPinDecryptedString(cif, key, "px6pUAx1");
        }
        validateMPinResponse.setCif(cif);
        return new ValidateMPinResponse(validateMPinResponse);
    }

    /**
     * Status, code, token, CIF and login-attempt details of one MPIN validation; remainingAttempts
     * and errorCode stay strings as received.
     */
    public static class ValidateMPINRes implements Parcelable {

        @SerializedName("STATUS")
        private String status = "";
        @SerializedName("CODE")
        private Integer code = 0;

        @SerializedName("Token")
        private String token;
        @SerializedName("CIF")
        private String cif = "";


        @SerializedName("LastLoginTime")
        private String lastLoginTime;

        @SerializedName("RemainingAttempts")
        private String remainingAttempts;

        @SerializedName("ErrorCode")
        private String errorCode;


        /**
         * Must read in the same order writeToParcel writes: status, code, token, CIF, last login
         * time, remaining attempts, error code.
         */
        public ValidateMPINRes(Parcel in) {
            status = in.readString();
            // readValue matches the writeValue call at the same position, which records a type tag
            // with the value so that a null code can be written and read back.
            code = (Integer) in.readValue(Integer.class.getClassLoader());
            token = in.readString();
            cif = in.readString();
            lastLoginTime = in.readString();
            remainingAttempts = in.readString();
            errorCode = in.readString();
        }

        public static final Creator<ValidateMPINRes> CREATOR = new Creator<ValidateMPINRes>() {
            @Override
            public ValidateMPINRes createFromParcel(Parcel in) {
                return new ValidateMPINRes(in);
            }

            @Override
            public ValidateMPINRes[] newArray(int size) {
                return new ValidateMPINRes[size];
            }
        };

        public String getCif() {
            return cif;
        }

        public Integer getCode() {
            return code;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public String getRemainingAttempts() {
            return remainingAttempts;
        }

        public String getStatus() {
            return status;
        }

        public String getToken() {
            return token;
        }

        public void setCif(String cif) {
            this.cif = cif;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public void setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public void setRemainingAttempts(String remainingAttempts) {
            this.remainingAttempts = remainingAttempts;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setToken(String token) {
            this.token = token;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(status);
            // Uses writeValue rather than writeInt so that a null code can be written without
            // failing.
            dest.writeValue(code);
            dest.writeString(token);
            dest.writeString(cif);
            dest.writeString(lastLoginTime);
            dest.writeString(remainingAttempts);
            dest.writeString(errorCode);
        }
    }


}
