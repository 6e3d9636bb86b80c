/*
 * Shows the card for an accepted limit. onViewCreated finds the amount TextView, then bindData
 * reads the selected amount from the stored loan response in the app preferences. setAcceptedLimit
 * writes it formatted, so onViewCreated must run first because setAcceptedLimit uses the field it
 * assigns.
 */
package com.zalridex.belleria.app.presentation.model.adapter.v2;

import android.content.Context;
import android.support.annotation.MainThread;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.common.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.common.ui.view.BaseFormView;
import com.zalridex.belleria.app.common.util.TextFormatUtils;
import com.zalridex.belleria.app.presentation.model.InteractiveData;
import com.zalridex.belleria.app.presentation.model.adapter.LoanStatusViewHolder;

public class LimitAcceptFormViewAdapter extends BaseFormView {

    private static String TAG = LoanStatusViewHolder.class.getSimpleName();

    private TextView mTxtAcceptedAmount;

    public LimitAcceptFormViewAdapter(Context context, Fragment supportFragmentManager, GenericFormConfig config) {
        super(context, supportFragmentManager, config);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_limit_accept_card;
    }

    @Override
    public void onViewCreated(View view) {
        mTxtAcceptedAmount = view.findViewById(R.id.lr_accepted_amount);
    }

    @Override
    public void bindData(InteractiveData data) {
        MTPreferencesManager preferencesManager = MTApplication.getInstance().getPreferences();
        // Without a stored loan response the amount is 0d, so the card shows zero as formatted by
        // TextFormatUtils rather than an empty field.
        double acceptedAmount = preferencesManager.getLoanResponse() != null ? preferencesManager.getLoanResponse().getSelectedAmount() : 0d;
        setAcceptedLimit(acceptedAmount);
    }

    /**
     * Public so callers can update the figure directly. It touches a view, so it must run on the
     * main thread.
     */
    @MainThread
    public void setAcceptedLimit(double amount) {
        mTxtAcceptedAmount.setText(TextFormatUtils.formatAmount(amount));
    }

}
