/*
 * Hosts the forgot-password flow: onCreate builds a ForgotPasswordPageFragment, installs it with
 * setPageFragment and keeps a reference so onActivityResult can hand results to it.
 */
package com.zalridex.belleria.app.features.password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

public class ForgotPasswordPageActivity extends DefaultPageActivity {

    private ForgotPasswordPageFragment mPageFragment;

    public ForgotPasswordPageActivity() {
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ForgotPasswordPageActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent data) {

        // Results that arrive while mPageFragment is still null are dropped, not forwarded.
        if (mPageFragment != null) {
            mPageFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPageFragment = ForgotPasswordPageFragment.newInstance();

        setPageFragment(mPageFragment);
    }
}
