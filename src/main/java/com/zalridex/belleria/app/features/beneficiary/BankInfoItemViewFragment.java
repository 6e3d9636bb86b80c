/*
 * Shows the customer's locked beneficiary account (bank name, account number and IFSC) and decides
 * whether the user may start changing it. onViewCreated loads the BankInfo stored in preferences
 * as the model, and bindDataToView copies its fields into three text views. The edit button
 * branches on the partner bank and on the reason code of BankInfoPageFragment's feature. Otherwise
 * it fetches a fresh BigCookie and routes on its mandate setup status to a consent dialog, a
 * blocking error popup, or the update steps through the host's actionable. User actions are logged
 * through BankInfoPageFragment.logEvent.
 */
package com.zalridex.belleria.app.features.beneficiary;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belleria.evently.EventlyTracker;
import com.zalridex.common.framework.fragment.PageItemFragment;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.api.CustomerService;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.model.BankInfo;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.model.BigCookie;
import com.zalridex.belleria.app.model.BigCookieManager;
import com.zalridex.belleria.app.model.Feature;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.ShareUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

import org.json.JSONObject;

public class BankInfoItemViewFragment extends PageItemFragment<BankInfo> {
    /**
     * Values written under the "action" key of logged events.
     */
    private static final String ACTION_EDIT_ACCOUNT = "ACTION_EDIT_ACCOUNT";
    private static final String ACTION_DIALOG_CONFIRM = "ACTION_DIALOG_CONFIRM";
    private static final String ACTION_DIALOG_CANCEL = "ACTION_DIALOG_CANCEL";

    private TextView mTxtBankName;
    private TextView mTxtAccountNumber;
    private TextView mTxtIfsc;
    private FormButton mBtnProceed;
    private LinearLayout mBtnEditBankInfo;
    private TextView mTxtUpdateWarning;
    /**
     * Spinner for the BigCookie request; a new one is built on each request and dismissed from
     * that request's callback.
     */
    private ProgressDialog mLoadingProgress;


    /**
     * Takes no arguments because the model is read from preferences in onViewCreated, not from a
     * bundle.
     */
    public static BankInfoItemViewFragment newInstance() {
        BankInfoItemViewFragment fragment = new BankInfoItemViewFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.trackBankInfoViewMode();
        // Without this flag the fragment's options-menu callbacks are never called, so the share
        // item would not appear or respond.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Items already present are dropped so that only the share entry is shown; the tint call
        // assumes the host is a DefaultPageActivity.
        menu.clear();
        inflater.inflate(R.menu.menu_share, menu);
        ((DefaultPageActivity) getActivity()).tintMenuItems(menu, R.color.colorAccent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View v = inflater.inflate(R.layout.fragment_item_bank_info_view,
                container, false);

        mTxtBankName = (TextView)v.findViewById(R.id.txt_bank_info_bank_name);
        mTxtAccountNumber = (TextView)v.findViewById(R.id.txt_bank_info_account_number);
        mTxtIfsc = (TextView)v.findViewById(R.id.txt_bank_info_ifsc);

        mTxtUpdateWarning = (TextView)v.findViewById(R.id.txt_bank_info_update_warning);
        // Turns the support address in the warning text into a link; the email subject is a fixed
        // prefix followed by the user's stored email id.
        ViewUtils.addLinkToTextView(mTxtUpdateWarning, getString(R.string.contact_email_id), new ViewUtils.ClickSpan.OnLinkClickListener() {
            @Override
            public void onLinkClick() {
                AppUtils.startSupportEmailActivity(getActivity(), "App Query Beneficiary Info - " + MTApplication.getInstance().getPreferences().getEmailId());
            }
        });

        mBtnProceed = (FormButton)v.findViewById(R.id.btn_bank_info_view_proceed);
        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Proceed ends the "Bank Info Locked" duration timer and tells the host the
                // section is closed; the model is left unchanged.
                AnalyticsManager.stopPageViewDurationTracking("Bank Info Locked");
                getActionable().doAction("ACTION_SECTION_CLOSED", null, null);
            }
        });

        mBtnEditBankInfo = (LinearLayout)v.findViewById(R.id.btn_edit_beneficiary);
        // The edit button logs ACTION_EDIT_ACCOUNT first, then takes exactly one of three paths:
        // update directly, a toast, or a server lookup.
        mBtnEditBankInfo.setOnClickListener( clickedView -> {
            logEvent(ACTION_EDIT_ACCOUNT);
            // For the RBL partner no status checks are made and the host goes straight to the
            // beneficiary update.
            if (BelleRiaPartner.RBL.equals(MTApplication.getInstance().getPartnerBank())) {
                getActionable().doAction("ACTION_BENEFICIARY_UPDATE", null, null);
            } else {
                Feature feature = BankInfoPageFragment.getFeature();
                // For other partners, a feature whose reason code is EMANDATE_REQUIRED or
                // NACH_REQUIRED only produces an in-progress toast. A null feature or any other
                // code falls through to the server lookup.
                if (feature != null && ("EMANDATE_REQUIRED".equals(feature.getReasonCode()) || "NACH_REQUIRED".equals(feature.getReasonCode()))) {
                    ViewUtils.showInfoToast(getActivity(), R.string.beneficiary_update_in_progress);
                } else {
                    getBigCookie();
                }
            }
        });
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The locked bank info may be null, in which case bindDataToView returns early and the
        // views keep their layout defaults.
        setModel(MTApplication.getInstance().getPreferences().getLockedBankInfo());
        notifyDataChanged();
    }

    /**
     * The screen is read-only, so it has no user input to return.
     */
    @Override
    public BankInfo getDataFromView() {
        return null;
    }

    @Override
    public void bindDataToView(BankInfo bankInfo) {
        if (null == bankInfo) {
            return;
        }
        ViewBinder.bindData(bankInfo.getBankName(), mTxtBankName);
        ViewBinder.bindData(bankInfo.getAccountNumber(), mTxtAccountNumber);
        ViewBinder.bindData(bankInfo.getIfsc(), mTxtIfsc);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            // The pane_form_root view inside this fragment's layout is handed to ShareUtils; any
            // other item goes to the base class.
            ShareUtils.shareFragmentView(getView(), R.id.pane_form_root);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Blocks the screen with a spinner, then asks CustomerService for the BigCookie by the stored
     * customer id. A response that passes assertResponse as a BigCookie updates the local store
     * and hands its bank info to editBeneficiary. Each callback dismisses the spinner.
     */
    private void getBigCookie(){

        mLoadingProgress = new ProgressDialog(getActivity());
        mLoadingProgress.setMessage(getString(R.string.loading_progress));
        // Neither back nor an outside touch closes the spinner, so only a callback ends the wait.
        mLoadingProgress.setCancelable(false);
        mLoadingProgress.setCanceledOnTouchOutside(false);
        mLoadingProgress.show();

        CustomerService mCustomerService = new CustomerService(getActivity());
        final String custId = MTApplication.getInstance().getPreferences().getCustomerId();
        mCustomerService.getBigCookie(custId, new DomainCallback() {
            @Override
            public void onSuccess(DomainModel response) {
                // A response that is not a BigCookie is ignored apart from dismissing the spinner;
                // the user sees no message.
                if (WebServiceResponse.assertResponse(response, BigCookie.class)) {
                    BigCookie bigCookie = (BigCookie) response;
                    // The local store is refreshed before editBeneficiary runs, so later screens
                    // read the same bank info that was used for the decision.
                    BigCookieManager.updateLocalStore(bigCookie);
                    editBeneficiary(bigCookie.getBankInfo());
                }
                mLoadingProgress.dismiss();
            }
            @Override
            public void onFailure(DomainErrors error) {
                mLoadingProgress.dismiss();
            }
        });
    }

    // Allows or blocks the beneficiary edit depending on the mandate setup status
    private void editBeneficiary(BankInfo mBankInfo) {
        // A missing status is handled like VERIFIED and shows the consent dialog. Without this
        // check, the switch below would throw on a null string.
        if (mBankInfo.getMandateSetupStatus() == null) {
            showBeneficiaryUpdateDialog();
            return;
        }
        // Each status leads to at most one outcome. For example, "VERIFIED" shows the consent
        // dialog, "REJECTED" shows the rejected popup, and a status not listed here does nothing,
        // leaving the user on this screen.
        switch (mBankInfo.getMandateSetupStatus()){
            case "VERIFIED":
            case "NA":
            case "BD_PENDING":
            case "BLOCKED":
                showBeneficiaryUpdateDialog();
                break;
            case "EMANDATE_DOCUMENT_REVIEW":
                // Review and pending statuses block editing with an error popup whose text depends
                // on the status.
                ViewUtils.showErrorPopup(getActivity(), getFragmentManager(), getString(R.string.emandate_doc_review_edit_block));
                break;
            case "NACH_DOCUMENT_REVIEW":
                ViewUtils.showErrorPopup(getActivity(), getFragmentManager(), getString(R.string.nach_doc_review_edit_block));
                break;
            case "PICKUP_PENDING_EMANDATE_ELIGIBLE":
            case "PENNY_DROP_REVIEW_EMANDATE_ELIGIBLE":
            case "MANDATE_PENDING_EMANDATE_ELIGIBLE":
            case "EMANDATE_CX_ATN_PENDING":
                ((BankInfoPageActivity) getActivity()).setBankInfoUpdated(true);
                getActionable().doAction("ACTION_BENEFICIARY_UPDATE_STEPS", null, null);
                break;
            case "DOCUMENT_REVIEW":
                ViewUtils.showErrorPopup(getActivity(), getFragmentManager(), getString(R.string.doc_review_edit_block));
                break;
            case "FINOPS_REVIEW":
                ViewUtils.showErrorPopup(getActivity(), getFragmentManager(), getString(R.string.finops_edit_block));
                break;
            case "PENNY_DROP_REVIEW_EMANDATE_COMPLETED":
                ViewUtils.showErrorPopup(getActivity(), getFragmentManager(), getString(R.string.penny_drop_review_emandate_complete_edit_block));
                break;
            case "PICKUP_PENDING_EMANDATE_COMPLETED":
            case "MANDATE_PENDING_EMANDATE_COMPLETED":
                ViewUtils.showErrorPopup(getActivity(), getFragmentManager(), getString(R.string.pickup_pending_emandate_complete_edit_block));
                break;
            case "NACH_PICKUP_PENDING":
            case "PENNY_DROP_REVIEW":
            case "CX_ACTION_PENDING":
                ViewUtils.showErrorPopup(getActivity(), getFragmentManager(), getString(R.string.cx_action_pending_edit_block));
                break;
            case "REJECTED":
                ViewUtils.showErrorPopup(getActivity(), getFragmentManager(), getString(R.string.rejected_edit_block));
                break;
        }
    }

    /**
     * Shows an agree/cancel notice. Agree records the BENEFICIARY_CHANGE_INITIATED milestone, logs
     * ACTION_DIALOG_CONFIRM and opens the update steps; cancel only logs ACTION_DIALOG_CANCEL.
     */
    private void showBeneficiaryUpdateDialog() {
        MTInfoDialogFragment.MTInfoDialogConfirmationListener mTInfoDialogConfirmationListener = new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
            @Override
            public void onCancel() {
                logEvent(ACTION_DIALOG_CANCEL);
            }

            @Override
            public void onConfirm() {
                EventlyTracker.trackMilestone("BENEFICIARY_CHANGE_INITIATED");
                logEvent(ACTION_DIALOG_CONFIRM);
                getActionable().doAction("ACTION_BENEFICIARY_UPDATE_STEPS", null, null);
            }
        };
        MTAlertDialogFragment.show(getFragmentManager(),
                getString(R.string.bank_info_update_notice_title),
                getString(R.string.bank_info_update_notice),
                getString(R.string.i_agree),
                getString(R.string.cancel),
                R.drawable.ic_imp_info, mTInfoDialogConfirmationListener);
    }

    /**
     * Wraps the action as a JSON object, for example ACTION_EDIT_ACCOUNT becomes
     * {"action":"ACTION_EDIT_ACCOUNT"}. Any exception from building or logging it is printed and
     * swallowed, so a logging failure never stops the click handling.
     */
    private void logEvent(String action) {
        try {
            final JSONObject eventDetails = new JSONObject();
            eventDetails.put("action", action);
            BankInfoPageFragment.logEvent(eventDetails);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
