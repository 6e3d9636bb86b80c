/*
 * Turns the app-version-check JSON into an AppVersionCheckResponse whose update flags are already
 * decrypted. The class's own @JsonAdapter sends Gson to deserialize. deserialize reads the piKey
 * string from the top-level object and parses the nested AppUpdateActionResponse object through
 * GsonUtil.parseJsonObject. It then replaces five of that object's string fields in place with
 * Encryption3DES.get3DESMPinDecryptedString output and wraps the result in a new instance. Callers
 * reach the values through getAppUpdateActionResponse, and every other field stays exactly as
 * parsed.
 */
package com.melveren.models.response.appupdate;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.melveren.models.response.GsonUtil;
import com.brabelor.securitydroid.Encryption3DES;

import java.lang.reflect.Type;

/**
 * Because the annotation names this class, Gson hands every AppVersionCheckResponse to
 * deserialize, and the field below is filled only by the constructor call made there.
 */
@JsonAdapter(AppVersionCheckResponse.class)
public class AppVersionCheckResponse implements JsonDeserializer<AppVersionCheckResponse> {

    /**
     * Returns the same mutable nested instance that deserialize built, so calling its setters
     * changes what every later caller of this getter sees.
     */
    public AppUpdateActionResponse getAppUpdateActionResponse() {
        return appUpdateActionResponse;
    }

    /**
     * Final and set only by the constructor; deserialize mutates the nested object before
     * construction, so the wrapper needs no setter.
     */
    @SerializedName("AppUpdateActionResponse")
    final private AppUpdateActionResponse appUpdateActionResponse;


    public AppVersionCheckResponse(AppUpdateActionResponse appUpdateActionResponse) {
        this.appUpdateActionResponse = appUpdateActionResponse;
    }

    @Override
    public AppVersionCheckResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        // The top-level object must carry a string piKey member, which is the key for every flag
        // below. If piKey is empty or only whitespace, all five fields skip decryption and are
        // kept as sent.
        String piKey = json.getAsJsonObject().get("piKey").getAsString();
        AppUpdateActionResponse appUpdateActionResponse = GsonUtil.parseJsonObject(json.getAsJsonObject()
                .getAsJsonObject("AppUpdateActionResponse"), AppUpdateActionResponse.class);
        // Each of the five blocks applies the same guard: decrypt only when both the value and
        // piKey are non-blank after trim. For example, a null forceFlag stays null and a forceFlag
        // of two spaces stays two spaces. A non-blank forceFlag with a non-blank piKey is replaced
        // by the decrypted string. Every call passes the same literal as its third argument.
        String forceFlag = appUpdateActionResponse.getForceFlag();
        appUpdateActionResponse.setForceFlag(null != forceFlag && forceFlag.trim().length() > 0
                && piKey.trim().length() > 0 ? Encryption3DES.get3DESMPinDecryptedString(forceFlag, piKey,
                "px6pUAx1") : forceFlag);

        String skipFlag = appUpdateActionResponse.getSkipFlag();
        appUpdateActionResponse.setSkipFlag(null != skipFlag && skipFlag.trim().length() > 0
                && piKey.trim().length() > 0 ? Encryption3DES.get3DESMPinDecryptedString(skipFlag, piKey,
                "px6pUAx1") : skipFlag);


        String dowtimeFlag = appUpdateActionResponse.getDowtimeFlag();

        appUpdateActionResponse.setDowtimeFlag(null != dowtimeFlag && dowtimeFlag.trim().length() > 0
                && piKey.trim().length() > 0 ? Encryption3DES.get3DESMPinDecryptedString(dowtimeFlag, piKey,
                "px6pUAx1") : dowtimeFlag);


        String updateFlag = appUpdateActionResponse.getUpdateFlag();
        appUpdateActionResponse.setUpdateFlag(null != updateFlag && updateFlag.trim().length() > 0
                && piKey.trim().length() > 0 ? Encryption3DES.get3DESMPinDecryptedString(updateFlag, piKey,
                "px6pUAx1") : updateFlag);


        String skipSSL = appUpdateActionResponse.getSkipSSL();
        appUpdateActionResponse.setSkipSSL(null != skipSSL && skipSSL.trim().length() > 0
                && piKey.trim().length() > 0 ? Encryption3DES.get3DESMPinDecryptedString(skipSSL, piKey,
                "px6pUAx1") : skipSSL);

        // A fresh wrapper is returned rather than the adapter instance Gson invoked, so no state
        // on that adapter object is shared with the result.
        return new AppVersionCheckResponse(appUpdateActionResponse);
    }

    public class AppUpdateActionResponse {
        @SerializedName("dowtimeflag")
        private String dowtimeFlag;

        @SerializedName("forceflag")
        private String forceFlag;

        @SerializedName("ForceLabel")
        private String forceLabel;

        @SerializedName("ForceText")
        private String forceText;

        @SerializedName("GenericLabel")
        private String genericLabel;

        @SerializedName("GenericMessage")
        private String genericMessage;

        @SerializedName("IsCardDetailsCVVFlag")
        private String isCardDetailsCVVFlag;

        @SerializedName("IsEmbosserCacheFlag")
        private String isEmbosserCacheFlag;

        @SerializedName("skipflag")
        private String skipFlag;

        @SerializedName("SkipLabel")
        private String skipLabel;

        @SerializedName("SkipSSL")
        private String skipSSL;

        @SerializedName("SkipText")
        private String skipText;

        @SerializedName("updateflag")
        private String updateFlag;

        @SerializedName("UpdateSkipLabel")
        private String updateSkipLabel;

        @SerializedName("VMN_Number")
        private String vmnNumber;

        public String getDowtimeFlag() {
            return dowtimeFlag;
        }

        public String getForceFlag() {
            return forceFlag;
        }

        public String getForceLabel() {
            return forceLabel;
        }

        public String getForceText() {
            return forceText;
        }

        public String getGenericLabel() {
            return genericLabel;
        }

        public String getGenericMessage() {
            return genericMessage;
        }

        /**
         * Returns the IsCardDetailsCVVFlag value as parsed; it is never decrypted, and unlike its
         * neighbours the accessor has no get prefix.
         */
        public String isCardDetailsCVVFlag() {
            return isCardDetailsCVVFlag;
        }

        public String getIsEmbosserCacheFlag() {
            return isEmbosserCacheFlag;
        }

        public String getSkipFlag() {
            return skipFlag;
        }

        public String getSkipLabel() {
            return skipLabel;
        }

        public String getSkipSSL() {
            return skipSSL;
        }

        public String getSkipText() {
            return skipText;
        }

        public String getUpdateFlag() {
            return updateFlag;
        }

        public String getUpdateSkipLabel() {
            return updateSkipLabel;
        }

        public String getVmnNumber() {
            return vmnNumber;
        }

        public void setDowtimeFlag(String dowtimeFlag) {
            this.dowtimeFlag = dowtimeFlag;
        }

        public void setForceFlag(String forceFlag) {
            this.forceFlag = forceFlag;
        }

        public void setSkipFlag(String skipFlag) {
            this.skipFlag = skipFlag;
        }

        public void setSkipSSL(String skipSSL) {
            this.skipSSL = skipSSL;
        }

        public void setUpdateFlag(String updateFlag) {
            this.updateFlag = updateFlag;
        }
    }
}
