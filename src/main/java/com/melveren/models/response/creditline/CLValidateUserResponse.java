/*
 * Parses the credit-line validate-user response and decrypts two of its values. Because the class
 * is its own JsonAdapter, Gson calls deserialize. That method reads the top-level piKey, parses
 * the body under rblCC_PartnerOnusDebit_ResponseBody through GsonUtil and replaces ReferenceID and
 * OtpRefNum with the output of Encryption3DES. It then deserializes Status through the context and
 * attaches it to a new response.
 */
package com.melveren.models.response.creditline;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.melveren.webservice.network.StatusResponse;
import com.melveren.models.response.GsonUtil;
import com.brabelor.securitydroid.Encryption3DES;

import java.lang.reflect.Type;

/**
 * Credit Line Validate User Api Response Model
 */
@JsonAdapter(CLValidateUserResponse.class)
public class CLValidateUserResponse implements JsonDeserializer<CLValidateUserResponse> {
    @SerializedName("rblCC_PartnerOnusDebit_ResponseBody")
    @Expose
    private CreditLineValidateUserResponseBody creditLineValidateUserResponseBody;

    @SerializedName("Status")
    private StatusResponse statusResponse;

    /**
     * Leaves statusResponse null; deserialize assigns it after construction.
     */
    public CLValidateUserResponse(CreditLineValidateUserResponseBody creditLineValidateUserResponseBody) {
        this.creditLineValidateUserResponseBody = creditLineValidateUserResponseBody;
    }

    public CreditLineValidateUserResponseBody getCreditLineValidateUserResponseBody() {
        return creditLineValidateUserResponseBody;
    }

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    @Override
    public CLValidateUserResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json.getAsJsonObject();
        // piKey is read first because both decryptions need it. If the member is missing, get
        // returns null and this line throws a NullPointerException.
        String piKey = jsonObject.get("piKey").getAsString();
        CreditLineValidateUserResponseBody rblCC_partnerOnusDebit_responseBody = GsonUtil.parseJsonObject(jsonObject.getAsJsonObject("rblCC_PartnerOnusDebit_ResponseBody"), CreditLineValidateUserResponseBody.class);
        //decryption for refId
        String refID = rblCC_partnerOnusDebit_responseBody.getRefId();
        // Decryption runs only when the reference is non-null and non-blank and piKey is
        // non-blank. Otherwise the received value, whether null or blank like "  ", is written
        // back unchanged.
        if (refID != null && refID.trim().length() > 0 && piKey.trim().length() > 0)
            refID = Encryption3DES.get3DESMPinDecryptedString(refID, piKey, "px6pUAx1");
        // The value is written back in every case, so the body holds decrypted text when the guard
        // passed and the raw text when it did not.
        rblCC_partnerOnusDebit_responseBody.setRefId(refID);

        //decryption for otpRefID
        String otpRefNo = rblCC_partnerOnusDebit_responseBody.getOtpReferenceNo();
        // Uses the same guard and the same fixed third argument as the reference ID. The two
        // fields are checked independently, so one can be decrypted while the other stays as
        // received.
        if (otpRefNo != null && otpRefNo.trim().length() > 0 && piKey.trim().length() > 0)
            otpRefNo = Encryption3DES.get3DESMPinDecryptedString(otpRefNo, piKey, "px6pUAx1");
        rblCC_partnerOnusDebit_responseBody.setOtpReferenceNo(otpRefNo);
        CLValidateUserResponse response = new CLValidateUserResponse(rblCC_partnerOnusDebit_responseBody);
        // Status goes through the context rather than GsonUtil, so adapters registered on the
        // calling Gson apply to it. A missing Status member yields null.
        response.statusResponse = context.deserialize(jsonObject.get("Status"), StatusResponse.class);
        return response;
    }

    /**Credit Line Validate User Response Model*/
    public class CreditLineValidateUserResponseBody {

        @SerializedName("OtpRefNum")
        @Expose
        private String otpReferenceNo;

        @SerializedName("ReferenceID")
        @Expose
        private String refId;

        public String getOtpReferenceNo() {
            return otpReferenceNo;
        }

        public String getRefId() {
            return refId;
        }

        public void setOtpReferenceNo(String otpReferenceNo) {
            this.otpReferenceNo = otpReferenceNo;
        }

        public void setRefId(String refId) {
            this.refId = refId;
        }
    }
}
