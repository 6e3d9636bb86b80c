/*
 * Hosts a TransactionTagFragment inside a bottom sheet for tagging one transaction and relays its
 * callbacks to an outer TagListener. newInstance places the transaction and source in the
 * arguments, and onCreate reads them back. onCreateView logs an analytics event, creates the child
 * fragment with the same values and shows it through the child fragment manager. When a tag is
 * edited, the sheet forces itself fully expanded through onProgress and scrolls the child's
 * content down.
 */
package com.zalridex.belleria.app.common.ui.view;

import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.crashlytics.android.Crashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.CMTransaction;
import com.zalridex.belleria.app.business.model.TransactionTag;
import com.zalridex.belleria.app.common.ui.callback.ProgressListener;
import com.zalridex.belleria.app.common.util.FragmentHelper;
import com.zalridex.belleria.app.fragment.TransactionTagFragment;

public class TransactionTagBottomSheet extends android.support.design.widget.BottomSheetDialogFragment implements ProgressListener {

    private TransactionTagFragment.TagListener tagListener;
    private CMTransaction transaction;
    private String source;

    public static TransactionTagBottomSheet newInstance(CMTransaction transaction, String source) {
        TransactionTagBottomSheet tagBottomSheet = new TransactionTagBottomSheet();
        Bundle args = new Bundle();
        args.putSerializable("ARG_TRANSACTION", transaction);
        args.putString("ARG_SOURCE", source);
        tagBottomSheet.setArguments(args);
        return tagBottomSheet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_transaction_tag_bottom_sheet, container, false);
        // transaction must be non-null here; it comes from the arguments read in onCreate, which
        // runs before onCreateView.
        AnalyticsEvents.logTransactionTagSheet(source,transaction.getBelleRiaReferenceNumber());
        final TransactionTagFragment tagFragment = TransactionTagFragment.newInstance(transaction, source);
        // Each callback checks tagListener for null, so the sheet still works when no outer
        // listener was set. onTagEdit also expands the sheet and scrolls the child's scroll view
        // down by its getMaxScrollAmount.
        tagFragment.setListener(new TransactionTagFragment.TagListener() {
            @Override
            public void onTagSet(String amount, TransactionTag tag) {
                if (tagListener != null)
                    tagListener.onTagSet(amount, tag);
            }

            @Override
            public void onTagEdit(TransactionTag tag) {
                if (tagListener != null)
                    tagListener.onTagEdit(tag);
                onProgress(3);
                NestedScrollView nsvContainer = tagFragment.getScrollView();
                if (nsvContainer != null)
                    nsvContainer.scrollTo(0, nsvContainer.getMaxScrollAmount());
            }
        });
        FragmentHelper.showFragment(getChildFragmentManager(), tagFragment);
        return view;
    }

    // Commits the transaction directly and logs instead of crashing on illegal state
    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets the sheet be added even after the host has saved its state,
        // where a plain commit would throw. Any IllegalStateException that is still raised is
        // reported to Crashlytics, and the sheet is then not shown.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            Crashlytics.logException(e);
        }
    }

    public void setTagListener(TransactionTagFragment.TagListener listener) {
        this.tagListener = listener;
    }

    // Expands the bottom sheet, whatever the status
    @Override
    public void onProgress(int status) {
        try {
            // 3 is BottomSheetBehavior's expanded state. Any failure, for instance getDialog()
            // returning null, a dialog that is not a BottomSheetDialog or a missing
            // design_bottom_sheet view, is logged rather than thrown.
            FrameLayout bottomSheet = (FrameLayout) ((android.support.design.widget.BottomSheetDialog) getDialog()).findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(3);
        } catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        transaction = (CMTransaction) args.getSerializable("ARG_TRANSACTION");
        source = args.getString("ARG_SOURCE");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skipped when the fragment has no dialog or window, so no animation style is applied in
        // that case.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().getAttributes().windowAnimations = R.style.BottomSheetDialogFragment;
    }
}
