/*
 * Hosts the bill amount screen: on creation it records an analytics view event, sets up the
 * toolbar with a title and an up arrow, and adds a BillingInfoFragment into the content pane,
 * which loads and shows the data. Both the back key and the toolbar up arrow simply finish the
 * activity. onResume and onPause set the slide-in and slide-out animations. createIntent builds
 * the intent that launches it.
 */
package com.zalridex.belleria.app.libs.transaction.billinginfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.R.ViewIds;
import com.zalridex.belleria.app.libs.base.view.interfaces.PinLockPresenter;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.view.activity.AppActivity;

public class BillingInfoActivity extends AppActivity implements PinLockPresenter {
    private static final String TAG = "BillingInfoActivity";
    private Toolbar mToolbar;
    private BillingInfoFragment mBillingInfoFragment;

    @Override
    public void onBackPressed() {
        // Calls finish instead of super, so one back press leaves the screen without first
        // handling anything the fragment manager holds.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.trackBillAmountView();
        showBackButtonExitPrompt(false);
        setContentView(R.layout.activity_billing_info);
        mToolbar = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar can return null, so the title and up arrow are set only when an
        // action bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_cm_bill_amount));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        // The fragment does all loading and display; the activity only supplies the container at
        // pane_content.
        mBillingInfoFragment = BillingInfoFragment.newInstance();
        FragmentUtils.addFragment(getSupportFragmentManager(), ViewIds.pane_content, "BillAmountBackStack",
                mBillingInfoFragment);
    }

    /**
     * The intent carries no extras because this activity reads none.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, BillingInfoActivity.class);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The up arrow enabled above arrives as android.R.id.home and is treated like back.
        if (i == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs whenever the activity pauses, so the slide-out-to-bottom transition also applies
        // when another screen covers this one.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPause: the screen slides in from the bottom while the outgoing screen stays
        // still.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation);
    }
}
