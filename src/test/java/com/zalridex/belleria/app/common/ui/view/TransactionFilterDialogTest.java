package com.zalridex.belleria.app.common.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.RadioGroup;

import com.zalridex.belleria.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The older transactions list's filter sheet: it opens on the criterion in force, and Apply hands
 * the checked one back and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionFilterDialogTest {

    @Test
    public void applyHandsBackTheCheckedFilterAndCloses() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fragments = host.getSupportFragmentManager();
        final StringBuilder chosen = new StringBuilder();
        TransactionFilterDialog.show(fragments, 1, new TransactionFilterDialog.TransactionFilterListener() {
            @Override
            public void filterAll() {
                chosen.append("all");
            }

            @Override
            public void filterEligibleForEMI() {
                chosen.append("eligible");
            }
        });
        fragments.executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        TransactionFilterDialog dialog = (TransactionFilterDialog) fragments.getFragments().get(0);
        RadioGroup group = dialog.getView().findViewById(R.id.rg_transaction_filter);
        assertEquals(R.id.rb_txn_filter_eligible, group.getCheckedRadioButtonId());

        group.check(R.id.rb_txn_filter_all);
        dialog.getView().findViewById(R.id.btn_filter_apply).performClick();
        fragments.executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("all", chosen.toString());
        assertNull(fragments.findFragmentByTag("l"));
    }

    @Test
    public void applyOnASheetRecreatedWithItsScreenCloses() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        TransactionFilterDialog.show(host.get().getSupportFragmentManager(), 0, new TransactionFilterDialog.TransactionFilterListener() {
            @Override
            public void filterAll() {
            }

            @Override
            public void filterEligibleForEMI() {
            }
        });
        host.get().getSupportFragmentManager().executePendingTransactions();
        host.recreate();
        FragmentManager fragments = host.get().getSupportFragmentManager();
        fragments.executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        TransactionFilterDialog dialog = (TransactionFilterDialog) fragments.findFragmentByTag("l");
        dialog.getView().findViewById(R.id.btn_filter_apply).performClick();
        fragments.executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(fragments.findFragmentByTag("l"));
    }
}
