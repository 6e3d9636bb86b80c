/*
 * Hosts NachPageFragment in the shared page activity. It sends back presses to that fragment,
 * offers a share menu item that shares the fragment's view, and can finish with RESULT_OK carrying
 * its launching intent.
 */
package com.zalridex.belleria.app.features.nach;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.zalridex.common.framework.fragment.PageFragment;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.utils.ShareUtils;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

/**
 * An activity hosting {@link NachPageFragment}
 */
public class NachPageActivity extends DefaultPageActivity {
    private PageFragment mPageFragment;

    /**
     * Creates an intent for {@link NachPageActivity}
     * @param ctx context to create the intent from
     * @return A newly created intent
     */
    public static Intent createIntent(Context ctx)
    {
        return new Intent(ctx, NachPageActivity.class);
    }

    @Override
    public void onBackPressed()
    {
        PageFragment pageFragment = getPageFragment();
        // When the fragment is a NachPageFragment, the fragment decides what back does and super
        // is not called, so the activity does not close by itself.
        if (pageFragment instanceof NachPageFragment)
            ((NachPageFragment)pageFragment).onBackPressed();
        else
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // A fresh start creates the fragment, while after recreation the restored fragment is
        // reused so no second copy is added.
        if (savedInstanceState == null)
            mPageFragment = NachPageFragment.newInstance();
        else
            mPageFragment = getPageFragment();

        setPageFragment(mPageFragment);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Stored in the inherited mMenu field before the share menu is inflated and its items are
        // tinted with the accent colour.
        mMenu = menu;

        getMenuInflater().inflate(R.menu.menu_share, mMenu);

        tintMenuItems(R.color.colorAccent);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.menu_share:
                // share the page fragment's view
                ShareUtils.shareFragmentView(mPageFragment);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onSuccess() {
        // NachDescriptionActivity starts this screen with request code 31, so an OK result here
        // lets it finish with OK as well.
        setResult(RESULT_OK, getIntent());
        finish();
    }
}
