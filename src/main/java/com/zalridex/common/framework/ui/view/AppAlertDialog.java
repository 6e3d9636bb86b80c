/*
 * Builds and immediately shows an alert from the constructor. A null title, message or positive
 * text falls back to a string resource, and a negative button appears only when its text is
 * non-null. The dialog that appears is a separate one created by AlertDialog.Builder in init; this
 * instance only holds the settings, and the static display overloads construct it and drop the
 * reference. Nothing is built or shown when the context is an Activity that is finishing.
 */
package com.zalridex.common.framework.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zalridex.common.framework.R;
import com.zalridex.common.framework.model.DomainErrors;

/**
 * Provides an alert dialog built on the default alert dialog
 */
public class AppAlertDialog
		extends AlertDialog {

	public interface AppAlertDialogListener {

		public void onDialogConfirmed();
	}

	/**
	 * onDialogCancelled fires for the negative button and for cancellation by the back key or an
	 * outside touch when cancelable; a plain listener gets neither.
	 */
	public interface AppConfirmationAlertDialogListener
			extends AppAlertDialogListener {

		public void onDialogCancelled();
	}

	private boolean mCancelable;
	private String mNegativeButtonText, mPositiveButtonText, mText;
	private AppAlertDialogListener mListener;
	private AlertDialog mDialog;
	private String mTitle;

	public AppAlertDialog(Context context,
			String title,
			String text,
			String positiveButtonText,
			String negativeButtonText,
			boolean cancelable,
			AppAlertDialogListener listener) {
		super (context);

		// setTitle here is this class's String overload, which only stores mTitle for the builder
		// in init.
		title = title == null ? context.getString(R.string.app_name) : title;
		setTitle(title);

		mText = text == null ? context.getString(R.string.default_alert_message) : text;

		mPositiveButtonText =
				positiveButtonText == null ? context.getString(R.string.default_alert_dialog_button_positive_text)
						: positiveButtonText;

		mNegativeButtonText = negativeButtonText;

		mCancelable = cancelable;

		// init replaces this with the built dialog; if the constructor returns early, it still
		// points at this instance, which is never shown.
		mDialog = this;

		// When this returns, neither the listener nor the dialog is set up.
		if (getContext() instanceof Activity && ((Activity)getContext()).isFinishing()) {
			return;
		}

		if (listener != null) {
			setListener(listener);
		}

		init(context);
	}

	public static void display(Context context,
			String title,
			String text,
			String positiveButtonText,
			String negativeButtonText,
			boolean cancelable,
			AppAlertDialogListener listener) {
		new AppAlertDialog(context, title, text, positiveButtonText, negativeButtonText, cancelable, listener);
	}

	public static void display(Context context,
			String title,
			String text,
			String positiveButtonText,
			String negativeButtonText,
			AppAlertDialogListener listener) {
		new AppAlertDialog(context, title, text, positiveButtonText, negativeButtonText, true, listener);
	}

	/**
	 * A five-argument call with an AppConfirmationAlertDialogListener picks this overload over the
	 * later one because it is more specific. So display(c, "A", "B", "C", l) gives the default
	 * title, message A, positive B and negative C. A plain listener instead gives title A, message
	 * B, the default positive text and negative C.
	 */
	public static void display(Context context,
			String text,
			String positiveButtonText,
			String negativeButtonText,
			AppConfirmationAlertDialogListener listener) {
		new AppAlertDialog(context, null, text, positiveButtonText, negativeButtonText, true, listener);
	}

	public static void display(Context context,
			String title,
			String text) {
		new AppAlertDialog(context, title, text, null, null, true, null);
	}

	public static void display(Context context, String title, String text, String negativeButtonText, AppAlertDialogListener listener) {
		new AppAlertDialog(context, title, text, null, negativeButtonText, true, listener);
	}

	public static void display(Context context,
			String title,
			String text,
			AppAlertDialogListener listener) {
		new AppAlertDialog(context, title, text, null, null, true, listener);
	}

	public static void display(Context context,
			String text) {
		new AppAlertDialog(context, null, text, null, null, true, null);
	}

	public static void displayError(Context context, DomainErrors errors) {
	}

	private void init(Context context) {
		AlertDialog.Builder builder = new Builder(context);
		builder.setMessage(mText);
		builder.setTitle(mTitle);

		builder.setPositiveButton(mPositiveButtonText, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				// dismiss does not run the cancel listener, so a button press reports only its own
				// callback.
				mDialog.dismiss();
				if (mListener != null) {
					mListener.onDialogConfirmed();
				}
			}

		});

		if (mNegativeButtonText != null) {
			builder.setNegativeButton(mNegativeButtonText, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialogInterface, int which) {
					mDialog.dismiss();
					if (mListener != null && mListener instanceof AppConfirmationAlertDialogListener) {
						((AppConfirmationAlertDialogListener)mListener).onDialogCancelled();
					}
				}

			});
		}

		mDialog = builder.create();
		// One flag governs both outside touches and the back key; when it is false, onCancel is
		// not reached that way.
		mDialog.setCanceledOnTouchOutside(mCancelable);
		mDialog.setCancelable(mCancelable);
		mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialogInterface) {
				if (mListener != null && mListener instanceof AppConfirmationAlertDialogListener) {
					((AppConfirmationAlertDialogListener)mListener).onDialogCancelled();
				}
			}

		});

		if (getContext() instanceof Activity && ((Activity)getContext()).isFinishing()) {
			return;
		}

		mDialog.show();
	}

	public void setListener(AppAlertDialogListener listener) {
		mListener = listener;
	}

	/**
	 * Calling this after construction no longer changes the shown dialog, because init has already
	 * handed mTitle to the builder. setListener still takes effect, since the click handlers read
	 * mListener when pressed.
	 */
	public void setTitle(String title) {
		mTitle = title;
	}

}
