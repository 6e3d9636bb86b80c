/*
 * Builds a vertical list of info rows inside a RelativeLayout. Both constructors inflate the
 * layout and find the row container, and each setData variant walks its input and appends one
 * InfoListItem per entry. The row icon comes from a drawable id, a URL string or a parsed
 * ImageResource, depending on which variant is called. Rows are only ever added and never removed,
 * so every call extends whatever the container already holds.
 */
package com.zalridex.belleria.app.features.aip.approval;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ImageResource;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.Resource;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductFeature;

import java.util.List;

public class InfoListView extends RelativeLayout {

    //region Views
    private LinearLayout mPaneInfoItemContainer;
    //endregion

    //region Lifecycle
    public InfoListView(Context context) {
        super(context);
        init();
    }

    public InfoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    //endregion

    //region Populate
    private void init() {
        // Inflates straight into this view, so the container found next is one of its own children
        // and is set before any setData call.
        inflate(getContext(), R.layout.layout_info_list, this);
        mPaneInfoItemContainer = (LinearLayout) findViewById(R.ViewIds.pane_info_item_container);
    }

    private void populateInfoItem(String title, String description, int iconResId) {
        InfoListItem infoListItem = new InfoListItem(getContext(), title, description, iconResId);
        mPaneInfoItemContainer.addView(infoListItem);
    }

    private void populateInfoItem(String title, String description, String url) {
        InfoListItem infoListItem = new InfoListItem(getContext(), title, description, url);
        mPaneInfoItemContainer.addView(infoListItem);
    }

    private void populateInfoItem(String title, String description, ImageResource imageResource) {
        InfoListItem infoListItem = new InfoListItem(getContext(), title, description, imageResource);
        mPaneInfoItemContainer.addView(infoListItem);
    }
    //endregion

    //region Data Source
    public void setData(String[] titles, String[] descriptions, String[] urls) {
        // The title array sets the row count, so descriptions and urls must be at least as long,
        // or indexing throws ArrayIndexOutOfBoundsException. With 3 titles, rows 0 to 2 are built.
        int count = titles.length;
        for (int i = 0; i < count; i++) {
            populateInfoItem(titles[i], descriptions[i], urls[i]);
        }
    }

    public void setData(int[] titleStringResIds, int[] descriptionStringResIds, int[] iconResIds) {
        int count = titleStringResIds.length;
        for (int i = 0; i < count; i++) {
            // Both text ids are turned into strings through the context before the row is built,
            // while the icon id is passed on unchanged.
            populateInfoItem(getContext().getString(titleStringResIds[i]), getContext().getString(descriptionStringResIds[i]), iconResIds[i]);
        }
    }

    public void setData(List<ProductFeature> modelList) {
        for (ProductFeature m : modelList) {
            populateInfoItem(m.getTitle(), m.getDescription(), m.getIconUrl());
        }
    }

    public void setLocalImgData(List<ProductFeature> modelList) {
        for (ProductFeature m : modelList) {
            // The cast needs the parsed icon to be an ImageResource; any other Resource type
            // throws ClassCastException.
            ImageResource imageResource = (ImageResource) Resource.parse(getContext(), m.getIcon());
            populateInfoItem(m.getTitle(), m.getDescription(), imageResource);
        }
    }
    //endregion
}
