/*
 * Shows the limit the user accepted. onViewCreated finds the amount text view, and bindData reads
 * the selected amount from the last known loan response in MTPreferencesManager and writes it
 * through setAcceptedLimit.
 */
package com.zalridex.belleria.app.features.qual.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.helper.GenericFormViewAdapter;
import com.zalridex.belleria.app.features.qual.model.InteractiveData;
import com.zalridex.belleria.app.features.qual.viewholder.LoanStatusViewHolder;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.utils.StringUtils;

public class LimitAcceptFormViewAdapter extends GenericFormViewAdapter {

    private static String TAG = LoanStatusViewHolder.class.getSimpleName();
    private TextView mTxtAcceptedAmount;

    public LimitAcceptFormViewAdapter(Context context, Fragment fragmentListener, GenericFormConfig config) {
        super(context, fragmentListener, config);
    }

    @Override
    public void bindData(InteractiveData data) {
        MTPreferencesManager preferencesManager = MTApplication.getInstance().getPreferences();

        // With no stored loan response the card shows 0, formatted the same way as a real amount.
        double loanAmount = 0.0;
        if (preferencesManager.getLastKnownLoanResponse() != null) {
            loanAmount = preferencesManager.getLastKnownLoanResponse().getSelectedAmount();
        }

        // mTxtAcceptedAmount is assigned in onViewCreated, so that method must run first or this
        // call fails on a null view.
        setAcceptedLimit(loanAmount);
    }

    @Override
    public void onViewCreated(View view) {
        mTxtAcceptedAmount = view.findViewById(R.id.lr_accepted_amount);
    }


    public void setAcceptedLimit(double loanAmount) {
        // Can be called with any amount once the view exists. The value is formatted by
        // StringUtils.getFormattedIndianNumber before display.
        mTxtAcceptedAmount.setText(StringUtils.getFormattedIndianNumber(loanAmount));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_limit_accept_card;
    }
}
