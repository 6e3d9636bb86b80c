/*
 * Bottom sheet that lets the user pick a repayment term for a transfer amount. showWithArgs stores
 * the argument bundle and shows the sheet. createView then reads the amount, current term, plan
 * type, transaction type and a TransactionWrapper, and has ViewBinder lay the term options into a
 * flow layout while keeping the last term picked. The done button closes the sheet and hands that
 * pick to the listener.
 */
package com.zalridex.belleria.app.common.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.Term;
import com.zalridex.belleria.app.business.model.ui.TransactionWrapper;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.common.ui.callback.ResultListener;
import com.zalridex.belleria.app.common.ui.callback.TermCallback;
import com.zalridex.belleria.app.common.util.FragmentHelper;
import com.zalridex.belleria.app.common.util.TextFormatUtils;

import org.apmem.tools.layouts.FlowLayout;

public class EmiListSheet extends BaseBottomSheet {

    /**
     * Set only by showWithArgs; when it is null, createView shows the bare layout with no options
     * and no handler on the done button.
     */
    private Bundle args;
    public static EmiListSheet newInstance(){
        return new EmiListSheet();
    }

    private ResultListener listener;

    @Override
    public View createView(final Dialog dialog) {
        View view = View.inflate(getActivity(), R.layout.fragment_bottom_sheet_emi_list, null);
        dialog.setContentView(view);
        if(args != null) {
            // A one-slot array gives the anonymous callback a holder it can change; it stays null
            // until onTermSelected fires.
            final Term[] selectedterm = new Term[1];
            FlowLayout tenureOptionHolder = view.findViewById(R.id.pane_ft_tenure_list);
            final double transferAmount = args.getDouble("transfer_amount");
            Term term = (Term) args.getSerializable("selected_term");
            String productCode = args.getString("plan_type");
            int transactionType = args.getInt("transaction_type");
            // The wrapper must be present, since its terms are read without a null check.
            TransactionWrapper wrapper = (TransactionWrapper) args.getSerializable("transaction_wrapper");
            ViewBinder.addTermOptions(transferAmount, term, wrapper.getTerms(), tenureOptionHolder, new TermCallback() {
                @Override
                public void onTermSelected(double amount, Term term) {
                    selectedterm[0] = term;
                }
            }, productCode, transactionType);

            // set the transfer amount
            TextView transferAmountView = view.findViewById(R.id.txt_emi_tenure_amount);
            transferAmountView.setText(TextFormatUtils.formatRupeeAmount(getActivity(), transferAmount));

            // display variable interest warning
            TextView txtEmi = view.findViewById(R.id.txt_emi_variable_warning);
            txtEmi.setVisibility(MTApplication.isSflFlavor() ? View.VISIBLE : View.GONE);

            // selection listener
            final Dialog finalDialog = dialog;
            Button ftDone = view.findViewById(R.id.fbs_select_emi_list);
            ftDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalDialog.dismiss();

                    // The sheet is already closing when the result is built. With no term picked,
                    // the listener still gets code 1 but a null bundle; otherwise it gets the term
                    // and the amount it was chosen for.
                    Bundle result = null;
                    if(selectedterm[0] != null) {
                        result = new Bundle();
                        result.putSerializable("selected_term", selectedterm[0]);
                        result.putDouble("transfer_amount", transferAmount);
                    }
                    if(listener != null) {
                        listener.onResult(1, result);
                    }
                }
            });
        }
        return view;
    }

    public EmiListSheet setListener(ResultListener listener) {
        this.listener = listener;
        return this;
    }

    public void showWithArgs(FragmentActivity activity, Bundle args) {
        this.args = args;
        FragmentHelper.showFragment(activity.getSupportFragmentManager(), this, EmiListSheet.this.getClass().getSimpleName());
    }


}
