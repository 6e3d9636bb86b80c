/*
 * Shows a header with the expected maximum loan amount from the last stored loan response, and
 * hands navigation off to the hosting Actionable. The Actionable is fetched once in onCreate and
 * cached, so the back key, toolbar Up and the Proceed button all report through the same object.
 * Back and Up send ACTION_LIMIT_INCREASE_BACK, while Proceed sends ACTION_NETBANKING_SELECTOR with
 * a NEXT navigation hint. The page collects no form data and binds none.
 */
package com.zalridex.belleria.app.features.netbanking;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.view.fragment.MTDefaultPageFragment;

public class LimitIncreaseEligibilityFragment extends Hilt_LimitIncreaseEligibilityFragment<DomainModel> {

    public static LimitIncreaseEligibilityFragment newInstance() {
        return new LimitIncreaseEligibilityFragment();
    }

    private TextView mTxtHeader;

    private Actionable mActionable;
    private Button mBtnProceed;

    public LimitIncreaseEligibilityFragment() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super runs first, then the back event is reported with no data and no callback.
        mActionable.doAction("ACTION_LIMIT_INCREASE_BACK", null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.trackLimitIncreaseIntro();
        mActionable = getActionable();
        // Enabling the options menu is what routes the toolbar Up item to onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View rootView = inflater.inflate(R.layout.fragment_item_limit_increase,container,false);
        mTxtHeader = (TextView) rootView.findViewById(R.id.txt_limit_increase_header);
        // Reads the amount from preferences each time the view is built, so a recreated view shows
        // the latest stored value, formatted as Indian currency with its symbol.
        String loanAmount = StringUtils.getFormattedIndianCurrencyWithSymbol(MTApplication.getInstance().getPreferences().getLastKnownLoanResponse().getExpectedMaximumLoanAmount());
        // The three pieces are the header resource text, a space followed by the amount, and "!",
        // joined through the app colour-scheme HTML helper and rendered with Html.fromHtml.
        mTxtHeader.setText(Html.fromHtml(AppUtils.getAppColorSchemeHtmlText(
                getString(R.string.limit_increase_header),
                " "+loanAmount,
                "!")));
        mBtnProceed = (Button)rootView.findViewById(R.id.btn_proceed);
        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentActionable(LimitIncreaseEligibilityFragment.this).doAction("ACTION_NETBANKING_SELECTOR", MTDefaultPageFragment.NavigationAction.NEXT, null);
            }
        });
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up sends the same action as the back key but skips super.onBackPressed, and
            // returning true marks the item as handled.
            mActionable.doAction("ACTION_LIMIT_INCREASE_BACK", null, null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static accessor the anonymous click listener uses to reach the cached Actionable.
     */
    public static Actionable getFragmentActionable(LimitIncreaseEligibilityFragment fragment) {
        return fragment.mActionable;
    }

    @Override
    public DomainModel getDataFromView() {
        return null;
    }

    @Override
    public void bindDataToView(DomainModel data) {

    }
}
