/*
 * Hosts a ForgotPasswordFragment and passes activity results on to it.
 */
package com.zalridex.belleria.app.activity.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalridex.belleria.app.pages.ForgotPasswordFragment;

public class ForgotPasswordPageActivity extends DefaultPageActivity
{
    private ForgotPasswordFragment mPageFragment;

    public static Intent createIntent(Context context)
    {
        return new Intent(context, ForgotPasswordPageActivity.class);
    }

    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode, final Intent data)
    {
        // Results go only to the fragment, and super.onActivityResult is not called; before
        // onCreate assigns the fragment they are dropped.
        if (mPageFragment != null)
        {
            mPageFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A new fragment is created on every onCreate, including after recreation.
        mPageFragment = ForgotPasswordFragment.create();
        setPageFragment(mPageFragment);
    }
}
