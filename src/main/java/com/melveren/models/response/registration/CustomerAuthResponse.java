/*
 * Reads the register-by-CIF response and decrypts its customer number and OTP reference with a key
 * carried inside the same JSON. Gson hands the whole object to deserialize through the class-level
 * adapter annotation. deserialize takes the top-level piKey string and parses
 * RegisterByCIFResponseBody into PartnersCardAuthRes through GsonUtil. It then decrypts each field
 * through 3DES and returns a new wrapper.
 */
package com.melveren.models.response.registration;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.melveren.models.response.GsonUtil;
import com.brabelor.securitydroid.Encryption3DES;

import java.lang.reflect.Type;

@JsonAdapter(CustomerAuthResponse.class)
public class CustomerAuthResponse implements JsonDeserializer<CustomerAuthResponse> {
    @SerializedName("RegisterByCIFResponseBody")
    @Expose
    public PartnersCardAuthRes partnersCardAuthRes;

    public CustomerAuthResponse(PartnersCardAuthRes partnersCardAuthRes) {
        this.partnersCardAuthRes = partnersCardAuthRes;
    }

    public PartnersCardAuthRes getPartnersCardAuthRes() {
        return partnersCardAuthRes;
    }


    @Override
    public CustomerAuthResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        JsonObject jsonObject = json.getAsJsonObject();
        // The payload must carry piKey at top level: JsonObject.get returns null for an absent
        // key, and calling getAsString on that null throws.
        String primekey = jsonObject.get("piKey").getAsString();

        JsonObject result = jsonObject.getAsJsonObject("RegisterByCIFResponseBody");
        PartnersCardAuthRes partnersCardAuthRes = GsonUtil.parseJsonObject(result, PartnersCardAuthRes.class);

        if (partnersCardAuthRes.getCustomerNo() != null) {
            // The field is typed Object, so String.valueOf first turns whatever Gson produced into
            // text; after this step the field holds a String, whether or not it was decrypted.
            Object customerNumber = String.valueOf(partnersCardAuthRes.getCustomerNo());
            // Decryption is skipped for blank text or a blank key; a CustomerNo of "  " is stored
            // back as the String "  ".
            if (customerNumber.toString().trim().length() > 0 && primekey.trim().length() > 0) {
                customerNumber = Encryption3DES.get3DESMPinDecryptedString(customerNumber.toString(), primekey, "CHANGEME");
            }
            partnersCardAuthRes.setCustomerNo(customerNumber);
        } else {
            partnersCardAuthRes.setCustomerNo(partnersCardAuthRes.getCustomerNo());
        }
        // The OTP reference goes through the same conversion and blank checks as the customer
        // number.
        if (partnersCardAuthRes.getOtpReferenceNumber() != null) {
            Object otpReferenceNumber = String.valueOf(partnersCardAuthRes.getOtpReferenceNumber());
            if (otpReferenceNumber.toString().trim().length() > 0 && primekey.trim().length() > 0) {
                otpReferenceNumber = Encryption3DES.get3DESMPinDecryptedString(otpReferenceNumber.toString(), primekey, "CHANGEME");
            }
            partnersCardAuthRes.setOtpReferenceNumber(otpReferenceNumber);
        } else {
            partnersCardAuthRes.setOtpReferenceNumber(partnersCardAuthRes.getOtpReferenceNumber());
        }

        return new CustomerAuthResponse(partnersCardAuthRes);

    }


    /**
     * Both fields are Object so any JSON value type loads; the deserializer replaces non-null ones
     * with Strings.
     */
    public static class PartnersCardAuthRes {
        @SerializedName("OtpReferenceNumber")
        @Expose
        public Object otpReferenceNumber;
        @SerializedName("CustomerNo")
        @Expose
        public Object customerNo;


        public Object getCustomerNo() {
            return customerNo;
        }

        public Object getOtpReferenceNumber() {
            return otpReferenceNumber;
        }

        public void setCustomerNo(Object customerNo) {
            this.customerNo = customerNo;
        }

        public void setOtpReferenceNumber(Object otpReferenceNumber) {
            this.otpReferenceNumber = otpReferenceNumber;
        }
    }
}
