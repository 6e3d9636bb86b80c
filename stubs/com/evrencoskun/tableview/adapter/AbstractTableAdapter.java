// Stand-in for TableView's AbstractTableAdapter (com.evrencoskun.tableview), which no registry
// serves: it keeps the column headers, row headers and rows of cells that its TableView lays out,
// and makes and binds their views.
package com.evrencoskun.tableview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.Collections;
import java.util.List;

public abstract class AbstractTableAdapter<CH, RH, C> {

    protected Context mContext;

    private List<CH> columnHeaderItems = Collections.emptyList();
    private List<RH> rowHeaderItems = Collections.emptyList();
    private List<List<C>> cellItems = Collections.emptyList();
    private TableView tableView;

    public AbstractTableAdapter(Context context) {
        mContext = context;
    }

    public void setTableView(TableView tableView) {
        this.tableView = tableView;
    }

    /** Replaces every item and lays the table out again. */
    public void setAllItems(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {
        this.columnHeaderItems = columnHeaderItems;
        this.rowHeaderItems = rowHeaderItems;
        this.cellItems = cellItems;
        if (tableView != null) {
            tableView.layOutTable();
        }
    }

    public List<CH> getColumnHeaderItems() {
        return columnHeaderItems;
    }

    public List<RH> getRowHeaderItems() {
        return rowHeaderItems;
    }

    public List<List<C>> getCellItems() {
        return cellItems;
    }

    public abstract View onCreateCornerView();

    public abstract int getColumnHeaderItemViewType(int column);

    public abstract int getRowHeaderItemViewType(int row);

    public abstract int getCellItemViewType(int column);

    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, Object columnHeaderItemModel,
            int columnPosition);

    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, Object rowHeaderItemModel,
            int rowPosition);

    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(AbstractViewHolder holder, Object cellItemModel, int columnPosition,
            int rowPosition);
}
