/*
 * Holds the lifecycle behaviour shared by the app's screens. On each resume it registers for
 * EventBus events and a connectivity broadcast receiver, builds an offline snackbar, starts
 * location updates when coarse location was granted at creation, and, for PinLockPresenter
 * screens, opens either the PIN lock or the permissions screen; onPause undoes those
 * registrations. PIN results come back through onActivityResult under request code 9 and set
 * mPinValidated, which onStop clears once MTApplication reports a stack depth of zero while a lock
 * is due. Deep links are resolved from launch-intent extras or intent data and dispatched through
 * the injected DeepLinkManager, with push-message types as a fallback.
 */
package com.zalridex.belleria.app.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.belleria.remote.client.RestClientLegacy;
import com.belleria.remote.di.RSAProvider;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.features.applicationstatus.ApplicationStatusActivity;
import com.zalridex.belleria.app.features.esign.ESignActivity;
import com.zalridex.belleria.app.features.password.ForgotPasswordPageActivity;
import com.zalridex.belleria.app.features.permissions.RequestPermissionPageActivity;
import com.zalridex.belleria.app.features.postaip.PostAipActivity;
import com.zalridex.belleria.app.flutter.FlutterPluginActivity;
import com.zalridex.belleria.app.flutter.Route;
import com.zalridex.belleria.app.flutter.rbl.RBLSdkHelper;
import com.zalridex.belleria.app.game.GamePageActivity;
import com.zalridex.belleria.app.jobs.broadcast.CheckNetworkReceiver;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockActivity;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockFragment;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockManager;
import com.zalridex.belleria.app.libs.base.model.ApplicationState;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.model.passcode.Passcode;
import com.zalridex.belleria.app.libs.base.services.MessageModel;
import com.zalridex.belleria.app.libs.base.services.model.ImpsStatusPayload;
import com.zalridex.belleria.app.libs.base.view.interfaces.PermissionsPresenter;
import com.zalridex.belleria.app.libs.base.view.interfaces.PinLockPresenter;
import com.zalridex.belleria.app.libs.transaction.TransactionsActivity;
import com.zalridex.belleria.app.manager.DeepLinkManager;
import com.zalridex.belleria.app.manager.FusedLocationManager;
import com.zalridex.belleria.app.manager.ShortcutManager;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.model.BigCookie;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.PartnerSpecific;
import com.zalridex.belleria.app.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import dagger.hilt.EntryPoints;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import permissions.dispatcher.PermissionUtils;
import timber.log.Timber;

public class AppActivity extends Hilt_AppActivity {

    /**
     * Milliseconds after a first back press during which a second press exits; a Handler posted in
     * onBackPressed clears the flag when it ends.
     */
    private static final int BACK_TIMEOUT = 2000;

    /**
     * Carries a Uri parcelable; getDeepLink prefers it over the shortcut extra and over the intent
     * data.
     */
    public static final String EXTRA_DEEP_LINK = "EXTRA_DEEP_LINK";

    /**
     * Carries the link as a String, which getDeepLink parses into a Uri when it is non-empty.
     */
    public static final String EXTRA_DEEP_LINK_SHORTCUT = "EXTRA_DEEP_LINK_SHORTCUT";

    public static final String DEFAULT_TITLE_HTML = "";

    private static final String TAG = "AppActivity";
    /**
     * Rebuilt on every onResume, then shown or dismissed by the network event handler and reached
     * from outside through getSnackBar.
     */
    private Snackbar snackBar;

    @Inject
    public DeepLinkManager deepLinkManager;

    /**
     * Switched on in onCreate here; subclasses such as BaseActionBarActivity switch it off after
     * calling super.onCreate.
     */
    private boolean mShowBackButtonExitPrompt = false;

    private String mBackButtonPromptMessage;

    /**
     * True during the BACK_TIMEOUT window after a first back press; a press inside that window
     * goes on to the normal back handling.
     */
    private boolean mIsBackPressedOnce = false;

    private CheckNetworkReceiver networkReceiver;

    /**
     * Set by onPinValidated and cleared by onStop, only when the stack depth is zero and
     * PinLockManager still wants a lock.
     */
    private boolean mPinValidated = false;
    /**
     * Set in onCreate; it gates connect, start, stop and disconnect of FusedLocationManager across
     * onStart, onResume, onPause and onStop, so all four calls follow the same value.
     */
    public boolean hasLocationPermission = false;

    /**
     * Reads the AppDependencies entry point from the application context, so the RSA provider and
     * REST client come from the application-level component and not from this activity.
     */
    private AppDependencies getAppDependencies(Context context) {
        return EntryPoints.get(context.getApplicationContext(),
                AppDependencies.class);
    }

    /**
     * Mandatory permissions take priority: when the stored mandatory list is non-empty, the answer
     * depends only on whether any of them is missing, and optional ones are not checked. Otherwise
     * it keeps the optional permissions not yet recorded as asked (all of them when the asked list
     * is null) and returns true if any of those is missing. Example: mandatory empty, optional [A,
     * B], asked [A]; B denied gives true, B granted gives false.
     */
    private boolean shouldShowPermissionsActivity() {
        List<String> missingMandatoryPermissions = new ArrayList<>();
        ArrayList<String> mandatoryPermissionsList =
                MTPreferencesManager.getInstance(this).getMandatoryPermissions();
        if (mandatoryPermissionsList != null && mandatoryPermissionsList.size() > 0) {
            for (String permission : mandatoryPermissionsList) {
                if (!AppUtils.checkPermissionGranted(this, permission)) {
                    missingMandatoryPermissions.add(permission);
                }
            }
            return !missingMandatoryPermissions.isEmpty();
        }

        ArrayList<String> optionalPermissionsList =
                MTPreferencesManager.getInstance(this).getOptionalPermissions();
        ArrayList<String> optionalPermissionsAsked =
                MTPreferencesManager.getInstance(this).getOptionalPermissionsAsked();
        List<String> missingOptionalPermissions = new ArrayList<>();
        ArrayList<String> permissionsToAsk = new ArrayList<>();
        if (optionalPermissionsList != null && optionalPermissionsList.size() > 0) {
            for (String permission : optionalPermissionsList) {
                if (optionalPermissionsAsked == null || !optionalPermissionsAsked.contains(permission)) {
                    permissionsToAsk.add(permission);
                }
            }
        }
        if (permissionsToAsk.size() > 0) {
            for (String permission : permissionsToAsk) {
                if (!AppUtils.checkPermissionGranted(this, permission)) {
                    missingOptionalPermissions.add(permission);
                }
            }
            return !missingOptionalPermissions.isEmpty();
        }


        return false;
    }

    /**
     * Runs only for PermissionsPresenter screens other than the PIN lock and forgot-password
     * screens. The viewed flag is stored before the launch, so the screen opens at most once until
     * that preference is reset, whatever the user then grants.
     */
    private void showPermissionsScreen() {
        if ((this instanceof PermissionsPresenter)
                && !(this instanceof PinLockActivity)
                && !(this instanceof ForgotPasswordPageActivity)) {
            boolean permissionsActivityViewed =
                    MTPreferencesManager.getInstance(this).getPermissionScreenViewed();
            boolean shouldShowPermissionsActivity = shouldShowPermissionsActivity();
            if (shouldShowPermissionsActivity && !permissionsActivityViewed) {
                MTPreferencesManager.getInstance(this).setPermissionScreenViewed(true);
                startActivityForResult(
                        RequestPermissionPageActivity.createIntent(this),
                        42);
            }
        }
    }

    /**
     * Opens the Flutter mobile PIN route, then clears the MPin trigger in PinLockManager.
     */
    public void displayMPin() {
        startActivity(FlutterPluginActivity.createIntent(this, Route.MobilePinRoute));
        PinLockManager.getInstance().setMPinTrigger(false);
    }

    /**
     * Calls the willDisplayPinLock hook first, so a subclass can act before PinLockActivity
     * starts.
     */
    public void displayPinLock() {
        willDisplayPinLock();
        PinLockActivity.start(this);
    }

    /**
     * Bypasses the double-press exit prompt in onBackPressed and goes straight to the platform
     * back handling.
     */
    public void forceBackPress() {
        super.onBackPressed();
    }

    public Uri getDeepLink() {
        return getDeepLink(getIntent());
    }

    public Spanned getDefaultTitle() {
        return Html.fromHtml(DEFAULT_TITLE_HTML);
    }

    public RSAProvider getRSAProvider() {
        return getAppDependencies(this).getRSAProvider();
    }

    public RestClientLegacy getRestClientLegacy() {
        return getAppDependencies(this).getRestClientLegacy();
    }

    /**
     * Returns true only when DeepLinkManager recognised the scheme and its handler returned
     * something other than -1. Shortcut links are tracked for analytics whether or not they were
     * handled.
     */
    public boolean handleDeepLink(Intent intent) {
        Timber.d("handleDeepLink:DeepLinkManager:%s",
                deepLinkManager);

        int result = -1;
        Uri uri = getDeepLink(intent);
        if (deepLinkManager.isRecognizedScheme(uri)) {
            result = deepLinkManager.handleDeepLink(this, uri);
        }

        // Track shortcut usage for analytics.
        if (deepLinkManager.isShortcutDeepLink(uri)) {
            AnalyticsManager.trackUsedShortcut(ShortcutManager.getInstance().getCategoryForDeepLink(uri));
        }
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Push-message routing runs only when no deep link was handled.
     */
    public void handleDeepLinks(Intent intent) {
        Timber.d("handleDeepLinks");
        if (handleDeepLink(intent)) {
            return;
        }
        handleNotificationDeepLink(intent);
    }

    /**
     * Reads the MessageModel stored under ARG_MESSAGE_MODEL and opens the screen for its type.
     * Returns false for a missing message, an empty type or a type not listed below.
     */
    public boolean handleNotificationDeepLink(Intent intent) {
        MessageModel message = (MessageModel) intent.getSerializableExtra("ARG_MESSAGE_MODEL");
        if (message == null) {
            return false;
        }
        String type = message.getMessageType();
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        switch (type) {
            case "MSG_TYPE_ESIGN_STATUS_CHANGE":
                startActivity(ESignActivity.createIntent(this, "dashboard_deep_link"));
                return true;
            case "MSG_TYPE_APPLICATION_STATUS_UPDATE":
                startActivity(ApplicationStatusActivity.createIntent(this));
                return true;
            case "MSG_TYPE_IMPS_PAYMENT_STATUS_CHANGE":
                // For this message type the payload is cast to ImpsStatusPayload, and its metadata
                // map may be null.
                ImpsStatusPayload impsStatusPayload = (ImpsStatusPayload) message.getMessagePayload();
                HashMap<String, String> metadata = impsStatusPayload.getMetaData();
                // Stays empty when there is no metadata or it has no belleRiaRefNum entry.
                String aipTxnNumber = "";
                if (metadata != null && metadata.containsKey("belleRiaRefNum")) {
                    aipTxnNumber = metadata.get("belleRiaRefNum");
                }
                startActivity(PostAipActivity.createIntent(this, aipTxnNumber));
                return true;
            case "MSG_TYPE_IMPS_STATUS_CHANGE":
                startActivityForResult(TransactionsActivity.createIntent(this), 11);
                return true;

        }
        return false;
    }

    /**
     * Checks only the two extra keys. A link that arrives only as intent data gives false here,
     * while getDeepLink still returns it.
     */
    public boolean hasDeepLink() {
        return getIntent().hasExtra(EXTRA_DEEP_LINK) || getIntent().hasExtra(EXTRA_DEEP_LINK_SHORTCUT);
    }


    /**
     * Installs R.id.toolbar as the support action bar, sets its title with the up arrow shown, and
     * colours the title white on the Toolbar itself.
     */
    public void initToolbarWithTitle(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (null != getSupportActionBar()) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
    }

    public boolean isPinValidated() {
        return mPinValidated;
    }

    /**
     * Request code 9 covers the PIN flow. RESULT_OK with FORCE_UPDATE reopens set-PIN under the
     * same code, so its result returns here. RESULT_OK otherwise, and RESULT_PIN_SET, mark the PIN
     * validated. RESULT_DISMISS leaves the screen as it is. Any other result finishes this activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            case 9:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        String authKey = intent.getStringExtra("IN_APP_AUTH_KEY");
                        if ("FORCE_UPDATE".equals(authKey)) {
                            // A PIN update is required: open the set-PIN screen
                            Intent pinIntent = PinLockActivity.createIntent(this, PinLockFragment.PinLockViewType.SET_PIN);
                            pinIntent.putExtra("EXTRA_EXIT_ON_BACK_PRESS", true);
                            startActivityForResult(pinIntent, 9);
                        } else {
                            onPinValidated();
                        }
                        break;
                    case PinLockActivity.RESULT_DISMISS:
                        break;
                    case PinLockActivity.RESULT_PIN_SET:
                        onPinValidated();
                        break;
                    default:
                        finish();
                        break;
                }
                break;
        }
    }

    /**
     * Every press is recorded as a user action tagged with the concrete class name. With the
     * prompt on, the first press shows the message and arms mIsBackPressedOnce. Example: presses
     * at 0 ms and 1500 ms exit; with presses at 0 ms and 2500 ms, the second press only shows the
     * toast again.
     */
    @Override
    public void onBackPressed() {
        MTPreferencesManager.getInstance(this).addUserAction("device_back_clicked"+"-"+getClass().getSimpleName());
        if (mShowBackButtonExitPrompt && !mIsBackPressedOnce) {
            mIsBackPressedOnce = true;
            Toast.makeText(this, mBackButtonPromptMessage,
                    Toast.LENGTH_SHORT).show();
            // new Handler() binds to the calling thread's looper, which is the main thread here,
            // so the reset runs on the UI thread.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    mIsBackPressedOnce = false;
                }
            }, BACK_TIMEOUT);

            return;
        }
        super.onBackPressed();
    }

    /**
     * Turns the exit prompt on by default with the string resource message; a subclass can turn it
     * off after calling super.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayUseLogoEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        setBackButtonPromptMessage(getString(R.string.back_pressed_message));
        showBackButtonExitPrompt(true);
        hasLocationPermission = PermissionUtils.hasSelfPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Any BigCookie posted while this activity is registered, between onResume and onPause,
     * re-runs the permissions screen check.
     */
    @Subscribe
    public void onEvent(BigCookie event) {
        showPermissionsScreen();
    }

    /**
     * Network changes arrive as a Context on the EventBus, and GamePageActivity ignores them. The
     * snackbar is shown for 5000 ms only when the configuration has the game enabled and no
     * connected network is active; in every other case it is dismissed.
     */
    @Subscribe
    public void onEvent(Context event) {
        //Network event
        if (!(this instanceof GamePageActivity)) {
            ConnectivityManager cm =
                    (ConnectivityManager)event
                            .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
            AppConfiguration appConfiguration = ConfigurationManager.getInstance().getAppConfiguration();
            // Example: game enabled and offline shows the snackbar; game enabled and online, game
            // disabled, or a null configuration dismisses it.
            if (!((appConfiguration != null && appConfiguration.isGameEnabled()) && !isConnected)) {
                snackBar.dismiss();
            } else{
                snackBar.setDuration(5000);
                snackBar.show();
            }
        }
    }

    /**
     * These removals pair with the registrations in onResume. EventBus rejects a second register
     * of the same subscriber, and unregisterReceiver throws for a receiver that is not registered,
     * so the two methods must stay balanced.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(networkReceiver);
        if (hasLocationPermission) {
            FusedLocationManager.getInstance(this).stopLocationUpdates();
        }
    }

    /**
     * Marks this instance validated and resets the pin-lock trigger in PinLockManager.
     */
    public void onPinValidated() {
        setPinValidated(true);
        PinLockManager.getInstance().setPinLockTrigger(false, true);
    }

    /**
     * Registers a fresh CheckNetworkReceiver for CONNECTIVITY_ACTION and subscribes to EventBus;
     * onPause removes both.
     */
    @Override
    public void onResume() {
        super.onResume();
        networkReceiver = new CheckNetworkReceiver();
        IntentFilter filter = new IntentFilter();

        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        EventBus.getDefault().register(this);
        registerReceiver(networkReceiver, filter);
        // The snackbar is anchored to the window's root view. Its Game action logs the source,
        // opens GamePageActivity and dismisses the snackbar.
        snackBar = ViewUtils.getSnackBar(getWindow().getDecorView().getRootView(), "No Internet Connection, Wanna play game in meanwhile?", "Game", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AppActivity.this, GamePageActivity.class);
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("source","SnackBar");
                    GamePageActivity.logEvent(jsonObject);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                AppActivity.this.startActivity(intent);
                AppActivity.getSnackBar(AppActivity.this).dismiss();
            }
        });
        if (hasLocationPermission) {
            FusedLocationManager.getInstance(this).startLocationUpdates(this);
        }
        // For PinLockPresenter screens other than forgot-password, a due lock takes precedence. A
        // passcode flagged for update starts in-app auth tagged FORCE_UPDATE, whose OK result
        // onActivityResult turns into the set-PIN screen; otherwise the normal PIN lock opens. The
        // permissions check runs only when no lock is due, so the two screens never start on the
        // same resume.
        if ((this instanceof PinLockPresenter)
                && !(this instanceof ForgotPasswordPageActivity)) {
            if (PinLockManager.getInstance().shouldDisplayPinLock()) {
                Passcode mPasscode = MTApplication.getInstance().getPreferences().getPasscode();
                if (mPasscode != null && mPasscode.isUpdateRequired()) {
                    PinLockActivity.startInAppAuth(this, mPasscode.getUpdateMessage(),
                            "FORCE_UPDATE");
                } else {
                    displayPinLock();
                }
            } else {
                showPermissionsScreen();
            }
        }
    }

    /**
     * Extends the RBL SDK session only when all of these hold: a stored application state exists,
     * it is in credit management, its current partner code is RBL's, the RBL partner condition
     * passes with the SDK enabled, and the SDK reports the user registered. Each failing check
     * returns early, and the location connect runs before all of them.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (hasLocationPermission) {
            FusedLocationManager.getInstance(this).connect();
        }
        ApplicationState applicationState = MTApplication.getInstance().getPreferences().getApplicationState();
        if (applicationState == null) {
            return;
        }
        if (!applicationState.isInCreditManagement()) {
            return;
        }
        if (!Objects.equals(applicationState.getCurrentPartnerCode(), BelleRiaPartner.RBL.getPartnerCode())) {
            return;
        }
        boolean rblUserRegistered = PartnerSpecific.condition(BelleRiaPartner.RBL) && MTApplication.getInstance().getPreferences().isRblSdkEnabled();
        if (!rblUserRegistered) {
            return;
        }
        RBLSdkHelper rblSdkHelper = new RBLSdkHelper();
        if (rblSdkHelper.isUserRegistered()) {
            rblSdkHelper.extendSession(this);
        }
    }

    /**
     * Clears the validation only when MTApplication reports a stack depth of zero and
     * PinLockManager still wants a lock; otherwise the flag is left as it was.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (MTApplication.getInstance().getActivityStackDepth() == 0
                && PinLockManager.getInstance().shouldDisplayPinLock()) {
            setPinValidated(false);
        }
        if (hasLocationPermission) {
            FusedLocationManager.getInstance(this).disconnect();
        }
    }

    public void setActionbarVisibility(final boolean visible) {
        if (null != getSupportActionBar()) {
            if (visible) {
                getSupportActionBar().show();
            } else {
                getSupportActionBar().hide();
            }
        }
    }

    public void setBackButtonPromptMessage(String backButtonPromptMessage) {
        this.mBackButtonPromptMessage = backButtonPromptMessage;
    }

    public void setPinValidated(boolean pinValidated) {
        this.mPinValidated = pinValidated;
    }

    /**
     * Ignored when no support action bar is set.
     */
    public void setTitle(String title) {
        if (null != getSupportActionBar()) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void setTitle(Spanned title) {
        if (null != getSupportActionBar()) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void showBackButton(boolean show) {
        ActionBar appCompatActionbar = getSupportActionBar();
        if (appCompatActionbar == null) {
            return;
        }
        appCompatActionbar.setDisplayHomeAsUpEnabled(show);
    }

    public void showBackButtonExitPrompt(boolean show) {
        this.mShowBackButtonExitPrompt = show;
    }

    /**
     * The extras are read from this activity's launch intent through getIntent(), not from the
     * argument. A non-null EXTRA_DEEP_LINK Uri wins, then a non-empty shortcut string parsed into
     * a Uri, and only then the argument's data, which may be null.
     */
    public Uri getDeepLink(Intent intent) {
        if (getIntent().hasExtra(EXTRA_DEEP_LINK)
                && getIntent().getParcelableExtra(EXTRA_DEEP_LINK) != null) {
            return getIntent().getParcelableExtra(EXTRA_DEEP_LINK);
        } else if (getIntent().hasExtra(EXTRA_DEEP_LINK_SHORTCUT)
                && !TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_DEEP_LINK_SHORTCUT))) {
            return Uri.parse(getIntent().getStringExtra(EXTRA_DEEP_LINK_SHORTCUT));
        }
        return intent.getData();
    }
    /**
     * Empty hook that displayPinLock calls just before PinLockActivity starts; subclasses override
     * it.
     */
    public void willDisplayPinLock() {

    }

    /**
     * Static access to an activity's current snackbar, used by the snackbar's own action to
     * dismiss it.
     */
    public static Snackbar getSnackBar(AppActivity activity){
        return activity.snackBar;
    }
    /**
     * Lets outside code arm or clear the double-back window directly.
     */
    public static void setIsBackPressedOnce(AppActivity activity, boolean isPressedOnce){
        activity.mIsBackPressedOnce = isPressedOnce;
    }

}
