package request;

import com.brabelor.securitydroid.AESEncryptionDecryption;

import config.AppConfig;
import session.SessionHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps a card-control request body in the middleware's envelope. The header carries what the
 * server needs to derive the request's field password, as WebController derives the response key:
 * createPassword(RequestUUID + DeviceID, index), the index after the dot of SVersion.
 */
public final class RequestBuilder {

    private RequestBuilder() {
    }

    public static JSONObject buildRequest(String body, String serviceRequestId,
                                          String serviceRequestVersion, String channelId)
            throws JSONException {
        AppConfig config = AppConfig.getInstance();
        JSONObject header = new JSONObject()
                .put("MessageKey", new JSONObject()
                        .put("RequestUUID", config.getTimestamp())
                        .put("ServiceRequestId", serviceRequestId)
                        .put("ServiceRequestVersion", serviceRequestVersion)
                        .put("ChannelId", channelId))
                .put("DeviceInfo", new JSONObject()
                        .put("DeviceID", config.getDeviceId()))
                .put("Security", new JSONObject()
                        .put("Token", new JSONObject()
                                .put("MessageIndex", config.getRandomDigit())
                                .put("MessageHashKey", AESEncryptionDecryption.generateSHA256HashValue(body))))
                .put("AdditionalInfo", new JSONObject()
                        .put("SessionId", SessionHolder.getInstance().sessionId)
                        .put("SVersion", config.version + "." + config.getKeyDigit()));
        return new JSONObject()
                .put("RequestHeader", header)
                .put("RequestBody", body);
    }
}
