/*
 * Hosts the qual block page: onCreate builds a QualBlockPageFragment and hands it to
 * DefaultPageActivity through setPageFragment, and createIntent returns the intent that launches
 * this activity.
 */
package com.zalridex.belleria.app.features.qual.block;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

public class QualBlockPageActivity extends DefaultPageActivity {

    private QualBlockPageFragment mPageFragment;

    public static Intent createIntent(Context context)
    {
        return new Intent(context, QualBlockPageActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPageFragment = QualBlockPageFragment.newInstance();
        setPageFragment(mPageFragment);
    }
}
