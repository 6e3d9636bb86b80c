/*
 * Shows a placeholder page with a fixed title, built from PlaceholderPageFragment through the
 * default page activity. It adds info and share menu items tinted in the accent colour, and both
 * only show a short toast. The home button returns RESULT_OK with the launch intent and closes the
 * screen.
 */
package com.zalridex.belleria.app.features.placeholder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

public class PlaceholderPageActivity extends DefaultPageActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, PlaceholderPageActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Placeholder");
        setPageFragment(PlaceholderPageFragment.class);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept in the inherited field before inflating, then the items are tinted with the accent
        // colour.
        mMenu = menu;
        getMenuInflater().inflate(R.menu.menu_share_info, mMenu);
        tintMenuItems(R.color.colorAccent);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Info and share return true after their toast, so the base class never sees them.
        switch (item.getItemId()) {
            case R.ViewIds.menu_info:
                Toast.makeText(this, getString(R.string.more_info), Toast.LENGTH_SHORT).show();
                return true;
            case R.ViewIds.menu_share:
                Toast.makeText(this, getString(R.string.share), Toast.LENGTH_SHORT).show();
                return true;
            case android.R.id.home:
                // Returns the launching intent unchanged as result data. The break then lets the
                // base class also handle home.
                setResult(RESULT_OK, getIntent());
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
