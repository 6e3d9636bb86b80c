/*
 * Models a PIN change generation reply read by Gson and passed between Android components as a
 * Parcel. The JSON nests three levels: "CCPinChngGenResponseBody" holds "Generation", which holds
 * the "CODE", "STATUS" and "DESC" strings. At each level, writeToParcel writes its child with
 * writeParcelable and the Parcel constructor reads it back with readParcelable. One parcel write
 * on PinChangeResponse therefore carries the whole tree. Fields are public as well as exposed
 * through getters, so callers can also set them directly.
 */
package com.melveren.models.response.cardcontrol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PinChangeResponse implements Parcelable {

    @SerializedName("CCPinChngGenResponseBody")
    public CCPinChngGenResponseBody cCPinChngGenResponseBody;


    /**
     *
     * @return
     * The cCPinChngGenResponseBody
     */
    public CCPinChngGenResponseBody getcCPinChngGenResponseBody() {
        return cCPinChngGenResponseBody;
    }

    /**
     * Shares its name with the body class in PinChangeValidationResponse, but this one holds a
     * Generation under "Generation" and has no custom deserializer.
     */
    public static class CCPinChngGenResponseBody implements Parcelable {

        @SerializedName("Generation")
        public Generation generation;

        /**
         *
         * @return
         * The generation
         */
        public Generation getGeneration() {
            return generation;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.generation, flags);
        }

        public CCPinChngGenResponseBody() {
        }

        public CCPinChngGenResponseBody(Parcel in) {
            // Reads the Generation written by writeToParcel above; a null generation written there
            // comes back as null here.
            this.generation = in.readParcelable(Generation.class.getClassLoader());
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

    public static class Generation implements Parcelable {

        @SerializedName("CODE")
        public String code;

        @SerializedName("STATUS")
        public String status;

        @SerializedName("DESC")
        public String desc;

    /**
     *
     * @return
     * The code
     */
    public String getCode() {
        return code;
    }

    /**
     *
     * @return
     * The desc
     */
    public String getDesc() {
        return desc;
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
            // Order is code, status, desc, and the Parcel constructor below must read in exactly
            // this order because parceled strings carry no names; reordering only one side would,
            // for example, put the DESC text into status.
            dest.writeString(this.code);
            dest.writeString(this.status);
            dest.writeString(this.desc);
        }

        public Generation() {
        }

        public Generation(Parcel in) {
            this.code = in.readString();
            this.status = in.readString();
            this.desc = in.readString();
        }

        public static final Creator<Generation> CREATOR = new Creator<Generation>() {
            @Override
            public Generation createFromParcel(Parcel source) {
                return new Generation(source);
            }

            @Override
            public Generation[] newArray(int size) {
                return new Generation[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the body's class name ahead of its data, so the reading side can
        // find the body's CREATOR.
        dest.writeParcelable(this.cCPinChngGenResponseBody, flags);
    }

    public PinChangeResponse() {
    }

    public PinChangeResponse(Parcel in) {
        // The body's class loader is passed so readParcelable can load the nested class recorded
        // in the parcel.
        this.cCPinChngGenResponseBody = in.readParcelable(CCPinChngGenResponseBody.class.getClassLoader());
    }

    public static final Creator<PinChangeResponse> CREATOR = new Creator<PinChangeResponse>() {
        @Override
        public PinChangeResponse createFromParcel(Parcel source) {
            return new PinChangeResponse(source);
        }

        @Override
        public PinChangeResponse[] newArray(int size) {
            return new PinChangeResponse[size];
        }
    };
}
