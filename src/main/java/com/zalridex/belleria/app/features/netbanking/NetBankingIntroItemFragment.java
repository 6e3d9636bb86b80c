/*
 * Introduces net banking to the user and starts the flow once they proceed. When the
 * perfios_enabled resource is true, Proceed shows a progress dialog, asks the Actionable for a
 * Perfios payload through ACTION_GET_PERFIOS_PAYLOAD, and on a payload with a transaction id
 * forwards it as ACTION_PROCEED_TO_NETBANKING; otherwise it sends ACTION_NETBANKING_DEBUG_BYPASS.
 * Other controls open an explanation screen, an FAQ screen or a support email. The back key and
 * toolbar Up both report ACTION_NETBANKING_INTRO_BACK carrying the back action set by
 * setBackActionClass.
 */
package com.zalridex.belleria.app.features.netbanking;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.perfios.model.PerfiosPayload;
import com.zalridex.belleria.app.flutter.FAQManager;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.activity.InfoActivity;

public class NetBankingIntroItemFragment extends Hilt_NetBankingIntroItemFragment<DomainModel> {

    public static NetBankingIntroItemFragment newInstance() {
        return new NetBankingIntroItemFragment();
    }

    /**
     * Payload of ACTION_NETBANKING_INTRO_BACK; stays null unless setBackActionClass is called.
     */
    private String mBackAction;
    private Button mBtnDetail;
    private Button mBtnProceed;
    private Button mBtnHelp;
    private TextView mTxtContactIssues;
    private TextView mTxtDetailLink;
    /**
     * Dialog for showLoading and hideLoading; it is null until onCreateView runs, which is why
     * both methods check for null.
     */
    private ProgressDialog mLoadingProgress;

    private Actionable mActionable;

    /**
     * Shared by the "how it works" text link and button, so both open the same explanation screen.
     */
    private View.OnClickListener mDetailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AnalyticsManager.trackNetBankingExplanation();
            // The three arrays are read in parallel, five entries each: title, detail text and
            // icon for each step.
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
                    }
            ));
        }
    };

    public NetBankingIntroItemFragment() {
    }

    public void hideLoading() {
        if (mLoadingProgress != null) {
            mLoadingProgress.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mActionable.doAction("ACTION_NETBANKING_INTRO_BACK", mBackAction, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.trackNetBankingIntro();
        // Cached here because every later callback, including the payload callback, reaches the
        // Actionable through this field.
        mActionable = getActionable();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_item_net_banking_intro, container, false);
        // Built once per view creation and reused by showLoading and hideLoading.
        mLoadingProgress = new ProgressDialog(getActivity());
        mLoadingProgress.setMessage(getString(R.string.netbanking_result_wait));
        mLoadingProgress.setIndeterminateDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_progress_bar_circular));

        mBtnProceed = (Button) rootView.findViewById(R.id.btn_netbanking_proceed);
        mBtnHelp = (Button) rootView.findViewById(R.id.btn_need_help);

        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends the page view timer for this screen before the flow moves on.
                AnalyticsManager.stopPageViewDurationTracking("Net Banking Introduction");
                if (getResources().getBoolean(R.bool.perfios_enabled)) {
                    // A separate dialog, local to this click, covers the payload request; each
                    // branch of the callback dismisses it.
                    ProgressDialog progressDialog = ViewUtils.getProgressDialog(getActivity(),
                            getString(R.string.loading_progress));
                    progressDialog.show();

                    getFragmentActionable(NetBankingIntroItemFragment.this).doAction("ACTION_GET_PERFIOS_PAYLOAD", null, new Actionable.ActionCallback() {
                        @Override
                        public void onFailure(Object data) {
                            progressDialog.dismiss();
                            ViewUtils.showErrorToast(getActivity(),
                                    WebServiceResponse.getErrorMessage(data,
                                            getString(R.string.error_generic)));
                        }

                        @Override
                        public void onSuccess(Object data) {
                            progressDialog.dismiss();
                            PerfiosPayload payload = (PerfiosPayload) data;
                            // A null payload or one with an empty transaction id counts as failure
                            // and shows the error toast; only a payload with a transaction id
                            // moves the flow forward.
                            if (payload == null || TextUtils.isEmpty(payload.getTxnId())) {
                                // Skips the toast if the fragment has been detached while the
                                // request ran, since the activity would no longer be reachable.
                                if (!isAdded()) {
                                    return;
                                }
                                ViewUtils.showErrorToast(getActivity(),
                                        WebServiceResponse.getErrorMessage(data,
                                                getString(R.string.error_generic)));
                            } else {
                                // The received payload is passed on unchanged as the action data.
                                getFragmentActionable(NetBankingIntroItemFragment.this).doAction("ACTION_PROCEED_TO_NETBANKING", payload, null);
                            }
                        }
                    });
                } else {
                    getFragmentActionable(NetBankingIntroItemFragment.this).doAction("ACTION_NETBANKING_DEBUG_BYPASS", null, null);
                }
            }
        });

        mBtnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireContext throws if the fragment is not attached, but a click can only
                // arrive while the view is shown.
                startActivity(FAQManager.getNetbankingIntent(requireContext()));
            }
        });

        mTxtContactIssues = (TextView) rootView.findViewById(R.id.txt_contact_issues);
        // Makes the contact address inside the text clickable; the subject line carries the stored
        // user email.
        ViewUtils.addLinkToTextView(mTxtContactIssues, getString(R.string.contact_email_id), new ViewUtils.ClickSpan.OnLinkClickListener() {
            @Override
            public void onLinkClick() {
                AppUtils.startSupportEmailActivity(getActivity(), "App Query NB - " +
                        MTApplication.getInstance().getPreferences().getEmailId());
            }
        });

        // Clicking anywhere on the text, not just on the link span, opens the same support email.
        mTxtContactIssues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.startSupportEmailActivity(getActivity(), "App Query NB - " +
                        MTApplication.getInstance().getPreferences().getEmailId());
            }
        });

        mTxtDetailLink = (TextView) rootView.findViewById(R.id.txt_netbanking_how);
        mTxtDetailLink.setOnClickListener(mDetailClickListener);

        mBtnDetail = (Button) rootView.findViewById(R.id.btn_netbanking_how);
        mBtnDetail.setOnClickListener(mDetailClickListener);
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up sends the same action and data as the back key but skips super.onBackPressed;
            // returning true consumes the item.
            mActionable.doAction("ACTION_NETBANKING_INTRO_BACK", mBackAction, null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public DomainModel getDataFromView() {
        return null;
    }

    @Override
    public void bindDataToView(DomainModel data) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Should be called before the user can go back, because mBackAction is read at that moment.
     */
    public void setBackActionClass(String backAction) {
        mBackAction = backAction;
    }

    /**
     * Has no effect if called before onCreateView has built the dialog.
     */
    public void showLoading() {
        if (mLoadingProgress != null) {
            mLoadingProgress.show();
        }
    }

    /**
     * Static accessor the anonymous listeners use to reach the cached Actionable.
     */
    public static Actionable getFragmentActionable(NetBankingIntroItemFragment fragment) {
        return fragment.mActionable;
    }
}
