/*
 * Draws one sort tab: a title, a sort-order arrow and a trailing divider. The tab holds a
 * criterion string, a sort order and a state. setState and setSortOrder each pick the arrow from
 * both fields, so the arrow always matches the latest pair. Only setState changes the title
 * colour. The int fields default to 0, so a new tab counts as selected and ascending before any
 * setter runs. toggleOn and toggleOff move between states and are what SortTabBar calls on clicks.
 */
package com.zalridex.belleria.app.libs.transaction.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.utils.ViewUtils;

public class SortTabItem extends RelativeLayout {

    /**
     * These annotations carry no value list or retention, so they only mark intent: the compiler
     * accepts any int where they appear.
     */
    public @interface SortOrder {}
    public static final int ORDER_ASCENDING = 0;
    public static final int ORDER_DESCENDING = 1;

    public @interface SortTabState {}
    public static final int STATE_SELECTED = 0;
    public static final int STATE_UNSELECTED = 1;
    public static final int STATE_DISABLED = 2;

    private View mDivider;
    private TextView mTxtTitle;
    private ImageView mImgSortOrder;

    private @SortOrder int mSortOrder;// ascending or descending
    /**
     * Defaults to 0, which is STATE_SELECTED, until setState is called.
     */
    private @SortTabState int mState; // selected, deselected, disabled

    private String mSortCriterion; // id to distinguish the type of tab



    /**
     * This constructor sets no title, so callers set one with setTitle.
     */
    public SortTabItem(Context context, String sortCriterion) {
        super(context);
        init();
        setSortCriterion(sortCriterion);
    }

    public SortTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init() {
        inflate(getContext(), R.layout.item_sort_tab_bar, this);

        mTxtTitle = findViewById(R.ViewIds.txt_tab_button_title);
        mImgSortOrder = findViewById(R.ViewIds.img_sort_arrow);
        mDivider = findViewById(com.belleria.support.R.ViewIds.divider);
    }

    private void init(AttributeSet attrs) {
        init();

        // Both attributes come from the XML. getString returns null for a missing one, giving a
        // null criterion or an empty title. The array is recycled once both reads are done.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.SortTabItem);

        setSortCriterion(array.getString(R.styleable.SortTabItem_sortCriterion));
        mTxtTitle.setText(array.getString(R.styleable.SortTabItem_title));


        array.recycle();
    }

    public String getSortCriterion() {
        return mSortCriterion;
    }

    public int getSortOrder() {
        return mSortOrder;
    }

    public int getState() {
        return mState;
    }

    /**
     * by default ascending order will be applied to the tab.
     */
    public void select() {
       select(ORDER_ASCENDING);
    }

    /**
     * The state is set before the order so that setSortOrder sees STATE_SELECTED and tints the
     * arrow with the accent colour.
     */
    public void select(@SortOrder int sortOrder) {
        setState(STATE_SELECTED);
        setSortOrder(sortOrder);
    }

    public void setDividerVisibility(boolean visibility) {
        mDivider.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setSortCriterion(String sortCriterion) {
        mSortCriterion = sortCriterion;
    }

    public void setSortOrder(@SortOrder int sortOrder) {
        mSortOrder = sortOrder;

        Drawable downArrow = null;
        // An order other than the two constants leaves the drawable null, which clears the arrow
        // image.
        switch (mSortOrder) {
            case ORDER_ASCENDING:
                downArrow = mState == STATE_SELECTED ? ViewUtils.getTintedDrawable(getContext(), R.drawable.ic_arrow_upward_black_24dp, R.color.colorAccent) :
                        ViewUtils.getTintedDrawable(getContext(), R.drawable.ic_arrow_upward_black_24dp, R.color.black);
                break;

            case ORDER_DESCENDING:
                downArrow = mState == STATE_SELECTED ? ViewUtils.getTintedDrawable(getContext(), R.drawable.ic_arrow_downward_black_24dp, R.color.colorAccent) :
                        ViewUtils.getTintedDrawable(getContext(), R.drawable.ic_arrow_downward_black_24dp, R.color.black);
                break;
        }

        mImgSortOrder.setImageDrawable(downArrow);
    }

    public void setState(@SortTabState int state) {
        mState = state;

        Drawable sortArrow = null;

        // A selected tab gets an accent arrow and a black title. A disabled tab always shows a
        // grey up arrow whatever its order, with a grey title. An unselected tab shows a black
        // arrow for its order with a grey title. Any other value clears the arrow and leaves the
        // title colour as it was.
        switch (mState) {
            case STATE_SELECTED:
                sortArrow = mSortOrder == ORDER_ASCENDING ? ViewUtils.getTintedDrawable(getContext(), R.drawable.ic_arrow_upward_black_24dp, R.color.colorAccent) :
                        ViewUtils.getTintedDrawable(getContext(), R.drawable.ic_arrow_downward_black_24dp, R.color.colorAccent);
                mTxtTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                break;

            case STATE_DISABLED:
                sortArrow = ViewUtils.getTintedDrawable(getContext(), R.drawable.ic_arrow_upward_black_24dp, R.color.grey);
                mTxtTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.grey));
                break;

            case STATE_UNSELECTED:
                sortArrow = mSortOrder == ORDER_ASCENDING ? ViewUtils.getTintedDrawable(getContext(), R.drawable.ic_arrow_upward_black_24dp, R.color.black) :
                        ViewUtils.getTintedDrawable(getContext(), R.drawable.ic_arrow_downward_black_24dp, R.color.black);
                mTxtTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.grey));
                break;
        }
        mImgSortOrder.setImageDrawable(sortArrow);
    }

    /**
     * sets sort tab title.
     * @param title title of sort tab.
     */
    public void setTitle(String title) {
        mTxtTitle.setText(title);
    }

    /**
     * toggles off current sort tab.
     */
    public void toggleOff() {
        // Only a selected tab changes. Unselected and disabled tabs stay as they are.
        int state = getState();
        if (state == STATE_SELECTED) {
            setState(STATE_UNSELECTED);
        }
    }

    /**
     * toggles on current sort tab.
     */
    public void toggleOn() {
        // A selected tab flips its order: ascending becomes descending and descending becomes
        // ascending. A tab that is not selected becomes selected and keeps its order, though any
        // order other than ascending is stored as descending.
        int state = getState();
        if (state == STATE_SELECTED) {
            setSortOrder(mSortOrder != ORDER_ASCENDING ? ORDER_ASCENDING : ORDER_DESCENDING);

        } else {
            setState(STATE_SELECTED);
            setSortOrder(mSortOrder == ORDER_ASCENDING ? ORDER_ASCENDING : ORDER_DESCENDING);
        }
    }

    /**
     * sets state to unselected.
     */
    public void unselect() {
        // Unlike toggleOff, this also moves a disabled tab to unselected.
        setState(STATE_UNSELECTED);
    }
}
