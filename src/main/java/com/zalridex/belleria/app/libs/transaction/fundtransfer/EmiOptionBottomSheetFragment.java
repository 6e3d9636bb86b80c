/*
 * Shows a bottom sheet that lists EMI tenures for a transfer amount and reports the tenure the
 * user picks. Call showDialog first, because setupDialogView reads the amount, preselected term,
 * plan type, transaction type and TransactionWrapper from the stored bundle. With no bundle, only
 * the bare layout appears. ViewBinder fills the tenure list and reports each tap through an
 * EmiSelectionListener, which keeps the latest term. When a maximum-obligation restriction
 * applies, the sheet also shows how much EMI room is left. Done dismisses the sheet and sends
 * ACTION_DONE to the listener, with the chosen term and amount or with null.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.Build;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.model.fund.CreditBalanceTerm;
import com.zalridex.belleria.app.libs.base.model.fund.Term;
import com.zalridex.belleria.app.libs.base.view.BottomSheet;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener;
import com.zalridex.belleria.app.libs.transaction.v2.MyTransactionsActivity;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.model.WithdrawalRestriction;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.utils.PartnerSpecific;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;

import org.apmem.tools.layouts.FlowLayout;

public class EmiOptionBottomSheetFragment extends BottomSheet {

    public static final int ACTION_DONE = 1;
    private BottomSheetClickListener mBottomSheetClickListener;

    /**
     * Bundle keys read in setupDialogView. ARG_TERM_SELECTED and ARG_TRANSFER_AMOUNT are also the
     * keys of the result bundle sent on Done.
     */
    public static final String ARG_TERM_SELECTED = "selected_term";
    public static final String ARG_TRANSFER_AMOUNT = "transfer_amount";
    public static final String ARG_PLAN_TYPE = "plan_type";
    public static final String ARG_TRANSACTION_TYPE = "transaction_type";
    public static final String ARG_TRANSACTION_WRAPPER = "transaction_wrapper";

    private Bundle extraBundle;

    public static EmiOptionBottomSheetFragment getInstance() {
        return new EmiOptionBottomSheetFragment();
    }

    @Override
    public View setupDialogView(final Dialog dialog) {

        final View contentView = View.inflate(getContext(), R.layout.fragment_bottom_sheet_emi_list, null);
        dialog.setContentView(contentView);

        if (extraBundle != null) {

            // A one-element array, so the anonymous listener can replace the chosen term while the
            // local stays effectively final. It holds null until a tenure is tapped.
            Term mNewTerm[] = new Term[1]; // to late bind

            FlowLayout tenureFlowLayout = contentView.findViewById(R.id.pane_ft_tenure_list);
            final double amount = extraBundle.getDouble(ARG_TRANSFER_AMOUNT);
            final Term selectedTerm = (Term) extraBundle.getSerializable(ARG_TERM_SELECTED);
            String planType = extraBundle.getString(ARG_PLAN_TYPE);
            int transaction_type = extraBundle.getInt(ARG_TRANSACTION_TYPE);
            // The bundle must carry this wrapper, because its channel partner and terms are read
            // right away.
            final TransactionWrapper transactionWrapper = (TransactionWrapper) extraBundle.getSerializable(ARG_TRANSACTION_WRAPPER);
            // Records the opening of the sheet as a user action tagged with the amount. For
            // example, 5000 is logged as "choose_emi_click-5000.0".
            MTPreferencesManager.getInstance(getActivity()).addUserAction("choose_emi_click-" + amount);
            ViewBinder.bindEmiData(amount, transactionWrapper.getChannelPartner(), selectedTerm,
                    transactionWrapper.getTerms(), tenureFlowLayout, new EmiSelectionListener() {
                        @Override
                        public void onEmiSelected(double amount, Term term) {
                            mNewTerm[0] = term;
                        }
                    }, planType, transaction_type);

            TextView emiAmountTxt = contentView.findViewById(R.id.txt_emi_tenure_amount);
            emiAmountTxt.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(getContext(), amount));
            TextView variableWarning = contentView.findViewById(R.id.txt_emi_variable_warning);
            // The variable-rate warning is shown only in the SFL build flavor.
            variableWarning.setVisibility(Build.isSflFlavor() ? View.VISIBLE : View.GONE);

            Button doneBtn = contentView.findViewById(R.id.fbs_select_emi_list);

            // Show the obligation limit when the max obligation restriction applies
            Double currentObligation = WithdrawalRestriction.getCurrentObligation();
            Double maximumObligation = WithdrawalRestriction.getMaximumObligation();
            // The obligation panel appears only when PartnerSpecific.negativeCondition(RBL) holds
            // and a MAX_OBLIGATION withdrawal restriction exists.
            if (PartnerSpecific.negativeCondition(BelleRiaPartner.RBL) && WithdrawalRestriction.withdrawalRestrictionExists("MAX_OBLIGATION")) {
                contentView.findViewById(R.id.foir_layout).setVisibility(View.VISIBLE);
                ProgressBar foirProgressBar = contentView.findViewById(R.id.foir_progress_bar);
                TextView availableFoirLimit = contentView.findViewById(R.id.available_foir_limit);
                Button viewAllEmi = contentView.findViewById(R.id.view_all_emi);
                TextView noEmiTenureExplanation = contentView.findViewById(R.id.no_tenure_explanation);

                double maxEmiAllowed = ViewBinder.getMaxEmiAllowed(amount);

                // The bar runs from zero to the maximum obligation and is filled to the EMI still
                // allowed for this amount, both truncated to int. For example, a maximum of
                // 20000.75 with 6500.4 allowed gives a max of 20000 and progress of 6500.
                foirProgressBar.setMax(maximumObligation.intValue());
                foirProgressBar.setProgress((int) maxEmiAllowed);
                availableFoirLimit.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(maxEmiAllowed));

                // No child views means no tenure was added for this amount, so Done is relabelled
                // Close.
                if (tenureFlowLayout.getChildCount() == 0) {
                    doneBtn.setText(R.string.close);
                    // If an obligation already exists, the sheet explains why no tenure fits and
                    // offers a link to the user's transactions. If the obligation is null or zero,
                    // the explanation stays hidden.
                    if (currentObligation != null && currentObligation != 0) {
                        noEmiTenureExplanation.setVisibility(View.VISIBLE);
                        viewAllEmi.setVisibility(View.VISIBLE);
                        tenureFlowLayout.setVisibility(View.GONE);
                        viewAllEmi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = MyTransactionsActivity.createIntent(getActivity());
                                // Opens MyTransactionsActivity on tab index 1 through the
                                // selected_tab extra.
                                intent.putExtra("selected_tab", 1);
                                getActivity().startActivity(intent);
                            }
                        });
                    } else {
                        noEmiTenureExplanation.setVisibility(View.GONE);
                    }
                }
            }

            doneBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Done always dismisses the sheet first, even when nothing was selected.
                    dialog.dismiss();
                    // Stays null when no tenure was tapped, so the listener can receive
                    // ACTION_DONE with a null bundle and must handle it.
                    Bundle bundle = null;
                    if (mNewTerm[0] != null) {
                        bundle = new Bundle();
                        bundle.putSerializable(ARG_TERM_SELECTED, mNewTerm[0]);
                        bundle.putDouble(ARG_TRANSFER_AMOUNT, amount);
                        // Only credit-balance terms log their EMI plan id as a tenure_selected
                        // user action.
                        if (mNewTerm[0] instanceof CreditBalanceTerm) {
                            CreditBalanceTerm creditLineTerm = (CreditBalanceTerm) mNewTerm[0];
                            MTPreferencesManager.getInstance(getActivity()).addUserAction("tenure_selected-" + creditLineTerm.getEmiPlanId());
                        }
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
        // Stored before showing, because setupDialogView reads it when the sheet builds its view.
        this.extraBundle = extraBundle;
        FragmentUtils.showBottomSheetFragment(activity.getSupportFragmentManager(), this, this.getClass().getSimpleName());
    }

    @Override
    public EmiOptionBottomSheetFragment setBottomSheetClickListener(BottomSheetClickListener mBottomSheetClickListener) {
        this.mBottomSheetClickListener = mBottomSheetClickListener;
        return this;
    }


}
