/*
 * Hosts the finance-history page and returns to its caller once the section is completed or
 * closed. onCreate installs the page fragment. doAction finishes the activity with RESULT_OK,
 * first writing the edge name it receives into the form config carried on the launch intent.
 * getCardInfo extends the base card summary with the stored Aadhaar, marital-status and
 * finance-history answers.
 */
package com.zalridex.belleria.app.features.qual.financehistory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalridex.common.framework.graph.model.FormConfig;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.model.AadhaarCard;
import com.zalridex.belleria.app.features.qual.model.FinanceHistory;
import com.zalridex.belleria.app.legacy.CardInfoModel;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

import java.util.List;

public class FinanceHistoryPageActivity extends DefaultPageActivity {

    private FinanceHistoryPageFragment mPageFragment;

    public static Intent createIntent(final Context context) {
        return new Intent(context, FinanceHistoryPageActivity.class);
    }

    /**
     * Builds the suffix appended to an answered question, such as " - " plus the yes string for
     * TRUE. Anything other than TRUE, including null, gives the no string.
     */
    private String getKeyForFinanceHistoryValue(Context context, final Boolean value) {
        return " - " + context.getString(value != null && Boolean.TRUE.equals(value)
                ? R.string.yes : R.string.no);
    }

    @Override
    public void doAction(final String action, Object data, Actionable.ActionCallback callback) {
        // Both section actions take the same path: set the result and finish. Every other action
        // is delegated to the base activity.
        switch (action) {
            case "ACTION_SECTION_COMPLETE":
            case "ACTION_SECTION_CLOSED": {
                Intent i = getIntent();
                // The edge reference is overwritten only when data is a String. Otherwise the
                // intent goes back unchanged. The launch intent must carry EXTRA_FORM_CONFIG, or
                // setEdgeRef hits a null config.
                if (null != data & data instanceof String) {
                    FormConfig formConfig = (FormConfig) i.getSerializableExtra("EXTRA_FORM_CONFIG");
                    formConfig.setEdgeRef((String) data);
                    i.putExtra("EXTRA_FORM_CONFIG", formConfig);
                }
                // Hands the updated launch intent back as the result, so the caller reads the
                // chosen edge from its form config.
                setResult(Activity.RESULT_OK, i);
                finish();
                break;
            }
            default: {
                super.doAction(action, data, callback);
                break;
            }
        }
    }

    @Override
    public List<CardInfoModel> getCardInfo(Context context,String source) {
        List<CardInfoModel> cardInfoList=  super.getCardInfo(context,source);
        AadhaarCard aadhaarCard = MTApplication.getInstance().getPreferences().getLockedAadhaarCard();
        Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
        FinanceHistory fh = MTApplication.getInstance().getPreferences().getLockedFinanceHistory();

        if (aadhaarCard != null && !TextUtils.isEmpty(aadhaarCard.getDisplayableAadhaar())) {
            cardInfoList.add(CardInfoModel.create(context.getString(R.string.ci_profile_aadhaar_number)));
        }
        if (customer != null && !TextUtils.isEmpty(customer.getMaritalstatus())
                && !"UNKNOWN".equals(customer.getMaritalstatus())) {
            cardInfoList.add(CardInfoModel.create(context.getString(R.string.ci_profile_marital_status)));
        } else {
            cardInfoList.add(CardInfoModel.create(context, R.string.ci_profile_marital_status));
        }
        // An unanswered question, or a missing finance history, uses the context-and-resource
        // form. An answered one uses the question text plus the yes/no suffix, for example the
        // loan-taken text followed by " - " and the yes string.
        if (fh == null || fh.getLoanTaken() == null) {
            cardInfoList.add(CardInfoModel.create(context, R.string.ci_history_question_loan_taken));
        } else {
            cardInfoList.add(CardInfoModel.create(context.getString(R.string.ci_history_question_loan_taken)
                    + getKeyForFinanceHistoryValue(context,fh.getLoanTaken())));
        }
        if (fh == null || fh.getChequeBounced() == null) {
            cardInfoList.add(CardInfoModel.create(context, R.string.ci_history_question_cheque_bounced));
        } else {
            cardInfoList.add(CardInfoModel.create(context.getString(R.string.ci_history_question_cheque_bounced)
                    + getKeyForFinanceHistoryValue(context,fh.getChequeBounced())));
        }
        if (fh == null || fh.getLoanRejected() == null) {
            cardInfoList.add(CardInfoModel.create(context, R.string.ci_history_question_rejected));
        } else {
            cardInfoList.add(CardInfoModel.create(context.getString(R.string.ci_history_question_rejected)
                    + getKeyForFinanceHistoryValue(context,fh.getLoanRejected())));
        }
        if (fh == null || fh.getDefaulted() == null) {
            cardInfoList.add(CardInfoModel.create(context, R.string.ci_history_question_defaulted));
        } else {
            cardInfoList.add(CardInfoModel.create(context.getString(R.string.ci_history_question_defaulted)
                    + getKeyForFinanceHistoryValue(context,fh.getDefaulted())));
        }
        return cardInfoList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page fragment is created on every onCreate and passed to the base class through
        // setPageFragment.
        mPageFragment = FinanceHistoryPageFragment.newInstance();
        setPageFragment(mPageFragment);
    }



}
