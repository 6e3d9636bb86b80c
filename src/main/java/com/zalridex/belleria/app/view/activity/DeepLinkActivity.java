/*
 * Hands the launching intent, and any newly delivered one, to the inherited deep-link handlers,
 * and closes the screen once one of them accepts it.
 */
package com.zalridex.belleria.app.view.activity;

import android.content.Intent;
import android.os.Bundle;

public class DeepLinkActivity extends AppActivity {

    @Override
    public void handleDeepLinks(Intent intent) {
        // The notification handler runs only when the plain handler returns false; if both return
        // false the activity stays open.
        if (handleDeepLink(intent)) {
            finish();
        } else if (handleNotificationDeepLink(intent)) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleDeepLinks(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleDeepLinks(intent);
    }
}
