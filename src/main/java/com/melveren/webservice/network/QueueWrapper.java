/*
 * Sends one web service call and relays its outcome. Constructing a QueueWrapper wraps the body in
 * an envelope through RequestBuilder, builds a POST WebController request with this object as its
 * listener argument, and adds it to MyCardApplication's request queue. WebResponseListener
 * callbacks are forwarded unchanged to the listener given to the constructor, with reqType telling
 * the caller which request a result belongs to.
 */
package com.melveren.webservice.network;

import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.melveren.utils.MyCardApplication;

import request.RequestBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class QueueWrapper<T> implements WebController.WebResponseListener,
        WebController.MoBankWebResponseListener {

    public static final String SCREEN_ID = "SCREEN_ID";
    private WebController.WebResponseListener webResponseListener;
    private WebController.MoBankWebResponseListener moBankWebResponseListener;
    private String prevScreenID = "";
    private SharedPreferences sharedpreferences;

    /**
     * Creating the wrapper sends the request, since there is no separate send call.
     * serviceRequestVersion and channelId go only to RequestBuilder, serviceRequestId goes to both
     * RequestBuilder and WebController, and classType, priority, socketTimeout and allowEncryption
     * go straight to WebController.
     */
    public QueueWrapper(String url,
                        int reqType,
                        WebController.WebResponseListener webResponseListener,
                        String requestBody,
                        Class<T> classType,
                        Request.Priority priority,
                        String serviceRequestId,
                        String serviceRequestVersion,
                        boolean allowEncryption,
                        int socketTimeout,
                        String channelId
    ) {
        // Assigned first because the request is queued inside this constructor, so the listener is
        // in place before the request is handed off.
        this.webResponseListener = webResponseListener;
        addRequestInQueue(url,
                reqType,
                requestBody,
                classType,
                priority,
                serviceRequestId, serviceRequestVersion, allowEncryption, socketTimeout, channelId);
    }


    /**
     * Builds the request body and adds the request to the web request queue.
     */
    private void addRequestInQueue(String url,
                                   int reqType,
                                   String requestBody,
                                   Class<T> classType,
                                   Request.Priority priority,
                                   String serviceRequestId,
                                   String serviceRequestVersion,
                                   boolean allowEncryption,
                                   int socketTimeout,
                                   String channelId) {
        try {
            // The envelope wraps the body with the service request id, version and channel id.
            // url is passed to WebController along with it.
            JSONObject jsonObject = RequestBuilder.buildRequest(requestBody, serviceRequestId, serviceRequestVersion, channelId);
            // The HTTP method is always POST; reqType is not the method but a separate argument
            // that comes back in the callbacks.
            Request webRequest = new
                    WebController<>(Request.Method.POST,
                    url, jsonObject.toString(), this,
                    classType, reqType, "",
                    priority,
                    socketTimeout, serviceRequestId, allowEncryption);
            // All requests share this tag, so RequestQueue.cancelAll with the same tag can cancel
            // them together.
            webRequest.setTag("RBL_Volley");
            // Uses MyCardApplication's queue, not MoBankLiteApplication's; if it returned null,
            // the NullPointerException from add is not a JSONException and would escape the
            // constructor.
            MyCardApplication.getInstance().getRequestQueue().add(webRequest);
        } catch (JSONException ex) {
            // the request is not queued when its body cannot be built
        }
    }


    @Override
    public void onWebRequestResponse(Object response, int reqType, String responseTime) {
        // Passes on the parsed response, request type and response time unchanged.
        webResponseListener.onWebRequestResponse(response, reqType, responseTime);
    }

    /**
     * Like the other WebResponseListener callbacks here, it forwards its arguments as they are, so
     * reqType still identifies the request.
     */
    @Override
    public void onWebRequestError(String error, int reqType) {
        webResponseListener.onWebRequestError(error, reqType);
    }

    /**
     * Unlike onWebRequestError, which carries a message string, this passes on the parsed
     * StatusResponse.
     */
    @Override
    public void onError(StatusResponse statusResponse, int reqType) {
        webResponseListener.onError(statusResponse, reqType);
    }

    @Override
    public void onSessionExpired(StatusResponse statusResponse, int reqType) {
        webResponseListener.onSessionExpired(statusResponse, reqType);
    }

    @Override
    public void deliverSSLError(String message, int reqType) {
        webResponseListener.deliverSSLError(message, reqType);
    }

    /**
     * The MoBankWebResponseListener overloads identify results by response Class instead of
     * reqType and forward to moBankWebResponseListener.
     */
    @Override
    public void onWebRequestResponse(Object response, Class aClass) {
        moBankWebResponseListener.onWebRequestResponse(response, aClass);


    }

    @Override
    public void onWebRequestError(String errorMessage, Class aClass) {
        moBankWebResponseListener.onWebRequestError(errorMessage, aClass);
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

    @Override
    public void onResponse(Object response) {

    }
}
