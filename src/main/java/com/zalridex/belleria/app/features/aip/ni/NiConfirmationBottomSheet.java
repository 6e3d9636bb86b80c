/*
 * Shows a rounded bottom sheet with a warning whose icon and message depend on whether the current
 * credit line is consumer finance. Callers create a fresh instance with getInstance, set a
 * listener, then call showDialog, which keeps the bundle and shows the sheet tagged with its class
 * name. Close and cancel only dismiss. Continue dismisses and reports ACTION_CONTINUE to the
 * listener.
 */
package com.zalridex.belleria.app.features.aip.ni;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.R.ViewIds;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.view.BottomSheet;
import com.zalridex.belleria.app.libs.base.view.BottomSheetRounded;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener;
import com.zalridex.belleria.app.utils.FragmentUtils;

public class NiConfirmationBottomSheet extends BottomSheetRounded implements View.OnClickListener {


    private static final String TAG = NiConfirmationBottomSheet.class.getSimpleName();
    private BottomSheetClickListener mBottomSheetClickListener;

    /**
     * Code sent to the listener on continue; NIConfirmationItemFragment switches on this constant.
     */
    public static final int ACTION_CONTINUE = 24;
    private Bundle extraBundle;

    /**
     * Returns a new sheet on every call rather than a shared one.
     */
    public static NiConfirmationBottomSheet getInstance() {
        return new NiConfirmationBottomSheet();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case ViewIds.btn_action_cancel:
            case ViewIds.btn_close_dialog:
                dismiss();
                break;

            case ViewIds.btn_action_continue:
                // Without a listener, continue does nothing and the sheet stays open.
                if (mBottomSheetClickListener != null) {
                    // Dismisses before notifying, so the listener's work starts with the sheet
                    // already closing.
                    dismiss();
                    mBottomSheetClickListener.onBottomSheetClick(ACTION_CONTINUE, null);
                }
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

        // Inflated with no parent because the view becomes the dialog's whole content.
        View view = View.inflate(getContext(), R.layout.fragment_bottom_sheet_ni_confirmation, null);
        dialog.setContentView(view);

        ImageView imageView = (ImageView) view.findViewById(ViewIds.img_icon);
        TextView tvMsg = (TextView) view.findViewById(ViewIds.tv_message);

        // Same product test the fragment uses for its header, so the sheet's icon matches the
        // product named there.
        if(CreditLineManager.getInstance().isConsumerFinanceLine()){
            imageView.setImageResource(R.drawable.ic_reg_cl);
            tvMsg.setText(getString(R.string.ni_cl_warning_description));
        } else {
            imageView.setImageResource(R.drawable.ic_reg_cf);
            tvMsg.setText(getString(R.string.ni_cf_warning_description));
        }

        Button btnClose = (Button) view.findViewById(ViewIds.btn_close_dialog);
        Button btnContinue = (Button) view.findViewById(ViewIds.btn_action_continue);
        Button btnCancel = (Button) view.findViewById(ViewIds.btn_action_cancel);

        btnClose.setOnClickListener(this);
        btnContinue.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        return view;
    }

    @Override
    public void showDialog(FragmentActivity activity, Bundle bundle) {
        extraBundle = bundle;
        // The tag is the class's simple name.
        FragmentUtils.showBottomSheetFragment(activity.getSupportFragmentManager(), this, getClass().getSimpleName());
    }
}
