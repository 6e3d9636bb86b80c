/*
 * Popup shown at the top of the screen with an HTML description and Continue and Cancel buttons.
 * Each button forwards to an optional OnActionCallback. The popup itself does not dismiss on
 * either click.
 */
package com.zalridex.belleria.app.legacy;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalridex.common.framework.ui.view.AppPopup;
import com.zalridex.belleria.app.R;

public class LowEstimatedBalanceAlertPopup extends AppPopup {
    private TextView txtDescription;
    private String description;
    private Button btnContinue;
    private Button btnCancel;
    private OnActionCallback onActionCallback;

    public LowEstimatedBalanceAlertPopup(Context context) {
        super(context, R.layout.popup_low_estimated_balance);
        setGravity(Gravity.TOP);
    }

    public OnActionCallback getOnActionCallback() {
        return onActionCallback;
    }

    @Override
    public void onViewCreated(View contentView) {
        txtDescription = contentView.findViewById(R.id.txt_description);
        btnContinue = contentView.findViewById(R.id.btn_continue);
        btnCancel = contentView.findViewById(R.id.btn_cancel);

        // One listener serves both buttons and dispatches by view id. With no callback set, clicks
        // do nothing.
        View.OnClickListener buttonClickActionListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.btn_continue) {
                    if (onActionCallback != null) {
                        onActionCallback.onContinue();
                    }
                } else if (id == R.id.btn_cancel) {
                    if (onActionCallback != null) {
                        onActionCallback.onCancel();
                    }
                }
            }
        };

        btnContinue.setOnClickListener(buttonClickActionListener);
        btnCancel.setOnClickListener(buttonClickActionListener);

    }

    /**
     * Text is applied only if the view already exists. onViewCreated never reads the stored value,
     * so this must be called after the view is created for the text to show.
     */
    public void setDescription(String description) {
        this.description = description;
        if (txtDescription != null) {
            txtDescription.setText(Html.fromHtml(description));
        }
    }

    public void setOnActionCallback(OnActionCallback onActionCallback) {
        this.onActionCallback = onActionCallback;
    }

    /**
     * Receives the user's choice. Any dismissal is left to the implementer.
     */
    public interface OnActionCallback{

        void onContinue();

        void onCancel();
    }

}
