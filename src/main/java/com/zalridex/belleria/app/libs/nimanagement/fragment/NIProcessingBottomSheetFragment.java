/*
 * Shows a bottom sheet with the processing layout on a rounded-corner background, then hands
 * control back to the not-interested flow on its own. When showDialog runs, it schedules a task
 * that fires 3000 ms later. If the fragment is still attached at that point, the task asks the
 * hosting NiManagementPageActivity to run ACTION_PROCESSING_COMPLETE and then dismisses the
 * dialog.
 */
package com.zalridex.belleria.app.libs.nimanagement.fragment;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.BottomSheet;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener;
import com.zalridex.belleria.app.libs.nimanagement.activity.NiManagementPageActivity;
import com.zalridex.belleria.app.utils.FragmentUtils;

public class NIProcessingBottomSheetFragment extends BottomSheet  {
    @Override
    public View setupDialogView(final Dialog dialog) {
        // The layout is inflated with no parent, because the dialog takes ownership of it through
        // setContentView just below.
        View rootView = View.inflate(getContext(), R.layout.fragment_ni_processing, null);
        //set Content
        dialog.setContentView(rootView);

        // The window can be null, and in that case the background change is skipped. Otherwise the
        // design_bottom_sheet container gets the rounded drawable in place of its default
        // background.
        if (dialog.getWindow() != null) {
            FrameLayout frameLayout = (FrameLayout) dialog.getWindow().findViewById(R.id.design_bottom_sheet);
            Drawable drawableBackground = getResources().getDrawable(R.drawable.bg_bottom_sheet_rounded_corner);
            frameLayout.setBackground(drawableBackground);
        }
        return rootView;
    }

    @Override
    public void showDialog(FragmentActivity activity, Bundle data) {
        FragmentUtils.showBottomSheetFragment(activity.getSupportFragmentManager(),this,this.getClass().getSimpleName());
        // The countdown starts only here, so an instance shown any other way never reports
        // completion or closes itself.
        closeCountdown();
    }

    @Override
    public BottomSheet setBottomSheetClickListener(BottomSheetClickListener bottomSheetClickListener) {
        return null;
    }

    public static NIProcessingBottomSheetFragment newInstance() {
        return new NIProcessingBottomSheetFragment();
    }

    // Reports completion to the activity and closes the sheet after a short delay
    private void closeCountdown()
    {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the user left within the 3 seconds, the fragment is detached; this check then
                // skips the activity cast and the dismiss.
                if(isAdded())
                {
                    ((NiManagementPageActivity)getActivity()).doAction(NiManagementPageFragment.ACTION_PROCESSING_COMPLETE,null,null);
                    getDialog().dismiss();
                }
            }
        },3000);
    }
}
