/*
 * Shows a two-page pager of charges and benefits, with one button that completes the section and
 * one that records the user as not interested. The not-interested path first writes the new status
 * into the stored client data. It then posts an "AIP_NOT_INTERESTED" credit line status while a
 * progress dialog is shown, and on success asks the action handler for a confirmation.
 * onCreateView wires the pager, tabs and buttons, and hides the not-interested button when the
 * stored status is already interested. The fragment binds no model, and onReady sends the back
 * action for this pager.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.analytics.EventlyFacade;
import com.zalridex.belleria.app.business.model.ClientData;
import com.zalridex.belleria.app.business.model.CreditLineStatus;
import com.zalridex.belleria.app.business.model.UserApplicationStatus;
import com.zalridex.belleria.app.business.service.LoanService;
import com.zalridex.belleria.app.view.widget.DetailButton;
import com.zalridex.belleria.app.common.ui.view.TabItemView;
import com.zalridex.belleria.app.emi.conversion.LockableFragment;
import com.zalridex.belleria.app.emi.conversion.PreApprovedDetailsFragment;

import java.util.ArrayList;

/**
 * Container fragment that holds pager with charges and benefits
 */
public class ApprovalDetailsFragment extends LockableFragment<Entity> {
    private DetailButton approvedButton;
    private DetailButton niButton;

    private ViewPager pager;
    private TabLayout tabLayout;
    private BenefitsPagerAdapter pagerAdapter;

    /**
     * Filled by setupTabs on each call, so a recreated view appends two more entries; getTabAt
     * returns null for indexes past the two tabs, and the null check skips them.
     */
    private ArrayList<Integer> pageIds = new ArrayList<>(2);
    private ArrayList<String> pageTitles = new ArrayList<>(2);

    private ProgressDialog progressDialog;

    public static ApprovalDetailsFragment newInstance() {
        return new ApprovalDetailsFragment();
    }

    /**
     * Must run after setupWithViewPager has created the tabs from the adapter; it then replaces
     * each tab's default title view with a TabItemView holding the same title.
     */
    private void setupTabs() {
        pageIds.add(0);
        pageTitles.add(getString(R.string.view_charges));
        pageIds.add(1);
        pageTitles.add(getString(R.string.title_mt_benefits));

        for (int tabNum = 0; tabNum < pageIds.size(); tabNum++) {
            TabLayout.Tab tab = tabLayout.getTabAt(tabNum);
            if (tab != null) {
                tab.setCustomView(new TabItemView(getActivity(), -1, pageTitles.get(tabNum)));
            }
        }
    }

    /**
     * Each call builds a new dialog and stores it in progressDialog, so showProgress and
     * hideProgress act on the latest one. Failure goes through showError and success dismisses the
     * dialog before dispatching the confirmation.
     */
    private void submitCreditLineStatus(CreditLineStatus creditLineStatus) {
        progressDialog = createProgressDialog(getActivity());

        showProgress();

        LoanService loanService = new LoanService(getActivity());
        loanService.submitCreditLineStatus(creditLineStatus, new EntityCallback() {
            public void handleFailure(Failure failure) {
                showError();
            }

            // Runs after the server accepted the status; the stored client data was already
            // changed before the request, so it stays not interested even when the request fails.
            public void handleEntity(Entity entity) {
                hideProgress();

                //Not interested handler, confirmation popup to be shown
                getActionHandler().doAction("ACTION_NI_CONFIRMATION", "ORIGIN_BENEFITS_PAGER", null);
            }

            @Override
            public void onFailure(Failure failure) {
                handleFailure(failure);
            }

            @Override
            public void onSuccess(Entity entity) {
                handleEntity(entity);
            }
        });
    }

    private void showError() {
        // Nothing happens unless isAdded() is true.
        if (!isAdded()) {
            return;
        }

        // The dialog is dismissed before the toast so the error message is not hidden behind it.
        hideProgress();
        Toast.makeText(getActivity(), getString(R.string.error_generic), Toast.LENGTH_LONG).show();
    }

    /**
     * The dialog is only created here; it appears once showProgress is called.
     */
    private ProgressDialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.loading_progress));
        dialog.setIndeterminateDrawable(ContextCompat.getDrawable(context, R.drawable.bg_progress_bar_circular));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_approval_details_pager, container, false);

        pager = (ViewPager) view.findViewById(R.id.pager_approval_details);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        // The child fragment manager is used because the two pages are nested inside this fragment
        // rather than the activity.
        pagerAdapter = new BenefitsPagerAdapter(getChildFragmentManager());
        pager.setAdapter(pagerAdapter);
        // Creates one tab per adapter page from getPageTitle; setupTabs then gives each of them a
        // custom view.
        tabLayout.setupWithViewPager(pager);
        setupTabs();

        approvedButton = (DetailButton) view.findViewById(R.id.btn_approved_continue);
        approvedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActionHandler().doAction("ACTION_SECTION_COMPLETE", null, null);
            }
        });

        niButton = (DetailButton) view.findViewById(R.id.btn_ni_continue);
        niButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Creates an empty status when none is stored, sets it to not interested and saves
                // the client data back before any network call, so the local status changes even
                // if the submission below fails.
                ClientData clientData = MTApplication.getInstance().getPreferences().getClientData();
                UserApplicationStatus userApplicationStatus = clientData.getUserApplicationStatus();
                if (userApplicationStatus == null) {
                    userApplicationStatus = new UserApplicationStatus();
                }
                userApplicationStatus.setStatus("APPLICATION_USER_STATUS_NOT_INTERESTED");
                clientData.setUserApplicationStatus(userApplicationStatus);
                MTApplication.getInstance().getPreferences().setClientData(clientData);
                EventlyFacade.logMilestone("User Application Status : Not Interested (Benefits Pager)");

                submitCreditLineStatus(new CreditLineStatus("AIP_NOT_INTERESTED"));

            }
        });

        // The not-interested button is hidden only when a status exists and equals
        // "APPLICATION_USER_STATUS_INTERESTED" exactly. A null status or any other value,
        // including the not-interested one this screen writes, leaves it visible.
        UserApplicationStatus userAppliationStatus = MTApplication.getInstance().getPreferences().getClientData()
                .getUserApplicationStatus();
        int niVisibility = View.VISIBLE;
        if (userAppliationStatus != null
                && "APPLICATION_USER_STATUS_INTERESTED".equals(userAppliationStatus.getStatus())) {
            niVisibility = View.GONE;
        }
        niButton.setVisibility(niVisibility);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onReady() {
        getActionHandler().doAction("ACTION_CHARGES_BENEFITS_PAGER_BACK", null, null);
    }

    @Override
    public void bindModel(Entity entity) {

    }

    /**
     * No model is used here: createModel returns null and bindModel ignores what it receives.
     */
    @Override
    public Entity createModel() {
        return null;
    }

    @Override
    public String getLockKey() {
        return "APPROVED_DETAILS_PAGER";
    }

    /**
     * Both methods do nothing before the first submission, because progressDialog stays null until
     * submitCreditLineStatus runs.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page view is logged after super.onCreate has run.
        AnalyticsEvents.logPageView("Benefits Pager");
    }

    /**
     * Pager Adapter for charges and benefits pager
     */
    private class BenefitsPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Serves exactly two pages. Position 0 is the pre-approved charges page and position 1 is
         * the benefits page, which match the two titles added in setupTabs.
         */
        public BenefitsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return PreApprovedDetailsFragment.newInstance();
                case 1:
                    return BenefitsItemFragment.newInstance();
                default:
                    // Not reached in practice, since the pager only asks for positions below
                    // getCount, which is 2.
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // app_name is only a fallback for positions other than 0 and 1; the titles for 0 and 1
            // match those in setupTabs.
            int id = R.string.app_name;
            switch (position) {
                case 0:
                    id = R.string.view_charges;
                    break;
                case 1:
                    id = R.string.title_mt_benefits;
                    break;
            }
            return getString(id);
        }
    }
}
