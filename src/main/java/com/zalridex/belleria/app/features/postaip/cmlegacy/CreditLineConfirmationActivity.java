/*
 * Shows a full-screen credit line confirmation page holding a CreditLineConfirmationItemFragment,
 * which CMDashboardActivity opens after PIN validation when preferences ask for it. The back
 * button does not close the screen, and the page slides in from and out to the bottom.
 */
package com.zalridex.belleria.app.features.postaip.cmlegacy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.fragment.CreditLineConfirmationItemFragment;

public class CreditLineConfirmationActivity extends DefaultPageActivity {

    private static final String TAG = "CreditLineConfirmationActivity";

    private Toolbar mToolbar;

    private CreditLineConfirmationItemFragment mCreditLineConfirmationItemFragment;

    public static Intent createIntent(Context context) {
        return new Intent(context, CreditLineConfirmationActivity.class);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back never finishes the activity and only shows an error toast.
        ViewUtils.showErrorToast(this, R.string.credit_line_confirmation_back_prompt);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The confirmation view is tracked before the layout is set, on every creation including
        // recreations.
        AnalyticsManager.trackCreditLineConfirmation();
        showBackButtonExitPrompt(false);
        setContentView(R.layout.activity_credit_line_confirmation);

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_credit_line_confirmation));
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        // The title color is set on the toolbar itself, after the action bar title.
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));

        mCreditLineConfirmationItemFragment = new CreditLineConfirmationItemFragment();

        // A new fragment instance is built on every onCreate, including after recreation, and
        // handed to FragmentUtils.replaceFragment.
        FragmentUtils.replaceFragment(getSupportFragmentManager(), mCreditLineConfirmationItemFragment);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The home button is routed to onBackPressed, so it shows the same toast instead of
        // closing the screen.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume: pausing animates this page out towards the bottom, and resuming
        // slides it in from the bottom, with no animation for the other screen.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation);
    }
}
