/*
 * Hosts the qualification block page in a page flow; onCreate builds a new QualBlockPage on every
 * creation, restores included, and hands it to the parent through setPageFragment.
 */
package com.zalridex.belleria.app.activity.page.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.kyc.page.QualBlockPage;

public class QualBlockPageActivity extends DefaultPageActivity {

    private QualBlockPage mPageFragment;

    public static Intent createIntent(Context ctx) {
        return new Intent(ctx, QualBlockPageActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        mPageFragment = QualBlockPage.create();
        setPageFragment(mPageFragment);
    }
}
