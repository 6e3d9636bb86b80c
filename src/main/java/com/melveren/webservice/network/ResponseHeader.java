/*
 * Gson model of the header object that comes with a service reply. ResponseHeader holds five
 * nested sections, and each one is mapped from a capitalised JSON key by @SerializedName. Every
 * field is private and has a getter but no setter, so values arrive only through reflective
 * deserialization. WebController in this document reads several of these fields from a successful
 * reply. It takes MessageKey.RequestUUID and DeviceInfo.DeviceID as a key seed,
 * AdditionalInfo.SVersion and SessionId for key selection and the session,
 * Security.Token.MessageHashKey to check the body, and the message info's MessageDateTime as the
 * reply time.
 */
package com.melveren.webservice.network;

import com.google.gson.annotations.SerializedName;

/**
 * WebController.parseNetworkResponse dereferences MessageKey, DeviceInfo, AdditionalInfo and
 * Security on a successful reply that has a body, so those keys must be present there. A missing
 * section leaves its field null, the dereference throws, and the reply ends as a ParseError.
 */
public class ResponseHeader {

    @SerializedName("MessageKey")
    private MessageKey messageKey;

    /**
     * Gson fills this field from either "ResponseMessageInfo" or "RequestMessageInfo", so one
     * model serves both spellings the server may use. If both keys appear, the one read last wins,
     * and on serialization only "ResponseMessageInfo" is written.
     */
    @SerializedName(value = "ResponseMessageInfo", alternate = { "RequestMessageInfo" })
    private RequestMessageInfo requestMessageInfo;

    @SerializedName("Security")
    private Security security;

    @SerializedName("DeviceInfo")
    private DeviceInfo deviceInfo;

    @SerializedName("AdditionalInfo")
    private AdditionalInfo additionalInfo;

    public AdditionalInfo getAdditionalInfo() {
        return additionalInfo;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public MessageKey getMessageKey() {
        return messageKey;
    }

    /**
     * WebController passes this section's MessageDateTime to listeners as the response time
     * string.
     */
    public RequestMessageInfo getRequestMessageInfo() {
        return requestMessageInfo;
    }

    public Security getSecurity() {
        return security;
    }

    @Override
    public String toString() {
        return "ResponseHeader{" +
                "messageKey=" + messageKey +
                ", requestMessageInfo=" + requestMessageInfo +
                ", security=" + security +
                ", deviceInfo=" + deviceInfo +
                ", additionalInfo=" + additionalInfo +
                '}';
    }


    /**
     * RequestUUID here is the first half of the seed that WebController concatenates with
     * DeviceInfo.DeviceID before it derives the response key.
     */
    public class MessageKey {


        public String getRequestUUID() {
            return requestUUID;
        }

        @SerializedName("RequestUUID")
        private String requestUUID;

        public String getServiceRequestId() {
            return serviceRequestId;
        }

        @SerializedName("ServiceRequestId")
        private String serviceRequestId;

        public String getServiceRequestVersion() {
            return serviceRequestVersion;
        }

        @SerializedName("ServiceRequestVersion")
        private String serviceRequestVersion;

        public String getChannelId() {
            return channelId;
        }

        @SerializedName("ChannelId")
        private String channelId;

        @Override
        public String toString() {
            return "MessageKey{" +
                    "requestUUID='" + requestUUID + '\'' +
                    ", serviceRequestId='" + serviceRequestId + '\'' +
                    ", serviceRequestVersion='" + serviceRequestVersion + '\'' +
                    ", channelId='" + channelId + '\'' +
                    '}';
        }
    }

    /**
     * All three values stay as raw strings, with no date or zone parsing here. MessageDateTime
     * reaches listeners in whatever format the server sent.
     */
    public class RequestMessageInfo {
        @SerializedName("BankId")
        private String bankId;
        @SerializedName("TimeZone")
        private String timeZone;
        @SerializedName("MessageDateTime")
        private String messageDateTime;

        public String getBankId() {
            return bankId;
        }

        public String getMessageDateTime() {
            return messageDateTime;
        }

        public String getTimeZone() {
            return timeZone;
        }

        @Override
        public String toString() {
            return "RequestMessageInfo{" +
                    "bankId='" + bankId + '\'' +
                    ", timeZone='" + timeZone + '\'' +
                    ", messageDateTime='" + messageDateTime + '\'' +
                    '}';
        }
    }

    /**
     * Only a wrapper, but both this level and Token must be present for the body hash check in
     * WebController. A reply without them fails parsing.
     */
    public class Security {

        @SerializedName("Token")
        private Token token;

        public Token getToken() {
            return token;
        }

        @Override
        public String toString() {
            return "Security{" +
                    "token=" + token +
                    '}';
        }
    }

    public class Token {
        @SerializedName("PasswordToken")
        private PasswordToken passwordToken;
        @SerializedName("Certificate")
        private String certificate;
        @SerializedName("MessageIndex")
        private String messageIndex;
        /**
         * Compared, ignoring case, with the SHA-256 value that WebController computes over the
         * ResponseBody text. A mismatch turns a successful reply into a StatusResponse.
         */
        @SerializedName("MessageHashKey")
        private String messageHashKey;

        public String getCertificate() {
            return certificate;
        }

        public String getMessageHashKey() {
            return messageHashKey;
        }

        public String getMessageIndex() {
            return messageIndex;
        }

        public PasswordToken getPasswordToken() {
            return passwordToken;
        }

        @Override
        public String toString() {
            return "Token{" +
                    "certificate='" + certificate + '\'' +
                    ", messageHashKey='" + messageHashKey + '\'' +
                    ", messageIndex='" + messageIndex + '\'' +
                    ", passwordToken=" + passwordToken +
                    '}';
        }
    }

    /**
     * Filled from the "PasswordToken" object inside Token, with two plain string fields.
     */
    public class PasswordToken {
        @SerializedName("UserId")
        private String userId;
        @SerializedName("Password")
        private String password;

        public String getPassword() {
            return password;
        }

        public String getUserId() {
            return userId;
        }

        @Override
        public String toString() {
            return "PasswordToken{" +
                    "userId='" + userId + '\'' +
                    ", password='" + password + '\'' +
                    '}';
        }
    }

    /**
     * Key matching is case-sensitive, so "DeviceID" fills deviceID while a key spelled "DeviceId"
     * would leave it null. The same holds for "DeviceIp", which uses a different casing from
     * "DeviceID".
     */
    public class DeviceInfo {

        @SerializedName("DeviceFamily")
        private String deviceFamily;
        @SerializedName("DeviceFormat")
        private String deviceFormat;
        @SerializedName("DeviceType")
        private String deviceType;
        @SerializedName("DeviceName")
        private String deviceName;
        @SerializedName("DeviceIMEI")
        private String deviceIMEI;

        /**
         * Second half of the key seed. WebController appends it to MessageKey.RequestUUID, with no
         * separator.
         */
        @SerializedName("DeviceID")
        private String deviceID;
        @SerializedName("DeviceVersion")
        private String deviceVersion;
        @SerializedName("AppVersion")
        private String appVersion;
        @SerializedName("DeviceOS")
        private String deviceOS;
        @SerializedName("DeviceIp")
        private String deviceIp;

        public String getAppVersion() {
            return appVersion;
        }

        public String getDeviceFamily() {
            return deviceFamily;
        }

        public String getDeviceFormat() {
            return deviceFormat;
        }

        public String getDeviceID() {
            return deviceID;
        }

        public String getDeviceIMEI() {
            return deviceIMEI;
        }

        public String getDeviceIp() {
            return deviceIp;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceOS() {
            return deviceOS;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getDeviceVersion() {
            return deviceVersion;
        }

        @Override
        public String toString() {
            return "DeviceInfo{" +
                    "deviceFamily='" + deviceFamily + '\'' +
                    ", deviceFormat='" + deviceFormat + '\'' +
                    ", deviceType='" + deviceType + '\'' +
                    ", deviceName='" + deviceName + '\'' +
                    ", deviceIMEI='" + deviceIMEI + '\'' +
                    ", deviceID='" + deviceID + '\'' +
                    ", deviceVersion='" + deviceVersion + '\'' +
                    ", appVersion='" + appVersion + '\'' +
                    ", deviceOS='" + deviceOS + '\'' +
                    ", deviceIp='" + deviceIp + '\'' +
                    '}';
        }
    }

    /**
     * SessionId is copied into SessionHolder whenever it is non-empty, both before the status
     * check and again after a body passes its hash check.
     */
    public class AdditionalInfo {

        @SerializedName("JourneyId")
        private String journeyId;

        /**
         * The JSON key "SVersion" maps to a Java field named sVersion, so its getter is
         * getsVersion. WebController expects "<number>.<number>". For example, "2.5" gives version
         * 2 and key index 5.
         */
        @SerializedName("SVersion")
        private String sVersion;

        @SerializedName("SessionId")
        private String sessionId;

        @SerializedName("LanguageId")
        private String languageId;


        public String getJourneyId() {
            return journeyId;
        }

        public String getLanguageId() {
            return languageId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getsVersion() {
            return sVersion;
        }

        @Override
        public String toString() {
            return "AdditionalInfo{" +
                    "sessionId='" + sessionId + '\'' +
                    ", sVersion='" + sVersion + '\'' +
                    ", journeyId='" + journeyId + '\'' +
                    ", languageId='" + languageId + '\'' +
                    '}';
        }


    }


}
