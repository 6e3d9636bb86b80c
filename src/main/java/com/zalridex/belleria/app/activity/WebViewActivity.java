package com.zalridex.belleria.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.common.ui.webview.WebViewFragment;
import com.zalridex.belleria.app.common.util.FragmentHelper;

/**
 * Hosts a WebViewFragment for the URL and title passed through createIntent().
 */
public class WebViewActivity extends AppCompatActivity {

    private static final String ARG_URL = "url";
    private static final String ARG_TITLE = "title";

    private String mUrl;
    private String mTitle;

    private Toolbar mToolbar;

    public static Intent createIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(ARG_URL, url);
        intent.putExtra(ARG_TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        mToolbar = (Toolbar) findViewById(R.id.toolbar_web_view);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The extras are read without a null check, so this activity must be started with the
        // intent from createIntent().
        Bundle bundle = getIntent().getExtras();
        mUrl = bundle.getString(ARG_URL);
        mTitle = bundle.getString(ARG_TITLE);

        WebViewFragment fragment = WebViewFragment.newInstance(false, mUrl, mTitle);
        FragmentHelper.addFragment(getSupportFragmentManager(), fragment);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes this screen instead of navigating to a parent activity.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
