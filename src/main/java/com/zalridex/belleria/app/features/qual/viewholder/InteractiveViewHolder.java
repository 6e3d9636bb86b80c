/*
 * Base holder for the interactive list: bindData does nothing here, and each card type's subclass
 * overrides it to fill its own views.
 */
package com.zalridex.belleria.app.features.qual.viewholder;

import android.view.View;

import com.zalridex.belleria.app.features.qual.model.InteractiveData;
import com.zalridex.belleria.app.libs.base.view.BaseViewHolder;

public class InteractiveViewHolder extends BaseViewHolder {
    public InteractiveViewHolder(View itemView) {
        super(itemView);
    }

    public void bindData(InteractiveData data) {
    }
}
