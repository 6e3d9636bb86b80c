/*
 * Shows a screen telling the user that a netbanking statement upload link went to their stored
 * email, and lets them resend that link or check whether the upload has finished. Both requests go
 * to the host through the ActionHandler as string action names. One ProgressDialog, built in
 * onCreate, is shown before each request and dismissed on every result path. A non-empty status
 * list sends its first BankDetail, locked, to the host as upload-complete. An empty, failing or
 * malformed result opens a retry dialog that runs the status check again.
 */
package com.zalridex.belleria.app.emi.conversion;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalridex.common.framework.base.HostFragment;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.BankDetail;
import com.zalridex.belleria.app.business.service.NetBankingRepository;
import com.zalridex.belleria.app.common.ui.dialog.InfoDialog;
import com.zalridex.belleria.app.common.ui.view.AlertDialogFragment;
import com.zalridex.belleria.app.common.util.UiUtils;

import java.util.List;

public class NetbankingLinkFragment extends HostFragment<Entity> {

    private NetBankingRepository netbankingService;
    private ActionHandler actionHandler;

    private ProgressDialog progressDialog;

    private Button proceedButton;
    private TextView titleView, resendView;

    /**
     * Passes no result handler, so nothing here reacts to what the host does with the detail.
     */
    private void notifyUploadComplete(BankDetail bankDetail) {
        actionHandler.doAction("ACTION_NETBANKING_MANUAL_UPLOAD_COMPLETE", bankDetail, null);
    }

    public static NetbankingLinkFragment newInstance() {
        return new NetbankingLinkFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_netbanking_submit_link, container, false);
        titleView  = view.findViewById(R.id.txt_netbanking_submit_link_title);
        // The stored email id fills the title's format string, so the user sees which address got
        // the link.
        titleView.setText(getString(R.string.netbanking_link_sent, MTApplication.getInstance().getPreferences().getEmailId()));

        resendView = view.findViewById(R.id.txt_netbanking_submit_link_resend);
        // Tapping the linked span inside the resend text starts a resend request with its own
        // progress message.
        UiUtils.linkifyAccentText(resendView, getString(R.string.netbanking_link_resend), new UiUtils.LinkSpan.OnSpanClickListener() {
            @Override
            public void onSpanClick() {
                resendUploadLink();
            }
        });

        proceedButton = view.findViewById(R.id.btn_netbanking_selector_link_proceed);
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchUploadStatus();
            }
        });
        return view;
    }

    private void fetchUploadStatus() {
        // Progress is shown first because every result path dismisses it, either directly or
        // through showFetchError.
        showProgress(R.string.netbanking_fetch_upload_status);
        actionHandler.doAction("ACTION_GET_NETBANKING_STATUS", null, new ActionHandler.ResultHandler() {

            @Override
            public void onSuccess(Object result) {
                try {
                    // The unchecked cast assumes the host returns a list of BankDetail. Any other
                    // type throws here, and the catch below turns that into the retry dialog.
                    List<BankDetail> details = (List<BankDetail>) result;
                    if (details != null && details.size() != 0) {

                        // Only the first entry is used. With two details, the second is ignored.
                        BankDetail bankDetail = details.get(0);
                        // The detail is locked before it leaves this fragment, so the host
                        // receives it already locked.
                        bankDetail.lock();

                        notifyUploadComplete(bankDetail);
                        hideProgress();

                    } else {
                        showFetchError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showFetchError();
                }
            }

            @Override
            public void onFailure(Object result) {
                hideProgress();
                showFetchError();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up navigation closes the whole activity rather than returning to a previous
            // fragment.
            case android.R.id.home:
                getActivity().finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void showFetchError() {
        hideProgress();

        // Retry runs fetchUploadStatus again, so the user can repeat the check as often as needed.
        // Close only dismisses the dialog.
        AlertDialogFragment.showWithIcon(
                getActivity(),
                getFragmentManager(),
                R.string.netbanking_fetch_error_dialog_title,
                R.string.netbanking_fetch_error_dialog_detail,
                R.string.retry,
                R.string.close,
                R.drawable.ic_error_black_24dp,
                new InfoDialog.CancelListener() {
                    @Override
                    public void onConfirm() {
                        fetchUploadStatus();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void showProgress(int stringResId) {
        progressDialog.setMessage(getString(stringResId));
        progressDialog.show();
    }

    private void hideProgress() {
        progressDialog.dismiss();
    }

    /**
     * No model backs this screen: createModel returns null and bindModel does nothing.
     */
    @Override
    public Entity createModel() {
        return null;
    }

    @Override
    public void bindModel(Entity e) {
    }

    /**
     * When the base class reports readiness, the activity is finished right after the super call.
     */
    @Override
    public void onReady() {
        super.onReady();
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsEvents.logNetBankingUploadLink();

        // Built here because showProgress, hideProgress and onDestroy use it without null checks,
        // so it must exist before any click can fire.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminateDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_progress_bar_circular));
        netbankingService = new NetBankingRepository(getActivity());
        // Fetched once here. The status check, the resend and both completion notices all go
        // through it.
        actionHandler = getActionHandler();
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so a request still in flight does not leave the dialog
        // on screen after the fragment is gone.
        progressDialog.dismiss();
        super.onDestroy();
    }

    private void resendUploadLink() {
        showProgress(R.string.netbanking_link_resending);
        actionHandler.doAction("ACTION_SEND_STATEMENT_UPLOAD_LINK", null, new ActionHandler.ResultHandler() {
            @Override
            public void onSuccess(Object result) {
                hideProgress();
                // On success the host is told the resend finished, with no handler. On failure the
                // user gets a toast and stays on this screen.
                actionHandler.doAction("ACTION_STATEMENT_UPLOAD_LINK_RESEND_COMPLETE", null, null);
            }

            @Override
            public void onFailure(Object result) {
                hideProgress();
                UiUtils.showToastResource(getActivity(), R.string.error_netbanking_upload_link_send);
            }
        });
    }

}
