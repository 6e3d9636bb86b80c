/*
 * Shows one KYC document as a self-inflated card. The card holds a grid with one DocPageView per
 * page, an instructions panel, an optional media preview, an instructions link that opens a
 * dialog, an error banner for rejected documents and a proceed button. setDocument stores the
 * model, works out the rejected flag from preferences or from the group id, and then calls
 * notifyDataChanged, which rebuilds the grid and sets the visibility of each section. The rejected
 * flag is shared state: page views copy it when they are built, the error banner reads it, and it
 * blocks both the mandatory check and the proceed button. The check methods read page image paths,
 * where a path starting with file or content marks a page that is picked but not uploaded.
 */
package com.zalridex.belleria.app.features.kyc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalridex.common.framework.media.model.MediaViewConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.kyc.KycResiProofRelativeItemFragment;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.docs.DocumentModel;
import com.zalridex.belleria.app.libs.base.config.app.model.docs.DocumentPageModel;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.view.widget.MediaPreviewLayout;

import java.util.ArrayList;
import java.util.List;

public class DocumentView extends FrameLayout {

  /**
   * Tags set in comp_document_view; the constructor locates child views with findViewWithTag, so
   * these strings must match the layout.
   */
  private static String VIEW_TAG_DOCUMENT_GRID = "VIEW_TAG_DOCUMENT_GRID";
  private static String VIEW_TAG_EMPTY_FRAME = "VIEW_TAG_EMPTY_FRAME";
  private static String VIEW_TAG_ERROR_FRAME = "VIEW_TAG_ERROR_FRAME";
  private static String VIEW_TAG_PROCEED_BUTTON = "VIEW_TAG_DOCUMENT_UPLOAD_PROCEED";
  private static String VIEW_TAG_EXAMPLE_IMAGE = "VIEW_TAG_EXAMPLE_IMAGE";
  private static String VIEW_TAG_EXAMPLE_IMAGE_PANE = "VIEW_TAG_EXAMPLE_IMAGE_PANE";
  private static String VIEW_TAG_EXAMPLE_IMAGE_PROGRESS = "VIEW_TAG_EXAMPLE_IMAGE_PROGRESS";
  private static String VIEW_TAG_INSTRUCTIONS = "VIEW_TAG_INSTRUCTIONS";
  private static String VIEW_TAG_INSTRUCTIONS_PREFIX = "VIEW_TAG_INSTRUCTIONS_PREFIX";
  private static String VIEW_TAG_INSTRUCTIONS_LINK = "VIEW_TAG_INSTRUCTIONS_LINK";
  private static String VIEW_TAG_INSTRUCTIONS_LINK_FRAME = "VIEW_TAG_INSTRUCTIONS_LINK_FRAME";
  private static String VIEW_TAG_MEDIA_PREVIEW = "VIEW_TAG_MEDIA_PREVIEW";
  private static final String VIEW_TAG_ERROR_FRAME_DIVIDER = "VIEW_TAG_ERROR_FRAME_DIVIDER";

  /**
   * Class of the hosting fragment. notifyDataChanged compares it with
   * KycResiProofRelativeItemFragment to pick the link over the media preview for the self
   * permanent address group.
   */
  private Class<?> mParentFragmentClass;

  private View.OnClickListener mLinkClickListener;
  private DocumentModel mDocument;
  private DocPageView.OnPageClickListener mOnPageClickListener;
  private GridLayout mGrid;

  private View mRootView;
  private View mErrorFrame;
  private View mEmptyFrame;
  private View mFrameLink;
  private TextView mTxtInstructionsLink;
  private Button mBtnProceed;
  private MediaPreviewLayout mMediaPreviewLayout;

  private final TextView mDocumentErrorTxt;
  private DocInstructionsView mInstructionsView;
  /**
   * True while the document is in a rejected state; changed only through setRejected and
   * clearRejectedState.
   */
  private boolean isRejected;
  private View mDocumentErrorView;
  /**
   * Off by default; kept so that notifyDataChanged passes the same mode to the instructions view
   * after each rebuild.
   */
  private boolean compactInstructionView = false;
  private View mLinkDivider;

  public DocumentView(Context context) {
    this(context, null);
  }

  public DocumentView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DocumentView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater layoutInflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // attachToRoot is true, so the layout is added as this view's child and the returned root is
    // this view itself, which the lookups below search.
    mRootView = layoutInflater.inflate(R.layout.comp_document_view, this, true);

    mGrid = (GridLayout) mRootView.findViewWithTag(VIEW_TAG_DOCUMENT_GRID);
    mErrorFrame = mRootView.findViewWithTag(VIEW_TAG_ERROR_FRAME);
    mEmptyFrame = mRootView.findViewWithTag(VIEW_TAG_EMPTY_FRAME);
    mMediaPreviewLayout = mRootView.findViewWithTag(VIEW_TAG_MEDIA_PREVIEW);
    mMediaPreviewLayout.setCardElevation(0);
    mBtnProceed = mRootView.findViewWithTag(VIEW_TAG_PROCEED_BUTTON);
    mInstructionsView = mRootView.findViewWithTag(VIEW_TAG_INSTRUCTIONS);
    mLinkDivider = mRootView.findViewWithTag(VIEW_TAG_ERROR_FRAME_DIVIDER);

    mDocumentErrorTxt = mRootView.findViewById(R.id.document_error_txt);
    mDocumentErrorView = mRootView.findViewById(R.id.document_error_view);
    mFrameLink = mRootView.findViewWithTag(VIEW_TAG_INSTRUCTIONS_LINK_FRAME);
    // The link frame starts hidden; notifyDataChanged or setCompactInstructionView may show it
    // later.
    mFrameLink.setVisibility(View.GONE);
    mTxtInstructionsLink = mRootView.findViewWithTag(VIEW_TAG_INSTRUCTIONS_LINK);

    // No document is set yet, so this shows the empty frame and hides the grid, instructions,
    // preview and link.
    notifyDataChanged();
  }

  /**
   * The page view copies the current rejected flag and page click listener, which is why
   * setDocument sets the flag before the grid is rebuilt; null pages are skipped.
   */
  private void addPage(DocumentPageModel pageModel) {
    if (pageModel == null) {
      return;
    }

    DocPageView docPageView = new DocPageView(getContext());
    docPageView.setRejected(isRejected);
    docPageView.setPage(pageModel);
    docPageView.setOnPageClickListener(mOnPageClickListener);

    if (mGrid != null) {
      mGrid.addView(docPageView);
    }
  }

  /**
   * Pushes a listener set after the grid was built onto the existing page views; a null listener
   * leaves their current listeners in place.
   */
  private void setChildPageClickListener() {
    if (mOnPageClickListener != null && mGrid != null) {
      for (int i = 0; i < mGrid.getChildCount(); i++) {
        View child = mGrid.getChildAt(i);
        if (child != null && child instanceof DocPageView) {
          ((DocPageView) child).setOnPageClickListener(mOnPageClickListener);
        }
      }
    }
  }

  /**
   * The banner text comes from preferences for the pan_card id and from a lookup by group id
   * otherwise. The banner stays hidden when the reason is empty or null, even for a rejected
   * document. mDocument is read when the flag is set, so a document must be set first.
   */
  private void showOrRemoveErrorView() {
    if (isRejected) {
      String errorReason;
      if ("pan_card".equals(mDocument.getId())) {
        errorReason = MTApplication.getInstance().getPreferences()
            .getPanRejectedReason();
      } else {
        errorReason = DocumentModel.rejectedReasonByGroupID(mDocument.getGroupId());
      }
      mDocumentErrorTxt.setText(errorReason);
      mDocumentErrorView.setVisibility(TextUtils.isEmpty(errorReason) ? GONE : VISIBLE);
    } else {
      mDocumentErrorView.setVisibility(GONE);
    }
  }

  /**
   * Returns true only when the document is not rejected and every page has an image path, and then
   * hides the error frame; otherwise it shows the frame. A rejected document fails even with all
   * images picked, and a null document or page list fails. An empty page list passes.
   */
  public boolean checkForMandatoryDocument() {
    if (isRejected) {
      mErrorFrame.setVisibility(VISIBLE);
      return false;
    }
    if (mDocument != null && mDocument.getPages() != null) {
      for (DocumentPageModel page : mDocument.getPages()) {
        if (TextUtils.isEmpty(page.getImagePath())) {
          mErrorFrame.setVisibility(VISIBLE);
          return false;
        }
      }
      mErrorFrame.setVisibility(GONE);
    } else {
      mErrorFrame.setVisibility(VISIBLE);
      return false;
    }
    return true;
  }

  public boolean checkForServerSync() {
    if (mDocument != null && mDocument.getPages() != null) {
      for (DocumentPageModel page : mDocument.getPages()) {
        if (TextUtils.isEmpty(page.getImagePath()) || page.getImagePath()
            .startsWith("file://") || page.getImagePath().startsWith("content")) {
          return false;
        }
      }
      mErrorFrame.setVisibility(GONE);
      return true;
    }
    return false;
  }

  /**
   * Clears the stored rejected state for this document's group and id; this view's own flag is
   * unchanged, and mDocument must not be null.
   */
  public void clearRejectedDocuments() {
    DocumentModel.clearRejectedStateForDocReupload(mDocument.getGroupId(), mDocument.getId());
  }

  /**
   * Leaves the rejected state only once every page has been replaced by a locally picked image.
   * With three pages and two pending, 2 != 3 keeps the document rejected; the third pick makes 3
   * == 3 and hides the banner. The proceed button keeps its state until setButtonEnabled is called
   * again.
   */
  public void clearRejectedState() {
    if (!isRejected) {
      return;
    }

    List<DocumentPageModel> pendingPages = getPendingDocuments();
    if (pendingPages.size() == mDocument.getPages()
        .size()) {
      isRejected = false;
      showOrRemoveErrorView();
    }
  }

  /**
   * Linear search of the grid by page id; returns null for a null id or when no page view matches.
   */
  public DocPageView findPageViewById(String pageId) {
    if (pageId == null) {
      return null;
    }
    if (mGrid != null) {
      for (int i = 0; i < mGrid.getChildCount(); i++) {
        View child = mGrid.getChildAt(i);
        if (child != null && child instanceof DocPageView) {
          DocPageView docPageView = (DocPageView) child;
          if (pageId.equals(docPageView.getPageId())) {
            return docPageView;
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

  /**
   * Collects pages whose path starts with file or content, which are picked on the device but not
   * yet uploaded. Returns an empty list, never null, when the document or its pages are missing.
   */
  public List<DocumentPageModel> getPendingDocuments() {
    List<DocumentPageModel> pendingPages = new ArrayList<DocumentPageModel>();
    if (mDocument != null) {
      List<DocumentPageModel> pageModels = mDocument.getPages();
      if (pageModels != null) {
        for (DocumentPageModel page : pageModels) {
          String imagePath = page.getImagePath();
          if (!TextUtils.isEmpty(imagePath) && (imagePath.startsWith("file") || imagePath
              .startsWith("content"))) {
            pendingPages.add(page);
          }
        }
      }
    }
    return pendingPages;
  }

  public boolean isCompactInstructionView() {
    return compactInstructionView;
  }

  /**
   * Rebuilds the whole card from mDocument, so page views are recreated and pick up the current
   * rejected flag and listener. The error frame is reset to hidden on each call. Instruction text
   * and the media preview config are applied first, and the block below then decides the final
   * visibility of the preview and the link frame.
   */
  public void notifyDataChanged() {
    if (mGrid != null) {
      mGrid.removeAllViews();
      mErrorFrame.setVisibility(GONE);
    }

    MediaViewConfig mediaViewConfig = null;
    if (mDocument != null) {
      List<DocumentPageModel> pages = mDocument.getPages();
      if (pages != null && pages.size() > 0) {
        for (DocumentPageModel page : pages) {
          this.addPage(page);
        }
      }

      mInstructionsView.setTitle(getContext().getString(R.string.kyc_doc_instructions_title));
      mInstructionsView.setInstructions(mDocument.getInstructions());
      mInstructionsView.setCompactView(compactInstructionView);

      // Looks up one fixed media config for the instructions; when it is null the preview stays
      // hidden in every branch below.
      mediaViewConfig = ConfigurationManager.getInstance()
          .getMediaListConfig()
          .getMediaViewConfig("default_group", "kyc_instructions");

      if (mediaViewConfig != null) {
        mMediaPreviewLayout.setVisibility(VISIBLE);
        mMediaPreviewLayout.setData(mediaViewConfig);

      } else {
        mMediaPreviewLayout.setVisibility(GONE);

      }
      // The additional title and text are set only when the document reports additional
      // instructions.
      if (mDocument.hasAdditionalInstructions()) {
        mInstructionsView.setAdditionalTitle(
            getContext().getString(R.string.kyc_doc_instructions_additional_title));
        mInstructionsView.setAdditionalInstructions(mDocument.getAdditionalInstructions());
      }
    }

    // A document with at least one page shows the grid and instructions; a null document, null
    // pages or zero pages show only the empty frame. This block also overrides any link frame
    // visibility set earlier by setCompactInstructionView, and it hides the divider in every
    // branch that sets it.
    if (mDocument != null && mDocument.getPages() != null
        && mDocument.getPages()
        .size() != 0) {
      mEmptyFrame.setVisibility(GONE);
      mGrid.setVisibility(VISIBLE);
      mInstructionsView.setVisibility(VISIBLE);

      /*
       * For relationship proof and relative's current address proof, the instructions link
       * is shown instead, so the media preview is hidden.
       * */
      if ("relationship_proof".equals(mDocument.getGroupId()) ||
          "relative_current_address_proof".equals(mDocument.getGroupId())) {

        mMediaPreviewLayout.setVisibility(GONE);
        mFrameLink.setVisibility(View.VISIBLE);
        mLinkDivider.setVisibility(GONE);

      } else if ("self_permanent_address_proof".equals(
          mDocument.getGroupId()) && mParentFragmentClass != null
          && mParentFragmentClass == KycResiProofRelativeItemFragment.class) {

        // The self permanent address group uses the link only when hosted by
        // KycResiProofRelativeItemFragment, so setParentFragmentClass must be called before
        // setDocument or notifyDataChanged for this to apply.
        mMediaPreviewLayout.setVisibility(GONE);
        mFrameLink.setVisibility(View.VISIBLE);
        mLinkDivider.setVisibility(GONE);

      } else {

        // Other groups show the preview only when a media config was found, and hide the link.
        mMediaPreviewLayout.setVisibility(mediaViewConfig != null ? VISIBLE : GONE);
        mFrameLink.setVisibility(GONE);
        mLinkDivider.setVisibility(GONE);

      }
    } else {
      mEmptyFrame.setVisibility(VISIBLE);
      mGrid.setVisibility(GONE);
      mInstructionsView.setVisibility(GONE);
      mMediaPreviewLayout.setVisibility(GONE);
      mFrameLink.setVisibility(GONE);
    }

    // Runs last so the banner matches the rejected flag after the rebuild.
    showOrRemoveErrorView();
  }

  public void setButtonEnabled(boolean enabled) {
    // A rejected document keeps the button disabled whatever the caller passes.
    mBtnProceed.setEnabled(!isRejected && enabled);
  }

  /**
   * Compact mode shows the link frame and its divider at once. A later notifyDataChanged resets
   * both by document group, so the link stays only until the next rebuild.
   */
  public void setCompactInstructionView(boolean compactInstructionView) {
    this.compactInstructionView = compactInstructionView;
    if (mInstructionsView != null) {
      mInstructionsView.setCompactView(compactInstructionView);
    }
    if (compactInstructionView) {
      mFrameLink.setVisibility(View.VISIBLE);
      mLinkDivider.setVisibility(VISIBLE);
    } else {
      mFrameLink.setVisibility(View.GONE);
      mLinkDivider.setVisibility(GONE);
    }
  }

  public void setDocument(DocumentModel documentModel) {
    mDocument = documentModel;

    // Opens the instructions in a dialog when the link is tapped, and does nothing when the
    // document has no instructions. It reads mDocument at click time, so it uses the latest
    // document. The cast below requires the view's context to be an AppCompatActivity.
    mLinkClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        DocumentModel documentModel = mDocument;
        if (documentModel.hasInstructions()) {
          DocInstructionsView instructionsView = new DocInstructionsView(getContext());
          instructionsView.setTitle(
              getContext().getString(R.string.kyc_doc_instructions_title));
          instructionsView.setInstructions(documentModel.getInstructions());
          FrameLayout.LayoutParams params =
              new FrameLayout.LayoutParams(
                  FrameLayout.LayoutParams.WRAP_CONTENT,
                  FrameLayout.LayoutParams.WRAP_CONTENT);
          // Sets a 16 dp margin on all sides, converted to pixels for the current screen density.
          int margin = AppUtils.convertDensityIndependentToPixels(getContext(), 16.0f);
          params.setMargins(margin, margin, margin, margin);
          instructionsView.setLayoutParams(params);
          MTAlertDialogFragment instructionsDF =
              MTAlertDialogFragment.newInstance(
                  getContext().getString(R.string.kyc_doc_instructions_dialog_title),
                  null,
                  getContext().getString(R.string.ok_got_it),
                  "",
                  0);
          instructionsDF.setContainerView(instructionsView);
          instructionsDF.show(
              ((AppCompatActivity) getContext()).getSupportFragmentManager(),
              "INSTRUCTIONS_DIALOG");
        }
      }
    };

    mTxtInstructionsLink.setOnClickListener(mLinkClickListener);

    // The pan_card id takes its rejected flag from preferences and other documents take it from
    // their group id. The flag is set before notifyDataChanged so the new page views copy it.
    if ("pan_card".equals(mDocument.getId())) {
      setRejected(MTApplication.getInstance().getPreferences().getPanRejected());
    } else {
      setRejected(DocumentModel.isRejectedStateByGroupID(mDocument.getGroupId()));
    }
    notifyDataChanged();
  }

  public void setOnPageClickListener(DocPageView.OnPageClickListener listener) {
    mOnPageClickListener = listener;
    this.setChildPageClickListener();
  }

  public void setParentFragmentClass(Class<?> parentFragmentClass) {
    this.mParentFragmentClass = parentFragmentClass;
  }

  /**
   * A non-null listener makes the button visible; null clears the listener but leaves visibility
   * as it was.
   */
  public void setProceedButtonClickListener(View.OnClickListener listener) {
    if (listener != null) {
      mBtnProceed.setVisibility(VISIBLE);
    }
    mBtnProceed.setOnClickListener(listener);
  }

  /**
   * Updates only the flag and the banner; page views already in the grid keep the flag they were
   * built with until notifyDataChanged rebuilds them.
   */
  public void setRejected(boolean isRejected) {
    this.isRejected = isRejected;
    this.showOrRemoveErrorView();
  }
}
