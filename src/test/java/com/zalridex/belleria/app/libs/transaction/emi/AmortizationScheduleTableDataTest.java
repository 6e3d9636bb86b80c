package com.zalridex.belleria.app.libs.transaction.emi;

import static org.junit.Assert.assertEquals;

import com.zalridex.belleria.app.libs.transaction.model.AmortizationScheduleItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The EMI schedule table: one row an instalment, the columns of the chosen view, and the first
 * instalment still to come picked out.
 */
@RunWith(RobolectricTestRunner.class)
public class AmortizationScheduleTableDataTest {

    @Test
    public void rowsPerInstalmentAndTheNextDueOnePicked() {
        long day = TimeUnit.DAYS.toMillis(1);
        List<AmortizationScheduleItem> items = new ArrayList<>();
        items.add(item(1, new Date(System.currentTimeMillis() - 40 * day), "PAID"));
        items.add(item(2, new Date(System.currentTimeMillis() + 20 * day), "DUE"));
        items.add(item(3, new Date(System.currentTimeMillis() + 50 * day), "SCHEDULED"));

        AmortizationScheduleTableData condensed = new AmortizationScheduleTableData(RuntimeEnvironment.getApplication(),
                items, AmortizationScheduleTableData.VIEW_MODE_CONDENSED);
        assertEquals(4, condensed.getColumnHeaders().size());
        assertEquals(3, condensed.getTableData().length);
        assertEquals("2", condensed.getTableData()[1][0].getData());
        assertEquals(1, condensed.getPreSelectedRowIndex());

        AmortizationScheduleTableData expanded = new AmortizationScheduleTableData(RuntimeEnvironment.getApplication(),
                items, AmortizationScheduleTableData.VIEW_MODE_EXPANDED);
        assertEquals(8, expanded.getTableData()[0].length);
    }

    private static AmortizationScheduleItem item(int number, Date due, String status) {
        AmortizationScheduleItem item = new AmortizationScheduleItem();
        item.setPaymentNumber(number);
        item.setPaymentDueDate(due);
        item.setInstallment(1750);
        item.setPrincipal(1600);
        item.setInterest(150);
        item.setStatus(status);
        return item;
    }
}
