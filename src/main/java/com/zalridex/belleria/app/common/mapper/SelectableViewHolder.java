package com.zalridex.belleria.app.common.mapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A view holder which reports clicks on its item view together with its adapter position.
 */
public class SelectableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private OnItemViewClickListener onItemViewClickListener;

    public SelectableViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public View getItemView() {
        return itemView;
    }

    public void onClick(View view) {
        if (onItemViewClickListener != null) {
            onItemViewClickListener.onItemViewClick(view, getAdapterPosition());
        }
    }

    public void setOnItemClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Listener for clicks on {@link RecyclerView.ViewHolder#itemView}
     */
    public interface OnItemViewClickListener {
        void onItemViewClick(View view, int position);
    }
}
