package com.zalridex.belleria.app.emi.conversion;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zalridex.belleria.app.activity.InfoActivity;
import com.zalridex.belleria.app.activity.page.FAQPageActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.perfios.PerfiosPayload;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.common.util.UiUtils;

/**
 * Net banking login page of NetBankingFragment: explains the flow, fetches the Perfios payload
 * (ACTION_GET_PERFIOS_PAYLOAD) and hands it on with ACTION_PROCEED_TO_NETBANKING. Back sends
 * ACTION_NETBANKING_INTRO_BACK with the token of the page that opened it.
 */
public class NetBankingIntroFragment extends HostFragment<Entity> {

    private ActionHandler actionHandler;
    private ProgressDialog progressDialog;
    private boolean restoreProgress;
    /** Simple name of the page that opened this one; null when it is the first page. */
    private String token;

    public static NetBankingIntroFragment newInstance() {
        return new NetBankingIntroFragment();
    }

    private View.OnClickListener detailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AnalyticsEvents.logNetBankingExplanation();
            startActivity(InfoActivity.createIntent(getActivity(), R.string.title_netbanking_how,
                    new int[]{
                            R.string.netbanking_how_title_1,
                            R.string.netbanking_how_title_2,
                            R.string.netbanking_how_title_3,
                            R.string.netbanking_how_title_4,
                            R.string.netbanking_how_title_5
                    },
                    new int[]{
                            R.string.netbanking_how_detail_1,
                            R.string.netbanking_how_detail_2,
                            R.string.netbanking_how_detail_3,
                            R.string.netbanking_how_detail_4,
                            R.string.netbanking_how_detail_5
                    },
                    new int[]{
                            R.drawable.ic_verified_user_black_24dp,
                            R.drawable.ic_touch_app_black_24dp,
                            R.drawable.ic_event_black_24dp,
                            R.drawable.ic_settings_power_black_24dp,
                            R.drawable.ic_account_balance_black_24dp
                    }));
        }
    };

    private View.OnClickListener contactClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppUtils.sendFeedbackEmail(getActivity(), "App Query NB - "
                    + MTApplication.getInstance().getPreferences().getCustomerId());
        }
    };

    private View.OnClickListener proceedClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without Perfios the status request goes out with no enquiry.
            if (!getResources().getBoolean(R.bool.perfios_enabled)) {
                actionHandler.doAction("ACTION_NETBANKING_DEBUG_BYPASS", null, null);
                return;
            }
            showProgress();
            actionHandler.doAction("ACTION_GET_PERFIOS_PAYLOAD", null, new ActionHandler.ResultHandler() {
                @Override
                public void onSuccess(Object data) {
                    hideProgress();
                    PerfiosPayload payload = (PerfiosPayload) data;
                    if (payload == null || TextUtils.isEmpty(payload.getTxnId())) {
                        if (isAdded()) {
                            UiUtils.showLongToast(getActivity(), getString(R.string.error_generic));
                        }
                        return;
                    }
                    actionHandler.doAction("ACTION_PROCEED_TO_NETBANKING", payload, null);
                }

                @Override
                public void onFailure(Object failure) {
                    hideProgress();
                    if (isAdded()) {
                        UiUtils.showLongToast(getActivity(),
                                ResponseErrors.getErrorMessage(getActivity(), failure, R.string.error_generic));
                    }
                }
            });
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        AnalyticsEvents.logNetBankingIntroduction();
        actionHandler = getActionHandler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_net_banking_intro, container, false);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.netbanking_result_wait));
        if (restoreProgress) {
            restoreProgress = false;
            progressDialog.show();
        }

        ((Button) view.findViewById(R.id.btn_netbanking_proceed)).setOnClickListener(proceedClickListener);
        ((Button) view.findViewById(R.id.btn_netbanking_how)).setOnClickListener(detailClickListener);
        view.findViewById(R.id.txt_netbanking_how).setOnClickListener(detailClickListener);
        ((Button) view.findViewById(R.id.btn_need_help)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(FAQPageActivity.createIntent(getActivity()));
            }
        });

        TextView contactText = (TextView) view.findViewById(R.id.txt_contact_issues);
        UiUtils.linkifyAccentText(contactText, getString(R.string.contact_email_id), new UiUtils.LinkSpan.OnSpanClickListener() {
            @Override
            public void onSpanClick() {
                contactClickListener.onClick(null);
            }
        });
        contactText.setOnClickListener(contactClickListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            restoreProgress = true;
        }
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onReady();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReady() {
        actionHandler.doAction("ACTION_NETBANKING_INTRO_BACK", token, null);
    }

    /**
     * Shown while the Perfios enquiry of a finished login loads; does nothing before the view exists.
     */
    public void showProgress() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        restoreProgress = false;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void bindModel(Entity entity) {
    }

    @Override
    public Entity createModel() {
        return null;
    }
}
