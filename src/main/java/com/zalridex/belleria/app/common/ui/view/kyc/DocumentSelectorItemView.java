/*
 * Renders one row of a vertical checklist of documents: a title, a description, a tick that
 * appears once the step is complete, and connector lines above and below that join the row to its
 * neighbours. setData is the usual entry point. It fills the texts and the tick, then hides the
 * top connector on the first row and the bottom connector and divider on the last row, so a stack
 * of rows reads as one continuous line. The child views are inflated and looked up once in the
 * constructor, and every setter relies on that layout having supplied them.
 */
package com.zalridex.belleria.app.common.ui.view.kyc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.common.util.UiUtils;

public class DocumentSelectorItemView extends FrameLayout {
    private View mRootView;

    private TextView txtTitle;
    private TextView txtDescription;

    private ImageView imgCompletionTick;

    private View vConnectorTop;
    private View vConnectorBottom;
    private View vDivider;

    public DocumentSelectorItemView(Context context) {
        this(context, null);
    }

    public DocumentSelectorItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * With attachToRoot set to true, inflate returns this view itself, so mRootView is this
     * FrameLayout and the lookups below search the children just inflated into it.
     */
    public DocumentSelectorItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.item_doc_selector, this, true);

        txtTitle = (TextView) mRootView.findViewById(R.id.txt_doc_item_title);
        txtDescription = (TextView) mRootView.findViewById(R.id.txt_doc_item_desc);

        imgCompletionTick = (ImageView) mRootView.findViewById(R.id.img_doc_item_tick);

        vConnectorTop = mRootView.findViewById(R.id.view_doc_item_connect_line_top);
        vConnectorBottom = mRootView.findViewById(R.id.view_doc_item_connect_line_bottom);
        vDivider = mRootView.findViewById(R.id.view_doc_item_divider);
    }

    public void setBottomConnectorVisibility(int visibility) {
        vConnectorBottom.setVisibility(visibility);
    }

    /**
     * The check icon is tinted with colorAccent. Clearing swaps in a transparent colour resource
     * instead of changing visibility, so the ImageView itself stays visible in both states.
     */
    public void setCompleted(boolean complete) {
        if (complete) {
            Drawable drawable = UiUtils.getTintedDrawable(getContext(), R.drawable.ic_check_circle_black_24dp,
                    R.color.colorAccent);
            imgCompletionTick.setImageDrawable(drawable);
        } else {
            imgCompletionTick.setImageResource(android.R.color.transparent);
        }
    }

    public void setData(String title, String description, boolean completion, boolean isFirst, boolean isLast) {
        setTitle(title);
        setDescription(description);
        setCompleted(completion);

        // INVISIBLE rather than GONE, so the hidden line still takes its space in the layout.
        if (isFirst) {
            setTopConnectorVisibility(View.INVISIBLE);
        } else {
            setTopConnectorVisibility(View.VISIBLE);
        }

        // The last row has no row below it, so the divider goes together with the bottom
        // connector.
        if (isLast) {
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

    public void setTitle(CharSequence title) {
        txtTitle.setText(title);
    }

    public void setTopConnectorVisibility(int visibility) {
        vConnectorTop.setVisibility(visibility);
    }
}
