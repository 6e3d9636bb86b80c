// Stand-in for TableView (com.evrencoskun.tableview), which no registry serves: it lays out its
// adapter's corner, column headers, row headers and cells as plain table rows that scroll both
// ways. Columns take the width of their widest view.
package com.evrencoskun.tableview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.List;

public class TableView extends FrameLayout {

    private final TableLayout table;
    private AbstractTableAdapter<?, ?, ?> adapter;
    private int rowHeaderWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean showHorizontalSeparators = true;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        table = new TableLayout(context);
        ScrollView vertical = new ScrollView(context);
        vertical.addView(table);
        HorizontalScrollView horizontal = new HorizontalScrollView(context);
        horizontal.addView(vertical);
        addView(horizontal);
    }

    public void setAdapter(AbstractTableAdapter<?, ?, ?> adapter) {
        this.adapter = adapter;
        adapter.setTableView(this);
        layOutTable();
    }

    /** Columns are always as wide as their widest view here, so there is no fixed width to keep. */
    public void setHasFixedWidth(boolean hasFixedWidth) {
    }

    /** Nothing here paints a selection, so there are no selection colours to ignore. */
    public void setIgnoreSelectionColors(boolean ignoreSelectionColors) {
    }

    /** 0 leaves out the corner and the row headers. */
    public void setRowHeaderWidth(int rowHeaderWidth) {
        this.rowHeaderWidth = rowHeaderWidth;
        layOutTable();
    }

    public void setShowHorizontalSeparators(boolean showHorizontalSeparators) {
        this.showHorizontalSeparators = showHorizontalSeparators;
        layOutTable();
    }

    public void layOutTable() {
        table.removeAllViews();
        if (adapter == null) {
            return;
        }
        List<?> columnHeaders = adapter.getColumnHeaderItems();
        List<?> rowHeaders = adapter.getRowHeaderItems();
        List<? extends List<?>> rows = adapter.getCellItems();

        TableRow headerRow = new TableRow(getContext());
        if (rowHeaderWidth != 0) {
            View corner = adapter.onCreateCornerView();
            headerRow.addView(corner != null ? corner : new View(getContext()), rowHeaderParams());
        }
        for (int column = 0; column < columnHeaders.size(); column++) {
            AbstractViewHolder holder = adapter.onCreateColumnHeaderViewHolder(headerRow,
                    adapter.getColumnHeaderItemViewType(column));
            adapter.onBindColumnHeaderViewHolder(holder, columnHeaders.get(column), column);
            headerRow.addView(holder.itemView);
        }
        table.addView(headerRow);

        for (int row = 0; row < rows.size(); row++) {
            if (showHorizontalSeparators) {
                View separator = new View(getContext());
                separator.setBackgroundColor(Color.LTGRAY);
                table.addView(separator, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TableRow tableRow = new TableRow(getContext());
            if (rowHeaderWidth != 0) {
                AbstractViewHolder holder = adapter.onCreateRowHeaderViewHolder(tableRow,
                        adapter.getRowHeaderItemViewType(row));
                if (row < rowHeaders.size()) {
                    adapter.onBindRowHeaderViewHolder(holder, rowHeaders.get(row), row);
                }
                tableRow.addView(holder.itemView, rowHeaderParams());
            }
            List<?> cells = rows.get(row);
            for (int column = 0; column < cells.size(); column++) {
                AbstractViewHolder holder = adapter.onCreateCellViewHolder(tableRow, adapter.getCellItemViewType(column));
                adapter.onBindCellViewHolder(holder, cells.get(column), column, row);
                tableRow.addView(holder.itemView);
            }
            table.addView(tableRow);
        }
    }

    private TableRow.LayoutParams rowHeaderParams() {
        return new TableRow.LayoutParams(rowHeaderWidth, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
