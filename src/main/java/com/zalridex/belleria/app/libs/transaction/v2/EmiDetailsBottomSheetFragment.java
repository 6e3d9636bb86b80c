/*
 * Shows an EMI transaction in a bottom sheet with a details tab, an amortization schedule tab and,
 * on consumer finance lines, a voucher tab. showDialog copies the EMI model, channel partner,
 * voucher list and origin from a bundle into fields, and shows the sheet only when the model is
 * present. onCreate restores the same fields from the arguments when the system re-creates the
 * sheet. setupDialogView inflates the binding, adds the tabs that the origin needs, fills each
 * tab, selects the first tab to show, and only then attaches the tab listener. The schedule tab
 * sorts the model's schedule and passes it to loadTable, which picks a table view mode and loads
 * the adapter.
 */
package com.zalridex.belleria.app.libs.transaction.v2;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.belleria.support.domain.FaqInit;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.databinding.FragmentEmiBottomSheetBinding;
import com.zalridex.belleria.app.legacy.HowItWorksDialog;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ImageResource;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.Resource;
import com.zalridex.belleria.app.libs.base.config.app.model.TransactionTag;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductChannel;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductFeature;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.view.BottomSheet;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener;
import com.zalridex.belleria.app.libs.transaction.emi.AmortizationScheduleAdapter;
import com.zalridex.belleria.app.libs.transaction.emi.AmortizationScheduleTableData;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.FundTransferResultActivity;
import com.zalridex.belleria.app.libs.transaction.model.AmortizationScheduleItem;
import com.zalridex.belleria.app.libs.transaction.model.CreditLineCMTransaction;
import com.zalridex.belleria.app.libs.transaction.v2.model.EmiResponseModel;
import com.zalridex.belleria.app.libs.transaction.view.TransactionTagFragment;
import com.zalridex.belleria.app.libs.transaction.view.viewholder.TransactionVoucherAdapter;
import com.zalridex.belleria.app.model.ChannelPartner;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EmiDetailsBottomSheetFragment extends BottomSheet {

    /**
     * Bundle keys read by showDialog and onCreate; callers must use them to pass the model,
     * partner code, voucher list and origin.
     */
    public static final String EMI_MODEL = "emi_model";
    public static final String EXTRA_CHANNEL_PARTNER = "channel_partner";
    public static final String EXTRA_VOUCHER_LIST = "voucher_list";
    public static final String EXTRA_DATA_ORIGIN = "EXTRA_DATA_ORIGIN";

    /**
     * Pattern for the transaction, EMI start and EMI end dates on the details tab.
     */
    private static final String EMI_DATE_FORMAT = "dd/MM/yyyy";
    /**
     * Duration handed to ViewUtils whenever the channel partner action pane expands or collapses.
     */
    private static final long ANIM_DURATION_VIEW_VISIBILITY = 500;

    /**
     * Origin values choose the tab layout and the first tab; ORIGIN_BANK_TRANSFER builds a single
     * schedule tab.
     */
    public static final String ORIGIN_BANK_TRANSFER = "ORIGIN_BANK_TRANSFER";
    public static final String ORIGIN_VOUCHER = "ORIGIN_VOUCHER";
    public static final String ORIGIN_EMI = "ORIGIN_EMI";
    /**
     * Stays "" when no origin is given, and setSelectedTab then falls to its default case, the
     * details tab.
     */
    private String mOrigin = "";

    /**
     * Indexes used both as TabLayout positions and as tabViewFlipper child indexes. For bank
     * transfers they differ: the only tab is at position 0 while the flipper shows child TAB_EMI.
     */
    private static final int TAB_DETAILS = 0;
    private static final int TAB_EMI = 1;
    private static final int TAB_VOUCHER = 2;

    /**
     * Set in setupDialogView; every method that touches views must run after it.
     */
    private FragmentEmiBottomSheetBinding binding;
    //Models
    private EmiResponseModel emiModel;
    /**
     * The model's schedule after sorting, shared by every table that loadTable builds.
     */
    private List<AmortizationScheduleItem> emiSchedule;
    @ChannelPartner.ChannelPartnerName
    private String mChannelPartner;
    /**
     * Stays null when the bundle has no voucher list; only the first transaction's vouchers and
     * channel partner are ever read.
     */
    private ArrayList<CreditLineCMTransaction> cmTransactions;

    //Data
    private AmortizationScheduleTableData mCondensedTableData;
    /**
     * The table the adapter currently shows; loadTable compares it with the cached condensed table
     * to skip a reload.
     */
    private AmortizationScheduleTableData mTableData;
    private AmortizationScheduleAdapter mTableViewAdapter;
    private TransactionVoucherAdapter voucherAdapter;

    /**
     * Dismisses the fragment when the sheet's behavior reports the hidden state.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    /**
     * Shows nothing when no partner bank configuration is loaded; otherwise it passes that
     * partner's channel steps to the how-it-works dialog.
     */
    private void getHowItWorksSteps(@ChannelPartner.ChannelPartnerName final String channelPartner) {

        PartnerBank partnerBank = ConfigurationManager.getInstance().getPartnerBankConfiguration();

        if (partnerBank != null) {
            ArrayList<ProductFeature> productFeatures = (ArrayList<ProductFeature>) partnerBank.getChannelSteps(channelPartner);
            showHowItWorksDialog(productFeatures);
        }
    }

    private void loadTable() {
        // The condensed table is only built in portrait orientation
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The condensed table is built once and cached, so later calls reuse the schedule
            // sorted in setEmiTabData. The view mode is compact for a bank transfer on a consumer
            // finance line or for the RBL partner bank, and condensed otherwise.
            if (mCondensedTableData == null) {
                if (ORIGIN_BANK_TRANSFER.equals(mOrigin) && CreditLineManager.getInstance().isConsumerFinanceLine()) {
                    mCondensedTableData = new AmortizationScheduleTableData(this.getActivity(), emiSchedule, AmortizationScheduleTableData.VIEW_MODE_COMPACT);
                } else if(BelleRiaPartner.RBL.equals(MTApplication.getInstance().getPartnerBank())) {
                    mCondensedTableData = new AmortizationScheduleTableData(this.getActivity(), emiSchedule, AmortizationScheduleTableData.VIEW_MODE_COMPACT);
                }else {
                    mCondensedTableData = new AmortizationScheduleTableData(this.getActivity(), emiSchedule, AmortizationScheduleTableData.VIEW_MODE_CONDENSED);
                }
            }

            // Returns early when the adapter already shows the cached condensed table, so a repeat
            // portrait call leaves the selection and cells as they are.
            if (mTableData != null && mTableData.equals(mCondensedTableData))
                return;

            mTableData = mCondensedTableData;
        } else {
            // Other orientations show the expanded table, as AmortizationScheduleActivity does.
            mTableData = new AmortizationScheduleTableData(this.getActivity(), emiSchedule, AmortizationScheduleTableData.VIEW_MODE_EXPANDED);
        }

        // -1 means the table has no preselected row, so the adapter keeps its current selection.
        int selectedRowIndex = mTableData.getPreSelectedRowIndex();
        if (selectedRowIndex != -1)
            mTableViewAdapter.setSelectedRowIndex(selectedRowIndex);

        // Column headers, row headers and cells all come from one table object, so they always
        // stay in step.
        mTableViewAdapter.setAllItems(mTableData.getColumnHeaders(), mTableData.getRowHeaders(), mTableData.getTableDataAsList());
    }

    /**
     * The fields stay empty until showDialog fills them from a bundle.
     */
    public static EmiDetailsBottomSheetFragment newInstance() {
        return new EmiDetailsBottomSheetFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet that the system re-creates reads the fields back from the bundle that
        // showDialog kept as its arguments.
        Bundle bundle = getArguments();
        // When this instance already went through showDialog the model is set, so the arguments
        // are not read a second time.
        if (emiModel == null && bundle != null) {
            emiModel = (EmiResponseModel) bundle.getSerializable(EMI_MODEL);
            mChannelPartner = bundle.getString(EXTRA_CHANNEL_PARTNER, "");
            // Without this key cmTransactions stays null, and the voucher tab then shows its
            // no-voucher message.
            if (bundle.containsKey(EXTRA_VOUCHER_LIST))
                this.cmTransactions = (ArrayList<CreditLineCMTransaction>) bundle.getSerializable(EXTRA_VOUCHER_LIST);
            mOrigin = bundle.getString(EXTRA_DATA_ORIGIN, "");
        }
    }

    @Override
    public View setupDialogView(Dialog dialog) {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates without a parent, so the dialog's bottom sheet container becomes the parent
        // through setContentView on the next line.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_emi_bottom_sheet, null, false);
        dialog.setContentView(binding.getRoot());

        if (dialog.getWindow() != null) {
            FrameLayout bottomSheet = (FrameLayout) dialog.getWindow()
                    .findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackground(getResources()
                    .getDrawable(R.drawable.bg_bottom_sheet_rounded_corner));
        }

        // The root's parent is the sheet container whose CoordinatorLayout params hold the
        // BottomSheetBehavior. This only works after setContentView has attached the root.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) binding.getRoot().getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        // Makes the sheet non-hideable, so dragging it down does not hide it; the close icon is
        // the way out.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).addBottomSheetCallback(mBottomSheetBehaviorCallback);
            ((BottomSheetBehavior) behavior).setHideable(false);
        }


        // Each row of the details tab is an included layout, with its label set here and its value
        // set in setDetailsTabData.
        binding.totalLoanAmount.description.setText(R.string.emi_total_loan_amount);
        binding.emiAmount.description.setText(R.string.emi_amount);
        binding.emiNumber.description.setText(R.string.emi_total_numbers);
        binding.transactionDate.description.setText(R.string.emi_transaction_date);
        binding.emiStartDate.description.setText(R.string.emi_start_date);
        binding.emiEndDate.description.setText(R.string.emi_end_date);
        binding.transactionMode.description.setText(R.string.emi_transaction_mode);

        // Sets the flipper's interval to 500 ms; tab changes switch children directly through
        // setDisplayedChild.
        binding.tabViewFlipper.setFlipInterval(500);

        // Bank transfers get only the schedule tab: the details and voucher tabs are neither added
        // nor filled, and the help button is hidden.
        if(ORIGIN_BANK_TRANSFER.equals(mOrigin)){
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.emi_schedule_header));
            binding.tabViewFlipper.setDisplayedChild(1);
            binding.needHelpButton.setVisibility(View.GONE);
            setEmiTabData();
        }else{
            // The voucher tab, when needed, is added as the third tab inside setVoucherTabData, so
            // all tabs exist before setSelectedTab calls getTabAt.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.emi_details_header));
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.emi_schedule_header));
            setDetailsTabData();
            setEmiTabData();
            if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
                setVoucherTabData();
            }
        }
        // Runs before the tab listener is attached, so selecting a tab here does not fire
        // onTabSelected. setSelectedTab therefore sets the flipper and the action pane itself.
        setSelectedTab();

        // The tag is the ProductChannel set in setCfActionButtons. The package name comes from the
        // "id" query parameter of the app URL, and the channel's web URL is passed along to
        // openInstalledApp.
        binding.btnOpenApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null && v.getTag() instanceof ProductChannel) {
                    ProductChannel productChannel = (ProductChannel) v.getTag();
                    String packageName = AppUtils.getUrlQueryParam(productChannel.getAppUrl(), "id");
                    AppUtils.openInstalledApp(getContext(), packageName, productChannel.getWebUrl());
                }

            }

        });

        binding.btnHowItWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHowItWorksSteps(mChannelPartner);
            }
        });

        binding.imgClosePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Asks the host to open its tag sheet with the model and this fragment's listener; with
        // any other host the tap does nothing.
        binding.paneTransactionTagListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getContext() instanceof MyTransactionsActivity) {
                    ((MyTransactionsActivity) getContext()).showBottomSheet(emiModel, listener);
                } else if (getActivity() instanceof FundTransferResultActivity) {
                    ((FundTransferResultActivity) getContext()).showBottomSheet(emiModel, listener);
                }

            }
        });
        // Opens the FAQ screen that FaqInit builds for this sheet.
        binding.needHelpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(FaqInit.emiDetailsBsFaqIntent(requireContext()));
            }
        });
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The flipper follows the tab position, which matches the child index when the
                // details tab is first.
                binding.tabViewFlipper.setDisplayedChild(tab.getPosition());
                // On the voucher tab the action pane expands only if the first transaction has
                // vouchers, and collapses if the list is empty; every other tab collapses it.
                switch (tab.getPosition()) {
                    case TAB_VOUCHER:
                        if (cmTransactions != null && cmTransactions.size() > 0) {
                            if (cmTransactions.get(0).getVouchers() != null)
                                ViewUtils.expandView(binding.paneCfActionButton, ANIM_DURATION_VIEW_VISIBILITY);
                        } else {
                            ViewUtils.collapseView(binding.paneCfActionButton, ANIM_DURATION_VIEW_VISIBILITY);
                        }

                        break;
                    default:
                        ViewUtils.collapseView(binding.paneCfActionButton, ANIM_DURATION_VIEW_VISIBILITY);

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        return binding.getRoot();
    }

    /**
     * Receives the result of the host's tag sheet: it stores the chosen tag's reason on the model
     * and redraws the tag row. Edits are ignored.
     */
    private TransactionTagFragment.TransactionTagListener listener = new TransactionTagFragment.TransactionTagListener() {
        @Override
        public void onTagSet(String value, TransactionTag tag) {
            if (emiModel != null) {
                emiModel.setTxnReason(tag.getTransactionReason());
                refreshTxnTag();
            }
        }

        @Override
        public void onTagEdit(TransactionTag tag) {

        }
    };

    /**
     * Shows the stored reason with an edit icon, or the add prompt with an add icon when the model
     * is null or has no reason.
     */
    private void refreshTxnTag() {
        if (emiModel != null && emiModel.hasTxnReason()) {
            binding.txtTransactionListTag.setText(emiModel.getTxnReason());
            binding.imgTransactionListTag.setImageResource(R.drawable.ic_edit_black_24dp);
        } else {
            binding.txtTransactionListTag.setText(R.string.transaction_tag_list_add);
            binding.imgTransactionListTag.setImageResource(R.drawable.ic_add_circle_black_24dp);
        }
    }

    /**
     * Looks up the channel partners offered for the active credit line's type and matches them on
     * mChannelPartner. When several codes match, the last one wins for the button, and each match
     * loads its logo.
     */
    private void setCfActionButtons() {

        String lineType = CreditLineManager.getInstance().getActiveCreditLine().getLineType();
        ProductChannel productChannel = null;
        for (ProductChannel thisChannel : ConfigurationManager.getInstance().getPartnerBankConfiguration()
                .getProductOfferingForCode(lineType).getChannelPartners()) {
            if (thisChannel.getCode().equals(mChannelPartner)) {
                ImageResource channelLogo = (ImageResource) Resource.parse(getContext(), thisChannel.getIcon());
                // The logo is shown only when the icon parses to an image resource; the grey logo
                // drawable is passed to load as the fallback.
                if (channelLogo != null) {
                    channelLogo.load(binding.imgChannelPartnerLogo, R.drawable.ic_mt_logo_grey, null);
                    binding.imgChannelPartnerLogo.setVisibility(View.VISIBLE);
                }
                productChannel = thisChannel;
            }
        }
        // Without a matching channel the open-app button is hidden, so its click listener never
        // sees a missing tag.
        if (productChannel != null) {
            binding.btnOpenApp.setText("Open " + productChannel.getName());
            binding.btnOpenApp.setTag(productChannel);
        } else {
            //Hide the Action button
            binding.btnOpenApp.setVisibility(View.GONE);
        }

    }

    /**
     * Leaves every value blank when the model is null, yet still refreshes the tag row so that it
     * shows the add prompt.
     */
    private void setDetailsTabData() {
        if (emiModel != null) {
            binding.totalLoanAmount.value.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(emiModel.getTxnAmount()));
            binding.emiAmount.value.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(emiModel.getEmiAmount()));
            binding.emiNumber.value.setText(String.valueOf(emiModel.getTenure()));
            binding.transactionDate.value.setText(DateUtils.getFormattedDate(emiModel.getTxnDate(), EMI_DATE_FORMAT));
            binding.emiStartDate.value.setText(DateUtils.getFormattedDate(emiModel.getEmiStartDate(), EMI_DATE_FORMAT));
            binding.emiEndDate.value.setText(DateUtils.getFormattedDate(emiModel.getEmiEndDate(), EMI_DATE_FORMAT));
            binding.transactionMode.value.setText(emiModel.getTransactionType());
        }

        refreshTxnTag();
    }

    /**
     * Relies on emiModel being non-null. showDialog shows the sheet only in that case, but the
     * onCreate path does not check it.
     */
    private void setEmiTabData() {
        binding.tableviewAmortizationSchedule.setShowHorizontalSeparators(false);
        binding.tableviewAmortizationSchedule.setIgnoreSelectionColors(true);
        binding.tableviewAmortizationSchedule.setRowHeaderWidth(0);
        binding.tableviewAmortizationSchedule.setHasFixedWidth(false);
        // A fresh adapter on each call, so loadTable's selection and items always go to the
        // adapter that is attached to the table.
        mTableViewAdapter = new AmortizationScheduleAdapter(getActivity());
        mTableViewAdapter.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.mt_window_background_grey));

        binding.tableviewAmortizationSchedule.setAdapter(mTableViewAdapter);

        emiSchedule = emiModel.getEmiSchedule();
        // Sorts the list that getEmiSchedule returns in place, so the table rows follow
        // AmortizationScheduleItem.COMPARATOR.
        Collections.sort(emiSchedule, AmortizationScheduleItem.COMPARATOR);
        loadTable();

    }

    private void setSelectedTab() {
        // Switches on the origin string, which onCreate and showDialog default to "" so it is
        // never null there.
        switch (mOrigin) {
            case ORIGIN_BANK_TRANSFER:
                // Only the schedule tab exists for bank transfers
                binding.tabViewFlipper.setDisplayedChild(TAB_EMI);
                binding.tabLayout.getTabAt(0).select();
                binding.needHelpButton.setVisibility(View.GONE);
                break;
            case ORIGIN_VOUCHER:
                // Mirrors the listener's voucher case, because the listener is not attached yet
                // when this runs.
                if (cmTransactions != null && cmTransactions.size() != 0 && cmTransactions.get(0).getVouchers() != null) {
                    ViewUtils.expandView(binding.paneCfActionButton, ANIM_DURATION_VIEW_VISIBILITY);
                }
                // Needs the voucher tab at position 2, which exists only when setVoucherTabData
                // added it.
                binding.tabLayout.getTabAt(TAB_VOUCHER).select();
                binding.tabViewFlipper.setDisplayedChild(TAB_VOUCHER);
                break;
            case ORIGIN_EMI:
                binding.tabViewFlipper.setDisplayedChild(TAB_EMI);
                binding.tabLayout.getTabAt(TAB_EMI).select();
                break;
            default:
                binding.tabViewFlipper.setDisplayedChild(TAB_DETAILS);
                binding.tabLayout.getTabAt(TAB_DETAILS).select();
        }

    }

    /**
     * Adds the voucher tab and hides the help button even when there are no transactions; an empty
     * list shows the no-voucher text and skips the action buttons.
     */
    private void setVoucherTabData() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.voucher_details));
        binding.needHelpButton.setVisibility(View.GONE);
        if (cmTransactions == null || cmTransactions.size() == 0) {
            binding.rvVoucherList.setVisibility(View.GONE);
            binding.tvNoVoucher.setVisibility(View.VISIBLE);
            return;
        }

        // Falls back to the first transaction's channel partner, so setCfActionButtons and the
        // how-it-works dialog have a code to match.
        if (TextUtils.isEmpty(mChannelPartner)) {
            mChannelPartner = cmTransactions.get(0).getChannelPartner();
        }
        setCfActionButtons();
        // The voucher list is built from the first transaction only; null vouchers show the
        // no-voucher text instead.
        if (cmTransactions.get(0).getVouchers() != null) {
            voucherAdapter = new TransactionVoucherAdapter(cmTransactions.get(0), getContext());
            binding.rvVoucherList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            binding.rvVoucherList.setAdapter(voucherAdapter);
            binding.rvVoucherList.setVisibility(View.VISIBLE);
        } else {
            binding.rvVoucherList.setVisibility(View.GONE);
            binding.tvNoVoucher.setVisibility(View.VISIBLE);
        }

    }

    private void showHowItWorksDialog(ArrayList<ProductFeature> productFeatures) {

        // Shown on the host activity's fragment manager, tagged with the dialog's class name.
        HowItWorksDialog dialog = HowItWorksDialog.newInstance(mChannelPartner, productFeatures);
        dialog.show(getActivity().getSupportFragmentManager(), HowItWorksDialog.class.getSimpleName());
    }


    /**
     * Returns true for BottomSheet's full scroll check.
     */
    @Override
    public boolean isFullScrollAllowed() {
        return true;
    }

    /**
     * Ignores the given listener and returns null, so this sheet never reports clicks through
     * BottomSheetClickListener.
     */
    @Override
    public BottomSheet setBottomSheetClickListener(BottomSheetClickListener listener) {
        return null;
    }

    /**
     * Show BottomSheet
     *
     * @param activity host activity
     * @param bundle   EMI model, channel partner, voucher list and origin
     */
    @Override
    public void showDialog(final FragmentActivity activity, @NonNull Bundle bundle) {

        // All fields are filled from the bundle before the fragment is shown, since
        // setupDialogView reads them. A missing origin becomes "", which selects the details tab.
        // The bundle is kept as the arguments for a sheet that the system re-creates.
        setArguments(bundle);
        emiModel = (EmiResponseModel) bundle.getSerializable(EMI_MODEL);
        mChannelPartner = bundle.getString(EXTRA_CHANNEL_PARTNER, "");
        if (bundle.containsKey(EXTRA_VOUCHER_LIST))
            this.cmTransactions = (ArrayList<CreditLineCMTransaction>) bundle.getSerializable(EXTRA_VOUCHER_LIST);
        mOrigin = bundle.getString(EXTRA_DATA_ORIGIN, "");
        // Without an EMI model the fields are still set, but nothing is shown.
        if (emiModel != null) {
            FragmentUtils.showBottomSheetFragment(activity.getSupportFragmentManager(), this, this.getClass()
                    .getSimpleName());
        }

    }
}
