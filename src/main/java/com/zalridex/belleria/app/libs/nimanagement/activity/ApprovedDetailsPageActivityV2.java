/*
 * Shows the pre-approval details in a tab pager and records the user's choice on it: a choice sets
 * mStatusCode and posts that status through NiActivityPresenter, with the progress dialog shown
 * until creditLinePostSuccess or creditLinePostError is called back. On success, an interested
 * status finishes with RESULT_OK, while the soft not-interested status opens
 * NiManagementPageActivity and finishes only when that returns RESULT_OK. Both the OK and the
 * cancel result put a SelectedEdgeConfig into the launch intent, with an edge chosen from the
 * EXTRA_ORIGIN value. The origin also decides which tabs, title and FAQ button appear.
 */
package com.zalridex.belleria.app.libs.nimanagement.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.helper.SelectedEdgeConfig;
import com.zalridex.belleria.app.flutter.FAQManager;
import com.zalridex.belleria.app.jobs.GeoLocationSyncService;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.nimanagement.fragment.PreApprovedBenefitsFragment;
import com.zalridex.belleria.app.libs.nimanagement.fragment.PreApprovedOverviewFragment;
import com.zalridex.belleria.app.libs.nimanagement.model.view.NiActivityPresenter;
import com.zalridex.belleria.app.libs.nimanagement.model.view.NiActivityView;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.model.BigCookie;
import com.zalridex.belleria.app.utils.PartnerSpecific;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.activity.ActivityRequestCode;
import com.zalridex.belleria.app.view.activity.AppActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ApprovedDetailsPageActivityV2 extends AppActivity implements NiActivityView {
    /**
     * Edge references that getNextEdge picks from the origin; the chosen one travels back to the
     * caller inside EXTRA_SELECTED_EDGE_CONFIG.
     */
    private static final String EDGE_ID_FINAL_APPROVAL = "ex_post_final_approval";
    private static final String EDGE_ID_POST_LOAN_APPROVAL_V2 = "ex_post_pre_approval_success";
    private static final String EDGE_ID_FINAL_APPROVAL_V2 = "ex_post_final_approval_success";
    private static final String EDGE_ID_POST_LOAN_APPROVAL = "ex_post_loan_approval";
    /**
     * Screen name logged for choices that come back from the EMI widget flow, so they can be told
     * apart from those made on this screen (SCREEN_AIP).
     */
    private static final String SCREEN_FUNDS_TRANSFER = "FUNDS_TRANSFER";

    //final static declaration
    public final static int ACTIVITY_RESULT_NI = 3;
    private static final String SCREEN_ACTION_NI = "ACTION_NOT_INTERESTED";
    private static final String SCREEN_AIP = "AIP_SCREEN_V2";
    /**
     * Key of the launch extra read into mOrigin in onCreate; setupViewPager, the title logic and
     * getNextEdge all branch on its value.
     */
    public static final String EXTRA_ORIGIN = "EXTRA_ORIGIN";

    /**
     * With this origin only the benefits page is shown, the tab strip and FAQ button are hidden
     * and the title becomes card_benefits.
     */
    public static final String ORIGIN_FLUTTER = "ORIGIN_FLUTTER";

    /**
     * Shown before every status post and dismissed in both presenter callbacks and in onDestroy.
     */
    private ProgressDialog mProgressDialog;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private Button mBtnInterested;
    private Button mBtnFaq;
    private Toolbar mToolbar;
    private View mButtonLayout;

    private PreApprovedOverviewFragment mPreApprovedOverviewFragment;
    private PreApprovedBenefitsFragment mPreApprovedBenefitsFragment;
    private NiActivityPresenter mPresenter;

    /**
     * Starts false and is only changed by mTncListener; onInterestedBtnClick checks it only for
     * CREDITSAISON in fast-cash mode.
     */
    private boolean tncAgreed;

    /**
     * Set on the overview fragment in onCreate and again in instantiateItem, because the fragment
     * the pager actually shows can be an instance the FragmentManager restored rather than the one
     * built here.
     */
    private final PreApprovedOverviewFragment.ApprovedDetailsListener mTncListener =
            new PreApprovedOverviewFragment.ApprovedDetailsListener() {
        @Override
        public void onTncAgreed(boolean isAgreed) {
            tncAgreed = isAgreed;
        }
    };

    /**
     * Set from outside through setInsuranceOptedIn and sent with every status post, whichever
     * status it is.
     */
    private boolean isInsuranceOptedIn;

    /**
     * Status of the last post; it must be assigned before postCreditLineStatus, because
     * creditLinePostSuccess reads it to choose between finishing and opening the not-interested
     * flow.
     */
    @CreditLineManager.StatusCode
    private String mStatusCode;

    /**
     * Filled only through setOptions and sent only by the interested button; every other post
     * sends null.
     */
    private List<String> mOptions;
    private String mOrigin;
    private TextView pageTitle;

    /**
     * The origin passed here becomes EXTRA_ORIGIN and so decides the pages and the returned edge.
     */
    public static Intent createIntent(Context context, String origin) {
        Intent intent = new Intent(context, ApprovedDetailsPageActivityV2.class);
        intent.putExtra(EXTRA_ORIGIN, origin);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_approved_details);

        AnalyticsManager.trackPreApprovedView();

        // Must be read before setupViewPager, which branches on mOrigin.
        mOrigin = getIntent().getStringExtra(EXTRA_ORIGIN);

        mToolbar = findViewById(R.id.toolbar_pre_approved);
        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));

        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.pager_pre_approved);
        mButtonLayout = findViewById(R.id.button_layout);

        // The pager holds at most two pages, so a limit of 2 keeps every page alive and the
        // overview's checkbox state survives tab switches.
        mViewPager.setOffscreenPageLimit(2);

        mBtnInterested = findViewById(R.id.btn_interested);
        mBtnFaq = findViewById(R.id.btn_toolbar_faqs);
        // Both fragments must exist before setupViewPager, which adds them to the adapter.
        mPreApprovedOverviewFragment = new PreApprovedOverviewFragment();

        mPreApprovedOverviewFragment.setListener(mTncListener);

        mPreApprovedBenefitsFragment = new PreApprovedBenefitsFragment();

        setupViewPager();

        mProgressDialog = ViewUtils.getProgressDialog(this, R.string.loading);

        // The presenter gets this activity as both context and view, so its results come back
        // through creditLinePostSuccess and creditLinePostError.
        mPresenter = new NiActivityPresenter(this, this);

        pageTitle = findViewById(R.id.page_title);
        if (BelleRiaPartner.INCRED.equals(MTApplication.getInstance().getPartnerBank())
                || BelleRiaPartner.DMI.equals(MTApplication.getInstance().getPartnerBank())) {
            pageTitle.setText(R.string.approved);
        }

        // Runs after the partner check, so for a Flutter origin card_benefits replaces the
        // approved title.
        if(ORIGIN_FLUTTER.equals(mOrigin)) {
            pageTitle.setText(R.string.card_benefits);
            mBtnFaq.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the pages: a Flutter origin gets benefits only; CREDITSAISON or HDBFS in fast-cash
     * mode gets overview only; any other case gets overview then benefits with the tabs linked.
     * Hiding the tab strip in the single-page cases leaves a lone page without a one-tab bar.
     */
    private void setupViewPager() {
        PreApprovedPagerAdapter adapter = new PreApprovedPagerAdapter(getSupportFragmentManager());

        if(ORIGIN_FLUTTER.equals(mOrigin)) {
            adapter.addFragment(mPreApprovedBenefitsFragment, getString(R.string.pre_approved_benefits_title));
            mTabLayout.setVisibility(View.GONE);
        } else {
            adapter.addFragment(mPreApprovedOverviewFragment, getString(R.string.title_overview));

            if((PartnerSpecific.condition(BelleRiaPartner.CREDITSAISON) || PartnerSpecific.condition(BelleRiaPartner.HDBFS))
                    && CreditLineManager.getInstance().isFastCash()) {
                mTabLayout.setVisibility(View.GONE);
            } else {
                adapter.addFragment(mPreApprovedBenefitsFragment, getString(R.string.pre_approved_benefits_title));
                mTabLayout.setupWithViewPager(mViewPager);
            }
        }
        mViewPager.setAdapter(adapter);

    }

    /**
     * For CREDITSAISON in fast-cash mode, an unchecked terms box only shows a toast and posts
     * nothing; any other case starts location sync, sets the status, posts it with mOptions and
     * logs the event.
     */
    public void onInterestedBtnClick() {
        if(PartnerSpecific.condition(BelleRiaPartner.CREDITSAISON) && !tncAgreed && CreditLineManager.getInstance().isFastCash()) {
            ViewUtils.showInfoToast(this, R.string.tnc_uncheck_error);
            return;
        }

        //start the Location sync service here
        startGeolocationService();

        // Set before the post so the success callback finishes the screen as interested.
        mStatusCode = "AIP_INTERESTED";

        postCreditLineStatus("AIP_INTERESTED", mOptions);

        logEvent(SCREEN_AIP, "AIP_INTERESTED");
    }

    /**
     * Location sync starts only when hasLocationPermission is true; without it the interested post
     * still goes ahead.
     */
    private void startGeolocationService() {
        if(hasLocationPermission) {
            GeoLocationSyncService.start(this);
        }
    }

    /**
     * Hides the buttons once preferences mark the user as interested; otherwise it reveals them
     * with an animation after a 2500 ms delay. Runs on each resume and after each successful post.
     */
    private void showHideBtnLayout() {
        if (MTApplication.getInstance().getPreferences().isUserInterested()) {
            mButtonLayout.setVisibility(View.GONE);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewUtils.showViewAnimated(mButtonLayout);
                }
            }, 2500);
        }
    }

    /**
     * Posts the soft not-interested status with no options; on success the not-interested flow
     * opens instead of the screen finishing.
     */
    @SuppressWarnings("WeakerAccess")
    public void onBtnNotInterestedClick() {
        mStatusCode = "AIP_SOFT_NI_1";

        postCreditLineStatus("AIP_SOFT_NI_1", null);

        logEvent(SCREEN_AIP, SCREEN_ACTION_NI);
    }

    /**
     * Shows the dialog first so the screen is blocked until the presenter calls back; the
     * insurance flag is sent with every status.
     */
    private void postCreditLineStatus(@CreditLineManager.StatusCode String statusCode, List<String> options) {
        mProgressDialog.show();
        mPresenter.updateActiveLineStatus(statusCode, options, isInsuranceOptedIn);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // EMI_WIDGET_PROCESS_APPLICATION acts only on RESULT_OK or ACTIVITY_RESULT_NI. Any other
        // result code is ignored, and neither branch passes mOptions.
        if (requestCode == ActivityRequestCode.EMI_WIDGET_PROCESS_APPLICATION) {
            if (resultCode == RESULT_OK) {
                mStatusCode = "AIP_INTERESTED";

                postCreditLineStatus("AIP_INTERESTED", null);

                // SCREEN_FUNDS_TRANSFER marks that this choice came back from the EMI widget
                // rather than from this screen.
                logEvent(SCREEN_FUNDS_TRANSFER, "AIP_INTERESTED");
            } else if (resultCode == ACTIVITY_RESULT_NI) {
                mStatusCode = "AIP_SOFT_NI_1";

                postCreditLineStatus("AIP_SOFT_NI_1", null);

                logEvent(SCREEN_FUNDS_TRANSFER, SCREEN_ACTION_NI);
            }
        } else if (requestCode == ActivityRequestCode.ACTION_NI_MANAGEMENT_FLOW) {
            // ACTION_NI_MANAGEMENT_FLOW is the not-interested flow. Only RESULT_OK closes this
            // screen, and a cancel leaves it open.
            if (resultCode == Activity.RESULT_OK) {
                setSuccessResult();
            }
        } else {
            //pass it to parent instead
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * No call to super: leaving always goes through setFailureResult, so the caller gets
     * RESULT_CANCELED together with an edge config.
     */
    @Override
    public void onBackPressed() {
        setFailureResult();
    }

    /**
     * Reuses the launch intent as the result, so its extras, EXTRA_ORIGIN included, go back along
     * with the edge config. For example, the origin "LOAN_STATUS_FORM" gives the edge
     * "ex_post_loan_approval".
     */
    private void setFailureResult() {
        Intent intent = getIntent();

        SelectedEdgeConfig selectedEdgeConfig = new SelectedEdgeConfig();
        selectedEdgeConfig.setEdgeRef(getNextEdge());

        intent.putExtra("EXTRA_SELECTED_EDGE_CONFIG", selectedEdgeConfig);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Same result payload as setFailureResult, only with RESULT_OK; it is reached from an
     * interested post and from a completed not-interested flow.
     */
    private void setSuccessResult() {
        Intent intent = getIntent();

        SelectedEdgeConfig selectedEdgeConfig = new SelectedEdgeConfig();
        selectedEdgeConfig.setEdgeRef(getNextEdge());

        intent.putExtra("EXTRA_SELECTED_EDGE_CONFIG", selectedEdgeConfig);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Matches the origin exactly, case included, so "FINAL_APPROVAL_FORM_v2" and
     * "LOAN_STATUS_FORM_V2" differ in the case of the v. Any other origin, ORIGIN_FLUTTER
     * included, gives a null edge reference.
     */
    public String getNextEdge() {
        switch (mOrigin) {
            case "FINAL_APPROVAL_FORM":
                return EDGE_ID_FINAL_APPROVAL;
            case "FINAL_APPROVAL_FORM_v2":
                return EDGE_ID_FINAL_APPROVAL_V2;
            case "LOAN_STATUS_FORM":
                return EDGE_ID_POST_LOAN_APPROVAL;
            case "LOAN_STATUS_FORM_V2":
                return EDGE_ID_POST_LOAN_APPROVAL_V2;
        }

        return null;
    }

    /**
     * Builds a JSON record of action, screen name and the current time as Date.toString, then
     * sends it under the NI_MANAGEMENT category. If a put fails, the stack trace is printed and
     * the event is not sent.
     */
    public void logEvent(String screenName, String action) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", action);
            jsonObject.put("screenName", screenName);
            jsonObject.put("time", new Date().toString());

            EventLogger.logEvent("NI_MANAGEMENT", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Interested finishes with RESULT_OK; soft not-interested opens NiManagementPageActivity under
     * request ACTION_NI_MANAGEMENT_FLOW. finish() does not stop this method, so showHideBtnLayout
     * still runs.
     */
    @Override
    public void creditLinePostSuccess(BigCookie cookie) {
        mProgressDialog.dismiss();
        if ("AIP_INTERESTED".equals(mStatusCode)) {
            EventLogger.logEventNow("User Application Status : Interested");
            setSuccessResult();
        } else if ("AIP_SOFT_NI_1".equals(mStatusCode)) {
            // NiManagementPageActivity returns RESULT_OK on ACTION_SECTION_COMPLETE, and
            // onActivityResult then finishes this screen through setSuccessResult.
            startActivityForResult(new Intent(this, NiManagementPageActivity.class), ActivityRequestCode.ACTION_NI_MANAGEMENT_FLOW);
        }

        showHideBtnLayout();
    }

    @Override
    public void creditLinePostError(DomainErrors errors) {
        // mStatusCode and the screen stay as they were, so the user can press the same button
        // again to retry.
        mProgressDialog.dismiss();
        ViewUtils.showErrorToast(this, WebServiceResponse.getErrorMessage(errors, getString(R.string.lr_error_title)));
    }

    public void setOptions(List<String> options) {
        this.mOptions = options;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fast-cash CREDITSAISON users see title_get_cash on the interested button.
        if (PartnerSpecific.condition(BelleRiaPartner.CREDITSAISON) && CreditLineManager.getInstance().isFastCash()) {
            mBtnInterested.setText(R.string.title_get_cash);
        }

        // The listeners are set again on each resume, and each one replaces the one before it.
        mBtnInterested.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInterestedBtnClick();
            }
        });

        mBtnFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(FAQManager.getDefaultIntent(ApprovedDetailsPageActivityV2.this));
            }
        });

        showHideBtnLayout();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving the activity's window.
        mProgressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow takes the same cancel path as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps fragments and titles as parallel lists, and addFragment adds to both, so a tab
     * position picks the matching fragment and title; the order of the addFragment calls is the
     * tab order.
     */
    public class PreApprovedPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments;
        private ArrayList<String> titles;

        public PreApprovedPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            titles = new ArrayList<>();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Puts the terms listener back on any overview fragment that super returns, including one
         * recreated by the FragmentManager.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (item instanceof PreApprovedOverviewFragment) {
                ((PreApprovedOverviewFragment) item).setListener(mTncListener);
            }
            return item;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Takes effect on the next status post, since postCreditLineStatus reads the field at call
     * time.
     */
    public void setInsuranceOptedIn(boolean insuranceOptedIn) {
        isInsuranceOptedIn = insuranceOptedIn;
    }
}
