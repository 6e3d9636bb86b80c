/*
 * Shows a loan's amortization schedule as a scrollable table, using a condensed four-column layout
 * in portrait and a full eight-column layout in any other orientation. The schedule items arrive
 * in the launching Intent inside a serializable wrapper and are sorted in onCreate. They are then
 * turned into AmortizationScheduleTableData objects, which AmortizationScheduleAdapter renders.
 * Each layout's table data is built once and cached in its own field, and both caches go into the
 * saved state and come back in onRestoreInstanceState. loadTable is the single place that picks
 * the layout, shows or hides the orientation hint and feeds the adapter.
 */
package com.zalridex.belleria.app.libs.transaction.emi;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.evrencoskun.tableview.TableView;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.transaction.model.AmortizationScheduleItem;
import com.zalridex.belleria.app.view.activity.AppActivity;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class AmortizationScheduleActivity extends AppActivity {

    /**
     * Intent extra key under which createIntent stores the wrapped schedule list that onCreate
     * reads back.
     */
    private static final String EXTRA_DATA_WRAPPER = "EXTRA_DATA_WRAPPER";
    /**
     * Saved-state keys for the two cached table data objects; either may be saved as null if that
     * layout was never built.
     */
    private static final String ARG_DATA_CONDENSED = "ARG_DATA_CONDENSED";
    private static final String ARG_DATA_EXPANDED = "ARG_DATA_EXPANDED";

    private Toolbar mToolbar;
    private CardView mCardOrientationMessage;

    private TableView mTableView;
    private AmortizationScheduleAdapter mTableViewAdapter;
    /**
     * Table data currently handed to the adapter; it always points at one of the two cached
     * objects below. loadTable compares against it by identity, because
     * AmortizationScheduleTableData does not override equals.
     */
    private AmortizationScheduleTableData mTableData;
    private AmortizationScheduleTableData mCondensedTableData;
    private AmortizationScheduleTableData mExpandedTableData;

    private List<AmortizationScheduleItem> mAmortizationScheduleItems;

    /**
     * Wraps the list so it travels as one Serializable extra; serializing the wrapper also
     * serializes the list and each item in it.
     */
    public static Intent createIntent(Context mContext, List<AmortizationScheduleItem> amortizationScheduleItems) {
        Intent intent = new Intent(mContext, AmortizationScheduleActivity.class);
        intent.putExtra(EXTRA_DATA_WRAPPER, new AmortizationScheduleDataWrapper(amortizationScheduleItems));
        return intent;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amortization_schedule);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_amortization_schedule));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));

        mCardOrientationMessage = (CardView) findViewById(R.id.card_amortization_schedule_orientation);
        mTableView = (TableView) findViewById(R.id.tableview_amortization_schedule);
        mTableView.setShowHorizontalSeparators(false);
        mTableView.setIgnoreSelectionColors(true);
        mTableView.setRowHeaderWidth(0);
        mTableView.setHasFixedWidth(false);

        mTableViewAdapter = new AmortizationScheduleAdapter(this);
        mTableViewAdapter.setSelectedColor(ContextCompat.getColor(this, R.color.mt_dark_grey_50_opacity));
        mTableView.setAdapter(mTableViewAdapter);

        AmortizationScheduleDataWrapper wrapper = (AmortizationScheduleDataWrapper) getIntent().getSerializableExtra(EXTRA_DATA_WRAPPER);
        // unwrapItems dereferences the wrapper, so the activity must be started with this extra
        // set, as createIntent does.
        mAmortizationScheduleItems = AmortizationScheduleDataWrapper.unwrapItems(wrapper);

        // Sorts the unwrapped list in place, so rows are laid out and the preselected row is
        // searched in this sorted order.
        Collections.sort(mAmortizationScheduleItems, AmortizationScheduleItem.COMPARATOR);

        // mTableData is null for every new instance, so this always builds the layout for the
        // current orientation. After a recreate, onRestoreInstanceState then runs loadTable again
        // with the restored caches.
        if (mTableData == null) {
            loadTable();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // The restored objects have a null Context because that field is transient. They still
        // work here, because loadTable only calls getPreSelectedRowIndex, the header getters and
        // getTableDataAsList, and none of these use the Context.
        mCondensedTableData = (AmortizationScheduleTableData) savedInstanceState.getSerializable(ARG_DATA_CONDENSED);
        mExpandedTableData = (AmortizationScheduleTableData) savedInstanceState.getSerializable(ARG_DATA_EXPANDED);

        // Any restored or rebuilt object is a different instance from the one onCreate just
        // displayed. The identity check in loadTable therefore fails, and the adapter is reloaded.
        loadTable();
    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        savedInstanceState.putSerializable(ARG_DATA_CONDENSED, mCondensedTableData);
        savedInstanceState.putSerializable(ARG_DATA_EXPANDED, mExpandedTableData);
    }

    private void loadTable() {
        // Portrait selects the condensed table; every other orientation value, undefined included,
        // selects the expanded one.
        boolean useCondensedView = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        if (useCondensedView) {
            // The orientation message card is visible only while the condensed table is shown.
            mCardOrientationMessage.setVisibility(View.VISIBLE);
            if (mCondensedTableData == null) {
                mCondensedTableData = new AmortizationScheduleTableData(this, mAmortizationScheduleItems, AmortizationScheduleTableData.VIEW_MODE_CONDENSED);
            }

            // This is an identity check: when the cached object is already displayed, the method
            // returns before touching the adapter, so repeating the call for the same orientation
            // does nothing.
            if (mTableData == null || !mTableData.equals(mCondensedTableData)) {
                mTableData = mCondensedTableData;
            } else {
                return;
            }
        } else {
            mCardOrientationMessage.setVisibility(View.GONE);
            if (mExpandedTableData == null) {
                mExpandedTableData = new AmortizationScheduleTableData(this, mAmortizationScheduleItems, AmortizationScheduleTableData.VIEW_MODE_EXPANDED);
            }

            if (mTableData == null || !mTableData.equals(mExpandedTableData)) {
                mTableData = mExpandedTableData;
            } else {
                return;
            }
        }

        int preSelectedPosition = mTableData.getPreSelectedRowIndex();
        // When no payment is due after now, the adapter's earlier selection index is left as it
        // was.
        if (preSelectedPosition != AmortizationScheduleTableData.NO_PRESELECTION) {
            mTableViewAdapter.setSelectedRowIndex(preSelectedPosition);
        }

        // This comes after setSelectedRowIndex so that cells are bound with the new highlight. The
        // row header list is always empty, which matches the zero row header width set in
        // onCreate.
        mTableViewAdapter.setAllItems(mTableData.getColumnHeaders(), mTableData.getRowHeaders(), mTableData.getTableDataAsList());
    }

    public static class AmortizationScheduleDataWrapper implements Serializable {

        private List<AmortizationScheduleItem> amortizationScheduleItems;

        private AmortizationScheduleDataWrapper(List<AmortizationScheduleItem> amortizationScheduleItems) {
            this.amortizationScheduleItems = amortizationScheduleItems;
        }

        private List<AmortizationScheduleItem> getAmortizationScheduleItems() {
            return this.amortizationScheduleItems;
        }

        private static List<AmortizationScheduleItem> unwrapItems(AmortizationScheduleDataWrapper args) {
            return args.getAmortizationScheduleItems();
        }
    }
}
