/*
 * Routes incoming URIs to app screens. One lazily created instance holds a UriMatcher that maps
 * authority and path to integer codes. handleUri matches the URI, opens the screen for that code
 * and returns the code. UriMatcher ignores the scheme, so the static scheme checks are separate
 * helpers that callers can run first.
 */
package com.zalridex.belleria.app.common.ui.helper;

import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.zalridex.belleria.app.features.applicationstatus.ApplicationStatusActivity;
import com.zalridex.belleria.app.libs.transaction.emi.EmiListActivity;
import com.zalridex.belleria.app.activity.FundTransferEmiSelectionActivity;
import com.zalridex.belleria.app.activity.v2.TransactionsActivity;
import com.zalridex.belleria.app.session.SessionManager;
import com.zalridex.belleria.app.referral.CyveRiaManager;

public class DeepLinkHandler {
    private static final String TAG = "b";
    private static DeepLinkHandler instance;
    /**
     * NO_MATCH is -1, so an unknown URI makes match return -1.
     */
    private UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    private DeepLinkHandler() {
        // The first argument is the authority and the second the path, where # matches a run of
        // digits. Codes 5 and 7 are each registered for the web host and for a short authority, so
        // both forms reach the same branch.
        uriMatcher.addURI("fund_transfer", null, 0);
        uriMatcher.addURI("transactions", null, 3);
        uriMatcher.addURI("transactions", "id/#", 4);
        uriMatcher.addURI("emi", null, 1);
        uriMatcher.addURI("emi", "id/#", 2);
        uriMatcher.addURI("www.lendapp.example", "/page/referral", 5);
        uriMatcher.addURI("page", "/referral", 5);
        uriMatcher.addURI("page", "/application_status", 6);
        uriMatcher.addURI("www.lendapp.example", "direct/referral", 7);
        uriMatcher.addURI("direct", "/referral", 7);
    }

    /**
     * Creates the instance on the first call; later calls return the same one.
     */
    public static DeepLinkHandler getInstance() {
        if (instance == null) {
            instance = new DeepLinkHandler();
        }

        return instance;
    }

    public static boolean hasScheme(Uri uri) {
        return uri != null && !TextUtils.isEmpty(uri.getScheme());
    }

    /**
     * Accepts only the http, lendapp and server schemes.
     */
    public static boolean isSupportedUri(Uri uri) {
        return hasScheme(uri) && (isHttp(uri) || isAppScheme(uri) || isServer(uri));
    }

    public static boolean isHttp(Uri uri) {
        return hasScheme(uri) && "http".equals(uri.getScheme());
    }

    public static boolean isAppScheme(Uri uri) {
        return hasScheme(uri) && "lendapp".equals(uri.getScheme());
    }

    public static boolean isServer(Uri uri) {
        return hasScheme(uri) && "server".equals(uri.getScheme());
    }

    public int handleUri(Context context, Uri uri) {
        try {
            int match = uriMatcher.match(uri);

            switch (match) {
                case 0:
                    Intent fundTransfer = FundTransferEmiSelectionActivity.createIntent(context, 0);
                    context.startActivity(fundTransfer);
                    break;
                case 1:
                    Intent emi = EmiListActivity.createIntent(context);
                    context.startActivity(emi);
                    break;
                case 2:
                    // The ID is only shown in a toast; the EMI list opens without it.
                    String emiID = uri.getLastPathSegment();
                    Toast.makeText(context, "EMI ID: " + emiID, Toast.LENGTH_SHORT).show();
                    Intent emi1 = EmiListActivity.createIntent(context);
                    context.startActivity(emi1);
                    break;

                case 3:
                    Intent transactions = TransactionsActivity.createIntent(context);
                    context.startActivity(transactions);

                    break;
                case 4:
                    String txnID = uri.getLastPathSegment();
                    Toast.makeText(context, "Transaction ID: " + txnID, Toast.LENGTH_SHORT).show();
                    Intent transactions1 = TransactionsActivity.createIntent(context);
                    context.startActivity(transactions1);
                    break;
                case 5:
                    // Codes 5 and 7 do nothing when no user is logged in, but the code is still
                    // returned.
                    if (SessionManager.getInstance().isLoggedIn()) {
                        CyveRiaManager.getInstance().openGrowthHack(context, "Deep Link", null);
                    }
                    break;

                case 6:
                    Intent applicationStatusIntent = ApplicationStatusActivity.createIntent(context);
                    context.startActivity(applicationStatusIntent);
                    break;

                case 7:
                    if (SessionManager.getInstance().isLoggedIn()) {
                        CyveRiaManager.getInstance().openGrowthHack(context, "Shallow Link", null);
                    }
                    break;

                default:
                    Log.e(TAG, "Bad Deep Link: " + uri.toString());
                    break;
            }

            // -1 comes back both for an unmatched URI and for any exception, so callers cannot
            // tell them apart.
            return match;
        } catch (Exception e) {
            // Errors from building intents or starting activities go to Crashlytics instead of
            // propagating.
            Crashlytics.logException(e);
            return -1;
        }
    }
}
