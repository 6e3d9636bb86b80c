/*
 * Shows a page of info rows built from three parallel resource-id arrays passed in the intent,
 * under a given page title. createIntent packs the title and arrays as extras; onCreate unpacks
 * them and inflates one row per index through populateInfoItem. The screen closes on the proceed
 * button, the back key or the toolbar up arrow.
 */
package com.zalridex.belleria.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.common.util.UiUtils;

public class InfoActivity extends AppActivity {

    private static final String EXTRA_TITLES = "EXTRA_TITLES";
    private static final String EXTRA_DETAILS = "EXTRA_DETAILS";
    private static final String EXTRA_ICONS = "EXTRA_ICONS";
    private static final String EXTRA_PAGE_TITLE = "EXTRA_PAGE_TITLE";

    private Button mBtnProceed;
    private Toolbar mToolbar;
    private String mTitle;
    private LinearLayout mPaneInfoItemContainer;

    /**
     * The arrays are parallel: index i of titles, details and icons forms row i. onCreate loops
     * over titles.length, so details and icons need at least that many entries.
     */
    public static Intent createIntent(Context context, @StringRes int pageTitle,
                                      int[] titles,
                                      int[] details,
                                      int[] icons) {
        Intent intent = new Intent(context, InfoActivity.class);
        intent.putExtra(EXTRA_PAGE_TITLE, pageTitle);
        intent.putExtra(EXTRA_TITLES, titles);
        intent.putExtra(EXTRA_DETAILS, details);
        intent.putExtra(EXTRA_ICONS, icons);
        return intent;
    }

    private void populateInfoItem(String title, String details, @DrawableRes int image) {
        // Inflated with no parent, so the row's root layout attributes come from the container
        // when it is added.
        RelativeLayout infoItemContainer = (RelativeLayout) getLayoutInflater().inflate(R.layout.layout_info_item, null);
        TextView txtInfoTitle = infoItemContainer.findViewById(R.id.txt_info_title);
        TextView txtInfoDetails = infoItemContainer.findViewById(R.id.txt_info_details);
        ImageView imgInfoIcon = infoItemContainer.findViewById(R.id.img_info_icon);
        txtInfoTitle.setText(title);
        txtInfoDetails.setText(details);
        // Every icon is tinted with colorAccent, whatever its own colors.
        imgInfoIcon.setImageDrawable(UiUtils.getTintedDrawable(this,image, R.color.colorAccent));
        // Rows are appended in call order, so they appear in the same order as the arrays.
        mPaneInfoItemContainer.addView(infoItemContainer);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // The page title arrives as a string resource id, and the extras are expected to be
        // present, as createIntent sets them.
        mTitle = getString(extras.getInt(EXTRA_PAGE_TITLE));
        int[] titles = extras.getIntArray(EXTRA_TITLES);
        int[] details = extras.getIntArray(EXTRA_DETAILS);
        int[] icons = extras.getIntArray(EXTRA_ICONS);
        int size = titles.length;

        setContentView(R.layout.activity_info);

        mPaneInfoItemContainer = findViewById(R.id.pane_info_item_container);
        mToolbar = findViewById(R.id.toolbar_activity_info);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(mTitle);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        // For titles of length 3, rows for indexes 0, 1 and 2 are added, each resolving its title
        // and details ids to text.
        for (int i = 0; i < size; i++) {
            populateInfoItem(getString(titles[i]), getString(details[i]), icons[i]);
        }

        mBtnProceed = findViewById(R.id.btn_info_proceed);
        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Makes the screen slide out toward the bottom as it leaves.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Makes the screen slide in from the bottom.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation);
    }
}
