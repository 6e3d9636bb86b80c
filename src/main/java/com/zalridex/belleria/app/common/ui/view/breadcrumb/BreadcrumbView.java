/*
 * Shows a BreadcrumbModel as a row of BreadcrumbItemViews, one per item, with equal widths.
 * setModel either refreshes the existing row for the same model or rebuilds it for a different
 * one. The view starts GONE. show and hide play in and out animations and then notify the display
 * listener, and the hiding flag lets a show that starts during a hide cancel the pending GONE.
 */
package com.zalridex.belleria.app.common.ui.view.breadcrumb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalridex.belleria.app.R;

/**
 * This container represents a breadcrumb view, which has breadcrumbItemViews
 */
public class BreadcrumbView extends FrameLayout {

    private static String TAG = BreadcrumbView.class.getSimpleName();

    private BreadcrumbDisplayListener onDisplayChangeListener;

    private BreadcrumbModel model;

    private View inflatedView;
    private LinearLayout itemContainer;
    /**
     * True from hide() until its out animation ends or show() runs; the out animation's end
     * handler acts only while it is still set.
     */
    private boolean hiding;

    public BreadcrumbView(Context context) {
        this(context, null);
    }

    public BreadcrumbView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BreadcrumbView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflatedView = inflater.inflate(R.layout.comp_breadcrumb_layout, this, true);
        itemContainer = (LinearLayout) inflatedView.findViewById(R.id.breadcrumb_pane);

        // The view stays hidden until show() is called.
        setVisibility(GONE);
    }

    /**
     * Appends views without clearing first, so callers clear the row beforehand. A width of 0 with
     * weight 1 gives each item an equal share of the row.
     */
    private void populateItems() {
        if (model == null) return;
        for (BreadcrumbModel.BreadcrumbItem bcItem : model.getItems()) {
            BreadcrumbItemView itemView = new BreadcrumbItemView(getContext());
            itemView.setItem(bcItem);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            itemContainer.addView(itemView, params);

        }
    }


    private void clearItems() {
        if(itemContainer != null) {
            itemContainer.removeAllViews();
        }
    }

    /**
     * When the child count matches the item count, each existing view is refreshed in place. This
     * relies on the views holding the same item objects that the model changes. Any difference in
     * count rebuilds the whole row.
     */
    public void refreshItems() {
        if(itemContainer != null && model != null) {
            if (model.getItems() == null) return;
            if (itemContainer.getChildCount() == model.getItems().size()) {
                for (int i = 0; i < itemContainer.getChildCount(); i++) {
                    ((BreadcrumbItemView)itemContainer.getChildAt(i)).refresh();
                }
            } else {
                clearItems();
                populateItems();
            }
        }
    }


    /**
     * Returns early when already visible and not hiding, so onShown only follows a real transition. Visibility is
     * set before the animation so the view shows while it runs.
     */
    public void show() {
        if(getVisibility() == VISIBLE && !hiding) return;
        hiding = false;
        setVisibility(VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.breadcrumb_in);
        // This 1000 ms replaces whatever duration the animation resource defines.
        anim.setDuration(1000);
        anim.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(onDisplayChangeListener != null) {
                    onDisplayChangeListener.onShown();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(anim);
    }

    public void hide() {
        // The view stays VISIBLE until the out animation ends; show() called during that time
        // cancels the pending hide.
        if(getVisibility() == GONE) return;
        hiding = true;
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.breadcrumb_out);
        anim.setDuration(400);
        anim.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // If show() ran after this hide began, it has cleared hiding, so the view stays
                // visible and onHidden is not sent.
                if(!hiding) return;
                hiding = false;
                setVisibility(GONE);
                if(onDisplayChangeListener != null) {
                    onDisplayChangeListener.onHidden();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(anim);
    }

    public BreadcrumbDisplayListener getOnDisplayChangeListener() {
        return onDisplayChangeListener;
    }

    /**
     * BreadcrumbModel does not override equals, so this compares identity: the same instance
     * refreshes in place, and any other instance replaces the model and rebuilds. A null model
     * clears the row, because populateItems returns early.
     */
    public void setModel(BreadcrumbModel model) {
        if (model != null && model.equals(this.model)) {
            refreshItems();
        } else {
            this.model = model;
            clearItems();
            populateItems();
        }

    }

    public void setOnDisplayChangeListener(BreadcrumbDisplayListener onDisplayChangeListener) {
        this.onDisplayChangeListener = onDisplayChangeListener;
    }

    public interface BreadcrumbDisplayListener {
        void onShown();
        void onHidden();
    }
}
