/*
 * Hosts a horizontal row of BreadcrumbItemView children built from a BreadcrumbModel and slides it
 * in and out with animations. setModel rebuilds the row for a new model. notifyDataChanged
 * restyles the existing children in place when their count still matches the model, and rebuilds
 * the row otherwise. show and hide share the mHiding flag, so a show issued during a running hide
 * keeps that hide from ending in GONE. An optional listener hears onShow and onHide when the
 * animations finish.
 */
package com.zalridex.belleria.app.features.qual.helper.view.breadcrumb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalridex.belleria.app.R;

public class BreadcrumbView extends FrameLayout {

    private static String TAG = BreadcrumbView.class.getSimpleName();
    private View mRootView;
    private LinearLayout mBreadcrumbPane;
    private BreadcrumbModel mModel;
    /**
     * True from a hide call until its animation ends or a show clears it; the hide end callback
     * checks it to tell an interrupted hide from a finished one.
     */
    private boolean mHiding;

    public interface OnDisplayChangeListener {
        void onShow();

        void onHide();
    }

    private OnDisplayChangeListener mOnDisplayChangeListener;


    public BreadcrumbView(final Context context) {
        this(context, null);
    }

    public BreadcrumbView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BreadcrumbView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootView = inflater.inflate(R.layout.comp_breadcrumb_layout, this, true);

        mBreadcrumbPane = (LinearLayout) mRootView.findViewById(R.ViewIds.breadcrumb_pane);

        // Starts hidden, so show must be called before the trail appears.
        setVisibility(GONE);
    }

    /**
     * Returns early if already visible and not hiding, so the animation isn't restarted. Visibility
     * is set before the animation so the view is drawn while it plays.
     */
    public void show() {
        if (getVisibility() == VISIBLE && !mHiding) {
            return;
        }
        mHiding = false;

        setVisibility(VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.breadcrumb_in);
        animation.setDuration(1000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mOnDisplayChangeListener != null) {
                    mOnDisplayChangeListener.onShow();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(animation);
    }

    /**
     * Only a GONE view is skipped, so calling hide again during a hide restarts the out animation;
     * visibility stays VISIBLE while it plays.
     */
    public void hide() {
        if (getVisibility() == GONE) {
            return;
        }
        mHiding = true;

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.breadcrumb_out);
        animation.setDuration(400);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A show during this hide cleared the flag, so the view stays visible and onHide
                // is not sent.
                if (!mHiding) {
                    return;
                }
                mHiding = false;
                setVisibility(GONE);
                if (mOnDisplayChangeListener != null) {
                    mOnDisplayChangeListener.onHide();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(animation);
    }

    /**
     * Empties both the row and the model's list; a later notifyDataChanged then finds zero
     * children and zero items and does nothing.
     */
    public void clear() {
        clearView();
        if (mModel != null) {
            mModel.clear();
        }
    }

    private void clearView() {
        if (mBreadcrumbPane != null) {
            mBreadcrumbPane.removeAllViews();
        }
    }

    /**
     * Appends one child per item without clearing first, so callers run clearView beforehand.
     * Width 0 with weight 1 gives each step an equal share of the row.
     */
    private void render() {
        if (mModel == null) {
            return;
        }
        for (BreadcrumbModel.BreadcrumbItem item : mModel.getItemList()) {
            BreadcrumbItemView itemView = new BreadcrumbItemView(getContext());
            itemView.setItem(item);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            mBreadcrumbPane.addView(itemView, params);
        }
    }

    public void notifyDataChanged() {
        if (mBreadcrumbPane != null && mModel != null && mModel.getItemList() != null) {
            // Equal counts are taken to mean the children still draw the model's item objects, so
            // each one just restyles itself from their current fields.
            if (mBreadcrumbPane.getChildCount() ==
                    mModel.getItemList().size()) {
                for (int index = 0; index < mBreadcrumbPane.getChildCount(); index++) {
                    ((BreadcrumbItemView) mBreadcrumbPane.getChildAt(index)).notifyDataChanged();
                }
            } else {
                clearView();
                render();
            }
        }
    }

    public void setModel(BreadcrumbModel model) {
        // BreadcrumbModel doesn't override equals, so this matches only the same instance, which
        // is redrawn in place; a null model clears the row and render then draws nothing.
        if (model != null && model.equals(mModel)) {
            notifyDataChanged();
            return;
        }
        mModel = model;
        clearView();
        render();
    }

    public OnDisplayChangeListener getOnDisplayChangeListener() {
        return mOnDisplayChangeListener;
    }

    public void setOnDisplayChangeListener(OnDisplayChangeListener onDisplayChangeListener) {
        mOnDisplayChangeListener = onDisplayChangeListener;
    }

}
