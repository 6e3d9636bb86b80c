/*
 * Gives RecyclerView adapters single-item selection and click dispatch on top of BaseViewHolder.
 * onCreateViewHolder asks the subclass for a holder through getViewHolder and hooks its click
 * callback. When selectable is on, a click moves selectedPosition and refreshes the old and new
 * rows, then forwards to the outside OnItemClickListener. onBindViewHolder turns selectedPosition
 * into the row view's selected state before handing off to doBindViewHolder, so subclasses only
 * bind data.
 */
package com.zalridex.belleria.app.libs.base.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerAdapter<VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    private boolean selectable;
    /**
     * Starts at NO_POSITION, so no row shows as selected until a click or setSelectedPosition.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    private OnItemClickListener onItemClickListener;


    public int getSelectedPosition() {
        return selectedPosition;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Changes only the field; callers must notify the adapter themselves for rows to redraw.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        // Both branches run on every bind because recycled views keep the selected flag of the row
        // they showed before.
        if (position == getSelectedPosition()) {
            holder.getItemView().setSelected(true);
        } else {
            holder.getItemView().setSelected(false);
        }
        doBindViewHolder(holder, position);
    }

    /**
     * <p>Override this method to return appropriate view holder for given view type</p>
     *
     * @param parent
     * @param type
     * @return
     */
    public abstract VH getViewHolder(ViewGroup parent, int type);

    /**
     * <p>Override this method to now bind adapter position with the holder</p>
     *
     * @param holder
     * @param position
     */
    public abstract void doBindViewHolder(VH holder, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        VH holder = getViewHolder(parent, viewType);
        holder.setOnItemClickListener(new BaseViewHolder.OnItemViewClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                if (selectable) {
                    int prevSelectedPosition = getSelectedPosition();
                    setSelectedPosition(position);
                    // Refreshing both rows rebinds the old one as unselected and the new one as
                    // selected; clicking the selected row again keeps it selected.
                    notifyItemChanged(prevSelectedPosition);
                    notifyItemChanged(position);
                }

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });
        return holder;
    }
}
