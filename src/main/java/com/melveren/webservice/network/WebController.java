/*
 * Volley request that posts a JSON body, unpacks a reply envelope with Status, ResponseHeader and
 * ResponseBody keys, and routes the outcome to typed listener callbacks. Volley first calls
 * parseNetworkResponse on a worker thread. It checks the status codes, derives a key from header
 * values, and verifies the body against the header's hash. It then maps the body to T, or hands
 * back the StatusResponse cast to T. The parsed header is kept in a field that deliverResponse
 * reads later, on the delivery thread, for the reply time. Parsing also writes shared state: the
 * session id in SessionHolder, and keyIndex and key in AppConfig. When isMoBank is set, a separate
 * path unwraps an "mbgwres" object and reports through a listener keyed by class instead of by
 * taskId.
 */
package com.melveren.webservice.network;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.melveren.utils.MyCardApplication;
import com.melveren.utils.utils.Logger;
import com.brabelor.securitydroid.AESEncryptionDecryption;

import config.AppConfig;
import session.SessionHolder;
import session.SingletonHolder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * T is both the Gson target for a verified body and, through unchecked casts, the carrier for a
 * StatusResponse. deliverResponse tells them apart with instanceof, so if T were a StatusResponse
 * type, verified bodies would also go to onError.
 */
public class WebController<T> extends JsonRequest<T> {

    /**
     * JSON key of the status object. A reply without it leaves parsed null in
     * parseNetworkResponse.
     */
    private final String RESPONSE_STATUS_KEY = "Status";
    private WebResponseListener<T> webResponseListener;
    private MoBankWebResponseListener<T> moBankWebResponseListener;
    private final Class<T> clazz;
    private final Map<String, String> headers;
    private final Priority priority;
    private String strServiceRequestId;
    /**
     * Echoed unchanged to every WebResponseListener callback made here, so one listener can tell
     * its requests apart. The -1 default is always replaced in the constructor.
     */
    private int taskId = -1;
    /**
     * Starts false. When true, parsing takes the "mbgwres" branch and both deliver methods report
     * to moBankWebResponseListener instead.
     */
    private boolean isMoBank = false;
    private final String accessToken;
    private final String RESPONSE_BODY_KEY = "ResponseBody";
    private final String RESPONSE_HEADER_KEY = "ResponseHeader";
    /**
     * Written by parseNetworkResponse only for a success status with a body, then read by
     * deliverResponse for results that are not StatusResponse. Volley runs parse before delivery
     * for the same request.
     */
    private ResponseHeader responseHeader;
    private final boolean allowEncryption;

    /**
     * Creates a new request with the given method.
     *
     * @param method        the request {@link Method} to use
     * @param url           URL to fetch the JSON at
     * @param listener      Listener to receive the JSON response
     */
    public WebController(int method, String url, String requestBody, WebResponseListener<T> listener,
                         Class<T> clazz, int taskId, String accessToken, Priority priority
            , int timeout_ms, String strServiceRequestId, boolean allowEncryption) {
        // The same listener is given to Volley as both success and error listener. The
        // deliverResponse and deliverError overrides below never call super, so outcomes reach the
        // typed callbacks instead. The URL passes through BackendUrl.of before Volley sees it.
        super(method, com.belleria.backend.BackendUrl.of(url), requestBody, listener, listener);
        this.accessToken = accessToken;
        this.allowEncryption = allowEncryption;
        this.headers = generateRequestHeader(accessToken);
        this.priority = priority;
        this.strServiceRequestId = strServiceRequestId;
        this.webResponseListener = listener;
        this.clazz = clazz;
        this.taskId = taskId;
        // Replies are never stored in Volley's cache. The cache headers attached to StatusResponse
        // results therefore never serve a later request.
        setShouldCache(false);
        Logger.getInstance().printRequestLog(this.strServiceRequestId + " : " + requestBody);
        // Zero retries: one attempt with a timeout_ms socket timeout, after which a TimeoutError
        // goes straight to deliverError. The backoff multiplier has no effect without retries.
        setRetryPolicy(new DefaultRetryPolicy(timeout_ms, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        SingletonHolder.getInstance().getClass();
    }


    /**
     * Builds the request headers; only the JSON content type is set.
     */

    private HashMap<String, String> generateRequestHeader(String accessToken) {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");

        return headers;
    }


    @Override
    public void deliverError(VolleyError error) {
        // A null error is ignored and no callback fires.
        if (error != null) {
            if (isMoBank) {
                moBankWebResponseListener.onWebRequestError(error.getMessage(), clazz);
            } else {
                if (strServiceRequestId != null && error.getMessage() != null) {
                    Logger.getInstance().printRequestLog(strServiceRequestId + " :ERROR: " + error.getMessage());
                }
                // The SSL text checks run before the instanceof checks, so an error whose message
                // names an SSL exception takes this branch whatever its Volley type.
                // "javax.net.ssl.SSLHandshakeException" does not contain the text
                // "javax.net.ssl.SSLException", so a handshake-only message reaches the else
                // branch.
                if (error.getMessage() != null && (error.getMessage().contains("javax.net.ssl.SSLHandshakeException")
                        || error.getMessage().contains("javax.net.ssl.SSLException"))) {
                    if (error.getMessage().contains("javax.net.ssl.SSLException")) {
                        webResponseListener.onWebRequestError("The request timed out", taskId);
                    } else {
                        // Retry once with the fallback certificate before reporting the SSL failure
                        if (MyCardApplication.getInstance().getCertificateIndex() == 0) {
                            // The index and both flags are set on the application singleton before
                            // this same request is re-queued. With the index now 1, a second
                            // handshake failure goes to deliverSSLError instead of re-queuing
                            // again.
                            MyCardApplication.getInstance().setCertificateIndex(1);
                            MyCardApplication.getInstance().isSSlFirstCertificateFailed(true);
                            MyCardApplication.getInstance().setSSLRequired(true);
                            MyCardApplication.getInstance().getRequestQueue().add(this);
                        } else {
                            webResponseListener.deliverSSLError(error.getMessage(), taskId);
                        }
                    }

                } else if (error instanceof ServerError || error instanceof AuthFailureError) {
                    webResponseListener.onWebRequestError("We are unable to process your request at this stage, kindly try after some time." +
                             "", taskId);
                } else if (error instanceof NetworkError) {
                    webResponseListener.onWebRequestError("Please check your internet connection", taskId);
                } else if (error instanceof TimeoutError) {
                    webResponseListener.onWebRequestError("We apologize this service is temporarily unavailable." +
                            "Please try later", taskId);
                } else if (error.getMessage() != null) {
                    webResponseListener.onWebRequestError(error.getMessage(), taskId);
                }
            }

        }
    }

    @Override
    public void deliverResponse(T response) {
        if (response != null) {
            if (isMoBank) {
                moBankWebResponseListener.onWebRequestResponse(response, clazz);
            } else {
                // StatusResponse results come from parseNetworkResponse for a non-zero status, a
                // success status without a body, or a hash mismatch. The codes "MWACCERR" and
                // "MWIMINVUSR", compared ignoring case, go to onSessionExpired; every other
                // StatusResponse goes to onError.
                if (response instanceof StatusResponse) {
                    if (((StatusResponse) response).getErrorCode() != null && (((StatusResponse) response).getErrorCode().equalsIgnoreCase("MWACCERR") ||
                            ((StatusResponse) response).getErrorCode().equalsIgnoreCase("MWIMINVUSR"))) {
                        webResponseListener.onSessionExpired(((StatusResponse) response), taskId);
                    } else {
                        webResponseListener.onError(((StatusResponse) response), taskId);
                    }
                } else {
                    // Depends on responseHeader having been set while this reply was parsed. The
                    // time string comes from whichever of the two message-info keys the header
                    // carried.
                    webResponseListener.onWebRequestResponse(response, taskId, responseHeader.getRequestMessageInfo().getMessageDateTime());
                }
            }
        } else {
            // A null result is replaced by a generic StatusResponse, so the caller still gets an
            // onError callback.
            StatusResponse statusResponse = new StatusResponse();
            statusResponse.setDisplayText("We apologize for the inconvenience caused. Please try again");
            webResponseListener.onError(statusResponse, taskId);
        }
    }


    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Returns the map built in the constructor, so every attempt, including a re-queued SSL
        // retry, sends the same Content-Type header.
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    public Priority getPriority() {

        return priority;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {

        try {
            // The charset comes from the reply's Content-Type header, with UTF-8 used when none is
            // given.
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            JSONObject jsonObjectResponse = null;
            // This inner try covers JSON parsing and the MoBank branch. Text that is not a JSON
            // object becomes a ParseError here.
            try {
                jsonObjectResponse = new JSONObject(jsonString);
                if (isMoBank) {
                    Response<T> moBankResponse = null;
                    try {
                        JSONObject jsonObjectResponseInternalObject = jsonObjectResponse.optJSONObject
                                ("mbgwres");
                        // When "mbgwres" holds a "response" string, its SHA-256 value must match
                        // "HCheckValue", ignoring case. Only then is the string replaced by the
                        // parsed object and the whole wrapper mapped to T. A missing HCheckValue,
                        // a mismatch or an exception returns a null moBankResponse.
                        if (jsonObjectResponseInternalObject != null && jsonObjectResponseInternalObject
                                .has("response")) {
                            Logger.getInstance().printRequestLog(jsonObjectResponseInternalObject.toString());
                            JSONObject jsonObject = new JSONObject
                                    (jsonObjectResponseInternalObject.getString("response"));
                            if (jsonObjectResponseInternalObject.has("HCheckValue")) {
                                String responseHashValue = jsonObjectResponseInternalObject.getString
                                        ("HCheckValue");
                                String hashValue = AESEncryptionDecryption.generateSHA256HashValue(
                                        jsonObjectResponseInternalObject.getString("response"));
                                if (responseHashValue.equalsIgnoreCase(hashValue)) {
                                    jsonObjectResponseInternalObject.put("response",
                                            jsonObject);
                                    moBankResponse = Response.success(new Gson().fromJson(
                                            jsonObjectResponseInternalObject.toString(),
                                            clazz), null);
                                }
                            }

                        } else {
                            // Without an "mbgwres" wrapper, the whole reply maps to T unchecked.
                            moBankResponse = Response.success(new Gson().fromJson(
                                    jsonObjectResponse.toString(),
                                    clazz), null);
                        }
                        return moBankResponse;
                    } catch (Exception ex) {
                        return moBankResponse;
                    }
                }
            } catch (Exception ex) {
                return Response.error(new ParseError(ex));
            }

            Response<T> parsed = null;
            if (jsonObjectResponse != null) {
                Logger.getInstance().printRequestLog(strServiceRequestId + " : " + jsonObjectResponse.toString());
                if (jsonObjectResponse.has(RESPONSE_STATUS_KEY)) {

                    // The session id is taken from the header before the status is checked, so it
                    // is updated even when the status reports an error.
                    if (jsonObjectResponse.has(RESPONSE_HEADER_KEY)) {

                        ResponseHeader object = new Gson().fromJson(jsonObjectResponse.getJSONObject
                                (RESPONSE_HEADER_KEY).toString(), ResponseHeader.class);
                        if (object != null && object.getAdditionalInfo() != null && object
                                .getAdditionalInfo().getSessionId() != null && !TextUtils.isEmpty
                                (object.getAdditionalInfo().getSessionId()))
                            SessionHolder.getInstance().sessionId = object.getAdditionalInfo()
                                    .getSessionId();

                    }

                    StatusResponse statusObject = new Gson().fromJson
                            (jsonObjectResponse.getJSONObject(RESPONSE_STATUS_KEY).toString(),
                                    StatusResponse.class);

                    // Success needs both StatusCode and ErrorCode equal to "0", ignoring case. A
                    // null code throws, and the outer catch returns a ParseError.
                    if (statusObject.getStatusCode().equalsIgnoreCase("0")
                            && statusObject.getErrorCode().equalsIgnoreCase("0")) {

                        if (jsonObjectResponse.has(RESPONSE_BODY_KEY)) {

                            // The header is parsed a second time, into the field that
                            // deliverResponse reads. A null MessageKey, DeviceInfo, AdditionalInfo
                            // or Security section throws below and ends as a ParseError.
                            responseHeader = new Gson().fromJson(jsonObjectResponse.getJSONObject
                                            (RESPONSE_HEADER_KEY).toString(),
                                    ResponseHeader.class);
                            // The seed is a plain string concatenation: RequestUUID "u1" and
                            // DeviceID "d9" give "u1d9".
                            String iv = responseHeader.getMessageKey().getRequestUUID()
                                    + responseHeader.getDeviceInfo().getDeviceID();

                            int randomNumber = AppConfig.getInstance().version;

                            String sVersion = responseHeader.getAdditionalInfo().getsVersion();
                            String piKey = "";
                            // sVersion is "<version>.<keyIndex>"; the key index derives the response key
                            if (sVersion != null) {
                                // For sVersion "3.12", indexOf returns 1, so the version is 3 and
                                // keyIndex is 12. A value with no "." makes substring(0, -1)
                                // throw, which ends as a ParseError.
                                int version = Integer.parseInt(sVersion.substring(0, sVersion
                                        .indexOf(".")));
                                AppConfig.getInstance().keyIndex = Integer.parseInt
                                        (sVersion.substring(sVersion.indexOf(".") + 1));
                                // keyIndex and the derived key go into the AppConfig singleton, so
                                // later code sees the key from the most recent reply that carried
                                // SVersion. Without SVersion, piKey stays empty and AppConfig is
                                // untouched.
                                piKey = AESEncryptionDecryption.createPassword(iv, AppConfig.getInstance().keyIndex);
                                AppConfig.getInstance().key = piKey;
                            }


                            // The hash check and the later body parse both work from this one text
                            // value of ResponseBody.
                            String proc = jsonObjectResponse.getString(RESPONSE_BODY_KEY);

                            // A mismatch turns a reply with a success status into a StatusResponse
                            // carrying a retry message, which deliverResponse then sends to
                            // onError.
                            if (responseHeader.getSecurity().getToken().getMessageHashKey()
                                    .equalsIgnoreCase(AESEncryptionDecryption
                                            .generateSHA256HashValue(proc))) {
                                SessionHolder.getInstance().sessionId = responseHeader
                                        .getAdditionalInfo().getSessionId();
                                // piKey is added as an extra property of the body, so T can
                                // declare a piKey field to receive the derived key. It is the
                                // empty string when SVersion was absent.
                                JSONObject jsonObject2 = new JSONObject(proc).put("piKey", piKey);
                                parsed = Response.success(new Gson().fromJson(
                                        jsonObject2.toString(),
                                        clazz), null);
                            } else {
                                statusObject
                                        .setDisplayText("We apologize for the inconvenience caused. Please try again");
                                parsed = Response.success((T) statusObject, HttpHeaderParser
                                        .parseCacheHeaders(response));
                            }
                        } else {
                            // Success status but no ResponseBody: the StatusResponse itself
                            // becomes the result.
                            parsed = Response.success((T) statusObject, HttpHeaderParser
                                    .parseCacheHeaders(response));
                        }


                    } else {
                        // Non-zero codes end here. deliverResponse then checks the error code to
                        // decide between session expiry and a plain error.
                        parsed = Response.success((T) statusObject, HttpHeaderParser
                                .parseCacheHeaders(response));
                    }
                }
            }
            Logger.getInstance().printResponseLog(new JSONObject(new Gson().toJson(parsed)));
            return parsed;
        } catch (Exception ex) {
            return Response.error(new ParseError(ex));
        }
    }
    
    /**
     * Callbacks chosen by deliverResponse and deliverError. The taskId is always the value given
     * to the constructor.
     */
    public interface WebResponseListener<T> extends Response.Listener<T>, Response.ErrorListener {

        /**
         * responseTime is the header's MessageDateTime string, passed on unparsed.
         */
        public void onWebRequestResponse(T response, int taskId, String responseTime);

        public void onWebRequestError(String msg, int taskId);



        public void onError(StatusResponse statusResponse, int taskId);

        public void onSessionExpired(StatusResponse statusResponse, int taskId);

        /**
         * Called only once the certificate index is no longer 0, that is, after the fallback has
         * already been tried.
         */
        public void deliverSSLError(String msg, int taskId);
    }

    // MoBank
    public interface MoBankWebResponseListener<T> extends Response.Listener<T>, Response.ErrorListener {

        /**
         * Keyed by the target class instead of a taskId. deliverResponse and deliverError call
         * only onWebRequestResponse and onWebRequestError here.
         */
        public void onWebRequestResponse(T response, Class<T> clazz);

        public void onWebRequestError(String msg, Class<T> clazz);

        public void onError(StatusResponse statusResponse, int taskId);

        public void onSessionExpired(StatusResponse statusResponse, int taskId);

        public void deliverSSLError(String msg, int taskId);
    }


}
