/*
 * Wraps a mutable list of CreditLineCMTransaction items and filters or sorts it in place. Sorting
 * sets CMTransaction's shared static criterion and then relies on its compareTo, so both orders
 * use the same comparison.
 */
package com.zalridex.belleria.app.libs.transaction.model;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.libs.transaction.view.SortTabItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class CMTransactionList implements DomainModel {

    public static final int FILTER_ALL = 0;
    public static final int FILTER_EMI_ELIGIBLE = 1;
    public static final String SORT_CRITERION_AMOUNT = "AMOUNT";
    public static final String SORT_CRITERION_DATE = "DATE";
    private ArrayList<CreditLineCMTransaction> transactions;

    public CMTransactionList() {

    }

    /**
     * Copies the source's list into a new ArrayList, so filtering here removes nothing from the
     * source, though the transaction objects themselves are shared. A null source or a null list
     * yields an empty list instead of null.
     */
    public CMTransactionList(CMTransactionList cmTransactionList) {
        if (cmTransactionList != null && cmTransactionList.getTransactions() != null) {
            this.transactions = new ArrayList<>(cmTransactionList.getTransactions());
    }

        else{
            this.transactions = new ArrayList<>();
        }



    }

    /**
     * Keeps only transactions whose type equals type exactly; type must be non-null, and
     * transactions must be set, since the no-arg constructor leaves it null.
     */
    public void filter(@CMTransaction.TransactionType String type) {
        Iterator<CreditLineCMTransaction> iterator = transactions.iterator();
        while (iterator.hasNext()) {
            CMTransaction transaction = iterator.next();
            if (!type.equals(transaction.getTransactionType())) {
                iterator.remove();
            }
        }
    }

    /**
     * FILTER_EMI_ELIGIBLE drops items not eligible for EMI; FILTER_ALL and any unknown value keep
     * everything.
     */
    public void filter(@FilterCriterion int filterCriterion) {
        Iterator<CreditLineCMTransaction> iterator = transactions.iterator();
        while (iterator.hasNext()) {
            CMTransaction transaction = iterator.next();
            switch (filterCriterion) {
                case FILTER_ALL:
                    break;

                case FILTER_EMI_ELIGIBLE:
                    if (!transaction.isEligibleForEmi()) {
                        iterator.remove();
                    }
                    break;

                default:

            }
        }
    }

    public ArrayList<CreditLineCMTransaction> getTransactions() {
        return transactions;
    }

    public boolean hasTransactions() {
        return transactions != null && transactions.size() > 0;
    }

    public void setTransactions(ArrayList<CreditLineCMTransaction> transactions) {
        this.transactions = transactions;
    }

    /**
     * Descending is ascending reversed, so ties flip too: amounts A=500, B=200, C=500 sort
     * ascending to B, A, C and descending to C, A, B. An unknown order still sets the shared
     * criterion but sorts nothing.
     */
    public void sort(@SortCriterion String criterion, @SortTabItem.SortOrder int order) {
        if (!hasTransactions()) {
            return;
        }

        CMTransaction.setSortCriterion(criterion);
        switch (order) {
            // ascending
            case SortTabItem.ORDER_ASCENDING:
                Collections.sort(transactions);
                break;

            // descending
            case SortTabItem.ORDER_DESCENDING:
                Collections.sort(transactions);
                Collections.reverse(transactions);
                break;
        }
    }

    public @interface FilterCriterion {

    }

    public @interface SortCriterion {

    }

}
