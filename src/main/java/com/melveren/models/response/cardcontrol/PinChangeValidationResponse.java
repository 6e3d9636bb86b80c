/*
 * Models a PIN change validation reply whose contact fields arrive encrypted and are decrypted
 * while Gson reads the JSON. The @JsonAdapter annotation makes Gson call
 * CCPinChngGenResponseBody.deserialize for the "CCPinChngGenResponseBody" object. That method
 * builds a Validation from the "Validation" member, decrypts its email, OTP reference number and
 * phone with the key from AppConfig, and returns a fresh body holding it. The resulting tree
 * parcels like the other responses here: outer object to body to Validation, with strings written
 * and read in a fixed order. Values parceled after Gson deserialization are therefore the
 * decrypted ones.
 */
package com.melveren.models.response.cardcontrol;

import android.os.Parcel;
import android.os.Parcelable;

import config.AppConfig;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.melveren.models.response.GsonUtil;
import com.brabelor.securitydroid.Encryption3DES;

import java.lang.reflect.Type;

public class PinChangeValidationResponse implements Parcelable {

    @SerializedName("CCPinChngGenResponseBody")
    public CCPinChngGenResponseBody ccPinChangeResponseBody;


    /**
     * @return The ccPinChangeResponseBody
     */
    public CCPinChngGenResponseBody getCcPinChangeResponseBody() {
        return ccPinChangeResponseBody;
    }

    /**
     * Gson instantiates this class to act as the deserializer, so the instance it creates is only
     * a helper; deserialize returns a separate object.
     */
    @JsonAdapter(CCPinChngGenResponseBody.class)
    public static class CCPinChngGenResponseBody implements Parcelable, JsonDeserializer<CCPinChngGenResponseBody> {

        @SerializedName("Validation")
        public Validation validation;

        /**
         * @return The validation
         */
        public Validation getValidation() {
            return validation;
        }

        public CCPinChngGenResponseBody(Validation validation) {
            this.validation = validation;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.validation, flags);
        }

        @Override
        public CCPinChngGenResponseBody deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // The key is fetched on every call, so a key changed in AppConfig applies to the next
            // response parsed.
            String key = AppConfig.getInstance().key;
            // parse the content object
            JsonObject jsonElement = json.getAsJsonObject();
            Validation validation = GsonUtil.parseJsonObject(jsonElement.getAsJsonObject("Validation"), Validation.class);
            // decrypt the encrypted contact fields
            String val = validation.getEmail();
            // A field is decrypted only when it is non-null and not blank and the key is not
            // blank; otherwise it is kept as is, so an empty email "" stays "" and a null phone
            // stays null. The same call, key and fixed third argument are used for all three
            // fields, while STATUS and CODE are left as received.
            val = (val != null && val.trim().length() > 0 && key.trim().length() > 0) ? Encryption3DES.get3DESMPinDecryptedString(val, key, "px6pUAx1") : val;
            validation.setEmail(val);
            val = validation.getOtpRefNo();
            val = (val != null && val.trim().length() > 0 && key.trim().length() > 0) ? Encryption3DES.get3DESMPinDecryptedString(val, key, "px6pUAx1") : val;
            validation.setOtpRefNo(val);
            val = validation.getPhone();
            val = (val != null && val.trim().length() > 0 && key.trim().length() > 0) ? Encryption3DES.get3DESMPinDecryptedString(val, key, "px6pUAx1") : val;
            validation.setPhone(val);

            // Returns a new body rather than filling this helper instance, which Gson uses only as
            // the adapter.
            return new CCPinChngGenResponseBody(validation);

        }

        public CCPinChngGenResponseBody() {
        }

        public CCPinChngGenResponseBody(Parcel in) {
            this.validation = in.readParcelable(Validation.class.getClassLoader());
        }

        public static final Creator<CCPinChngGenResponseBody> CREATOR = new Creator<CCPinChngGenResponseBody>() {
            @Override
            public CCPinChngGenResponseBody createFromParcel(Parcel source) {
                return new CCPinChngGenResponseBody(source);
            }

            @Override
            public CCPinChngGenResponseBody[] newArray(int size) {
                return new CCPinChngGenResponseBody[size];
            }
        };
    }

    /**
     * Holds the flat reply fields; after deserialize, email, otpRefNo and phone hold decrypted
     * text, while status and code are as sent.
     */
    public static class Validation implements Parcelable {

        @SerializedName("STATUS")
        public String status;
        @SerializedName("OTPREFNO")
        public String otpRefNo;
        @SerializedName("CODE")
        public String code;
        @SerializedName("EMAIL")
        public String email;
        @SerializedName("PHONE")
        public String phone;

        /**
         * @return The code
         */
        public String getCode() {
            return code;
        }

        /**
         * @param code The CODE
         */
        public void setCode(String code) {
            this.code = code;
        }

        /**
         * @return The email
         */
        public String getEmail() {
            return email;
        }

        /**
         * @param email The EMAIL
         */
        public void setEmail(String email) {
            this.email = email;
        }

        /**
         * @return The otpRefNo
         */
        public String getOtpRefNo() {
            return otpRefNo;
        }

        /**
         * @param otpRefNo The OTPREFNO
         */
        public void setOtpRefNo(String otpRefNo) {
            this.otpRefNo = otpRefNo;
        }

        /**
         * @return The phone
         */
        public String getPhone() {
            return phone;
        }

        /**
         * @param phone The PHONE
         */
        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * @return The status
         */
        public String getStatus() {
            return status;
        }

        /**
         * @param status The STATUS
         */
        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is status, otpRefNo, code, email, phone, matching the Parcel constructor
            // below; both sides must change together because the five strings are read back by
            // position only.
            dest.writeString(this.status);
            dest.writeString(this.otpRefNo);
            dest.writeString(this.code);
            dest.writeString(this.email);
            dest.writeString(this.phone);
        }

        public Validation() {
        }

        public Validation(Parcel in) {
            this.status = in.readString();
            this.otpRefNo = in.readString();
            this.code = in.readString();
            this.email = in.readString();
            this.phone = in.readString();
        }

        public static final Creator<Validation> CREATOR = new Creator<Validation>() {
            @Override
            public Validation createFromParcel(Parcel source) {
                return new Validation(source);
            }

            @Override
            public Validation[] newArray(int size) {
                return new Validation[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ccPinChangeResponseBody, flags);
    }

    public PinChangeValidationResponse() {
    }

    public PinChangeValidationResponse(Parcel in) {
        // The body's own class loader is passed so readParcelable can load the nested class
        // recorded by writeParcelable.
        this.ccPinChangeResponseBody = in.readParcelable(CCPinChngGenResponseBody.class.getClassLoader());
    }

    public static final Creator<PinChangeValidationResponse> CREATOR = new Creator<PinChangeValidationResponse>() {
        @Override
        public PinChangeValidationResponse createFromParcel(Parcel source) {
            return new PinChangeValidationResponse(source);
        }

        @Override
        public PinChangeValidationResponse[] newArray(int size) {
            return new PinChangeValidationResponse[size];
        }
    };
}
