/*
 * Explains statement upload and offers two buttons. The primary button asks the host to send an
 * upload link and moves on only once that succeeds. The secondary button passes straight to its
 * own action. Back and readiness both send the screen's back action.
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

import com.zalridex.common.framework.base.HostFragment;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.common.util.UiUtils;

public class NetBankingUploadDetailsFragment extends HostFragment<Entity> {
    private Button primaryButton;
    private Button secondaryButton;
    private ProgressDialog progressDialog;
    private ActionHandler actionHandler;

    public static NetBankingUploadDetailsFragment newInstance() {
        return new NetBankingUploadDetailsFragment();
    }

    /**
     * The dialog is shown before the request. Success dismisses it and then sends the primary
     * action; failure dismisses it and shows an error toast, leaving the user on this screen.
     */
    private void sendUploadLink() {
        progressDialog.show();
        actionHandler.doAction("ACTION_SEND_STATEMENT_UPLOAD_LINK", null, new ActionHandler.ResultHandler() {
            @Override
            public void onSuccess(Object result) {
                progressDialog.dismiss();
                actionHandler.doAction("ACTION_NETBANKING_UPLOAD_DETAILS_PRIMARY_ACTION", null, null);
            }

            @Override
            public void onFailure(Object error) {
                progressDialog.dismiss();
                UiUtils.showToastResource(getActivity(), R.string.error_netbanking_upload_link_send);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_netbanking_upload_details, container, false);
        primaryButton = (Button) view.findViewById(R.id.btn_netbanking_upload_details_primary);
        // The primary button goes through sendUploadLink rather than dispatching directly, so the
        // next step waits for the link to be sent.
        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendUploadLink();
            }
        });

        secondaryButton = (Button) view.findViewById(R.id.btn_netbanking_upload_details_secondary);
        secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionHandler.doAction("ACTION_NETBANKING_UPLOAD_DETAILS_SECONDARY_ACTION", null, null);
            }
        });

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            actionHandler.doAction("ACTION_NETBANKING_UPLOAD_DETAILS_BACK", null, null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReady() {
        super.onReady();
        actionHandler.doAction("ACTION_NETBANKING_UPLOAD_DETAILS_BACK", null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsEvents.logNetBankingUploadDetails();
        // Left cancellable, which is the ProgressDialog default, so the user can dismiss it while
        // the request is pending. Both callbacks still dismiss it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.netbanking_link_sending));
        progressDialog.setIndeterminateDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_progress_bar_circular));
        // The action handler is taken in onCreate, before any button can be tapped.
        actionHandler = getActionHandler();
        setHasOptionsMenu(true);
    }

    @Override
    public void bindModel(Entity entity) {
    }

    @Override
    public Entity createModel() {
        return null;
    }
}
