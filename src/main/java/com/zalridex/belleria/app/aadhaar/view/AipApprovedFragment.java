/*
 * Shows a pre-approval screen that reveals configured sections one at a time and then offers "not
 * interested" and "finish application" actions. onCreateView keeps only the partner bank's section
 * configs that apply to the product inferred from the install source. onActivityCreated builds the
 * actions and, 200 ms later, starts showSection at index 0. On the first visit each section
 * animates in, and the next one is scheduled from its adapter's completion callback plus the
 * configured delay. On later visits all sections are added at once by direct recursion. The static
 * AipActionHandler sends button presses back to this fragment, which either reports the section
 * complete or records the user as not interested and submits that status through LoanService.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.analytics.EventlyFacade;
import com.zalridex.belleria.app.business.model.ClientData;
import com.zalridex.belleria.app.business.model.CreditLineStatus;
import com.zalridex.belleria.app.business.model.InstallSource;
import com.zalridex.belleria.app.business.model.LoanResponse;
import com.zalridex.belleria.app.business.model.PartnerBank;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductFeature;
import com.zalridex.belleria.app.business.model.ProductOffering;
import com.zalridex.belleria.app.business.model.UserApplicationStatus;
import com.zalridex.belleria.app.business.model.config.AipUiItemConfig;
import com.zalridex.belleria.app.business.service.LoanService;
import com.zalridex.belleria.app.common.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.view.widget.ActionView;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.utils.ImageUtils;
import com.zalridex.belleria.app.common.util.ShareHelper;
import com.zalridex.belleria.app.presentation.model.adapter.aip.AipUiItemViewAdapter;
import com.zalridex.belleria.app.emi.conversion.LockableFragment;

import java.util.ArrayList;
import java.util.List;

public class AipApprovedFragment extends LockableFragment {

    private static final String TAG = "g";

    private ActionView actionView;
    private ProgressDialog progressDialog;
    private LinearLayout sectionsPane;
    private ScrollView scrollView;

    /**
     * Delayed callbacks read this at run time. onActivityCreated resets it from the visited flag
     * stored in preferences.
     */
    private boolean animate = true;
    /**
     * showSection indexes into this list, and reaching an index equal to its size means every
     * section has been shown.
     */
    private List<AipUiItemConfig> aipConfigs;

    public AipApprovedFragment() {

    }

    public static AipApprovedFragment newInstance() {
        AipApprovedFragment fragment = new AipApprovedFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_item_aip_approved_view, container, false);
        sectionsPane = (LinearLayout) view.findViewById(R.id.pane_aip_sections);
        actionView = (ActionView) view.findViewById(R.id.action_view);
        scrollView = (ScrollView) view.findViewById(R.id.pane_form_scroll);

        PartnerBank partnerBank = MTApplication.getInstance().getPartnerBankConfiguration();
        // Filtering happens here, before onActivityCreated schedules showSections, so the list is
        // ready when the first section is requested.
        aipConfigs = filterConfigs(partnerBank.getAipUiItemConfigs());
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items added by the activity or other fragments, leaving only the
        // share item.
        menu.clear();
        inflater.inflate(R.menu.menu_share, menu);
        ((DefaultPageActivity) getActivity()).tintMenuItems(menu, R.color.colorAccent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                return true;

            case R.id.menu_share:
                ShareHelper.share(getView(), R.id.pane_form_root);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReady() {
        // Finishing the host activity closes the whole screen, not just this fragment.
        getActivity().finish();
    }

    @Override
    public String getLockKey() {
        return "AIP";
    }

    /**
     * progressDialog stays null until submitCreditLineStatus creates it, so before the first
     * submission both methods do nothing.
     */
    public void showProgress() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public LoanResponse getLoanResponse() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.lr_pre_approved_title));
        AnalyticsEvents.logPageView("AIP Screen");
        // Icon prefetch starts here in onCreate so the images can load while the view is still
        // being built.
        loadPartnerImages();
    }

    public void handleLoanResponse(LoanResponse loanResponse) {

    }

    @Override
    public void bindModel(Entity entity) {
        handleLoanResponse((LoanResponse) entity);
    }

    @Override
    public Entity createModel() {
        return getLoanResponse();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reset on every activity creation. The first visit stores the visited flag, so only that
        // visit animates, and later visits show sections without animation.
        animate = true;
        MTPreferencesManager preferencesManager = MTApplication.getInstance().getPreferences();

        // Animate the sections only on the first visit of this screen
        if (preferencesManager.isAipScreenVisited()) {
            animate = false;
        } else {
            preferencesManager.setAipScreenVisited(true);
        }

        setupActions(animate);
        // The Runnable reads the field animate when it runs rather than the value captured here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showSections(animate);
            }
        }, 200);
    }

    private void loadPartnerImages() {
        List<String> imageUrls = new ArrayList<>();
        PartnerBank partnerBank = MTApplication.getInstance().getPartnerBankConfiguration();

        // When offerings are null, the event is logged with the user's stored email id and no
        // images are prefetched.
        if (partnerBank.getProductOfferings() == null) {
            Crashlytics.logException(new Exception("null Product Offerings: " +
                    MTApplication.getInstance().getPreferences().getEmailId()));
            return;
        }

        for (ProductOffering productOffering : partnerBank.getProductOfferings()) {
            // An offering with null or empty features is logged and skipped. Every other offering
            // adds the icon URL of each of its features.
            if (productOffering.getProductFeatures() == null || productOffering
                    .getProductFeatures()
                    .isEmpty()) {
                Crashlytics.logException(new Exception("empty Product Features" +
                        MTApplication.getInstance().getPreferences().getEmailId()));
                continue;
            }

            for (ProductFeature productFeature : productOffering.getProductFeatures()) {
                imageUrls.add(productFeature.getIconUrl());
            }
        }

        ImageUtils.prefetchImages(getActivity(), imageUrls);
    }

    /**
     * Returns a new list, which is empty when the input is null or empty. Null entries are
     * dropped, and a config is kept only if its applicable products contain the install product,
     * in input order. Example: configs A{p1,p2} and B{p2} with install product p1 give [A].
     */
    private List<AipUiItemConfig> filterConfigs(List<AipUiItemConfig> aipUiItemConfigs) {
        List<AipUiItemConfig> filteredConfigs = new ArrayList<>();

        String installProduct = getInstallProduct();
        boolean isValid = aipUiItemConfigs != null && aipUiItemConfigs.size() > 0;

        if (isValid) {
            for (AipUiItemConfig aipUiItemConfig : aipUiItemConfigs) {
                if (aipUiItemConfig != null &&
                        aipUiItemConfig.getApplicableProducts().contains(installProduct)) {
                    filteredConfigs.add(aipUiItemConfig);
                }
            }
        }

        return filteredConfigs;
    }

    /**
     * When no install source is stored, the default product is used for filtering.
     */
    private String getInstallProduct() {
        InstallSource installSource = MTApplication.getInstance().getPreferences().getInstallSource();
        if (installSource == null) {
            return InstallSource.getDefaultProduct();
        }

        return installSource.getInferredProduct();
    }

    /**
     * Each call adds one section and then advances the index. The two guards stop the chain once
     * the fragment is detached, because later calls arrive through Handler delays.
     */
    private void showSection(
            final int index,
            final boolean animate) {

        if (getActivity() == null) {
            return;
        }

        if (!isAdded()) {
            return;
        }

        // All sections shown: reveal the actions unless the user is already interested
        if (aipConfigs != null && aipConfigs.size() > 0 && index >= aipConfigs.size()) {
            // With three configs, the call with index 3 ends up here. The actions then appear 500
            // ms later, and the method returns without adding a view.
            UserApplicationStatus userApplicationStatus = MTApplication.getInstance()
                    .getPreferences()
                    .getClientData()
                    .getUserApplicationStatus();

            if (userApplicationStatus == null || !userApplicationStatus.isInterested()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        actionView.show();

                        if (animate) {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    }
                }, 500);
            }

            return;
        }

        // The check above guarantees the index is below the list size here.
        final AipUiItemConfig aipConfig = this.aipConfigs.get(index);
        final AipUiItemViewAdapter aipUiItemViewAdapter = AipUiItemViewAdapter.createAdapter(
                getContext(),
                aipConfig
        );

        // Only animated mode chains from completion, calling the next index after the config's
        // delay in milliseconds. Non-animated mode chains directly at the end of this method.
        aipUiItemViewAdapter.setOnCompleteListener(new AipUiItemViewAdapter.OnCompleteListener() {
            @Override
            public void onComplete(AipUiItemConfig aipUiItemConfig) {
                if (animate) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showSection(index + 1, animate);
                        }
                    }, aipUiItemConfig.getDelay());
                }
            }
        });

        Animation animation = AnimationUtils.loadAnimation(
                getContext(),
                R.anim.aip_section_show
        );

        // When the entry animation ends, the adapter starts, and its completion schedules the next
        // section. In animated mode, sections therefore appear strictly one after another.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (animate) {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                aipUiItemViewAdapter.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        View view = aipUiItemViewAdapter.getView();
        // Sections get a 2 dp margin above and below, so adjacent sections are 4 dp apart.
        int verticalSpacing = AppUtils.dpToPx(getContext(), 2);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );

        layoutParams.setMargins(0, verticalSpacing, 0, verticalSpacing);
        sectionsPane.addView(view, layoutParams);

        // Without animation, the adapter starts at once and the method recurses synchronously. All
        // sections are added in one pass, with a recursion depth of the section count plus one.
        if (animate) {
            view.startAnimation(animation);
        } else {
            aipUiItemViewAdapter.start();
            showSection(index + 1, animate);
        }
    }

    private void submitCreditLineStatus(CreditLineStatus creditLineStatus) {
        // Each submission creates a new dialog and overwrites the field, so hideProgress dismisses
        // only the most recent one.
        progressDialog = createProgressDialog(getActivity());
        showProgress();

        LoanService loanService = new LoanService(getActivity());
        loanService.submitCreditLineStatus(creditLineStatus, new EntityCallback() {
            public void handleFailure(Failure failure) {
                showError();
            }

            public void handleSuccess(Entity entity) {
                hideProgress();
                // On success, the next step is requested with ORIGIN_PRE_APPROVAL as its origin.
                getActionHandler().doAction("ACTION_NI_CONFIRMATION", "ORIGIN_PRE_APPROVAL", null);
            }

            @Override
            public void onFailure(Failure failure) {
                handleFailure(failure);
            }

            @Override
            public void onSuccess(Entity entity) {
                handleSuccess(entity);
            }
        });
    }

    private void showError() {
        hideProgress();
        Toast.makeText(getActivity(), getString(R.string.error_generic), Toast.LENGTH_LONG).show();
    }

    private ProgressDialog createProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading_progress));
        progressDialog.setIndeterminateDrawable(ContextCompat.getDrawable(
                context,
                R.drawable.bg_progress_bar_circular
        ));

        return progressDialog;
    }

    private void showSections(boolean animate) {
        // For a null or empty list, showSection is never entered, so actionView.show is never
        // called along this path.
        if (aipConfigs != null && aipConfigs.size() > 0) {
            showSection(0, animate);
        }
    }

    private void setupActions(final boolean animate) {

        Action interestedAction = new Action(
                "TYPE_ACTION_PRIMARY",
                "action_interested",
                getResources().getString(R.string.action_finish_application),
                AipActionHandler.class
        );

        Action notInterestedAction = new Action(
                "TYPE_ACTION_SECONDARY",
                "action_not_interested",
                getResources().getString(R.string.action_not_interested),
                AipActionHandler.class
        );

        // The secondary action is added before the primary one, and ActionView receives them in
        // that order. Both actions name AipActionHandler as their listener class.
        List<Action> actions = new ArrayList<>();
        actions.add(notInterestedAction);
        actions.add(interestedAction);

        actionView.addAction(actions);
        actionView.setFragment(this);
        // This listener is never removed, so it runs on every layout pass and the padding follows
        // the action view's visibility. Example: if 8 dp converts to 24 px and the action view
        // measures 150 px, the bottom padding becomes 174 px.
        actionView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout can still fire after the fragment is detached, when getContext returns
                // null and dpToPx could not be computed.
                if (getContext() == null) {
                    return;
                }

                final int paddingHorizontal = AppUtils.dpToPx(getContext(), 8);
                final int paddingVertical = AppUtils.dpToPx(getContext(), 8);

                // Keep the sections clear of the action bar overlay when it is visible
                if (actionView.getVisibility() == View.VISIBLE) {
                    sectionsPane.setPadding(
                            paddingHorizontal,
                            paddingVertical,
                            paddingHorizontal,
                            actionView.getMeasuredHeight() + paddingVertical
                    );

                    if (animate) {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                } else {
                    sectionsPane.setPadding(
                            paddingHorizontal,
                            paddingVertical,
                            paddingHorizontal,
                            paddingVertical
                    );
                }
            }
        });
    }

    private void completeSection() {
        getActionHandler().doAction("ACTION_SECTION_COMPLETE", null, null);
    }

    /**
     * The not-interested status is saved to preferences before the network submission, so the
     * stored status stays not interested even if the submission fails. A missing status object is
     * created fresh.
     */
    private void markNotInterested() {
        ClientData clientData = MTApplication.getInstance().getPreferences().getClientData();
        UserApplicationStatus userApplicationStatus = clientData.getUserApplicationStatus();
        if (userApplicationStatus == null) {
            userApplicationStatus = new UserApplicationStatus();
        }

        userApplicationStatus.setStatus("APPLICATION_USER_STATUS_NOT_INTERESTED");
        clientData.setUserApplicationStatus(userApplicationStatus);
        MTApplication.getInstance().getPreferences().setClientData(clientData);
        EventlyFacade.logEvent("User Application Status : Not Interested (Pre-Approval)");

        submitCreditLineStatus(new CreditLineStatus("AIP_NOT_INTERESTED"));
    }

    public static class AipActionHandler implements ActionView.OnActionListener {

        @Override
        public void onAction(Context context,
                             Action action,
                             Object... args) {

            // The first extra argument is cast to this fragment. Action codes other than the two
            // handled below are ignored.
            AipApprovedFragment aipApprovedFragment = (AipApprovedFragment) args[0];
            String actionCode = action.getActionCode();

            switch (actionCode) {
                case "action_interested":
                    aipApprovedFragment.completeSection();
                    break;

                case "action_not_interested":
                    aipApprovedFragment.markNotInterested();
                    break;
            }
        }
    }

}
