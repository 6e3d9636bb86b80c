/*
 * Bottom-sheet content that shows one application status item: a title area switching between an
 * expanded and a compact pane, an HTML-formatted message, and an icon chosen from the item's code.
 * Tapping the compact pane asks the registered BottomSheetHandler to expand the sheet, and the
 * expanded close button asks it to collapse. The view never changes the sheet state itself. init
 * runs in both constructors, before any setter, because every setter dereferences the child views
 * it looks up.
 */
package com.zalridex.belleria.app.features.applicationstatus.view;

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

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.applicationstatus.model.ApplicationStatusItem;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetHandler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ApplicationStatusDetailView extends FrameLayout {

    /**
     * Source-only marker for the two title states, 0 for expanded and 1 for compact.
     */
    @IntDef (flag = true, value = {TITLE_STATE_EXPANDED, TITLE_STATE_COMPACT})
    @Retention (RetentionPolicy.SOURCE)
    public @interface TitleState {
    }

    public static final int TITLE_STATE_EXPANDED = 0;
    public static final int TITLE_STATE_COMPACT = 1;

    private ApplicationStatusItem mData;
    private BottomSheetHandler mBottomSheetHandler;

    private RelativeLayout mPaneTitleExpanded;
    private TextView mTxtDetailTitleExpanded;
    private Button mBtnDetailCloseExpanded;
    private RelativeLayout mPaneTitleCompact;
    private TextView mTxtDetailTitleCompact;
    private ImageView mImgDetailCloseCompact;

    private ImageView mImgDetail;
    private TextView mTxtDetailMessage;
    private Button mBtnAction;

    /**
     * Starts at -1, which matches neither state, so the first setTitleState call always updates
     * the panes.
     */
    private @TitleState
    int mTitleState = -1;


    public ApplicationStatusDetailView (Context context) {
        super (context);
        init();
    }

    public ApplicationStatusDetailView (Context context, AttributeSet attrs) {
        super (context, attrs);
        init();
    }

    /**
     * The handler may stay null, in which case the title taps do nothing.
     */
    public void setBottomSheetHandler (BottomSheetHandler handler) {
        mBottomSheetHandler = handler;
    }

    public void setCompactTitleView (String title) {
        mPaneTitleCompact.setVisibility (VISIBLE);
        mPaneTitleExpanded.setVisibility (GONE);
        mTxtDetailTitleCompact.setText (title);
    }

    /**
     * The item must be non-null. This sets only the expanded title, and leaves the compact title
     * and the pane visibility untouched.
     */
    public void setData (ApplicationStatusItem item) {
        mData = item;
        mTxtDetailTitleExpanded.setText (mData.getTitle());
        if (mData.getMessage() == null) {
            // A null message is replaced by "" on the caller's item itself, so Html.fromHtml
            // always receives a string.
            mData.setMessage ("");
        }
        mTxtDetailMessage.setText (Html.fromHtml (mData.getMessage()));
        mImgDetail.setImageResource (getDrawableForApplicationStatusItemCode (mData.getCode()));
    }

    public void setExpandedTitleView (String title) {
        mPaneTitleCompact.setVisibility (GONE);
        mPaneTitleExpanded.setVisibility (VISIBLE);
        mTxtDetailTitleExpanded.setText (title);
    }

    /**
     * Null or empty codes, and every code except "tele_verification", get the wrong-document icon.
     * The match is case-sensitive, so the upper-case appointment purpose "TELE_VERIFICATION" falls
     * to the default.
     */
    @DrawableRes
    private int getDrawableForApplicationStatusItemCode (@ApplicationStatusItem.Code String code) {
        if (TextUtils.isEmpty (code))
            return R.drawable.ic_wrong_doc;
        switch (code) {
            case ApplicationStatusItem.TELE_VERIFICATION:
                return R.drawable.ic_missed_call;
            default:
                return R.drawable.ic_wrong_doc;
        }
    }

    private void init () {
        // Inflates the layout into this view; every findViewById below relies on ids defined in
        // that layout.
        inflate (getContext(), R.layout.layout_application_status_detail, this);

        mPaneTitleExpanded = findViewById (R.id.pane_application_status_detail_title_expanded);
        mPaneTitleCompact = findViewById (R.id.pane_application_status_detail_title_compact);
        mPaneTitleCompact.setOnClickListener (new OnClickListener() {
            @Override
            public void onClick (View view) {
                if (mBottomSheetHandler != null) {
                    mBottomSheetHandler.onBottomSheetStateRequested (BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        mTxtDetailTitleExpanded = findViewById (R.id.txt_application_status_title_expanded);
        mTxtDetailTitleCompact = findViewById (R.id.txt_application_status_title_compact);
        mImgDetail = findViewById (R.id.img_application_status_bs);
        mTxtDetailMessage = findViewById (R.id.txt_application_status_bs_message);
        mBtnAction = findViewById (R.id.btn_application_status_bs_action);
        // Clearing the transformation method shows the button text exactly as set, instead of the
        // theme's all-caps style.
        mBtnAction.setTransformationMethod (null);
        mBtnDetailCloseExpanded = findViewById (R.id.btn_application_status_close_expanded);
        mBtnDetailCloseExpanded.setOnClickListener (new OnClickListener() {
            @Override
            public void onClick (View view) {
                if (mBottomSheetHandler != null) {
                    mBottomSheetHandler.onBottomSheetStateRequested (BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
        mImgDetailCloseCompact = findViewById (R.id.img_application_status_close_compact);
    }

    /**
     * A repeat call with the current state returns early without touching the title. For example,
     * COMPACT with "A" and then COMPACT with "B" leaves "A" showing. Values other than 0 and 1 are
     * stored but change no pane.
     */
    public void setTitleState (@TitleState int state, String title){
        if(state == mTitleState)
            return;
        mTitleState = state;
        if(mTitleState == TITLE_STATE_EXPANDED){
            setExpandedTitleView (title);
        }
        else if(mTitleState == TITLE_STATE_COMPACT){
            setCompactTitleView (title);
        }
    }

}
