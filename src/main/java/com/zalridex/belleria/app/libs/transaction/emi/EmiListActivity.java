/*
 * Hosts the EMI list screen. Each create sets up the toolbar and logs an EMI view with
 * AnalyticsManager, while only a first create adds an EmiListFragment to the content pane. A
 * result for the amortization schedule request code resets the pin lock trigger. Like the schedule
 * screen, it slides in from the bottom on resume and out to the bottom on pause.
 */
package com.zalridex.belleria.app.libs.transaction.emi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockManager;
import com.zalridex.belleria.app.libs.base.view.interfaces.PinLockPresenter;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.view.activity.ActivityRequestCode;
import com.zalridex.belleria.app.view.activity.AppActivity;

public class EmiListActivity extends AppActivity implements PinLockPresenter {

    private static final String TAG = EmiListActivity.class.getSimpleName();

    private Toolbar mToolbar;
    private FrameLayout mPaneContent;

    public static Intent createIntent(Context context) {
        // Carries no extras.
        Intent intent = new Intent(context, EmiListActivity.class);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A result for request code AMORTIZATION_SCHEDULE clears the pin lock trigger with both
            // flags false, whatever the resultCode.
            case ActivityRequestCode.AMORTIZATION_SCHEDULE:
                PinLockManager.getInstance().setPinLockTrigger(false, false);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back and the toolbar up button both just finish this activity.
        finish();
    }

    /**
     * Base function of the activity, which is triggered on the creation of the page
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every create, recreation after a configuration change included, so each
        // recreation logs another view.
        AnalyticsManager.trackEMIView();
        setContentView(R.layout.activity_emi_list);
        mToolbar = findViewById(R.id.toolbar_emi_list);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {

            getSupportActionBar().setTitle(getString(R.string.title_cm_emi_list));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        mPaneContent = findViewById(R.id.pane_content);
        // After a recreate the FragmentManager restores the fragment it already holds, so adding
        // only without saved state keeps a single EmiListFragment in the pane.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.pane_content, EmiListFragment.newInstance()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume, so the screen slides in from the bottom and slides back out when
        // paused.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation);
    }

}
