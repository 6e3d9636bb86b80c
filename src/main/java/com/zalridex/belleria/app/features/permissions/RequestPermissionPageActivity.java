/*
 * Shows the permission request page as a full-screen fragment inside the default page activity. It
 * records in preferences that the permission screen is being viewed while the activity exists and
 * clears that flag when the activity is destroyed. Up navigation is hidden and back presses are
 * ignored, so the user cannot leave this way. Activity results are passed to the hosted fragment.
 */
package com.zalridex.belleria.app.features.permissions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

public class RequestPermissionPageActivity extends DefaultPageActivity {
    public static final String MESSAGE_ID = "MESSAGE_ID";
    public static final String CHANNEL_PARTNER = "CHANNEL_PARTNER";
    public static final String IS_FROM_OFFER = "IS_FROM_OFFER";
    private RequestPermissionPageFragment mPageFragment;

    public static Intent createIntent(Context context) {
        return new Intent(context, RequestPermissionPageActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the fragment is attached; onDestroy resets it, so the flag is true only
        // between these two callbacks.
        MTPreferencesManager.getInstance(this).setPermissionScreenViewed(true);
        mPageFragment = new RequestPermissionPageFragment();
        setPageFragment(mPageFragment);

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MTPreferencesManager.getInstance(this).setPermissionScreenViewed(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result straight to the fragment made in onCreate, so it relies on onCreate
        // having run first.
        mPageFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back press is ignored on this screen
    }
}
