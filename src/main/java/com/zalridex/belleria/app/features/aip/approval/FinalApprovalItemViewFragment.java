/*
 * Shows the approved credit-line amount and bank image from the last stored loan response, with an
 * embedded benefits list, a share menu, and buttons that open the charges page or report interest
 * to the host. The EXTRA_ORIGIN intent extra, read in onCreate, selects the titles shown and which
 * amount field of the loan response is displayed. onCreate also builds an InfoFragment from five
 * fixed title, detail and icon resources, and onCreateView places it into the benefits pane.
 * onViewCreated loads the model from preferences and refreshes the view, and the page never
 * produces data from the view.
 */
package com.zalridex.belleria.app.features.aip.approval;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalridex.common.framework.fragment.PageItemFragment;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.aip.ApprovedDetailsPageActivity;
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.utils.ShareUtils;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.activity.BaseActionBarActivity;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

/**
 * Shows the approved credit line amount, bank and benefits.
 */
public class FinalApprovalItemViewFragment extends PageItemFragment<LoanResponse> {
    // Intent Attributes
    private String mOrigin;
    /**
     * Heading for the layout's title view. It stays null when the origin matches neither known
     * pair, so that view shows no text.
     */
    private String mTitle;


    // Layout attributes
    private TextView mTxtTitle;
    private TextView mTxtApprovedAmount;
    private ImageView mImgBank;
    private Button mBtnCharges;
    private FormButton mBtnProceed;
    /**
     * Wired to the same listener as mBtnProceed, so both buttons send the same interest action.
     */
    private Button mBtnContinue;

    // Fragments
    private InfoFragment mBenefitsFragment;

    // Listeners
    private View.OnClickListener mViewChargesClickListener = new View.OnClickListener() {
        // Opens LoanChargesItemViewFragment as its own screen through BaseActionBarActivity,
        // titled with the loan charges string.
        @Override
        public void onClick(View v) {
            // Open loan charges view
            BaseActionBarActivity.startFragment(getActivity(),
                    LoanChargesItemViewFragment.class,
                    getString(R.string.title_loan_charges));
        }
    };

    /**
     * Shared by the proceed and continue buttons. It stops the duration timing for this page, then
     * asks the host to act on interest in the credit line; the host must be an
     * ApprovedDetailsPageActivity for the cast to succeed.
     */
    private View.OnClickListener mProceedClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Log  Page Events
            AnalyticsManager.stopPageViewDurationTracking("Loan Approved Details");
            // Interested in Credit Line
            ApprovedDetailsPageActivity activity = (ApprovedDetailsPageActivity) getActivity();
            // getActivity() is null once the fragment is detached. The action is then skipped,
            // although the analytics timing has already been stopped.
            if (activity != null) {
                activity.doAction("action_credit_line_interested", null, null);
            }
        }
    };

    public FinalApprovalItemViewFragment() {
        // Required empty public constructor
    }

    public static FinalApprovalItemViewFragment newInstance() {
        return new FinalApprovalItemViewFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.trackLoanApprovedViewMode();
        // Without this flag onCreateOptionsMenu is not called, and the share menu never appears.
        setHasOptionsMenu(true);
        // The origin is read from the host activity's intent, so it is the same for every fragment
        // in that activity.
        mOrigin = getActivity().getIntent().getStringExtra("EXTRA_ORIGIN");
        // An unknown or missing origin keeps this subtitle empty and leaves mTitle null.
        String subTitle = "";
        // Status-form origins get the approved subtitle and the view heading; final-approval
        // origins get the final-approval subtitle and the edit heading.
        if ("LOAN_STATUS_FORM".equals(mOrigin) || "LOAN_STATUS_FORM_V2".equals(mOrigin)) {
            subTitle = getString(R.string.lr_approved_title);
            mTitle = getString(R.string.approved_credit_line_view);
        } else if ("FINAL_APPROVAL_FORM".equals(mOrigin) || "FINAL_APPROVAL_FORM_v2".equals(mOrigin)) {
            subTitle = getString(R.string.lr_final_approval_title);
            mTitle = getString(R.string.approved_credit_line_edit);
        }
        // Set title for Parent Fragment
        ((DefaultPageActivity) getActivity()).setTitle(subTitle);

        // Benefits fragment
        mBenefitsFragment = InfoFragment.newInstance(
                R.string.title_mt_benefits,
                new int[]{
                        R.string.mt_benefits_pre_approved_title_1,
                        R.string.mt_benefits_pre_approved_title_2,
                        R.string.mt_benefits_pre_approved_title_3,
                        R.string.mt_benefits_pre_approved_title_4,
                        R.string.mt_benefits_pre_approved_title_5,
                },
                new int[]{
                        R.string.mt_benefits_pre_approved_detail_1,
                        R.string.mt_benefits_pre_approved_detail_2,
                        R.string.mt_benefits_pre_approved_detail_3,
                        R.string.mt_benefits_pre_approved_detail_4,
                        R.string.mt_benefits_pre_approved_detail_5,
                },
                new int[]{
                        R.drawable.ic_sync_black_24dp,
                        R.drawable.ic_rotate_left_black_24dp,
                        R.drawable.ic_event_black_24dp,
                        R.drawable.ic_card_giftcard_black_24dp,
                        R.drawable.ic_security_black_24dp
                });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes entries already in the menu, so only the share menu inflated next is shown.
        menu.clear();

        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_share, menu);

        // Add color tint to menu icons
        ((DefaultPageActivity) getActivity()).tintMenuItems(menu, R.color.colorAccent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_item_final_approval_view, container, false);

        // Initialize layout views
        mTxtTitle = view.findViewById(R.id.txt_approved_title);
        // mTitle was set in onCreate, which runs before onCreateView.
        mTxtTitle.setText(mTitle);

        mTxtApprovedAmount = view.findViewById(R.id.txt_approved_amount);
        mImgBank = view.findViewById(R.id.img_approved_bank);

        mBtnCharges = view.findViewById(R.id.btn_view_charges);
        mBtnCharges.setOnClickListener(mViewChargesClickListener);

        // Initialize MT benefits fragment
        FragmentUtils.replaceFragment(getFragmentManager(), R.id.pane_mt_benefits, mBenefitsFragment);

        // Set up
        mBtnProceed = view.findViewById(R.id.btn_approved_proceed);
        // The benefits InfoFragment was placed into its pane just before this, using the fragment
        // manager.
        mBtnProceed.setOnClickListener(mProceedClickListener);

        mBtnContinue = view.findViewById(R.id.btn_continue);
        mBtnContinue.setOnClickListener(mProceedClickListener);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up or Home closes the whole activity instead of returning to an earlier page.
                getActivity().finish();
                return true;

            case R.id.menu_share:
                // Shares this fragment's view, passing pane_form_root as the area for ShareUtils
                // to use.
                ShareUtils.shareFragmentView(getView(), R.id.pane_form_root);
                return true;
        }
        // Other menu items fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The amount comes from the last loan response saved in preferences, not from arguments; a
        // null response leaves the views as inflated because bindDataToView returns early.
        setModel(MTApplication.getInstance().getPreferences().getLastKnownLoanResponse());
        notifyDataChanged();
    }

    @Override
    public void bindDataToView(LoanResponse loanResponse) {
        if (loanResponse == null) {
            return;
        }
        // The loan amount is the default, and final-approval origins replace it with the
        // banker-approved amount. For example, origin FINAL_APPROVAL_FORM with a loan amount of
        // 200000 and a banker amount of 150000 shows 150000, formatted with the currency symbol.
        double approvedAmount = loanResponse.getLoanAmount();
        if ("LOAN_STATUS_FORM".equals(mOrigin) || "LOAN_STATUS_FORM_V2".equals(mOrigin)) {
            approvedAmount = loanResponse.getLoanAmount();
        } else if ("FINAL_APPROVAL_FORM".equals(mOrigin) || "FINAL_APPROVAL_FORM_v2".equals(mOrigin)) {
            approvedAmount = loanResponse.getBankerApprovedAmount();
        }

        ViewBinder.bindData(StringUtils.getFormattedIndianCurrencyWithSymbol((approvedAmount)), mTxtApprovedAmount);
        // The bank image comes from the drawable resource carried by the response.
        ViewBinder.bindData(loanResponse.getDrawableRes(), mImgBank);
    }

    @Override
    public LoanResponse getDataFromView() {
        // The page is display-only, so it returns no model.
        return null;
    }

}
