/*
 * Base for the app's action bars. forType picks the subclass for a Type. Each subclass names its
 * layout and, in onViewInflated, assigns the logo, the back button and its items. The constructor
 * inflates that layout, runs onViewInflated, wires every collected item and the back button to one
 * MTActionBarListener, and sets the logo's starting margin. setBackActionAlpha later fades the
 * back button and shifts the logo to match.
 */
package com.zalridex.belleria.app.features.postaip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalridex.belleria.app.R;

import java.util.ArrayList;
import java.util.List;

public abstract class MTActionBar extends RelativeLayout {
    public enum Type {
        DEFAULT,
        CREDIT_MANAGEMENT,
        CREDIT_MANAGEMENT_V2;
    }

    /**
     * This list is initialised before init runs, so onViewInflated can add to it.
     */
    public List<MTActionBarItem> mActionBarItems = new ArrayList<MTActionBarItem>();
    public ImageView mImgLogo;
    public ImageView mImgBackAction;

    /**
     * Read at click time, so setListener can be called after construction. Clicks before that are
     * ignored.
     */
    private MTActionBarListener mListener;

    public static MTActionBar forType(Context context, Type type) {
        switch (type) {
            case CREDIT_MANAGEMENT: {
                return new CMActionBar(context);
            }
            case CREDIT_MANAGEMENT_V2: {
                return new CMActionBarV2(context);
            }
            default: {
                return new DefaultActionBar(context);
            }
        }
    }

    public MTActionBar(Context context) {
        super(context);
        init();
    }

    public MTActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // onViewInflated runs inside this superclass constructor, before any subclass field
        // initialisers, and it must assign mImgLogo because setLogoLeftMargin below dereferences
        // it.
        inflate(getContext(), getActionBarLayoutRes(), this);
        onViewInflated();

        // Action buttons
        for (final MTActionBarItem actionBarItem : mActionBarItems) {
            actionBarItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onActionBarItemClicked(actionBarItem);
                    }
                }
            });
        }

        // Action Back
        if (mImgBackAction != null) {
            mImgBackAction.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onBackPressed();
                    }
                }
            });
        }

        //Setup logo margin
        setLogoLeftMargin(getResources().getDimension(R.dimen.small_margin));
    }

    public abstract Type getType();
    public abstract int getActionBarLayoutRes();
    public abstract void onViewInflated();

    public List<MTActionBarItem> getActionBarItems() {
        return mActionBarItems;
    }

    public void setActionBarItemsAlpha(float alpha) {
        for (MTActionBarItem actionBarItem : mActionBarItems) {
            actionBarItem.setAlpha(alpha);
        }
    }

    public void setActionBarItemsVisibility(int visibility) {
        for (MTActionBarItem actionBarItem : mActionBarItems) {
            actionBarItem.setVisibility(visibility);
        }
    }

    public void setBackActionAlpha(float alpha) {
        // The button is hidden at alpha 0 and clickable only at exactly 1. The logo margin grows
        // with alpha: at 0.5 it is small_margin plus half of actionbar_logo_left_offset.
        mImgBackAction.setVisibility(alpha > 0 ? VISIBLE : GONE);
        mImgBackAction.setClickable(alpha == 1);
        mImgBackAction.setAlpha(alpha);
        setLogoLeftMargin(alpha == 0 ? (int)getResources().getDimension(R.dimen.small_margin) : (int)(getResources().getDimension(R.dimen.small_margin) + alpha * getResources().getDimension(R.dimen.actionbar_logo_left_offset)));
    }

    public void setListener(MTActionBarListener listener) {
        this.mListener = listener;
    }

    public void setLogoLeftMargin(float margin) {
        // The margin is truncated to int, and the top, right and bottom margins are reset to 0.
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) mImgLogo.getLayoutParams();
        layoutParams.setMargins((int)margin, 0, 0, 0);
        mImgLogo.setLayoutParams(layoutParams);
    }

    public interface MTActionBarListener {
        void onActionBarItemClicked(MTActionBarItem actionBarItem);
        void onBackPressed();
    }
}
