/*
 * Shows the loan terms (tenure, interest rate and two fees) read by fixed keys from the
 * LoanResponse stored in preferences. It also offers a share menu and a continue button that sends
 * ACTION_SECTION_COMPLETE. onViewCreated sets the stored response as the model and rebinds, which
 * reaches showLoanTerms through bindModel. onActivityCreated logs analytics, enables the options
 * menu and, when hosted by a BaseActionBarActivity, turns on animated transitions.
 */
package com.zalridex.belleria.app.emi.conversion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.base.HostFragment;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.BaseActionBarActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.LoanResponse;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.view.widget.DetailButton;
import com.zalridex.belleria.app.common.util.ShareHelper;

/**
 * A {@link Fragment} subclass.
 * Use the {@link PreApprovedDetailsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PreApprovedDetailsFragment extends HostFragment {

    private TextView tenureView;
    private TextView interestRateView;
    private TextView transferFeeView;
    private TextView blockingFeeView;
    /**
     * Its click completes the section through the action handler.
     */
    private DetailButton continueButton;

    public static PreApprovedDetailsFragment newInstance() {
        return new PreApprovedDetailsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_pre_approved_details, container, false);
        tenureView = (TextView) view.findViewById(R.id.txt_payback_period_value);
        interestRateView = (TextView) view.findViewById(R.id.txt_interest_rate_value);
        transferFeeView = (TextView) view.findViewById(R.id.txt_transfer_fee_value);
        blockingFeeView = (TextView) view.findViewById(R.id.txt_blocking_fee_value);
        continueButton = (DetailButton) view.findViewById(R.id.btn_approved_continue);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                getActionHandler().doAction("ACTION_SECTION_COMPLETE", null, null);
            }
        });
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears inherited items so only the share entry shows.
        menu.clear();
        inflater.inflate(R.menu.menu_share, menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setModel(MTApplication.getInstance().getPreferences().getLoanResponse());
        rebindModel();
    }

    public void showLoanTerms(LoanResponse model) {
        // When no response is stored, all four values stay as the layout sets them.
        if (model == null) {
            return;
        }

        // Each value is looked up by an exact key string in the response's loan terms, so the keys
        // must match the response's text exactly.
        ViewBinder.setText(model.getValueForLoanTermKey("Loan Tenure"), tenureView);
        ViewBinder.setText(model.getValueForLoanTermKey("Interest Rates"), interestRateView);
        // The fee is followed by a comma, a line break and the whichever-higher note. Through
        // string concatenation, a null lookup would appear as the text null.
        ViewBinder.setText(model.getValueForLoanTermKey("Processing Fee") + ",\n" + getString(R.string
                .lr_whichever_higher), transferFeeView);
        // The upfront fee is followed by a space and the service tax note.
        ViewBinder.setText(model.getValueForLoanTermKey("Upfront Fee") + " " + getString(R.string
                .lr_service_tax), blockingFeeView);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_share:
                ShareHelper.share(getView(), R.id.pane_form_root);
                return true;
            case android.R.id.home:
                // Up navigation acts like the back button, unlike the approved screen, which
                // finishes its activity.
                getActivity().onBackPressed();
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
        AnalyticsEvents.logLoanApprovedDetails();
        setHasOptionsMenu(true);
        // The cast is guarded, so other host activities skip the animation setting.
        if (getActivity() instanceof BaseActionBarActivity) {
            ((BaseActionBarActivity) getActivity()).setAnimateTransition(true);
        }
    }

    @Override
    public void bindModel(Entity model) {
        showLoanTerms((LoanResponse) model);
    }

    @Override
    public Entity createModel() {
        // getLoanResponse returns null. The model arrives through setModel in onViewCreated.
        return getLoanResponse();
    }
}
