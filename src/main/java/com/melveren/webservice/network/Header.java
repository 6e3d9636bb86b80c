/*
 * Gson model of a service message header, read through getters. Gson fills each private field from
 * the JSON key named in its @SerializedName annotation, and since no setters exist, values arrive
 * through deserialization. The nesting mirrors the JSON: Header holds MessageKey,
 * RequestMessageInfo, DeviceInfo, Security and AdditionalInfo, and Security reaches the
 * credentials through Token and then PasswordToken. A key missing from the JSON leaves its field
 * null, so every getter in a chain can return null.
 */
package com.melveren.webservice.network;

import com.google.gson.annotations.SerializedName;

public class Header {
    /**
     * Keys match case-sensitively, so "messageKey" or "MESSAGEKEY" in the JSON would leave this
     * field null.
     */
    @SerializedName("MessageKey")
    private MessageKey messageKey;

    @SerializedName("RequestMessageInfo")
    private RequestMessageInfo requestMessageInfo;

    @SerializedName("DeviceInfo")
    private DeviceInfo deviceInfo;

    @SerializedName("Security")
    private Security security;

    @SerializedName("AdditionalInfo")
    private AdditionalInfo additionalInfo;

    /**
     * Leaves every field null until Gson fills it.
     */
    public Header() {
    }

    public MessageKey getMessageKey() {
        return messageKey;
    }

    public RequestMessageInfo getRequestMessageInfo() {
        return requestMessageInfo;
    }

    public AdditionalInfo getAdditionalInfo() {
        return additionalInfo;
    }

    public Security getSecurity() {
        return security;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Holds one value, the session id, under the key SessionId.
     */
    public class AdditionalInfo {
        @SerializedName("SessionId")
        private String sessionId;

        public AdditionalInfo() {
        }

        public String getSessionId() {
            return sessionId;
        }
    }

    /**
     * Ten string fields describing the sending device and the app version; every value, including
     * DeviceIp and AppVersion, stays a string, so callers parse it themselves when they need a
     * number or an address.
     */
    public class DeviceInfo {
        @SerializedName("DeviceID")
        private String deviceID;

        @SerializedName("DeviceOS")
        private String deviceOS;

        @SerializedName("DeviceType")
        private String deviceType;

        @SerializedName("DeviceName")
        private String deviceName;

        @SerializedName("DeviceFamily")
        private String deviceFamily;

        @SerializedName("DeviceIMEI")
        private String deviceIMEI;

        @SerializedName("DeviceVersion")
        private String deviceVersion;

        @SerializedName("DeviceFormat")
        private String deviceFormat;

        /**
         * The key is spelled DeviceIp, unlike the capitalised ID in DeviceID, and the JSON must
         * use this exact casing.
         */
        @SerializedName("DeviceIp")
        private String deviceIp;

        @SerializedName("AppVersion")
        private String appVersion;

        public DeviceInfo() {
        }

        public String getDeviceID() {
            return deviceID;
        }

        public String getDeviceOS() {
            return deviceOS;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceIMEI() {
            return deviceIMEI;
        }

        public String getDeviceFamily() {
            return deviceFamily;
        }

        public String getDeviceVersion() {
            return deviceVersion;
        }

        public String getDeviceFormat() {
            return deviceFormat;
        }

        public String getDeviceIp() {
            return deviceIp;
        }

        public String getAppVersion() {
            return appVersion;
        }
    }

    /**
     * Wraps only a Token, so header.getSecurity().getToken() is the path to the credential fields.
     */
    public class Security {

        @SerializedName("Token")
        private Token token;

        public Security() {
        }

        public Token getToken() {
            return token;
        }
    }

    /**
     * MessageDateTime and TimeZone arrive as plain strings and are not parsed here, so their
     * format is whatever the JSON carries.
     */
    public class RequestMessageInfo {

        @SerializedName("BankId")
        private String bankId;

        @SerializedName("TimeZone")
        private String timeZone;

        @SerializedName("MessageDateTime")
        private String messageDateTime;

        public RequestMessageInfo() {
        }

        public String getBankId() {
            return bankId;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public String getMessageDateTime() {
            return messageDateTime;
        }
    }

    /**
     * Groups the nested PasswordToken with three string values: MessageIndex, MessageHashKey and
     * Certificate.
     */
    public class Token {

        @SerializedName("PasswordToken")
        private PasswordToken passwordToken;

        @SerializedName("MessageIndex")
        private String messageIndex;

        @SerializedName("MessageHashKey")
        private String messageHashKey;

        @SerializedName("Certificate")
        private String certificate;

        public Token() {
        }

        public PasswordToken getPasswordToken() {
            return passwordToken;
        }

        public String getMessageIndex() {
            return messageIndex;
        }

        public String getMessageHashKey() {
            return messageHashKey;
        }

        public String getCertificate() {
            return certificate;
        }
    }

    /**
     * Holds the request's identifiers as strings; RequestUUID is only read here, never generated
     * or checked.
     */
    public class MessageKey {
        @SerializedName("RequestUUID")
        private String requestUUID;

        @SerializedName("ServiceRequestId")
        private String serviceRequestId;

        @SerializedName("ServiceRequestVersion")
        private String serviceRequestVersion;

        @SerializedName("ChannelId")
        private String channelId;

        public MessageKey() {
        }

        public String getRequestUUID() {
            return requestUUID;
        }

        public String getServiceRequestId() {
            return serviceRequestId;
        }

        public String getServiceRequestVersion() {
            return serviceRequestVersion;
        }

        public String getChannelId() {
            return channelId;
        }
    }

    /**
     * Deepest level: header.getSecurity().getToken().getPasswordToken() reaches UserId and
     * Password, and each step is null when its key is absent.
     */
    public class PasswordToken {

        @SerializedName("UserId")
        private String userId;

        @SerializedName("Password")
        private String password;

        public PasswordToken() {
        }

        public String getUserId() {
            return userId;
        }

        public String getPassword() {
            return password;
        }
    }
}
