/*
 * Makes the whole row view clickable and routes each click, with the holder's adapter position at
 * click time, to the one OnItemViewClickListener set by the adapter.
 */
package com.zalridex.belleria.app.libs.base.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder  extends RecyclerView.ViewHolder implements View.OnClickListener {

    private OnItemViewClickListener onItemViewClickListener;

    public BaseViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public View getItemView(){
        return itemView;
    }

    @Override
    public void onClick(View v) {
        if (onItemViewClickListener != null) {
            // The position is read when the click happens, not when the row was bound, so it
            // reflects later inserts and moves.
            onItemViewClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    public void setOnItemClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }


    public interface OnItemViewClickListener {
        void onItemClick(View view, int position);
    }


}
