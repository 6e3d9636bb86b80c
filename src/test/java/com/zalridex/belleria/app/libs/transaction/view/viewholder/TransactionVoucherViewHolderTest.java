package com.zalridex.belleria.app.libs.transaction.view.viewholder;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.transaction.model.CreditLineCMTransaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The vouchers of an EMI's transaction, one row each, as the EMI details sheet lists them. */
@RunWith(RobolectricTestRunner.class)
public class TransactionVoucherViewHolderTest {

    @Test
    public void aGiftCardShowsItsNumberAsNoAndItsCodeAsPin() {
        Context context = RuntimeEnvironment.getApplication();
        CreditLineCMTransaction transaction = new Gson().fromJson("{channelPartner:'FLIPKART',vouchers:"
                + "[{amount:1000,voucherNo:'1122001404516888',voucherCode:'QUW6MPCN2BJGN4'}]}", CreditLineCMTransaction.class);
        TransactionVoucherAdapter adapter = new TransactionVoucherAdapter(transaction, context);
        TransactionVoucherViewHolder row = adapter.getViewHolder(new FrameLayout(context), 0);
        adapter.doBindViewHolder(row, 0);

        assertEquals("No  :1122001404516888", ((TextView) row.itemView.findViewById(R.id.tvVoucherCode)).getText().toString());
        assertEquals("Pin :QUW6MPCN2BJGN4", ((TextView) row.itemView.findViewById(R.id.tvVoucherPin)).getText().toString());
        row.itemView.findViewById(R.id.btnCopyVoucherPin).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("QUW6MPCN2BJGN4", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
