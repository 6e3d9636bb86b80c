/*
 * Shows one document page as a tappable tile with a title, an image, a tick marker and a progress
 * bar, all found by tag in an inflated layout. setPage stores the page model and pushes its title
 * and image path into the views. Taps on the frame are forwarded, with the current page, to an
 * optional listener. The image path decides what is shown: a web URL shows the tick and a
 * placeholder, any other non-empty path is loaded through ViewBinder, and an empty path clears the
 * image.
 */
package com.zalridex.belleria.app.common.ui.view.kyc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.squareup.picasso.Callback;

public class DocPageView extends FrameLayout {

	public interface OnPageClickListener {
		/**
		 * The listener receives the page shown at tap time, which is null if setPage was never
		 * called.
		 */
		public void onPageClicked(DocumentPageModel page);
	}

	private static String TAG = "DocPageView";

	private static String VIEW_TAG_FRAME = "VIEW_TAG_FRAME";

	private static String VIEW_TAG_IMAGE = "VIEW_TAG_IMAGE";

	private static String VIEW_TAG_IMAGE_TICK = "VIEW_TAG_IMAGE_TICK";

	private static String VIEW_TAG_IMG_PLACEHOLDER = "VIEW_TAG_IMG_PLACEHOLDER";

	private static String VIEW_TAG_PROGRESS = "VIEW_TAG_PROGRESS";

	private static String VIEW_TAG_TITLE = "VIEW_TAG_TITLE";

	private OnPageClickListener mOnPageClickListener;

	private DocumentPageModel mPage;

	private View mPaneFrame;

	private View mRootView;

	private ImageView mImgDocument;

	private ImageView mImgPlaceholder;

	private ImageView mImgTick;

	private ProgressBar mProgressBar;

	private TextView mTxtTitle;

	public DocPageView(Context context) {
		this(context, null);
	}

	public DocPageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DocPageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		mRootView = inflater.inflate(R.layout.comp_doc_page_view, this, true);

		mPaneFrame = mRootView.findViewWithTag(VIEW_TAG_FRAME);
		mTxtTitle = (TextView) mRootView.findViewWithTag(VIEW_TAG_TITLE);
		mImgDocument = (ImageView) mRootView.findViewWithTag(VIEW_TAG_IMAGE);
		mImgPlaceholder = (ImageView) mRootView
				.findViewWithTag(VIEW_TAG_IMG_PLACEHOLDER);
		mImgTick = (ImageView) mRootView.findViewWithTag(VIEW_TAG_IMAGE_TICK);
		mProgressBar = (ProgressBar) mRootView
				.findViewWithTag(VIEW_TAG_PROGRESS);

		mPaneFrame.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mOnPageClickListener != null) {
					mOnPageClickListener.onPageClicked(mPage);
				}
			}
		});

		// This call has no effect here because mPage is still null; it matters only once setPage
		// runs.
		notifyDataChanged();
	}

	public OnPageClickListener getOnPageClickListener() {
		return mOnPageClickListener;
	}

	public DocumentPageModel getPage() {
		return mPage;
	}

	public String getPageId() {
		// Returns null when no page is set, or when the page itself has no id.
		if (mPage != null) {
			return mPage.getId();
		}
		return null;
	}

	/**
	 * Re-reads the title and image path from the current page; with no page set, the views keep
	 * whatever they last showed.
	 */
	public void notifyDataChanged() {
		if (mPage != null) {
			setTitle(mPage.getTitle());
			setDocumentImagePath(mPage.getImagePath());
		}
	}

	public void setDocumentImageBitmap(Bitmap image) {
		if (mImgDocument != null) {
			mImgDocument.setImageBitmap(image);
		}
	}

	public void setDocumentImageDrawable(Drawable image) {
		if (mImgDocument != null) {
			mImgDocument.setImageDrawable(image);
		}
	}

	public void setDocumentImagePath(final String path) {
		if (!TextUtils.isEmpty(path)) {
			Uri uri = Uri.parse(path);
			// Remote images are already uploaded: show the tick and a placeholder
			if (uri != null
					&& ("http".equalsIgnoreCase(uri.getScheme()) || "https"
							.equalsIgnoreCase(uri.getScheme()))) {
				mImgTick.setVisibility(View.VISIBLE);
				mImgDocument
						.setImageResource(R.drawable.ic_doc_placeholder);

			} else {
				mImgTick.setVisibility(View.GONE);
				// The callback only logs the outcome and changes no view state.
				ViewBinder.loadImageWithPlaceholder(getContext(), path,
						R.drawable.ic_doc_placeholder, mImgDocument,
						new Callback() {

							@Override
							public void onError(Exception e) {
								Log.e("DOC_VIEW",
										"Unable to load the image url : " + path);
							}

							@Override
							public void onSuccess() {
								Log.d("DOC_VIEW",
										"Successfully set the image url : "
												+ path);
							}
						});
			}
		} else {
			// Hides the tick and clears the image, so a reused tile does not keep the previous
			// page's picture.
			mImgTick.setVisibility(View.GONE);
			setDocumentImageBitmap(null);
		}
	}

	public void setOnPageClickListener(OnPageClickListener listener) {
		this.mOnPageClickListener = listener;
	}

	public void setPage(DocumentPageModel page) {
		mPage = page;
		notifyDataChanged();
	}

	public void setProgressVisibility(boolean doShow) {
		// Uses GONE rather than INVISIBLE, so the hidden bar takes no layout space.
		int visibility = (doShow) ? View.VISIBLE : View.GONE;
		mProgressBar.setVisibility(visibility);
	}

	/**
	 * The argument is a string resource id, not a number to display.
	 */
	public void setTitle(int title) {
		if (mTxtTitle != null) {
			mTxtTitle.setText(title);
		}
	}

	public void setTitle(CharSequence title) {
		if (mTxtTitle != null) {
			mTxtTitle.setText(title);
		}
	}
}
