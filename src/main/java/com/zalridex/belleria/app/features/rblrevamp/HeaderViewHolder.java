/*
 * Holder for a static header view: it passes the view and optional data map to the base class and
 * does nothing when created or bound, so the view shows as supplied.
 */
package com.zalridex.belleria.app.features.rblrevamp;

import android.view.View;

import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewHolder;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel;

import java.util.Map;

public class HeaderViewHolder extends ActionCenterBaseViewHolder {
    public HeaderViewHolder(View parent, Map<String, Object> dataModel) {
        super(parent, dataModel);
    }

    public HeaderViewHolder(View parent) {
        super(parent);
    }

    @Override
    public void onViewCreated(View view) { }

    @Override
    public void bindData(ActionCenterItemModel model) { }
}
