/*
 * Runs the dashboard screen shown after the user's application is processed: a right-side
 * navigation drawer, a custom action bar and a base fragment that owns a bottom sheet. onCreate
 * builds the layout, attaches the drawer listener and nav header, attaches the action bar and
 * fragment, handles deep links, saves device info (asking for a permission first when an
 * actionable item needs it), and starts a partner-bank configuration fetch. Menu item visibility
 * is recomputed one second after onCreate and after each onResume, from preferences, app
 * configuration and credit-line state. Most public methods and the back, result and pin callbacks
 * forward to mPostAipBaseFragment, which attachActionBar creates, so attachActionBar must run
 * before them; several of them skip the call while the fragment is not yet added.
 */
package com.zalridex.belleria.app.features.postaip;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belleria.local.provider.LocalDataSource;
import com.belleria.models.qualification.PreferredLineType;
import com.belleria.repository.di.RepositoryModuleAppDependencies;
import com.belleria.repository.picasso.PicassoUseCase;
import com.belleria.repository.session.UserManager;
import com.belleria.support.domain.FaqInit;
import com.zalridex.common.framework.graph.Graph;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.legacy.DeviceInfoService;
import com.zalridex.belleria.app.application.Build;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.beneficiary.BankInfoPageActivity;
import com.zalridex.belleria.app.features.cards.BelleRiaCard;
import com.zalridex.belleria.app.features.esign.ESignActivity;
import com.zalridex.belleria.app.features.postaip.fragment.CustomerCallSupportBottomSheetFragment;
import com.zalridex.belleria.app.features.postaip.fragment.PostAipBaseFragment;
import com.zalridex.belleria.app.features.postaip.fragment.cf.CFIntentProductBottomSheet;
import com.zalridex.belleria.app.features.postaip.limitenhance.LimitEnhancementBottomSheetFragment;
import com.zalridex.belleria.app.features.postaip.view.MTActionBar;
import com.zalridex.belleria.app.features.postaip.view.MTActionBarItem;
import com.zalridex.belleria.app.features.postaip.view.PostAipNavHeaderView;
import com.zalridex.belleria.app.features.webview.WebViewActivity;
import com.zalridex.belleria.app.flutter.FAQManager;
import com.zalridex.belleria.app.flutter.FlutterPluginActivity;
import com.zalridex.belleria.app.flutter.Route;
import com.zalridex.belleria.app.game.GamePageActivity;
import com.zalridex.belleria.app.legacy.ProductSelectionBottomSheet;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionableItem;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;
import com.zalridex.belleria.app.libs.base.config.partnerbank.PartnerBankConfigurationService;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockManager;
import com.zalridex.belleria.app.libs.base.manager.AppMode;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.ApplicationState;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener;
import com.zalridex.belleria.app.libs.base.view.interfaces.PermissionsPresenter;
import com.zalridex.belleria.app.libs.base.view.interfaces.PinLockPresenter;
import com.zalridex.belleria.app.libs.faq.FAQManagerLegacy;
import com.zalridex.belleria.app.manager.ReapplyManager;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.manager.social.CyveRiaManager;
import com.zalridex.belleria.app.model.BigCookieManager;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.utils.ModelConverter;
import com.zalridex.belleria.app.utils.PartnerSpecific;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import dagger.hilt.EntryPoints;
import org.json.JSONObject;
import timber.log.Timber;

public class PostAipActivity extends Hilt_PostAipActivity implements PinLockPresenter, PermissionsPresenter {

    /**
     * Intent extra key read in attachActionBar; only the SOURCE_SPLASH value is passed on to the
     * base fragment's arguments.
     */
    public static final String EXTRA_SOURCE = "EXTRA_SOURCE";

    /**
     * Read on a background thread in importNewBigCookieToOldOne, which checks it for null before
     * use.
     */
    @Inject
    public LocalDataSource localDataSource;

    @Inject
    public UserManager userManager;

    /**
     * Annotation type used here only as a holder for string constants that callers put under
     * EXTRA_SOURCE.
     */
    public @interface IntentSource {
        String SOURCE_SPLASH = "SOURCE_SPLASH";
    }

    private DrawerLayout mDrawerLayout;
    private PostAipBaseFragment mPostAipBaseFragment;
    private PostAipNavHeaderView mPostAipNavHeaderView;
    /**
     * Keeps the drawer locked closed except while it is open: onCreate starts it LOCKED_CLOSED, so
     * a swipe cannot open it and only the action bar menu item does; once open it is unlocked so
     * the user can swipe it shut, and closing locks it again.
     */
    private DrawerLayout.DrawerListener mDrawerListener = new DrawerLayout.DrawerListener() {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
        }

        @Override
        public void onDrawerOpened(View drawerView) {
            getDrawerLayout(PostAipActivity.this).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            getDrawerLayout(PostAipActivity.this).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        @Override
        public void onDrawerStateChanged(int newState) {
        }
    };

    private FrameLayout mPaneRoot;
    private static final String TAG = PostAipActivity.class.getSimpleName();
    private MTActionBar mActionBar;

    /**
     * Handles only ACTION_DISMISS. It records the card's "message_id" as dismissed and reloads the
     * action center through the fragment. The bundle must be non-null for that flag; other flags
     * are ignored.
     */
    public BottomSheetClickListener bottomSheetClickListener = new BottomSheetClickListener() {

        @Override
        public void onBottomSheetClick(int flag, Bundle bundle) {
            switch (flag) {
                case LimitEnhancementBottomSheetFragment.ACTION_DISMISS:
                    String messageId = bundle.getString("message_id");
                    MTApplication.getInstance().getPreferences().setDismissedCard(messageId);
                    refreshActionCenter();
                    break;
                default:
                    break;
            }
        }
    };
    private ProgressDialog mLoadingProgress;

    /**
     * Closes the drawer before acting on any item. Per the NavigationView contract, returning true
     * shows the item as selected; only the cards and the Flutter route items return true, and
     * every other path returns false.
     */
    private NavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = menuItem -> {

        getDrawerLayout(this).closeDrawers();
        Intent intent = null;
        switch (menuItem.getItemId()) {
            case R.ViewIds.nav_item_faq:
                ApplicationState applicationState = MTPreferencesManager.getInstance(this).getApplicationState();
                // A consumer-finance line whose user is not marked interested gets a separate FAQ
                // screen and returns early; a null application state falls through to the default
                // FAQ.
                if (CreditLineManager.getInstance().isConsumerFinanceLine() && applicationState != null && !applicationState.isUserInterested()) {

                    Intent faqIntent = FaqInit.aipNIcfFaqIntent(this);
                    startActivity(faqIntent);
                    return false;
                }
                intent = FAQManager.getDefaultIntent(this);
                startActivity(intent);
                break;
            case R.ViewIds.nav_item_tnc:
                // The BelleRia flavor shows the page in the in-app web view; other flavors hand
                // the URL to an external browser through ACTION_VIEW.
                if (Build.isBelleRiaFlavor()) {
                    intent = WebViewActivity.createIntent(this, getString(R.string.terms_and_conditions_url), getString(R.string.title_tnc));
                } else {
                    Uri webpage = Uri.parse(getString(R.string.terms_and_conditions_url));
                    intent = new Intent(Intent.ACTION_VIEW, webpage);
                }
                startActivity(intent);
                AnalyticsManager.trackMenuEventsClicked("TNC Clicked");
                AnalyticsManager.trackView("Terms and Conditions WebView");
                break;
            // Same flavor split as terms and conditions: in-app web view for one flavor, external
            // ACTION_VIEW for the rest.
            case R.ViewIds.nav_item_privacy_policy:
                if (Build.isBelleRiaFlavor()) {
                    intent = WebViewActivity.createIntent(this, getString(R.string.privacy_policy_url), getString(R.string.title_privacy_policy));
                } else {
                    Uri webpage = Uri.parse(getString(R.string.privacy_policy_url));
                    intent = new Intent(Intent.ACTION_VIEW, webpage);
                }
                startActivity(intent);
                AnalyticsManager.trackMenuEventsClicked("PrivacyPolicy Clicked");
                AnalyticsManager.trackView("Privacy Policy WebView");
                break;
            case R.ViewIds.nav_item_refer:
                CyveRiaManager.getInstance().startGrowthHackActivity(this, "Credit Management Dashboard", null);
                break;
            case R.ViewIds.nav_item_game:
                intent = new Intent(this, GamePageActivity.class);
                // A failure while building or logging the analytics event is only printed, so the
                // game still opens.
                try {
                    JSONObject props = new JSONObject();
                    props.put("source", "App Menu");
                    GamePageActivity.logEvent(props);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(intent);
                break;
            case R.ViewIds.nav_item_cards:
                BelleRiaCard.launchCardsModule(this);
                return true;

            // This item is only made visible in prepareNavigationView under CREDIT_MANAGEMENT mode
            // with the matching partner, so the lookup relies on that partner's configuration
            // being loaded; the URL always opens outside the app.
            case R.ViewIds.nav_item_set_card_pin:
                final String partnerSetCardPinUrl = ConfigurationManager.getInstance().getAllPartnerBanksConfiguration()
                        .getPartnerBank(BelleRiaPartner.RBL.getPartnerCode())
                        .getBankCardPinSetUrl();
                final Uri setCardPinUri = Uri.parse(partnerSetCardPinUrl);
                intent = new Intent(Intent.ACTION_VIEW, setCardPinUri);
                startActivity(intent);
                break;
            case R.ViewIds.nav_item_make_payment:
                final Uri uri = Uri.parse(getString(R.string.rbl_make_payment_url));
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;

            case R.ViewIds.nav_item_beneficiary_info:
                Intent i = BankInfoPageActivity.createIntent(this);
                // Disables the screen's entry animation for this launch.
                i.putExtra("EXTRA_ANIMATE_TRANSITION", false);
                startActivity(i);
                break;

            case R.ViewIds.nav_item_esign:

                intent = ESignActivity.createIntent(this, "cm_dashboard_menu");
                startActivity(intent);
                break;

            case R.ViewIds.nav_item_enable_online_transaction:
                final AppConfiguration configuration = ConfigurationManager.getInstance().getAppConfiguration();
                // With no app configuration or no mandate config, nothing opens, but the drawer
                // has already closed.
                if (configuration != null && configuration.getRblMandateConfig() != null) {
                    final String changeMandateLink = configuration.getRblMandateConfig().getRblEnableCardLink();
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(changeMandateLink));
                    startActivity(intent);
                }
                break;

            case R.ViewIds.nav_item_customer_call_support:
                Bundle bundle = new Bundle();
                CustomerCallSupportBottomSheetFragment bottomSheetFragment = CustomerCallSupportBottomSheetFragment.getInstance();
                bottomSheetFragment.showDialog(this, bundle);
                break;

            case R.ViewIds.nav_item_finshots:
                intent = FlutterPluginActivity.createIntent(this, Route.Finshots);
                startActivity(intent);
                return true;
            case R.ViewIds.nav_item_reapply:
                // Both branches build a fresh ReapplyManager inside onConfirm, so reapplying
                // starts only after the user confirms the sheet. The preference flag picks the
                // sheet, and only that path stores CONSUMER_FINANCE as the preferred line type
                // before reapplying.
                if (MTPreferencesManager.getInstance(PostAipActivity.this).isCfIntentReapply()) {
                    CFIntentProductBottomSheet fragment = CFIntentProductBottomSheet.newInstance();
                    fragment.setListener(new MTInfoDialogFragment.MTInfoDialogListener() {
                        @Override
                        public void onConfirm() {
                            MTPreferencesManager.getInstance(PostAipActivity.this).setPreferredLineTypeForReApply(PreferredLineType.CONSUMER_FINANCE.name());
                            ReapplyManager reapplyManager = new ReapplyManager(PostAipActivity.this);
                            reapplyManager.reapply();
                        }
                    });
                    fragment.showDialog(PostAipActivity.this, null);

                } else {
                    ProductSelectionBottomSheet fragment = ProductSelectionBottomSheet.newInstance();
                    fragment.setListener(new MTInfoDialogFragment.MTInfoDialogListener() {
                        @Override
                        public void onConfirm() {
                            ReapplyManager reapplyManager = new ReapplyManager(PostAipActivity.this);
                            reapplyManager.reapply();
                        }
                    });
                    fragment.showDialog(PostAipActivity.this, null);
                }
                break;

        }

        return false;
    };
    private NavigationView mNavigationView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_aip);

        mPaneRoot = (FrameLayout) findViewById(R.ViewIds.pane_root);
        // Starts the background cookie conversion early so it runs alongside the rest of the
        // setup.
        importNewBigCookieToOldOne();

        mDrawerLayout = (DrawerLayout) findViewById(R.ViewIds.drawer_layout_post_aip);
        // Locked closed from the start; mDrawerListener toggles the lock mode after this.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.addDrawerListener(mDrawerListener);

        mNavigationView = (NavigationView) findViewById(R.ViewIds.navigation_view_post_aip);

        // Needs userManager, which super.onCreate has injected by this point.
        mPostAipNavHeaderView = new PostAipNavHeaderView(this, userManager);
        mNavigationView.addHeaderView(mPostAipNavHeaderView);
        mNavigationView.setNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Menu visibility depends on preferences and configuration, so it is computed after a
        // delay rather than here.
        prepareDelayedNavigationView();
        attachActionBar();

        PinLockManager.getInstance().setPinLockTrigger(true, false);
        // onNewIntent calls the same handler, so links work both on first launch and when the
        // activity is already running.
        handleDeepLinks(getIntent());
        getDeviceInfo(MTApplication.getInstance().getPreferences().getActionableItemList());

        // Any exception here, including a null graph, is sent to Crashlytics instead of failing
        // onCreate; the preferences then keep their earlier graph options.
        try {
            Graph g = ConfigurationManager.getInstance().getGraph();
            MTApplication.getInstance().getPreferences().setGraphOptions(g.getOptions());
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        // Both callbacks are empty, so this screen neither waits for the fetch nor reacts to its
        // outcome.
        PartnerBankConfigurationService.getInstance().fetch(new Actionable.ActionCallback() {
            @Override
            public void onSuccess(Object object) {
            }

            @Override
            public void onFailure(Object error) {
            }
        }, false, userManager.getCurrentLanguage());
    }

    /**
     * Saves device info, asking for a permission first only on API 23 or later (runtime
     * permissions) and only when some actionable item has type "upi_details". Example: a list
     * holding one "upi_details" item on API 30 goes to the permission check, while the same list
     * on API 22 goes straight to save.
     */
    private void getDeviceInfo(ArrayList<ActionableItem> actionableItems) {
        if (actionableItems.isEmpty()) {
            DeviceInfoService.getInstance().save(this);
        }

        boolean isLocationAvailable = false;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            for (ActionableItem actionItem : actionableItems) {
                if ("upi_details".equals(actionItem.getType())) {
                    isLocationAvailable = true;
                }
            }
        }
        if (isLocationAvailable) {
            PostAipActivityPermissionsDispatcher.askPermissionWithPermissionCheck(this);
        } else {
            DeviceInfoService.getInstance().save(this);
        }
    }


    /**
     * Runs the conversion on a one-off single-thread executor, keeping local store access off the
     * main thread. shutdown() takes no new tasks but lets the queued one finish. Nothing is
     * written when the source or its cookie is null.
     */
    private void importNewBigCookieToOldOne() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {

                Timber.d("Save Local data source");
                if (localDataSource != null && localDataSource.getBigCookie() != null) {
                    BigCookieManager.updateLocalStore(ModelConverter.INSTANCE.convertNewBigCookieToOldBigCookie(localDataSource.getBigCookie()));
                }
            }
        });
        executor.shutdown();
    }

    /**
     * The Handler is built on the calling thread's looper, the main thread here, so
     * prepareNavigationView touches views on that thread. Because onCreate and onResume both call
     * this, a fresh launch schedules it twice, each after 1000 ms.
     */
    private void prepareDelayedNavigationView() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Timber.d("prepareNavigationView");
                prepareNavigationView();
            }
        }, 1000);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handleDeepLinks(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the base fragment; attachActionBar in onCreate has set it by
        // the time results arrive.
        mPostAipBaseFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Order of back handling: an expanded bottom sheet collapses first, an open end drawer
        // closes next, and only then does the activity handle back.
        if (mPostAipBaseFragment.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetActionsOnBackPressed();
            return;
        }
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawers();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Builds a new base fragment on every call, which reattachActionBar relies on. Arguments must
     * be set before replaceFragment adds the fragment. A reference-number extra is recorded in
     * preferences as a transaction to notify about.
     */
    private void attachActionBar() {
        mPostAipBaseFragment = PostAipBaseFragment.newInstance();

        Intent intent = getIntent();
        if (intent.hasExtra("EXTRA_BELLERIA_REF_NUMBER")) {
            MTPreferencesManager.getInstance(this).addTransactionNotify(getIntent().getStringExtra("EXTRA_BELLERIA_REF_NUMBER"));
        }
        if (intent.hasExtra(EXTRA_SOURCE)) {
            if (IntentSource.SOURCE_SPLASH.equals(intent.getStringExtra(EXTRA_SOURCE))) {
                Bundle bundle = new Bundle();
                bundle.putString(EXTRA_SOURCE, IntentSource.SOURCE_SPLASH);
                mPostAipBaseFragment.setArguments(bundle);
            }
        }


        // The bar type follows the application state through getActionBarType;
        // actionBarNeedsUpdate compares against this type later.
        mActionBar = MTActionBar.forType(this, getActionBarType());
        mActionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.post_aip_bg));
        mActionBar.setListener(new MTActionBar.MTActionBarListener() {
            @Override
            public void onActionBarItemClicked(MTActionBarItem item) {
                String action = item.getAction();
                switch (action) {
                    // "MENU" and every other action both open the drawer at the END edge, the same
                    // edge onBackPressed checks.
                    case "MENU":
                    default:
                        getDrawerLayout(PostAipActivity.this).openDrawer(GravityCompat.END);
                        break;
                }
            }

            @Override
            public void onBackPressed() {
                bottomSheetActionsOnBackPressed();
            }
        });
        mPaneRoot.addView(mActionBar);

        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.ViewIds.pane_mt_actionbar_content, mPostAipBaseFragment);
    }

    private void bottomSheetActionsOnBackPressed() {
        mPostAipBaseFragment.collapseBottomSheet();
    }


    /**
     * Reports false while the fragment is missing or not added, so callers read an unattached
     * fragment as not collapsed.
     */
    public boolean isBottomSheetCollapsed() {
        if (mPostAipBaseFragment != null && mPostAipBaseFragment.isAdded()) {
            return mPostAipBaseFragment.isCollapsed();
        }
        return false;
    }

    /**
     * Its body only saves device info; PostAipActivityPermissionsDispatcher reaches it through
     * askPermissionWithPermissionCheck in getDeviceInfo and the denial dialog.
     */
    public void askPermission() {
        DeviceInfoService.getInstance().save(this);
    }


    /**
     * Uses the application context so the Hilt entry point resolves from the application
     * component.
     */
    private RepositoryModuleAppDependencies getRepoDependencies(Context context) {
        return EntryPoints.get(context.getApplicationContext(), RepositoryModuleAppDependencies.class);
    }

    public MTActionBar getMTActionBar() {
        return mActionBar;
    }

    /**
     * Static accessor used by the drawer and action bar listeners to reach this activity's drawer.
     */
    public static DrawerLayout getDrawerLayout(PostAipActivity activity) {
        return activity.mDrawerLayout;
    }

    /**
     * A null application state gives DEFAULT; only a non-null state in credit management gives
     * CREDIT_MANAGEMENT.
     */
    public MTActionBar.Type getActionBarType() {
        if (MTApplication.getInstance().getPreferences().getApplicationState() != null &&
                MTApplication.getInstance().getPreferences().getApplicationState().isInCreditManagement()) {
            return MTActionBar.Type.CREDIT_MANAGEMENT;
        } else {
            return MTActionBar.Type.DEFAULT;
        }
    }

    /**
     * True only when a bar exists and its type no longer matches the current application state;
     * callers then use reattachActionBar.
     */
    public boolean actionBarNeedsUpdate() {
        return mActionBar != null && !(getActionBarType().equals(mActionBar.getType()));
    }

    public void reattachActionBar() {
        // Removes the old bar from mPaneRoot so that attachActionBar adds a single new one instead
        // of stacking a second.
        mPaneRoot.removeAllViews();
        attachActionBar();
    }

    public void expandBottomSheet() {
        if (mPostAipBaseFragment != null && mPostAipBaseFragment.isAdded()) {
            mPostAipBaseFragment.expandBottomSheet();
        }
    }

    /**
     * Prefetches the profile image when the customer has a non-empty URL. It then sets each drawer
     * item's visibility. E-sign is always hidden. Card PIN and make-payment need
     * "CREDIT_MANAGEMENT" app mode and the matching partner. Beneficiary needs credit management,
     * an active credit line, permission to update the beneficiary and banker approval. Insurance
     * needs credit management and the "buy_insurance" feature. Call support is only ever switched
     * on here, so otherwise it keeps the visibility it already had.
     */
    private void prepareNavigationView() {
        Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
        if (customer != null && customer.getImageUrl() != null && !customer.getImageUrl().isEmpty()) {
            getPicassoUseCase(this).preFetch(customer.getImageUrl());
        }

        Menu menu = mNavigationView.getMenu();
        MenuItem esign = menu.findItem(R.ViewIds.nav_item_esign);
        esign.setVisible(false);
        MenuItem faq = menu.findItem(R.ViewIds.nav_item_faq);
        // Both the FAQ configuration and the legacy FAQ manager must allow it; a null
        // configuration hides the item.
        faq.setVisible(ConfigurationManager.getInstance().getFAQConfiguration() != null
                && FAQManagerLegacy.getInstance().isAipAndCreditFAQVisible(this));
        MenuItem setCardPin = menu.findItem(R.ViewIds.nav_item_set_card_pin);
        MenuItem menuItemMakePayment = menu.findItem(R.ViewIds.nav_item_make_payment);
        MenuItem menuItemInsurance = menu.findItem(R.ViewIds.nav_item_insurance);

        if ("CREDIT_MANAGEMENT".equals(AppMode.current())
                && MTApplication.getInstance().getPartnerBank() == BelleRiaPartner.RBL) {
            setCardPin.setVisible(true);
            menuItemMakePayment.setVisible(true);
        } else {
            setCardPin.setVisible(false);
            menuItemMakePayment.setVisible(false);
        }

        MenuItem beneficiary = menu.findItem(R.ViewIds.nav_item_beneficiary_info);
        beneficiary.setVisible(false);
        if (MTPreferencesManager.getInstance(this).getApplicationState() != null && MTPreferencesManager.getInstance(this).getApplicationState().isInCreditManagement()) {
            if (CreditLineManager.getInstance().getActiveCreditLine() != null)
                beneficiary.setVisible(MTApplication.getInstance().getPreferences().getBeneficiaryUpdateAllowed()
                        && MTApplication.getInstance().getPreferences().isBankerApproved());
        }
        MenuItem game = menu.findItem(R.ViewIds.nav_item_game);
        game.setVisible(false);

        final AppConfiguration appConfiguration = ConfigurationManager.getInstance().getAppConfiguration();
        if (appConfiguration != null && appConfiguration.isGameEnabled()) {
            game.setVisible(true);
        }

        menuItemInsurance.setVisible(false);
        if (MTPreferencesManager.getInstance(this).getApplicationState() != null && MTPreferencesManager.getInstance(this).getApplicationState().isInCreditManagement()) {
            if (AppUtils.isFeatureEnabled("buy_insurance")) {
                menuItemInsurance.setVisible(true);
            }
        }

        MenuItem reapply = menu.findItem(R.ViewIds.nav_item_reapply);
        reapply.setVisible(MTApplication.getInstance().getPreferences().getCanReApply());

        MenuItem enableOnlineTransaction = menu.findItem(R.ViewIds.nav_item_enable_online_transaction);
        enableOnlineTransaction.setVisible(false);
        final AppConfiguration enableOnlineTransactionAppConfiguration = ConfigurationManager.getInstance().getAppConfiguration();
        // Shown only when configuration and mandate config exist, mandate changes are enabled and
        // the partner condition holds.
        if (enableOnlineTransactionAppConfiguration != null && enableOnlineTransactionAppConfiguration.getRblMandateConfig() != null
                && enableOnlineTransactionAppConfiguration.getRblMandateConfig().isMandateChangesEnabled()
                && PartnerSpecific.condition(BelleRiaPartner.RBL)) {
            enableOnlineTransaction.setVisible(true);
        }
        MenuItem callSupport = menu.findItem(R.ViewIds.nav_item_customer_call_support);
        final AppConfiguration callSupportAppConfiguration = ConfigurationManager.getInstance().getAppConfiguration();
        ApplicationState appState = MTPreferencesManager.getInstance(this).getApplicationState();

        if (appState != null && callSupportAppConfiguration != null && callSupportAppConfiguration.isCallSupportEnabled() && appState.isAipSuccess()) {
            callSupport.setVisible(true);
        }
        MenuItem cardsMenu = menu.findItem(R.ViewIds.nav_item_cards);
        cardsMenu.setVisible(BelleRiaCard.isEligibleForCards());

    }

    public PicassoUseCase getPicassoUseCase(Context context) {
        return getRepoDependencies(context).picassoUseCase();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Recomputes menu visibility on every return to the screen, since state such as reapply
        // eligibility or credit management can change while away.
        prepareDelayedNavigationView();
        ImageView ivProfile = (ImageView) mPostAipNavHeaderView.findViewById(R.ViewIds.img_post_aip_nav_header);
        ViewBinder.bindProfileImage(ivProfile);
    }

    @Override
    public void onPinValidated() {
        super.onPinValidated();

        // Passes the event on only while the fragment is added.
        if (mPostAipBaseFragment != null && mPostAipBaseFragment.isAdded()) {
            mPostAipBaseFragment.onPinValidated();
        }
    }

    public void refreshActionCenter() {
        if (mPostAipBaseFragment != null && mPostAipBaseFragment.isAdded()) {
            // Reloads the action center through the fragment's retry path; does nothing before the
            // fragment is added.
            mPostAipBaseFragment.onRetryClick();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to PostAipActivityPermissionsDispatcher so the permission flow started
        // in getDeviceInfo can continue.
        PostAipActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private boolean isUserRejected() {
        return MTPreferencesManager.getInstance(this).getApplicationState() != null && (MTApplication.getInstance().getPreferences().getApplicationState().isBankerPortalRejected() || MTApplication.getInstance().getPreferences().getApplicationState().isAipRejected());
    }

    public void invokeGetMoney() {
        if (mPostAipBaseFragment != null && mPostAipBaseFragment.isAdded()) {
            mPostAipBaseFragment.invokeGetMoney();
        }
    }

    /**
     * Shows the explanation dialog, whose confirm button runs the permission check again.
     */
    public void permissionDenied() {
        permissionsDeniedDialog();
    }

    /**
     * Once the system stops prompting for a permission, only app settings can grant it, so the
     * snackbar button opens that screen.
     */
    public void neverAskAgain() {
        ViewUtils.showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.upi_permission_denied), getString(R.string.permission_button_settings), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.openSettingApp(PostAipActivity.this);
            }
        });
    }

    private void permissionsDeniedDialog() {
        MTAlertDialogFragment mDialog = MTAlertDialogFragment.newInstance(getResources().getString(R.string.permission_location_title), getResources().getString(R.string.upi_permission_denied), getString(R.string.permission_button_allow), getString(R.string.permission_button_deny), 0);
        // Confirm runs the permission check again; cancel does nothing, so device info is not
        // saved on that path.
        mDialog.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {


            @Override
            public void onConfirm() {
                PostAipActivityPermissionsDispatcher.askPermissionWithPermissionCheck(PostAipActivity.this);
            }

            @Override
            public void onCancel() {

            }
        });
        mDialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * attachActionBar reads this extra and records the reference number as a transaction to notify
     * about.
     */
    public static Intent createIntent(Context context, String transactionRefNum) {
        Intent intent = new Intent(context, PostAipActivity.class);
        intent.putExtra("EXTRA_BELLERIA_REF_NUMBER", transactionRefNum);
        return intent;
    }

    /**
     * Carries no extras, so attachActionBar records no transaction and passes no source to the
     * fragment.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, PostAipActivity.class);
        return intent;
    }
}
