/*
 * Shows a bottom sheet with tabbed details about one channel partner, chosen by the partner code
 * in the bundle passed to showDialog. showDialog stores that bundle before handing the sheet to
 * the fragment manager. setupDialogView then inflates the layout, builds the tabs for that partner
 * and loads the rows of the first tab. Each tab selection fetches its own rows: rate tenures come
 * from CreditLineManager, and eligibility or steps come from the partner bank configuration in
 * ConfigurationManager. setAdapter then puts a fresh PartnerApprovalDetailsRecyclerAdapter on the
 * single RecyclerView, replacing what the previous tab showed.
 */
package com.zalridex.belleria.app.features.aip.cf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductFeature;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.fund.CreditBalanceTerm;
import com.zalridex.belleria.app.libs.base.view.BottomSheet;
import com.zalridex.belleria.app.libs.base.view.BottomSheetRounded;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener;
import com.zalridex.belleria.app.model.ChannelPartner;
import com.zalridex.belleria.app.utils.FragmentUtils;

import java.util.ArrayList;
import java.util.List;

public class CFOnlinePartnerApprovalDetails extends BottomSheetRounded {

    /**
     * Bundle key under which callers pass the partner code; it is read in setupDialogView.
     */
    public static final String ARG_PARTNER_CODE = "partner_code";
    private static final String TAG = CFOnlinePartnerApprovalDetails.class.getSimpleName();
    private BottomSheetClickListener mBottomSheetClickListener;
    private TabLayout mTabLayout;
    private RecyclerView recyclerView;
    @ChannelPartner.ChannelPartnerName
    private String partnerCode;
    /**
     * Assigned in showDialog; if it is not set before the dialog view is built, partnerCode stays
     * null.
     */
    private Bundle extraBundle;

    public static CFOnlinePartnerApprovalDetails getInstance() {
        return new CFOnlinePartnerApprovalDetails();
    }

    /**
     * Builds the bottom sheet content and sets up the tabs
     * for the partner passed in the extra bundle.
     *
     * @param dialog
     * @return view
     */
    @Override
    public View setupDialogView(Dialog dialog) {
        View contentView = View.inflate(getContext(), R.layout.fragment_bottom_sheet_cf_online_partner_approval_details, null);
        dialog.setContentView(contentView);

        if (extraBundle != null) {
            partnerCode = extraBundle.getString(ARG_PARTNER_CODE);
        }
        // Initialise
        recyclerView = contentView.findViewById(R.id.approval_details_recycler_view);
        mTabLayout = contentView.findViewById(R.id.tab_layout);

        // The listener is attached before any tab is added, so selections from here on load data.
        // Each tab added below carries one ViewType string as its tag, and the switch dispatches
        // on that tag, so every new tab must be given one.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getTag().toString()) {
                    case PartnerApprovalDetailsRecyclerAdapter.ViewType.RATES:
                        getPartnerRates(partnerCode);
                        break;
                    case PartnerApprovalDetailsRecyclerAdapter.ViewType.ELIGIBILITY:
                        getPartnerEligibility(partnerCode);
                        break;
                    case PartnerApprovalDetailsRecyclerAdapter.ViewType.ONLINE_HOW_WORKS:
                        // Both steps tabs read the same configured steps list; only the ViewType
                        // passed on differs, and that picks the row layout in the adapter.
                        getPartnerStepsDetails(partnerCode, PartnerApprovalDetailsRecyclerAdapter.ViewType.ONLINE_HOW_WORKS);
                        break;
                    case PartnerApprovalDetailsRecyclerAdapter.ViewType.OFFLINE_HOW_WORKS:
                        getPartnerStepsDetails(partnerCode, PartnerApprovalDetailsRecyclerAdapter.ViewType.OFFLINE_HOW_WORKS);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // One specific partner code gets a single offline steps tab. Every other code, including
        // null, gets rates, requirement and online steps tabs and opens on the rates list.
        if (!"PINE_LABS".equals(partnerCode)) {
            mTabLayout.addTab(mTabLayout.newTab().setText("Rates").setTag(PartnerApprovalDetailsRecyclerAdapter.ViewType.RATES));
            mTabLayout.addTab(mTabLayout.newTab().setText("Requirement").setTag(PartnerApprovalDetailsRecyclerAdapter.ViewType.ELIGIBILITY));
            mTabLayout.addTab(mTabLayout.newTab().setText("How it works").setTag(PartnerApprovalDetailsRecyclerAdapter.ViewType.ONLINE_HOW_WORKS));
            // Loads the rates rows directly, so the list is filled when the sheet first appears.
            getPartnerRates(partnerCode);
        } else {
            mTabLayout.addTab(mTabLayout.newTab().setText("How it works").setTag(PartnerApprovalDetailsRecyclerAdapter.ViewType.OFFLINE_HOW_WORKS));
            mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            getPartnerStepsDetails(partnerCode, PartnerApprovalDetailsRecyclerAdapter.ViewType.OFFLINE_HOW_WORKS);
        }

        return contentView;
    }

    /**
     * Stores the click listener for this bottom sheet.
     *
     * @param listener {@link BottomSheetClickListener}
     * @return this
     */
    @Override
    public BottomSheet setBottomSheetClickListener(BottomSheetClickListener listener) {
        mBottomSheetClickListener = listener;
        return this;
    }

    @Override
    public void showDialog(FragmentActivity activity, Bundle bundle) {
        // Stored first because setupDialogView reads it when the sheet's view is built after this
        // show call.
        this.extraBundle = bundle;
        FragmentUtils.showBottomSheetFragment(activity.getSupportFragmentManager(), this, getClass().getSimpleName());
    }

    /**
     * Fills the list with the partner's eligibility features. When the partner bank configuration
     * is absent nothing changes, so the list keeps the previous tab's rows. The -1 amount has no
     * effect, since only rates rows use the amount.
     */
    private void getPartnerEligibility(@ChannelPartner.ChannelPartnerName String partnerCode) {
        PartnerBank partnerBankConfiguration = ConfigurationManager.getInstance().getPartnerBankConfiguration();
        if (partnerBankConfiguration != null) {
            List<ProductFeature> eligibility = partnerBankConfiguration.getChannelEligibility(partnerCode);
            ArrayList<Object> data = new ArrayList<>();
            data.addAll(eligibility);
            setAdapter(PartnerApprovalDetailsRecyclerAdapter.ViewType.ELIGIBILITY, data, -1);
        }
    }

    /**
     * Shows the configured steps for the channel partner with the given row type. When there is no
     * configuration, the list is left as it was.
     */
    private void getPartnerStepsDetails(@ChannelPartner.ChannelPartnerName String channelPartner, @PartnerApprovalDetailsRecyclerAdapter.ViewType String viewType) {
        PartnerBank partnerBankConfiguration = ConfigurationManager.getInstance().getPartnerBankConfiguration();
        if (partnerBankConfiguration != null) {
            List<ProductFeature> channelSteps = partnerBankConfiguration.getChannelSteps(channelPartner);
            ArrayList<Object> data = new ArrayList<>();
            data.addAll(channelSteps);
            setAdapter(viewType, data, -1);
        }
    }

    private void getPartnerStepsOffline(@ChannelPartner.ChannelPartnerName String channelPartner) {
        PartnerBank partnerBankConfiguration = ConfigurationManager.getInstance().getPartnerBankConfiguration();
        if (partnerBankConfiguration != null) {
            List<ProductFeature> channelSteps = partnerBankConfiguration.getChannelSteps(channelPartner);
            ArrayList<Object> data = new ArrayList<>();
            data.addAll(channelSteps);
            setAdapter(PartnerApprovalDetailsRecyclerAdapter.ViewType.OFFLINE_HOW_WORKS, data, -1);
        }
    }

    /**
     * Builds the rates rows from the partner's tenure list and passes the approved limit as the
     * amount each row's EMI is computed on. For example, tenures of 3 and 6 give two tenure rows
     * plus the header row.
     */
    private void getPartnerRates(@ChannelPartner.ChannelPartnerName String partnerCode) {
        ChannelPartner channelPartnerFromName = CreditLineManager.getInstance().getChannelPartnerFromName(partnerCode);
        ArrayList<CreditBalanceTerm> tenureList = channelPartnerFromName.getTenureList();

        ArrayList<Object> data = new ArrayList<>();
        data.addAll(tenureList);
        setAdapter(PartnerApprovalDetailsRecyclerAdapter.ViewType.RATES, data, channelPartnerFromName.getLimit().getApproved());
    }

    /**
     * Creates a new adapter on every call instead of updating the old one, so each tab switch
     * rebinds all rows. The data is typed as Object because the same list carries either tenures
     * or features.
     */
    private void setAdapter(@PartnerApprovalDetailsRecyclerAdapter.ViewType String viewType, ArrayList<Object> data, double amount) {

        PartnerApprovalDetailsRecyclerAdapter partnerApprovalDetailsAdapter = new PartnerApprovalDetailsRecyclerAdapter(getActivity(), amount, data, viewType);
        partnerApprovalDetailsAdapter.setItemClickListener(new PartnerApprovalDetailsRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(int itemPosition) {
                // The selected index is static in the adapter, so it outlives this adapter and
                // also applies to later rates lists; notifyDataSetChanged rebinds every row so the
                // highlight moves.
                PartnerApprovalDetailsRecyclerAdapter.setSelectedPosition(itemPosition);
                partnerApprovalDetailsAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(partnerApprovalDetailsAdapter);
    }
}
