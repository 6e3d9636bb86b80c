/*
 * Hosts one fragment under a toolbar. The static start methods pack the fragment class, an
 * optional argument bundle and a title into the intent; onCreate reads them back, creates the
 * fragment through FragmentUtils, hands it the bundle as arguments and puts it in place. Activity
 * results go to that fragment after AppActivity's own handling. The inherited double-back exit
 * prompt is turned off, and a slide-from-bottom transition runs on resume and pause when
 * setAnimateTransition(true) was called.
 */
package com.zalridex.belleria.app.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.zalridex.common.framework.fragment.AppBaseFragment;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.utils.FragmentUtils;

public class BaseActionBarActivity extends AppActivity {

    public static final String ARG_FRAGMENT_CLASS = "ARG_FRAGMENT_CLASS";

    public static final String ARG_FRAGMENT_ARGS_BUNDLE = "ARG_FRAGMENT_ARGS_BUNDLE";

    /**
     * The title is taken from the caller's bundle and copied to a top-level extra, which is where
     * onCreate reads it.
     */
    public static final String ARG_TITLE = "ARG_TITLE";

    /**
     * Set only when the intent carries ARG_FRAGMENT_CLASS; activity results are forwarded to it.
     */
    private AppBaseFragment mFragment;

    /**
     * Read in onResume and onPause, so it has to be set before those run to take effect.
     */
    private boolean mAnimateTransition;

    public static void startActivity(Context context) {
        startActivity(context, BaseActionBarActivity.class);
    }

    public static void startActivity(Context context, Class activityClass) {
        startActivity(context, activityClass, null);
    }

    /**
     * The fragment class is added only when it is non-null, so onCreate's hasExtra check skips
     * fragment creation when none is given. No bundle or title is added on this path.
     */
    public static void startActivity(Context context, Class activityClass, Class fragmentClass) {
        Intent intent = new Intent(context, activityClass);
        if (fragmentClass != null)
            intent.putExtra(ARG_FRAGMENT_CLASS, fragmentClass);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class activityClass, Class fragmentClass,
                                     Bundle bundle) {
        startActivity(context, activityClass, fragmentClass, bundle, -1);
    }

    /**
     * Flags are applied only when positive, so the -1 passed by the four-argument overload leaves
     * the intent's default flags. The bundle must be non-null, because its ARG_TITLE value is read
     * here.
     */
    public static void startActivity(Context context, Class activityClass, Class fragmentClass,
                                     Bundle bundle, int flag) {
        Intent intent = new Intent(context, activityClass);
        if (flag > 0)
            intent.setFlags(flag);
        intent.putExtra(ARG_FRAGMENT_CLASS, fragmentClass);
        intent.putExtra(ARG_FRAGMENT_ARGS_BUNDLE, bundle);
        intent.putExtra(ARG_TITLE, bundle.getString(ARG_TITLE));
        context.startActivity(intent);
    }


    /**
     * Casts context to Activity so the result returns to that activity, so callers must pass an
     * Activity. The flag and bundle rules match the startActivity overload above.
     */
    public static void startActivityForResult(Context context, Class activityClass,
                                              Class fragmentClass,
                                              Bundle bundle, int flag, int requestCode) {
        Intent intent = new Intent(context, activityClass);
        if (flag > 0)
            intent.setFlags(flag);
        intent.putExtra(ARG_FRAGMENT_CLASS, fragmentClass);
        intent.putExtra(ARG_FRAGMENT_ARGS_BUNDLE, bundle);
        intent.putExtra(ARG_TITLE, bundle.getString(ARG_TITLE));
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void startFragment(Context context, Class fragmentClass) {
        startActivity(context, BaseActionBarActivity.class, fragmentClass);
    }

    public static void startFragment(Context context, Class fragmentClass, Bundle bundle) {
        startActivity(context, BaseActionBarActivity.class, fragmentClass, bundle);
    }

    public static void startFragment(Context context, Class fragmentClass, Bundle bundle, int flag) {
        startActivity(context, BaseActionBarActivity.class, fragmentClass, bundle, flag);
    }

    /**
     * Wraps the title in a new bundle, which both supplies the ARG_TITLE extra and becomes the
     * fragment's arguments.
     */
    public static void startFragment(Context context, Class fragmentClass, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        startActivity(context, BaseActionBarActivity.class, fragmentClass, bundle);
    }

    /**
     * Passes -1 as the flag, so no intent flags are set.
     */
    public static void startFragmentForResult(Context context, int requestCode,
                                              Class fragmentClass,
                                              Bundle bundle) {
        startActivityForResult(context, BaseActionBarActivity.class,
                fragmentClass, bundle, -1, requestCode);
    }


    public static void startFragmentForResult(Context context, int requestCode,
                                              Class fragmentClass, int flag,
                                              Bundle bundle) {
        startActivityForResult(context, BaseActionBarActivity.class,
                fragmentClass, bundle, flag, requestCode);
    }

    /**
     * AppActivity handles request code 9 first, and then the fragment receives every result, that
     * one included, as long as it is attached.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFragment != null && mFragment.isAdded()) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The layout is set before the toolbar lookup, and the exit prompt is turned off after
     * super.onCreate has switched it on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_actionbar);
        showBackButtonExitPrompt(false);
        setSupportActionBar(
                (Toolbar) findViewById(R.id.toolbar_base_action_bar));
        if (null != getSupportActionBar()) {
            getSupportActionBar().setTitle(getIntent().getStringExtra(ARG_TITLE));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (getIntent().hasExtra(ARG_FRAGMENT_CLASS)) {
            // The extra is read back as a Class and instantiated through FragmentUtils. The
            // arguments are null when the intent came from the overload that sets no bundle.
            mFragment = (AppBaseFragment) FragmentUtils.newFragment((Class) getIntent().getExtras()
                    .get(ARG_FRAGMENT_CLASS));
            mFragment.setArguments((Bundle) getIntent().getExtras()
                    .get(ARG_FRAGMENT_ARGS_BUNDLE));
            FragmentUtils.replaceFragment(getSupportFragmentManager(),
                    mFragment);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up item finishes this activity.
            case android.R.id.home:
                finish();
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The pause transition keeps the incoming screen still and slides this one out to the bottom.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mAnimateTransition) {
            overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
        }
    }

    /**
     * The resume transition slides this screen in from the bottom and keeps the outgoing one
     * still.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAnimateTransition) {
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation);
        }
    }

    public void setAnimateTransition(boolean animateTransition) {
        this.mAnimateTransition = animateTransition;
    }
}
