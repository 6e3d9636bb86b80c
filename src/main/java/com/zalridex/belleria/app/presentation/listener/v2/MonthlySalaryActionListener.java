/*
 * Turns a typed monthly income into a profile update and sends it only after the user confirms.
 * onSend parses the text as a positive integer, stores the formatted amount in preferences and
 * wraps the value in a single MonthlyIncome for the current month and year. It then shows a dialog
 * with the amount in rupees and in words. On confirm, the base updateProfile sends the profile; a
 * successful update logs analytics, tracks the inline config and advances the inline editor.
 */
package com.zalridex.belleria.app.presentation.listener.v2;

import android.content.Context;
import android.text.TextUtils;

import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.common.framework.graph.model.InlineConfig;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.business.model.MonthlyIncome;
import com.zalridex.belleria.app.business.service.ProfileBuilder;
import com.zalridex.belleria.app.common.ui.dialog.InfoDialog;
import com.zalridex.belleria.app.common.ui.view.AlertDialogFragment;
import com.zalridex.belleria.app.common.ui.view.InlineEditorView;
import com.zalridex.belleria.app.common.util.AnalyticsTracker;
import com.zalridex.belleria.app.common.util.TextFormatUtils;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.fragment.InteractiveFragment;

import java.util.ArrayList;
import java.util.Calendar;

public class MonthlySalaryActionListener extends RequestActionListener implements InlineEditorView.SendListener {
    private static final String TAG = "MonthlySalaryActionListener";

    /**
     * The edge comes from the inline config and the stored qual-block milestones; a null or empty
     * edge sends the editor's own edge reference, and any other value is sent as the message.
     */
    private void proceed(InlineEditorView inlineEditorView, InlineConfig inlineConfig) {
        final String eaEdge = AnalyticsTracker.getQualBlockEdge(inlineConfig, MTApplication.getInstance().getPreferences().getQualBlockMilestones());
        if (TextUtils.isEmpty(eaEdge)) inlineEditorView.sendEdgeRef();
        else inlineEditorView.sendMessage(eaEdge);
    }

    private void showIncomeSubmitConfirmationDialog(
        final InlineConfig inlineConfig,
        final Context context,
        final InteractiveFragment interactiveFragment,
        final int value,
        final MTProfile profile,
        final InlineEditorView inlineEditorView
    ) {
        String message = context.getString(
            R.string.low_income_nohit_warning_v2,
            TextFormatUtils.formatRupees(value),
            TextFormatUtils.amountInWords(value).trim()
        );

        AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(
            context.getString(R.string.confirm),
            message,
            context.getString(R.string.yes),
            context.getString(R.string.cancel),
            R.drawable.rupee
        );

        // Only a confirm listener is set, so cancelling sends nothing and the editor does not
        // advance.
        alertDialogFragment.setConfirmListener(new InfoDialog.ConfirmListener() {
                                  @Override
                                  public void onConfirm() {
                                      updateProfile(context, profile, new CompletionListener() {
                                          @Override
                                          public void onRequestComplete(boolean asSuccess) {
                                              // On false nothing more happens here; a failed
                                              // request has already shown the base class's generic
                                              // error toast, while a body that is not a BigCookie
                                              // shows none.
                                              if (asSuccess) {
                                                  AnalyticsEvents.logMonthlyIncomeSubmitted();
                                                  AnalyticsTracker.trackInlineConfig(inlineConfig);
                                                  proceed(inlineEditorView, inlineConfig);
                                              }
                                          }
                                      });
                                  }
                              }
        );

        alertDialogFragment.show(
            interactiveFragment.getFragmentManager(),
            TAG
        );
    }

    @Override
    public void onAction(final Context context, Action action, Object... extras) {
        super.onAction(context, action, extras);
    }

    @Override
    public boolean onSend(final Context context, final InlineEditorView inlineEditorView, final String inputText, final InlineConfig inlineConfig, Object... extras) {
        // Calendar.MONTH is zero-based, so an amount entered in March is recorded with month 2 and
        // the current year.
        Calendar calendar = Calendar.getInstance();
        final int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        final int value;
        try {
            // Integer.valueOf rejects text such as "25,000", "2500.50" or a value above
            // Integer.MAX_VALUE; each shows the invalid-amount toast and returns false.
            value = Integer.valueOf(inputText);
        } catch (NumberFormatException numberFormatException) {
            UiUtils.showToastResource(context, R.string.error_invalid_amount);
            return false;
        }

        // Zero and negative amounts, such as "-500", parse but are rejected here.
        if (value <= 0 ) {
            UiUtils.showToastResource(context, R.string.error_invalid_amount);
            return false;
        }

        // The formatted string is saved before the dialog appears, so it stays in preferences even
        // if the user cancels.
        final String amount = TextFormatUtils.formatNumericString(inputText);
        MTApplication.getInstance().getPreferences().putString("monthly_salary", amount);

        MonthlyIncome monthlyIncome = new MonthlyIncome(month, year, value);
        ArrayList<MonthlyIncome> monthlyIncomes = new ArrayList<>();
        monthlyIncomes.add(monthlyIncome);

        // The profile carries a one-element list under monthlyIncomeDetails and monthlyIncome; for
        // input 25000 in March that is MonthlyIncome(2, year, 25000).
        final MTProfile profile = new ProfileBuilder()
            .setProperty("monthlyIncomeDetails", "monthlyIncome", monthlyIncomes)
            .build();

        final InteractiveFragment interactiveFragment = (InteractiveFragment) extras[0];

        showIncomeSubmitConfirmationDialog(inlineConfig, context, interactiveFragment, value, profile, inlineEditorView);

        // Returns false on every path; the editor is advanced later by proceed, and only after a
        // confirmed and successful update.
        return false;
    }
}
