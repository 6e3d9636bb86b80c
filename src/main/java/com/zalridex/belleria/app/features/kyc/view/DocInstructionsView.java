/*
 * Shows a document's instruction list and an optional additional-instruction list, with each item
 * inflated from its own layout and rendered from HTML. Callers fill the view through setData,
 * setTitle and the list setters. The list-based setters store the data and call notifyDataChanged,
 * which clears both containers and re-inflates every row, so each call rebuilds everything rather
 * than appending. Child views are found by string tag in the constructor. Tapping the link text
 * opens a dialog that holds a second instance of this view, filled with the same instruction list.
 */
package com.zalridex.belleria.app.features.kyc.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.config.app.model.docs.DocumentModel;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.utils.AppUtils;

import java.util.Arrays;
import java.util.List;

public class DocInstructionsView extends FrameLayout {
    private View mRootView;
    private TextView mTxtInstructionsTitle;
    private TextView mTxtInstructionsLink;
    private LinearLayout mFrameInstructionsList;
    private TextView mTxtAdditionalInstructionsTitle;
    private LinearLayout mFrameAdditionalInstructionsList;
    private View mFrameDetailedInstructions;
    private View mFrameLink;
    /**
     * Instruction strings, each of which may contain HTML markup. The link dialog shares this same
     * list reference. When it is null, no instruction rows are built.
     */
    private List<String> mInstructionsData;
    private List<String> mAdditionalData;

    /**
     * The inflated layouts must carry these tags. findViewWithTag returns null for a tag the
     * layout lacks, and the casts and calls that follow depend on the tagged views existing.
     */
    private static String VIEW_TAG_INSTRUCTIONS_TITLE = "VIEW_TAG_INSTRUCTIONS_TITLE";
    private static String VIEW_TAG_INSTRUCTIONS_LINK = "VIEW_TAG_INSTRUCTIONS_LINK";
    private static String VIEW_TAG_INSTRUCTIONS_LIST_FRAME = "VIEW_TAG_INSTRUCTIONS_LIST_FRAME";
    private static String VIEW_TAG_INSTRUCTIONS_LINK_FRAME = "VIEW_TAG_INSTRUCTIONS_LINK_FRAME";
    private static String VIEW_TAG_INSTRUCTIONS_ADDITIONAL_TITLE = "VIEW_TAG_INSTRUCTIONS_ADDITIONAL_TITLE";
    private static String VIEW_TAG_INSTRUCTIONS_ADDITIONAL_LIST_FRAME = "VIEW_TAG_INSTRUCTIONS_ADDITIONAL_LIST_FRAME";
    private static String VIEW_TAG_INSTRUCTION_ITEM_TEXT = "VIEW_TAG_INSTRUCTION_ITEM_TEXT";
    private static String VIEW_TAG_INSTRUCTION_ITEM_ADDITIONAL_TEXT = "VIEW_TAG_INSTRUCTION_ITEM_ADDITIONAL_TEXT";
    private static String VIEW_TAG_DETAILED_INSTRUCTIONS_FRAME = "VIEW_TAG_DETAILED_INSTRUCTIONS_FRAME";

    public DocInstructionsView(Context context) {
        this(context, null);
    }

    public DocInstructionsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DocInstructionsView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because the third argument is true, this FrameLayout becomes the parent and is what
        // inflate returns. The tag lookups below therefore search the freshly inflated children.
        mRootView = inflater.inflate(R.layout.comp_doc_instructions_view, this, true);

        mTxtInstructionsTitle = (TextView) mRootView.findViewWithTag(VIEW_TAG_INSTRUCTIONS_TITLE);
        mTxtInstructionsLink = (TextView) mRootView.findViewWithTag(VIEW_TAG_INSTRUCTIONS_LINK);
        mFrameInstructionsList = (LinearLayout) mRootView.findViewWithTag(VIEW_TAG_INSTRUCTIONS_LIST_FRAME);
        mTxtAdditionalInstructionsTitle = (TextView) mRootView.findViewWithTag(VIEW_TAG_INSTRUCTIONS_ADDITIONAL_TITLE);
        mFrameAdditionalInstructionsList = (LinearLayout) mRootView.findViewWithTag(VIEW_TAG_INSTRUCTIONS_ADDITIONAL_LIST_FRAME);
        mFrameDetailedInstructions = (View) mRootView.findViewWithTag(VIEW_TAG_DETAILED_INSTRUCTIONS_FRAME);
        mFrameLink = (View) mRootView.findViewWithTag(VIEW_TAG_INSTRUCTIONS_LINK_FRAME);

        // The link row starts hidden. setCompactView also sets it GONE in both of its branches.
        mFrameLink.setVisibility(GONE);

        mTxtInstructionsLink.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null or empty data opens nothing. Otherwise the dialog content is a fresh
                // DocInstructionsView given the instructions title and this view's list;
                // setInstructions stores the reference it is given, not a copy.
                if (mInstructionsData != null && mInstructionsData.size() > 0) {
                    DocInstructionsView dialogContent = new DocInstructionsView(getContext());
                    dialogContent.setTitle(getContext().getString(R.string.kyc_doc_instructions_title));
                    dialogContent.setInstructions(mInstructionsData);

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);

                    // 16 dp, converted to pixels by AppUtils, becomes the margin on all four sides
                    // of the dialog content.
                    int extraSpace = AppUtils.convertDensityIndependentToPixels(getContext(), 16.0f);
                    layoutParams.setMargins(extraSpace, extraSpace, extraSpace, extraSpace);

                    dialogContent.setLayoutParams(layoutParams);

                    MTAlertDialogFragment dialogFragment = MTAlertDialogFragment.newInstance(
                            getContext().getString(R.string.kyc_doc_instructions_dialog_title),
                            null,
                            getContext().getString(R.string.ok_got_it),
                            "",
                            0);

                    // The dialog is built from a title string, a null argument, an acknowledgement
                    // string, an empty string and 0. The instruction view is then placed inside it
                    // as its content.
                    dialogFragment.setContainerView(dialogContent);

                    // The cast requires the constructor's context to be an AppCompatActivity; any
                    // other Context type throws ClassCastException on click. The string names the
                    // dialog in the fragment manager.
                    dialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "INSTRUCTIONS_DIALOG");
                }
            }
        });
    }


    /**
     * Returns without changes if the instruction container was not found. Both containers are
     * emptied first so repeated calls replace rows instead of duplicating them. For example, with
     * two instructions and three additional items, a second call still leaves two and three rows.
     */
    public void notifyDataChanged() {
        if (mFrameInstructionsList == null) {
            return;
        }

        mFrameInstructionsList.removeAllViews();

        if (mFrameAdditionalInstructionsList != null) {
            mFrameAdditionalInstructionsList.removeAllViews();
        }

        if (mInstructionsData != null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            for (String item : mInstructionsData) {
                // Inflated with a null parent, so the item root's layout attributes are not
                // applied. addView then gives the row the LinearLayout's default layout params.
                View ruleItem = inflater.inflate(R.layout.comp_doc_instruction_item_view, null);

                TextView txtItemText = (TextView) ruleItem.findViewWithTag(VIEW_TAG_INSTRUCTION_ITEM_TEXT);
                // Each string is parsed as HTML, so markup such as bold tags is rendered rather
                // than shown literally.
                txtItemText.setText(Html.fromHtml(item));

                mFrameInstructionsList.addView(ruleItem);
            }
        }

        // Additional items go through the same steps but use their own item layout and text tag.
        if (mAdditionalData != null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            for (String item : mAdditionalData) {
                View instructionAdditionalItem = inflater.inflate(R.layout.comp_doc_instruction_additional_item_view, null);

                TextView txtItemText = (TextView) instructionAdditionalItem.findViewWithTag(VIEW_TAG_INSTRUCTION_ITEM_ADDITIONAL_TEXT);
                txtItemText.setText(Html.fromHtml(item));

                mFrameAdditionalInstructionsList.addView(instructionAdditionalItem);
            }
        }
    }

    /**
     * Replaces the additional list and rebuilds both lists, because notifyDataChanged always
     * redraws everything.
     */
    public void setAdditionalInstructions(List<String> payload) {
        mAdditionalData = payload;
        notifyDataChanged();
    }

    public void setAdditionalTitle(CharSequence title) {
        // The title is hidden when it is null or empty, and visible otherwise.
        mTxtAdditionalInstructionsTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);

        if (mTxtAdditionalInstructionsTitle != null) {
            mTxtAdditionalInstructionsTitle.setText(title);
        }
    }

    /**
     * Compact mode hides the detailed frame and full mode shows it. The link frame is GONE either
     * way.
     */
    public void setCompactView(boolean enabled) {
        if (mFrameDetailedInstructions != null && mFrameLink != null) {
            if (enabled) {
                mFrameDetailedInstructions.setVisibility(GONE);
                mFrameLink.setVisibility(GONE);
            } else {
                mFrameDetailedInstructions.setVisibility(VISIBLE);
                mFrameLink.setVisibility(GONE);
            }
        }
    }

    /**
     * A null payload leaves the view unchanged. If the model reports no additional instructions,
     * mAdditionalData keeps any earlier value, and the setInstructions call rebuilds those earlier
     * rows too.
     */
    public void setData(DocumentModel payload) {
        if (payload == null) {
            return;
        }

        setTitle(payload.getTitle());
        setInstructions(payload.getInstructions());

        if (payload.hasAdditionalInstructions()) {
            setAdditionalTitle(getContext().getString(R.string.kyc_doc_instructions_additional_title));
            setAdditionalInstructions(payload.getAdditionalInstructions());
        }
    }

    /**
     * Both values come from resources. setInstructions(int) does not rebuild the rows, so the
     * explicit notifyDataChanged here is what renders them.
     */
    public void setData(int titleResourceId, int instructionsResourceId) {
        setTitle(getContext().getString(titleResourceId));
        setInstructions(instructionsResourceId);

        notifyDataChanged();
    }

    public void setInstructions(List<String> payload) {
        mInstructionsData = payload;
        notifyDataChanged();
    }

    /**
     * Stores a fixed-size list backed by the resource string array and does not call
     * notifyDataChanged. Callers must trigger the rebuild themselves, as setData(int, int) does.
     */
    public void setInstructions(int resourceId) {
        String[] documentInstructions = getContext().getResources().getStringArray(resourceId);
        mInstructionsData = Arrays.asList(documentInstructions);
    }

    public void setLinkText(CharSequence linkText) {
        if (mTxtInstructionsLink != null) {
            mTxtInstructionsLink.setText(linkText);
        }
    }

    public void setTitle(CharSequence title) {
        if (mTxtInstructionsTitle != null) {
            mTxtInstructionsTitle.setText(title);
        }
    }
}
