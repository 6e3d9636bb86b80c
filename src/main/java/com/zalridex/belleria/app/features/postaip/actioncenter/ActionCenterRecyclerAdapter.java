/*
 * Adapter for action center cards whose view holders come from card adapters chosen at runtime.
 * ActionCenterMappings maps each model's card type string to an int view type. onCreateViewHolder
 * maps that int back to a class name, creates the class by reflection and asks it for a holder,
 * then attaches the shared click listener. An optional header view gets its own view type. The
 * list reference is stored, not copied, so callers that change the list must notify the adapter.
 */
package com.zalridex.belleria.app.features.postaip.actioncenter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewAdapter;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewHolder;
import com.zalridex.belleria.app.features.rblrevamp.HeaderViewAdapter;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterMappings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActionCenterRecyclerAdapter extends RecyclerView.Adapter<ActionCenterBaseViewHolder> {
    private static final String TAG = "ActionCenterRecyclerAdapter";
    public static final String HEADER_VIEW = "HEADER_VIEW";
    private final Context mContext;
    private List<ActionCenterItemModel> mItemModelList;
    /**
     * View type reserved for the header; a card mapping that also used 9999 would be treated as
     * the header.
     */
    private static final int HEADER_VIEW_TYPE = 9999;

    private View mHeaderView;
    private ActionCenterAdapterClickListener actionCenterAdapterClickListener;

    public ActionCenterRecyclerAdapter(Context context, List<ActionCenterItemModel> itemList) {
        mContext = context;
        mItemModelList = itemList;
    }

    public ActionCenterRecyclerAdapter(Context context, List<ActionCenterItemModel> itemList, ActionCenterAdapterClickListener listener) {
        mContext = context;
        mItemModelList = itemList;
        this.actionCenterAdapterClickListener = listener;

    }

    public ActionCenterRecyclerAdapter(Context context, View headerView, List<ActionCenterItemModel> itemList, ActionCenterAdapterClickListener listener) {
        mContext = context;
        mItemModelList = itemList;
        mHeaderView = headerView;
        this.actionCenterAdapterClickListener = listener;

    }



    /**
     * Class.newInstance needs an accessible no-argument constructor. A missing mapping, a missing
     * class name or a failed creation each give null.
     */
    private ActionCenterBaseViewAdapter getCardAdapter(int viewType) {
        ActionCenterMappings.CardTypeMapping mapping = ActionCenterMappings.getInstance(mContext).getCardTypeMapping(viewType);

        if (mapping == null) return null;

        String className = mapping.getClassName();
        if (className != null) {
            try {
                return (ActionCenterBaseViewAdapter) Class.forName(className).newInstance();
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                Log.e(TAG, "Cannot create card adapter " + className, e);
                return null;
            }
        }
        return null;
    }

    private ActionCenterMappings.CardTypeMapping getCardTypeMapping(String cardType) {
        if(cardType == null) return null;
        return ActionCenterMappings.getInstance(mContext).getCardTypeMapping(cardType);
    }

    @Override
    public int getItemCount() {
        return mItemModelList.size();
    }

    @Override
    public int getItemViewType(int position) {
       // The header type is used only at position 0, only when a header view was supplied and only
       // when that model's card type is HEADER_VIEW. Every other position resolves through the
       // mappings, and an unmapped or null card type gives -1.
       if(mHeaderView != null && position == 0 && HEADER_VIEW.equals(mItemModelList.get(position).getCardType()))
             return HEADER_VIEW_TYPE;
        ActionCenterMappings.CardTypeMapping mapping = getCardTypeMapping(mItemModelList.get(position).getCardType());
        return (mapping != null) ? mapping.getViewType() : -1;
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void refresh(List<ActionCenterItemModel> newItemList) {
        mItemModelList = newItemList;
        notifyDataSetChanged();
    }

    /**
     * Swaps only the stored header view; no notify call is made here.
     */
    public void refresh(View headerView){
        mHeaderView = headerView;
    }

    /**
     * Sets the list without notifying; the caller must notify the adapter itself.
     */
    public void setmItemModelList(List<ActionCenterItemModel> mItemModelList) {
        this.mItemModelList = mItemModelList;
    }

    @Override
    public void onBindViewHolder(ActionCenterBaseViewHolder holder, int position) {
        holder.bindData(mItemModelList.get(position));
    }

    @Override
    public ActionCenterBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Map<String, Object> params = new HashMap<>();
        // The header holder is built from the stored view and gets no click listener and no
        // context entry in params.
        if(viewType == HEADER_VIEW_TYPE){
            return new HeaderViewAdapter(mHeaderView).onCreateViewHolder(mContext, parent, params);
        }
           ActionCenterBaseViewAdapter cardAdapter = getCardAdapter(viewType);

        if (cardAdapter != null) {
            // Card adapters get the context from params under the key context.
            params.put("context", mContext);
            ActionCenterBaseViewHolder holder = cardAdapter.onCreateViewHolder(mContext, parent, params);
            // Every card row reports the same click, with no position or model attached.
            holder.itemView.setOnClickListener(v -> {
                if (actionCenterAdapterClickListener != null) {
                    actionCenterAdapterClickListener.onItemClick();
                }
            });
            return holder;
        }

        return null;
    }

    public interface ActionCenterAdapterClickListener {
        void onItemClick();
    }
}
