/*
 * Shows a bottom sheet with three product panes (cash line, credit card and consumer finance) and
 * lets the user pick one and confirm it. setupDialogView inflates and binds the layout, fills the
 * panes and sends every click to onClick. A pane click records its enum name through
 * handleProductSelection, checks only that pane and reveals Apply. Apply saves the choice to
 * preferences and notifies the listener given to setListener. The binding is created in
 * setupDialogView, so selection handling depends on that having run first.
 */
package com.zalridex.belleria.app.legacy;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.belleria.models.qualification.PreferredLineType;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.databinding.FragmentProductSelectionBottomsheetBinding;
import com.zalridex.belleria.app.libs.base.view.BottomSheet;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.utils.ViewUtils;

public class ProductSelectionBottomSheet extends BottomSheet implements View.OnClickListener{

    /**
     * Created in setupDialogView and read by handleProductSelection, so pane handling only works
     * once the dialog view exists.
     */
    private FragmentProductSelectionBottomsheetBinding binding;

    /**
     * Set through setListener; while it is null, Apply dismisses the sheet without saving the type
     * or calling back.
     */
    private MTInfoDialogFragment.MTInfoDialogListener confirmationListener;

    /**
     * Enum name of the last pane picked, such as CREDIT_CARD; null until a pane is clicked, and
     * the value Apply writes to preferences.
     */
    private String mSelectedLineType;

    private void handleProductSelection(String selectedLineType){
        this.mSelectedLineType = selectedLineType;

        // The Apply button expands over 300 ms only when it is not already shown, so later pane
        // clicks don't replay the animation.
        if(!binding.btnApply.isShown()){
            ViewUtils.expandView(binding.btnApply, 300L);
        }

        // Exactly one pane ends up checked, and CASH_LINE checks paneCreditLine. onClick only
        // passes enum names, so the default branch is not reached from it.
        switch (selectedLineType) {
            case "CASH_LINE":
                binding.paneCreditLine.markChecked(true);
                binding.paneCreditCard.markChecked(false);
                binding.paneConsumerFinance.markChecked(false);

                break;

            case "CREDIT_CARD":
                binding.paneCreditLine.markChecked(false);
                binding.paneCreditCard.markChecked(true);
                binding.paneConsumerFinance.markChecked(false);

                break;

            case "CONSUMER_FINANCE":
                binding.paneCreditLine.markChecked(false);
                binding.paneCreditCard.markChecked(false);
                binding.paneConsumerFinance.markChecked(true);

                break;

            default:
                break;
        }
    }

    /**
     * The arguments bundle is empty; the sheet holds no state until a pane is picked.
     */
    public static ProductSelectionBottomSheet newInstance(){
        Bundle bundle = new Bundle();
        final ProductSelectionBottomSheet fragment = new ProductSelectionBottomSheet();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Pane clicks return early, so the sheet stays open and the pick can change. The close
        // icon and Apply fall through to dismiss. Unknown ids return without dismissing.
        switch (v.getId()){
            case R.id.img_close_popup:
                break;

            case R.id.paneCreditLine:
                handleProductSelection(PreferredLineType.CASH_LINE.name());
                return;
            case R.id.paneCreditCard:
                handleProductSelection(PreferredLineType.CREDIT_CARD.name());
                return;
            case R.id.paneConsumerFinance:
                handleProductSelection(PreferredLineType.CONSUMER_FINANCE.name());
                return;

            case R.id.btnApply:
                if(confirmationListener != null){
                    // The preference is written before onConfirm runs, so the saved type is
                    // already in place when the listener is called.
                    MTPreferencesManager.getInstance(getContext()).setPreferredLineTypeForReApply(mSelectedLineType);
                    confirmationListener.onConfirm();
                }
                break;

            default:
                return;
        }

        dismiss();
    }

    public void setListener(MTInfoDialogFragment.MTInfoDialogListener dialogListener){
        this.confirmationListener = dialogListener;
    }

    @Override
    public View setupDialogView(Dialog dialog) {
        View view = View.inflate(getContext(), R.layout.fragment_product_selection_bottomsheet, null);
        binding = (FragmentProductSelectionBottomsheetBinding) DataBindingUtil.bind(view);

        dialog.setContentView(view);

        // The design_bottom_sheet container is looked up only after setContentView and gets the
        // rounded background; this step is skipped when the dialog has no window.
        if(dialog.getWindow() != null){
            FrameLayout bottomSheet = (FrameLayout)
                    dialog.getWindow().findViewById(R.id.design_bottom_sheet);
           bottomSheet.setBackground(getResources().getDrawable(R.drawable.bg_bottom_sheet_rounded_corner));
        }

        binding.paneConsumerFinance.setData(R.drawable.ic_cf, getString(R.string.cf_card_title), getString(R.string.cf_card_desc_short));
        binding.paneCreditCard.setData(R.drawable.ic_cc, getString(R.string.cc_card_title), getString(R.string.cc_card_desc_short));
        binding.paneCreditLine.setData(R.drawable.ic_cl, getString(R.string.cl_card_title), getString(R.string.cl_card_desc_short));

        binding.imgClosePopup.setOnClickListener(this);
        binding.paneCreditLine.setOnClickListener(this);
        binding.paneCreditCard.setOnClickListener(this);
        binding.paneConsumerFinance.setOnClickListener(this);
        binding.btnApply.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public BottomSheet setBottomSheetClickListener(BottomSheetClickListener bottomSheetClickListener) {
        return null;
    }

    /**
     * The bundle is not read; the sheet is shown with its simple class name as the fragment tag.
     */
    @Override
    public void showDialog(FragmentActivity activity, Bundle bundle) {
        FragmentUtils.showBottomSheetFragment(activity.getSupportFragmentManager(), this, getClass().getSimpleName());
    }

}
