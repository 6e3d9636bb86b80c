/*
 * Shows a static information screen. A caller passes a page title and three parallel arrays of
 * string and drawable resource IDs. onCreate turns each index into one inflated row with a title,
 * details and an accent-tinted icon. The proceed button, the back key and the toolbar home button
 * all just finish, and a credit image opens a URL from a string resource. Entry and exit always
 * slide from the bottom.
 */
package com.zalridex.belleria.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.utils.ViewUtils;

public class InfoActivity extends AppActivity {

    private static final String EXTRA_TITLES = "EXTRA_TITLES";
    private static final String EXTRA_DETAILS = "EXTRA_DETAILS";
    private static final String EXTRA_ICONS = "EXTRA_ICONS";
    private static final String EXTRA_PAGE_TITLE = "EXTRA_PAGE_TITLE";
    private Toolbar mToolbar;
    private LinearLayout mPaneInfoItemContainer;
    private ImageView mFitCredit;
    private String mTitle;
    private Button mBtnProceed;

    /**
     * Every argument is a resource ID. Titles, details and icons are read by the same index, so
     * details and icons must be at least as long as titles.
     */
    public static Intent createIntent(Context context, int pageTitle, int[] titles, int[] details, int[] icons) {
        Intent intent = new Intent(context, InfoActivity.class);
        intent.putExtra(EXTRA_PAGE_TITLE, pageTitle);
        intent.putExtra(EXTRA_TITLES, titles);
        intent.putExtra(EXTRA_DETAILS, details);
        intent.putExtra(EXTRA_ICONS, icons);
        return intent;
    }

    private void populateInfoItem(String title, String details, int icon) {
        // A fresh row is inflated per call and appended, so rows appear in array order;
        // mPaneInfoItemContainer must already be assigned.
        RelativeLayout layoutInfoItem = (RelativeLayout) getLayoutInflater().inflate(R.layout.layout_info_item, null);
        TextView txtInfoTitle = (TextView) layoutInfoItem.findViewById(R.ViewIds.txt_info_title);
        TextView txtInfoDetail = (TextView) layoutInfoItem.findViewById(R.ViewIds.txt_info_details);
        ImageView imgInfoIcon = (ImageView) layoutInfoItem.findViewById(R.ViewIds.img_info_icon);

        txtInfoTitle.setText(title);
        txtInfoDetail.setText(details);
        // The icon resource is tinted with colorAccent before display.
        imgInfoIcon.setImageDrawable(ViewUtils.getTintedDrawable(this, icon, R.color.colorAccent));

        mPaneInfoItemContainer.addView(layoutInfoItem);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // Assumes the intent has extras holding a usable title ID, as an intent built by
        // createIntent does.
        mTitle = getString(extras.getInt(EXTRA_PAGE_TITLE));

        final int[] titles = extras.getIntArray(EXTRA_TITLES);
        final int[] details = extras.getIntArray(EXTRA_DETAILS);
        final int[] icons = extras.getIntArray(EXTRA_ICONS);
        // The titles array alone sets the row count, e.g. three titles give three rows using
        // details[0..2] and icons[0..2]. A missing titles array throws NullPointerException.
        final int length = titles.length;

        setContentView(R.layout.activity_info);

        mPaneInfoItemContainer = (LinearLayout) findViewById(R.ViewIds.pane_info_item_container);
        mToolbar = (Toolbar) findViewById(R.ViewIds.toolbar_activity_info);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(mTitle);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        for (int i = 0; i < length; i++) {
            populateInfoItem(getString(titles[i]), getString(details[i]), icons[i]);
        }

        mBtnProceed = (Button) findViewById(R.ViewIds.btn_info_proceed);
        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mFitCredit = (ImageView) findViewById(R.ViewIds.fit_credit);
        mFitCredit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the URL with ACTION_VIEW, so the system chooses the app that handles it.
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.fit_credit_playstore_url)));
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Returning true marks the home click as handled, so the superclass is not consulted.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unlike DefaultPageActivity, the transitions here are applied unconditionally.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation);
    }
}
