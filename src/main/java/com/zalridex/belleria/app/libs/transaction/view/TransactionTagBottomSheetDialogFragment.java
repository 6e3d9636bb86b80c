/*
 * Hosts the transaction tag picker inside a Material bottom sheet dialog, built from either a
 * legacy CMTransaction or an EmiResponseModel. Arguments set by a factory are read in onCreate,
 * where the flow flag decides which model is unpacked and which reference number is kept.
 * onCreateView then logs a view event, creates the matching TransactionTagFragment and places it
 * under this dialog's child fragment manager. Callbacks from that child are relayed to the
 * listener set on this dialog, and a tag edit also expands the sheet and scrolls the child's
 * content to its end. Showing uses a transaction that tolerates state loss instead of the default
 * show.
 */
package com.zalridex.belleria.app.libs.transaction.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.config.app.model.TransactionTag;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetHandler;
import com.zalridex.belleria.app.libs.transaction.model.CMTransaction;
import com.zalridex.belleria.app.libs.transaction.v2.model.EmiResponseModel;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.FragmentUtils;

public class TransactionTagBottomSheetDialogFragment extends BottomSheetDialogFragment implements BottomSheetHandler {
    /**
     * Bundle keys. The legacy factory never stores ARG_NEW_FLOW, so getBoolean returns false for
     * it and onCreate takes the CMTransaction path.
     */
    private static final String ARG_TRANSACTION = "ARG_TRANSACTION";
    private static final String ARG_EMI_MODEL = "EMI_MODEL";
    private static final String ARG_SOURCE = "ARG_SOURCE";
    private static final String ARG_NEW_FLOW = "NEW_FLOW";

    private CMTransaction mTransaction;
    private EmiResponseModel model;
    /**
     * Reference number taken from whichever model was passed; in this class it is only sent with
     * the analytics view event.
     */
    private String mBelleRiaRefNumber;
    private String mSource;
    /**
     * True selects the EmiResponseModel path in onCreate and the matching child factory in
     * onCreateView.
     */
    private boolean isNewFlow;
    /**
     * Outer listener. Each use is null-checked, so it can be set before or after the view exists,
     * and events that arrive while it is null are dropped.
     */
    private TransactionTagFragment.TransactionTagListener mTransactionTagListener;

    public static TransactionTagBottomSheetDialogFragment newInstance(CMTransaction transaction, @TransactionTagFragment.Source String source) {
        TransactionTagBottomSheetDialogFragment fragment = new TransactionTagBottomSheetDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_TRANSACTION, transaction);
        bundle.putString(ARG_SOURCE, source);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Factory for the EMI flow; isNewFlow is stored as given and forwarded to the child fragment
     * in onCreateView.
     */
    public static TransactionTagBottomSheetDialogFragment newInstance(EmiResponseModel emiModel, @TransactionTagFragment.Source String source, boolean isNewFlow) {
        TransactionTagBottomSheetDialogFragment fragment = new TransactionTagBottomSheetDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_EMI_MODEL, emiModel);
        bundle.putString(ARG_SOURCE, source);
        bundle.putBoolean(ARG_NEW_FLOW, isNewFlow);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // Applies the sheet's enter and exit animation style to the dialog window; the null checks
        // skip this when there is no dialog or window yet.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.BottomSheetDialogFragment;
        }
    }

    @Override
    public void onBottomSheetStateRequested(int state) {
        // Finds the Material container by its design_bottom_sheet id and sets its behavior to
        // STATE_EXPANDED. Any exception, such as a failed cast when the dialog is not a
        // BottomSheetDialog or BottomSheetBehavior.from rejecting the view, is recorded to
        // Crashlytics instead of being thrown.
        try {
            BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
            BottomSheetBehavior<FrameLayout> bottomSheet = BottomSheetBehavior.from((FrameLayout)
                    dialog.findViewById(com.zalridex.belleria.app.R.id.design_bottom_sheet));
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e) ;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Both paths need the source; the flow flag then decides which serializable model is read
        // and where the reference number comes from.
        mSource = bundle.getString(ARG_SOURCE);
        isNewFlow = getArguments().getBoolean(ARG_NEW_FLOW);
        if (isNewFlow) {
            model = (EmiResponseModel) getArguments().getSerializable(ARG_EMI_MODEL);
            mBelleRiaRefNumber = model.getTxnRefNo();
        } else {
            mTransaction = (CMTransaction) bundle.getSerializable(ARG_TRANSACTION);
            mBelleRiaRefNumber = mTransaction.getBelleRiaReferenceNumber();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dialog_transaction_tag_bottom_sheet, container, false);

        final TransactionTagFragment transactionTagFragment;
        // Runs on every view creation, so a recreated view logs the event again.
        AnalyticsManager.trackTransactionTagView(mSource, mBelleRiaRefNumber);
        // The child gets the same model and flow flag this dialog received, so both fragments
        // unpack the same data.
        if (isNewFlow) {
            transactionTagFragment = TransactionTagFragment.newInstance(model, mSource, isNewFlow);
        } else {
            transactionTagFragment = TransactionTagFragment.newInstance(mTransaction, mSource);
        }
        transactionTagFragment.setTransactionTagListener(new TransactionTagFragment.TransactionTagListener() {
            @Override
            public void onTagEdit(TransactionTag transactionTag) {
                if (mTransactionTagListener != null) {
                    mTransactionTagListener.onTagEdit(transactionTag);
                }

                // Each tag edit expands the sheet through the same handler method; a failure there
                // is only logged.
                onBottomSheetStateRequested(BottomSheetBehavior.STATE_EXPANDED);

                // Scroll list if rv overflow occurs
                NestedScrollView nestedScrollView = transactionTagFragment.getNestedScrollView();
                if (nestedScrollView != null) {
                    // scrollTo clamps to the scrollable range, so the content height reaches the
                    // bottom, without moving focus off the tag being edited.
                    nestedScrollView.scrollTo(0, nestedScrollView.computeVerticalScrollRange());
                }
            }

            @Override
            public void onTagSet(String transactionReference, TransactionTag tag) {
                // Server-confirmed tags are relayed unchanged, and this dialog does not dismiss
                // itself here.
                if (mTransactionTagListener != null) {
                    mTransactionTagListener.onTagSet(transactionReference, tag);
                }
            }
        });

        // The child is handed to FragmentUtils with this dialog's child fragment manager, so the
        // picker lives inside this dialog rather than in the host activity.
        FragmentUtils.replaceFragment(getChildFragmentManager(), transactionTagFragment);

        return view;
    }

    public void setTransactionTagListener(TransactionTagFragment.TransactionTagListener transactionTagListener) {
        mTransactionTagListener = transactionTagListener;
    }

    @Override
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
        try {
            // Adds this dialog under the given tag and commits allowing state loss, so showing
            // after the host saved its state does not throw, though the add may be lost if the
            // host is later restored.
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException exception) {
            FirebaseCrashlytics.getInstance().recordException(exception) ;
        }
    }
}
