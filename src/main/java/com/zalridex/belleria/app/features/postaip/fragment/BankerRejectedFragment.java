package com.zalridex.belleria.app.features.postaip.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.databinding.FragmentBankerRejectBinding;
import com.zalridex.belleria.app.features.postaip.common.utils.ActionCenterUtils;
import com.zalridex.belleria.app.manager.ReapplyManager;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.model.PreApprovedOffer;
import com.zalridex.belleria.app.model.UserFeedback;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.activity.InfoActivity;

/**
 * Post-AIP card for an application the partner bank turned down, and for a closed line. A saved
 * pre-approved offer is offered again; otherwise re-route when it is allowed, else the rejection
 * reasons. Offer and re-route need the terms ticked first.
 */
public class BankerRejectedFragment extends PostAipItemFragment {

    private FragmentBankerRejectBinding mBinding;
    private ProgressDialog mLoadingProgress;
    private boolean mRatingPaneHidden;

    public static BankerRejectedFragment newInstance() {
        return new BankerRejectedFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.trackPostAipBankerRejectedPageView();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_banker_reject;
    }

    @Override
    public void onLayoutInflated(View view) {
        mBinding = FragmentBankerRejectBinding.bind(view);
        mBinding.ringBankerReject.setCustomGradient();
        mLoadingProgress = ViewUtils.getProgressDialog(getActivity(), R.string.reroute_dialog_text);
        mBinding.ratingBarBankerReject.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            ViewUtils.showInfoToast(getActivity(), R.string.reject_rating_thanks);
            AnalyticsManager.trackRating(new UserFeedback((int) rating, "banker_rejected_screen"));
            ActionCenterUtils.dismissActionable("rejection_feedback");
            PostAipBaseFragment postAipBaseFragment = getPostAipBaseFragment();
            if (postAipBaseFragment != null) {
                postAipBaseFragment.refreshActionableList();
            }
        });
        refreshRatingBarVisibility();

        PreApprovedOffer preApprovedOffer = MTPreferencesManager.getInstance(getContext()).getPreApprovedOffer();
        boolean canReRoute = MTApplication.getInstance().getPreferences().getCanReRoute();
        if (preApprovedOffer != null) {
            mBinding.tncLayout.setVisibility(View.VISIBLE);
            mRatingPaneHidden = true;
            mBinding.paneRatingBarBankerReject.setVisibility(View.GONE);
            mBinding.txtPostAipRejectedMessage.setText(getString(R.string.line_closed_message_preapproved,
                    StringUtils.getFormattedIndianCurrencyWithSymbol(preApprovedOffer.getAipAmount())));
            mBinding.btnPostAipBankerRejectedAction.setText(R.string.apply_now);
            mBinding.btnPostAipBankerRejectedAction.setOnClickListener(v -> {
                if (termsAccepted()) {
                    new ReapplyManager(getActivity()).reapply();
                }
            });
        } else if (canReRoute) {
            mBinding.tncLayout.setVisibility(View.VISIBLE);
            mRatingPaneHidden = true;
            mBinding.paneRatingBarBankerReject.setVisibility(View.GONE);
            mBinding.txtPostAipRejectedMessage.setText(R.string.post_aip_rejected_reroute);
            mBinding.txtPostAipContact.setText(R.string.post_aip_reroute_disclaimer_rejected);
            mBinding.btnPostAipBankerRejectedAction.setText(R.string.reroute_button_rejected);
            mBinding.btnPostAipBankerRejectedAction.setOnClickListener(v -> {
                if (termsAccepted()) {
                    mLoadingProgress.show();
                    new ReapplyManager(getActivity()).reroute();
                }
            });
        } else {
            mBinding.txtPostAipRejectedMessage.setText(R.string.post_aip_rejected);
            mBinding.btnPostAipBankerRejectedAction.setText(R.string.view_reasons);
            mBinding.btnPostAipBankerRejectedAction.setOnClickListener(v ->
                    startActivity(InfoActivity.createIntent(getContext(), R.string.title_rejection_reasons,
                            new int[]{R.string.rejection_reasons_title_1, R.string.rejection_reasons_title_2,
                                    R.string.rejection_reasons_title_3, R.string.rejection_reasons_title_4, R.string.rejection_reasons_title_5},
                            new int[]{R.string.rejection_reasons_detail_1, R.string.rejection_reasons_detail_2,
                                    R.string.rejection_reasons_detail_3, R.string.rejection_reasons_detail_4, R.string.rejection_reasons_detail_5},
                            new int[]{R.drawable.ic_receipt_black_24dp, R.drawable.ic_event_busy_black_24dp,
                                    R.drawable.ic_account_balance_wallet_black_24dp, R.drawable.ic_account_balance_black_24dp,
                                    R.drawable.rupee})));
        }
    }

    private boolean termsAccepted() {
        if (!mBinding.checkboxTermsAndConditions.isChecked()) {
            Toast.makeText(getActivity(), getString(R.string.credit_check_approve), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    @Override
    public void onActionCenterRefresh() {
        super.onActionCenterRefresh();
        refreshRatingBarVisibility();
    }

    private void refreshRatingBarVisibility() {
        mBinding.paneRatingBarBankerReject.setVisibility(
                mRatingPaneHidden || ActionCenterUtils.isActionableDismissed("rejection_feedback") ? View.GONE : View.VISIBLE);
    }
}
