/*
 * Parses the card-specifics response and decrypts the CVV. Because the class is its own
 * JsonAdapter, Gson calls deserialize. That method reads the top-level piKey and parses the body
 * under rblCC_fetchCardSpecifics_ResponseBody through GsonUtil into a CVV plus a nested
 * CardExpiry. It decrypts only the CVV with Encryption3DES and returns a new FetchCvvResponse
 * around the body.
 */
package com.melveren.models.response.dashboard;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.melveren.models.response.GsonUtil;
import com.brabelor.securitydroid.Encryption3DES;

import java.lang.reflect.Type;

@JsonAdapter(FetchCvvResponse.class)
public class FetchCvvResponse implements JsonDeserializer<FetchCvvResponse> {
    @SerializedName("rblCC_fetchCardSpecifics_ResponseBody")
    private RblCCFetchCardSpecificsResponseBody rblCCFetchCardSpecificsResponseBody;

    /**
     * Constructor to initialize the Response
     *
     * @param rblCCFetchCardSpecificsResponseBody - rblCC fetchCardSpecifics ResponseBody
     */
    public FetchCvvResponse(RblCCFetchCardSpecificsResponseBody rblCCFetchCardSpecificsResponseBody) {
        this.rblCCFetchCardSpecificsResponseBody = rblCCFetchCardSpecificsResponseBody;
    }

    /**
     * Getter for the rbl CC fetch specific response body
     *
     * @return rblCC fetchCardSpecifics ResponseBody
     */
    public RblCCFetchCardSpecificsResponseBody getRblCCFetchCardSpecificsResponseBody() {
        return rblCCFetchCardSpecificsResponseBody;
    }

    /**
     * Lets a caller replace the body after parsing; deserialize does not use it.
     */
    public void setRblCCFetchCardSpecificsResponseBody(RblCCFetchCardSpecificsResponseBody rblCCFetchCardSpecificsResponseBody) {
        this.rblCCFetchCardSpecificsResponseBody = rblCCFetchCardSpecificsResponseBody;
    }

    /**
     * Method used to deserialize the fetch card specifics response and decrypt the CVV
     *
     * @param json    - Json data
     * @param typeOfT - type to deserialize to
     * @param context - JsonDeserializationContext
     * @return Fetch CVV response
     */
    @Override
    public FetchCvvResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The element must be a JSON object, because getAsJsonObject throws IllegalStateException
        // otherwise.
        JsonObject jsonObject = json.getAsJsonObject();
        // If the piKey member is missing, get returns null and this line throws a
        // NullPointerException.
        String piKey = jsonObject.get("piKey").getAsString();
        RblCCFetchCardSpecificsResponseBody rblCCFetchCardSpecificsResponseBody = GsonUtil.parseJsonObject(jsonObject.getAsJsonObject("rblCC_fetchCardSpecifics_ResponseBody"), RblCCFetchCardSpecificsResponseBody.class);


        //decryption for CVV no
        String cvvNo = rblCCFetchCardSpecificsResponseBody.getCVV();
        // Decryption runs only for a non-null, non-blank CVV with a non-blank piKey, using the
        // same fixed third argument as the validate-user response. For example, a CVV of " " skips
        // the call and is stored as " ".
        if (cvvNo != null && cvvNo.trim().length() > 0 && piKey.trim().length() > 0)
            cvvNo = Encryption3DES.get3DESMPinDecryptedString(cvvNo, piKey, "px6pUAx1");
        // The CVV is always written back, so when decryption was skipped the field keeps the
        // received text.
        rblCCFetchCardSpecificsResponseBody.setcVV(cvvNo);
        return new FetchCvvResponse(rblCCFetchCardSpecificsResponseBody);
    }

    /**
     * Gson fills this body through the parse in GsonUtil. deserialize changes only the CVV
     * afterwards.
     */
    public class RblCCFetchCardSpecificsResponseBody {
        /**
         * The key is matched case-sensitively, so only a member named CVV in upper case fills this
         * field.
         */
        @SerializedName("CVV")
        private String cVV;
        @SerializedName("CardExpiry")
        private CardExpiry cardExpiry;

        public String getCVV() {
            return cVV;
        }

        public CardExpiry getCardExpiry() {
            return cardExpiry;
        }

        public void setCardExpiry(CardExpiry cardExpiry) {
            this.cardExpiry = cardExpiry;
        }

        public void setcVV(String cVV) {
            this.cVV = cVV;
        }
    }

    /**
     * deserialize never touches this object, so the month and year stay as the strings the body
     * parse produced.
     */
    public class CardExpiry {
        @SerializedName("ExpiryMonth")
        private String expiryMonth;
        @SerializedName("ExpiryYear")
        private String expiryYear;

        public String getExpiryMonth() {
            return expiryMonth;
        }

        public String getExpiryYear() {
            return expiryYear;
        }

        public void setExpiryMonth(String expiryMonth) {
            this.expiryMonth = expiryMonth;
        }

        public void setExpiryYear(String expiryYear) {
            this.expiryYear = expiryYear;
        }
    }

}
