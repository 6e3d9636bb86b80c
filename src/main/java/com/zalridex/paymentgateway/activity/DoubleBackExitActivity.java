package com.zalridex.paymentgateway.activity;

import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalridex.paymentgateway.StringRes;
import com.zalridex.paymentgateway.utils.PgActivityUtils;

/**
 * Base activity for the payment gateway module that implements a "press back twice to exit"
 * behaviour, active while exitOnDoubleBack is set.
 * After the first back press, a toast is shown and a 2-second window is opened for the
 * second press to actually exit.
 */
public class DoubleBackExitActivity extends AppCompatActivity {


    public boolean exitOnDoubleBack = false;
    public boolean exitToastShown = false;

    @Override
    public void onBackPressed() {
        PgActivityUtils.sendAction(this, "back_press");
        // With the feature off, or a toast shown less than 2000 ms ago, the press falls through to
        // normal back handling.
        if(!exitOnDoubleBack || exitToastShown) {
            super.onBackPressed();
        } else {
            // The flag is set before the reset is posted. The no-argument Handler posts to this
            // thread's looper, so the reset runs on the UI thread.
            exitToastShown = true;
            Toast.makeText(this, StringRes.back_pressed_message_pg, Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitToastShown = false;
                }
            }, 2000);
        }
    }


}
