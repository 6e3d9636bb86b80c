/*
 * Shows one document for upload: a grid of page tiles, an instructions panel, an optional media
 * preview, a link that opens the instructions in a dialog, an empty state, an error frame and a
 * proceed button. The host calls setDocument, which builds the link listener and calls
 * notifyDataChanged; that method clears and rebuilds the grid from the model's pages and decides
 * which panels show. The page listener, parent fragment class and compact flag are held in fields,
 * so they must be set before a rebuild for it to use them. checkForMandatoryDocument,
 * checkForServerSync and getPendingDocuments all read page image paths: an empty path means no
 * image yet, and a "file" prefix means a local image.
 */
package com.zalridex.belleria.app.common.ui.view.kyc;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import com.zalridex.common.framework.media.model.MediaViewConfig;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.aadhaar.view.ResidenceProofRelativeFragment;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.common.ui.view.MediaPreviewLayout;
import com.zalridex.belleria.app.common.ui.view.AlertDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class DocumentView extends FrameLayout {

    /**
     * Child views are found by tag, not by id, so these strings must match the tags used in
     * comp_document_view.
     */
    private static String VIEW_TAG_DOCUMENT_GRID = "VIEW_TAG_DOCUMENT_GRID";
    private static String VIEW_TAG_ERROR_FRAME = "VIEW_TAG_ERROR_FRAME";
    private static String VIEW_TAG_EMPTY_FRAME = "VIEW_TAG_EMPTY_FRAME";
    private static String VIEW_TAG_PROCEED_BUTTON = "VIEW_TAG_DOCUMENT_UPLOAD_PROCEED";
    private static String VIEW_TAG_MEDIA_PREVIEW = "VIEW_TAG_MEDIA_PREVIEW";
    private static String VIEW_TAG_INSTRUCTIONS = "VIEW_TAG_INSTRUCTIONS";
    private static String VIEW_TAG_EXAMPLE_IMAGE_PANE = "VIEW_TAG_EXAMPLE_IMAGE_PANE";
    private static String VIEW_TAG_EXAMPLE_IMAGE = "VIEW_TAG_EXAMPLE_IMAGE";
    private static String VIEW_TAG_EXAMPLE_IMAGE_PROGRESS = "VIEW_TAG_EXAMPLE_IMAGE_PROGRESS";
    private static String VIEW_TAG_INSTRUCTIONS_PREFIX = "VIEW_TAG_INSTRUCTIONS_PREFIX";
    private static String VIEW_TAG_INSTRUCTIONS_LINK_FRAME = "VIEW_TAG_INSTRUCTIONS_LINK_FRAME";
    private static String VIEW_TAG_INSTRUCTIONS_LINK = "VIEW_TAG_INSTRUCTIONS_LINK";
    private static final String VIEW_TAG_ERROR_FRAME_DIVIDER = "VIEW_TAG_ERROR_FRAME_DIVIDER";

    private View mRootView;
    private GridLayout mGrid;
    private View mErrorFrame;
    private View mEmptyFrame;
    private MediaPreviewLayout mMediaPreviewLayout;
    private Button mBtnProceed;
    private DocInstructionsView mInstructionsView;
    private DocumentModel mDocument;
    private DocPageView.OnPageClickListener mOnPageClickListener;
    /**
     * Compared by identity in notifyDataChanged to choose between the link and the media preview
     * for the self permanent address group.
     */
    private Class<?> mParentFragmentClass;
    private boolean compactInstructionView = false;
    private View.OnClickListener mLinkClickListener;
    private View mLinkDivider;
    private View mFrameLink;
    private TextView mTxtInstructionsLink;

    public DocumentView(Context context) {
        this(context, null);
    }

    public DocumentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The closing notifyDataChanged runs while mDocument is still null, so the view starts in its
     * empty state: empty frame shown; grid, instructions, preview and link hidden.
     */
    public DocumentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.comp_document_view, this, true);

        mGrid = (GridLayout) mRootView.findViewWithTag(VIEW_TAG_DOCUMENT_GRID);
        mErrorFrame = mRootView.findViewWithTag(VIEW_TAG_ERROR_FRAME);
        mEmptyFrame = mRootView.findViewWithTag(VIEW_TAG_EMPTY_FRAME);
        mMediaPreviewLayout = (MediaPreviewLayout) mRootView.findViewWithTag(VIEW_TAG_MEDIA_PREVIEW);
        mMediaPreviewLayout.setCardElevation(0);
        mBtnProceed = (Button) mRootView.findViewWithTag(VIEW_TAG_PROCEED_BUTTON);
        mInstructionsView = (DocInstructionsView) mRootView.findViewWithTag(VIEW_TAG_INSTRUCTIONS);

        mLinkDivider = mRootView.findViewWithTag(VIEW_TAG_ERROR_FRAME_DIVIDER);
        mFrameLink = mRootView.findViewWithTag(VIEW_TAG_INSTRUCTIONS_LINK_FRAME);
        mFrameLink.setVisibility(GONE);
        mTxtInstructionsLink = (TextView) mRootView.findViewWithTag(VIEW_TAG_INSTRUCTIONS_LINK);


        notifyDataChanged();
    }

    /**
     * Each tile gets whatever listener is current, which is null if setOnPageClickListener has not
     * been called yet.
     */
    private void addPage(DocumentPageModel pageModel) {
        if (pageModel == null) {
            return;
        }

        DocPageView pageView = new DocPageView(getContext());
        pageView.setPage(pageModel);
        pageView.setOnPageClickListener(mOnPageClickListener);

        if (mGrid != null) {
            mGrid.addView(pageView);
        }
    }

    /**
     * With a null listener this does nothing, so existing tiles keep the listener they already
     * had.
     */
    private void setChildPageClickListener() {
        if (mOnPageClickListener != null && mGrid != null) {
            for (int i = 0; i < mGrid.getChildCount(); i++) {
                View child = mGrid.getChildAt(i);
                if (child != null && child instanceof DocPageView) {
                    DocPageView pageView = (DocPageView) child;
                    pageView.setOnPageClickListener(mOnPageClickListener);
                }
            }
        }
    }

    public boolean checkForMandatoryDocument() {
        if (mDocument == null || mDocument.getPages() == null) {
            mErrorFrame.setVisibility(VISIBLE);
            return false;
        }

        for (DocumentPageModel page : mDocument.getPages()) {
            if (TextUtils.isEmpty(page.getImagePath())) {
                mErrorFrame.setVisibility(VISIBLE);
                return false;
            }
        }

        mErrorFrame.setVisibility(GONE);
        return true;
    }

    public boolean checkForServerSync() {
        if (mDocument == null) {
            return false;
        }

        if (mDocument.getPages() == null) {
            return false;
        }

        for (DocumentPageModel page : mDocument.getPages()) {
            if (TextUtils.isEmpty(page.getImagePath()) || page.getImagePath().startsWith("file://")) {
                return false;
            }
        }

        mErrorFrame.setVisibility(GONE);
        return true;
    }

    /**
     * Linear search over the grid's tiles by page id. Returns null for a null id or when nothing
     * matches.
     */
    public DocPageView findPageViewById(String pageID) {
        if (pageID == null) {
            return null;
        }

        if (mGrid != null) {
            for (int i = 0; i < mGrid.getChildCount(); i++) {
                View child = mGrid.getChildAt(i);
                if (child != null && child instanceof DocPageView) {
                    DocPageView pageView = (DocPageView) child;
                    if (pageID.equals(pageView.getPageId())) {
                        return pageView;
                    }
                }
            }
        }

        return null;
    }

    public DocumentModel getDocument() {
        return mDocument;
    }

    public DocPageView.OnPageClickListener getOnPageClickListener() {
        return mOnPageClickListener;
    }

    public List<DocumentPageModel> getPendingDocuments() {
        List<DocumentPageModel> documentPages = new ArrayList<>();

        if (mDocument != null) {
            List<DocumentPageModel> pages = mDocument.getPages();

            if (pages != null) {
                for (DocumentPageModel page : pages) {
                    String imagePath = page.getImagePath();
                    if (!TextUtils.isEmpty(imagePath) && imagePath.startsWith("file")) {
                        documentPages.add(page);
                    }
                }
            }
        }

        return documentPages;
    }

    public boolean isCompactInstructionView() {
        return compactInstructionView;
    }

    /**
     * Works in two stages. The first stage removes all tiles, hides the error frame and, when a
     * document is set, re-adds its pages and fills the instructions. The second stage sets
     * visibility from whether any page exists.
     */
    public void notifyDataChanged() {
        if (mGrid != null) {
            mGrid.removeAllViews();
            mErrorFrame.setVisibility(GONE);
        }

        if (mDocument != null) {
            List<DocumentPageModel> pages = mDocument.getPages();

            if (pages != null && pages.size() > 0) {
                for (DocumentPageModel page : pages) {
                    addPage(page);
                }
            }

            mInstructionsView.setTitle(getContext().getString(R.string.kyc_doc_instructions_title));
            mInstructionsView.setInstructions(mDocument.getInstructions());
            mInstructionsView.setCompactView(compactInstructionView);

            // The preview config is looked up under a fixed group and key. The preview shows only
            // when a config is found.
            MediaViewConfig viewConfig = MTApplication.getInstance().getMediaListConfig().getMediaViewConfig("default_group",
                    "kyc_instructions");
            if (viewConfig != null) {
                mMediaPreviewLayout.setVisibility(View.VISIBLE);
                mMediaPreviewLayout.setData(viewConfig);
            } else {
                mMediaPreviewLayout.setVisibility(View.GONE);
            }

            // Additional instructions are only written when present, so a document without them
            // leaves the instructions view's additional fields untouched.
            if (mDocument.hasAdditionalInstructions()) {
                mInstructionsView.setAdditionalTitle(getContext().getString(R.string.kyc_doc_instructions_additional_title));
                mInstructionsView.setAdditionalInstructions(mDocument.getAdditionalInstructions());
            }
        }

        // This stage overrides the preview visibility set above. For the groups listed below, the
        // instructions link replaces the preview. For example, group "relationship_proof" hides
        // the preview and shows the link frame, while any other group shows the preview when a
        // config exists.
        if (mDocument != null && mDocument.getPages() != null && mDocument.getPages().size() != 0) {
            mEmptyFrame.setVisibility(View.GONE);
            mGrid.setVisibility(View.VISIBLE);
            mInstructionsView.setVisibility(View.VISIBLE);

            // The self permanent address group takes the link branch only when the parent fragment
            // class is ResidenceProofRelativeFragment; otherwise it falls through to the preview
            // branch.
            if (("relationship_proof".equals(mDocument.getGroupId()))
                    || ("relative_current_address_proof".equals(mDocument.getGroupId()))
                    || ("self_permanent_address_proof".equals(mDocument.getGroupId()) && mParentFragmentClass != null
                    && mParentFragmentClass == ResidenceProofRelativeFragment.class)) {
                mMediaPreviewLayout.setVisibility(GONE);
                mFrameLink.setVisibility(VISIBLE);
            } else {
                mMediaPreviewLayout.setVisibility(MTApplication.getInstance().getMediaListConfig().getMediaViewConfig(
                        "default_group", "kyc_instructions") != null ? VISIBLE : GONE);
                mFrameLink.setVisibility(GONE);
            }

            // The divider is hidden on every rebuild that has pages, which undoes the divider
            // shown by setCompactInstructionView.
            mLinkDivider.setVisibility(GONE);
        } else {
            // No document, a null page list or zero pages all lead to the empty state.
            mEmptyFrame.setVisibility(View.VISIBLE);
            mGrid.setVisibility(View.GONE);
            mInstructionsView.setVisibility(View.GONE);
            mMediaPreviewLayout.setVisibility(View.GONE);

            mFrameLink.setVisibility(GONE);
        }
    }

    public void setButtonEnabled(boolean enabled) {
        mBtnProceed.setEnabled(enabled);
    }

    /**
     * Compact mode shows the link frame and divider at once. A later notifyDataChanged recomputes
     * both from the document's group, as above.
     */
    public void setCompactInstructionView(boolean compactInstructionView) {
        this.compactInstructionView = compactInstructionView;

        if (mInstructionsView != null) {
            mInstructionsView.setCompactView(compactInstructionView);
        }

        if (compactInstructionView) {
            mFrameLink.setVisibility(VISIBLE);
            mLinkDivider.setVisibility(VISIBLE);
        } else {
            mFrameLink.setVisibility(GONE);
            mLinkDivider.setVisibility(GONE);
        }
    }

    public void setDocument(DocumentModel document) {
        mDocument = document;

        // The listener reads mDocument when clicked, so it always uses the latest document. It
        // opens the dialog only when that document has instructions. The cast requires the view's
        // Context to be an AppCompatActivity; any other Context throws ClassCastException.
        mLinkClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDocument.hasInstructions()) {
                    DocInstructionsView view = new DocInstructionsView(getContext());
                    view.setTitle(getContext().getString(R.string.kyc_doc_instructions_title));
                    view.setInstructions(mDocument.getInstructions());
                    LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The 16dp margin is converted to pixels and applied on all four sides of the
                    // dialog content.
                    int margin = AppUtils.dpToPx(getContext(), 16.0F);
                    layoutParams.setMargins(margin, margin, margin, margin);
                    view.setLayoutParams(layoutParams);

                    AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(getContext().getString(R.string.kyc_doc_instructions_dialog_title),
                            null,
                            getContext().getString(R.string.ok_got_it), "", 0);
                    alertDialogFragment.setCustomView(view);
                    alertDialogFragment.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "INSTRUCTIONS_DIALOG");
                }
            }
        };

        mTxtInstructionsLink.setOnClickListener(mLinkClickListener);
        notifyDataChanged();
    }

    public void setOnPageClickListener(DocPageView.OnPageClickListener onPageClickListener) {
        mOnPageClickListener = onPageClickListener;
        setChildPageClickListener();
    }

    public void setParentFragmentClass(Class<?> parentFragmentClass) {
        this.mParentFragmentClass = parentFragmentClass;
    }

    /**
     * A non-null listener makes the button visible. A null listener clears the click handler but
     * leaves the visibility as it was.
     */
    public void setProceedButtonClickListener(View.OnClickListener listener) {
        if (listener != null) {
            mBtnProceed.setVisibility(View.VISIBLE);
        }

        mBtnProceed.setOnClickListener(listener);
    }
}
