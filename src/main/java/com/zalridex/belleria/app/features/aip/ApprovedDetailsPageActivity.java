/*
 * Shows the approved-details screen through a page fragment and records the user's interested or
 * not-interested choice against the active credit line. The caller's origin extra is passed to the
 * fragment and picks the edge returned on acceptance. For either choice, doAction builds a
 * CreditLineStatus with one CreditLine per channel partner and posts it through CreditLineService
 * while a blocking progress dialog shows. On success the returned BigCookie updates the local
 * store: interested finishes with RESULT_OK and a SelectedEdgeConfig, not interested asks the
 * fragment for feedback. onCreate also prefetches the partner bank's AIP item images, fetching the
 * bank configuration first when none is loaded.
 */
package com.zalridex.belleria.app.features.aip;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belleria.repository.session.UserManager;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.legacy.CreditLineService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.helper.SelectedEdgeConfig;
import com.zalridex.belleria.app.jobs.GeoLocationSyncService;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.partnerbank.PartnerBankConfigurationService;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.AipUiItemConfig;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.model.ClientData;
import com.zalridex.belleria.app.libs.base.model.UserApplicationStatus;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLine;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineInfo;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineStatus;
import com.zalridex.belleria.app.model.BigCookie;
import com.zalridex.belleria.app.model.BigCookieManager;
import com.zalridex.belleria.app.model.ChannelPartner;
import com.zalridex.belleria.app.utils.ImageUtils;
import com.zalridex.belleria.app.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ApprovedDetailsPageActivity extends Hilt_ApprovedDetailsPageActivity {

    /**
     * Edge references that can be returned to the caller inside a SelectedEdgeConfig; getNextEdge
     * chooses among them by origin.
     */
    private static final String EDGE_ID_NEW_LIMIT = "ex_post_loan_new_limit";
    private static final String EDGE_ID_SAME_LIMIT = "ex_post_loan_same_limit";
    private static final String EDGE_ID_POST_WEBQUAL = "ef_post_webqual";
    private static final String EDGE_ID_POST_LOAN_APPROVAL = "ex_post_loan_approval";
    private static final String EDGE_ID_FINAL_APPROVAL = "ex_post_final_approval";
    private static final String EDGE_ID_POST_LOAN_APPROVAL_V2 = "ex_post_pre_approval_success";
    private static final String EDGE_ID_FINAL_APPROVAL_V2 = "ex_post_final_approval_success";

    /**
     * Filled by ApprovedDetailsPageActivity_MembersInjector.injectUserManager; onCreate reads the
     * current language from it when partner-bank configuration must be fetched.
     */
    @Inject
    public UserManager userManager;

    /**
     * Origin values arrive under EXTRA_ORIGIN from createIntent, go to the fragment through
     * setOrigin, and four of them map to an edge in getNextEdge.
     */
    public static final String EXTRA_ORIGIN = "EXTRA_ORIGIN";
    public static final String POST_AIP_APPROVED = "POST_AIP_APPROVED";
    public static final String LOAN_STATUS_FORM = "LOAN_STATUS_FORM";
    public static final String LOAN_STATUS_FORM_V2 = "LOAN_STATUS_FORM_V2";
    public static final String FINAL_APPROVAL_FORM = "FINAL_APPROVAL_FORM";
    public static final String FINAL_APPROVAL_FORM_V2 = "FINAL_APPROVAL_FORM_v2";

    /**
     * mOrigin is read once in onCreate. mProgressDialog stays null until the first status post and
     * is replaced on every later post.
     */
    private ApprovedDetailsPageFragment mPageFragment;
    private String mOrigin;
    private ProgressDialog mProgressDialog;

    /**
     * The origin should be one of the constants below; any other value reaches getNextEdge's
     * default branch and yields a null edge.
     */
    public static Intent createIntent(Context context, String origin) {
        Intent intent = new Intent(context, ApprovedDetailsPageActivity.class);
        intent.putExtra(EXTRA_ORIGIN, origin);
        return intent;
    }

    /**
     * Chooses the edge handed back when the user is interested, e.g. LOAN_STATUS_FORM_V2 gives
     * "ex_post_pre_approval_success". POST_AIP_APPROVED and any unlisted origin give null, so the
     * result's SelectedEdgeConfig then has a null edge ref.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 20 with RESULT_OK goes down the same path as the user tapping
        // interested; other codes and cancelled results only reach super.
        if (requestCode == 20) {
            if (resultCode == Activity.RESULT_OK) {
                doAction("action_credit_line_interested", null, null);
            }
        }
    }

    /**
     * The dialog cannot be cancelled by back or by touching outside it. The user must wait for the
     * status call to finish; the callback dismisses it, or onDestroy does if the activity goes away.
     */
    private ProgressDialog getProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(context.getString(R.string.loading_progress));
        progressDialog.setIndeterminateDrawable(ContextCompat.getDrawable(context, R.drawable.bg_progress_bar_circular));
        return progressDialog;
    }

    @Override
    public void doAction(String action, Object data, Actionable.ActionCallback callback) {
        switch (action) {

            // Display actions are handled by the fragment unchanged, with the caller's data and
            // callback.
            case "ACTION_CHECK_INTEREST_RATE":
            case "ACTION_VIEW_APPROVED_DETAILS":
            case "ACTION_INCREASE_LIMIT":
            case "ACTION_PRODUCT_OFFERING":
                mPageFragment.doAction(action, data, callback);
                break;
            case "action_credit_line_not_interested":
                startGeolocationService();
                // A "NOT_SURE" answer only asks the fragment for a confirmation tagged with the
                // pre-approval origin; no status is stored or posted. The equals call is also
                // false for null data.
                if(data != null && "NOT_SURE".equals(data)){
                    mPageFragment.doAction("ACTION_NI_CONFIRMATION", "ORIGIN_PRE_APPROVAL", null);
                } else {
                    // Any other data, null included, is a firm no. The local client data is marked
                    // not interested, with a new UserApplicationStatus created when none exists,
                    // and is saved before the server call, so the local mark stays even if the
                    // post fails.
                    ClientData clientData = MTApplication.getInstance().getPreferences().getClientData();
                    UserApplicationStatus applicationStatus = clientData.getUserApplicationStatus();
                    if (applicationStatus == null) {
                        applicationStatus = new UserApplicationStatus();
                    }
                    applicationStatus.setStatus("APPLICATION_USER_STATUS_NOT_INTERESTED");
                    clientData.setUserApplicationStatus(applicationStatus);
                    MTApplication.getInstance().getPreferences().setClientData(clientData);
                    EventLogger.logEvent("User Application Status : Not Interested (Pre-Approval)");
                    CreditLineStatus status = updateActiveLineStatus("AIP_NOT_INTERESTED");
                    postCreditLineStatus(status, "AIP_NOT_INTERESTED");
                }
                break;
            // The interested path changes nothing locally; the server post follows, and its
            // success handler closes the screen.
            case "action_credit_line_interested":
                startGeolocationService();
                CreditLineStatus status = updateActiveLineStatus("AIP_INTERESTED");
                postCreditLineStatus(status, "AIP_INTERESTED");
                break;
        }
    }

    /**
     * Creates a new non-cancellable dialog and shows it for each post. The statusCode given here,
     * not the server reply, selects the success branch.
     */
    private void postCreditLineStatus(CreditLineStatus creditLineInfo, @CreditLineManager.StatusCode final String statusCode) {
        mProgressDialog = getProgressDialog(this);
        showLoading();
        CreditLineService creditLineService = new CreditLineService(this);
        DomainCallback callback = new DomainCallback() {
            @Override
            public void onFailure(DomainErrors errors) {
                onError();
            }

            @Override
            public void onSuccess(DomainModel data) {
                // The success payload is cast to BigCookie and written to the local store before
                // either branch runs.
                BigCookie cookie = (BigCookie) data;
                BigCookieManager.updateLocalStore(cookie);
                if(statusCode.equals("AIP_INTERESTED")) {
                    EventLogger.logEventNow("User Application Status : Interested");
                    hideLoading();
                    // The launching intent is reused as the result, with the chosen edge added
                    // under "EXTRA_SELECTED_EDGE_CONFIG", so the caller gets back its own extras
                    // plus the edge.
                    Intent intent = getIntent();
                    SelectedEdgeConfig selectedEdgeConfig = new SelectedEdgeConfig();
                    selectedEdgeConfig.setEdgeRef(getNextEdge());
                    intent.putExtra("EXTRA_SELECTED_EDGE_CONFIG", selectedEdgeConfig);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else if(statusCode.equals("AIP_NOT_INTERESTED")){
                    hideLoading();
                    mPageFragment.doAction("ACTION_FEEDBACK", null, null);
                }
            }
        };
        creditLineService.saveCreditLineStatus(null, callback, creditLineInfo);
    }

    /**
     * On failure the dialog is dismissed and a generic error toast is shown; the screen stays open
     * so the user can choose again.
     */
    private void onError() {
        hideLoading();
        Toast.makeText(ApprovedDetailsPageActivity.this, getString(R.string.error_generic), Toast.LENGTH_LONG).show();
    }


    /**
     * Location sync starts only when the inherited hasLocationPermission flag is true; otherwise
     * the choice proceeds without it.
     */
    private void startGeolocationService() {
        if ( hasLocationPermission ) {
            GeoLocationSyncService.start(ApprovedDetailsPageActivity.this);
        }
    }

    /**
     * Copies line type, partner and channel from each channel partner of the active credit line
     * into a new CreditLine carrying the given status. For example, two partners with
     * "AIP_INTERESTED" give two CreditLines, both with that code; an empty partner list gives an
     * empty list.
     */
    private CreditLineStatus updateActiveLineStatus(@CreditLineManager.StatusCode String status) {
        CreditLineInfo creditLineInfo = CreditLineManager.getInstance().getActiveCreditLine();
        CreditLineStatus creditLineStatus = new CreditLineStatus();
        List<ChannelPartner> channelPartnerList = creditLineInfo.getChannelPartners();
        List<CreditLine> creditLines = new ArrayList<>();
        for (ChannelPartner channelPartner : channelPartnerList) {
            CreditLine creditLine = new CreditLine();
            creditLine.setLineType(channelPartner.getLineType());
            creditLine.setChannelPartner(channelPartner.getChannelPartner());
            creditLine.setChannel(channelPartner.getChannel());
            creditLine.setStatusCode(status);
            creditLines.add(creditLine);
        }
        creditLineStatus.setCreditLines(creditLines);
        return creditLineStatus;
    }

    @Override
    public void onBackPressed() {
        // The loan-details-visited flag is stored on every back press, then the fragment decides
        // what back does.
        MTApplication.getInstance().getPreferences().setLoanDetailsFormVisited(true);
        mPageFragment.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The origin is read before the fragment is built so setOrigin receives it before the
        // fragment is attached.
        mOrigin = getIntent().getStringExtra(EXTRA_ORIGIN);
        mPageFragment = ApprovedDetailsPageFragment.newInstance();
        mPageFragment.setOrigin(mOrigin);
        setPageFragment(mPageFragment);
        setOverrideBackPress(true);
        // With configuration already loaded, images are prefetched at once. Otherwise it is
        // fetched in the user's current language and prefetch runs only on success; a failed fetch
        // leaves images unfetched.
        if (ConfigurationManager.getInstance().getPartnerBankConfiguration() != null) {
            prefetchImages();
        } else {
            PartnerBankConfigurationService.getInstance().fetch(new Actionable.ActionCallback() {
                @Override
                public void onSuccess(Object data) {
                    prefetchImages();
                }

                @Override
                public void onFailure(Object data) {

                }
            }, false, userManager.getCurrentLanguage());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is kept in the inherited field so tintMenuItems can tint the share item with
        // the accent colour.
        mMenu = menu;
        getMenuInflater().inflate(R.menu.menu_share, mMenu);
        tintMenuItems(R.color.colorAccent);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Share sends the fragment's view out through ShareUtils. Handled items return true,
            // and unknown items fall through to super.
            case R.id.menu_share:
                ShareUtils.shareFragmentView(mPageFragment);
                break;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Events logged while the screen was visible are synced each time it stops.
        EventLogger.syncAll();
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy so one still showing is not left behind
        // by the finished activity.
        hideLoading();
        super.onDestroy();
    }

    /**
     * Both loading methods do nothing before the first post has created a dialog.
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

    private void prefetchImages() {
        List<String> imageUrls = new ArrayList<>();

        PartnerBank partnerBank = ConfigurationManager.getInstance().getPartnerBankConfiguration();
        // A missing configuration or an empty or null item list is reported to Crashlytics with
        // the stored email id, and nothing is prefetched.
        if(partnerBank == null || partnerBank.getAipUiItemConfigs() == null || partnerBank.getAipUiItemConfigs().isEmpty()){
            FirebaseCrashlytics.getInstance().recordException(new Exception("Empty AIPUiItemConfigs: "+MTApplication.getInstance().getPreferences().getEmailId()));
            return;
        }

        for (AipUiItemConfig config : partnerBank.getAipUiItemConfigs()) {
            // Only items whose params contain "imageUrl" add to the list.
            if(config.getParams() != null && config.getParams().containsKey("imageUrl")) {
                imageUrls.add(config.getParams().get("imageUrl"));
            }
        }

        // The list may be empty when no item carries an "imageUrl" param.
        ImageUtils.prefetchImages(this, imageUrls);
    }
}
