package com.melveren.webservice.network;

import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.melveren.utils.MyCardApplication;

import request.RequestBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds and queues one POST request when constructed, then passes each callback on to the given
 * listener.
 */
public class QueueWrapper<T> implements WebController.WebResponseListener,
        WebController.MoBankWebResponseListener {

    public static final String SCREEN_ID = "SCREEN_ID";
    private WebController.WebResponseListener webResponseListener;
    private WebController.MoBankWebResponseListener moBankWebResponseListener;
    private String prevScreenID = "";
    private SharedPreferences sharedpreferences;

    public QueueWrapper(String serviceID,
                        int reqType,
                        WebController.WebResponseListener webResponseListener,
                        String screenID,
                        Class<T> classType,
                        Request.Priority commonStringResponseListener,
                        String authToken,
                        String Arn,
                        boolean enableCache,
                        int socketTimeout,
                        String rblTxnSyncToken
    ) {
        // Set before queuing so the listener is in place before any callback arrives.
        this.webResponseListener = webResponseListener;
        addRequestInQueue(serviceID,
                reqType,
                screenID,
                classType,
                commonStringResponseListener,
                authToken, Arn, enableCache, socketTimeout, rblTxnSyncToken);
    }


    /**
     * Builds the request body and adds the request to the web request queue.
     */
    private void addRequestInQueue(String serviceID,
                                   int reqType,
                                   String screenID,
                                   Class<T> classType,
                                   Request.Priority commonStringResponseListener,
                                   String authToken,
                                   String Arn,
                                   boolean enableCache,
                                   int socketTimeout,
                                   String rblTxnSyncToken) {
        try {
            // The body comes from the screen id and the tokens. serviceID is passed to
            // WebController along with it.
            JSONObject jsonObject = RequestBuilder.buildRequest(screenID, authToken, Arn, rblTxnSyncToken);
            // This wrapper is the WebController listener, so every result goes through the methods
            // below.
            Request webRequest = new
                    WebController<>(Request.Method.POST,
                    serviceID, jsonObject.toString(), this,
                    classType, reqType, "",
                    commonStringResponseListener,
                    socketTimeout, authToken, enableCache);
            // The shared tag lets all these requests be cancelled together by tag.
            webRequest.setTag("RBL_Volley");
            // This uses MyCardApplication's queue, not the MoBankLiteApplication queue.
            MyCardApplication.getInstance().getRequestQueue().add(webRequest);
        } catch (JSONException ex) {
            // the request is not queued when its body cannot be built
        }
    }


    @Override
    public void onWebRequestResponse(Object response, int reqType, String screenID) {
        // Passes on the parsed response, request type and screen id unchanged.
        webResponseListener.onWebRequestResponse(response, reqType, screenID);
    }

    @Override
    public void onWebRequestError(String error, int reqType) {
        webResponseListener.onWebRequestError(error, reqType);
    }

    @Override
    public void onError(StatusResponse statusResponse, int reqType) {
        webResponseListener.onError(statusResponse, reqType);
    }

    @Override
    public void onSessionExpired(StatusResponse statusResponse, int reqType) {
        // Session expiry has its own callback so it is not handled as a general error.
        webResponseListener.onSessionExpired(statusResponse, reqType);
    }

    @Override
    public void deliverSSLError(String message, int reqType) {
        webResponseListener.deliverSSLError(message, reqType);
    }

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
