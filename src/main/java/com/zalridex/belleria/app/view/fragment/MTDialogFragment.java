/*
 * Builds a framed dialog whose title, optional icon and outside-touch behaviour come from the
 * fragment arguments, while each subclass supplies only the body layout. onCreate reads the
 * arguments, onCreateDialog drops the window title and applies the closeable flag, and
 * onCreateView inflates the shared frame, fills in the title and icon, then places the subclass
 * layout in the content pane and calls onContentViewCreated. onStart then stretches the window to
 * full width and dims what lies behind it.
 */
package com.zalridex.belleria.app.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalridex.belleria.app.R;

public abstract class MTDialogFragment extends DialogFragment {
    public static final int EMPTY_RESOURCE = 0;
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_ICON_RES = "ARG_ICON_RES";
    public static final String ARG_CLOSEABLE = "ARG_CLOSEABLE";
    public int mDrawableResource = EMPTY_RESOURCE;
    public boolean mCloseable = true;
    private FrameLayout mPaneContent;
    private TextView mTxtTitle;
    private View mPaneTitle;
    public String mTitle;
    private ImageView mImgIcon;

    public abstract int getDialogContentLayout();

    public abstract void onContentViewCreated(ViewGroup v);

    /**
     * The subclass layout is inflated without attaching, the pane is emptied and the new view
     * added, so the pane holds only that layout. When the pane is missing or the layout is
     * EMPTY_RESOURCE nothing changes and onContentViewCreated is not called. The callback receives
     * the pane, not the inflated view.
     */
    private void setDialogContent(LayoutInflater inflater, ViewGroup root, int layout) {
        if (root == null || layout == EMPTY_RESOURCE) return;

        View layoutView = inflater.inflate(layout, root, false);
        root.removeAllViews();
        root.addView(layoutView);
        onContentViewCreated(root);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before the fragment is created. A missing title yields null, a
        // missing icon yields EMPTY_RESOURCE, which hides it, and a missing flag leaves the dialog
        // closeable.
        Bundle bundleArgs = getArguments();
        mTitle = bundleArgs.getString(ARG_TITLE);
        mDrawableResource = bundleArgs.getInt(ARG_ICON_RES, EMPTY_RESOURCE);
        mCloseable = bundleArgs.getBoolean(ARG_CLOSEABLE, true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before the window gets content, so this runs here
        // rather than in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // With mCloseable false, a tap outside the window no longer cancels the dialog.
        dialog.setCanceledOnTouchOutside(mCloseable);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_mt_base, container, false);

        mPaneTitle = view.findViewById(R.id.pane_mt_dialog_title);
        mPaneContent = (FrameLayout) view.findViewById(R.id.pane_mt_dialog_content);
        mTxtTitle = (TextView) view.findViewById(R.id.txt_mt_dialog_title);
        mImgIcon = (ImageView) view.findViewById(R.id.img_mt_dialog_icon);

        setTitle(mTitle);
        setIcon(mDrawableResource);
        setDialogContent(inflater, mPaneContent, getDialogContentLayout());

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) return;

        Window dlgWindow = getDialog().getWindow();
        dlgWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams layoutParams = dlgWindow.getAttributes();

        // 0.8 dims most of the screen behind the dialog; FLAG_DIM_BEHIND below makes the dim
        // amount take effect.
        layoutParams.dimAmount = 0.8f;
        dlgWindow.setAttributes(layoutParams);

        dlgWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Reads mImgIcon without a null check, so it can only run once onCreateView has bound the
     * views. EMPTY_RESOURCE hides the icon with GONE so it takes no space.
     */
    public void setIcon(int iconResId) {
        mDrawableResource = iconResId;
        if (iconResId != EMPTY_RESOURCE) {
            mImgIcon.setVisibility(View.VISIBLE);
            mImgIcon.setImageResource(iconResId);
        } else {
            mImgIcon.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        mTitle = title;
        // Guarded so the title can be set before the view exists; the stored mTitle is applied
        // later in onCreateView.
        if (mTxtTitle != null) {
            mTxtTitle.setText(title);
        }
    }

    /**
     * Like setIcon, this needs the views bound in onCreateView.
     */
    public void setTitlePaneVisibility(boolean visible) {
        if (visible) {
            mPaneTitle.setVisibility(View.VISIBLE);
        } else {
            mPaneTitle.setVisibility(View.GONE);
        }
    }

}
