/*
 * Hosts one PageFragment in the activity_page_container, chosen from the launching Intent either
 * as a Class or as a class name, and reads an optional FormConfig and force-edit flag from the
 * same Intent. Hosted pages report loading, saving, errors and retries through the callback
 * methods. These drive a ProgressLoadingLayout bound to one view, plus error and retry panes.
 * Pages end the screen by sending an action id to doAction, which maps it to a result code and
 * returns the launching Intent as result data. Subclasses override onCreate, doAction and
 * getCardInfo to supply their own fragment and summary cards.
 */
package com.zalridex.belleria.app.activity.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalridex.common.framework.base.PageFragment;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.common.framework.graph.model.Config;
import com.zalridex.common.framework.graph.model.FormConfig;
import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.AppActivity;
import com.zalridex.belleria.app.business.model.ui.LockManager;
import com.zalridex.belleria.app.common.ui.callback.PageCallback;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressLoadingCallback;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressLoadingLayout;
import com.zalridex.belleria.app.common.util.AnalyticsTracker;
import com.zalridex.belleria.app.common.util.FragmentHelper;
import com.zalridex.belleria.app.utils.MenuUtils;
import com.zalridex.belleria.app.common.util.NetworkUtils;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.presentation.model.CardInfo;
import com.zalridex.belleria.app.presentation.model.FormCardInfoProvider;

import java.util.ArrayList;
import java.util.List;

public class DefaultPageActivity extends AppActivity implements ActionHandler,
        PageCallback, ProgressLoadingCallback, FormCardInfoProvider
{

    /**
     * Action ids handled by doAction; each one finishes the activity with its own result code.
     */
    public static final String ACTION_SECTION_INCOMPLETE = "ACTION_SECTION_INCOMPLETE";
    public static final String ACTION_SECTION_COMPLETE = "ACTION_SECTION_COMPLETE";
    public static final String ACTION_SECTION_CLOSED = "ACTION_SECTION_CLOSED";
    public static final String ACTION_SECTION_MODIFY_COMPLETE = "ACTION_SECTION_MODIFY_COMPLETE";
    /**
     * Custom result codes, distinct from the platform's RESULT_OK (-1) and RESULT_CANCELED (0), so
     * a caller can tell a modify completion or a plain close apart from the standard results.
     */
    public static final int RESULT_MODIFY_OK = 2002;
    public static final int RESULT_UNKNOWN = 2003;
    public static final String EXTRA_FORM_CONFIG = "EXTRA_FORM_CONFIG";
    public static final String EXTRA_ACTION = "EXTRA_ACTION";
    public static final String EXTRA_CONFIG = "EXTRA_CONFIG";
    public static final String EXTRA_SELECTED_EDGE_CONFIG = "EXTRA_SELECTED_EDGE_CONFIG";
    public static final String EXTRA_FORM_FORCE_EDIT = "EXTRA_FORM_FORCE_EDIT";
    /**
     * Keys written only by the createIntent overloads and read only in onCreate to pick the
     * fragment to host.
     */
    private static final String EXTRA_FRAGMENT_CLASS = "FRAGMENT_CLASS";
    private static final String EXTRA_FRAGMENT_CLASS_NAME = "FRAGMENT_CLASS_NAME";
    /**
     * Read in onPause and onResume to decide whether slide animations are applied; onCreate turns
     * it on by default.
     */
    protected boolean mAnimateTransition;
    protected FormConfig mFormConfig;
    /**
     * Copied from the FormConfig extra in onCreate; stays null when the Intent carries no form
     * config.
     */
    protected String mVertexId;
    /**
     * Assigned by subclasses in onCreateOptionsMenu; tintMenuItems(int) reads it, so it is null
     * until a menu has been created.
     */
    protected Menu mMenu;
    private RelativeLayout mPaneError;
    private RelativeLayout mPaneRetry;
    private ProgressLoadingLayout mProgressLoadingLayout;
    private boolean mForceEdit;
    /**
     * When true, onOptionsItemSelected returns false for every item without finishing, including
     * the up button.
     */
    private boolean mOverrideBackPress;
    private Toolbar mToolbar;
    /**
     * Hides the soft keyboard when the view it is attached to is touched.
     */
    private View.OnTouchListener mDismissKeyboardOnTouchListener = new View.OnTouchListener()
    {

        @Override
        public boolean onTouch(final View view, final MotionEvent motionEvent)
        {
            UiUtils.hideKeyboard(DefaultPageActivity.this);
            // Returning false leaves the touch unconsumed, so the touched view still gets its
            // normal handling after the keyboard is hidden.
            return false;
        }
    };

    /**
     * Class is Serializable, so the fragment class travels as a serializable extra; onCreate
     * instantiates it only on first creation.
     */
    public static Intent createIntent(Context context,
                                      Class pageFragmentClass)
    {
        Intent intent = new Intent(context, DefaultPageActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS, pageFragmentClass);
        return intent;
    }

    /**
     * The name extra is only consulted in onCreate when no class extra is present.
     */
    public static Intent createIntent(Context context,
                                      String pageFragmentClassName)
    {
        Intent intent = new Intent(context, DefaultPageActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS_NAME, pageFragmentClassName);
        return intent;
    }

    /**
     * Returns the screen to its idle state: error pane and loading layout hidden, and the bound
     * view shown again in place of any loading message.
     */
    @Override
    public void clear()
    {
        mPaneError.setVisibility(View.GONE);
        mProgressLoadingLayout.setVisibility(View.GONE);
        mProgressLoadingLayout.showBoundView();
    }

    @Override
    public void doAction(String actionId, Object argument,
                         ResultHandler resultHandler)
    {
        // Ids not listed here fall through without finishing the activity; a null id throws
        // NullPointerException because this is a String switch.
        switch (actionId)
        {
            case ACTION_SECTION_INCOMPLETE:
                // The launching Intent is returned as result data so the caller gets back the
                // extras it passed in.
                setResult(RESULT_CANCELED, getIntent());
                finish();
                break;

            case ACTION_SECTION_CLOSED:
                setResult(RESULT_UNKNOWN, getIntent());
                finish();
                break;

            case ACTION_SECTION_COMPLETE:
                final Intent originIntent = getIntent();
                // The config is read again from the Intent rather than from mFormConfig, so an
                // edge ref is set on the config the caller supplied.
                final FormConfig formConfig = (FormConfig) getIntent()
                        .getSerializableExtra(EXTRA_FORM_CONFIG);
                // AnalyticsTracker derives an edge ref from the form config and the milestones
                // stored in preferences; an empty or null result leaves the Intent unchanged.
                final String edgeRef = AnalyticsTracker.getQualBlockEdge(
                        formConfig,
                        MTApplication.getInstance()
                                .getPreferences()
                                .getQualBlockMilestones());
                if (!TextUtils.isEmpty(edgeRef))
                {
                    formConfig.setEdgeRef(edgeRef);
                    // Writing the updated config back into the Intent makes the new edge ref part
                    // of the result data.
                    originIntent.putExtra(EXTRA_FORM_CONFIG, formConfig);
                }
                setResult(RESULT_OK, originIntent);
                finish();
                break;

            case ACTION_SECTION_MODIFY_COMPLETE:
                setResult(RESULT_MODIFY_OK, getIntent());
                finish();
                break;
        }
    }

    public Action getAction()
    {
        // Returns null when the launching Intent has no action extra.
        return (Action) getIntent().getSerializableExtra(EXTRA_ACTION);
    }

    @Override
    public List<CardInfo> getCardInfo(final Context context, final String vertexId)
    {
        // A fresh, empty, mutable list; subclasses insert their cards at fixed indices, which
        // relies on it starting empty.
        return new ArrayList<>();
    }

    public Config getConfig()
    {
        return (Config) getIntent().getSerializableExtra(EXTRA_CONFIG);
    }

    public View.OnTouchListener getDismissKeyboardOnTouchListener()
    {
        return mDismissKeyboardOnTouchListener;
    }

    public FormConfig getFormConfig()
    {
        return mFormConfig;
    }

    public PageFragment getPageFragment()
    {
        // Whatever fragment currently occupies the container, cast to PageFragment; null when the
        // container holds none.
        return (PageFragment) getSupportFragmentManager()
                .findFragmentById(R.id.activity_page_container);
    }

    public ProgressLoadingLayout getProgressLoadingLayout()
    {
        return mProgressLoadingLayout;
    }

    public String getVertexId()
    {
        return mVertexId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_default);
        // These views must be looked up before any callback such as clear, onError or onLoading
        // runs, since those use them without null checks.
        mPaneError = (RelativeLayout) findViewById(R.id.pane_activity_page_error);
        mPaneRetry = (RelativeLayout) findViewById(R.id.pane_activity_page_retry);
        mProgressLoadingLayout = (ProgressLoadingLayout) findViewById(
                R.id.progress_loading_layout);

        // Base defaults: no exit prompt on back, action bar shown, slide transitions on.
        // Subclasses can change them after calling super.onCreate.
        showBackButtonExitPrompt(false);
        setActionbarVisibility(true);
        setAnimateTransition(true);

        mToolbar = (Toolbar) findViewById(R.id.toolbar_activity_default);
        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Force edit is only assigned when the extra is present; otherwise it keeps its default of
        // false.
        if (getIntent().hasExtra(EXTRA_FORM_FORCE_EDIT))
        {
            setForceEdit(
                    getIntent().getBooleanExtra(EXTRA_FORM_FORCE_EDIT, false));
        }

        if (getIntent().hasExtra(EXTRA_FORM_CONFIG))
        {
            mFormConfig = (FormConfig) getIntent()
                    .getSerializableExtra(EXTRA_FORM_CONFIG);
            mVertexId = mFormConfig.getVertexId();
        }

        // A fragment is created only when savedInstanceState is null, because on recreation the
        // fragment manager restores the previous one. The class extra wins when both extras are
        // set, and with neither no fragment is set here, leaving it to subclasses.
        if (savedInstanceState == null && getIntent().hasExtra(EXTRA_FRAGMENT_CLASS))
        {
            setPageFragment((Class) getIntent()
                    .getSerializableExtra(EXTRA_FRAGMENT_CLASS));
        }
        else if (savedInstanceState == null && getIntent().hasExtra(EXTRA_FRAGMENT_CLASS_NAME))
        {
            setPageFragment(
                    getIntent().getStringExtra(EXTRA_FRAGMENT_CLASS_NAME));
        }
    }

    @Override
    public void onError(String errorMessage)
    {
        // An empty message falls back to the default text, and then a missing connection replaces
        // any message; for example "Timeout" while offline becomes the network_error string.
        if (TextUtils.isEmpty(errorMessage))
        {
            errorMessage = getString(R.string.form_default_error);
        }

        if (!NetworkUtils.isNetworkConnected(this))
        {
            errorMessage = getString(R.string.network_error);
        }

        // Only a bound FormButton displays the message; any other bound view shows nothing before
        // clear hides the loading state.
        if (mProgressLoadingLayout
                .getBoundView() instanceof FormButton)
        {
            ((FormButton) mProgressLoadingLayout.getBoundView()).showError(
                    errorMessage);
        }

        clear();
    }

    @Override
    public void onFormCompletion(Context context, FormConfig formConfig,
                                 String vertexId)
    {
        // Locks every pending lockable through the shared LockManager; subclasses call this before
        // their own completion handling.
        LockManager.getInstance().lockPendingLockables();
    }

    @Override
    public void onLoading(String loadingText)
    {
        // A null or empty text falls back to the default loading string.
        loadingText = TextUtils.isEmpty(loadingText) ? getString(
                R.string.form_default_loading) : loadingText;
        mProgressLoadingLayout.showLoadingMessage(loadingText);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // With the override flag set, nothing is handled here and super is not called, so the up
        // button does not finish the screen.
        if (shouldOverrideBackPress())
        {
            return false;
        }

        if (item.getItemId() == android.R.id.home)
        {
            // Up cancels without result data, then still passes the item on to super.
            setResult(RESULT_CANCELED);
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // Makes this screen slide out to the bottom while the next one appears without animation.
        if (mAnimateTransition)
        {
            overridePendingTransition(R.anim.no_animation,
                    R.anim.slide_out_bottom);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        if (mAnimateTransition)
        {
            // Makes this screen slide in from the bottom while the previous one stays still.
            overridePendingTransition(R.anim.slide_in_bottom,
                    R.anim.no_animation);
        }
    }

    @Override
    public void onRetry(final Runnable runnable)
    {
        // Only wires the retry pane's click to the runnable; it does not show the pane. Each call
        // replaces the previous runnable.
        mPaneRetry.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                runnable.run();
            }
        });
    }

    @Override
    public void onSaving(String savingText)
    {
        savingText = TextUtils.isEmpty(savingText) ? getString(
                R.string.form_default_saving) : savingText;
        mProgressLoadingLayout.showLoadingMessage(savingText);
    }

    public void setAnimateTransition(boolean animateTransition)
    {
        mAnimateTransition = animateTransition;
    }

    @Override
    public void setBoundView(View boundView)
    {
        // The bound view is the one the loading layout swaps out for a message and brings back in
        // clear.
        mProgressLoadingLayout.setBoundView(boundView);
    }

    public void setForceEdit(boolean forceEdit)
    {
        mForceEdit = forceEdit;
    }

    public void setOverrideBackPress(final boolean overrideBackPress)
    {
        mOverrideBackPress = overrideBackPress;
    }

    public void setPageFragment(final PageFragment pageFragment)
    {
        // All three setPageFragment overloads end here, replacing whatever is in the container.
        FragmentHelper.replaceFragment(getSupportFragmentManager(),
                R.id.activity_page_container, pageFragment);
    }

    public void setPageFragment(final Class pageFragmentClass)
    {
        // FragmentHelper creates the instance; a class that is not a PageFragment fails here with
        // ClassCastException.
        setPageFragment(
                (PageFragment) FragmentHelper.newFragment(pageFragmentClass));
    }

    public void setPageFragment(final String pageFragmentClassName)
    {
        setPageFragment((PageFragment) FragmentHelper
                .newFragmentByName(pageFragmentClassName));
    }

    @Override
    public void setTitle(String title)
    {
        // Does nothing when no support action bar has been set.
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public boolean shouldBlockInteractive(Entity sender)
    {
        return false;
    }

    public boolean shouldForceEdit()
    {
        return mForceEdit;
    }

    public boolean shouldOverrideBackPress()
    {
        return mOverrideBackPress;
    }

    public void tintMenuItems(final int colorId)
    {
        // Relies on mMenu, so it only has an effect after a subclass has stored its menu.
        tintMenuItems(mMenu, colorId);
    }

    public void tintMenuItems(Menu menu, final int colorId)
    {
        MenuUtils.tintMenuItems(this, menu, colorId);
    }

}
