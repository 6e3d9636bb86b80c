/*
 * Renders AmortizationScheduleTableData in a TableView, where column headers, row headers and
 * cells all take AmortizationScheduleTableItem as their model and show its text in one TextView.
 * Every cell of the selected row is painted with a configurable color and all other cells white.
 * The selection is matched against the row index stored in each cell item, not against the bind
 * position. The activity sets the color and the selected row before calling setAllItems, and both
 * values affect only views bound afterwards.
 */
package com.zalridex.belleria.app.libs.transaction.emi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.transaction.emi.AmortizationScheduleTableData.AmortizationScheduleTableItem;

public class AmortizationScheduleAdapter extends AbstractTableAdapter<AmortizationScheduleTableItem, AmortizationScheduleTableItem, AmortizationScheduleTableItem> {


    /**
     * Row index to highlight, compared with each cell's getIndex in onBindCellViewHolder; it holds
     * 0 until setSelectedRowIndex is called.
     */
    private int mSelectedRowIndex;
    /**
     * A resolved color int, not a resource id, used as the background of highlighted cells.
     */
    private int mSelectedColor;


    public AmortizationScheduleAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View onCreateCornerView() {
        // Returning null leaves the corner without a custom view; the activity also sets the row
        // header width to 0.
        return null;
    }

    @Override
    public int getColumnHeaderItemViewType(int column) {
        // A single constant view type for each kind of view means all headers and cells of that
        // kind share one layout and recycle interchangeably.
        return 0;
    }

    @Override
    public int getRowHeaderItemViewType(int row) {
        return 0;
    }

    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup viewGroup, int viewType) {
        View columnHeaderView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.table_column_header_amortization_schedule, viewGroup, false);
        return new ColumnHeaderViewHolder(columnHeaderView);
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, Object columnHeaderItemModel, int columnPosition) {
        AmortizationScheduleTableItem columnHeader = (AmortizationScheduleTableItem) columnHeaderItemModel;

        ColumnHeaderViewHolder columnHeaderViewHolder = (ColumnHeaderViewHolder) holder;
        columnHeaderViewHolder.mTxtColumnHeader.setText(columnHeader.getData());

        // Width is reset to WRAP_CONTENT on each bind, so a recycled header is measured against
        // its new text rather than keeping a width from an earlier binding. requestLayout then
        // asks for that new measure.
        columnHeaderViewHolder.mItemView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        columnHeaderViewHolder.mTxtColumnHeader.requestLayout();
    }

    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup viewGroup, int viewType) {
        View rowHeaderView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.table_row_header_amortization_schedule, viewGroup, false);
        return new RowHeaderViewHolder(rowHeaderView);
    }

    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, Object rowHeaderItemModel, int rowPosition) {
        AmortizationScheduleTableItem rowHeader = (AmortizationScheduleTableItem) rowHeaderItemModel;
        RowHeaderViewHolder rowHeaderViewHolder = (RowHeaderViewHolder) holder;
        rowHeaderViewHolder.mTxtRowHeader.setText(rowHeader.getData());
    }

    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup viewGroup, int viewType) {
        View cellView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.table_cell_amortization_schedule, viewGroup, false);
        return new CellViewHolder(cellView);
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, Object cellItemModel, int columnPosition, int rowPosition) {
        AmortizationScheduleTableItem cellItem = (AmortizationScheduleTableItem) cellItemModel;
        CellViewHolder cellViewHolder = (CellViewHolder) holder;
        cellViewHolder.mTxtCell.setText(cellItem.getData());

        // Same width reset as for column headers, letting each cell size to its content; the
        // activity turns off fixed width on the TableView to allow this.
        cellViewHolder.mItemView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        cellViewHolder.mTxtCell.requestLayout();

        // Both branches set a background, so a recycled view never keeps a highlight from another
        // row. Example: with mSelectedRowIndex 3, every cell built for the fourth schedule row
        // gets mSelectedColor.
        if (cellItem.getIndex() == mSelectedRowIndex) {
            cellViewHolder.mItemView.setBackgroundColor(mSelectedColor);
        } else {
            cellViewHolder.mItemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }

    @Override
    public int getCellItemViewType(int column) {
        return 0;
    }

    public void setSelectedColor(int color) {
        mSelectedColor = color;
    }

    /**
     * Takes effect only on the next bind; cells already on screen keep their current background
     * until rebound.
     */
    public void setSelectedRowIndex(int index) {
        mSelectedRowIndex = index;
    }

    /**
     * Holders keep the root view so that binding can change its width and background. Each
     * TextView id must exist in the matching inflated layout.
     */
    public class CellViewHolder extends AbstractViewHolder {

        private View mItemView;
        public final TextView mTxtCell;

        public CellViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;

            mTxtCell = (TextView) itemView.findViewById(R.id.txt_amortization_schedule_cell);

        }

    }

    public class ColumnHeaderViewHolder extends AbstractViewHolder {


        private View mItemView;
        public final TextView mTxtColumnHeader;

        public ColumnHeaderViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;

            mTxtColumnHeader = (TextView) itemView.findViewById(R.id.txt_amortization_schedule_column_header);

        }
    }

    public class RowHeaderViewHolder extends AbstractViewHolder {


        private View mItemView;
        public TextView mTxtRowHeader;

        public RowHeaderViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;

            mTxtRowHeader = (TextView) itemView.findViewById(R.id.txt_amortization_schedule_row_header);

        }
    }
}
