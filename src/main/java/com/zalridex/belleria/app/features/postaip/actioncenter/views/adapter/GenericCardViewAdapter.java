/*
 * Binds the generic card layout through GenericCardViewHolder, first adding a formatted due date
 * to the item's data map. onCreateViewHolder inflates the layout and returns an anonymous holder
 * subclass whose bindData prepares the data and then defers to the shared holder's bindData.
 */
package com.zalridex.belleria.app.features.postaip.actioncenter.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewAdapter;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewHolder;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.adapter.viewholder.GenericCardViewHolder;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel;
import com.zalridex.belleria.app.utils.DateUtils;

import java.util.Map;

public class GenericCardViewAdapter extends ActionCenterBaseViewAdapter {

    @Override
    public ActionCenterBaseViewHolder onCreateViewHolder(Context context, ViewGroup parent, Map<String, Object> params) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.card_generic_layout,
                        parent, false);
        return new GenericCardViewHolder(itemView, params) {

            @Override
            public void bindData(ActionCenterItemModel itemModel) {
                Map<String, String> data = itemModel.getData();
                // A null data map or a map with no dueDate key is passed through unchanged.
                if (data != null) {
                    if (data.containsKey("dueDate")) {
                        String dueDate = data.get("dueDate");
                        // The date format comes from a string resource filled with the pattern
                        // that getDateFormatWithSuffix returns for this date; that pattern then
                        // formats the same raw dueDate. The context is the one passed to
                        // onCreateViewHolder.
                        String dueDateFormatted = DateUtils.getFormattedDate(dueDate,
                                context.getString(R.string.scheduled_appointment_date_format,
                                        DateUtils.getDateFormatWithSuffix(dueDate)));
                        // Stored under a new key, so the raw dueDate stays in the map next to its
                        // formatted form.
                        data.put("dueDateFormatted", dueDateFormatted);
                    }
                }
                // The data preparation runs before the shared binding, so its changes are already
                // in the map when super.bindData reads the item.
                super.bindData(itemModel);
            }
        };
    }
}
