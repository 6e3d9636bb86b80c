/*
 * Displays one document page: a title, an image loaded from the page's path, a tick, a progress
 * bar and a clickable frame. setPage stores the model, and notifyDataChanged copies its title and
 * image path into the views. Clicks on the frame report the stored page to a single listener. A
 * rejected flag, set separately, overrides image loading so the page shows neither image nor tick,
 * but it only takes effect on the next notifyDataChanged or setDocumentImagePath call.
 */
package com.zalridex.belleria.app.features.kyc.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.config.app.model.docs.DocumentPageModel;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.squareup.picasso.Callback;

public class DocPageView extends FrameLayout {
    private static String TAG = DocPageView.class.getSimpleName();

    private View mRootView;
    private View mPaneFrame;
    private TextView mTxtTitle;
    private ImageView mImgDocument;
    private ImageView mImgPlaceholder;
    private ImageView mImgTick;
    private ProgressBar mProgressBar;

    private static String VIEW_TAG_TITLE = "VIEW_TAG_TITLE";
    private static String VIEW_TAG_IMAGE = "VIEW_TAG_IMAGE";
    private static String VIEW_TAG_FRAME = "VIEW_TAG_FRAME";
    private static String VIEW_TAG_IMG_PLACEHOLDER = "VIEW_TAG_IMG_PLACEHOLDER";
    private static String VIEW_TAG_IMAGE_TICK = "VIEW_TAG_IMAGE_TICK";
    private static String VIEW_TAG_PROGRESS = "VIEW_TAG_PROGRESS";
    private DocumentPageModel mPage;
    private OnPageClickListener mOnPageClickListener;

    /**
     * Read only by setDocumentImagePath. setRejected does not refresh the views, so set it before
     * setPage or call notifyDataChanged afterwards.
     */
    private boolean rejected;

    public DocPageView(Context context) {
        this(context, null);
    }

    public DocPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DocPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mRootView = inflater.inflate(R.layout.comp_doc_page_view, this, true);

        mPaneFrame = mRootView.findViewWithTag(VIEW_TAG_FRAME);
        mTxtTitle = (TextView) mRootView.findViewWithTag(VIEW_TAG_TITLE);
        mImgDocument = (ImageView) mRootView.findViewWithTag(VIEW_TAG_IMAGE);
        mImgPlaceholder = (ImageView) mRootView.findViewWithTag(VIEW_TAG_IMG_PLACEHOLDER);
        mImgTick = (ImageView) mRootView.findViewWithTag(VIEW_TAG_IMAGE_TICK);
        mProgressBar = (ProgressBar) mRootView.findViewWithTag(VIEW_TAG_PROGRESS);

        // The listener receives mPage as it is at click time, which is null if no page has been
        // set yet.
        mPaneFrame.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPageClickListener != null) {
                    mOnPageClickListener.onPageClicked(mPage);
                }
            }
        });

        // mPage is still null here, so this call changes nothing; the views keep their layout
        // defaults until setPage.
        notifyDataChanged();
    }

    public OnPageClickListener getOnPageClickListener() {
        return mOnPageClickListener;
    }

    public DocumentPageModel getPage() {
        return mPage;
    }

    /**
     * Returns null when no page is set.
     */
    public String getPageId() {
        return (mPage != null)
                ? mPage.getId()
                : null;
    }

    /**
     * Does nothing while mPage is null, so the previously shown title and image stay in place.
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

    public void setDocumentImageDrawable(Drawable drawable) {
        if (mImgDocument != null) {
            mImgDocument.setImageDrawable(drawable);
        }
    }

    /**
     * There are three outcomes. A rejected flag or an empty path clears the image and hides the
     * tick. An http or https path shows the tick. Any other non-empty path hides it. Both
     * non-empty cases hand the path, the placeholder drawable and the target view to
     * ViewBinder.bindData.
     */
    public void setDocumentImagePath(final String path) {
        // A rejected page shows no image and no tick
        if (rejected) {
            mImgTick.setVisibility(GONE);
            setDocumentImageBitmap(null);
            return;
        }

        if (!TextUtils.isEmpty(path)) {
            Uri uri = Uri.parse(path);

            // The scheme comparison ignores case, so HTTPS also counts. A path such as /a/b.jpg
            // has a null scheme, fails both checks and takes the else branch.
            if (uri != null && ("http".equalsIgnoreCase(uri.getScheme())
                            || "https".equalsIgnoreCase(uri.getScheme()))
                    ) {
                mImgTick.setVisibility(VISIBLE);
                ViewBinder.bindData(getContext(), path, R.drawable.ic_doc_placeholder, mImgDocument, null);
            } else {
                mImgTick.setVisibility(GONE);

                // Non-web paths pass a Picasso Callback whose onError and onSuccess bodies are
                // empty.
                ViewBinder.bindData(getContext(), path,
                        R.drawable.ic_doc_placeholder, mImgDocument, new Callback() {
                            @Override
                            public void onError(Exception e) {
                            }

                            @Override
                            public void onSuccess() {
                            }
                        });
            }
        } else {
            // A null or empty path lands here.
            mImgTick.setVisibility(GONE);
            setDocumentImageBitmap(null);
        }
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        mOnPageClickListener = listener;
    }

    public void setPage(DocumentPageModel page) {
        mPage = page;
        notifyDataChanged();
    }

    /**
     * true shows the bar; false sets it GONE so it takes no layout space.
     */
    public void setProgressVisibility(boolean enabled) {
        int visibility = enabled
                ? View.VISIBLE
                : View.GONE;
        mProgressBar.setVisibility(visibility);
    }

    public void setRejected(boolean rejected) {
        this.rejected = rejected;
    }

    public void setTitle(int resource) {
        if (mTxtTitle != null) {
            mTxtTitle.setText(resource);
        }
    }

    public void setTitle(CharSequence title) {
        if (mTxtTitle != null) {
            mTxtTitle.setText(title);
        }
    }


    /**
     * Single-method callback invoked from the frame's click handler with the current page, which
     * may be null.
     */
    public interface OnPageClickListener {
        void onPageClicked(DocumentPageModel page);
    }
}
