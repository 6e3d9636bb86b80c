/*
 * Handles the monthly salary typed into an InlineEditorView. It parses and checks the amount,
 * saves a formatted copy into the preferences' message context and builds an MTProfile holding one
 * MonthlyIncome for the current month and year. Before anything is sent it asks the user to
 * confirm in a dialog. On confirmation updateProfile submits the profile, and only a successful
 * result logs analytics and moves the editor to the next flow edge. onSend itself returns false on
 * every path, so the editor never moves on directly.
 */
package com.zalridex.belleria.app.features.qual.employment.income;

import android.content.Context;
import android.text.TextUtils;

import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.common.framework.graph.model.InlineConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.InteractiveFragment;
import com.zalridex.belleria.app.features.qual.MTProfileBuilder;
import com.zalridex.belleria.app.features.qual.RequestActionListener;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.features.qual.model.MonthlyGrossIncome;
import com.zalridex.belleria.app.features.qual.model.MonthlyIncome;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.AppGraphFlowUtils;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class MonthlySalaryActionListener extends RequestActionListener implements InlineEditorView.OnSendListener {
    private static final String TAG = MonthlySalaryActionListener.class.getSimpleName();
    /**
     * Holds the message of the latest rejected amount; it is sent with the submission analytics
     * event and read through getAmountError.
     */
    private static String amountError;

    @Override
    public void onAction(Context context, Action action, Object... args) {
        super.onAction(context, action, args);
    }

    @Override
    public boolean onSend(final Context context, final InlineEditorView inlineEditorView, final String text, final InlineConfig config, Object... args) {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so an entry made in March is stored with month 2.
        final int month = now.get(Calendar.MONTH);
        final int year = now.get(Calendar.YEAR);
        int monthlySalary;
        try {
            // Text that is not a plain integer, such as "12,000" or "1500.50", throws here and is
            // rejected, so a decimal typed on the currency keyboard is refused.
            monthlySalary = Integer.valueOf(text);
        } catch (NumberFormatException e) {
            ViewUtils.showErrorToast(context, R.string.error_invalid_amount);
            amountError = context.getString(R.string.error_invalid_amount);
            return false;
        }

        // Zero and negative amounts are rejected the same way as unparsable text.
        if (monthlySalary <= 0) {
            ViewUtils.showErrorToast(context, R.string.error_invalid_amount);
            amountError = context.getString(R.string.error_invalid_amount);
            return false;
        }
        String monthlyIncome = StringUtils.getFormattedIndianCurrencyFromInlineInput(text);
        MTApplication.getInstance().getPreferences().putMessageContext("monthly_salary", monthlyIncome);

        MonthlyIncome income = new MonthlyIncome(month, year, monthlySalary);
        ArrayList<MonthlyIncome> monthlyIncomes = new ArrayList<>();
        monthlyIncomes.add(income);

        MTProfile profile = new MTProfileBuilder()
                .addProperty("monthlyIncomeDetails", "monthlyIncome", monthlyIncomes)
                .build();
        // When the editor passes the income sub view's profile as the second argument, that
        // profile is used instead. Its monthly income details are set to the same one-entry list,
        // so the bank and mode answers travel with the salary.
        if (args.length >= 2 && args[1] instanceof MTProfile) {
            profile = (MTProfile) args[1];
            MonthlyGrossIncome grossIncome = new MonthlyGrossIncome();
            grossIncome.setMonthlyIncome(monthlyIncomes);
            profile.setMonthlyIncomeDetails(grossIncome);
        }

        // args[0] must be the InteractiveFragment, which the editor passes first in both of its
        // calls. Returning false keeps the editor visible while the dialog is open.
        showIncomeSubmitConfirmationDialog(config, context, (InteractiveFragment) args[0], monthlySalary, profile, inlineEditorView);
        return false;
    }

    private void showIncomeSubmitConfirmationDialog(InlineConfig config, Context context, InteractiveFragment fragment, int monthlySalary, MTProfile profile, InlineEditorView inlineEditorView) {
        String msg = context.getString(R.string.low_income_nohit_warning_v2,
                StringUtils.getFormattedIndianCurrencyWithSymbol(monthlySalary),
                StringUtils.getAmountInWords(monthlySalary).trim());
        MTAlertDialogFragment dialogFragment = MTAlertDialogFragment.newInstance(
                context.getString(R.string.confirm),
                msg,
                context.getString(R.string.yes),
                context.getString(R.string.cancel),
                R.drawable.rupee
        );
        // Set before the dialog opens, so the screen id is part of the profile submitted on
        // confirm.
        profile.setScreenId("SALARY_DETAILS");
        dialogFragment.setListener(new MTInfoDialogFragment.MTInfoDialogListener() {
            @Override
            public void onConfirm() {
                updateProfile(context, profile, new CompletionListener() {
                    @Override
                    public void onRequestComplete(boolean success) {
                        // On failure nothing is logged and the editor stays on the salary step.
                        if (success) {
                            AnalyticsManager.trackMonthlyIncomeAction();
                            AnalyticsManager.trackMonthlyIncomeDetailsAction("Income Details Submitted", amountError);
                            proceed(inlineEditorView, config);
                        }
                    }
                });
            }

        });
        dialogFragment.show(fragment.getFragmentManager(), TAG);
    }

    private void proceed(InlineEditorView inlineEditorView, InlineConfig config) {
        // A block edge derived from the config and the stored milestones takes priority; with
        // none, the editor follows the config's own edge ref.
        String edgeBlockRef = AppGraphFlowUtils.getQualBlockEdge(config, MTApplication.getInstance().getPreferences().getQualBlockMilestones());
        if (TextUtils.isEmpty(edgeBlockRef)) {
            inlineEditorView.proceed();
        } else {
            inlineEditorView.proceed(edgeBlockRef);
        }
    }

    public static String getAmountError() {
        return amountError;
    }

}
