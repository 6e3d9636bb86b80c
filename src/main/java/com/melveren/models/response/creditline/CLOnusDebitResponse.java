/*
 * Maps the partner on-us debit response from JSON with Gson. The body under the key
 * rblCC_PartnerOnusDebit_ResponseBody is bound to an inner object that holds three string fields,
 * which are read back through getters.
 */
package com.melveren.models.response.creditline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CLOnusDebitResponse {

    /**
     * SerializedName ties the field to that exact JSON key, and Expose only has an effect when the
     * Gson instance is built to exclude fields that lack it.
     */
    @SerializedName("rblCC_PartnerOnusDebit_ResponseBody")
    @Expose
    private CreditLineOnusDebitResponseBody creditLineOnusDebitResponseBody;

    public class CreditLineOnusDebitResponseBody {

        @SerializedName("BranchOriginator")
        @Expose
        private String branchOriginator;
        @SerializedName("TranNum")
        @Expose
        private String tranNum;
        @SerializedName("TranRefNo")
        @Expose
        private String tranRefNo;

        public String getBranchOriginator() {
            return branchOriginator;
        }

        public String getTranNum() {
            return tranNum;
        }

        public String getTranRefNo() {
            return tranRefNo;
        }
    }
}
