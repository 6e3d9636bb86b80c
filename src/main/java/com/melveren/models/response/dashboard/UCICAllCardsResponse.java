/*
 * Parses the all-cards dashboard reply from JSON, decrypting the UCIC number and some card fields
 * on the way, and lets single cards travel between Android components as Parcelables. The outer
 * deserializer reads the UCICAllCardsResponseDetail member, decrypts its UCIC number with the key
 * from AppConfig, caches one copy in the DataHelper singleton and returns a second one. The nested
 * card list has its own deserializer that decrypts four fields per card. When a decryption step
 * throws, both deserializers fall back to a plain parse that keeps the undecrypted values.
 */
package com.melveren.models.response.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import config.AppConfig;

import app.crypto.CryptoHelper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.DataHelper;
import com.brabelor.securitydroid.Encryption3DES;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@JsonAdapter(UCICAllCardsResponse.class)
public class UCICAllCardsResponse implements JsonDeserializer<UCICAllCardsResponse> {
    public UCICAllCardsResponse(UCICAllCardsResponseDetail ucicAllCardsResponseDetail) {
        this.ucicAllCardsResponseDetail = ucicAllCardsResponseDetail;
    }

    public UCICAllCardsResponse() {
    }

    @SerializedName("UCICAllCardsResponseDetail")
    private UCICAllCardsResponseDetail ucicAllCardsResponseDetail;

    public UCICAllCardsResponseDetail getUcicAllCardsResponseDetail() {
        return ucicAllCardsResponseDetail;
    }

    @Override
    public UCICAllCardsResponse deserialize(JsonElement json, Type typeOfT,
                                            JsonDeserializationContext context) {
        UCICAllCardsResponseDetail jsonData;
        try {
            JsonObject jsonObject = json.getAsJsonObject();
            // A missing UCICAllCardsResponseDetail member gives null here, and the
            // NullPointerException at getUcicNo sends control to the catch block, which then
            // returns a response whose detail is null.
            UCICAllCardsResponseDetail ucicAllCardsResponseDetail = new Gson().fromJson(jsonObject.get("UCICAllCardsResponseDetail"), UCICAllCardsResponseDetail.class);
            String ucic = ucicAllCardsResponseDetail.getUcicNo();
            String key = AppConfig.getInstance().key;
            // Decrypts only when both the UCIC number and the key hold non-blank text; a null or
            // blank UCIC is stored back unchanged. When the UCIC is non-blank and the key is null,
            // key.trim() throws and control goes to the catch block.
            if (ucic != null && ucic.trim().length() > 0 && key.trim().length() > 0)
                ucic = Encryption3DES.get3DESMPinDecryptedString(ucic, key, "px6pUAx1");
            ucicAllCardsResponseDetail.setUcicNo(ucic);
            // If an exception happens after this line, this cached copy stays in place while the
            // catch block returns an undecrypted result.
            DataHelper.getInstance().setUcicAllCardsResponse(new UCICAllCardsResponse(ucicAllCardsResponseDetail));

            // The cached response and the returned one are built from separate parses
            JsonObject returnedObject = json.getAsJsonObject();
            // Because the two parses produce distinct objects, changing the returned detail does
            // not change the cached one.
            jsonData = new Gson().fromJson(returnedObject.get("UCICAllCardsResponseDetail"), UCICAllCardsResponseDetail.class);
            String returnedUcic = jsonData.getUcicNo();
            String returnedKey = AppConfig.getInstance().key;
            if (returnedUcic != null && returnedUcic.trim().length() > 0 && returnedKey.trim().length() > 0)
                returnedUcic = Encryption3DES.get3DESMPinDecryptedString(returnedUcic, returnedKey, "px6pUAx1");
            jsonData.setUcicNo(returnedUcic);
            return new UCICAllCardsResponse(jsonData);
        } catch (Exception ex) {
            JsonObject jsonObject = json.getAsJsonObject();
            jsonData = new Gson().fromJson(jsonObject.get("UCICAllCardsResponseDetail"), UCICAllCardsResponseDetail.class);
            return new UCICAllCardsResponse(jsonData);
        }
    }

    /**
     * Gson hands reads of this type to the deserialize method below, which fills this instance's
     * cardsArray and returns a new object that shares the same list.
     */
    @JsonAdapter(UCICcardsArray.class)
    public class UCICcardsArray implements JsonDeserializer<UCICcardsArray> {

        @SerializedName("cardArray")
        private List<CardArray> cardsArray;

        public UCICcardsArray(List<CardArray> cardsArray) {
            this.cardsArray = cardsArray;
        }

        public List<CardArray> getCardsArray() {
            return cardsArray;
        }

        /**
         * Builds the card list by parsing each element of cardArray with a fresh Gson and
         * replacing the card number, customer ID, holder name and credit limit with their
         * decrypted text; account number, expiry, logo, currency, portfolio and isPrimary stay as
         * received.
         */
        @Override
        public UCICcardsArray deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
            try {
                String key = AppConfig.getInstance().key;
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                JsonArray jsonArray = jsonObject.getAsJsonArray("cardArray");
                int length = jsonArray.size();
                cardsArray = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    CardArray array = new Gson().fromJson(jsonArray.get(i).getAsJsonObject(), CardArray.class);
                    // An empty decryption result keeps the original value
                    String cardNumber = CryptoHelper.decrypt(array.getCardNumber(), key).equalsIgnoreCase("") ? array.getCardNumber() : CryptoHelper.decrypt(array.getCardNumber(), key);
                    array.setCardNumber(cardNumber);
                    String customerID = CryptoHelper.decrypt(array.getCustomerID(), key).equalsIgnoreCase("") ? array.getCustomerID() : CryptoHelper.decrypt(array.getCustomerID(), key);
                    array.setCustomerID(customerID);
                    String cardHolderName = CryptoHelper.decrypt(array.getCardHolderName(), key).equalsIgnoreCase("") ? array.getCardHolderName() : CryptoHelper.decrypt(array.getCardHolderName(), key);
                    array.setCardHolderName(cardHolderName);
                    String totalCreditLimit = CryptoHelper.decrypt(array.getTotalCreditLimit(), key).equalsIgnoreCase("") ? array.getTotalCreditLimit() : CryptoHelper.decrypt(array.getTotalCreditLimit(), key);
                    array.setTotalCreditLimit(totalCreditLimit);
                    cardsArray.add(array);
                }

                return new UCICcardsArray(cardsArray);

            } catch (Exception ex) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                JsonArray jsonArray = jsonObject.getAsJsonArray("cardArray");
                int length = jsonArray.size();
                cardsArray = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    JsonObject jsonObject1 = jsonArray.get(i).getAsJsonObject();
                    CardArray array = new Gson().fromJson(jsonObject1, CardArray.class);
                    cardsArray.add(array);
                }
                return new UCICcardsArray(cardsArray);
            }

        }
    }

    /**
     * Detail body of the reply. Its UCIC number accessors are private, so only code in this file
     * can read or set that value.
     */
    public class UCICAllCardsResponseDetail {

        @SerializedName("UCICNO")
        private String ucicNo;

        private String getUcicNo() {
            return ucicNo;
        }

        private void setUcicNo(String ucicNo) {
            this.ucicNo = ucicNo;
        }

        public String getNumCards() {
            return numCards;
        }

        @SerializedName("numCards")
        private String numCards;

        @SerializedName("UCICcardsArray")
        private UCICcardsArray ucicCardsArray;

        public UCICcardsArray getUcicCardsArray() {
            return ucicCardsArray;
        }

    }

    /**
     * One card entry. Gson runs the public no-argument constructor, so a string member missing
     * from the JSON reads as empty text rather than null; portfolio has no default and stays null
     * when absent.
     */
    public static class CardArray implements Parcelable {
        @SerializedName("CardNumber")
        private String cardNumber = "";

        @SerializedName("isPrimary")
        private Boolean isPrimary = false;

        @SerializedName("customerID")
        private String customerID = "";

        @SerializedName("totalCreditLimit")
        private String totalCreditLimit = "";

        @SerializedName("cardHolderName")
        private String cardHolderName = "";

        @SerializedName("currencyCode")
        private String currencyCode = "";

        @SerializedName("cardExpiry")
        private String cardExpiry = "";

        @SerializedName("CardLogo")
        private String cardLogo = "";

        @SerializedName("AccountNo")
        private String accountNo = "";


        @SerializedName("Portfolio")
        private String portfolio;


        /**
         * Reads fields in exactly the order writeToParcel writes them, so any added or moved field
         * must change in both methods together.
         */
        private CardArray(Parcel in) {
            cardNumber = in.readString();
            byte tmpIsPrimary = in.readByte();
            // Byte 0 restores null, 1 restores true, and any other byte restores false; a card
            // written with isPrimary false carries byte 2, which is neither 0 nor 1, so it reads
            // back as false.
            isPrimary = tmpIsPrimary == 0 ? null : tmpIsPrimary == 1;
            customerID = in.readString();
            totalCreditLimit = in.readString();
            cardHolderName = in.readString();
            currencyCode = in.readString();
            cardExpiry = in.readString();
            cardLogo = in.readString();
            accountNo = in.readString();
            portfolio = in.readString();
        }

        private String getCustomerID() {
            return customerID;
        }

        private String getTotalCreditLimit() {
            return totalCreditLimit;
        }

        private void setCardHolderName(String cardHolderName) {
            this.cardHolderName = cardHolderName;
        }

        private void setCustomerID(String customerID) {
            this.customerID = customerID;
        }

        private void setTotalCreditLimit(String totalCreditLimit) {
            this.totalCreditLimit = totalCreditLimit;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getCardExpiry() {
            return cardExpiry;
        }

        public String getCardHolderName() {
            return cardHolderName;
        }

        public String getCardLogo() {
            return cardLogo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public void setCardExpiry(String cardExpiry) {
            this.cardExpiry = cardExpiry;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getPortfolio() {
            return portfolio;
        }

        public Boolean getPrimary() {
            return isPrimary;
        }


        public CardArray() {

        }

        public static final Creator<CardArray> CREATOR = new Creator<CardArray>() {
            @Override
            public CardArray createFromParcel(Parcel in) {
                return new CardArray(in);
            }

            @Override
            public CardArray[] newArray(int size) {
                return new CardArray[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cardNumber);
            // Packs the three states of the Boolean into one byte: null as 0, true as 1, false as
            // 2, matching the reading constructor.
            dest.writeByte((byte) (isPrimary == null ? 0 : isPrimary ? 1 : 2));
            dest.writeString(customerID);
            dest.writeString(totalCreditLimit);
            dest.writeString(cardHolderName);
            dest.writeString(currencyCode);
            dest.writeString(cardExpiry);
            dest.writeString(cardLogo);
            dest.writeString(accountNo);
            dest.writeString(portfolio);
        }
    }
}
