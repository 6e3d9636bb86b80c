/*
 * Information screen that tells the user their current city, taken from the stored customer, is
 * not listed. It logs a page event, turns off the back-button exit prompt and closes when OK is
 * tapped. onResume slides the screen in from the bottom, and onPause slides it out to the bottom.
 */
package com.zalridex.belleria.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;

public class UnlistedCityActivity extends AppActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, UnlistedCityActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.trackPageEvent("Residence Proof Unlisted City");
        // Turns off the exit prompt so back leaves the screen directly. The setting is handled by
        // AppActivity.
        showBackButtonExitPrompt(false);

        setContentView(R.layout.activity_unlisted_city);

        TextView mUnlisteCityDetail = findViewById(R.id.txt_unlisted_city_detail);
        // The current city is inserted into the detail string.
        mUnlisteCityDetail.setText(getString(R.string.doc_upload_unlisted_city_detail,
                MTApplication.getInstance().getPreferences().getCustomer().getCurrentCity()));

        findViewById(R.id.fl_btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   finish();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation);
    }
}
