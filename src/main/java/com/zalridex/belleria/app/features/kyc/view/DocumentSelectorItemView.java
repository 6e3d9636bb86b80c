/*
 * Renders one row of a document checklist: a title, a description, a completion tick, an error
 * line with an info icon, an info message, connector lines above and below, a divider, a spinner
 * and a chevron. Views are looked up by id in the constructor and afterwards changed only through
 * the setters. setData sets the text, tick state and connectors together, and setCompleteData adds
 * the error message and tick visibility on top. The spinner and chevron are exposed through
 * getters so callers can wire them up.
 */
package com.zalridex.belleria.app.features.kyc.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.utils.ViewUtils;

public class DocumentSelectorItemView extends FrameLayout {
    private View mRootView;

    private TextView txtTitle;
    private TextView txtDescription;
    private TextView txtError;
    private ImageView imgErrorInfo;
    private ImageView imgCompletionTick;
    private View vConnectorTop;
    private View vConnectorBottom;
    private View vDivider;
    private Spinner docSpinner;
    private final TextView txtInfo;
    private ImageView imgChevron;

    public DocumentSelectorItemView(Context context) {
        this(context, null);
    }

    public DocumentSelectorItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every lookup is by id in item_doc_selector. A missing id leaves its field null, and the
     * setter that uses that field would then throw.
     */
    public DocumentSelectorItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mRootView = inflater.inflate(R.layout.item_doc_selector, this, true);

        txtTitle = (TextView) mRootView.findViewById(R.id.txt_doc_item_title);
        txtDescription = (TextView) mRootView.findViewById(R.id.txt_doc_item_desc);
        txtError = (TextView) mRootView.findViewById(R.id.txt_reupload_error);
        txtInfo = (TextView) mRootView.findViewById(R.id.txt_info_message);
        imgErrorInfo = (ImageView) mRootView.findViewById(R.id.info_image_view);

        imgCompletionTick = (ImageView) mRootView.findViewById(R.id.img_doc_item_tick);
        vConnectorTop = (View) mRootView.findViewById(R.id.view_doc_item_connect_line_top);
        vConnectorBottom = (View) mRootView.findViewById(R.id.view_doc_item_connect_line_bottom);
        vDivider = (View) mRootView.findViewById(R.id.view_doc_item_divider);

        docSpinner = (Spinner) mRootView.findViewById(R.id.spDocSelector);

        imgChevron = (ImageView) mRootView.findViewById(R.id.img_doc_item_chevron);
    }

    public Spinner getDocSpinner() {
        return docSpinner;
    }

    public ImageView getImgChevron() {
        return imgChevron;
    }

    public void setBottomConnectorVisibility(int visibility) {
        vConnectorBottom.setVisibility(visibility);
    }

    /**
     * showSpinner is passed as the completed flag, and both connectors and the divider are hidden.
     * With showSpinner true the tick is green and visible; with false it is the empty dark circle
     * and INVISIBLE. The error line appears only when showError is true and errorMessage is
     * non-empty.
     */
    public void setCompleteData(String title, String description, boolean showSpinner, boolean showError, String errorMessage) {
        setData(title, description, showSpinner, true, true);
        showErrorMessage(showError, errorMessage);
        toggleCheckVisibility(showSpinner);
    }

    /**
     * true gives a green-tinted check on the green background. false gives a transparent image
     * over the dark default background, leaving the circle with no check.
     */
    public void setCompleted(boolean payload) {
        if (payload) {
            Drawable drawable = ViewUtils.getTintedDrawable(getContext(), R.drawable.ic_check_circle_black_24dp, R.color.mt_green);
            imgCompletionTick.setImageDrawable(drawable);
            imgCompletionTick.setBackground(getResources().getDrawable(R.drawable.bg_check_btn_green));
        } else {
            imgCompletionTick.setImageResource(android.R.color.transparent);
            imgCompletionTick.setBackground(getResources().getDrawable(R.drawable.bg_check_btn_default_dark));
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the space of the connectors and divider, so rows line up
     * whether or not their lines are drawn. Hiding the bottom connector also hides the divider.
     */
    public void setData(String title, String description, boolean completed, boolean hideTopConnector, boolean hideBottomConnector) {
        setTitle(title);
        setDescription(description);
        setCompleted(completed);

        if (hideTopConnector) {
            setTopConnectorVisibility(View.INVISIBLE);
        } else {
            setTopConnectorVisibility(View.VISIBLE);
        }

        if (hideBottomConnector) {
            setBottomConnectorVisibility(View.INVISIBLE);
            setDividerVisibility(View.INVISIBLE);

        } else {
            setBottomConnectorVisibility(View.VISIBLE);
            setDividerVisibility(View.VISIBLE);
        }
    }

    public void setDescription(CharSequence description) {
        txtDescription.setText(description);
    }

    public void setDividerVisibility(int visibility) {
        vDivider.setVisibility(visibility);
    }

    /**
     * enabled controls visibility only; the text is replaced on every call.
     */
    public void setInfoMessage(boolean enabled, String description) {
        txtInfo.setVisibility(enabled ? VISIBLE : GONE);
        txtInfo.setText(description);
    }

    public void setTitle(CharSequence title) {
        txtTitle.setText(title);
    }

    public void setTopConnectorVisibility(int visibility) {
        vConnectorTop.setVisibility(visibility);
    }

    /**
     * Unlike showErrorMessage, visibility depends on enabled alone. The text is formatted through
     * kyc_error_text with the given value as its argument, so an empty value still shows the line.
     */
    public void showError(boolean enabled, String text) {
        txtError.setVisibility(enabled ? VISIBLE : GONE);
        imgErrorInfo.setVisibility(enabled ? VISIBLE : GONE);
        txtError.setText(getContext().getString(R.string.kyc_error_text, text));
    }

    /**
     * Shown only when enabled is true and content is non-empty. For example, enabled true with
     * empty content hides both the text and the icon.
     */
    public void showErrorMessage(boolean enabled, String content) {
        txtError.setVisibility(enabled && !TextUtils.isEmpty(content) ? VISIBLE : GONE);
        imgErrorInfo.setVisibility((enabled && !TextUtils.isEmpty(content)) ? VISIBLE : GONE);
        txtError.setText(content);
    }

    /**
     * true gives full opacity and false gives 0.5. The info message, connectors and divider keep
     * their alpha.
     */
    public void toggleAlpha(boolean payload) {
        float alpha = payload
                ? 1f
                : 0.5f;

        txtDescription.setAlpha(alpha);
        txtError.setAlpha(alpha);
        txtTitle.setAlpha(alpha);
        imgCompletionTick.setAlpha(alpha);
        imgErrorInfo.setAlpha(alpha);
        docSpinner.setAlpha(alpha);
        imgChevron.setAlpha(alpha);
    }

    /**
     * INVISIBLE keeps the tick's space in the layout, so the row does not shift when the tick is
     * toggled.
     */
    public void toggleCheckVisibility(boolean enabled) {
        imgCompletionTick.setVisibility(enabled
                ? VISIBLE
                : INVISIBLE);
    }
}
