/*
 * Non-cancelable bottom sheet that shows two example signatures, a good one and a bad one, fetched
 * from URLs in the remote NachConfig. setupDialogView inflates the layout, loads both images,
 * gives the sheet a rounded background and wires the close button to dismiss the dialog.
 * onViewCreated then forces the sheet into its expanded state. showDialog opens it through
 * FragmentUtils, using the class's simple name as the fragment tag.
 */
package com.zalridex.belleria.app.features.nach.softnach;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ImageResource;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.Resource;
import com.zalridex.belleria.app.libs.base.config.app.model.NachConfig;
import com.zalridex.belleria.app.libs.base.view.BottomSheet;
import com.zalridex.belleria.app.libs.base.view.DynamicHeightImageView;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetHandler;
import com.zalridex.belleria.app.utils.FragmentUtils;

public class SignatureExampleBottomSheetFragment extends BottomSheet implements BottomSheetHandler {

    public static SignatureExampleBottomSheetFragment newInstance() {
        return new SignatureExampleBottomSheetFragment();
    }

    private View dialogView;

    private Button mBtnClose;

    @Override
    public void onBottomSheetStateRequested(int desiredState) {
        try {
            // Casts the dialog to BottomSheetDialog and looks up the standard design_bottom_sheet
            // container. If the dialog is null or of another type, this throws, and the failure is
            // recorded to Crashlytics instead of crashing.
            BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
            FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior =  BottomSheetBehavior.from(bottomSheet);
            // Always expands, whatever state is requested
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expansion is requested only after the view exists, because the bottom sheet container
        // must already be in the dialog for the lookup to succeed.
        onBottomSheetStateRequested(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public boolean isFullScrollAllowed() {
        return true;
    }

    @Override
    public View setupDialogView(Dialog dialog) {
        dialogView = View.inflate(getContext(), R.layout.fragment_signature_example, null);
        dialog.setContentView(dialogView);
        // Back presses and outside taps cannot dismiss the sheet, which leaves the close button as
        // the user's way to close it.
        setCancelable(false);

        mBtnClose = dialogView.findViewById(R.id.btn_close_dialog);
        DynamicHeightImageView ivGood = dialogView.findViewById(R.id.signature_example_good);
        DynamicHeightImageView ivBad = dialogView.findViewById(R.id.signature_example_bad);

        NachConfig nachConfig = ConfigurationManager.getInstance().getAppConfiguration().getNachConfig();
        // Each config URL is wrapped as a remote image resource and parsed back, and the cast
        // assumes parse yields an ImageResource for that input. A null result skips loading that
        // image.
        ImageResource signExampleGood = (ImageResource) Resource.parse(getActivity(), Resource.buildRemoteImageResource(nachConfig.getSignExampleGood()));
        ImageResource signExampleBad = (ImageResource) Resource.parse(getActivity(), Resource.buildRemoteImageResource(nachConfig.getSignExampleBad()));

        if (signExampleGood != null) signExampleGood.load(ivGood, -1, null);
        if (signExampleBad != null) signExampleBad.load(ivBad, -1, null);

        // The window can be null, hence the guard before swapping in the rounded-corner
        // background.
        if(dialog.getWindow()!=null)
            ((FrameLayout)dialog.getWindow().findViewById(R.id.design_bottom_sheet)).setBackground(getResources().getDrawable(R.drawable.bg_bottom_sheet_rounded_corner));

        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        return dialogView;
    }

    @Override
    public void showDialog(FragmentActivity fragmentActivity, Bundle data) {
        // The simple class name serves as the fragment tag, and the data bundle is ignored.
        FragmentUtils.showBottomSheetFragment(fragmentActivity.getSupportFragmentManager(), this, getClass().getSimpleName());
    }

    @Override
    public BottomSheet setBottomSheetClickListener(BottomSheetClickListener bottomSheetClickListener) {
        return null;
    }
}
