/*
 * Shows a top-aligned popup with an HTML description and continue and cancel buttons, whose clicks
 * are passed on to a LowBalanceListener. Views are bound in onContentViewSet, where one click
 * handler serves both buttons by switching on the view id.
 */
package com.zalridex.belleria.app.presentation.popup;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalridex.common.framework.ui.view.BasePopup;
import com.zalridex.belleria.app.R;

public class LowBalanceDialog extends BasePopup {
    private TextView descriptionText;
    private Button cancelButton;
    private Button continueButton;

    private String description;
    private LowBalanceListener listener;

    public LowBalanceDialog(Context context) {
        super(context, R.layout.popup_low_estimated_balance);
        setGravity(Gravity.TOP);
    }

    public void setListener(LowBalanceListener listener) {
        this.listener = listener;
    }

    /**
     * The text is rendered as HTML only when the description view is already bound; before
     * binding, only the field is updated.
     */
    public void setDescription(String description) {
        this.description = description;
        if (descriptionText != null) {
            descriptionText.setText(Html.fromHtml(description));
        }
    }

    @Override
    public void onContentViewSet(View contentView) {
        descriptionText = (TextView) contentView.findViewById(R.id.txt_description);
        continueButton = (Button) contentView.findViewById(R.id.btn_continue);
        cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);

        // Clicks made while no listener is set do nothing, and neither branch dismisses the popup
        // here.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_continue:
                        if (listener != null) {
                            listener.onContinue();
                        }
                        break;
                    case R.id.btn_cancel:
                        if (listener != null) {
                            listener.onCancel();
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        continueButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
    }

    /**
     * Callbacks for the two buttons; one of them is called for each click, and only when a
     * listener has been set.
     */
    public interface LowBalanceListener {
        /**
         * This method is invoked when the continue button is clicked
         */
        void onContinue();

        /**
         * This method is invoked when the cancel button is clicked
         */
        void onCancel();
    }
}
