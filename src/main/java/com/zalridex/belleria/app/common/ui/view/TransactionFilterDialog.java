/*
 * Shows a bottom-anchored sheet with two radio choices for filtering transactions and reports the
 * choice through TransactionFilterListener. show packs the current selection into the arguments,
 * attaches the listener and style, and adds the dialog. onCreate reads the selection back, and
 * onCreateView pre-checks the matching radio button and wires Apply and Cancel. onStart sizes,
 * positions and dims the window. Apply calls the listener for the checked option and then
 * dismisses.
 */
package com.zalridex.belleria.app.common.ui.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioGroup;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.CMTransactionList;

public class TransactionFilterDialog extends android.support.v4.app.DialogFragment {

    private static final String TAG = "l";
    private int selection;
    private RadioGroup filterGroup;
    private Button applyButton;
    private Button cancelButton;

    private TransactionFilterListener listener;

    /**
     * The listener is kept only in a field, not in the arguments. When it is null, as after the
     * dialog is recreated, Apply only dismisses the dialog.
     */
    public static void show(FragmentManager fragmentManager,@CMTransactionList.FilterCriterion int selection,TransactionFilterListener listener) {
        TransactionFilterDialog filterDialog = TransactionFilterDialog.newInstance();
        Bundle arguments = new Bundle();
        arguments.putInt("ARG_SELECTION",selection);
        filterDialog.setArguments(arguments);
        filterDialog.setListener(listener);
        // The style must be set before show, because it has no effect once the dialog has been
        // created.
        filterDialog.setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
        filterDialog.show(fragmentManager,TAG);
    }

    private static TransactionFilterDialog newInstance() {
        TransactionFilterDialog filterDialog = new TransactionFilterDialog();
        return filterDialog;
    }

    // Creates the dialog without a title bar
    @Override
    public Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_transaction_filter, container, false);
        filterGroup = (RadioGroup) view.findViewById(R.id.rg_transaction_filter);
        applyButton = (Button) view.findViewById(R.id.btn_filter_apply);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        // With a listener present, Apply dismisses only when one of the two known buttons is
        // checked. If none is checked, e.g. because a selection outside 0 and 1 left the group
        // empty, the tap does nothing and the dialog stays open.
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener == null) {
                    getDialog().dismiss();
                    return;
                }
                switch (filterGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_txn_filter_all:
                        listener.filterAll();
                        getDialog().dismiss();
                        break;
                    case R.id.rb_txn_filter_eligible:
                        listener.filterEligibleForEMI();
                        getDialog().dismiss();
                        break;
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        // 0: all transactions, 1: transactions eligible for EMI
        switch (selection) {
            case 0:
                filterGroup.check(R.id.rb_txn_filter_all);
                break;
            case 1:
                filterGroup.check(R.id.rb_txn_filter_eligible);
                break;
        }
        return view;
    }

    public void setListener(TransactionFilterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            // A missing key yields 0, so the all-transactions option is pre-checked by default.
            // With no arguments at all, selection keeps its field default, which is also 0.
            selection = getArguments().getInt("ARG_SELECTION");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The animation style is written into the window attributes here, before onStart sizes and
        // positions the window.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.MTAlertDialog;
    }

    // Full-width window at the bottom with a dimmed background
    @Override
    public void onStart() {
        super.onStart();
        // Returns early when getDialog() is null, leaving the window with its default size and no dim.
        if (getDialog() == null) return;

        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams params = window.getAttributes();
        // Gravity.BOTTOM with a MATCH_PARENT width pins the sheet across the bottom edge. The 0.5
        // dim applies only because FLAG_DIM_BEHIND is added below.
        params.dimAmount = 0.5f;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Set on each start, so a back press and a tap outside both close the dialog without
        // calling the listener.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * Implemented by the caller. One of the two methods runs for each Apply that matches a checked
     * option.
     */
    public interface TransactionFilterListener {

        void filterAll();

        void filterEligibleForEMI();
    }
}
