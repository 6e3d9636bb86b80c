/*
 * RecyclerView adapter base that tracks one selected row and marks its item view as selected.
 * Subclasses supply holder creation and content binding, and this class wraps both. It sets the
 * selected flag before each bind and hooks every new holder's click. When selection is on, a click
 * moves the selection and refreshes the old and new rows before any registered item-click listener
 * runs.
 */
package com.zalridex.belleria.app.common.mapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class SelectableAdapter<VH extends SelectableViewHolder> extends RecyclerView.Adapter<VH> {
    private OnItemClickListener onItemClickListener;

    private boolean selectable;

    /**
     * Starts at NO_POSITION, so no row is shown as selected until a click or setSelectedPosition
     * sets one.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public abstract void doBindViewHolder(final VH viewHolder, int position);

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public abstract VH getViewHolder(ViewGroup parent, int viewType);

    public boolean isSelectable() {
        return selectable;
    }

    public void onBindViewHolder(VH viewHolder, int position) {
        viewHolder.getItemView().setSelected(position == getSelectedPosition());
        doBindViewHolder(viewHolder, position);
    }

    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the view holder
        VH viewHolder = getViewHolder(parent, viewType);

        // Set selectable press listener
        viewHolder.setOnItemClickListener(new SelectableViewHolder.OnItemViewClickListener() {
            public void onItemViewClick(View view, int adapterPosition) {
                if (selectable) {
                    // Both the old and new rows are notified, so the old one rebinds without the
                    // selected flag and the new one with it; setting the field alone would not
                    // redraw either row.
                    int previous = getSelectedPosition();
                    setSelectedPosition(adapterPosition);
                    notifyItemChanged(previous);
                    notifyItemChanged(adapterPosition);
                }
                // Item click listener
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, adapterPosition);
                }
            }
        });

        return viewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Listener for item click events.
     */
    public interface OnItemClickListener {
        /**
         * Called on view item click.
         *
         * @param view     view clicked
         * @param position adapter position of the clicked item
         */
        void onItemClick(View view, int position);
    }
}
