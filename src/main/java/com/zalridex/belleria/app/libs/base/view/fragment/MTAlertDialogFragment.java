/*
 * Alert dialog built on MTInfoDialogFragment. The static factories pack title, detail, button
 * texts, icon and optionally a dim amount into the argument Bundle. The show helpers resolve
 * string resources, attach a confirmation listener and show the dialog under this class's tag.
 * onCreateView inflates dialog_mt_alert and fills it from fields inherited from
 * MTInfoDialogFragment, hiding each part whose value is empty or zero. A custom layout resource or
 * view can be placed in a container pane, but only if it is supplied before the view is created.
 */
package com.zalridex.belleria.app.libs.base.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;

import com.zalridex.belleria.app.R;

public class MTAlertDialogFragment extends MTInfoDialogFragment {
    private static final String TAG = MTAlertDialogFragment.class.getSimpleName();
    private TextView mBtnCancel;
    private FrameLayout mPaneContainer;
    /**
     * 0 means no custom layout. This is checked before mContainerView, so a layout resource wins
     * when both are set.
     */
    private int mContainerLayoutRes;
    /**
     * Used only when mContainerLayoutRes is 0. It is detached from any previous parent before
     * being added to the pane.
     */
    private View mContainerView;

    public static MTAlertDialogFragment newInstance(String title, String detail, String confirmButtonText, String cancelButtonText, @DrawableRes int iconRes) {
        Bundle args = new Bundle();
        args.putString("ARG_TITLE", title);
        args.putString("ARG_DETAIL", detail);
        args.putString("ARG_CONFIRM_BUTTON_TEXT", confirmButtonText);
        args.putString("ARG_CANCEL_BUTTON_TEXT", cancelButtonText);
        args.putInt("ARG_ICON_RES", iconRes);
        MTAlertDialogFragment fragment = new MTAlertDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the five-argument factory, plus ARG_DIM_AMOUNT; the other factory leaves that key
     * absent from the Bundle.
     */
    public static MTAlertDialogFragment newInstance(String title, String detail, String confirmButtonText, String cancelButtonText, @DrawableRes int iconRes, float bgDimAmount) {
        Bundle args = new Bundle();
        args.putString("ARG_TITLE", title);
        args.putString("ARG_DETAIL", detail);
        args.putString("ARG_CONFIRM_BUTTON_TEXT", confirmButtonText);
        args.putString("ARG_CANCEL_BUTTON_TEXT", cancelButtonText);
        args.putInt("ARG_ICON_RES", iconRes);
        args.putFloat("ARG_DIM_AMOUNT", bgDimAmount);
        MTAlertDialogFragment fragment = new MTAlertDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static void show(Context context, FragmentManager fragmentManager, @StringRes int title, @StringRes int detail, @StringRes int confirmButtonText, @StringRes int cancelButtonText, @DrawableRes int iconRes, MTInfoDialogFragment.MTInfoDialogConfirmationListener confirmationListener) {
        // All four string resources are resolved through the given context before the fragment
        // exists, so each must be a valid id or getString throws.
        MTAlertDialogFragment eotAlertDialog = MTAlertDialogFragment.newInstance(context.getString(title), context.getString(detail), context.getString(confirmButtonText), context.getString(cancelButtonText), iconRes);
        eotAlertDialog.setListener(confirmationListener);
        eotAlertDialog.show(fragmentManager, TAG);
    }

    public static void show(FragmentManager fragmentManager, String title, String detail, String confirmButtonText, String cancelButtonText, @DrawableRes int iconRes, MTInfoDialogFragment.MTInfoDialogConfirmationListener confirmationListener) {
        MTAlertDialogFragment eotAlertDialog = MTAlertDialogFragment.newInstance(title, detail, confirmButtonText, cancelButtonText, iconRes);
        eotAlertDialog.setListener(confirmationListener);
        eotAlertDialog.show(fragmentManager, TAG);
    }

    public static void showDoubleAction(Context context, FragmentManager fragmentManager, @StringRes int title, @StringRes int detail, @StringRes int confirmButtonText, @StringRes int cancelButtonText, @DrawableRes int iconRes, MTInfoDialogFragment.MTInfoDialogConfirmationListener confirmationListener) {
        MTAlertDialogFragment.show(context, fragmentManager, title, detail, confirmButtonText, cancelButtonText, iconRes, confirmationListener);
    }

    public static void showSingleAction(Context context, FragmentManager fragmentManager, @StringRes int title, @StringRes int detail, @StringRes int confirmButtonText, @DrawableRes int iconRes, MTInfoDialogFragment.MTInfoDialogConfirmationListener confirmationListener) {
        MTAlertDialogFragment.show(context, fragmentManager, title, detail, confirmButtonText, R.string.empty, iconRes, confirmationListener);
    }

    public static void showSingleAction(FragmentManager fragmentManager, String title, String detail, String confirmButtonText, @DrawableRes int iconRes, MTInfoDialogFragment.MTInfoDialogConfirmationListener confirmationListener) {
        // Passes an empty cancel text, which onCreateView treats as no cancel button, leaving only
        // the confirm action.
        MTAlertDialogFragment.show(fragmentManager, title, detail, confirmButtonText, "", iconRes, confirmationListener);
    }

    public static void showNetworkAlertDialog(Context context, FragmentManager fragmentManager, MTInfoDialogConfirmationListener confirmationListener) {
        // Network error preset: retry is the confirm button and exit the cancel button, both
        // reported to the listener.
        MTAlertDialogFragment.showDoubleAction(context, fragmentManager, R.string.network_error, R.string.error_check_connection, R.string.retry, R.string.exit, R.drawable.ic_wifi_tethering_black_24dp, confirmationListener);
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, when getDialog() and its window exist. Sets the dialog's
        // animation style and stops taps outside it from closing it.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.MTAlertDialog;
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_mt_alert, container, false);
        mPaneContainer = rootView.findViewById(R.id.pane_mt_alert_dialog_container);
        // Example: calling setContainerLayout(someLayout) before show inflates someLayout into the
        // pane here. With neither a layout nor a view set, the pane keeps the visibility its
        // layout gives it.
        if (mContainerLayoutRes != 0) {
            mPaneContainer.setVisibility(View.VISIBLE);
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            layoutInflater.inflate(mContainerLayoutRes, mPaneContainer);
        } else if (mContainerView != null) {
            mPaneContainer.setVisibility(View.VISIBLE);
            // Clearing the pane and detaching the view from its old parent let the same view be
            // reused when this view is recreated, since addView throws if the child already has a
            // parent.
            mPaneContainer.removeAllViews();
            if (mContainerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mContainerView.getParent()).removeView(mContainerView);
            }
            mPaneContainer.addView(mContainerView);
        }
        mPaneDialogTitle = rootView.findViewById(R.id.pane_mt_alert_dialog_title);
        mTxtTitle = rootView.findViewById(R.id.txt_mt_alert_dialog_title);
        // An empty title hides the whole title pane, not just the text.
        if (TextUtils.isEmpty(mTitle)) {
            mPaneDialogTitle.setVisibility(View.GONE);
        } else {
            mTxtTitle.setText(mTitle);
            mPaneDialogTitle.setVisibility(View.VISIBLE);
        }
        mTxtDetail = rootView.findViewById(R.id.txt_mt_alert_dialog_detail);
        if (!TextUtils.isEmpty(mDetail)) {
            mTxtDetail.setVisibility(View.VISIBLE);
            // Detail is parsed as HTML, so markup in it renders as styling; title and sub-detail
            // are set as plain text.
            mTxtDetail.setText(Html.fromHtml(mDetail));
        } else {
            mTxtDetail.setVisibility(View.GONE);
        }
        mTxtSubDetail = rootView.findViewById(R.id.txt_mt_alert_dialog_subtitle);
        mTxtSubDetail.setVisibility(TextUtils.isEmpty(mSubDetail) ? View.GONE : View.VISIBLE);
        mTxtSubDetail.setText(mSubDetail);

        mBtnProceed = rootView.findViewById(R.id.btn_mt_alert_dialog_proceed);
        mBtnProceed.setText(mConfirmButtonText);
        // Confirm notifies mListener and then mConfirmationListener, each only if non-null, and
        // dismisses the dialog even when neither is set.
        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onConfirm();
                }
                if (mConfirmationListener != null) {
                    mConfirmationListener.onConfirm();
                }
                getDialog().dismiss();
            }
        });

        mBtnCancel = rootView.findViewById(R.id.btn_mt_alert_dialog_cancel);
        // A null or empty cancel text removes the cancel button entirely, making this a
        // single-action alert.
        if (TextUtils.isEmpty(mCancelButtonText)) {
            mBtnCancel.setVisibility(View.GONE);
        } else {
            mBtnCancel.setVisibility(View.VISIBLE);
            mBtnCancel.setText(mCancelButtonText);
            mBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel reports only to mConfirmationListener; mListener is not called on
                    // this path.
                    if (mConfirmationListener != null) {
                        mConfirmationListener.onCancel();
                    }
                    getDialog().dismiss();
                }
            });
        }

        mImage = rootView.findViewById(R.id.img_mt_alert_dialog_icon);
        // 0 is the no-icon value, so passing 0 as iconRes hides the icon.
        if (mImageDrawable != 0) {
            mImage.setVisibility(View.VISIBLE);
            mImage.setImageResource(mImageDrawable);
        } else {
            mImage.setVisibility(View.GONE);
        }
        applyOffsets();
        return rootView;
    }

    /**
     * Set a custom container layout
     *
     * @param layoutLayoutRes Resource for layout
     */
    public void setContainerLayout(@LayoutRes int layoutLayoutRes) {
        // Takes effect only if set before onCreateView runs, since the pane is filled there.
        mContainerLayoutRes = layoutLayoutRes;
    }

    /**
     * Set a custom container view
     *
     * @param containerView View to be set as container
     */
    public void setContainerView(View containerView) {
        // Read only in onCreateView, and only when no container layout resource is set.
        mContainerView = containerView;
    }
}
