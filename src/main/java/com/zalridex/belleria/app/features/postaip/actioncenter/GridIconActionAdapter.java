/*
 * Adapter for a grid of icon actions, each row showing an icon and a title from an
 * ActionCenterItemModel. Every row inflates card_multi_icon_item into an ActionIconViewHolder. On
 * bind, the model's icon string is parsed into an image resource and loaded into the holder. A
 * click looks up the ActionListener for the model's action and runs it with the context, the model
 * and the param map shared by all rows.
 */
package com.zalridex.belleria.app.features.postaip.actioncenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionIconViewHolder;
import com.zalridex.belleria.app.features.postaip.common.interfaces.ActionListener;
import com.zalridex.belleria.app.features.postaip.common.utils.ActionCenterUtils;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ImageResource;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GridIconActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The constructor replaces this initial empty list with its argument; that list is stored, not
     * copied, so outside changes show up only after a notify call.
     */
    private List<ActionCenterItemModel> gridViewItems = new ArrayList<>();
    private Map<String, Object> param;

    public GridIconActionAdapter(Context context,List<ActionCenterItemModel> gridViewItems, Map<String, Object> param){
        this.context = context;
        this.gridViewItems = gridViewItems;
        this.param = param;
    }
    @Override
    public int getItemCount() {
        return gridViewItems.size();
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        final ActionCenterItemModel itemModel = gridViewItems.get(position);
        ActionIconViewHolder iconViewHolder = (ActionIconViewHolder)holder;
        // The parsed icon is cast to ImageResource. A null result skips loading and clears the
        // holder's previous image.
        ImageResource resource = (ImageResource)Resource.parse(context, itemModel.getIcon());
        if (resource != null) {
            resource.load(iconViewHolder.iconImage, -1, null);
        } else {
            iconViewHolder.iconImage.setImageDrawable(null);
        }
        iconViewHolder.iconTitle.setText(itemModel.getTitle());

        // The listener is set again on each bind, so a recycled holder always acts on its current
        // model. An action for which getActionListener returns null does nothing on click.
        iconViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionListener actionListener = ActionCenterUtils.getActionListener(itemModel.getAction());
                if ( actionListener!= null) {
                    actionListener.onAction(context, itemModel, param);
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.card_multi_icon_item, parent, false);
        // All rows share one layout, so viewType is not used.
        return new ActionIconViewHolder(v, context);

    }


}
