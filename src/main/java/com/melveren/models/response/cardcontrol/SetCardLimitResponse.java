/*
 * Models a card limit update reply, mapping "setCardLimitResponseBody" to a body with
 * "StatusCode", "StatusMessage" and "requestReferenceNo" strings. Unlike the other responses here,
 * it parcels with writeValue and readValue, which store a type tag before each value, and it casts
 * what readValue returns. The outer object writes the body as one value, and the body writes its
 * three strings in a set order that its Parcel constructor repeats. Setters let callers build or
 * change a reply in code.
 */
package com.melveren.models.response.cardcontrol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SetCardLimitResponse implements Parcelable {

    public SetCardLimitResponse(Parcel in) {
        // readValue sees the Parcelable tag that writeValue wrote in writeToParcel and rebuilds
        // the body through its CREATOR using the given class loader; a null body comes back as
        // null, and the cast still succeeds.
        setCardLimitResponseBody = (SetCardLimitResponseBody) in.readValue(SetCardLimitResponseBody.class.getClassLoader());
    }

    public SetCardLimitResponse() {
    }

    public static final Creator<SetCardLimitResponse> CREATOR = new Creator<SetCardLimitResponse>() {
        @Override
        public SetCardLimitResponse createFromParcel(Parcel in) {
            return new SetCardLimitResponse(in);
        }

        @Override
        public SetCardLimitResponse[] newArray(int size) {
            return new SetCardLimitResponse[size];
        }
    };

    public SetCardLimitResponseBody getSetCardLimitResponseBody() {
        return setCardLimitResponseBody;
    }

    public void setSetCardLimitResponseBody(SetCardLimitResponseBody setCardLimitResponseBody) {
        this.setCardLimitResponseBody = setCardLimitResponseBody;
    }

    @SerializedName("setCardLimitResponseBody")
    private SetCardLimitResponseBody setCardLimitResponseBody;

    public static class SetCardLimitResponseBody implements Parcelable {

        public SetCardLimitResponseBody(Parcel in) {
             // The read order requestReferenceNo, statusCode, statusMessage must match
             // writeToParcel, and it differs from the order in which the fields are declared
             // below.
             requestReferenceNo = (String) in.readValue(String.class.getClassLoader());
             statusCode = (String) in.readValue(String.class.getClassLoader());
             statusMessage = (String) in.readValue(String.class.getClassLoader());

        }

        public SetCardLimitResponseBody() {
        }

        public static final Creator<SetCardLimitResponseBody> CREATOR = new Creator<SetCardLimitResponseBody>() {
            @Override
            public SetCardLimitResponseBody createFromParcel(Parcel in) {
                return new SetCardLimitResponseBody(in);
            }

            @Override
            public SetCardLimitResponseBody[] newArray(int size) {
                return new SetCardLimitResponseBody[size];
            }
        };

        public String getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public String getStatusMessage() {
            return statusMessage;
        }

        public void setStatusMessage(String statusMessage) {
            this.statusMessage = statusMessage;
        }

        public String getRequestReferenceNo() {
            return requestReferenceNo;
        }

        public void setRequestReferenceNo(String requestReferenceNo) {
            this.requestReferenceNo = requestReferenceNo;
        }

        /**
         * The JSON keys differ in case, with "StatusCode" capitalised and "requestReferenceNo"
         * not; Gson matches keys case-sensitively, so each must match the JSON's spelling exactly.
         */
        @SerializedName("StatusCode")
        private String statusCode;

        @SerializedName("StatusMessage")
        private String statusMessage;

        @SerializedName("requestReferenceNo")
        private String requestReferenceNo;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each writeValue call stores a type tag with the string, and a null field is written
            // as a null tag that readValue turns back into null.
            dest.writeValue(this.requestReferenceNo);
            dest.writeValue(this.statusCode);
            dest.writeValue(this.statusMessage);

        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
         dest.writeValue(this.setCardLimitResponseBody);
    }
}
