/*
 * Maps a view-document payload to objects that can travel between Android components as
 * Parcelables. Through the class adapter annotation, Gson hands parsing of the root to
 * deserialize. That method maps the ViewDocumentsResponseBody member with a plain Gson and wraps
 * it without changing any value. The outer object parcels its body as a nested Parcelable, and the
 * body writes and reads its three strings in one fixed order.
 */
package com.melveren.models.response.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

@JsonAdapter(ViewDocumentResponse.class)
public class ViewDocumentResponse implements JsonDeserializer<ViewDocumentResponse>, Parcelable {

    @SerializedName("ViewDocumentsResponseBody")
    private ViewDocumentsResponseBody viewDocumentsResponseBody;

    public ViewDocumentsResponseBody getViewDocumentsResponseBody() { return viewDocumentsResponseBody; }

    public ViewDocumentResponse(ViewDocumentsResponseBody viewDocumentsResponseBody) {
        this.viewDocumentsResponseBody = viewDocumentsResponseBody;
    }

    @Override
    public String toString() {
        return "{\"ViewDocumentResponse\":{\"viewDocumentsResponseBody\":"+ viewDocumentsResponseBody +"}}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the body's class so the Parcel constructor can rebuild it with
        // readParcelable; a null body is written as null and read back as null.
        dest.writeParcelable(viewDocumentsResponseBody, flags);
    }

    public static class ViewDocumentsResponseBody implements Parcelable{

        @SerializedName("document")
        private String document;

        @SerializedName("errorMsg")
        private String errorMsg;

        @SerializedName("statusCode")
        private String statusCode;

        public String getDocument() {
            return document;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public void setDocument(String document) {
            this.document = document;
        }

        public ViewDocumentsResponseBody(){

        }

        /**
         * Lets Android rebuild a body from a Parcel through the Parcel constructor below.
         */
        public static final Creator<ViewDocumentsResponseBody> CREATOR = new Creator<ViewDocumentsResponseBody>() {
            @Override
            public ViewDocumentsResponseBody createFromParcel(Parcel in) {
                return new ViewDocumentsResponseBody(in);
            }

            @Override
            public ViewDocumentsResponseBody[] newArray(int size) {
                return new ViewDocumentsResponseBody[size];
            }
        };

        /**
         * The write order errorMsg, statusCode, document must match the reads in the Parcel
         * constructor exactly, or the strings come back in the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(errorMsg);
            dest.writeString(statusCode);
            dest.writeString(document);
        }

        @Override
        public int describeContents() {
            // Zero because only strings are written, with no file descriptors.
            return 0;
        }

        public ViewDocumentsResponseBody(Parcel in) {
            errorMsg = in.readString();
            statusCode = in.readString();
            document = in.readString();
        }

    }

    /**
     * Only the body object is mapped, with a plain Gson. If the member is missing, getAsJsonObject
     * gives null, fromJson returns null, and the response carries a null body.
     */
    @Override
    public ViewDocumentResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        JsonObject rootObject = json.getAsJsonObject();
        JsonObject jsonViewDocResponseBody = rootObject.getAsJsonObject("ViewDocumentsResponseBody");
        json.getAsJsonObject().get("piKey").getAsString();

        Gson gson = new Gson();
        ViewDocumentsResponseBody viewDocResponseBody = gson.fromJson(jsonViewDocResponseBody, ViewDocumentsResponseBody.class);

        return new ViewDocumentResponse(viewDocResponseBody);
    }

    public static final Creator<ViewDocumentResponse> CREATOR = new Creator<ViewDocumentResponse>() {
        @Override
        public ViewDocumentResponse createFromParcel(Parcel source) { return new ViewDocumentResponse(source); }

        @Override
        public ViewDocumentResponse[] newArray(int size) { return new ViewDocumentResponse[size];
        }
    };

    public ViewDocumentResponse(Parcel in) {
        // Uses the body class's own class loader so the Parcel can find its CREATOR when
        // rebuilding the nested object.
        viewDocumentsResponseBody = in.readParcelable(ViewDocumentsResponseBody.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
