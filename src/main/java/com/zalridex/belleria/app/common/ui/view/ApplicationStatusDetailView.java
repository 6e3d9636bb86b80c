/*
 * A panel for one application status, with a title in an expanded or a compact header, a status
 * icon and an HTML message. initViews inflates the layout and wires header clicks to the
 * ProgressListener from setBottomSheetHandler. A tap on the compact header sends code 3 and the
 * expanded close button sends 4. showTitle switches header modes, and setData fills the title,
 * message and icon from an ApplicationStatusItem.
 */
package com.zalridex.belleria.app.common.ui.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.ApplicationStatusItem;
import com.zalridex.belleria.app.common.ui.callback.ProgressListener;

public class ApplicationStatusDetailView extends FrameLayout {
    private RelativeLayout expandedTitleLayout;
    private RelativeLayout compactTitleLayout;
    private TextView expandedTitle;
    private TextView compactTitle;
    private Button closeExpandedButton;
    private ImageView closeCompactImage;
    /**
     * -1 matches neither mode, so the first showTitle call always applies.
     */
    private int currentState = -1;
    private ImageView statusIcon;
    private TextView bottomSheetMessage;
    private Button bottomSheetAction;
    private ProgressListener bottomSheetHandler;
    private ApplicationStatusItem data;

    public ApplicationStatusDetailView(Context context) {
        super(context);
        initViews();
    }

    public ApplicationStatusDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Only "tele_verification" gets ic_missed_call. Every other code, including null or empty,
     * ends at ic_wrong_doc.
     */
    private int getStatusIcon(String code) {
        if (TextUtils.isEmpty(code)) {
            return R.drawable.ic_wrong_doc;
        }
        switch (code) {
            case "created_profile":
            case "credit_decision":
            case "pre_approved_amount":
                return R.drawable.ic_wrong_doc;
            case "tele_verification":
                return R.drawable.ic_missed_call;
            case "documents_uploaded":
            case "doc_collection":
            case "final_approval":
            case "documents_verification":
        }
        return R.drawable.ic_wrong_doc;
    }

    private void initViews() {
        inflate(getContext(), R.layout.layout_application_status_detail, this);
        expandedTitleLayout = (RelativeLayout) findViewById(R.id.pane_application_status_detail_title_expanded);
        compactTitleLayout = (RelativeLayout) findViewById(R.id.pane_application_status_detail_title_compact);
        // The handler is read at click time, so setBottomSheetHandler may be called after
        // construction.
        compactTitleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetHandler != null) {
                    bottomSheetHandler.onProgress(3);
                }
            }
        });

        expandedTitle = (TextView) findViewById(R.id.txt_application_status_title_expanded);
        compactTitle = (TextView) findViewById(R.id.txt_application_status_title_compact);
        statusIcon = (ImageView) findViewById(R.id.img_application_status_bs);
        bottomSheetMessage = (TextView) findViewById(R.id.txt_application_status_bs_message);
        bottomSheetAction = (Button) findViewById(R.id.btn_application_status_bs_action);
        // A null transformation method stops the Button from capitalising its text, so the label
        // shows as given.
        bottomSheetAction.setTransformationMethod(null);
        closeExpandedButton = (Button) findViewById(R.id.btn_application_status_close_expanded);
        closeExpandedButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetHandler != null) {
                    bottomSheetHandler.onProgress(4);
                }
            }
        });
        closeCompactImage = (ImageView) findViewById(R.id.img_application_status_close_compact);
    }

    /**
     * With an unchanged state it returns before touching the title, so a new title for the same
     * state is not shown. States other than 0 and 1 are stored but change neither header.
     */
    public void showTitle(int state, String title) {
        if (state == currentState)
            return;

        currentState = state;

        if (currentState == 0) {
            setExpandedTitleView(title);
        } else if (currentState == 1) {
            setCompactTitleView(title);
        }

    }

    public void setBottomSheetHandler(ProgressListener bottomSheetHandler) {
        this.bottomSheetHandler = bottomSheetHandler;
    }

    /**
     * These public setters do not update currentState, so showTitle still compares against the
     * last state it set itself.
     */
    public void setCompactTitleView(String title) {
        compactTitleLayout.setVisibility(View.VISIBLE);
        expandedTitleLayout.setVisibility(View.GONE);
        compactTitle.setText(title);
    }

    /**
     * data must be non-null. A null message is replaced with "" on the item itself, so
     * Html.fromHtml always gets a string. The title goes only to the expanded header, and
     * showTitle is not called here.
     */
    public void setData(ApplicationStatusItem data) {
        this.data = data;
        expandedTitle.setText(this.data.getTitle());
        if (this.data.getMessage() == null)
            this.data.setMessage("");
        bottomSheetMessage.setText(Html.fromHtml(this.data.getMessage()));
        statusIcon.setImageResource(getStatusIcon(this.data.getCode()));
    }

    public void setExpandedTitleView(String title) {
        compactTitleLayout.setVisibility(View.GONE);
        expandedTitleLayout.setVisibility(View.VISIBLE);
        expandedTitle.setText(title);
    }
}
