/*
 * Renders one sort tab whose arrow and title colors follow two ints: a sort order that picks the
 * arrow direction and a state that picks the tint. setSortOrder and setState each redraw the arrow
 * from both values, so whichever runs last decides the image. toggleSort and activate change the
 * tab only by going through these setters. The constructor only inflates the layout and stores the
 * criterion, so the arrow keeps its layout image until one of the setters runs.
 */
package com.zalridex.belleria.app.common.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.common.util.UiUtils;

/**
 * Tab button showing a sort criterion with an arrow for its sort order.
 * Sort order 0 shows an upward arrow, 1 a downward arrow.
 * State 0 is highlighted, 1 and 2 are greyed out.
 */
public class SortTabView extends RelativeLayout {
    private String sortCriterion;
    private int sortOrder;
    private int state;

    private ImageView arrowView;
    private TextView titleView;
    private View divider;

    public SortTabView(Context context, String sortCriterion) {
        super(context);
        initViews();
        setSortCriterion(sortCriterion);
    }

    private void initViews() {
        inflate(getContext(), R.layout.item_sort_tab_bar, this);
        titleView = (TextView) findViewById(R.id.txt_tab_button_title);
        arrowView = (ImageView) findViewById(R.id.img_sort_arrow);
        divider = findViewById(R.id.divider);
    }

    /**
     * Tapping an active tab (state 0) flips the order, e.g. order 0 becomes 1. Tapping an inactive
     * tab makes it active and keeps order 0, while any other order becomes 1. setState runs before
     * setSortOrder because setSortOrder reads the state, so the final arrow is accent-tinted.
     */
    public void toggleSort() {
        int state = getState();
        int sortOrder = 1;

        if (state == 0) {
            sortOrder = (getSortOrder() == 0) ? 1 : 0;
        } else {
            setState(0);
            if (getSortOrder() == 0) {
                sortOrder = 0;
            }
        }
        setSortOrder(sortOrder);
    }

    /**
     * Moves a highlighted tab to state 1, greying it; tabs in state 1 or 2 are left unchanged.
     */
    public void activate() {
        if (getState() == 0) {
            setState(1);
        }
    }

    public String getSortCriterion() {
        return sortCriterion;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getState() {
        return state;
    }

    /**
     * true shows the divider; false removes it from the layout.
     */
    public void setDividerVisibility(boolean state) {
        divider.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    public void setSortCriterion(String sortCriterion) {
        this.sortCriterion = sortCriterion;
    }

    /**
     * The arrow is accent-tinted only in state 0 and black otherwise, including state 2, where
     * setState would draw it grey. An order other than 0 or 1 clears the arrow.
     */
    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
        Drawable arrowIcon = null;
        switch (getSortOrder()) {
            case 0:
                arrowIcon = (getState() == 0) ?
                        UiUtils.getTintedDrawable(getContext(), R.drawable.ic_arrow_upward_black_24dp, R.color.colorAccent) :
                        UiUtils.getTintedDrawable(getContext(), R.drawable.ic_arrow_upward_black_24dp, R.color.black);
                break;

            case 1:
                arrowIcon = (getState() == 0) ?
                        UiUtils.getTintedDrawable(getContext(), R.drawable.ic_arrow_downward_black_24dp, R.color.colorAccent) :
                        UiUtils.getTintedDrawable(getContext(), R.drawable.ic_arrow_downward_black_24dp, R.color.black);
                break;
        }
        arrowView.setImageDrawable(arrowIcon);
    }

    /**
     * State 2 shows a grey upward arrow whatever the order. An unknown state clears the arrow and
     * leaves the title color unchanged.
     */
    public void setState(int state) {
        this.state = state;
        Drawable arrowIcon = null;
        switch (getState()) {
            case 0:
                arrowIcon = (getSortOrder() == 0) ?
                        UiUtils.getTintedDrawable(getContext(), R.drawable.ic_arrow_upward_black_24dp, R.color.colorAccent) :
                        UiUtils.getTintedDrawable(getContext(), R.drawable.ic_arrow_downward_black_24dp, R.color.colorAccent);
                titleView.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.black));
                break;

            case 1:
                arrowIcon = (getSortOrder() == 0) ?
                        UiUtils.getTintedDrawable(getContext(), R.drawable.ic_arrow_upward_black_24dp, R.color.black) :
                        UiUtils.getTintedDrawable(getContext(), R.drawable.ic_arrow_downward_black_24dp, R.color.black);
                titleView.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.grey));
                break;

            case 2:
                arrowIcon = UiUtils.getTintedDrawable(getContext(), R.drawable.ic_arrow_upward_black_24dp, R.color.grey);
                titleView.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.grey));
                break;
        }
        arrowView.setImageDrawable(arrowIcon);
    }

    public void setTitle(String text) {
        titleView.setText(text);
    }
}
