/*
 * Shows the application status screen. It reads an optional origin string from the launching
 * intent, sets up a toolbar with a title and an up arrow, and places a fragment built from that
 * origin into the layout. Activity results are passed on to that fragment. Both the back button
 * and the up arrow finish the screen with RESULT_OK and hand back the launching intent. The screen
 * slides in from the bottom on resume and slides out on pause.
 */
package com.zalridex.belleria.app.features.applicationstatus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.interfaces.PinLockPresenter;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.FragmentUtils;

public class ApplicationStatusActivity extends Hilt_ApplicationStatusActivity implements PinLockPresenter {
    private static final String EXTRA_ORIGIN = "EXTRA_ORIGIN";
    private static final String TAG = "ApplicationStatusActivity";
    /**
     * Stays an empty string when the launching intent carries no origin extra.
     */
    private String mOrigin = "";
    private Toolbar mToolbar;
    private ApplicationStatusFragment mApplicationStatusFragment;

    public static Intent createIntent(Context context) {
        return new Intent(context, ApplicationStatusActivity.class);
    }

    /**
     * The origin is read back in onCreate and passed to the fragment.
     */
    public static Intent createIntent(final Context context, final String origin) {
        Intent intent = new Intent(context, ApplicationStatusActivity.class);
        intent.putExtra(EXTRA_ORIGIN, origin);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The fragment field is null until onCreate runs, so any result that arrives before then
        // is dropped.
        if (mApplicationStatusFragment != null) {
            mApplicationStatusFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Reports success rather than cancellation, and returns the launching intent unchanged,
        // the same way the up arrow does.
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsManager.trackApplicationStatusView();
        showBackButtonExitPrompt(false);
        setContentView(R.layout.activity_application_status);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(EXTRA_ORIGIN)) {
            mOrigin = intent.getStringExtra(EXTRA_ORIGIN);
        }
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_application_status));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        // A new fragment is built on every onCreate, including recreation, and replaces whatever
        // the container already holds.
        mApplicationStatusFragment = ApplicationStatusFragment.newInstance(mOrigin);
        FragmentUtils.replaceFragment(getSupportFragmentManager(), mApplicationStatusFragment);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            setResult(Activity.RESULT_OK, getIntent());
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This runs on every pause, not only when the screen is closing.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation);
    }
}
