/*
 * Base holder type for every row the adapters create; its bindData does nothing, and subclasses
 * override it to draw an item.
 */
package com.zalridex.belleria.app.presentation.model.adapter;

import android.view.View;

import com.zalridex.belleria.app.common.mapper.SelectableViewHolder;
import com.zalridex.belleria.app.presentation.model.InteractiveData;

public class InteractiveViewHolder extends SelectableViewHolder {
    public InteractiveViewHolder(View itemView) {
        super(itemView);
    }

    public void bindData (InteractiveData data) {

    }
}
