/*
 * Lets the user choose between logging in to net banking and uploading statements, passing each
 * choice to the host as a primary or secondary action. When the partner bank allows only net
 * banking, the upload choice and title are hidden and a proceed button that triggers login is
 * shown instead. Back and readiness both send the selector's back action.
 */
package com.zalridex.belleria.app.emi.conversion;

import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalridex.common.framework.base.HostFragment;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.PartnerBank;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;

public class NetBankingSelectorFragment extends HostFragment<Entity> {
    private LinearLayout loginPane;
    private LinearLayout uploadPane;
    private FloatingActionButton loginFab;
    private FloatingActionButton uploadFab;
    private TextView submitTitle;
    private Button proceedButton;
    private ActionHandler actionHandler;

    public static NetBankingSelectorFragment newInstance() {
        return new NetBankingSelectorFragment();
    }

    /**
     * True only when the submission types list has exactly one entry, equal to "NETBANKING". A
     * null config, a null list or a second type gives false.
     */
    private boolean isNetBankingOnly() {
        PartnerBank partnerBank = MTApplication.getInstance().getPartnerBankConfiguration();
        return partnerBank != null &&
                partnerBank.getBankStatementsSubmissionType() != null &&
                partnerBank.getBankStatementsSubmissionType().size() == 1 &&
                partnerBank.getBankStatementsSubmissionType().get(0).equals("NETBANKING");
    }

    private View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            actionHandler.doAction("ACTION_NETBANKING_SELECTOR_PRIMARY_ACTION", null, null);
        }
    };

    private View.OnClickListener uploadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            actionHandler.doAction("ACTION_NETBANKING_SELECTOR_SECONDARY_ACTION", null, null);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_netbanking_selector, container, false);
        loginPane = (LinearLayout) view.findViewById(R.id.pane_netbanking_selector_login);
        loginFab = (FloatingActionButton) view.findViewById(R.id.fab_netbanking_selector_login);
        // The pane and its button share one listener, so a tap on either sends the same action.
        loginPane.setOnClickListener(loginClickListener);
        loginFab.setOnClickListener(loginClickListener);

        uploadPane = (LinearLayout) view.findViewById(R.id.pane_netbanking_selector_upload);
        uploadFab = (FloatingActionButton) view.findViewById(R.id.fab_netbanking_selector_upload);
        uploadPane.setOnClickListener(uploadClickListener);
        uploadFab.setOnClickListener(uploadClickListener);

        submitTitle = (TextView) view.findViewById(R.id.txt_netbanking_selector_submit_title);
        proceedButton = (Button) view.findViewById(R.id.btn_proceed);
        // The proceed button gets a listener only in net-banking-only mode; the config is read
        // again in onViewCreated to make it visible.
        if (isNetBankingOnly()) {
            proceedButton.setOnClickListener(loginClickListener); // Force login
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isNetBankingOnly()) {
            uploadPane.setVisibility(View.GONE);
            submitTitle.setVisibility(View.GONE);
            proceedButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            actionHandler.doAction("ACTION_NETBANKING_SELECTOR_BACK", null, null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Readiness sends the back action instead of finishing the activity.
     */
    @Override
    public void onReady() {
        actionHandler.doAction("ACTION_NETBANKING_SELECTOR_BACK", null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        AnalyticsEvents.logNetBankingSelector();
        // The action handler is taken in onCreate, before onCreateView attaches the listeners that
        // use it.
        actionHandler = getActionHandler();
    }

    @Override
    public void bindModel(Entity entity) {
    }

    @Override
    public Entity createModel() {
        return null;
    }
}
