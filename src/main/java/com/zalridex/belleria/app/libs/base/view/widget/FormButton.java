/*
 * A compound form button that inflates a layout holding a proceed button and a message text.
 * Callers can show an error or success message under it, colored red or green, and optionally
 * switch the button label to a retry string. The attribute constructor reads the label and the
 * right-drawable flag before init uses them, while the one-argument constructor reads no
 * attributes.
 */
package com.zalridex.belleria.app.libs.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.progress.FormProgressButtonClickListener;

@SuppressWarnings("unused")
public class FormButton extends RelativeLayout {

    private Button mBtnProceed;
    private String mText;
    private boolean mShowRightDrawable;
    private TextView mTxtError;

    public FormButton(final Context context) {
        super(context);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_form_button, this);

        mTxtError = (TextView) findViewById(R.id.txt_form_button_error);
        mBtnProceed = (Button) findViewById(R.id.btn_form_proceed);

        // From the one-argument constructor mText is null, so the button starts with no text.
        mBtnProceed.setText(mText);

        // The flag defaults to false, so compound drawables are removed unless the attribute asks
        // to keep them.
        if(!mShowRightDrawable)
            hideRightDrawable();
    }

    public void clear() {
        // Empties the message but leaves its visibility and color as they were.
        mTxtError.setText("");
    }

    public void hideError() {
        mTxtError.setVisibility(GONE);
    }

    public void hideRightDrawable() {
        mBtnProceed.setCompoundDrawables(null, null, null, null);
    }

    public void makeSticky() {
        // Zeroes both margin sets. No layout is requested here, so the change shows on the next
        // layout pass.
        setLayoutMargins(0, 0, 0, 0);
        setButtonMargins(0, 0, 0, 0);
    }

    public void setButtonMargins(int l, int t, int r, int b) {
        try {
            // The cast holds only while the inner button sits in a RelativeLayout. Any exception
            // from the cast or the call is recorded, not thrown.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBtnProceed.getLayoutParams();
            lp.setMargins(l, t, r, b);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Mirrors the state onto the inner button, so its enabled look matches the container's.
        mBtnProceed.setEnabled(enabled);
    }

    public void setError(String error) {
        if(getContext() != null)
            mTxtError.setTextColor(ContextCompat.getColor(getContext(), R.color.fieldLabelError));

        mTxtError.setText(error);
    }

    public void setLayoutMargins(int l, int t, int r, int b) {
        try {
            // This works only when the parent lays this view out with FrameLayout.LayoutParams.
            // For other parents the cast throws and the error is recorded.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
            lp.setMargins(l, t, r, b);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void setOnClickListener(final FormProgressButtonClickListener listener) {
        // Registers the listener on this container through the View overload, which requires
        // FormProgressButtonClickListener to be a View.OnClickListener.
        super.setOnClickListener(listener);
    }

    public void setText(String text) {
        mBtnProceed.setText(text);
    }

    public void showError() {
        showError(getContext().getString(R.string.form_default_error));
    }

    public void showError(String errorMessage) {
        showError(errorMessage, true);
    }

    public void showError(String errorMessage, boolean showRetryOption) {
        // A null or empty message falls back to the default error string.
        if(TextUtils.isEmpty(errorMessage))
            errorMessage = getContext().getString(R.string.form_default_error);

        if(getContext() != null)
            mTxtError.setTextColor(ContextCompat.getColor(getContext(), R.color.fieldLabelError));
        // Unlike showSuccess, this also makes the whole widget visible, so the error shows even
        // when the widget itself was hidden.
        setVisibility(VISIBLE);
        mTxtError.setVisibility(VISIBLE);
        mTxtError.setText(errorMessage);

        // Relabels the button with the retry string. Nothing here restores the old label, so
        // callers set it again with setText.
        if(showRetryOption)
            mBtnProceed.setText(getContext().getString(R.string.retry));
    }

    public void showSuccess(String successMessage, boolean showRetryOption) {
        if(TextUtils.isEmpty(successMessage))
            successMessage = getContext().getString(R.string.success);

        mTxtError.setVisibility(VISIBLE);
        mTxtError.setText(successMessage);

        // This reuses the error text view in green, so a later showError or setError recolors it;
        // both of those do so.
        if(getContext() != null)
            mTxtError.setTextColor(ContextCompat.getColor(getContext(), R.color.mt_green));
        if(showRetryOption)
            mBtnProceed.setText(getContext().getString(R.string.retry));
    }

    public FormButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // The fields must be read before init, which uses them.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FormButton, 0, 0);
        mText = a.getString(R.styleable.FormButton_buttonText);
        mShowRightDrawable = a.getBoolean(R.styleable.FormButton_showRightDrawable, false);
        a.recycle();

        // In the layout editor preview init is skipped, so nothing is inflated and the preview
        // shows the bare layout.
        if (isInEditMode()) {
            return;
        }
        init();
    }
}
