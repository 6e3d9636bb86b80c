/*
 * Hosts the net banking flow in a NetBankingPageFragment built from the launch intent's origin and
 * statement submission type. Back presses go straight to that fragment, and a section complete or
 * closed action finishes the activity with RESULT_OK, returning the selected edge config. The card
 * summary rows are inserted at the front of the base list, filled from a locked bank detail when
 * one is stored and from label resources when not. Completing the form also sets the
 * net-banking-submitted flag in preferences.
 */
package com.zalridex.belleria.app.features.netbanking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalridex.common.framework.graph.model.FormConfig;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.netbanking.model.BankDetail;
import com.zalridex.belleria.app.features.qual.helper.SelectedEdgeConfig;
import com.zalridex.belleria.app.legacy.CardInfoModel;

import java.util.List;

public class NetBankingPageActivity extends Hilt_NetBankingPageActivity {

    /**
     * Public so callers can read the origin extra; set only by createIntent(Context, String).
     */
    public final static String ARG_ORIGIN = "ARG_ORIGIN";
    private final static String ARG_STATEMENT_SUBMISSION_TYPE = "ARG_STATEMENT_SUBMISSION_TYPE";

    /**
     * Insert positions for the three summary rows; they are added in this order so each lands at
     * its own index.
     */
    private static final int CARD_ITEM_BANK_NAME = 0;
    private static final int CARD_ITEM_ACCOUNT_NUMBER = 1;
    private static final int CARD_ITEM_STATEMENTS = 2;

    /**
     * Assigned in onCreate on both fresh start and restore; onBackPressed relies on it.
     */
    private NetBankingPageFragment mPageFragment;

    public NetBankingPageActivity() {
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, NetBankingPageActivity.class);
    }

    @Override
    public void doAction(String actionClass, Object data, Actionable.ActionCallback callback) {
        switch (actionClass) {
            // Both codes end the activity in the same way.
            case "ACTION_SECTION_COMPLETE":
            case "ACTION_SECTION_CLOSED":
                // Reuses the launch intent as the result, so the caller also gets back the extras
                // it sent; data must be a SelectedEdgeConfig or the cast throws.
                Intent intent = getIntent();
                intent.putExtra("EXTRA_SELECTED_EDGE_CONFIG", (SelectedEdgeConfig) data);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                super.doAction(actionClass, data, callback);
                break;
        }
    }

    @Override
    public List<CardInfoModel> getCardInfo(Context context, String action) {
        // The three rows are inserted before whatever the base list already holds; each add at
        // index 0, 1, 2 shifts existing entries to the right, so the list must be mutable.
        List<CardInfoModel> infoModels = super.getCardInfo(context, action);
        // A stored locked bank detail decides which row set is used.
        BankDetail lockedBankDetail = MTApplication.getInstance().getPreferences().getLockedBankDetail();
        if (lockedBankDetail != null) {
            return getLockedCardInfo(context, infoModels, lockedBankDetail);
        }
        return getEmptyCardInfo(context, infoModels);
    }

    /**
     * Rows built from label resources, for when no bank is locked yet.
     */
    public List<CardInfoModel> getEmptyCardInfo(Context context, List<CardInfoModel> cardInfoModels) {
        // Bank Name
        cardInfoModels.add(CARD_ITEM_BANK_NAME, CardInfoModel.create(context, R.string.ci_netbanking_bank_name));

        // Account Number
        cardInfoModels.add(CARD_ITEM_ACCOUNT_NUMBER, CardInfoModel.create(context, R.string.ci_netbanking_account_number));

        // Statements
        cardInfoModels.add(CARD_ITEM_STATEMENTS, CardInfoModel.create(context, R.string.ci_netbanking_statement));

        return cardInfoModels;
    }

    /**
     * Shows the locked bank's name and account number as row values; the statement row uses the
     * same label resource as the empty case.
     */
    public List<CardInfoModel> getLockedCardInfo(Context context, List<CardInfoModel> cardInfoModels, BankDetail lockedBankDetail) {
        // Bank Name
        cardInfoModels.add(CARD_ITEM_BANK_NAME, CardInfoModel.create(lockedBankDetail.getBankName()));

        // Account Number
        cardInfoModels.add(CARD_ITEM_ACCOUNT_NUMBER, CardInfoModel.create(lockedBankDetail.getAccountNumber()));

        // Statements
        cardInfoModels.add(CARD_ITEM_STATEMENTS, CardInfoModel.create(context.getString(R.string.ci_netbanking_statement)));

        return cardInfoModels;
    }

    @Override
    public void onBackPressed() {
        // Delegates fully and never calls super, so closing the activity is up to the fragment.
        mPageFragment.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh start the fragment is built from the extras; with createIntent(Context) this
        // gives a null origin and type -1, and with the upload option from
        // NetBankingActionListener a null origin and type 1.
        if (savedInstanceState == null) {
            mPageFragment = NetBankingPageFragment
                    .newInstance(
                            getIntent().getStringExtra(ARG_ORIGIN),
                            getIntent().getIntExtra(ARG_STATEMENT_SUBMISSION_TYPE, -1)
                    );
            setPageFragment(mPageFragment);
        } else {
            // On restore the existing fragment is looked up again instead of creating a second
            // one.
            mPageFragment = (NetBankingPageFragment) getPageFragment();
        }
    }

    @Override
    public void onFormCompletion(Context context, FormConfig formConfig, String action) {
        super.onFormCompletion(context, formConfig, action);
        // Runs after the base completion handling, so the flag is only set once that has returned.
        MTApplication.getInstance().getPreferences().setNetBankingSubmitted(true);
    }

    /**
     * Sets only the submission type extra, so the origin read in onCreate is null.
     */
    public static Intent createIntent(Context context, @NetBankingPageFragment.StatementSubmissionType int type) {
        Intent intent = new Intent(context, NetBankingPageActivity.class);
        intent.putExtra(ARG_STATEMENT_SUBMISSION_TYPE, type);
        return intent;
    }

    public static Intent createIntent(Context context, String action) {
        // Sets only the origin extra, so onCreate reads the default submission type of -1.
        Intent intent = new Intent(context, NetBankingPageActivity.class);
        intent.putExtra(ARG_ORIGIN, action);
        return intent;
    }
}
