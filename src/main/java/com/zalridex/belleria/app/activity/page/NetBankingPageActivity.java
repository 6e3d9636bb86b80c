/*
 * Hosts a NetBankingFragment for a statement submission type and describes the bank-details form
 * as three summary cards built from the BankDetail in preferences. On completion or close it
 * returns the selected bank config to the caller, and when the form completes it records the
 * submission in preferences.
 */
package com.zalridex.belleria.app.activity.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalridex.common.framework.graph.model.FormConfig;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.BankDetail;
import com.zalridex.belleria.app.pages.NetBankingFragment;
import com.zalridex.belleria.app.presentation.model.CardInfo;
import com.zalridex.belleria.app.presentation.model.SimpleConfig;

import java.util.List;

public class NetBankingPageActivity extends DefaultPageActivity
{

    /**
     * Card positions used with List.add(index, ...); each add lands at the end of the growing
     * list, so they must stay 0, 1 and 2 in this order.
     */
    private static final int CARD_ITEM_BANK_NAME = 0;
    private static final int CARD_ITEM_ACCOUNT_NUMBER = 1;
    private static final int CARD_ITEM_STATEMENTS = 2;
    private static final String ARG_STATEMENT_SUBMISSION_TYPE = "ARG_STATEMENT_SUBMISSION_TYPE";
    private NetBankingFragment mPageFragment;

    public static Intent createIntent(Context context)
    {
        Intent intent = new Intent(context, NetBankingPageActivity.class);
        return intent;
    }

    public static Intent createIntent(Context context,
                                      int statementSubmissionType)
    {
        Intent intent = new Intent(context, NetBankingPageActivity.class);
        intent.putExtra(ARG_STATEMENT_SUBMISSION_TYPE,
                statementSubmissionType);
        return intent;
    }

    @Override
    public void doAction(String actionId, Object argument,
                         ResultHandler resultHandler)
    {

        switch (actionId)
        {
            // Both completion and close return RESULT_OK with the argument stored under
            // EXTRA_SELECTED_EDGE_CONFIG; the argument must be a SimpleConfig or null, or the cast
            // throws ClassCastException.
            case DefaultPageActivity.ACTION_SECTION_COMPLETE:
            case DefaultPageActivity.ACTION_SECTION_CLOSED:
                final Intent originIntent = getIntent();
                final SimpleConfig selectedBankDetail =
                        (SimpleConfig) argument;
                originIntent.putExtra(EXTRA_SELECTED_EDGE_CONFIG,
                        selectedBankDetail);
                setResult(RESULT_OK, originIntent);
                finish();
                break;

            default:
                // Other ids use the base mapping of result codes.
                super.doAction(actionId, argument, resultHandler);
                break;
        }

    }

    @Override
    public List<CardInfo> getCardInfo(Context context, String vertexId)
    {
        // The base method supplies an empty list for the cards to be inserted into.
        final List<CardInfo> cardInfoList = super.getCardInfo(context,
                vertexId);
        final BankDetail netBankingForm = MTApplication.getInstance()
                .getPreferences().getBankDetail();

        // A stored bank detail produces complete cards showing its values; without one, incomplete
        // cards show only labels.
        if (netBankingForm != null)
        {
            return getLockedCardInfo(context, cardInfoList, netBankingForm);
        }

        return getEmptyCardInfo(context, cardInfoList);
    }

    public List<CardInfo> getEmptyCardInfo(Context context,
                                           List<CardInfo> cardInfoList)
    {
        // Indices 0, 1 and 2 match the list size at each add; adding out of order would throw
        // IndexOutOfBoundsException.
        cardInfoList.add(CARD_ITEM_BANK_NAME, CardInfo
                .createIncomplete(context, R.string.ci_netbanking_bank_name));
        cardInfoList.add(CARD_ITEM_ACCOUNT_NUMBER,
                CardInfo.createIncomplete(context,
                        R.string.ci_netbanking_account_number));
        cardInfoList.add(CARD_ITEM_STATEMENTS, CardInfo
                .createIncomplete(context, R.string.ci_netbanking_statement));

        return cardInfoList;
    }

    public List<CardInfo> getLockedCardInfo(Context context,
                                            List<CardInfo> cardInfoList,
                                            BankDetail netBankingForm)
    {
        cardInfoList.add(CARD_ITEM_BANK_NAME, CardInfo
                .createComplete(netBankingForm.getBankName()));
        cardInfoList.add(CARD_ITEM_ACCOUNT_NUMBER,
                CardInfo.createComplete(netBankingForm.getAccountNumber()));
        // The statements card shows only its label, not any statement data.
        cardInfoList.add(CARD_ITEM_STATEMENTS, CardInfo
                .createComplete(context.getString(R.string.ci_netbanking_statement)));

        return cardInfoList;
    }

    @Override
    public void onBackPressed()
    {
        // Back never reaches super, so it does not finish the activity; the fragment's onPageShown
        // is called instead.
        mPageFragment.onPageShown();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // On first creation the fragment gets the submission type from the Intent, or -1 when none
        // was passed.
        if (savedInstanceState == null)
        {
            mPageFragment = NetBankingFragment.create(getIntent()
                    .getIntExtra(ARG_STATEMENT_SUBMISSION_TYPE, -1));
            setPageFragment(mPageFragment);
        }
        else
        {
            // After recreation the fragment manager has restored the fragment, so it is taken from
            // the container instead of being created again.
            mPageFragment = (NetBankingFragment) getPageFragment();
        }
    }

    @Override
    public void onFormCompletion(Context context, FormConfig formConfig,
                                 String vertexId)
    {
        // The base locks pending lockables first, then the net banking submission is recorded in
        // preferences.
        super.onFormCompletion(context, formConfig, vertexId);
        MTApplication.getInstance()
                .getPreferences()
                .setNetBankingSubmitted(true);
    }

}
