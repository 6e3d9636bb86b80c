package com.zalridex.common.framework.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zalridex.common.framework.R;

/**
 * Custom Alert Dialog for displaying messages This uses the Android Builder of
 * Alert to show a dialog message with OK confirm button and optional Cancel
 * button
 */
public class MessageDialog extends AlertDialog
{
    /**
     * This is the callback for capturing the {@link MessageDialog} confirm.
     */
    public interface ConfirmListener
    {

        /**
         * This is called when the user clicks the 'OK' button. Override this
         * method to capture it.
         */
        public void onConfirm();
    }

    /**
     * This is the callback for capturing the {@link MessageDialog} cancel
     */
    public interface CancelListener extends ConfirmListener
    {

        /**
         * This is called when the user clicks the 'CANCEL' button. Override
         * this method to capture it.
         */
        public void onCancel();
    }

    private String title;

    private String message;

    private String positiveText;

    private String negativeText;

    private boolean cancelable;

    private AlertDialog dialog;

    private ConfirmListener confirmListener;

    /**
     * Default constructor for the AlertDialog.
     *
     * @param context
     *            The current context.
     * @param listener
     *            The ConfirmListener to attach when confirming the dialog
     */
    public MessageDialog(Context context, String title, String msg,
            String positiveButtonText, String negativeButtonText,
            boolean cancelable, ConfirmListener listener)
    {
        // Constructing the dialog shows it at once, so callers never call show(). What appears is
        // the AlertDialog built by the Builder, not this instance.
        super(context);

        // A null title falls back to the app name, and null message and positive text fall back to
        // defaults. A null negative text means there is no second button.
        setDialogTitle(
                (title == null) ? context.getString(R.string.app_name) : title);
        message = (msg == null) ? context
                .getString(R.string.default_alert_message) : msg;
        positiveText = (positiveButtonText == null) ? context
                .getString(R.string.default_alert_dialog_button_positive_text)
                : positiveButtonText;
        negativeText = negativeButtonText;
        this.cancelable = cancelable;
        // Points at this instance only until buildDialog replaces it with the built dialog.
        dialog = this;
        // For a finishing Activity this returns before the listener is attached and before
        // anything is built or shown.
        if (this.getContext() instanceof Activity) {
            if (((Activity) this.getContext()).isFinishing()) {
                return;
            }
        }
        if (listener != null) {
            setConfirmListener(listener);
        }
        buildDialog(context);
    }

    /**
     * This method creates and builds the quick Android Alert Dialog for the
     * {@link MessageDialog} functionality
     *
     * @param context
     *            The current activity context
     */
    private void buildDialog(Context context)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setPositiveButton(positiveText,
                new android.content.DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Dismisses before the callback, so a dialog the listener opens is not
                        // affected.
                        MessageDialog.this.dialog.dismiss();
                        if (confirmListener != null) {
                            confirmListener.onConfirm();
                        }
                    }
                });

        if (negativeText != null) {
            builder.setNegativeButton(negativeText,
                    new android.content.DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            MessageDialog.this.dialog.dismiss();
                            if (confirmListener != null) {
                                // Only a CancelListener hears the negative button. A plain
                                // ConfirmListener gets no call, and canceling with back or an
                                // outside touch calls neither listener.
                                if (confirmListener instanceof CancelListener) {
                                    ((CancelListener) confirmListener)
                                            .onCancel();
                                }
                            }
                        }
                    });
        }

        AlertDialog dialog = builder.create();
        this.dialog = dialog;
        // One flag controls both the back key and outside touches.
        this.dialog.setCanceledOnTouchOutside(cancelable);
        this.dialog.setCancelable(cancelable);

        // Checked again right before show(), since showing a window for a finishing Activity can
        // fail.
        if (getContext() instanceof Activity) {
            if (((Activity) getContext()).isFinishing()) {
                return;
            }
        }
        this.dialog.show();
    }

    /**
     * Quick display for a message to the user
     *
     * @param context
     *            The activity's context
     * @param message
     *            A String containing the plaintext message to show
     */
    public static void showMessage(Context context, String message)
    {
        // Default title, a single OK button, cancelable, and no callback.
        new MessageDialog(context, null, message, null, null, true, null);
    }

    /**
     * Quick displays a message in a dialog, with an optional onclick listener
     * to run code after ok is pressed
     *
     * @param context
     *            The activity's context
     * @param title
     *            The message dialog title
     * @param message
     *            A String containing the plaintext message to show
     * @param listener
     *            A Message Dialog ConfirmListener which gets called when the
     *            user clicks OK on the dialog
     */
    public static void showWithConfirm(Context context, String title,
            String message, MessageDialog.ConfirmListener listener)
    {
        new MessageDialog(context, title, message, null, null, true, listener);
    }

    public static void showCustom(Context context, String title, String message,
            String positiveButtonText, String negativeButtonText,
            boolean cancelable, MessageDialog.ConfirmListener listener)
    {
        new MessageDialog(context, title, message, positiveButtonText,
                negativeButtonText, cancelable, listener);
    }

    public void setConfirmListener(ConfirmListener confirmListener)
    {
        this.confirmListener = confirmListener;
    }

    public void setDialogTitle(String title)
    {
        this.title = title;
    }
}
