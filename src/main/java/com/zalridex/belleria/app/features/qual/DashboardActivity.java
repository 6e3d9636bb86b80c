/*
 * Hosts the chat dashboard screen. On create it puts an InteractiveFragment in pane_interactive
 * and starts two background requests: path info, whose reply re-adds the chat fragment on success
 * or failure, and the big cookie, whose accepted reply is stored locally. It also builds the
 * toolbar menu. The language entry opens a popup, and the choice goes through translate(), which
 * saves the client data, updates the user's language and tells the chat fragment to translate.
 * Between onResume and onPause the activity listens on EventBus and starts status polling for each
 * stored flag that is set.
 */
package com.zalridex.belleria.app.features.qual;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.belleria.models.session.Language;
import com.belleria.repository.session.UserManager;
import com.zalridex.common.framework.graph.model.GraphOptions;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.Build;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.esign.ESignActivity;
import com.zalridex.belleria.app.features.qual.api.CustomerService;
import com.zalridex.belleria.app.features.qual.api.PathInfoService;
import com.zalridex.belleria.app.features.setting.SettingsActivity;
import com.zalridex.belleria.app.features.webview.WebViewActivity;
import com.zalridex.belleria.app.flutter.FAQManager;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;
import com.zalridex.belleria.app.libs.base.config.app.model.language.LanguageConfiguration;
import com.zalridex.belleria.app.libs.base.model.ClientData;
import com.zalridex.belleria.app.libs.base.services.MessageModel;
import com.zalridex.belleria.app.libs.base.services.MessageTask;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.interfaces.PermissionsPresenter;
import com.zalridex.belleria.app.libs.base.view.interfaces.PinLockPresenter;
import com.zalridex.belleria.app.libs.faq.FAQManagerLegacy;
import com.zalridex.belleria.app.libs.transaction.TransactionsActivity;
import com.zalridex.belleria.app.libs.transaction.service.ImpsStatusMessageTask;
import com.zalridex.belleria.app.manager.FusedLocationManager;
import com.zalridex.belleria.app.manager.UserSessionProvider;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.manager.social.CyveRiaManager;
import com.zalridex.belleria.app.model.BigCookie;
import com.zalridex.belleria.app.model.BigCookieManager;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.utils.IdentityUtils;
import com.zalridex.belleria.app.utils.MenuUtils;
import com.zalridex.belleria.app.utils.NetworkUtils;
import com.zalridex.belleria.app.utils.ViewUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * Extends Hilt_DashboardActivity, which fills userManager, mtPreferencesManager and
 * userSessionProvider once the activity's context is available.
 */
public class DashboardActivity extends com.zalridex.belleria.app.features.qual.Hilt_DashboardActivity implements PinLockPresenter, PermissionsPresenter {

    private static final String TAG = DashboardActivity.class.getSimpleName();

    /**
     * Delay in milliseconds before the language popup opens by itself for a user who is not logged
     * in and has not yet picked a language.
     */
    private static final int LANGUAGE_POPUP_DELAY = 4000;

    private Toolbar mToolbar;

    /**
     * Built in onCreateOptionsMenu only when a language configuration exists and the graph version
     * is not V1. Otherwise it stays null, and showLanguagePopup then has nothing to show.
     */
    private PopupMenu mLanguagePopup;

    /**
     * A new instance is assigned in onCreate and again when the path-info request completes. Later
     * calls such as translate() act on whichever instance was assigned last.
     */
    private InteractiveFragment mInteractiveFragment;

    /**
     * Public so DashboardActivity_MembersInjector can assign it directly; it stays null until
     * injection has run.
     */
    public com.belleria.repository.session.UserManager userManager;

    public MTPreferencesManager mtPreferencesManager;

    public UserSessionProvider userSessionProvider;

    /**
     * Set when the user picks a popup entry, so later rebuilds of the options menu skip the
     * automatic popup. It is not written to the instance state, so it is false again after the
     * activity is recreated.
     */
    private boolean mDidSetLanguage = false;

    /**
     * Set in onDestroy so a delayed popup runnable that fires after destruction shows nothing.
     */
    private boolean mActivityDestroyed;

    public static Intent createIntent(Context context) {
        return new Intent(context, DashboardActivity.class);
    }

    /**
     * Replaces the content of pane_interactive with a fresh InteractiveFragment. This runs from an
     * asynchronous callback, which may arrive after the activity has saved its state, and a plain
     * commit then throws IllegalStateException. The fallback commitAllowingStateLoss still shows
     * the fragment, but the change can be lost if the activity is later restored.
     */
    private void addQualChatFragment() {
        Timber.i("addQualChatFragment ->>>");
        mInteractiveFragment = InteractiveFragment.newInstance();

        FragmentManager fragmentManager = getSupportFragmentManager();

        try {
            Timber.i("Commit ->  InteractiveFragment ");
            fragmentManager.beginTransaction()
                    .replace(R.id.pane_interactive, mInteractiveFragment)
                    .commit();
        } catch (IllegalStateException e) {
            Timber.i("commitAllowingStateLoss -> InteractiveFragment");
            fragmentManager.beginTransaction()
                    .replace(R.id.pane_interactive, mInteractiveFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dashboard);

        // Both callbacks of this request call addQualChatFragment, so the fragment added a few
        // lines below is replaced once the reply arrives, whatever the outcome.
        getPathInfo();

        getBigCookie();

        mToolbar = findViewById(R.id.toolbar_dashboard);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setElevation(0);

        // Added right away so the pane holds a chat fragment while path info is still loading.
        mInteractiveFragment = InteractiveFragment.newInstance();
        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.pane_interactive, mInteractiveFragment);

        // Handles the launching intent here; intents delivered to an already running instance go
        // through onNewIntent instead.
        handleDeepLinks(getIntent());

        if (hasLocationPermission) {
            FusedLocationManager.getInstance(this).connect();
        }

        IdentityUtils.refreshAdvertisingId(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleDeepLinks(intent);
    }

    /**
     * Fetches the big cookie in the background. Failures are ignored, so the local store keeps
     * whatever it held before.
     */
    private void getBigCookie() {
        CustomerService customerService = new CustomerService(this);

        customerService.getBigCookie("", new DomainCallback() {

            @Override
            public void onSuccess(DomainModel result) {
                if (WebServiceResponse.assertResponse(result, BigCookie.class)) {
                    BigCookie bigCookie = (BigCookie) result;
                    BigCookieManager.updateLocalStore(bigCookie);
                }
            }

            @Override
            public void onFailure(DomainErrors errors) {
                // no-op
            }
        });
    }

    private void getPathInfo() {
        PathInfoService pathInfoService = new PathInfoService(this);
        pathInfoService.getPathInfo(new Actionable.ActionCallback() {
            @Override
            public void onSuccess(Object result) {
                addQualChatFragment();
            }

            @Override
            public void onFailure(Object error) {
                addQualChatFragment();
            }
        }, true, true);
    }
    /**
     * Inflates the menu, wires the custom language button and decides whether the language item is
     * shown. With no app or language configuration, or on graph version V1, the item is hidden and
     * no popup is built. With three chat languages the item is shown, and a logged-out user who
     * has not picked a language sees the popup after 4000 ms. With one language the item is hidden
     * and the app may fall back to the default language.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuUtils.tintMenuItems(this, menu, R.color.white);

        final MenuItem language = menu.findItem(R.id.action_translate);

        // Custom language selection button
        ImageButton languageButton = language.getActionView()
                .findViewById(R.id.img_btn_language_selection);

        // Clicks are ignored while the chat fragment is missing or animating, so the popup never
        // opens mid-animation.
        languageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInteractiveFragment == null
                        || mInteractiveFragment.isAnimating())
                    return;

                showLanguagePopup();
            }
        });

        // Assigned exactly once in either branch so the popup's click listener below can capture
        // it.
        LanguageConfiguration finalLanguageConfiguration;
        AppConfiguration appConfiguration = ConfigurationManager.getInstance()
                .getAppConfiguration();
        if (appConfiguration != null) {
            finalLanguageConfiguration = appConfiguration.getLanguageConfiguration();
        } else {
            finalLanguageConfiguration = null;
        }

        if (finalLanguageConfiguration == null) {
            language.setVisible(false);
        } else if (ConfigurationManager.GraphVersion.V1.equals(ConfigurationManager.getInstance()
                .getGraphVersion())) {
            // Hide language option for V1 flow
            language.setVisible(false);
        } else {
            List<Language> supportedLanguages = finalLanguageConfiguration.getChatLanguages();

            // Create popup menu
            mLanguagePopup = new PopupMenu(this, language.getActionView());
            // Popup entries carry only the display name, and the click handler maps the title back
            // to a Language with getLanguageForDisplayName.
            for (Language lng : supportedLanguages) {
                mLanguagePopup.getMenu().add(lng.getDisplayName());
            }

            mLanguagePopup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Set before translate() runs, so even an attempt that stops on the offline
                    // toast counts as a choice and stops later automatic popups.
                    mDidSetLanguage = true;

                    Language language = finalLanguageConfiguration
                            .getLanguageForDisplayName(item.getTitle().toString());
                    translate(language);

                    return true;
                }
            });

            // Translation enabled only if more than 1 language available
            if (supportedLanguages.size() > 1) {
                language.setVisible(true);

                // Each rebuild of the menu, for example after invalidateOptionsMenu in onResume,
                // posts another delayed popup while these conditions hold.
                if (!isLoggedIn() && !mDidSetLanguage) {
                    // Show language selection popup after 4 seconds delay
                    Handler handler = new Handler();
                    // The Handler is bound to the thread running this menu callback, which is the
                    // main thread, so the popup is shown there. showLanguagePopup re-checks
                    // whether the activity has finished or been destroyed in the meantime.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            showLanguagePopup();
                        }
                    }, LANGUAGE_POPUP_DELAY);
                }
            } else {
                language.setVisible(false);

                // Reached when at most one language is configured. If the current language's id is
                // not "en", the app switches to the configured default through translate(), which
                // also saves that language to the client data.
                Language currentLanguage = userManager.getCurrentLanguage();
                if (currentLanguage != null
                        && !"en".equals(currentLanguage.getId())
                        && mInteractiveFragment != null) {
                    // Set default application language
                    Language defaultLanguage = ConfigurationManager.getInstance().defaultLanguage();
                    translate(defaultLanguage);
                }
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Every case breaks and then reaches the super call, so the returned value always comes from
     * super, even for items handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_refer:
                CyveRiaManager.getInstance().startGrowthHackActivity(this, "Qual Dashboard", "Chat");
                break;

            case R.id.action_esign:
                // E-sign and settings both require login; the settings case calls
                // userManager.isLoggedIn() directly, which is the same check isLoggedIn() makes.
                if (isLoggedIn()) {
                    startActivity(ESignActivity.createIntent(this, "dashboard_menu"));
                } else {
                    Toast.makeText(this, getString(R.string.error_esign_not_logged_in), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.action_contact:
                MTAlertDialogFragment.showSingleAction(this, getSupportFragmentManager(),
                        R.string.title_contact, R.string.contact_detail, R.string.ok,
                        R.drawable.ic_action_bar_mt_white, null);
                AnalyticsManager.trackMenuEventsClicked("ContactUs Clicked");
                break;

            case R.id.action_tnc:
                // In the BelleRia flavor the page opens in WebViewActivity; other flavors hand the
                // URL to an external viewer via ACTION_VIEW. The analytics calls run in both
                // cases.
                if (Build.isBelleRiaFlavor()) {
                    startActivity(WebViewActivity.createIntent(this,
                            getString(R.string.terms_and_conditions_url),
                            getString(R.string.title_tnc)));
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse(getString(R.string.terms_and_conditions_url))));
                }
                AnalyticsManager.trackMenuEventsClicked("TNC Clicked");
                AnalyticsManager.trackView("Terms and Conditions WebView");
                break;

            case R.id.action_privacy_policy:
                if (Build.isBelleRiaFlavor()) {
                    startActivity(WebViewActivity.createIntent(this,
                            getString(R.string.privacy_policy_url),
                            getString(R.string.title_privacy_policy)));
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse(getString(R.string.privacy_policy_url))));
                }
                AnalyticsManager.trackMenuEventsClicked("PrivacyPolicy Clicked");
                AnalyticsManager.trackView("Privacy Policy WebView");
                break;
            case R.id.action_translate:
                showLanguagePopup();
                break;

            case R.id.action_faq:
                startActivity(FAQManager.getDefaultIntent(this));
                break;

            case R.id.action_settings:
                boolean isLoggedIn = userManager.isLoggedIn();
                Timber.d("IsLoggedIn:%s", isLoggedIn);
                if (isLoggedIn) {
                    startActivity(SettingsActivity.createIntent(this));
                } else {
                    Toast.makeText(this, getString(R.string.settings_restricted),
                            Toast.LENGTH_SHORT).show();
                }
                AnalyticsManager.trackMenuEventsClicked("Settings Clicked");
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs before the menu is shown and after each invalidation, so e-sign, refer and FAQ
     * visibility follow the current preferences and login state. For example, a logged-in user
     * with display mode "SETTINGS", an active campaign and the BelleRia flavor sees Refer. Any
     * other mode, or a null GraphOptions, hides it.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem esignItem = menu.findItem(R.id.action_esign);
        esignItem.setVisible(MTApplication.getInstance().getPreferences().shouldShowESign());

        GraphOptions graphOptions = MTApplication.getInstance().getPreferences().getGraphOptions();

        boolean isRefreralVisible = isLoggedIn() && graphOptions != null && (
                "ALL".equals(
                        graphOptions.getReferralCodeDisplayMode()) ||
                        "SETTINGS".equals(
                                graphOptions.getReferralCodeDisplayMode())) &&
                CyveRiaManager.getInstance().activeCampaignExists() &&
                Build.isBelleRiaFlavor();

        MenuItem refer = menu.findItem(R.id.action_refer);
        refer.setVisible(isRefreralVisible);

        MenuItem faqItem = menu.findItem(R.id.action_faq);
        faqItem.setVisible(ConfigurationManager.getInstance().getFAQConfiguration() != null
                && FAQManagerLegacy.getInstance()
                .isRegistrationFAQVisible(this, userManager.isLoggedIn()));

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus rejects a second registration of the same subscriber, so the check stops
        // repeated resumes from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        setTitle(getDefaultTitle());

        if (getSupportActionBar() != null)
            getSupportActionBar().setLogo(R.drawable.ic_actionbar_logo_light);

        // invalidateOptionsMenu reruns onCreateOptionsMenu and onPrepareOptionsMenu, so every menu
        // item is recomputed.
        if (MTApplication.getInstance().getPreferences().isLoanApproved())
            invalidateOptionsMenu();

        // Each stored flag starts its own poll through MessageTask, keyed by a message type
        // string, and several polls can start in the same resume.
        if (MTApplication.getInstance().getPreferences().getLoanApplicationInitiated())
            startPollingForLoanStatus(this);

        if (MTApplication.getInstance().getPreferences().getPreApprovalInitiated())
            startPollingForPreApplicationStatus(this);

        if (MTApplication.getInstance().getPreferences().shouldPollForESign())
            startPollingForESignStatus(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Because of this unregister, the subscriber below receives events only while the activity
        // is resumed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each ImpsStatusNotificationEvent opens TransactionsActivity for a result, with request code
     * 11.
     */
    @Subscribe
    public void onEvent(ImpsStatusMessageTask.ImpsStatusNotificationEvent event) {
        startActivityForResult(TransactionsActivity.createIntent(this), 11);
    }

    /**
     * @return {@code true} if user is logged in.
     */
    private boolean isLoggedIn() {
        return userManager.isLoggedIn();
    }

    /**
     * The three polling helpers differ only in the message type given to MessageModel.create, and
     * each passes null as the second argument.
     */
    private void startPollingForLoanStatus(Context context) {
        Timber.d("startPollingForLoanStatus");
        MessageModel messageModel = MessageModel.create("MSG_TYPE_LOAN_STATUS_CHANGE",
                null);
        MessageTask.startPolling(context, messageModel);
    }

    private void startPollingForPreApplicationStatus(Context context) {
        MessageModel messageModel = MessageModel.create("MSG_TYPE_PRE_APPLICATION_STATUS_CHANGE",
                null);
        MessageTask.startPolling(context, messageModel);
    }

    private void startPollingForESignStatus(Context context) {
        MessageModel messageModel = MessageModel.create("MSG_TYPE_ESIGN_STATUS_CHANGE",
                null);
        MessageTask.startPolling(context, messageModel);
    }

    /**
     * Translate chat interface into given language.
     *
     * @param language {@link Language}
     */
    private void translate(Language language) {
        // Translation requires active network
        if (!NetworkUtils.isConnectivityAvailable(this)) {
            // When offline nothing is saved, tracked or translated; the method stops after the
            // toast.
            ViewUtils.showErrorToast(this, R.string.error_check_connection);
            return;
        }

        // Save client data
        ClientData clientData = MTApplication.getInstance().getPreferences().getClientData();
        // The language is saved and tracked before the comparison below, so re-picking the current
        // language still records the choice but sends no update.
        clientData.setSelectedLanguage(language);
        clientData.save();

        AnalyticsManager.trackLanguageSelection(language);

        // For example, with Hindi current, picking Hindi returns here, while picking English sends
        // the async user update and then translates the chat fragment. mInteractiveFragment must
        // be non-null at this point.
        if (language.equals(userManager.getCurrentLanguage())) {
            // No need to translate the page as the given language is
            // is same as the currently selected language
            return;
        }
        // Update user language
        userManager.updateLanguageAsync(language);

        // Translate the interface
        mInteractiveFragment.translateToLanguage(language);
    }

    /**
     * Show language selection popup.
     */
    private void showLanguagePopup() {
        // The delayed runnable can call this after the activity has started finishing or has been
        // destroyed, and these checks keep the popup from opening then.
        if (mLanguagePopup == null || isFinishing() || mActivityDestroyed) {
            return;
        }

        mLanguagePopup.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The posted runnable is never removed from its handler, so this flag is what stops a late
        // popup.
        mActivityDestroyed = true;
    }

    /**
     * Save instance state.
     *
     * @param outState bundle
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only logs; no extra state is saved here, so fields such as mDidSetLanguage start over
        // after recreation.
        super.onSaveInstanceState(outState);

        Timber.i("onSaveInstanceState");
    }
}
