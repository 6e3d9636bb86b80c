/*
 * Hosts the curing page: createIntent puts an error-type string into the launch intent, and
 * onCreate reads it back to build the page fragment and set it as the page. Activity results are
 * passed straight to that fragment, which is held in a field from onCreate onward.
 */
package com.zalridex.belleria.app.features.qual.curing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

public class CuringPageActivity extends DefaultPageActivity {

    public static final String ARG_CURING_ERROR_TYPE = "CURING_ERROR_TYPE";
    public static final String CURING_INVALID_PAN = "INVALID_PAN";
    private CuringPageFragment mPageFragment;

    public static Intent createIntent(final Context context, String curingCardError) {
        Intent intent = new Intent(context, CuringPageActivity.class);
        intent.putExtra(ARG_CURING_ERROR_TYPE, curingCardError);
        return intent;
    }

    /**
     * Forwards every result to the page fragment, which exists only after onCreate has run.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mPageFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageFragment = CuringPageFragment.newInstance(getIntent().getStringExtra(ARG_CURING_ERROR_TYPE));
        setPageFragment(mPageFragment);
    }
}
