/*
 * Hosts a PlaceholderFragment titled "Placeholder", with info and share menu items that only show
 * toasts.
 */
package com.zalridex.belleria.app.activity.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.pages.PlaceholderFragment;

public class PlaceholderPageActivity extends DefaultPageActivity
{

    public static Intent createIntent(Context context)
    {
        return new Intent(context, PlaceholderPageActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Uses the overridden setTitle, which writes to the support action bar set up by
        // super.onCreate.
        setTitle("Placeholder");
        // Runs on every onCreate, so after recreation the restored fragment is replaced by a new
        // instance.
        setPageFragment(PlaceholderFragment.class);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The menu must be stored before tinting, because tintMenuItems(int) reads mMenu.
        mMenu = menu;
        getMenuInflater().inflate(R.menu.menu_share_info, mMenu);

        tintMenuItems(R.color.colorAccent);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // Breaks instead of returning, so the base handler also receives the up item after
                // this result is set.
                setResult(RESULT_OK, getIntent());
                finish();
                break;

            case R.id.menu_info:
                Toast.makeText(this, getString(R.string.more_info),
                        Toast.LENGTH_SHORT).show();
                return true;

            case R.id.menu_share:
                Toast.makeText(this, getString(R.string.share),
                        Toast.LENGTH_SHORT).show();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
