package com.zalridex.belleria.app.manager;

import android.app.Activity;
import android.content.UriMatcher;
import android.net.Uri;

import com.belleria.repository.session.UserManager;
import com.zalridex.belleria.app.features.applicationstatus.ApplicationStatusActivity;
import com.zalridex.belleria.app.libs.transaction.TransactionsActivity;
import com.zalridex.belleria.app.libs.transaction.emi.EmiListActivity;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.FundTransferEmiSelectionActivity;
import com.zalridex.belleria.app.manager.social.CyveRiaManager;

import timber.log.Timber;

/**
 * The app's links (lendapp://...): which action a link asks for, and opening its screen. The
 * shortcut links (lendapp://shortcut/...) come from the launcher shortcuts; "get money" is
 * carried out by the credit-line dashboards, which ask getDeepLinkAction.
 */
public class DeepLinkManager {

    public static final String SCHEME = "lendapp";
    public static final String HOST_SHORTCUT = "shortcut";

    public static final int ACTION_FUND_TRANSFER = 0;
    public static final int ACTION_EMI_LIST = 1;
    public static final int ACTION_EMI = 2;
    public static final int ACTION_TRANSACTIONS = 3;
    public static final int ACTION_TRANSACTION = 4;
    public static final int ACTION_REFERRAL = 5;
    public static final int ACTION_APPLICATION_STATUS = 6;
    public static final int ACTION_REFERRAL_DIRECT = 7;
    public static final int ACTION_GET_MONEY = 13;

    private final UserManager mUserManager;
    private final UriMatcher mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    public DeepLinkManager(UserManager userManager) {
        mUserManager = userManager;
        mUriMatcher.addURI("fund_transfer", null, ACTION_FUND_TRANSFER);
        mUriMatcher.addURI("emi", null, ACTION_EMI_LIST);
        mUriMatcher.addURI("emi", "id/#", ACTION_EMI);
        mUriMatcher.addURI("transactions", null, ACTION_TRANSACTIONS);
        mUriMatcher.addURI("transactions", "id/#", ACTION_TRANSACTION);
        mUriMatcher.addURI("page", "referral", ACTION_REFERRAL);
        mUriMatcher.addURI("page", "application_status", ACTION_APPLICATION_STATUS);
        mUriMatcher.addURI("direct", "referral", ACTION_REFERRAL_DIRECT);
        mUriMatcher.addURI(HOST_SHORTCUT, "get_money", ACTION_GET_MONEY);
        mUriMatcher.addURI(HOST_SHORTCUT, "transactions", ACTION_TRANSACTIONS);
        mUriMatcher.addURI(HOST_SHORTCUT, "emi", ACTION_EMI_LIST);
    }

    public boolean isRecognizedScheme(Uri uri) {
        return uri != null && SCHEME.equals(uri.getScheme());
    }

    /** A link to one of the app's own screens. */
    public boolean isAppScheme(Uri uri) {
        return isRecognizedScheme(uri);
    }

    /** A link in the server's own scheme ("server", as the older DeepLinkHandler reads it). */
    public boolean isServerScheme(Uri uri) {
        return uri != null && "server".equals(uri.getScheme());
    }

    public boolean isShortcutDeepLink(Uri uri) {
        return isRecognizedScheme(uri) && HOST_SHORTCUT.equals(uri.getHost());
    }

    /**
     * The action the link asks for, or -1 for a link of another scheme or an unknown one.
     */
    public int getDeepLinkAction(Uri uri) {
        return isRecognizedScheme(uri) ? mUriMatcher.match(uri) : -1;
    }

    public boolean validDeepLink(Uri uri) {
        return getDeepLinkAction(uri) != -1;
    }

    /**
     * Opens the link's screen and returns its action, -1 when the link isn't one of the app's;
     * signed-out users get no screen that needs a session.
     */
    public int handleDeepLink(Activity activity, Uri uri) {
        int action = getDeepLinkAction(uri);
        boolean loggedIn = mUserManager.isLoggedIn();
        switch (action) {
            case ACTION_FUND_TRANSFER:
                if (loggedIn) {
                    activity.startActivity(FundTransferEmiSelectionActivity.createIntent(activity, FundTransferEmiSelectionActivity.ACTION_FUND_TRANSFER));
                }
                break;
            case ACTION_EMI_LIST:
            case ACTION_EMI:
                if (loggedIn) {
                    activity.startActivity(EmiListActivity.createIntent(activity));
                }
                break;
            case ACTION_TRANSACTIONS:
            case ACTION_TRANSACTION:
                if (loggedIn) {
                    activity.startActivity(TransactionsActivity.createIntent(activity));
                }
                break;
            case ACTION_REFERRAL:
            case ACTION_REFERRAL_DIRECT:
                if (loggedIn) {
                    CyveRiaManager.getInstance().startGrowthHackActivity(activity,
                            action == ACTION_REFERRAL ? "Deep Link" : "Shallow Link", null);
                }
                break;
            case ACTION_APPLICATION_STATUS:
                if (loggedIn) {
                    activity.startActivity(ApplicationStatusActivity.createIntent(activity));
                }
                break;
            case ACTION_GET_MONEY:
                // the dashboard opens the withdrawal once its data is in
                break;
            default:
                Timber.w("Unknown deep link: %s", uri);
                break;
        }
        return action;
    }
}
