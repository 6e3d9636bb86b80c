/*
 * Callback that reports the EMI tenure term a user picks, together with the amount.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer;

import com.zalridex.belleria.app.libs.base.model.fund.Term;

public interface EmiSelectionListener {
    void onEmiSelected(double amount, Term term);
}
