/*
 * Shows a bottom sheet offering a higher credit limit and sends the user's yes-or-no consent to
 * the server. showDialog stores the amount and message id as fragment arguments and shows the
 * sheet. setupDialogView builds a two-page flipper and reads both values back. onClick either
 * switches pages or calls sendConsent, which posts a LimitEnhancementModel through
 * CustomerService. On success the click listener gets ACTION_DISMISS with the message id, and the
 * sheet closes. On failure an error toast is shown and the sheet stays open so the user can try
 * again.
 */
package com.zalridex.belleria.app.features.postaip.limitenhance;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.postaip.PostAipActivity;
import com.zalridex.belleria.app.features.qual.api.CustomerService;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.view.BottomSheet;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

public class LimitEnhancementBottomSheetFragment extends BottomSheet implements View.OnClickListener {
    /**
     * Bundle keys shared by the caller of showDialog and by setupDialogView, which reads them back
     * from the arguments.
     */
    public static final String ENHANCED_LIMIT = "enhanced_limit";
    public static final String MESSAGE_ID = "message_id";
    /**
     * Action code handed to the click listener once the server has accepted either answer.
     */
    public static final int ACTION_DISMISS = 0;

    /**
     * Child indexes for the view flipper, so their order must match the order of the flipper's
     * children in fragment_limit_enhancement.
     */
    private static final int LAYOUT_INTERESTED = 0;
    private static final int LAYOUT_NOT_INTERESTED = 1;

    private MTViewFlipper mViewFlipper;
    private Button mBtnInterested;
    private Button mBtnNotInterested;
    private Button mBtnConfirmNI;
    private Button mBtnGoBack;
    private Button mBtnClose;
    private BottomSheetClickListener mBottomSheetClickListener;
    private TextView mBottomInfoTxt;
    private double mEnhancedAmount;
    private String mMessageId;
    private TextView mLimitAmount;

    public static LimitEnhancementBottomSheetFragment newInstance() {
        return new LimitEnhancementBottomSheetFragment();
    }

    /**
     * Each call builds a fresh request from the stored amount and the given consent, with no page
     * change until the server replies.
     */
    private void sendConsent(@LimitEnhancementModel.Consent String consent) {
        LimitEnhancementModel limitEnhancementModel = new LimitEnhancementModel(mEnhancedAmount, consent);
        CustomerService customerService = new CustomerService(getActivity());
        customerService.limitEnhancement(limitEnhancementModel, new DomainCallback() {
            @Override
            public void onFailure(DomainErrors errors) {
                // The reply can arrive after the sheet is gone, when getActivity would be null, so
                // the toast is skipped then.
                if (!isAdded()) return;
                ViewUtils.showErrorToast(getActivity(), WebServiceResponse.getErrorMessage(getContext(), errors, R.string.error_fund_transfer));
            }

            @Override
            public void onSuccess(DomainModel model) {
                // The listener gets MESSAGE_ID so it can act on the message that offered this
                // limit. A sheet the system re-created has none set; its PostAipActivity's is used.
                // A sheet closed before the reply only tells the listener it was given, if any.
                if (mBottomSheetClickListener == null) {
                    if (!isAdded()) return;
                    mBottomSheetClickListener = ((PostAipActivity) getActivity()).bottomSheetClickListener;
                }
                Bundle extras = new Bundle();
                extras.putString(MESSAGE_ID, mMessageId);
                mBottomSheetClickListener.onBottomSheetClick(ACTION_DISMISS, extras);
                if (!isAdded()) return;
                ViewUtils.showInfoToast(getActivity(), R.string.txt_limit_enhancement_success);
                getDialog().dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The first page sends YES directly from btn_interested. NO needs two steps:
        // btn_not_interested flips to the second page, and only btn_not_interested_confirm sends
        // it. btn_go_back returns to the first page, and the info text is swapped along with each
        // page. Closing sends no consent at all.
        switch (v.getId()) {
            case R.id.btn_interested: {
                sendConsent(LimitEnhancementModel.Consent.ACTION_YES);
                break;
            }
            case R.id.btn_not_interested: {
                mViewFlipper.setDisplayedChild(LAYOUT_NOT_INTERESTED);
                mBottomInfoTxt.setText(R.string.txt_not_interested_info);
                break;
            }
            case R.id.btn_not_interested_confirm: {
                sendConsent(LimitEnhancementModel.Consent.ACTION_NO);
                break;
            }
            case R.id.btn_go_back: {
                mViewFlipper.setDisplayedChild(LAYOUT_INTERESTED);
                mBottomInfoTxt.setText(R.string.txt_interest_info);
                break;
            }
            case R.id.btn_close_dialog: {
                getDialog().dismiss();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public BottomSheet setBottomSheetClickListener(BottomSheetClickListener clickListener) {
        mBottomSheetClickListener = clickListener;
        return this;
    }

    @Override
    public View setupDialogView(Dialog dialog) {
        // Inflated with no parent because the dialog becomes its container on the next line.
        View contentView = View.inflate(getContext(), R.layout.fragment_limit_enhancement, null);
        dialog.setContentView(contentView);

        // design_bottom_sheet is the frame that the Material bottom sheet dialog wraps around the
        // content. Replacing its background gives the sheet rounded top corners.
        if (dialog.getWindow() != null) {
            FrameLayout dialogBottomArea = (FrameLayout) dialog.getWindow().findViewById(R.id.design_bottom_sheet);
            dialogBottomArea.setBackground(getResources().getDrawable(R.drawable.bg_bottom_sheet_rounded_corner));
        }

        mViewFlipper = (MTViewFlipper) contentView.findViewById(R.id.limit_view_flipper);
        mBtnInterested = (Button) contentView.findViewById(R.id.btn_interested);
        mBtnNotInterested = (Button) contentView.findViewById(R.id.btn_not_interested);
        mBtnConfirmNI = (Button) contentView.findViewById(R.id.btn_not_interested_confirm);
        mBtnGoBack = (Button) contentView.findViewById(R.id.btn_go_back);
        mBtnClose = (Button) contentView.findViewById(R.id.btn_close_dialog);
        mBottomInfoTxt = (TextView) contentView.findViewById(R.id.txt_info);
        mLimitAmount = (TextView) contentView.findViewById(R.id.txt_eligible_limit);

        // All five buttons share this fragment's onClick, which tells them apart by view id.
        mBtnInterested.setOnClickListener(this);
        mBtnClose.setOnClickListener(this);
        mBtnNotInterested.setOnClickListener(this);
        mBtnConfirmNI.setOnClickListener(this);
        mBtnGoBack.setOnClickListener(this);

        // Uses the amount stored by showDialog, so that must run before the dialog view is built.
        // A sheet the system re-created gets the amount and message id back from its arguments.
        mEnhancedAmount = getArguments().getDouble(ENHANCED_LIMIT);
        mMessageId = getArguments().getString(MESSAGE_ID);
        mLimitAmount.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(mEnhancedAmount));
        return contentView;
    }

    @Override
    public void showDialog(FragmentActivity activity, Bundle bundle) {
        // Must happen before showing, as setupDialogView formats this amount. A missing key gives
        // 0.0 and a null message id, and a null bundle throws. The bundle is kept as the arguments.
        setArguments(bundle);
        mEnhancedAmount = bundle.getDouble(ENHANCED_LIMIT);
        mMessageId = bundle.getString(MESSAGE_ID);
        // The class's simple name is used as the fragment tag.
        FragmentUtils.showBottomSheetFragment(activity.getSupportFragmentManager(), this, getClass().getSimpleName());
    }

    @Override
    public boolean isFullScrollAllowed() {
        return true;
    }
}
