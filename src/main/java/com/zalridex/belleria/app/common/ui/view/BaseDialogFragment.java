/*
 * Provides a titled dialog shell that subclasses fill with their own body layout. onCreate reads
 * the title, icon resource and closeable flag from the arguments. onCreateDialog, which the
 * fragment lifecycle runs after onCreate, uses the flag for touch-outside cancelling. onCreateView
 * then inflates the shared frame, applies the title and icon, swaps the subclass layout into the
 * content pane and hands that pane to onContentAttached. onStart widens the window to full width
 * and dims what lies behind it.
 */
package com.zalridex.belleria.app.common.ui.view;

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

import com.zalridex.belleria.app.R;

public abstract class BaseDialogFragment extends android.support.v4.app.DialogFragment {

    protected String title;
    protected int iconRes = 0;
    protected boolean closeable = true;

    private View titlePane;
    private FrameLayout contentPane;
    private TextView titleView;
    private ImageView iconView;


    /**
     * Returns the XML layout resource for the body of the dialog.
     */
    public abstract int getContentLayoutRes();

    /**
     * Method which will be invoked once the content view has been inflated
     * Use this method to attach any callbacks or listeners if required.
     */
    public abstract void onContentAttached(ViewGroup contentPane);

    /**
     * Inflates with attachToRoot false so the content takes layout params from the pane without
     * being added twice. Clearing the pane first means repeated calls leave exactly one body view,
     * and the subclass is notified only after that view is in place. A null pane or a resource of
     * 0 skips both inflation and the callback.
     */
    private void inflateContent(LayoutInflater inflater, ViewGroup viewGroup, int contentRes) {
        if (viewGroup == null || contentRes == 0) return;

        View content = inflater.inflate(contentRes, viewGroup, false);
        viewGroup.removeAllViews();
        viewGroup.addView(content);
        onContentAttached(viewGroup);
    }

    // Creates the dialog without a title bar
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(closeable);
        return dialog;
    }

    // Inflates the base layout and places the content layout into it
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_mt_base, container, false);
        titlePane = view.findViewById(R.id.pane_mt_dialog_title);
        contentPane = (FrameLayout) view.findViewById(R.id.pane_mt_dialog_content);
        titleView = (TextView) view.findViewById(R.id.txt_mt_dialog_title);
        iconView = (ImageView) view.findViewById(R.id.img_mt_dialog_icon);

        setTitle(title);
        setIconRes(iconRes);
        inflateContent(inflater, contentPane, getContentLayoutRes());

        return view;
    }

    // Reads title, icon and closeable flag from the arguments
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // getArguments() must be non-null here, so the fragment needs its arguments set before it
        // is added. A missing title yields null, a missing icon 0 (hidden) and a missing flag
        // true.
        title = args.getString("ARG_TITLE");
        iconRes = args.getInt("ARG_ICON_RES", 0);
        closeable = args.getBoolean("ARG_CLOSEABLE", true);
    }

    /**
     * Stores the title so onCreateView can apply it later; if the views already exist, the text
     * also updates at once.
     */
    public void setTitle(String title) {
        this.title = title;
        if (titleView != null)
            titleView.setText(title);
    }

    /**
     * Zero hides the icon view and any other value is shown as its image. This dereferences
     * iconView directly, so it must run after onCreateView has bound the views.
     */
    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        if (this.iconRes != 0) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(iconRes);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }

    // Full-width window with a dimmed background
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) return;

        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = window.getAttributes();
        // The 0.8 dim takes effect only because FLAG_DIM_BEHIND is added after the attributes are
        // written back.
        params.dimAmount = 0.8f;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
