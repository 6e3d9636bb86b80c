/*
 * Shows a modal info dialog with an optional title, an HTML detail, an optional sub-detail, a
 * confirm button, an optional cancel button and an optional icon. The static newInstance overloads
 * put the texts and icon into the arguments Bundle. onCreate reads them back into fields,
 * onCreateView binds those fields to the inflated layout and wires the buttons, and onStart sizes
 * and dims the window. setSubDetail, setPosition and setImageDrawable only take effect when called
 * before the view is created, because their fields are read there. The static show overloads chain
 * newInstance, setListener and the overridden show, which adds the fragment in a transaction.
 */
package com.zalridex.belleria.app.libs.base.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.R;

public class MTInfoDialogFragment extends DialogFragment {

    private static final String TAG = MTInfoDialogFragment.class.getSimpleName();
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_DETAIL = "ARG_DETAIL";
    public static final String ARG_CONFIRM_BUTTON_TEXT = "ARG_CONFIRM_BUTTON_TEXT";
    public static final String ARG_CANCEL_BUTTON_TEXT = "ARG_CANCEL_BUTTON_TEXT";
    public static final String ARG_ICON_RES = "ARG_ICON_RES";
    public static final String ARG_DIM_AMOUNT = "ARG_DIM_AMOUNT";
    /**
     * NOT_SET marks an offset that setPosition has not changed, and NO_RESOURCE, 0, means no icon.
     * Because -1 is the sentinel, setPosition(-1, -1) behaves as if no position was set.
     */
    public static final int NOT_SET = -1, NO_RESOURCE = 0;
    public TextView mTxtTitle;
    public TextView mTxtDetail;
    public TextView mTxtSubDetail;
    public Button mBtnProceed;
    public Button mBtnCancel;
    public String mTitle;
    public String mDetail;
    public String mSubDetail;
    public String mConfirmButtonText;
    public String mCancelButtonText;
    public ImageView mImage;
    public int mImageDrawable = NO_RESOURCE;
    public int mXOffset = NOT_SET;
    public int mYOffset = NOT_SET;
    /**
     * onCreate replaces this with ARG_DIM_AMOUNT when the arguments hold it, and otherwise resets
     * it to 0.8. onStart applies it as the window's dim fraction.
     */
    public float mDimAmount = 0.8f;
    public View mPaneDialogTitle;
    /**
     * Both listener fields can be set at once, and a confirm click notifies each one that is
     * non-null.
     */
    public MTInfoDialogListener mListener;
    public MTInfoDialogConfirmationListener mConfirmationListener;

    public static MTInfoDialogFragment newInstance(String title,
                                                   String detail,
                                                   String confirmButtonText) {
        Bundle bundle = new Bundle();

        bundle.putString(ARG_TITLE, title);
        bundle.putString(ARG_DETAIL, detail);
        bundle.putString(ARG_CONFIRM_BUTTON_TEXT, confirmButtonText);

        MTInfoDialogFragment infoDialogFragment = new MTInfoDialogFragment();
        infoDialogFragment.setArguments(bundle);

        return infoDialogFragment;
    }

    public static void show(FragmentManager fragmentManager, String title, String detail, String confirmButtonText, MTInfoDialogListener listener) {
        MTInfoDialogFragment mtInfoDialogFragment = newInstance(title, detail, confirmButtonText);
        mtInfoDialogFragment.setListener(listener);
        mtInfoDialogFragment.show(fragmentManager, TAG);
    }

    public void applyOffsets() {
        // With both offsets unset, the window keeps its default gravity and position. If only one
        // offset is set, the other is still applied as -1.
        if (mXOffset == NOT_SET && mYOffset == NOT_SET)
            return;
        if (getDialog() == null)
            return;
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow == null)
            return;
        // Top gravity makes y a distance from the top edge, and horizontal centering makes x an
        // offset from the center. For example, setPosition(0, 200) places the dialog centered, 200
        // px below the top.
        dialogWindow.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.x = mXOffset;
        layoutParams.y = mYOffset;
        dialogWindow.setAttributes(layoutParams);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mTitle = bundle.getString(ARG_TITLE);
        mDetail = bundle.getString(ARG_DETAIL);
        mConfirmButtonText = bundle.getString(ARG_CONFIRM_BUTTON_TEXT);
        mCancelButtonText = bundle.getString(ARG_CANCEL_BUTTON_TEXT);
        // A missing key keeps the current value, so an earlier setImageDrawable call still applies.
        mImageDrawable = bundle.getInt(ARG_ICON_RES, mImageDrawable);
        // containsKey is checked so that a missing key falls back to 0.8 rather than to getFloat's
        // default of 0, which would remove the dimming.
        mDimAmount = (bundle.containsKey(ARG_DIM_AMOUNT) ? bundle.getFloat(ARG_DIM_AMOUNT) : 0.8f);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the window gets its content, which DialogFragment sets
        // after this returns. It removes the platform title bar; the layout has its own title
        // pane.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Outside taps no longer dismiss the dialog, but the back key still cancels it, and that
        // path calls no listener.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_mt_info, container, false);

        mPaneDialogTitle = view.findViewById(R.id.pane_mt_info_dialog_title);
        mTxtTitle = (TextView) view.findViewById(R.id.txt_mt_info_dialog_title);
        // A null or empty title hides the whole title pane instead of showing an empty text.
        if (TextUtils.isEmpty(mTitle)) {
            mPaneDialogTitle.setVisibility(View.GONE);
        } else {
            mTxtTitle.setText(mTitle);
            mPaneDialogTitle.setVisibility(View.VISIBLE);
        }
        mTxtDetail = (TextView) view.findViewById(R.id.txt_mt_info_dialog_detail);
        // The detail is parsed as HTML, so callers can pass markup. The CSS colors option lets
        // inline color styles take effect.
        mTxtDetail.setText(HtmlCompat.fromHtml(mDetail, HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS));

        mTxtSubDetail = (TextView) view.findViewById(R.id.txt_mt_info_dialog_subtitle);
        // The sub-detail comes only from setSubDetail, not from the arguments, so it shows only if
        // that setter was called before this runs.
        mTxtSubDetail.setVisibility(TextUtils.isEmpty(mSubDetail) ? View.GONE : View.VISIBLE);
        mTxtSubDetail.setText(mSubDetail);

        mBtnProceed = (Button) view.findViewById(R.id.btn_mt_info_dialog_proceed);
        mBtnProceed.setText(mConfirmButtonText);
        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners run before the dismiss, the plain listener first, so they fire
                // while the dialog is still showing.
                if (mListener != null) {
                    mListener.onConfirm();
                }
                if (mConfirmationListener != null) {
                    mConfirmationListener.onConfirm();
                }
                getDialog().dismiss();
            }
        });

        mBtnCancel = (Button) view.findViewById(R.id.btn_mt_info_dialog_cancel);
        // The cancel button appears only when cancel text was passed. The three-argument
        // newInstance does not put it in the arguments, so those dialogs have a single button.
        if (TextUtils.isEmpty(mCancelButtonText)) {
            mBtnCancel.setVisibility(View.GONE);
        } else {
            mBtnCancel.setVisibility(View.VISIBLE);
            mBtnCancel.setText(mCancelButtonText);
            mBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the confirmation listener has onCancel, so a plain listener is not told
                    // about a cancel click.
                    if (mConfirmationListener != null) {
                        mConfirmationListener.onCancel();
                    }
                    getDialog().dismiss();
                }
            });
        }

        mImage = (ImageView) view.findViewById(R.id.img_mt_info_dialog_icon);
        // Only the visible case is set here. With NO_RESOURCE, the icon keeps the layout's own
        // visibility.
        if (mImageDrawable != NO_RESOURCE) {
            mImage.setVisibility(View.VISIBLE);
            mImage.setImageResource(mImageDrawable);
        }

        // Called here because the dialog window already exists when the view is created.
        applyOffsets();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null)
            return;
        Window window = getDialog().getWindow();
        // Full width and wrapped height are set on each start. The dim flag darkens the area
        // behind by mDimAmount; for example, 0.8 darkens it by 80 percent.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = mDimAmount;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void setImageDrawable(int resId) {
        mImageDrawable = resId;
    }

    public void setImageVisibility(boolean visible) {
        // This does nothing until onCreateView has bound mImage. After that, it overrides the icon
        // visibility chosen there.
        if (mImage == null)
            return;
        mImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setListener(MTInfoDialogListener listener) {
        mListener = listener;
    }

    /**
     * Must be called before the view is created, because applyOffsets runs only from onCreateView.
     * The values are pixels for the x and y of WindowManager.LayoutParams.
     */
    public void setPosition(int xOffset, int yOffset) {
        mXOffset = xOffset;
        mYOffset = yOffset;
    }

    public void setSubDetail(String subDetail) {
        mSubDetail = subDetail;
    }

    public interface MTInfoDialogListener {
        void onConfirm();
    }

    /**
     * Extends the plain listener, so an implementer receives both onConfirm and onCancel.
     */
    public interface MTInfoDialogConfirmationListener extends MTInfoDialogListener {
        void onCancel();
    }

    /**
     * Java picks this overload for any MTInfoDialogConfirmationListener argument. Such a listener
     * lands only in mConfirmationListener while mListener stays null, so onConfirm is still called
     * once.
     */
    public void setListener(MTInfoDialogConfirmationListener listener) {
        mConfirmationListener = listener;
    }

    public static void show(FragmentManager fragmentManager, String title, String detail,
                            String confirmButtonText, String cancelButtonText,
                            MTInfoDialogConfirmationListener listener) {
        MTInfoDialogFragment mtInfoDialogFragment = newInstance(title, detail, confirmButtonText, cancelButtonText);
        mtInfoDialogFragment.setListener(listener);
        mtInfoDialogFragment.show(fragmentManager, TAG);
    }

    public static MTInfoDialogFragment newInstance(String title,
                                                   String detail,
                                                   String confirmButtonText,
                                                   String cancelButtonText) {
        Bundle bundle = new Bundle();

        bundle.putString(ARG_TITLE, title);
        bundle.putString(ARG_DETAIL, detail);
        bundle.putString(ARG_CONFIRM_BUTTON_TEXT, confirmButtonText);
        bundle.putString(ARG_CANCEL_BUTTON_TEXT, cancelButtonText);

        MTInfoDialogFragment infoDialogFragment = new MTInfoDialogFragment();
        infoDialogFragment.setArguments(bundle);

        return infoDialogFragment;
    }

    public static void show(FragmentManager fragmentManager, String title, String detail,
                            String confirmButtonText, String cancelButtonText, int icRes,
                            MTInfoDialogConfirmationListener listener) {
        MTInfoDialogFragment mtInfoDialogFragment = newInstance(title, detail, confirmButtonText, cancelButtonText, icRes);
        mtInfoDialogFragment.setListener(listener);
        mtInfoDialogFragment.show(fragmentManager, TAG);
    }

    /**
     * Resource ids are resolved to strings here with the given context, so the arguments carry
     * plain text.
     */
    public static void show(Context context, FragmentManager fragmentManager,
                            int titleRes, int detailRes,
                            int confirmButtonRes, MTInfoDialogListener listener) {
        show(fragmentManager,
                context.getString(titleRes),
                context.getString(detailRes),
                context.getString(confirmButtonRes),
                listener);
    }

    public static void show(Context context, FragmentManager fragmentManager,
                            int titleRes, int detailRes,
                            int confirmButtonRes, int cancelButtonRes,
                            MTInfoDialogConfirmationListener listener) {
        // Passes NO_RESOURCE, which is stored as 0 in the arguments and leaves the icon unset.
        show(context, fragmentManager, titleRes, detailRes, confirmButtonRes, cancelButtonRes, NO_RESOURCE, listener);
    }

    public static void show(Context context, FragmentManager fragmentManager,
                            int titleRes, int detailRes,
                            int confirmButtonRes, int cancelButtonRes, int iconRes,
                            MTInfoDialogConfirmationListener listener) {
        MTInfoDialogFragment mtInfoDialogFragment = newInstance(
                context.getString(titleRes),
                context.getString(detailRes),
                context.getString(confirmButtonRes),
                context.getString(cancelButtonRes),
                iconRes);
        mtInfoDialogFragment.setListener(listener);
        mtInfoDialogFragment.show(fragmentManager, TAG);
    }

    public static MTInfoDialogFragment newInstance(String title,
                                                   String detail,
                                                   String confirmButtonText,
                                                   String cancelButtonText,
                                                   int iconRes) {
        Bundle bundle = new Bundle();

        bundle.putString(ARG_TITLE, title);
        bundle.putString(ARG_DETAIL, detail);
        bundle.putString(ARG_CONFIRM_BUTTON_TEXT, confirmButtonText);
        bundle.putString(ARG_CANCEL_BUTTON_TEXT, cancelButtonText);
        bundle.putInt(ARG_ICON_RES, iconRes);

        MTInfoDialogFragment infoDialogFragment = new MTInfoDialogFragment();
        infoDialogFragment.setArguments(bundle);

        return infoDialogFragment;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Unlike the base show, this adds the fragment through a plain commit and records any
        // exception in Crashlytics instead of throwing. For example, a commit after the host saved
        // its state throws IllegalStateException, and the dialog is then simply not shown.
        try {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.add(this, tag);
            fragmentTransaction.commit();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
