/*
 * Shows the approved loan amount and bank logo from the LoanResponse kept in preferences. The
 * headline and page title depend on the EXTRA_ORIGIN extra of the host activity's intent.
 * onActivityCreated picks the texts by origin, enables the share menu and embeds a benefits list
 * as a child fragment. onViewCreated loads the stored response and rebinds it, which reaches
 * showLoanDetails through bindModel. The proceed and continue buttons both log an analytics event
 * and send ACTION_SECTION_COMPLETE, while the charges button opens PreApprovedDetailsFragment.
 */
package com.zalridex.belleria.app.emi.conversion;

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

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.base.HostFragment;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.BaseActionBarActivity;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.LoanResponse;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.common.util.FragmentHelper;
import com.zalridex.belleria.app.common.util.ShareHelper;
import com.zalridex.belleria.app.common.util.TextFormatUtils;
import com.zalridex.belleria.app.fragment.InfoListFragment;

/**
 * A {@link Fragment} subclass.
 * Use the {@link LoanApprovedFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LoanApprovedFragment extends HostFragment {

    private TextView titleView;
    private TextView amountView;
    private ImageView bankLogoView;
    private Button viewChargesButton;
    private FormButton proceedButton;
    private Button continueButton;
    /**
     * Headline chosen by origin in onActivityCreated. It stays null for an origin that matches
     * none of the known values.
     */
    private String approvedTitle;

    /**
     * EXTRA_ORIGIN from the activity intent. It decides both the amount shown and the texts.
     */
    private String origin;
    private InfoListFragment benefitsFragment;

    private View.OnClickListener viewChargesListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            // Opens PreApprovedDetailsFragment under the loan charges title.
            BaseActionBarActivity.startFragment(getActivity(), PreApprovedDetailsFragment.class, getString(R.string.title_loan_charges));
        }
    };

    private View.OnClickListener proceedListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            // Logged on every tap of either button that shares this listener.
            AnalyticsEvents.logScreenEvent("Loan Approved Details");
            getActionHandler().doAction("ACTION_SECTION_COMPLETE", null, null);
        }
    };

    public static LoanApprovedFragment newInstance() {
        return new LoanApprovedFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_final_approval_view, container, false);
        titleView = (TextView) view.findViewById(R.id.txt_approved_title);
        // On first creation approvedTitle is still null, because onActivityCreated runs later and
        // writes the title again.
        titleView.setText(approvedTitle);
        amountView = (TextView) view.findViewById(R.id.txt_approved_amount);
        bankLogoView = (ImageView) view.findViewById(R.id.img_approved_bank);

        viewChargesButton = (Button) view.findViewById(R.id.btn_view_charges);
        viewChargesButton.setOnClickListener(viewChargesListener);

        proceedButton = (FormButton) view.findViewById(R.id.btn_approved_proceed);
        proceedButton.setOnClickListener(proceedListener);

        continueButton = (Button) view.findViewById(R.id.btn_continue);
        // Shares proceedListener, so both buttons lead to the same action.
        continueButton.setOnClickListener(proceedListener);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears inherited items so only the share menu remains, then tints its items with the
        // accent colour.
        menu.clear();
        inflater.inflate(R.menu.menu_share, menu);
        ((DefaultPageActivity) getActivity()).tintMenuItems(menu, R.color.colorAccent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Also read here because this callback runs before onActivityCreated, and showLoanDetails
        // needs origin during the bind below.
        origin = getActivity().getIntent().getStringExtra("EXTRA_ORIGIN");
        setModel(MTApplication.getInstance().getPreferences().getLoanResponse());
        rebindModel();
    }

    public void showLoanDetails(LoanResponse model) {
        if (model == null) {
            return;
        }

        // The loan amount is the default, and only the two final approval origins switch to the
        // banker-approved amount. Origins are compared exactly as written, for example
        // FINAL_APPROVAL_FORM_v2 but LOAN_STATUS_FORM_V2. Any other origin, or null, keeps
        // getLoanAmount.
        double amount = model.getLoanAmount();
        if ("LOAN_STATUS_FORM".equals(origin) || "LOAN_STATUS_FORM_V2".equals(origin)) {
            amount = model.getLoanAmount();
        } else if ("FINAL_APPROVAL_FORM".equals(origin) || "FINAL_APPROVAL_FORM_v2".equals(origin)) {
            amount = model.getBankerApprovedAmount();
        }
        ViewBinder.setText(TextFormatUtils.formatRupees(amount), amountView);
        // The bank logo resource comes from the response's getDrawableRes.
        ViewBinder.setImageResource(model.getDrawableRes(), bankLogoView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_share:
                // Shares the content under pane_form_root in this fragment's view.
                ShareHelper.share(getView(), R.id.pane_form_root);
                return true;
            case android.R.id.home:
                // Up navigation finishes the whole activity.
                getActivity().finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public LoanResponse getLoanResponse() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Logged each time onActivityCreated runs for this fragment.
        AnalyticsEvents.logLoanApprovedDetails();
        setHasOptionsMenu(true);
        origin = getActivity().getIntent().getStringExtra("EXTRA_ORIGIN");
        // An unknown origin leaves an empty page title and does not change approvedTitle.
        String title = "";
        if ("LOAN_STATUS_FORM".equals(origin) || "LOAN_STATUS_FORM_V2".equals(origin)) {
            title = getString(R.string.lr_approved_title);
            approvedTitle = getString(R.string.approved_credit_line_view);
        } else if ("FINAL_APPROVAL_FORM".equals(origin) || "FINAL_APPROVAL_FORM_v2".equals(origin)) {
            title = getString(R.string.lr_final_approval_title);
            approvedTitle = getString(R.string.approved_credit_line_edit);
        }
        ((DefaultPageActivity) getActivity()).setTitle(title);
        // Sets the headline again because onCreateView ran before approvedTitle was chosen.
        titleView.setText(approvedTitle);

        // Three parallel arrays of five entries each. Entry i of the titles, details and icons
        // forms one benefit, so all three must keep the same length and order.
        benefitsFragment = InfoListFragment.newInstance(R.string.title_mt_benefits,
                new int[]{R.string.mt_benefits_pre_approved_title_1, R.string.mt_benefits_pre_approved_title_2, R.string.mt_benefits_pre_approved_title_3,
                        R.string.mt_benefits_pre_approved_title_4, R.string.mt_benefits_pre_approved_title_5},
                new int[]{R.string.mt_benefits_pre_approved_detail_1, R.string.mt_benefits_pre_approved_detail_2, R.string.mt_benefits_pre_approved_detail_3,
                        R.string.mt_benefits_pre_approved_detail_4, R.string.mt_benefits_pre_approved_detail_5},
                new int[]{R.drawable.ic_sync_black_24dp, R.drawable.ic_rotate_left_black_24dp,
                        R.drawable.ic_event_black_24dp, R.drawable.ic_card_giftcard_black_24dp, R.drawable.ic_security_black_24dp});

        // Added through the child fragment manager, so the benefits list lives inside this
        // fragment's pane_mt_benefits container.
        FragmentHelper.addFragment(getChildFragmentManager(), R.id.pane_mt_benefits, benefitsFragment);
    }

    @Override
    public void bindModel(Entity model) {
        showLoanDetails((LoanResponse) model);
    }

    @Override
    public Entity createModel() {
        // getLoanResponse returns null. The response comes from preferences via setModel in
        // onViewCreated instead.
        return getLoanResponse();
    }
}
