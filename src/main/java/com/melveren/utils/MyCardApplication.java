/*
 * Keeps one shared holder for the app context, the current activity and a lazily built Volley
 * RequestQueue, with getRequestQueue as its main path. That method builds either a default queue
 * or one whose HTTPS connections trust only a single CA certificate read from a raw resource. The
 * first-certificate-failed flag picks which resource is read. setSSLRequired marks the cached
 * queue stale so that the next getRequestQueue rebuilds it, and emptyRequestQue cancels tagged
 * requests and clears the queue. The static context must be set through setContext or onCreate
 * before the first getRequestQueue, since building the queue reads resources and passes the
 * context to Volley.
 */
package com.melveren.utils;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.melveren.mycardsdk.R;
import com.melveren.utils.utils.Logger;

import tls.TlsSocketFactory;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class MyCardApplication {

    private static MyCardApplication myCardApplication = null;
    /**
     * Static, so setContext and onCreate both write this one field, which every caller shares.
     */
    private static Context context;
    private RequestQueue requestQueue;
    private int certificateIndex = 0;
    /**
     * Read only when a pinned queue is built, so a change takes effect after the next rebuild
     * triggered by setSSLRequired or emptyRequestQue.
     */
    private boolean isFirstCertificateFailed = false;

    private boolean isSSLRequired = false;
    /**
     * Set by every setSSLRequired call, even when the value is unchanged, and cleared by
     * getRequestQueue once it has dropped the cached queue.
     */
    private boolean isSSLToggled = false;

    private AppCompatActivity appCompatActivity;

    /**
     * Returns null rather than throwing when the TLS factory cannot be created, so any caller must
     * handle a null factory.
     */
    private SSLSocketFactory pinnedSSLSocketFactory() {
        try {
            return new TlsSocketFactory();

        } catch (
                NoSuchAlgorithmException |
                        KeyManagementException e) {
        }
        return null;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static MyCardApplication getInstance() {
        if (myCardApplication == null) {
            myCardApplication = new MyCardApplication();
        }

        return myCardApplication;
    }

    public static Context getAppContext() {
        return MyCardApplication.context;
    }

    public static void setContext(Context context) {
        MyCardApplication.context = context;
    }

    public int getCertificateIndex() {
        return certificateIndex;
    }

    public void setCertificateIndex(int certificateIndex) {
        this.certificateIndex = certificateIndex;
    }

    public boolean isSSLRequired() {
        return isSSLRequired;
    }

    public AppCompatActivity getCurrentActivity() {
        return appCompatActivity;
    }

    public void setCurrentActivity(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
    }

    public void setSSLRequired(boolean SSLRequired) {
        this.isSSLRequired = SSLRequired;
        this.isSSLToggled = true;
    }

    public void isSSlFirstCertificateFailed(boolean isFirstCertificateFailed) {
        this.isFirstCertificateFailed = isFirstCertificateFailed;
    }

    public RequestQueue getRequestQueue() {

        // Discarding the cached queue here is what makes a new SSL setting apply; without it the
        // old queue would keep its earlier trust setup.
        if (isSSLToggled) {
            requestQueue = null;
            isSSLToggled = false;
        }
        if (requestQueue == null) {
            try {
                if (isSSLRequired) {
                    Logger.getInstance().writeToLog("CERTIFICATE : AKAMAI");
                    CertificateFactory cf = CertificateFactory.getInstance("X.509");

                    InputStream caInput;
                    // With the default false the first resource is used; after
                    // isSSlFirstCertificateFailed(true) the alternate resource is loaded instead.
                    if (!isFirstCertificateFailed) {
                        Logger.getInstance().printRequestLog("Logger Certificate:Akamai New Certificate");
                        caInput = new BufferedInputStream(context.getResources().openRawResource(R.raw.akamaiesdsa_sept2023));
                        // For Old Certificate
                    } else {
                        Logger.getInstance().printRequestLog("Logger Certificate:Akamai Old Certificate");
                        caInput = new BufferedInputStream(context.getResources().openRawResource(R.raw.akamai_esdsa));
                    }
                    Certificate ca = cf.generateCertificate(caInput);
                    caInput.close();

                    // Create a KeyStore containing our trusted CAs
                    String keyStoreType = KeyStore.getDefaultType();
                    KeyStore keyStore = KeyStore.getInstance(keyStoreType);
                    // Loading with null creates an empty store, so the one certificate added below
                    // is the only trusted CA.
                    keyStore.load(null, null);
                    keyStore.setCertificateEntry("ca", ca);

                    // Create a TrustManager that trusts the CAs in our KeyStore
                    String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
                    TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
                    tmf.init(keyStore);

                    // Create an SSLContext that uses our TrustManager
                    SSLContext context = SSLContext.getInstance("TLS");
                    context.init(null, tmf.getTrustManagers(), null);
                    SSLSocketFactory socketFactory = context.getSocketFactory();
                    // HurlStack gets no URL rewriter, only the socket factory built from the
                    // pinned trust manager.
                    requestQueue = Volley.newRequestQueue(MyCardApplication.context, new HurlStack(null, socketFactory));
                } else {
                    requestQueue = Volley.newRequestQueue(MyCardApplication.context);

                }
            } catch (Exception e) {
                // On any failure requestQueue stays null, so this call returns null and the next
                // call tries to build the queue again.
                Logger.getInstance().printExceptionStackTrace(e);
            }
        }
        return requestQueue;
    }

    public void emptyRequestQue() {
        if (requestQueue != null) {
            // Only requests tagged "RBL_Volley" are cancelled; clearing the field then forces
            // getRequestQueue to build a fresh queue.
            requestQueue.cancelAll("RBL_Volley");
        }
        requestQueue = null;
    }

    public void onCreate(Context context) {

        this.context = context;
    }
}
