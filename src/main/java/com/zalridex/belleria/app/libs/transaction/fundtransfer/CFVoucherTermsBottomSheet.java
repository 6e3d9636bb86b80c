/*
 * Shows a rounded bottom sheet that asks the user to accept voucher terms before going on. Call
 * showDialog first: it stores the caller's bundle and shows the sheet. onClick later hands that
 * same bundle back to the listener with ACTION_CONTINUE_VOUCHER. setupDialogView inflates the
 * layout and wires both buttons to onClick. It also makes the terms checkbox expand or collapse
 * the warning pane.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.BottomSheet;
import com.zalridex.belleria.app.libs.base.view.BottomSheetRounded;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.utils.ViewUtils;

public class CFVoucherTermsBottomSheet extends BottomSheetRounded implements View.OnClickListener {

    private static final String TAG = CFVoucherTermsBottomSheet.class.getSimpleName();

    /**
     * Action code the listener receives when the user continues with the terms accepted.
     */
    public static final int ACTION_CONTINUE_VOUCHER = 23;

    private Bundle extraBundle;

    private BottomSheetClickListener mBottomSheetClickListener;

    private CheckBox cbTnC;

    public static CFVoucherTermsBottomSheet getInstance() {
        return new CFVoucherTermsBottomSheet();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_action_continue:
                // Continue only goes ahead with the checkbox ticked. Otherwise an error toast
                // appears and the sheet stays open.
                if (cbTnC.isChecked()) {
                    // With no listener set, a ticked Continue does nothing at all, and the sheet
                    // is not even dismissed.
                    if (mBottomSheetClickListener != null) {
                        // The sheet is dismissed before the listener is called, so the callback
                        // runs while the sheet is already closing.
                        this.dismiss();
                        mBottomSheetClickListener.onBottomSheetClick(ACTION_CONTINUE_VOUCHER, extraBundle);
                    }
                } else {
                    ViewUtils.showErrorToast(getContext(), getString(R.string.credit_check_approve));
                }
                break;
            case R.id.btn_close_dialog:
                this.dismiss();
                break;
        }
    }

    @Override
    public BottomSheet setBottomSheetClickListener(BottomSheetClickListener mBottomSheetClickListener) {
        this.mBottomSheetClickListener = mBottomSheetClickListener;
        return this;
    }

    @Override
    public View setupDialogView(Dialog dialog) {
        final View contentView = View.inflate(getContext(), R.layout.fragment_bottom_sheet_cf_voucher_terms, null);
        dialog.setContentView(contentView);

        Button btnClose = contentView.findViewById(R.id.btn_close_dialog);
        Button btnContinue = contentView.findViewById(R.id.btn_action_continue);
        // Kept as a field because onClick reads its checked state later.
        cbTnC = contentView.findViewById(R.id.cbAcceptTerms);
        LinearLayout paneWarning = contentView.findViewById(R.id.paneWarning);

        btnClose.setOnClickListener(this);
        btnContinue.setOnClickListener(this);

        // Ticking the box expands the warning pane and unticking collapses it, both with a
        // duration argument of 400.
        cbTnC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ViewUtils.expandView(paneWarning, 400L);
                } else {
                    ViewUtils.collapseView(paneWarning, 400L);
                }
            }
        });

        setPeekHeight(contentView);

        return contentView;
    }

    @Override
    public void showDialog(FragmentActivity activity, Bundle extraBundle) {
        // Stored before the sheet is shown, so the bundle is already set by the time onClick can
        // pass it on.
        this.extraBundle = extraBundle;
        FragmentUtils.showBottomSheetFragment(activity.getSupportFragmentManager(), this, this.getClass().getSimpleName());
    }

}
