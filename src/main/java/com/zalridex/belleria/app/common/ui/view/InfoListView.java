/*
 * Builds a list of info rows inside an inflated container, each row an InfoItemView with a title,
 * a description and an icon. Rows come either from parallel arrays of string and drawable resource
 * ids or from a list of ProductFeature objects whose icon is a URL. Both public entry points only
 * append, so calling them again adds rows after the existing ones.
 */
package com.zalridex.belleria.app.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductFeature;

import java.util.List;

public class InfoListView extends RelativeLayout{

    /**
     * Parent of every row; it is set once in initViews, which both constructors call before any
     * item can be added.
     */
    private LinearLayout itemContainer;

    public InfoListView(final Context context) {
        super(context);
        initViews();
    }

    public InfoListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.layout_info_list, this);
        itemContainer = (LinearLayout) findViewById(R.id.pane_info_item_container);
    }

    private void addItem(final String title, final String description, final int iconResId) {
        final InfoItemView itemView = new InfoItemView(getContext(), title, description, iconResId);
        itemContainer.addView(itemView);
    }

    private void addItem(final String title, final String description, final String iconImageUrl) {
        final InfoItemView itemView = new InfoItemView(getContext(), title, description, iconImageUrl);
        itemContainer.addView(itemView);
    }

    /**
     * The three arrays are read in step, index by index, and the title array sets the count, so
     * the other two must be at least as long. Example: two titles give two rows, each built from
     * the matching description and image at indexes 0 and 1.
     */
    public void addItems(int[] titleResIds, int[] descriptionResIds, int[] imageResIds) {
        int count = titleResIds.length;
        for (int i = 0; i < count; i++) {
            addItem(getContext().getString(titleResIds[i]), getContext().getString(descriptionResIds[i]), imageResIds[i]);
        }
    }

    /**
     * Appends one row per feature in list order, using the feature's icon URL; existing rows are
     * kept.
     */
    public void setData(final List<ProductFeature> productFeatures){
        for (final ProductFeature productFeature:productFeatures){
            addItem(productFeature.getTitle(), productFeature.getDescription(), productFeature.getIconUrl());
        }
    }
}
