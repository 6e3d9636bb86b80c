/*
 * Converts a list of schedule items into a grid of display strings for one view mode, plus the
 * matching column titles. The mode selects an ordered array of column ids. The constructor builds
 * the headers through the Context and fills each row by switching on the column id to format the
 * item's field. The class is Serializable but its Context is transient, so a deserialized copy
 * offers its built data and the accessors that do not touch the Context. It also reports which row
 * holds the first payment due after now, which the adapter highlights.
 */
package com.zalridex.belleria.app.libs.transaction.emi;

import android.content.Context;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.transaction.model.AmortizationScheduleItem;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class AmortizationScheduleTableData implements Serializable {

    /**
     * Returned by getPreSelectedRowIndex when no item is due after the current time.
     */
    public static final int NO_PRESELECTION = -1;

    /**
     * Any value other than COMPACT or CONDENSED gets the detailed layout, so EXPANDED selects it
     * by falling through.
     */
    public static final int VIEW_MODE_CONDENSED = 0;
    public static final int VIEW_MODE_EXPANDED = 1;
    public static final int VIEW_MODE_COMPACT = 2;

    /**
     * Column ids are keys for the switches below, not positions; the arrays decide position and
     * order.
     */
    private static final int COLUMN_PAYMENT_NUMBER = 0;
    private static final int COLUMN_DATE = 1;
    private static final int COLUMN_EMI_AMOUNT = 2;
    private static final int COLUMN_PRINCIPAL = 3;
    private static final int COLUMN_INTEREST = 4;
    private static final int COLUMN_OPENING_PRINCIPAL = 5;
    private static final int COLUMN_CLOSING_PRINCIPAL = 6;
    private static final int COLUMN_PAYMENT_STATUS = 7;
    /**
     * Four columns, used by the activity in portrait.
     */
    private int[] columnTitlesCondensed = {
            COLUMN_PAYMENT_NUMBER,
            COLUMN_DATE,
            COLUMN_EMI_AMOUNT,
            COLUMN_PAYMENT_STATUS

    };
    /**
     * All eight column ids in display order.
     */
    private int[] columnTitlesDetailed = {
            COLUMN_PAYMENT_NUMBER,
            COLUMN_DATE,
            COLUMN_EMI_AMOUNT,
            COLUMN_PRINCIPAL,
            COLUMN_INTEREST,
            COLUMN_OPENING_PRINCIPAL,
            COLUMN_CLOSING_PRINCIPAL,
            COLUMN_PAYMENT_STATUS

    };
    private int[] columnTitlesCompact = {
            COLUMN_PAYMENT_NUMBER,
            COLUMN_DATE,
            COLUMN_EMI_AMOUNT,

    };
    /**
     * ViewMode declares no elements or meta-annotations, so it does not restrict the int passed
     * in.
     */
    @ViewMode
    private int mViewMode;
    /**
     * Transient, so it is not written with the object and is null after deserialization.
     */
    private transient Context mContext;
    /**
     * This is the caller's list object; getTableDataAsList and getPreSelectedRowIndex both read it
     * later.
     */
    private List<AmortizationScheduleItem> mAmortizationScheduleItems;
    private AmortizationScheduleTableItem[][] tableData;
    /**
     * Never filled, so the table has no row headers.
     */
    private List<AmortizationScheduleTableItem> rowHeaders;
    private List<AmortizationScheduleTableItem> columnHeaders;

    public AmortizationScheduleTableData(Context context, List<AmortizationScheduleItem> amortizationScheduleItems, @ViewMode int viewMode) {
        mContext = context;
        mAmortizationScheduleItems = amortizationScheduleItems;
        mViewMode = viewMode;
        rowHeaders = new ArrayList<>();
        columnHeaders = new ArrayList<>();
        // mViewMode must be assigned before this point, because getColumnTitle reads it to pick
        // the EMI title.
        int[] columnTitles = getColumnTitlesForViewMode(mViewMode);
        int columnSize = columnTitles.length;
        int rowSize = amortizationScheduleItems.size();

        // Example: 12 items in condensed mode give a 12 by 4 grid. An empty list gives zero rows,
        // while the headers are still built.
        tableData = new AmortizationScheduleTableItem[rowSize][columnSize];

        for (int index = 0; index < columnSize; index++) {
            columnHeaders.add(new AmortizationScheduleTableItem(getColumnTitle(columnTitles[index])));
        }
        for (int rowIndex = 0; rowIndex < amortizationScheduleItems.size(); rowIndex++) {
            AmortizationScheduleItem item = amortizationScheduleItems.get(rowIndex);
            for (int columnIndex = 0; columnIndex < columnSize; columnIndex++) {
                // The row index is stored in every cell so that the adapter can highlight a whole
                // row.
                tableData[rowIndex][columnIndex] = getAmortizationScheduleTableItem(item, rowIndex, columnTitles[columnIndex]);
            }
        }
    }

    private AmortizationScheduleTableItem getAmortizationScheduleTableItem(AmortizationScheduleItem amortizationScheduleItem, int index, int title) {
        AmortizationScheduleTableItem amortizationScheduleTableItem = new AmortizationScheduleTableItem();
        amortizationScheduleTableItem.setIndex(index);
        // Column ids come only from the mode arrays, so one case always matches; otherwise the
        // data would stay null.
        switch (title) {
            case COLUMN_PAYMENT_NUMBER:
                amortizationScheduleTableItem.setData(String.valueOf(amortizationScheduleItem.getPaymentNumber()));
                break;
            case COLUMN_DATE:
                amortizationScheduleTableItem.setData(DateUtils.getFormattedDate(amortizationScheduleItem.getPaymentDueDate()));
                break;
            case COLUMN_EMI_AMOUNT:
                amortizationScheduleTableItem.setData(StringUtils.getFormattedIndianCurrency(amortizationScheduleItem.getInstallment()));
                break;
            case COLUMN_PRINCIPAL:
                amortizationScheduleTableItem.setData(StringUtils.getFormattedIndianCurrency(amortizationScheduleItem.getPrincipal()));
                break;
            case COLUMN_INTEREST:
                amortizationScheduleTableItem.setData(StringUtils.getFormattedIndianCurrency(amortizationScheduleItem.getInterest()));
                break;
            case COLUMN_OPENING_PRINCIPAL:
                amortizationScheduleTableItem.setData(StringUtils.getFormattedIndianCurrency(amortizationScheduleItem.getOpeningPrincipal()));
                break;
            case COLUMN_CLOSING_PRINCIPAL:
                amortizationScheduleTableItem.setData(StringUtils.getFormattedIndianCurrency(amortizationScheduleItem.getEndingPrincipal()));
                break;
            case COLUMN_PAYMENT_STATUS:
                amortizationScheduleTableItem.setData(StringUtils.toTitleCase(amortizationScheduleItem.getStatus()));
                break;
        }
        return amortizationScheduleTableItem;
    }

    /**
     * Column count for a mode, for example 4 for condensed, 3 for compact and 8 for any other
     * value.
     */
    private int getColumnSizeForViewMode(@ViewMode int mViewMode) {
        int[] columnTitles = getColumnTitlesForViewMode(mViewMode);
        return columnTitles.length;
    }

    private String getColumnTitle(int columnId) {
        // An unmatched id falls back to the empty-string resource.
        int titleId = R.string.empty;
        switch (columnId) {
            case COLUMN_PAYMENT_NUMBER:
                titleId = R.string.amortization_table_payment_number;
                break;
            case COLUMN_DATE:
                titleId = R.string.amortization_table_date;
                break;
            case COLUMN_EMI_AMOUNT:
                // Condensed tables get the short EMI heading; compact and detailed tables get the
                // long one.
                titleId = mViewMode == VIEW_MODE_CONDENSED ? R.string.amortization_table_emi_short : R.string.amortization_table_emi_long;
                break;
            case COLUMN_PRINCIPAL:
                titleId = R.string.amortization_table_principal;
                break;
            case COLUMN_INTEREST:
                titleId = R.string.amortization_table_interest;
                break;
            case COLUMN_OPENING_PRINCIPAL:
                titleId = R.string.amortization_table_opening_principal;
                break;
            case COLUMN_CLOSING_PRINCIPAL:
                titleId = R.string.amortization_table_closing_principal;
                break;
            case COLUMN_PAYMENT_STATUS:
                titleId = R.string.amortization_table_payment_status;
                break;
        }
        // Needs a non-null Context, which holds only on an instance built in this process, not one
        // deserialized.
        return mContext.getResources().getString(titleId);
    }

    private int[] getColumnTitlesForViewMode(@ViewMode int mViewMode) {
        if (mViewMode == VIEW_MODE_COMPACT) {
            return columnTitlesCompact;
        } else if (mViewMode == VIEW_MODE_CONDENSED) {
            return columnTitlesCondensed;
        } else {
            return columnTitlesDetailed;
        }
    }

    public List<AmortizationScheduleTableItem> getColumnHeaders() {
        return columnHeaders;
    }

    /**
     * Finds the first item, in list order, whose due date is after the current time.
     */
    public int getPreSelectedRowIndex() {
        int smallestDateDiff = Integer.MAX_VALUE;
        int preselectedIndex = NO_PRESELECTION;
        for (AmortizationScheduleItem item : mAmortizationScheduleItems) {
            // indexOf returns the first element equal to item, so an item repeated under equals
            // reports its earlier position.
            int index = mAmortizationScheduleItems.indexOf(item);
            // Date.compareTo gives only -1, 0 or 1, so every future date yields 1 and the strict
            // less-than keeps the first one met. Past or equal dates give 0 or less and are
            // skipped.
            int diff = item.getPaymentDueDate().compareTo(new Date());
            if (diff > 0 && diff < smallestDateDiff) {
                smallestDateDiff = diff;
                preselectedIndex = index;
            }
        }
        return preselectedIndex;
    }

    public List<AmortizationScheduleTableItem> getRowHeaders() {
        return rowHeaders;
    }

    public AmortizationScheduleTableItem[][] getTableData() {
        return tableData;
    }

    /**
     * Builds new lists on each call, one inner list per schedule item in row order, in the nested
     * shape that setAllItems takes.
     */
    public List<List<AmortizationScheduleTableItem>> getTableDataAsList() {
        List<List<AmortizationScheduleTableItem>> tableDataList = new ArrayList<>();
        for (int row = 0; row < mAmortizationScheduleItems.size(); row++) {
            List<AmortizationScheduleTableItem> columnList = new ArrayList<>();
            Collections.addAll(columnList, tableData[row]);
            tableDataList.add(columnList);
        }
        return tableDataList;
    }

    public @interface ViewMode {
    }

    public static class AmortizationScheduleTableItem implements Serializable {
        /**
         * -1 stays on header items, which are built with the String constructor and never get a
         * row index.
         */
        private int index = -1;
        private String data;

        /**
         * Both constructors are private, so only the enclosing class creates items.
         */
        private AmortizationScheduleTableItem() {

        }

        public String getData() {
            return data;
        }

        public int getIndex() {
            return index;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        private AmortizationScheduleTableItem(String data) {
            this.data = data;
        }
    }
}
