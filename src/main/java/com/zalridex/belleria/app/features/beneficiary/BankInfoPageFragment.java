/*
 * Hosts the bank-account step as a page that swaps item fragments inside itself and routes string
 * actions through doAction. onCreate reads the origin and the optional credit term from the
 * arguments, then picks the first screen: update steps, statement upload, an external
 * statement-upload link, or view or edit mode. That last choice rests on a forced-edit flag and
 * the locked-bank-info preference. Create, fetch and update calls go through BankInfoService via
 * doCreate, doGet and doUpdate. Several actions hand off to Flutter screens or refresh the cached
 * BigCookie from the server, and that refresh decides whether to open edit mode or close the host
 * activity.
 */
package com.zalridex.belleria.app.features.beneficiary;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.legacy.CreditLineService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.beneficiary.api.BankInfoService;
import com.zalridex.belleria.app.features.netbanking.api.NetBankingService;
import com.zalridex.belleria.app.features.netbanking.model.NetBankingLinkResponse;
import com.zalridex.belleria.app.features.qual.api.CustomerService;
import com.zalridex.belleria.app.flutter.FlutterPluginActivity;
import com.zalridex.belleria.app.flutter.Route;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.model.BankInfo;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLine;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineInfo;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineStatus;
import com.zalridex.belleria.app.libs.base.model.creditline.MilestoneAttributes;
import com.zalridex.belleria.app.libs.base.model.fund.CreditBalanceTerm;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.model.BigCookie;
import com.zalridex.belleria.app.model.BigCookieManager;
import com.zalridex.belleria.app.model.ChannelPartner;
import com.zalridex.belleria.app.model.Feature;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BankInfoPageFragment extends Hilt_BankInfoPageFragment<BankInfo> {
    /**
     * Action names matched in doAction; ARG_ORIGIN and ARG_CREDIT_TERM below are bundle keys
     * written by the factories and read back in onCreate.
     */
    public static final String ACTION_BENEFICIARY_UPDATE_STEPS = "ACTION_BENEFICIARY_UPDATE_STEPS";
    public static final String ACTION_BENEFICIARY_UPDATE = "ACTION_BENEFICIARY_UPDATE";
    public static final String ACTION_REGISTER_NACH = "ACTION_REGISTER_NACH";
    public static final String ACTION_OPEN_EMANDATE = "ACTION_OPEN_EMANDATE";
    public static final String ACTION_FAST_CASH = "ACTION_FAST_CASH";
    public static final String ACTION_OPEN_STATEMENT_UPLOAD_WEBVIEW = "ACTION_OPEN_STATEMENT_UPLOAD_WEBVIEW";
    public static final String ACTION_STATEMENT_UPLOAD_FAILURE = "ACTION_STATEMENT_UPLOAD_FAILURE";
    public static final String ACTION_STATEMENT_UPLOAD_SUCCESS = "ACTION_STATEMENT_UPLOAD_SUCCESS";
    public static final String ARG_ORIGIN = "ARG_ORIGIN";
    public static final String ARG_CREDIT_TERM = "ARG_CREDIT_TERM";
    private BankInfoService mBankInfoService;
    private BankInfoItemViewFragment mViewFragment;
    private BankInfoItemEditFragment mEditFragment;
    /**
     * Origin string from the arguments; it selects the first screen in onCreate and becomes the
     * save reason in doCreate.
     */
    private String mOrigin;
    /**
     * Term chosen before this page; null when built with the one-argument factory, and in that
     * case ACTION_FAST_CASH does nothing.
     */
    private CreditBalanceTerm mSelectedTerm;
    /**
     * Blocking loading dialog built at the end of onCreate; ACTION_STATEMENT_UPLOAD_SUCCESS shows
     * it and both getBigCookie callbacks dismiss it.
     */
    private ProgressDialog mLoadingProgress;

    public BankInfoPageFragment() {
    }


    public static BankInfoPageFragment newInstance(String origin) {
        BankInfoPageFragment fragment = new BankInfoPageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ORIGIN, origin);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also stores the term as a Serializable so onCreate can restore it into mSelectedTerm.
     */
    public static BankInfoPageFragment newInstance(String origin, CreditBalanceTerm selectedTerm) {
        BankInfoPageFragment fragment = new BankInfoPageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ORIGIN, origin);
        args.putSerializable(ARG_CREDIT_TERM, selectedTerm);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void doAction(String action, Object data,  Actionable.ActionCallback callback) {
        // The base class sees every action before the cases below add this page's own screen
        // changes.
        super.doAction(action, data, callback);
        switch (action) {
            case ACTION_BENEFICIARY_UPDATE_STEPS:
                // Shows the update-steps screen and refreshes the cached BigCookie without opening
                // edit mode afterwards.
                setItemFragment(BankInfoUpdateSteps.newInstance());
                getBigCookie(false);
                break;

            case ACTION_BENEFICIARY_UPDATE:
               Feature feature;
               // Same test as in onCreate: IMPS disabled with a NACH or e-mandate reason code
               // marks the bank info as updated and returns to view mode; any other case opens the
               // Flutter penny-drop options without prefill.
               if((feature = getFeature())!= null && ("NACH_REQUIRED".equals(feature.getReasonCode())|| "EMANDATE_REQUIRED".equals(feature.getReasonCode()))) {
                   ((BankInfoPageActivity) getActivity()).setBankInfoUpdated(true);
                   setViewMode();
               }
               else {
                   // The result arrives in onActivityResult under request code 63 and is forwarded
                   // to the current item fragment.
                   startActivityForResult(FlutterPluginActivity.createIntent(requireContext(), Route.PennyDropOptionsRouteNoPrefill), 63);
                   return;
               }
               break;

            case ACTION_OPEN_EMANDATE:
                MTPreferencesManager.getInstance(requireContext()).getLockedBankInfo().getSupportedDigitalMandate();
                // The result comes back under request code 46 through the same forwarding in
                // onActivityResult.
                startActivityForResult(FlutterPluginActivity.createIntent(requireActivity(), Route.EmandateRoute), 46);
                break;

            case ACTION_REGISTER_NACH:
                setItemFragment(SetupRepaymentGuide.newInstance());
                break;

            case ACTION_FAST_CASH:
                // Needs the term from the two-argument factory; without one the action is ignored.
                if (mSelectedTerm != null) {
                    callInterestedFlow();
                }
                break;

            case ACTION_OPEN_STATEMENT_UPLOAD_WEBVIEW:
                ((DefaultPageActivity) getActivity()).setTitle(R.string.upload_bank_details);
                // data must be a String here, or the cast throws.
                setItemFragment(StatementUploadItemFragment.newInstance((String) data));
                break;

            case ACTION_STATEMENT_UPLOAD_SUCCESS:
                // Shows the blocking dialog, waits 2000 ms, then refreshes the BigCookie with
                // openBankEditScreen true, so the refreshed lock status decides between edit mode
                // and closing the activity.
                mLoadingProgress.show();
             new Handler().postDelayed(() -> getBigCookie(true), 2000);
                break;

            case ACTION_STATEMENT_UPLOAD_FAILURE:
                ((DefaultPageActivity) getActivity()).setTitle(R.string.bank_details);
                setItemFragment(BankStatementUploadItemFragment.newInstance());
                break;

            // Sent by callInterestedFlow through getActionable after a successful save, and
            // refreshes the BigCookie.
            case "ACTION_SECTION_COMPLETE":
                getBigCookie(false);
                break;
        }

    }

    /**
     * Marks every channel partner of the active credit line as interested in the selected term and
     * saves that status. Example: with two channel partners, two CreditLine entries are sent, each
     * with status AIP_INTERESTED and the same rate, tenure and maximum withdrawal from
     * mSelectedTerm. Relies on mSelectedTerm being non-null, which ACTION_FAST_CASH checks before
     * calling.
     */
    private void callInterestedFlow() {
        final ProgressDialog progress = ViewUtils.getProgressDialog(getContext(), R.string.loading);
        progress.show();

        CreditLineInfo activeCreditLine = CreditLineManager.getInstance().getActiveCreditLine();
        CreditLineStatus creditLineStatus = new CreditLineStatus();
        List<ChannelPartner> channelPartners = activeCreditLine.getChannelPartners();
        List<CreditLine> creditLines = new ArrayList<>();
        for (ChannelPartner c : channelPartners) {
            CreditLine creditLine = new CreditLine();
            creditLine.setLineType(c.getLineType());
            creditLine.setChannelPartner(c.getChannelPartner());
            creditLine.setChannel(c.getChannel());

            MilestoneAttributes milestoneAttrs = new MilestoneAttributes();
            milestoneAttrs.setFcRateOfInterest(mSelectedTerm.getInterestRate());
            milestoneAttrs.setFcTenureInMonths(mSelectedTerm.getTenure());
            milestoneAttrs.setFcWithdrawalAmount(mSelectedTerm.getMaximumWithdrawal());

            creditLine.setMilestoneAttrs(milestoneAttrs);
            creditLine.setStatusCode("AIP_INTERESTED");
            creditLines.add(creditLine);
        }
        creditLineStatus.setCreditLines(creditLines);
        new CreditLineService(getContext()).saveCreditLineStatus(null, new DomainCallback() {
            @Override
            public void onFailure(DomainErrors errors) {
                // isAdded keeps the dialog and later calls from running once the fragment has left
                // its activity.
                if (BankInfoPageFragment.this.isAdded()) {
                    progress.dismiss();
                }
            }

            @Override
            public void onSuccess(DomainModel domainModel) {
                // The returned BigCookie is stored even if the fragment is no longer attached;
                // only the UI work waits on isAdded.
                BigCookieManager.updateLocalStore((BigCookie) domainModel);
                if (BankInfoPageFragment.this.isAdded()) {
                    progress.dismiss();
                    getActionable().doAction("ACTION_SECTION_COMPLETE", null, null);
                }
            }
        }, creditLineStatus);
    }

    /**
     * Reloads the BigCookie for the customer id held in preferences. With openBankEditScreen false
     * it only updates the cache and dismisses the dialog. With true, unlocked bank info opens edit
     * mode, while locked bank info closes the activity on success but leaves it open on failure.
     */
    private void getBigCookie(final Boolean openBankEditScreen) {
        new CustomerService(getActivity()).getBigCookie(MTApplication.getInstance().getPreferences().getCustomerId(), new DomainCallback() {
            @Override
            public void onFailure(DomainErrors errors) {
                mLoadingProgress.dismiss();
                if (openBankEditScreen  && !MTApplication.getInstance().getPreferences().getBankInfoLockedStatus()) {
                    setEditMode();
                }
            }

            @Override
            public void onSuccess(DomainModel domainModel) {
                // Stores the response only when it checks out as a BigCookie; the dialog is
                // dismissed either way.
                if (WebServiceResponse.assertResponse(domainModel, BigCookie.class)) {
                    BigCookieManager.updateLocalStore((BigCookie) domainModel);
                }
                mLoadingProgress.dismiss();
                if (openBankEditScreen) {
                    if(MTApplication.getInstance().getPreferences().getBankInfoLockedStatus() == false) {
                        setEditMode();
                    } else {
                       getActivity().finish();
                    }
                }
            }
        });

    }

    /**
     * Returns the first feature named imps whose status is DISABLED, or null when none matches;
     * callers then test its reason code.
     */
    public static Feature getFeature(){
        List<Feature> features = MTApplication.getInstance().getPreferences().getFeatureList();
        for (Feature eachFeature: features) {
            if(eachFeature.getName().equals("imps") && eachFeature.getStatus().equals("DISABLED")) {
                return eachFeature;
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, including request codes 63 and 46 started from doAction, to
        // whichever item fragment is shown at the time.
        getItemFragment().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setViewMode() {
        super.setViewMode();

        // Shows the view fragment built once in onCreate.
        setItemFragment(mViewFragment);
    }

    @Override
    public void setEditMode() {
        // Edit mode shows no item fragment here: it opens the Flutter penny-drop options screen
        // and finishes the host activity.
        super.setEditMode();
        startActivity(FlutterPluginActivity.createIntent(requireContext(), Route.PennyDropOptionsRoute));
        requireActivity().finish();
    }

    public static void logEvent(JSONObject jsonObject){
        EventLogger.logEventNow("EVENT_BENEFICIARY_UPDATE", jsonObject);
    }

    @Override
    public void doCreate(BankInfo model, DomainCallback callback) {
        // An origin of interactive_view is sent as an empty reason, and any other origin is sent
        // as is, null included. Example: statement_upload becomes the reason statement_upload.
        model.setReason("interactive_view".equals(mOrigin) ? "" : mOrigin);
        mBankInfoService.saveBeneficiary(model, callback);
    }

    @Override
    public void doGet(BankInfo model, DomainCallback callback) {
        mBankInfoService.get(model, callback);
    }

    @Override
    public void doUpdate(BankInfo model, DomainCallback callback) {
        mBankInfoService.update(model, callback);
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.title_bank_info);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The service must exist before any doCreate, doGet or doUpdate call.
        mBankInfoService = new BankInfoService(getActivity());

        // Requires arguments to be set, which both newInstance factories do.
        mOrigin = getArguments().getString(ARG_ORIGIN);
        mSelectedTerm = (CreditBalanceTerm) getArguments().getSerializable(ARG_CREDIT_TERM);
        mViewFragment = BankInfoItemViewFragment.newInstance();
        mEditFragment = BankInfoItemEditFragment.newInstance(mOrigin);
        // Replaces the edit fragment's arguments with this page's bundle, so it also sees
        // ARG_CREDIT_TERM.
        mEditFragment.setArguments(getArguments());
        ((DefaultPageActivity) getActivity()).setTitle(getPageTitle());
        Feature feature;
        // Checks run in order and the first match wins: the IMPS reason-code case, then the two
        // statement-upload origins, then view or edit mode.
        if ((feature= getFeature())!= null && ("NACH_REQUIRED".equals(feature.getReasonCode())|| "EMANDATE_REQUIRED".equals(feature.getReasonCode()))) {
            ((BankInfoPageActivity) getActivity()).setBankInfoUpdated(true);
            doAction(ACTION_BENEFICIARY_UPDATE_STEPS, null, null);
        } else if ("statement_upload".equals(mOrigin)) {
            ((DefaultPageActivity) getActivity()).setTitle(R.string.bank_details);
            setItemFragment(BankStatementUploadItemFragment.newInstance());
        } else if ("STATEMENT_UPLOAD_FLUTTER".equals(mOrigin)) {
            NetBankingService netbankingService = new NetBankingService(getContext());
            // On success opens the returned link in an external browser and closes the activity;
            // on failure it only shows a toast.
            netbankingService.sendStatementUploadLink(new DomainCallback() {
                @Override
                public void onFailure(DomainErrors errors) {
                    String statementUploadFailureMessage = WebServiceResponse.getErrorMessage(getActivity(), errors, R.string.statement_upload_failure);
                    ViewUtils.showInfoToast(getContext(), statementUploadFailureMessage);
                }

                @Override
                public void onSuccess(DomainModel domainModel) {
                    AnalyticsManager.trackBankStatementUploadMode("Statement Upload");
                    String uri = ((NetBankingLinkResponse) domainModel).urlToBeSent;
                    getActivity().setTitle(R.string.upload_bank_details);
                    AppUtils.launchExternalWebBrowser(getContext(), uri);
                    getActivity().finish();
                }
            });
        } else {
            // A forced edit wins; otherwise locked bank info shows the read-only view and unlocked
            // bank info goes to edit mode.
            if (((DefaultPageActivity) getActivity()).shouldForceEdit())
                setEditMode();
            else {
                if(MTApplication.getInstance().getPreferences().getBankInfoLockedStatus() == true) {
                    setViewMode();
                } else {
                    setEditMode();
                }
            }
        }
        // Not cancelable, so the user cannot dismiss it while a BigCookie refresh is pending.
        mLoadingProgress = new ProgressDialog(getActivity());
        mLoadingProgress.setMessage(getString(R.string.loading_progress));
        mLoadingProgress.setCancelable(false);
        mLoadingProgress.setCanceledOnTouchOutside(false);
    }
}
