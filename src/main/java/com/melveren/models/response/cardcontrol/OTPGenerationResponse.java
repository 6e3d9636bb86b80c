/*
 * Models an OTP generation reply that Gson fills from JSON and Android can pass between components
 * in a Parcel. Gson maps the JSON key "OTPGenerationResponseBody" to the nested body, whose
 * "status" and "otpKey" keys become two strings. When parceled, the outer writeToParcel hands the
 * body to writeParcelable, and the outer Parcel constructor reads it back with the body's class
 * loader; each class's CREATOR calls its own Parcel constructor. There are no setters, so values
 * come only from Gson or from a Parcel.
 */
package com.melveren.models.response.cardcontrol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OTPGenerationResponse implements Parcelable {

    /**
     * Stays null when the JSON lacks this key; writeParcelable and readParcelable carry that null
     * through unchanged.
     */
    @SerializedName("OTPGenerationResponseBody")
    private OTPGenerationResponseBody oTPGenerationResponseBody;


    /**
     *
     * @return
     * The oTPGenerationResponseBody
     */
    public OTPGenerationResponseBody getoTPGenerationResponseBody() {
        return oTPGenerationResponseBody;
    }



    public static class OTPGenerationResponseBody implements Parcelable {

        @SerializedName("status")
        private String status;

        @SerializedName("otpKey")
        private String otpKey;

        /**
         *
         * @return
         * The otpKey
         */
        public String getOtpKey() {
            return otpKey;
        }

        /**
         *
         * @return
         * The status
         */
        public String getStatus() {
            return status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings go out as status then otpKey, and the Parcel constructor reads them in the
            // same order; swapping only one side would put the status text into otpKey.
            dest.writeString(this.status);
            dest.writeString(this.otpKey);
        }

        public OTPGenerationResponseBody() {
        }

        public OTPGenerationResponseBody(Parcel in) {
            this.status = in.readString();
            this.otpKey = in.readString();
        }

        public static final Creator<OTPGenerationResponseBody> CREATOR = new Creator<OTPGenerationResponseBody>() {
            @Override
            public OTPGenerationResponseBody createFromParcel(Parcel source) {
                return new OTPGenerationResponseBody(source);
            }

            @Override
            public OTPGenerationResponseBody[] newArray(int size) {
                return new OTPGenerationResponseBody[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.oTPGenerationResponseBody, flags);
    }

    public OTPGenerationResponse() {
    }

    public OTPGenerationResponse(Parcel in) {
        // readParcelable needs a loader that can load the nested class named by writeParcelable,
        // so the body's own class loader is passed.
        this.oTPGenerationResponseBody = in.readParcelable(OTPGenerationResponseBody.class.getClassLoader());
    }

    public static final Creator<OTPGenerationResponse> CREATOR = new Creator<OTPGenerationResponse>() {
        @Override
        public OTPGenerationResponse createFromParcel(Parcel source) {
            return new OTPGenerationResponse(source);
        }

        @Override
        public OTPGenerationResponse[] newArray(int size) {
            return new OTPGenerationResponse[size];
        }
    };
}
