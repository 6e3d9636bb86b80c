/*
 * Reads a registration response, decrypts two of its fields and carries the result between Android
 * components as a Parcelable. Gson hands the whole object to deserialize through the class-level
 * adapter annotation. deserialize parses the RegistrationPartnersResponseBody object into
 * CardAuthRes via GsonUtil, then runs CustomerNo and OtpReferenceNumber through 3DES decryption
 * with the app-wide key from AppConfig. It wraps the result in a new instance. Parcelling writes
 * and reads that CardAuthRes, so the parcel carries the values as deserialize left them.
 */
package com.melveren.models.response.registration;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.melveren.models.response.GsonUtil;
import com.brabelor.securitydroid.Encryption3DES;

import config.AppConfig;

import java.lang.reflect.Type;

@JsonAdapter(CardAuthResponse.class)
public class CardAuthResponse implements Parcelable,
        JsonDeserializer<CardAuthResponse> {


    @SerializedName("RegistrationPartnersResponseBody")
    private CardAuthRes cardAuthRes;

    /**
     * Called only by deserialize to wrap the parsed body; the receiver of deserialize is never the
     * object it returns.
     */
    private CardAuthResponse(CardAuthRes cardAuthRes) {
        this.cardAuthRes = cardAuthRes;
    }

    public CardAuthRes getCardAuthRes() {
        return cardAuthRes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested object is written as a Parcelable; the Parcel constructor below must read it
        // back with the matching class loader.
        dest.writeParcelable(cardAuthRes, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CardAuthResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        JsonObject jsonObject = json.getAsJsonObject();

        JsonObject registrationPartnersResponseBody = jsonObject.getAsJsonObject("RegistrationPartnersResponseBody");
        CardAuthRes res = GsonUtil.parseJsonObject(registrationPartnersResponseBody, CardAuthRes.class);
        String custNum = res.getCustNum();
        String primeKey = AppConfig.getInstance().key;

        // Decryption runs only when the value is non-null and both it and the key have non-blank
        // text; for example a CustomerNo of "   " is stored back unchanged, and a null stays null.
        if (custNum != null) {
            String customerNumber = custNum;
            if (customerNumber.trim().length() > 0 && primeKey.trim().length() > 0) {
                custNum = Encryption3DES.get3DESMPinDecryptedString(customerNumber, primeKey, "CHANGEME");
            }
        }
        res.setCustNum(custNum);


        // The reference number follows the same rule as the customer number, with the key read
        // again from AppConfig.
        String otpReference = res.getoTPRefNum();
        primeKey = AppConfig.getInstance().key;
        if (otpReference != null) {
            if (otpReference.trim().length() > 0 && primeKey.trim().length() > 0) {
                otpReference = Encryption3DES.get3DESMPinDecryptedString(otpReference, primeKey, "CHANGEME");
            }
        }
        res.setoTPRefNum(otpReference);

        return new CardAuthResponse(res);
    }

    public static final Creator<CardAuthResponse> CREATOR = new Creator<CardAuthResponse>() {
        public CardAuthResponse createFromParcel(Parcel parcel) {
            return new CardAuthResponse(parcel);
        }

        public CardAuthResponse[] newArray(int i) {
            return new CardAuthResponse[i];
        }
    };

    /**
     * Counterpart of writeToParcel: reads the single nested CardAuthRes from the position where it
     * was written.
     */
    public CardAuthResponse(Parcel parcel) {
        cardAuthRes = parcel.readParcelable(CardAuthRes.class.getClassLoader());
    }

    public static class CardAuthRes implements Parcelable {

        @SerializedName("OtpReferenceNumber")
        private String oTPRefNum = "";
        @SerializedName("CustomerNo")
        private String custNum = "";

        public static final Creator<CardAuthRes> CREATOR = new Creator<CardAuthRes>() {
            public CardAuthRes createFromParcel(Parcel parcel) {
                return new CardAuthRes(parcel);
            }

            public CardAuthRes[] newArray(int i) {
                return new CardAuthRes[i];
            }
        };

        /**
         * Read order must match writeToParcel, OTP reference first and then customer number, or
         * the two values swap.
         */
        public CardAuthRes(Parcel parcel) {
            oTPRefNum = parcel.readString();
            custNum = parcel.readString();
        }

        public String getCustNum() {
            return custNum;
        }

        public String getoTPRefNum() {
            return oTPRefNum;
        }

        public void setCustNum(String custNum) {
            this.custNum = custNum;
        }

        public void setoTPRefNum(String oTPRefNum) {
            this.oTPRefNum = oTPRefNum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(oTPRefNum);
            parcel.writeString(custNum);
        }

    }


}
