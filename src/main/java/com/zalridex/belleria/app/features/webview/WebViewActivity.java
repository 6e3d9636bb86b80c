/*
 * Activity that shows one web page. onCreate reads the url and title extras written by
 * createIntent, installs the toolbar as the action bar with an up arrow, and uses FragmentUtils to
 * place a WebViewFragment for that page. Selecting the toolbar's home item finishes the activity.
 */
package com.zalridex.belleria.app.features.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.utils.FragmentUtils;

public class WebViewActivity extends AppCompatActivity {
    /**
     * These constants hold the same strings that createIntent and onCreate write as literals; the
     * keys must stay identical in both methods.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_URL = "url";
    private String mTitle;
    private Toolbar mToolbar;
    private String mUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        this.mToolbar = (Toolbar) findViewById(R.id.toolbar_web_view);
        setSupportActionBar(this.mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Precondition: launch through createIntent. If the intent carries no extras, getExtras()
        // returns null and the reads below fail.
        Bundle extras = getIntent().getExtras();
        this.mUrl = extras.getString("url");
        this.mTitle = extras.getString("title");
        // false means not a child view, so the fragment leaves the up arrow to this activity,
        // which has already enabled it.
        FragmentUtils.replaceFragment(getSupportFragmentManager(), WebViewFragment.newInstance(false, this.mUrl, this.mTitle));
    }

    public static Intent createIntent(Context context, String mUrl, String mTitle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", mUrl);
        intent.putExtra("title", mTitle);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the up/home item is handled here; every other item goes to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
