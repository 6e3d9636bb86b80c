/*
 * Hosts the settings screen. onCreate sets the layout, makes the toolbar the action bar with a
 * title and an up arrow, and places a new SettingsFragment in the content pane. It keeps that
 * fragment so it can forward activity results to it, and it closes when the up arrow is pressed.
 */
package com.zalridex.belleria.app.features.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.utils.FragmentUtils;

public class SettingsActivity extends Hilt_SettingsActivity {

    private SettingsFragment mSettingsFragment;
    private Toolbar mToolbar;

    /**
     * Builds an explicit intent for this screen with no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment reference is set in onCreate. Until then results reach only the superclass.
        if(mSettingsFragment != null){
            mSettingsFragment.onActivityResult(requestCode,resultCode,data);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        showBackButtonExitPrompt(false);
        mToolbar = findViewById(R.id.toolbar_settings);
        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_settings));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        // Each onCreate, including one after recreation, creates a fresh fragment and hands it to
        // FragmentUtils for the content pane.
        mSettingsFragment = SettingsFragment.newInstance();
        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.pane_content, mSettingsFragment);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // android.R.id.home is the up arrow enabled above. The screen finishes rather than
        // navigating to a parent.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
