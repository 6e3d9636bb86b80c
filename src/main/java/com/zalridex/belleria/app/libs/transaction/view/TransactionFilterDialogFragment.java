/*
 * Shows a bottom-anchored dialog with a radio group of two transaction filters. show() puts the
 * current criterion into the arguments. onCreate reads it back, and onCreateView checks the
 * matching radio button. Apply calls the listener method for the checked button and dismisses. The
 * listener is kept only in a field, not in the arguments. onStart sizes the window to full width
 * and dims what lies behind it.
 */
package com.zalridex.belleria.app.libs.transaction.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.transaction.model.CMTransactionList;

public class TransactionFilterDialogFragment extends DialogFragment {

    public interface TransactionFilterListener {
        void filterAll();
        void filterEligibleForEMI();
    }

    /**
     * Used as the fragment tag when the dialog is shown.
     */
    private static final String TAG = TransactionFilterDialogFragment.class.getSimpleName();
    private static final String ARG_SELECTION = "ARG_SELECTION";

    private RadioGroup mRgFilterCriteria;
    private Button mBtnApply, mBtnCancel;

    private int mSelectedFilterCriterion;

    private TransactionFilterListener mListener;

    private static TransactionFilterDialogFragment newInstance() {
        return new TransactionFilterDialogFragment();
    }

    /**
     * The style is set before show so it applies when the dialog is built. The listener goes into
     * a plain field, so it does not survive the fragment being recreated.
     */
    public static void show(FragmentManager fragmentManager, @CMTransactionList.FilterCriterion int selectedCriterion, TransactionFilterListener listener) {
        TransactionFilterDialogFragment screen = TransactionFilterDialogFragment.newInstance();

        Bundle args = new Bundle();
        args.putInt(ARG_SELECTION, selectedCriterion);
        screen.setArguments(args);

        screen.setTransactionFilterListener(listener);
        screen.setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
        screen.show(fragmentManager, TAG);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateDialog, so getDialog already returns the dialog whose window
        // animation is replaced here.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.MTAlertDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments the field keeps its default 0.
            mSelectedFilterCriterion = getArguments().getInt(ARG_SELECTION);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature must be requested before the dialog's content is set, which is why
        // it is done here rather than in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_transaction_filter, container, false);
        mRgFilterCriteria = view.findViewById(R.ViewIds.rg_transaction_filter);
        mBtnApply = view.findViewById(R.ViewIds.btn_filter_apply);
        mBtnCancel = view.findViewById(R.ViewIds.btn_cancel);

        mBtnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no button is checked (id -1), or an unknown one is, nothing is reported and
                // the dialog stays open. Without a listener, as after recreation, Apply only
                // dismisses the dialog.
                if (mListener == null) {
                    getDialog().dismiss();
                    return;
                }
                // Each recognised choice calls exactly one listener method and then dismisses the
                // dialog.
                switch (mRgFilterCriteria.getCheckedRadioButtonId()) {
                    case R.ViewIds.rb_txn_filter_all:
                        mListener.filterAll();
                        getDialog().dismiss();
                        break;

                    case R.ViewIds.rb_txn_filter_eligible:
                        mListener.filterEligibleForEMI();
                        getDialog().dismiss();
                        break;
                }
            }
        });

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        // Any other value leaves the group as the layout defines it.
        switch (mSelectedFilterCriterion) {
            // Pre-checks the button that matches the criterion passed to show(), so Apply without
            // a change reports the current filter again.
            case CMTransactionList.FILTER_ALL:
                mRgFilterCriteria.check(R.ViewIds.rb_txn_filter_all);
                break;

            case CMTransactionList.FILTER_EMI_ELIGIBLE:
                mRgFilterCriteria.check(R.ViewIds.rb_txn_filter_eligible);
                break;
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog returns null when the fragment is not shown as a dialog, so the window setup
        // is skipped.
        if (getDialog() == null)
            return;

        Window window = getDialog().getWindow();
        // Full width and content height, together with bottom gravity, make the dialog sit like a
        // bottom sheet. Dim amount 0.5 with FLAG_DIM_BEHIND darkens the screen behind it by half.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.50f;
        windowParams.gravity = Gravity.BOTTOM;
        window.setAttributes(windowParams);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    public void setTransactionFilterListener(TransactionFilterListener listener) {
        mListener = listener;
    }
}
