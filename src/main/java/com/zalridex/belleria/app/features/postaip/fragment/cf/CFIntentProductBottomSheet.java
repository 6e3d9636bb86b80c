/*
 * Presents a product intent bottom sheet that offers to apply, decline, close or read more. The
 * close icon forwards to the decline button, and both of these dismiss the sheet. Apply dismisses
 * and then calls onConfirm on the listener given to setListener, if one is set. Know-more opens
 * the product info address through an ACTION_VIEW intent. All views are reached through a data
 * binding created from the inflated layout.
 */
package com.zalridex.belleria.app.features.postaip.fragment.cf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.databinding.FragmentCfintentProductBinding;
import com.zalridex.belleria.app.libs.base.view.BottomSheet;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener;
import com.zalridex.belleria.app.utils.FragmentUtils;

/**
 * This class handles displaying the product intent bottom sheet
 *
 */
public class CFIntentProductBottomSheet extends BottomSheet {

    private FragmentCfintentProductBinding binding;
    private MTInfoDialogFragment.MTInfoDialogListener confirmationListener;

    public static CFIntentProductBottomSheet newInstance() {
        return new CFIntentProductBottomSheet();
    }

    /**
     * Sets the listener whose onConfirm runs after apply is tapped; without one, apply only
     * dismisses the sheet.
     */
    public void setListener(MTInfoDialogFragment.MTInfoDialogListener listener) {
        confirmationListener = listener;
    }

    /**
     * Ignores the given listener and returns null rather than this sheet, so the result cannot be
     * chained; choices are reported only through setListener.
     */
    @Override
    public BottomSheet setBottomSheetClickListener(BottomSheetClickListener listener) {
        //no op
        return null;
    }

    @Override
    public View setupDialogView(Dialog dialog) {
        View contentView = View.inflate(getContext(), R.layout.fragment_cfintent_product, null);
        // The binding must exist before the click handlers below are set, since each of them
        // reaches its views through it.
        binding = DataBindingUtil.bind(contentView);
        dialog.setContentView(contentView);

        if(dialog.getWindow() != null) {
            // The rounded background is applied to the window's design_bottom_sheet container
            // rather than to the content view; this styling is skipped when the dialog has no
            // window.
            FrameLayout bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackground(getResources().getDrawable(R.drawable.bg_bottom_sheet_rounded_corner));
        }

        binding.imgClosePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delegates to the decline button, so closing and declining share one dismissal
                // path.
                binding.btnNi.performClick();
            }
        });

        binding.btnNi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if(confirmationListener != null) {
                    confirmationListener.onConfirm();
                }
            }
        });

        binding.btnKnowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the address held in cf_product_info_url; the sheet is not dismissed, so it
                // is still there when the user returns.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.cf_product_info_url)));
                startActivity(intent);
            }
        });
        return contentView;
    }

    @Override
    public void showDialog(FragmentActivity activity, Bundle extras) {
        FragmentUtils.showBottomSheetFragment(activity.getSupportFragmentManager(), this, getClass().getSimpleName());
    }
}
