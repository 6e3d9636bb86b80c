/*
 * Builds and shows a confirm/cancel alert dialog on top of InfoDialog. The static helpers resolve
 * string resources and pack them with an icon id into the arguments Bundle through newInstance.
 * They then attach a CancelListener and show the fragment under TAG. onCreateView binds the
 * inherited title, detail, subtitle, button texts, icon and listeners into the inflated layout,
 * hiding each part whose value is empty, and onActivityCreated adjusts the dialog window. Custom
 * content from setCustomLayoutRes or setCustomView is read only in onCreateView, so it must be set
 * before the fragment is shown.
 */
package com.zalridex.belleria.app.common.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.common.ui.dialog.InfoDialog;

public class AlertDialogFragment extends InfoDialog {
    private static final String TAG = "h";

    private FrameLayout containerPane;
    private TextView cancelView;

    private int customLayoutRes;
    private View customView;


    /**
     * Stores each value in the arguments Bundle under its own ARG_ key so it survives fragment
     * recreation; an iconRes of 0 later means no icon.
     */
    public static AlertDialogFragment newInstance(String title, String detail, String confirmButtonText,
                                                  String cancelButtonText, int iconRes) {
        Bundle args = new Bundle();

        args.putString("ARG_TITLE", title);
        args.putString("ARG_DETAIL", detail);
        args.putString("ARG_CONFIRM_BUTTON_TEXT", confirmButtonText);
        args.putString("ARG_CANCEL_BUTTON_TEXT", cancelButtonText);
        args.putInt("ARG_ICON_RES", iconRes);

        AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each resource id goes through context.getString, so every id passed, the cancel label
     * included, must resolve to a string. The listener is set on the instance before show() is
     * called.
     */
    public static void show(Context context, FragmentManager fragmentManager, int titleRes,
                            int detailRes, int confirmTextRes, int cancelTextRes, int iconRes,
                            CancelListener cancelListener) {

        AlertDialogFragment fragment = newInstance(context.getString(titleRes),
                context.getString(detailRes),
                context.getString(confirmTextRes),
                context.getString(cancelTextRes),
                iconRes
        );
        fragment.setCancelListener(cancelListener);
        fragment.show(fragmentManager, TAG);
    }

    /**
     * The cancel label comes from R.string.empty; onCreateView hides the cancel button whenever
     * the resolved cancel text is empty.
     */
    public static void showWithDefaultLabel(Context context, FragmentManager fragmentManager,
                                            int titleRes, int detailRes, int confirmTextRes, int iconRes,
                                            CancelListener cancelListener) {

        show(context, fragmentManager, titleRes, detailRes, confirmTextRes, R.string.empty, iconRes,
                cancelListener);
    }

    public static void showNetworkError(Context context, FragmentManager fragmentManager,
                                        CancelListener cancelListener) {
        // Preset with a fixed title and detail, retry as confirm, exit as cancel and a
        // wifi-tethering icon, all passed through showWithIcon.
        AlertDialogFragment.showWithIcon(
                context, fragmentManager,
                R.string.network_error,
                R.string.error_check_connection,
                R.string.retry,
                R.string.exit,
                R.drawable.ic_wifi_tethering_black_24dp,
                cancelListener);
    }

    public static void showWithIcon(Context context, FragmentManager fragmentManager,
                                    int titleRes, int detailRes, int confirmTextRes,
                                    int cancelTextRes, int iconRes,
                                    CancelListener cancelListener) {
        // Forwards every argument unchanged, so it behaves exactly like show().
        AlertDialogFragment.show(
                context, fragmentManager,
                titleRes,
                detailRes,
                confirmTextRes,
                cancelTextRes,
                iconRes,
                cancelListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_mt_alert, container, false);

        containerPane = (FrameLayout) rootView.findViewById(R.id.pane_mt_alert_dialog_container);

        // A non-zero layout resource wins over customView; when both are set, customView is never
        // added. Inflating with containerPane as root attaches the result directly.
        if (customLayoutRes != 0) {
            containerPane.setVisibility(View.VISIBLE);
            LayoutInflater.from(getActivity()).inflate(customLayoutRes, containerPane);
        } else if (customView != null) {
            containerPane.setVisibility(View.VISIBLE);
            // Clears earlier children so the pane holds only customView; the view must have no
            // other parent, since addView throws IllegalStateException otherwise.
            containerPane.removeAllViews();
            containerPane.addView(customView);
        }

        titleContainer = rootView.findViewById(R.id.pane_mt_alert_dialog_title);
        titleView = (TextView) rootView.findViewById(R.id.txt_mt_alert_dialog_title);
        if (TextUtils.isEmpty(title)) {
            titleContainer.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            titleContainer.setVisibility(View.VISIBLE);
        }

        detailView = (TextView) rootView.findViewById(R.id.txt_mt_alert_dialog_detail);
        if (TextUtils.isEmpty(detail)) {
            detailView.setVisibility(View.GONE);
        } else {
            detailView.setVisibility(View.VISIBLE);
            // Detail text is parsed as HTML, so tags such as <b> render as styling, while the
            // title is set as plain text.
            detailView.setText(Html.fromHtml(detail));
        }

        subtitleView = (TextView) rootView.findViewById(R.id.txt_mt_alert_dialog_subtitle);
        subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        subtitleView.setText(subtitle);

        confirmButton = (Button) rootView.findViewById(R.id.btn_mt_alert_dialog_proceed);
        confirmButton.setText(confirmText);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm notifies confirmListener first, then the onConfirm callback of
                // cancelListener, and only then dismisses, so both run while the dialog is still
                // showing.
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                if (cancelListener != null) {
                    cancelListener.onConfirm();
                }
                getDialog().dismiss();
            }
        });

        cancelView = (TextView) rootView.findViewById(R.id.btn_mt_alert_dialog_cancel);
        // With no cancel text there is no cancel button. Touches outside the dialog are also
        // turned off in onActivityCreated(), so the button area offers only confirm.
        if (TextUtils.isEmpty(cancelText)) {
            cancelView.setVisibility(View.GONE);
        } else {
            cancelView.setVisibility(View.VISIBLE);
            cancelView.setText(cancelText);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }

                    getDialog().dismiss();
                }
            });
        }

        iconView = (ImageView) rootView.findViewById(R.id.img_mt_alert_dialog_icon);
        // An iconRes of 0 hides the icon instead of loading a resource.
        if (iconRes != 0) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(iconRes);
        } else {
            iconView.setVisibility(View.GONE);
        }

        // applyPosition from the base class runs last, after every view has been bound.
        applyPosition();

        return rootView;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    public void setCustomView(View customView) {
        this.customView = customView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() must be non-null here, which holds while the fragment is shown as a dialog;
        // the animation style is written into the window's attribute object.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.windowAnimations = R.style.MTAlertDialog;
        getDialog().setCanceledOnTouchOutside(false);
    }

    public void setCustomLayoutRes(int layoutRes) {
        this.customLayoutRes = layoutRes;
    }
}
