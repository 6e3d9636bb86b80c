/*
 * Generic message dialog with a confirm button and an optional title, subtitle, icon and cancel
 * button. Texts, icon and dim amount come from the argument bundle in onCreate. onCreateView lays
 * them out and wires the buttons to the listeners, and onStart sizes the window and applies the
 * dim.
 */
package com.zalridex.belleria.app.common.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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

import com.crashlytics.android.Crashlytics;
import com.zalridex.belleria.app.R;

/**
 * Message dialog whose texts, icon and dim amount are read from arguments in onCreate. setIconRes
 * called before onCreate is kept unless ARG_ICON_RES is present.
 */
public class InfoDialog extends DialogFragment {
    private static final String TAG = "e";

    protected String title, detail, confirmText, cancelText, subtitle;
    protected int iconRes = 0;
    /**
     * When both are -1 the window keeps its default position; see applyPosition.
     */
    protected int offsetX = -1, offsetY = -1;

    protected TextView titleView, detailView, subtitleView;
    protected Button confirmButton, cancelButton;
    protected View titleContainer;
    protected ImageView iconView;
    protected ConfirmListener confirmListener;
    protected CancelListener cancelListener;
    /**
     * Replaced in onCreate by ARG_DIM_AMOUNT, or 0.8 when that key is absent, and applied to the
     * window in onStart.
     */
    protected float dimAmount = 0.8f;

    /**
     * Sets only title, detail and confirm text; with no cancel text the cancel button stays
     * hidden, and with no icon key iconRes keeps any value from setIconRes.
     */
    public static InfoDialog newInstance(String title, String detail, String positiveButton) {
        Bundle args = new Bundle();
        args.putString("ARG_TITLE", title);
        args.putString("ARG_DETAIL", detail);
        args.putString("ARG_CONFIRM_BUTTON_TEXT", positiveButton);

        InfoDialog dialog = new InfoDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Touches outside do not close the dialog, but the back key still can, because cancelable
        // is left at its default.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_mt_info, container, false);

        titleContainer = view.findViewById(R.id.pane_mt_info_dialog_title);
        titleView = (TextView)view.findViewById(R.id.txt_mt_info_dialog_title);
        // An empty or null title hides the whole title pane, not only the text.
        if(TextUtils.isEmpty(title)) {
            titleContainer.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            titleContainer.setVisibility(View.VISIBLE);
        }

        detailView = (TextView)view.findViewById(R.id.txt_mt_info_dialog_detail);
        detailView.setText(detail);

        subtitleView = (TextView)view.findViewById(R.id.txt_mt_info_dialog_subtitle);
        // The subtitle is not read from arguments, so setSubtitle must be called before the view
        // is built.
        subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        subtitleView.setText(subtitle);

        confirmButton = (Button)view.findViewById(R.id.btn_mt_info_dialog_proceed);
        confirmButton.setText(confirmText);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm notifies both listeners: a CancelListener also receives onConfirm
                // because it extends ConfirmListener, so when both are set, two callbacks fire.
                if(confirmListener != null) {
                    confirmListener.onConfirm();
                }

                if(cancelListener != null){
                    cancelListener.onConfirm();
                }

                InfoDialog.this.getDialog().dismiss();
            }
        });

        cancelButton = (Button)view.findViewById(R.id.btn_mt_info_dialog_cancel);
        // Without cancel text there is no cancel button, and so onCancel is never called.
        if(TextUtils.isEmpty(cancelText)) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(cancelText);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(cancelListener != null) {
                        cancelListener.onCancel();
                    }
                    InfoDialog.this.getDialog().dismiss();
                }
            });
        }

        iconView = (ImageView)view.findViewById(R.id.img_mt_info_dialog_icon);
        // Zero means no icon; the image view's visibility is then left as the layout sets it.
        if(iconRes != 0) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(iconRes);
        }

        // getDialog already returns the dialog here, because it is created before the view.
        applyPosition();

        return view;
    }

    /**
     * Adds the fragment with a plain commit; any exception, such as committing after state has
     * been saved, is logged to Crashlytics instead of being thrown.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    protected void applyPosition() {
        // Skipped only when both offsets are -1; otherwise the window is anchored top and center
        // and both offsets are applied from there as pixel shifts.
        if(offsetX == -1 && offsetY == -1) {
            return;
        }

        Dialog dialog = getDialog();
        if(dialog == null) return;

        Window window = dialog.getWindow();
        if(window == null) return;

        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        WindowManager.LayoutParams params = window.getAttributes();
        params.x = offsetX;
        params.y = offsetY;
        window.setAttributes(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must be set, as newInstance does, because getArguments is used without a null
        // check.
        Bundle args = getArguments();
        title = args.getString("ARG_TITLE");
        detail = args.getString("ARG_DETAIL");
        confirmText = args.getString("ARG_CONFIRM_BUTTON_TEXT");
        cancelText = args.getString("ARG_CANCEL_BUTTON_TEXT");
        iconRes = args.getInt("ARG_ICON_RES", iconRes);
        dimAmount = args.containsKey("ARG_DIM_AMOUNT") ? args.getFloat("ARG_DIM_AMOUNT") : 0.8f;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if(dialog == null) return;

        Window window = dialog.getWindow();
        // Stretches the window to full width with content height, then dims what lies behind by
        // dimAmount, where 0 is no dim and 1 is fully dark.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = dimAmount;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * Because this extends ConfirmListener, an implementation must also handle onConfirm, which
     * the confirm button calls.
     */
    public interface CancelListener extends ConfirmListener {
        void onCancel();
    }
}
