/*
 * Shows an approval page fragment and, once the user completes the section, marks the saved
 * application status as interested, submits an interested credit line status, then finishes with a
 * result naming the next edge. Callers start it through createIntent with an origin, which
 * onCreate stores and also gives to the fragment as its form name. The origin later decides the
 * edge id in the result. doAction hands product offering, limit increase and interest rate actions
 * back to the fragment and handles section completion itself. That completion path also runs when
 * request code 20 returns RESULT_OK, and a blocking progress dialog covers the network call.
 */
package com.zalridex.belleria.app.activity.page;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.EventlyFacade;
import com.zalridex.belleria.app.business.model.ClientData;
import com.zalridex.belleria.app.business.model.CreditLineStatus;
import com.zalridex.belleria.app.business.model.PartnerBank;
import com.zalridex.belleria.app.business.model.UserApplicationStatus;
import com.zalridex.belleria.app.business.model.config.AipUiItemConfig;
import com.zalridex.belleria.app.business.service.LoanService;
import com.zalridex.belleria.app.business.service.PartnerBankConfigRepository;
import com.zalridex.belleria.app.common.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.utils.ImageUtils;
import com.zalridex.belleria.app.common.util.ShareHelper;
import com.zalridex.belleria.app.pages.ApprovalPageFragment;
import com.zalridex.belleria.app.presentation.model.SimpleConfig;
import com.zalridex.belleria.app.jobs.GeoLocationSyncService;

import java.util.ArrayList;
import java.util.List;

public class ApprovedDetailsPageActivity extends DefaultPageActivity {

    /**
     * Edge ids sent back to the caller; getNextEdge picks one of the first four according to the
     * origin.
     */
    private static final String EDGE_ID_POST_LOAN_APPROVAL = "ex_post_loan_approval";
    private static final String EDGE_ID_POST_LOAN_APPROVAL_V2 = "ex_post_pre_approval_success";
    private static final String EDGE_ID_FINAL_APPROVAL = "ex_post_final_approval";
    private static final String EDGE_ID_FINAL_APPROVAL_V2 = "ex_post_final_approval_success";

    private static final String EDGE_ID_POST_WEBQUAL = "ef_post_webqual";
    private static final String EDGE_ID_NEW_LIMIT = "ex_post_loan_new_limit";
    private static final String EDGE_ID_SAME_LIMIT = "ex_post_loan_same_limit";

    /**
     * Origin values for createIntent; each of the four form names maps to one edge id in
     * getNextEdge.
     */
    public static final String EXTRA_ORIGIN = "EXTRA_ORIGIN";
    public static final String FINAL_APPROVAL_FORM = "FINAL_APPROVAL_FORM";
    public static final String FINAL_APPROVAL_FORM_V2 = "FINAL_APPROVAL_FORM_v2";
    public static final String LOAN_STATUS_FORM = "LOAN_STATUS_FORM";
    public static final String LOAN_STATUS_FORM_V2 = "LOAN_STATUS_FORM_V2";

    private ApprovalPageFragment mPageFragment;

    private ProgressDialog mProgressDialog;
    private String mOrigin;

    /**
     * The origin is stored under EXTRA_ORIGIN and read back in onCreate.
     */
    public static Intent createIntent(Context context,String origin) {
        Intent intent = new Intent(context, ApprovedDetailsPageActivity.class);
        intent.putExtra(EXTRA_ORIGIN,origin);
        return intent;
    }

    /**
     * Example: origin LOAN_STATUS_FORM_V2 gives "ex_post_pre_approval_success". Any other non-null
     * origin gives null. mOrigin must be non-null here, because a switch on a null String throws
     * NullPointerException.
     */
    private String getNextEdge() {
        switch (mOrigin) {
            case LOAN_STATUS_FORM:
                return EDGE_ID_POST_LOAN_APPROVAL;
            case LOAN_STATUS_FORM_V2:
                return EDGE_ID_POST_LOAN_APPROVAL_V2;
            case FINAL_APPROVAL_FORM:
                return EDGE_ID_FINAL_APPROVAL;
            case FINAL_APPROVAL_FORM_V2:
                return EDGE_ID_FINAL_APPROVAL_V2;
            default:
                return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the intent has no origin extra.
        mOrigin = getIntent().getStringExtra(EXTRA_ORIGIN);
        mPageFragment = ApprovalPageFragment.newInstance();
        mPageFragment.setFormName(mOrigin);
        setPageFragment(mPageFragment);
        setOverrideBackPress(true);
        // Images are prefetched right away when the partner bank config is already loaded.
        // Otherwise the config is fetched first and prefetching runs on success. On failure
        // nothing happens and no images are prefetched.
        if (MTApplication.getInstance().getPartnerBankConfiguration() != null) {
            prefetchImages();
        } else {
            PartnerBankConfigRepository.getInstance().fetch(new ActionHandler.ResultHandler() {
                @Override
                public void onSuccess(Object object) {
                    prefetchImages();
                }

                @Override
                public void onFailure(Object object) {

                }
            }, false);
        }
    }

    /**
     * Passes every configured "imageUrl" to ImageUtils.prefetchImages. Items without params or
     * without that key are skipped.
     */
    private void prefetchImages() {
        List<String> imageUrls = new ArrayList<>();
        // Assumed non-null; this method runs only after the check above or after a successful
        // fetch.
        PartnerBank partnerBankConfig = MTApplication.getInstance().getPartnerBankConfiguration();
        // An empty or missing config list is only logged and does not stop the method;
        // prefetchImages then gets an empty list.
        if (partnerBankConfig.getAipUiItemConfigs() == null || partnerBankConfig.getAipUiItemConfigs().isEmpty()) {
            Crashlytics.logException(new Exception("Empty AIPUiItemConfigs: "+MTApplication.getInstance().getPreferences().getEmailId()));
        }
        if (partnerBankConfig.getAipUiItemConfigs() != null) {
            for (AipUiItemConfig uiItemConfig : partnerBankConfig.getAipUiItemConfigs()) {
                // A key present with a null value still adds null to the list.
                if (uiItemConfig.getParams() != null && uiItemConfig.getParams().containsKey("imageUrl")) {
                    String imageUrl = uiItemConfig.getParams().get("imageUrl");
                    imageUrls.add(imageUrl);
                }
            }
        }
        ImageUtils.prefetchImages(this, imageUrls);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        mMenu = menu;
        // mMenu is kept from the base class; the share menu is inflated before tinting so its
        // items exist to tint.
        getMenuInflater().inflate(R.menu.menu_share, mMenu);

        tintMenuItems(R.color.colorAccent);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.menu_share) {
            ShareHelper.share(mPageFragment);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20 with RESULT_OK runs the same path as ACTION_SECTION_COMPLETE. A
        // cancelled result or any other code does nothing.
        if (requestCode == 20) {
            if (resultCode == RESULT_OK) {
                doAction("ACTION_SECTION_COMPLETE", null, null);
            }
        }
    }

    /**
     * super is not called, so Back does not finish this activity here. It records that the loan
     * details form was visited and calls the fragment's onPageShown instead.
     */
    @Override
    public void onBackPressed() {
        MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
        preferences.setLoanDetailsFormVisited(true);

        mPageFragment.onPageShown();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pending analytics events are flushed whenever the activity leaves the foreground.
        EventlyFacade.flush();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a still-showing dialog from outliving its
        // window.
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void doAction(String action, Object params, ActionHandler.ResultHandler resultHandler) {
        // Unknown actions are ignored and resultHandler is never called for them.
        switch (action) {
            case "ACTION_PRODUCT_OFFERING":
                mPageFragment.doAction(action, params, resultHandler);
                return;

            case "ACTION_SECTION_COMPLETE":
                // The interested status is saved locally before the network call. It therefore
                // stays saved even if the submission fails.
                ClientData clientData = MTApplication.getInstance().getPreferences().getClientData();
                UserApplicationStatus userApplicationStatus = clientData.getUserApplicationStatus();
                if (userApplicationStatus == null) {
                    // A missing status object is created so the status can still be set and
                    // stored.
                    userApplicationStatus = new UserApplicationStatus();
                }
                userApplicationStatus.setStatus("APPLICATION_USER_STATUS_INTERESTED");
                clientData.setUserApplicationStatus(userApplicationStatus);
                MTApplication.getInstance().getPreferences().setClientData(clientData);
                GeoLocationSyncService.start(this);
                // A new dialog is built for each submission and replaces any earlier one in the
                // field.
                mProgressDialog = getProgressDialog(this);
                showLoading();
                new LoanService(this).submitCreditLineStatus(new CreditLineStatus("AIP_INTERESTED"), new EntityCallback() {
                    @Override
                    public void onSuccess(Entity entity) {
                        EventlyFacade.logMilestone("User Application Status : Interested");
                        ApprovedDetailsPageActivity.this.hideLoading();
                        // The launching intent is reused as result data, so its extras, including
                        // EXTRA_ORIGIN, go back with the selected edge config.
                        Intent result = getIntent();
                        SimpleConfig simpleConfig = new SimpleConfig();
                        simpleConfig.setId(getNextEdge());
                        result.putExtra("EXTRA_SELECTED_EDGE_CONFIG", simpleConfig);
                        setResult(RESULT_OK, result);
                        finish();
                    }

                    @Override
                    public void onFailure(Failure failure) {
                        // On failure the dialog is hidden and a toast is shown. The activity stays
                        // open, so the action can be run again.
                        onError();
                    }
                });
                return;

            case "ACTION_INCREASE_LIMIT":
                mPageFragment.doAction(action, params, resultHandler);
                return;

            case "ACTION_CHECK_INTEREST_RATE":
                mPageFragment.doAction(action, params, resultHandler);
                return;
        }
    }

    private void onError() {
        hideLoading();
        Toast.makeText(this, getString(R.string.error_generic), Toast.LENGTH_LONG).show();
    }

    /**
     * No-op until the first submission has created the dialog.
     */
    public void showLoading() {
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
    }

    public void hideLoading() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Non-cancelable, so neither Back nor an outside touch can dismiss it while the submission is
     * running.
     */
    private ProgressDialog getProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(context.getString(R.string.loading_progress));
        dialog.setIndeterminateDrawable(ContextCompat.getDrawable(context, R.drawable.bg_progress_bar_circular));
        return dialog;
    }
}
