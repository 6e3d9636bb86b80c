/*
 * Builds a pre-approval screen from the partner bank configuration. It keeps only the UI item
 * configs that apply to the current product and adds each one as a section in turn. After the last
 * section it shows either the shared ActionView or the consumer finance button pane, and both lead
 * to interested or not-interested actions on the host activity. onCreate loads the partner bank
 * before onCreateView filters its items, and onCreateView binds the views that onActivityCreated
 * then configures. A stored visited flag decides whether sections animate in one by one with
 * auto-scroll (first visit) or appear all at once (later visits).
 */
package com.zalridex.belleria.app.features.aip.approval;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.aip.ApprovedDetailsPageActivity;
import com.zalridex.belleria.app.features.aip.api.LoanApplyService;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.AipUiItemConfig;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductAction;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductFeature;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductOffering;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.model.ClientData;
import com.zalridex.belleria.app.libs.base.model.CreditLineStatus;
import com.zalridex.belleria.app.libs.base.model.InstallSource;
import com.zalridex.belleria.app.libs.base.model.UserApplicationStatus;
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.ImageUtils;
import com.zalridex.belleria.app.utils.ShareUtils;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment;
import com.zalridex.belleria.app.view.widget.ActionView;
import com.zalridex.belleria.app.view.widget.DetailButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen content comes from ConfigurationManager and CreditLineManager; bindDataToView leaves the
 * view untouched and getDataFromView returns null, so no LoanResponse flows through the page item
 * contract here.
 */
public class AipApprovedItemViewFragment extends MTPageItemFragment<LoanResponse> {

    private static final String TAG = AipApprovedItemViewFragment.class.getSimpleName();
    /**
     * Applied as both top and bottom margin of every section, so two adjacent sections end up 4 dp
     * apart.
     */
    private static final int MARGIN_VERTICAL_DP = 2;
    /**
     * Reason strings sent as the second argument of doAction; the code here only ever sends the
     * NOT_SURE value.
     */
    public static final String ARG_ACTION_NOT_INTERESTED_SURE = "SURE";
    public static final String ARG_ACTION_NOT_INTERESTED_NOT_SURE = "NOT_SURE";
    @Deprecated
    private static final String ACTION_CODE_NOT_INTERESTED = "action_not_interested";

    /**
     * Action codes shared by the ActionView buttons and the consumer finance buttons;
     * UserSelectionActionListener switches on them.
     */
    public static final String ACTION_CREDIT_LINE_INTERESTED = "action_credit_line_interested";
    public static final String ACTION_CREDIT_LINE_NOT_INTERESTED = "action_credit_line_not_interested";

    private ActionView mActionView;
    private ProgressDialog mProgressDialog;
    private LinearLayout mPaneAipSections;
    private LinearLayout mPaneActions;
    private ScrollView mScrollView;
    private FrameLayout mPaneSpacer;
    private PartnerBank mPartnerBank;
    private TextView mTxtNoBankApproval;
    private List<AipUiItemConfig> mUiConfigItems;
    /**
     * True means sections animate in sequence with per-item delays and scrolling; false adds them
     * all immediately. onCreate sets it, but onActivityCreated overwrites it before showSections
     * and addActions read it.
     */
    private boolean mInteractive = true;

    public static AipApprovedItemViewFragment newInstance() {
        return new AipApprovedItemViewFragment();
    }

    @Override
    public void bindDataToView(LoanResponse aipStatus) {

    }

    @Override
    public LoanResponse getDataFromView() {
        return null;
    }

    @Override
    public String getScreenId() {
        return "AIP";
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only the first visit is interactive: that visit stores the visited flag, so on every
        // later visit the preference is already true and sections appear without animation.
        mInteractive = true;
        final MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();

        if (preferences.getAipScreenVisited()) {
            mInteractive = false;
        } else {
            preferences.setAipScreenVisited(true);
        }

        // For consumer finance lines, show the dedicated action buttons instead of the Action view
        if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
            mActionView.setVisibility(View.GONE);
            mPaneSpacer.setVisibility(View.VISIBLE);
            // The buttons get their listeners now, but mPaneActions stays hidden until showSection
            // runs past the last section.
            setupConsumerFinanceLineActions();
        } else {
            // Otherwise, use the Action view
            mPaneSpacer.setVisibility(View.GONE);
            mPaneActions.setVisibility(View.GONE);
            // The ActionView gets its actions here but is only revealed later by
            // mActionView.show() in showSection.
            addActions(mInteractive);
        }

        // The first section is revealed 200 ms later through a Handler tied to the current
        // thread's looper, so this runs on the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                showSections(mInteractive);
            }
        }, 200);
    }

    @Override
    public void onBackPressed() {
        getActivity().finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which reads the AIP UI item configs from mPartnerBank.
        mPartnerBank = ConfigurationManager.getInstance().getPartnerBankConfiguration();
        mInteractive = CreditLineManager.getInstance().isCashLine();
        setHasOptionsMenu(true);

        ((DefaultPageActivity) getActivity()).setTitle(getPageTitle());
        AnalyticsManager.trackPageEvent("AIP Screen");
        // Icon URLs are requested while the view is still being created, before any section needs
        // them.
        prefetchImages();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first leaves only the share item in the menu, which is then tinted with the
        // accent colour.
        menu.clear();
        inflater.inflate(R.menu.menu_share, menu);
        ((DefaultPageActivity) getActivity()).tintMenuItems(menu, R.color.colorAccent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_aip_approved_view, container, false);

        mPaneAipSections = (LinearLayout) view.findViewById(R.id.pane_aip_sections);
        mActionView = (ActionView) view.findViewById(R.id.action_view);
        mPaneSpacer = (FrameLayout) view.findViewById(R.id.pane_spacer);
        mPaneActions = (LinearLayout) view.findViewById(R.id.pane_aip_actions);
        mScrollView = (ScrollView) view.findViewById(R.id.pane_form_scroll);
        // Filtered once per view creation; getApplicableAipUiItems never returns null, but the
        // list may be empty.
        mUiConfigItems = getApplicableAipUiItems(mPartnerBank.getAipUiItemConfigs());
        mTxtNoBankApproval = view.findViewById(R.id.txt_no_bankpartner_approved);
        String preferredLineType = MTApplication.getInstance().getPreferences().getPreferredLineType();

        // The notice is shown only when a consumer finance line is active while the stored
        // preferred line type is CASH_LINE.
        if (CreditLineManager.getInstance().isConsumerFinanceLine() && "CASH_LINE".equals(preferredLineType)) {
            mTxtNoBankApproval.setVisibility(View.VISIBLE);
        } else {
            mTxtNoBankApproval.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.menu_share:

                // Shares the rendering of the pane_form_root view found inside this fragment's
                // root view.
                ShareUtils.shareFragmentView(getView(), R.id.pane_form_root);
                return true;

            case android.R.id.home:
                getActivity().onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts the status with a progress dialog showing; on success it hides the dialog and asks the
     * actionable host for the not-interested confirmation with origin ORIGIN_PRE_APPROVAL, and on
     * failure it hides the dialog and shows a generic error toast.
     */
    @Deprecated
    private void createCreditLineStatusRequest(@NonNull CreditLineStatus creditLineStatus) {
        // A new dialog is created for each request and stored so that hideLoading can dismiss it
        // from the callbacks.
        mProgressDialog = getProgressDialog(getActivity());
        showLoading();

        LoanApplyService loanApplyService = new LoanApplyService(getActivity());
        loanApplyService.postCreditLineStatus(creditLineStatus, new DomainCallback() {
            @Override
            public void onFailure(DomainErrors errors) {
                onError();
            }

            @Override
            public void onSuccess(DomainModel model) {
                hideLoading();
                getActionable().doAction("ACTION_NI_CONFIRMATION", "ORIGIN_PRE_APPROVAL", null);
            }
        });
    }

    private void onError() {
        hideLoading();
        Toast.makeText(getActivity(), getString(R.string.error_generic), Toast.LENGTH_LONG).show();
    }

    /**
     * Does nothing until createCreditLineStatusRequest has created a dialog; hideLoading behaves
     * the same way.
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

    private void addActions(final boolean interactive) {
        Action submitAction = new Action("TYPE_ACTION_PRIMARY", ACTION_CREDIT_LINE_INTERESTED, getResources().getString(R.string.action_finish_application),
                UserSelectionActionListener.class);
        Action supportAction = new Action("TYPE_ACTION_SECONDARY", ACTION_CREDIT_LINE_NOT_INTERESTED, getResources().getString(R.string.action_not_interested),
                UserSelectionActionListener.class);

        List<Action> actionList = new ArrayList<>();
        actionList.add(supportAction);
        actionList.add(submitAction);

        mActionView.addAction(actionList);
        // UserSelectionActionListener casts its first parameter to this fragment, so the
        // ActionView must hold this reference when an action fires.
        mActionView.setFragment(this);
        // The listener is never removed, so it runs on every layout pass and keeps the section
        // padding in step with the ActionView's current visibility and height.
        mActionView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Context context = getContext();
                // Layout passes can happen after the fragment has detached; without a context the
                // dp conversion cannot run.
                if (context == null) {
                    return;
                }

                int paddingLeftRightPx = AppUtils.convertDensityIndependentToPixels(getContext(), 8f);
                int paddingTopBottomPx = AppUtils.convertDensityIndependentToPixels(getContext(), 8f);

                if (mActionView.getVisibility() == View.VISIBLE) {
                    // Bottom padding is the ActionView height plus 8 dp so the last section can
                    // scroll clear of it; for example a 112 px ActionView at density 2 gives 112 +
                    // 16 = 128 px.
                    mPaneAipSections.setPadding(paddingLeftRightPx, paddingTopBottomPx, paddingLeftRightPx, mActionView.getMeasuredHeight() + paddingTopBottomPx);
                    if (interactive) {
                        // Only the interactive first visit auto-scrolls to the bottom on layout.
                        mScrollView.fullScroll(View.FOCUS_DOWN);
                    }
                } else {
                    mPaneAipSections.setPadding(paddingLeftRightPx, paddingTopBottomPx, paddingLeftRightPx, paddingTopBottomPx);
                }
            }
        });
    }

    /**
     * Plays the action_in animation on the consumer finance pane and forces its duration to 1000
     * ms. When the animation ends, it smooth-scrolls to y = 2000, which ScrollView clamps to the
     * bottom of its content.
     */
    private void animateConsumerFinanceActions(ViewGroup paneConsumerFinanceActions) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.action_in);
        animation.setDuration(1000);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mScrollView.smoothScrollTo(0, 2000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        paneConsumerFinanceActions.startAnimation(animation);
    }

    /**
     * Starts the section chain at index 0. When the filtered list is empty, showSection is never
     * called, so neither the ActionView nor the consumer finance pane is revealed.
     */
    private void showSections(final boolean interactive) {
        if (mUiConfigItems != null && mUiConfigItems.size() > 0) {
            showSection(0, interactive);
        }
    }

    private String getPageTitle() {
        String pageTitle = getString(R.string.lr_pre_approved_title);

        // Reads the active credit line's type directly; only CONSUMER_FINANCE switches to the cf
        // title.
        if ("CONSUMER_FINANCE".equals(CreditLineManager.getInstance().getActiveCreditLine().getLineType())) {
            pageTitle = getString(R.string.lr_pre_approved_title_cf);
        }

        return pageTitle;
    }

    /**
     * Wires the two consumer finance buttons from the partner bank actions coded "interested" and
     * "notInterested". When the config lacks a code, that button keeps its layout defaults and
     * gets no click listener.
     */
    private void setupConsumerFinanceLineActions() {
        DetailButton btnAcceptAction = (DetailButton) mPaneActions.findViewById(R.id.btn_aip_approved_interested);
        ProductAction acceptAction = mPartnerBank.getActionForCode("interested");
        if (acceptAction != null) {
            btnAcceptAction.setTitle(acceptAction.getTitle());
            btnAcceptAction.setSubtitle(acceptAction.getSubtitle());
            btnAcceptAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    processCreditLineInterested();
                }
            });
        }

        Button btnRejectAction = (Button) mPaneActions.findViewById(R.id.btn_aip_approved_not_interested);
        ProductAction rejectAction = mPartnerBank.getActionForCode("notInterested");
        if (rejectAction != null) {
            btnRejectAction.setText(rejectAction.getTitle());
            btnRejectAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This path always reports the NOT_SURE reason.
                    processCreditLineNotInterested(ARG_ACTION_NOT_INTERESTED_NOT_SURE);
                }
            });
        }
    }

    /**
     * Adds the section at index and then advances to index + 1 until index reaches the list size.
     * In interactive mode each step waits for the section's animation and its adapter's completion
     * plus the configured delay. Otherwise the steps recurse straight away. With three items,
     * calls for 0, 1 and 2 add sections, and the call for 3 reveals the actions.
     */
    private void showSection(final int index, final boolean interactive) {
        // Delayed runnables can fire after the fragment is detached; returning here stops the
        // chain.
        if (getActivity() == null || !isAdded()) {
            return;
        }

        // For the non-empty list that showSections guarantees, the else branch runs once index
        // equals the size.
        if (mUiConfigItems == null || mUiConfigItems.size() <= 0 || index < mUiConfigItems.size()) {
            final AipUiItemConfig uiConfigItem = mUiConfigItems.get(index);
            final AipUiItemViewAdapter adapter = AipUiItemViewAdapter.createAdapter(getContext(), uiConfigItem);
            // Only interactive mode advances from the completion callback; non-interactive mode
            // advances directly below.
            adapter.setOnCompleteListener(new AipUiItemViewAdapter.OnCompleteListener() {
                @Override
                public void onComplete(AipUiItemConfig aipUiItemConfig) {
                    if (interactive) {
                        // The next section waits getDelay() ms after this one completes; for
                        // example, a 1500 ms delay on item 0 shows item 1 1.5 s after item 0's
                        // adapter finishes.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                showSection(index + 1, interactive);
                            }
                        }, aipUiItemConfig.getDelay());
                    }
                }
            });

            // The scroll happens when the animation starts, and adapter.start() waits until it
            // ends, so section content begins only after the section has appeared.
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.aip_section_show);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (interactive) {
                        mScrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    adapter.start();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            View view = adapter.getView();
            // For example, 2 dp at density 3 gives 6 px above and below the section.
            int aipSectionMargin = AppUtils.convertDensityIndependentToPixels(getContext(), MARGIN_VERTICAL_DP);
            LinearLayout.LayoutParams paramaters = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            paramaters.setMargins(0, aipSectionMargin, 0, aipSectionMargin);
            mPaneAipSections.addView(view, paramaters);

            if (interactive) {
                view.startAnimation(animation);
            } else {
                // The adapter starts without animation and the next call happens synchronously, so
                // all n sections are added in one nested run of n + 1 calls.
                adapter.start();
                showSection(index + 1, interactive);
            }
        } else {
            // The actions are revealed only while the user is not already marked interested;
            // otherwise the screen ends with the sections alone.
            if (!MTApplication.getInstance().getPreferences().isUserInterested()) {
                // The actions appear 500 ms after the last section.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // Checked again because the fragment may have detached during the 500 ms
                        // wait.
                        if (getActivity() == null || !isAdded()) {
                            return;
                        }
                        // Show Action View
                        if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
                            // Consumer finance lines reveal the button pane, scroll down and then
                            // animate it in; other lines call show() on the ActionView.
                            mPaneActions.setVisibility(View.VISIBLE);
                            mScrollView.fullScroll(View.FOCUS_DOWN);
                            animateConsumerFinanceActions(mPaneActions);
                        } else {
                            mActionView.show();
                        }

                        // Scroll down
                        if (interactive) {
                            mScrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    }
                }, 500);
            }
        }
    }

    private void processCreditLineInterested() {
        // The cast needs the host to be ApprovedDetailsPageActivity; any other host throws
        // ClassCastException here.
        final ApprovedDetailsPageActivity activity = (ApprovedDetailsPageActivity) getActivity();
        if (activity != null) {
            // Interest carries no reason, so the second argument is null.
            activity.doAction(ACTION_CREDIT_LINE_INTERESTED, null, null);
        }
    }

    private void processCreditLineNotInterested(@NonNull String reason) {
        final ApprovedDetailsPageActivity activity = (ApprovedDetailsPageActivity) getActivity();
        if (activity != null) {
            activity.doAction(ACTION_CREDIT_LINE_NOT_INTERESTED, reason, null);
        }
    }

    /**
     * Stores the not-interested status in the saved client data, logs the event, and then posts
     * AIP_NOT_INTERESTED through createCreditLineStatusRequest.
     */
    @Deprecated
    private void processNotInterested() {
        ClientData clientData = MTApplication.getInstance().getPreferences().getClientData();
        UserApplicationStatus userApplicationStatus = clientData.getUserApplicationStatus();
        // A fresh status object is created when none is stored yet, so setStatus never runs on
        // null.
        userApplicationStatus = (userApplicationStatus == null ? new UserApplicationStatus() : userApplicationStatus);
        userApplicationStatus.setStatus("APPLICATION_USER_STATUS_NOT_INTERESTED");
        clientData.setUserApplicationStatus(userApplicationStatus);
        MTApplication.getInstance().getPreferences().setClientData(clientData);
        EventLogger.logEvent("User Application Status : Not Interested (Pre-Approval)");
        CreditLineStatus creditLineStatus = new CreditLineStatus("AIP_NOT_INTERESTED");
        createCreditLineStatusRequest(creditLineStatus);
    }

    /**
     * Keeps the non-null configs whose applicable products contain the product from
     * getApplicableProduct, in their original order. For example, with product CONSUMER_FINANCE,
     * configs listing [CONSUMER_FINANCE] and [CASH_LINE] leave only the first. A null or empty
     * input gives an empty list.
     */
    @NonNull
    private List<AipUiItemConfig> getApplicableAipUiItems(List<AipUiItemConfig> aipUiItemConfigs) {
        List<AipUiItemConfig> aipUiItemConfigList = new ArrayList<>();
        String preferredProductId = getApplicableProduct();
        if (aipUiItemConfigs != null && aipUiItemConfigs.size() > 0) {
            for (AipUiItemConfig aipUiItemConfig : aipUiItemConfigs) {
                if (aipUiItemConfig != null && aipUiItemConfig.getApplicableProducts().contains(preferredProductId)) {
                    aipUiItemConfigList.add(aipUiItemConfig);
                }
            }
        }
        return aipUiItemConfigList;
    }

    private ProgressDialog getProgressDialog(Context context) {
        ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage(context.getString(R.string.loading_progress));
        progress.setIndeterminateDrawable(ContextCompat.getDrawable(context, R.drawable.bg_progress_bar_circular));
        return progress;
    }

    private String getApplicableProduct() {
        String preferredProduct;

        // Consumer finance lines always use CONSUMER_FINANCE. Other lines use the stored install
        // source's preferred product, or InstallSource's default product when none is stored.
        if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
            preferredProduct = "CONSUMER_FINANCE";
        } else {
            final InstallSource event = MTApplication.getInstance().getPreferences().getInstallSource();
            preferredProduct = event == null ? InstallSource.getDefaultProduct() : event.getPreferredProduct();
        }

        return preferredProduct;
    }

    /**
     * Collects the icon URL of every feature across all product offerings and hands the list to
     * ImageUtils. When the offerings are missing, it records an exception holding preference
     * values and fetches nothing. An offering with null or empty features is recorded and
     * contributes no URLs.
     */
    private void prefetchImages() {
        final List<String> imageUrls = new ArrayList<>();

        if (mPartnerBank == null || mPartnerBank.getProductOfferings() == null) {

            FirebaseCrashlytics.getInstance().recordException(new Exception("null Product Offerings: " + MTApplication.getInstance().getPreferences().getEmailId() +
                    "||" + MTApplication.getInstance().getPartnerBank() + "||" + MTPreferencesManager.getInstance(getActivity()).getApprovedPartner()));
            return;
        }


        for (ProductOffering productOffering : mPartnerBank.getProductOfferings()) {

            if (productOffering.getProductFeatures() != null && !productOffering.getProductFeatures().isEmpty()) {

                for (ProductFeature productFeature : productOffering.getProductFeatures()) {
                    imageUrls.add(productFeature.getIconUrl());
                }

            } else {
                FirebaseCrashlytics.getInstance().recordException(new Exception("empty Product Features" + MTApplication.getInstance().getPreferences().getEmailId() + " :" + MTPreferencesManager.getInstance(getActivity()).getApprovedPartner()));
            }
        }

        ImageUtils.prefetchImages(getActivity(), imageUrls);
    }

    /**
     * The class is static, so it holds no fragment reference; the fragment arrives as params[0] at
     * each call.
     */
    public static class UserSelectionActionListener implements ActionView.OnActionListener {

        @Override
        public void onAction(Context context, Action action, Object... params) {
            AipApprovedItemViewFragment fragment = (AipApprovedItemViewFragment) params[0];
            String actionCode = action.getActionCode();

            // Codes that match no case are ignored.
            switch (actionCode) {
                case ACTION_CREDIT_LINE_INTERESTED:
                    fragment.processCreditLineInterested();
                    break;

                case ACTION_CREDIT_LINE_NOT_INTERESTED:
                    // The ActionView's not-interested button reports the NOT_SURE reason, the same
                    // as the consumer finance button.
                    fragment.processCreditLineNotInterested(ARG_ACTION_NOT_INTERESTED_NOT_SURE);
                    break;

                case ACTION_CODE_NOT_INTERESTED:
                    fragment.processNotInterested();
                    break;
            }
        }
    }
}
