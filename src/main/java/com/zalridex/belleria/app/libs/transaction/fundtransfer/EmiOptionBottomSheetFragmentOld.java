/*
 * Shows a bottom sheet of EMI tenures for a transfer amount and returns the tenure the user picks,
 * using ViewBinder.bindEmiDataOld and the legacy TransactionWrapper. showDialog stores a bundle
 * holding the amount, preselected term, plan type, transaction type and wrapper, and
 * setupDialogView reads it back. With no bundle, only the empty layout appears. Each tenure tap is
 * recorded through an EmiSelectionListener. Done dismisses the sheet and hands ACTION_DONE to the
 * listener, with the chosen term and amount or with null. This sheet logs no user actions and
 * shows no obligation panel.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.Build;
import com.zalridex.belleria.app.libs.base.model.fund.Term;
import com.zalridex.belleria.app.libs.base.view.BottomSheet;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.legacy.TransactionWrapper;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;

import org.apmem.tools.layouts.FlowLayout;

public class EmiOptionBottomSheetFragmentOld extends BottomSheet {

    public static final int ACTION_DONE = 1;
    private BottomSheetClickListener mBottomSheetClickListener;

    /**
     * Bundle keys read in setupDialogView. The first two also key the result bundle sent on Done.
     */
    public static final String ARG_TERM_SELECTED = "selected_term";
    public static final String ARG_TRANSFER_AMOUNT = "transfer_amount";
    public static final String ARG_PLAN_TYPE = "plan_type";
    public static final String ARG_TRANSACTION_TYPE = "transaction_type";
    public static final String ARG_TRANSACTION_WRAPPER = "transaction_wrapper";

    private Bundle extraBundle;

    public static EmiOptionBottomSheetFragmentOld getInstance() {
        return new EmiOptionBottomSheetFragmentOld();
    }

    @Override
    public View setupDialogView(final Dialog dialog) {

        final View contentView = View.inflate(getContext(), R.layout.fragment_bottom_sheet_emi_list, null);
        dialog.setContentView(contentView);

        if (extraBundle != null) {

            // Holds the last tapped term. It is an array so the anonymous listener can write to
            // it, and it stays null until a tap.
            Term mNewTerm[] = new Term[1]; // to late bind

            FlowLayout tenureFlowLayout = contentView.findViewById(R.id.pane_ft_tenure_list);
            final double amount = extraBundle.getDouble(ARG_TRANSFER_AMOUNT);
            final Term selectedTerm = (Term) extraBundle.getSerializable(ARG_TERM_SELECTED);
            String planType = extraBundle.getString(ARG_PLAN_TYPE);
            int transaction_type = extraBundle.getInt(ARG_TRANSACTION_TYPE);
            // Must be present in the bundle, because its terms are read on the next statement.
            final TransactionWrapper transactionWrapper = (TransactionWrapper) extraBundle.getSerializable(ARG_TRANSACTION_WRAPPER);

            ViewBinder.bindEmiDataOld(amount, selectedTerm,
                    transactionWrapper.getTerms(), tenureFlowLayout, new EmiSelectionListener() {
                        @Override
                        public void onEmiSelected(double amount, Term term) {
                            mNewTerm[0] = term;
                        }
                    }, planType, transaction_type);

            TextView emiAmountTxt = contentView.findViewById(R.id.txt_emi_tenure_amount);
            emiAmountTxt.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(getContext(), amount));
            TextView variableWarning = contentView.findViewById(R.id.txt_emi_variable_warning);
            // The variable-rate warning is shown only in the SFL flavor.
            variableWarning.setVisibility(Build.isSflFlavor() ? View.VISIBLE : View.GONE);

            Button doneBtn = (Button) contentView.findViewById(R.id.fbs_select_emi_list);
            doneBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes before the listener is told, whether or not a tenure was
                    // picked.
                    dialog.dismiss();
                    // Null when nothing was tapped, so the listener must accept ACTION_DONE with a
                    // null bundle.
                    Bundle bundle = null;
                    if (mNewTerm[0] != null) {
                        bundle = new Bundle();
                        bundle.putSerializable(ARG_TERM_SELECTED, mNewTerm[0]);
                        bundle.putDouble(ARG_TRANSFER_AMOUNT, amount);
                    }
                    if (mBottomSheetClickListener != null) {
                        mBottomSheetClickListener.onBottomSheetClick(ACTION_DONE, bundle);
                    }
                }
            });
        }
        return contentView;
    }

    @Override
    public void showDialog(FragmentActivity activity, Bundle extraBundle) {
        // Must be set before the sheet builds its view, because setupDialogView skips all binding
        // when it is null.
        this.extraBundle = extraBundle;
        FragmentUtils.showBottomSheetFragment(activity.getSupportFragmentManager(), this, this.getClass().getSimpleName());
    }

    @Override
    public EmiOptionBottomSheetFragmentOld setBottomSheetClickListener(BottomSheetClickListener mBottomSheetClickListener) {
        this.mBottomSheetClickListener = mBottomSheetClickListener;
        return this;
    }

}
