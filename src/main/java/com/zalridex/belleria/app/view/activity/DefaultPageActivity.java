/*
 * Hosts one PageFragment in a container and acts as its form host. It shows loading, saving and
 * error states through a ProgressLoadingLayout bound to a view, and it turns section actions into
 * activity results. Callers build an intent with createIntent and may add form config, force-edit,
 * user-error and animation extras. On first launch, onCreate copies those extras into fields and
 * builds the fragment from a class or a class name. The fragment then calls onLoading or onSaving,
 * then onError or clear, and finally doAction, which sets a result code and finishes.
 */
package com.zalridex.belleria.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.Toolbar;

import com.zalridex.common.framework.fragment.PageFragment;
import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.common.framework.graph.model.Config;
import com.zalridex.common.framework.graph.model.FormConfig;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.interfaces.CardInfoAdapter;
import com.zalridex.belleria.app.legacy.CardInfoModel;
import com.zalridex.belleria.app.libs.base.view.interfaces.PinLockPresenter;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressHandler;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressLoadingLayout;
import com.zalridex.belleria.app.manager.LockManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.utils.AppGraphFlowUtils;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.utils.MenuUtils;
import com.zalridex.belleria.app.utils.NetworkUtils;
import com.zalridex.belleria.app.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class DefaultPageActivity extends AppActivity implements Actionable, ProgressHandler, CardInfoAdapter, PinLockPresenter {

    public final static String EXTRA_FORM_CONFIG = "EXTRA_FORM_CONFIG";
    public final static String EXTRA_ACTION = "EXTRA_ACTION";
    public final static String EXTRA_CONFIG = "EXTRA_CONFIG";
    public static final String EXTRA_FORM_FORCE_EDIT = "EXTRA_FORM_FORCE_EDIT";
    public static final String EXTRA_FORM_USER_ERROR = "EXTRA_FORM_USER_ERROR";
    public static final String EXTRA_SELECTED_EDGE_CONFIG = "EXTRA_SELECTED_EDGE_CONFIG";
    public static final String ACTION_SECTION_CLOSED = "ACTION_SECTION_CLOSED";
    public static final String ACTION_SECTION_INCOMPLETE = "ACTION_SECTION_INCOMPLETE";
    public static final String ACTION_SECTION_COMPLETE = "ACTION_SECTION_COMPLETE";
    public static final String ACTION_SECTION_MODIFY_COMPLETE = "ACTION_SECTION_MODIFY_COMPLETE";
    /**
     * Custom result codes kept apart from RESULT_OK (-1) and RESULT_CANCELED (0), so a caller can
     * tell a modified completion (2002) and a closed section (2003) from plain success or cancel.
     */
    public static final int RESULT_MODIFY_OK = 2002;
    public static final int RESULT_UNKNOWN = 2003;
    public static final String EXTRA_ANIMATE_TRANSITION = "EXTRA_ANIMATE_TRANSITION";
    /**
     * Private keys: only createIntent writes them and only onCreate reads them, so callers must
     * pick the fragment through those factories.
     */
    private final static String EXTRA_FRAGMENT_CLASS = "FRAGMENT_CLASS";
    private final static String EXTRA_FRAGMENT_CLASS_NAME = "FRAGMENT_CLASS_NAME";

    private ProgressLoadingLayout mProgressLoadingLayout;
    private RelativeLayout mPaneRetry;
    private RelativeLayout mPaneError;
    private Toolbar mToolbar;
    /**
     * When true, onOptionsItemSelected returns false at once, so the toolbar home button neither
     * records the click nor finishes.
     */
    private boolean mOverrideBackPress;
    public Menu mMenu;
    public String mVertexId;
    public FormConfig mFormConfig;
    /**
     * Read from EXTRA_ANIMATE_TRANSITION with a default of true; onPause and onResume check it
     * before applying the bottom-slide transitions.
     */
    public boolean mAnimateTransition;
    private boolean mForceEdit;
    private boolean mHasUserError;
    /**
     * A single listener instance handed out by getDismissKeyboardOnTouchListener, so every form
     * view that asks for it attaches the same object.
     */
    private View.OnTouchListener mDismissKeyboardOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // hide keyboard on touch in forms
            ViewUtils.hideKeyboard(DefaultPageActivity.this);
            // return false so that other view events are triggered
            return false;
        }
    };

    /**
     * Stores the fragment class itself as a serializable extra; onCreate instantiates it through
     * FragmentUtils on first launch.
     */
    public static Intent createIntent(Context context, Class fragmentClass) {
        Intent intent = new Intent(context, DefaultPageActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass);
        return intent;
    }

    /**
     * Name-based variant; if an intent held both extras, onCreate would use the class extra and
     * ignore this one.
     */
    public static Intent createIntent(Context context, String fragmentClassName) {
        Intent intent = new Intent(context, DefaultPageActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS_NAME, fragmentClassName);
        return intent;
    }

    @Override
    public List<CardInfoModel> getCardInfo(Context context, String currentCardInfo) {
        return new ArrayList<>();
    }

    @Override
    public void clear() {
        // Hides the error pane and the progress layout and drops the bound view, so a later
        // onError finds no FormButton to mark until setBoundView is called again.
        mPaneError.setVisibility(View.GONE);
        mProgressLoadingLayout.setVisibility(View.GONE);
        mProgressLoadingLayout.releaseBoundView();
    }

    @Override
    public void doAction(String action, Object value, ActionCallback callback) {
        // Each known action sets a result on the activity's own intent and finishes. Any other
        // string falls through with no effect, and a null action throws NullPointerException from
        // the string switch.
        switch (action) {
            case ACTION_SECTION_INCOMPLETE:
                setResult(RESULT_CANCELED, getIntent());
                finish();
                break;
            case ACTION_SECTION_CLOSED:
                setResult(RESULT_UNKNOWN, getIntent());
                finish();
                break;
            case ACTION_SECTION_COMPLETE:
                final Intent intent = getIntent();
                //Set EdgeConfig for Qual Block
                final FormConfig config = (FormConfig)intent.getSerializableExtra(EXTRA_FORM_CONFIG);
                // Looks up a qual block edge name for the form config against the milestones kept
                // in preferences; an empty or null name leaves the config and intent untouched.
                final String edgeName = AppGraphFlowUtils.getQualBlockEdge(config, MTApplication.getInstance().getPreferences().getQualBlockMilestones());
                if (!TextUtils.isEmpty(edgeName)) {
                    config.setEdgeRef(edgeName);
                    // The edited config is written back into the intent so the result sent with
                    // RESULT_OK carries the new edge reference.
                    intent.putExtra(EXTRA_FORM_CONFIG, config);
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
            case ACTION_SECTION_MODIFY_COMPLETE:
                setResult(RESULT_MODIFY_OK, getIntent());
                finish();
                break;
        }
    }

    public Action getAction() {
        return (Action) getIntent().getSerializableExtra(EXTRA_ACTION);
    }

    public Config getConfig() {
        return (Config) getIntent().getSerializableExtra(EXTRA_CONFIG);
    }

    public View.OnTouchListener getDismissKeyboardOnTouchListener() {
        return mDismissKeyboardOnTouchListener;
    }

    public FormConfig getFormConfig() {
        return mFormConfig;
    }

    /*
     * Returns the page fragment set by setPageFragment().
     */
    public PageFragment getPageFragment() {
        // Looks the fragment up in the container on each call instead of caching it, so it also
        // finds a fragment restored by the fragment manager; anything other than a PageFragment
        // there throws ClassCastException.
        return (PageFragment) getSupportFragmentManager().findFragmentById(R.ViewIds.activity_page_container);
    }

    public ProgressLoadingLayout getProgressLoadingLayout() {
        return mProgressLoadingLayout;
    }

    public String getVertexId() {
        return mVertexId;
    }

    public boolean hasUserError() {
        return mHasUserError;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.activity_page_default);
        mPaneError = (RelativeLayout) findViewById(R.ViewIds.pane_activity_page_error);
        mPaneRetry = (RelativeLayout) findViewById(R.ViewIds.pane_activity_page_retry);
        mProgressLoadingLayout = (ProgressLoadingLayout) findViewById(R.ViewIds.progress_loading_layout);
        showBackButtonExitPrompt(false);
        setActionbarVisibility(true);
        setAnimateTransition(getIntent().getBooleanExtra(EXTRA_ANIMATE_TRANSITION, true));
        mToolbar = (Toolbar) findViewById(R.ViewIds.toolbar_activity_default);
        // The toolbar has to be installed as the support action bar before getSupportActionBar can
        // return it and enable the up arrow.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Without the extra the flag keeps its default of false; the user-error flag below works
        // the same way.
        if (getIntent().hasExtra(EXTRA_FORM_FORCE_EDIT)) {
            setForceEdit(getIntent().getBooleanExtra(EXTRA_FORM_FORCE_EDIT, false));
        }
        if (getIntent().hasExtra(EXTRA_FORM_USER_ERROR)) {
            setmHasUserError(getIntent().getBooleanExtra(EXTRA_FORM_USER_ERROR, false));
        }
        if (getIntent().hasExtra(EXTRA_FORM_CONFIG)) {
            mFormConfig = (FormConfig) getIntent().getSerializableExtra(EXTRA_FORM_CONFIG);
            // mFormConfig and mVertexId stay null when the intent carries no form config.
            mVertexId = mFormConfig.getVertexId();
        }
        // Building a fragment only when savedInstanceState is null stops a recreated activity from
        // replacing its restored fragment with a fresh one.
        if (savedInstanceState != null) {
            // The fragment manager restores the existing page fragment.
        } else if (getIntent().hasExtra(EXTRA_FRAGMENT_CLASS)) {
            setPageFragment((Class) getIntent().getSerializableExtra(EXTRA_FRAGMENT_CLASS));
        } else if (getIntent().hasExtra(EXTRA_FRAGMENT_CLASS_NAME)) {
            setPageFragment(getIntent().getStringExtra(EXTRA_FRAGMENT_CLASS_NAME));
        }
    }

    @Override
    public void onError(String error) {
        // Picks the message in order: empty input gets the default form error, then missing
        // connectivity overrides any text with the network error. For example, "Timeout" while
        // offline becomes the network error string.
        if (TextUtils.isEmpty(error)) {
            error = getString(R.string.form_default_error);
        }
        if (!NetworkUtils.isConnectivityAvailable(this)) {
            error = getString(R.string.network_error);
        }
        // Only a FormButton bound view can show the message, and it is shown before clear() calls
        // releaseBoundView.
        if (mProgressLoadingLayout.getBoundView() instanceof FormButton) {
            ((FormButton) mProgressLoadingLayout.getBoundView()).showError(error);
        }
        clear();
    }

    @Override
    public void onFormCompletion(Context context, FormConfig formConfig, String selectedEdgeName) {
        // Ignores its arguments and only asks LockManager to lock the pending lockables.
        LockManager.getInstance().lockPendingLockables();
    }

    @Override
    public void onLoading(String loadingMessage) {
        String message;
        // An empty or null message falls back to the default loading string; both this method and
        // onSaving end in the same showLoading call.
        if (TextUtils.isEmpty(loadingMessage)) {
            message = getString(R.string.form_default_loading);
        } else {
            message = loadingMessage;
        }
        mProgressLoadingLayout.showLoading(message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false here skips both the home handling and the superclass call.
        if (shouldOverrideBackPress()) {
            return false;
        }
        if (item.getItemId() == android.R.id.home) {
            // Records the runtime class's simple name, so a subclass logs its own name, e.g.
            // menu_back_clicked-DefaultPageActivity for this class. The superclass is still called
            // after finishing.
            MTPreferencesManager.getInstance(this).addUserAction("menu_back_clicked-" + getClass().getSimpleName());
            setResult(RESULT_CANCELED);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume: entering slides in from the bottom and leaving slides out to the
        // bottom, but only while mAnimateTransition is true.
        if (mAnimateTransition) {
            overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAnimateTransition) {
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation);
        }
    }

    @Override
    public void onRetry(final Runnable retryAction) {
        // Each call replaces the retry pane's click listener, so only the latest retryAction runs;
        // this method does not change the pane's visibility.
        mPaneRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryAction.run();
            }
        });
    }

    @Override
    public void onSaving(String savingMessage) {
        String message;
        // Same fallback as onLoading, but with the default saving string.
        if (TextUtils.isEmpty(savingMessage)) {
            message = getString(R.string.form_default_saving);
        } else {
            message = savingMessage;
        }
        mProgressLoadingLayout.showLoading(message);
    }

    @Override
    public boolean shouldBlockInteractive(DomainModel domainModel) {
        // Returns false for every domain model, so interaction is never blocked.
        return false;
    }

    public void setAnimateTransition(boolean animateTransition) {
        mAnimateTransition = animateTransition;
    }

    @Override
    public void setBoundView(View view) {
        /**
         * Default form activity binds view to ProgressLoadingLayout.
         */
        mProgressLoadingLayout.setBoundView(view);
    }

    public void setForceEdit(boolean forceEdit) {
        mForceEdit = forceEdit;
    }

    public void setOverrideBackPress(boolean overriedBackPress) {
        mOverrideBackPress = overriedBackPress;
    }

    /*
     * Set the fragment that should be rendered by the activity.
     */
    public void setPageFragment(Class fragmentClass) {
        // FragmentUtils builds the instance, and the cast throws ClassCastException if the class
        // is not a PageFragment.
        PageFragment pageFragment = (PageFragment) FragmentUtils.newFragment(fragmentClass);
        setPageFragment(pageFragment);
    }

    @Override
    public void setTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void setmHasUserError(boolean mHasUserError) {
        this.mHasUserError = mHasUserError;
    }

    public boolean shouldForceEdit() {
        return mForceEdit;
    }

    public boolean shouldOverrideBackPress() {
        return mOverrideBackPress;
    }

    public void tintMenuItems(@ColorInt int color) {
        // Delegates using the public mMenu field as the menu to tint.
        tintMenuItems(mMenu, color);
    }

    /*
     * Tint the items of the given menu with the required color
     */
    public void tintMenuItems(Menu menu, @ColorInt int color) {
        MenuUtils.tintMenuItems(this, menu, color);
    }

    /*
     * Set the fragment, given by its class name, that should be rendered by the activity.
     */
    public void setPageFragment(String fragmentClassName) {
        PageFragment pageFragment = (PageFragment) FragmentUtils.newFragment(fragmentClassName);
        setPageFragment(pageFragment);
    }

    /*
    Replace the content of the page container with page fragment.
     */
    public void setPageFragment(PageFragment pageFragment) {
        // Puts the fragment into the same container ID that getPageFragment searches.
        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.ViewIds.activity_page_container, pageFragment);
    }
}
