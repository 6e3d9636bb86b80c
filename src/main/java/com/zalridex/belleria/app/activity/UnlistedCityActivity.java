package com.zalridex.belleria.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;

/**
 * Tells the customer their current city is unlisted for residence proof. Proceed only closes the
 * screen.
 */
public class UnlistedCityActivity extends AppActivity {

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, UnlistedCityActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsEvents.logPageView("Residence Proof Unlisted City");
        showBackButtonExitPrompt(false);
        setContentView(R.layout.activity_unlisted_city);

        TextView txtView = (TextView) findViewById(R.id.txt_unlisted_city_detail);
        // The city comes from the stored customer, which must be non-null here.
        String unlistedCityDetail = getString(
                R.string.doc_upload_unlisted_city_detail,
                MTApplication.getInstance().getPreferences().getCustomer().getCurrentCity());
        txtView.setText(unlistedCityDetail);

        View btnProceed = findViewById(R.id.btn_proceed);
        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Slides the screen out to the bottom when it leaves, without animating the screen underneath.
     */
    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
    }

    /**
     * Slides the screen in from the bottom when it appears.
     */
    @Override
    protected void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation);
    }
}
