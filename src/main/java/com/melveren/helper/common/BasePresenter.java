/*
 * Acts as the base presenter that runs before every network call. It refreshes the session, then
 * runs device integrity checks, and only sends the request through QueueWrapper when all of them
 * pass. The checks run in order: a local TCP port probe, two RootBeer root checks, then a scan of
 * the installed CA store for a fixed issuer name. The first hit shows an error on the given view
 * and the request is not made. This class is the listener for both web and session events, and its
 * callbacks have empty bodies here.
 */
package com.melveren.helper.common;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.melveren.utils.MyCardApplication;
import com.melveren.utils.utils.session.SessionHelper;
import com.melveren.utils.utils.session.SessionListener;
import com.melveren.utils.utils.session.SessionValidateTimer;
import com.melveren.webservice.network.QueueWrapper;
import com.melveren.webservice.network.StatusResponse;
import com.melveren.webservice.network.WebController;
import com.scottyab.rootbeer.RootBeer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

public class BasePresenter  implements WebController.WebResponseListener,
                                       SessionListener {

    public void detachView() {

    }

    private SessionValidateTimer sessionValidateTimer;
    /**
     * Once testCertificatePresentOrNot sets this to true, nothing resets it. Every later call on
     * the same presenter keeps reporting the certificate as present.
     */
    private boolean isCertificatePresent = false;
    /**
     * This field is written from three places: from the background thread in doInBackground, from
     * the value returned by get(), and again on the main thread in onPostExecute.
     */
    private boolean isFridaPortOpen = false;


    @SuppressWarnings({"rawtypes", "unchecked"})
    public void callQueueWrapper(String url, int requestCode, String jsonString, Class clazz,
                                    Request.Priority priority,
                                    String requestTag,
                                    String serviceRequestVersion, boolean allowEncryption,
                                    final int timeoutMs, String channelId, BaseMVPView baseMVPView) {


        // Tags are compared trimmed and case-insensitively. For example, " logout " skips the
        // session-extension block, and so does "validatempinpartners".
        if (!requestTag.trim().equalsIgnoreCase("LOGOUT") && !requestTag.trim().equalsIgnoreCase("ValidateMPINPartners")) {
            sessionValidateTimer = SessionValidateTimer.getInstance();

            if (sessionValidateTimer != null) {
                Activity activity = sessionValidateTimer.getActivity();


                // A REFRESHSESSION request extends the session and keeps the last touch time.
                // Every other tag first resets the touch time to 0 and then extends.
                if (requestTag.trim().equalsIgnoreCase("REFRESHSESSION")) {


                    SessionHelper.getInstance().extendSession(activity);


                }else {
                    SessionHelper.getInstance().setTouchTime(0);
                    SessionHelper.getInstance().extendSession(activity);
                }
            }
        }


        try {
            // get() blocks the calling thread until the port probe returns. If the task throws or
            // is interrupted, the field keeps its previous value. The Boolean argument passed in
            // is not read by doInBackground.
            isFridaPortOpen = new FridaPortCheckTask()
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, isFridaPortOpen).get();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the first failing check produces an error, and the branches are ordered root, root
        // with BusyBox, certificate, then port. Any hit means QueueWrapper is never constructed,
        // so no request is queued.
        if (new RootBeer(MyCardApplication.getAppContext()).isRooted()) {
            baseMVPView.showError("Device is rooted, you cannot proceed");

        } else if (new RootBeer(MyCardApplication.getAppContext()).isRootedWithBusyBoxCheck()) {
            baseMVPView.showError("Device is rooted, you cannot proceed");
        }else if (testCertificatePresentOrNot()){
            // The certificate hit and the open-port hit show the same TLS-style message, so the
            // view cannot tell which check failed.
            baseMVPView.showError("The client failed to negotiate a TLS connection to api.example:443: Received fatal alert: certificate_unknown");
        }else if (isFridaPortOpen){
            baseMVPView.showError("The client failed to negotiate a TLS connection to api.example:443: Received fatal alert: certificate_unknown");
        }
        else {
            // serviceRequestVersion and baseMVPView are not passed on. This presenter becomes the
            // request's listener, and a fixed version string is sent.
            new QueueWrapper(url, requestCode, this, jsonString, clazz,
                    priority, requestTag, "1.01.02", allowEncryption,
                    timeoutMs,channelId);

        }

    }

    /**
     * Each WebResponseListener and SessionListener method below has an empty body here. Any
     * response or session event that reaches this presenter is ignored unless a subclass overrides
     * the method.
     */
    @Override
    public void onResponse(Object response) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void deliverSSLError(String errorMessage, int requestCode) {

    }

    @Override
    public void onWebRequestResponse(Object responseObject, int requestCode, String responseTime) {

    }

    @Override
    public void onWebRequestError(String errorMsg, int requestCode) {

    }

    @Override
    public void onSessionTimeOver(Context activity) {

    }

    @Override
    public void onTickerTick(Context activity, long millislong) {

    }

    @Override
    public void onSessionTimeAboutToEnd(Context activity, long remainingTime) {
    }

    @Override
    public void onError(StatusResponse statusResponse, int requestCode) {

    }

    @Override
    public void onSessionExpired(StatusResponse statusResponse, int requestCode) {

    }


    // Looks for an interception proxy CA among the installed certificates
    public boolean testCertificatePresentOrNot() {
        try {
            // The AndroidCAStore keystore lists both the system CAs and any user-installed CAs.
            // load(null, null) is the call that makes its aliases readable.
            KeyStore ks = KeyStore.getInstance("AndroidCAStore");
            if (ks != null) {
                ks.load(null, null);
                Enumeration aliases = ks.aliases();
                while (aliases.hasMoreElements()) {
                    String alias = (String) aliases.nextElement();
                    X509Certificate cert = (X509Certificate) ks.getCertificate(alias);
                    // The issuer's distinguished name is searched for a fixed substring. The loop
                    // stops at the first match.
                    if (cert.getIssuerDN().getName().contains("PortSwigger")) {
                        isCertificatePresent = true;
                        break;
                    }
                }
            }


        } catch (IOException e) {
            // When loading or reading the store fails, the stack trace is printed and the field's
            // current value is returned. That value is false unless an earlier call had already
            // found a match.
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        return isCertificatePresent;
    }


    // Checks whether the default Frida server port accepts connections
    public class FridaPortCheckTask extends AsyncTask<Boolean, Boolean, Boolean> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public Boolean doInBackground(Boolean... params) {

            String strIP = "";

            try {
                // The local host name is resolved first, and then a TCP connection to the fixed
                // port is attempted. For example, if the connection is refused, the inner catch
                // sets the result to false. If the name lookup fails, the outer catch sets it to
                // false.
                strIP = InetAddress.getLocalHost().getHostName();
                try {

                    int port = 27042;
                    Socket s = new Socket(strIP, port);

                    isFridaPortOpen = true;
                    // The socket only proves that the port accepts a connection, so it is closed
                    // at once and nothing is sent.
                    s.close();

                } catch (Exception e) {
                    isFridaPortOpen = false;

                    e.printStackTrace();
                }
            } catch (Exception e) {
                isFridaPortOpen = false;

                e.printStackTrace();
            }

            return isFridaPortOpen;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // This runs on the main thread after the result has already been delivered through
            // get(), and it writes the same value again.
            isFridaPortOpen = result;

        }
    }
}
