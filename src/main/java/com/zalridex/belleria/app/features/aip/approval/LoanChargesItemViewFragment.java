/*
 * Shows the charges of an approved loan (payback period, interest rate, processing fee and upfront
 * fee), read from the loan response last stored in preferences. From this screen the user can
 * share it or continue. The model is set in onViewCreated, after onCreateView has found the text
 * views, and bindDataToView returns early on a null model. The proceed button reports section
 * completion to the actionable host, and the options menu is replaced by a share menu.
 */
package com.zalridex.belleria.app.features.aip.approval;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalridex.common.framework.fragment.PageItemFragment;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.ShareUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.activity.BaseActionBarActivity;
import com.zalridex.belleria.app.view.widget.DetailButton;

public class LoanChargesItemViewFragment extends PageItemFragment<LoanResponse> {

    private TextView mTxtPaybackPeriod;
    private TextView mTxtInterestRate;
    private TextView mTxtTransferFee;
    private TextView mTxtBlockingFee;

    private DetailButton mBtnProceed;

    public static LoanChargesItemViewFragment newInstance() {

        return new LoanChargesItemViewFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AnalyticsManager.trackLoanApprovedViewMode();
        // Without this, onCreateOptionsMenu and onOptionsItemSelected below are not called for
        // this fragment.
        setHasOptionsMenu(true);
        if (getActivity() instanceof BaseActionBarActivity)
        {
            ((BaseActionBarActivity)getActivity()).setAnimateTransition(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // The model is read from stored preferences each time the view is created, not from
        // fragment arguments.
        setModel(MTApplication.getInstance().getPreferences().getLastKnownLoanResponse());
        notifyDataChanged();
    }

    @Override
    public void bindDataToView(LoanResponse model) {

        if (model == null) {
            return;
        }
        ViewBinder.bindData(model.getValueForLoanTermKey("Loan Tenure"), mTxtPaybackPeriod);
        ViewBinder.bindData(model.getValueForLoanTermKey("Interest Rates"), mTxtInterestRate);
        // If the lookup returns null, the field is left blank instead of showing the appended
        // note.
        ViewBinder.bindData(withNote(model.getValueForLoanTermKey("Processing Fee"), ",\n" + getString(R.string.lr_whichever_higher)), mTxtTransferFee);
        ViewBinder.bindData(withNote(model.getValueForLoanTermKey("Upfront Fee"), " " + getString(R.string.lr_service_tax)), mTxtBlockingFee);
    }

    /**
     * Gives an empty string for a null value, otherwise the value's string form followed by the
     * note. For example, "2%" with note " X" gives "2% X".
     */
    private static String withNote(Object value, String note) {

        return value == null ? "" : value + note;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Removes items already in this menu so that only the share menu's items remain.
        menu.clear();
        inflater.inflate(R.menu.menu_share, menu);
    }

    @Override
    public LoanResponse getDataFromView() {

        // Nothing is read back from the view, because the screen only displays the stored
        // response.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_item_pre_approved_details, container, false);

        mTxtPaybackPeriod = (TextView) v.findViewById(R.ViewIds.txt_payback_period_value);
        mTxtInterestRate = (TextView) v.findViewById(R.ViewIds.txt_interest_rate_value);
        mTxtTransferFee = (TextView) v.findViewById(R.ViewIds.txt_transfer_fee_value);
        mTxtBlockingFee = (TextView) v.findViewById(R.ViewIds.txt_blocking_fee_value);

        mBtnProceed = (DetailButton) v.findViewById(R.ViewIds.btn_approved_continue);
        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The completion action goes to the actionable host with no extra data.
                getActionable().doAction("ACTION_SECTION_COMPLETE", null, null);
            }
        });

        return v;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                return true;
            case R.ViewIds.menu_share:
                // Shares the view found under the form root id inside this fragment's view.
                ShareUtils.shareFragmentView(getView(), R.ViewIds.pane_form_root);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
