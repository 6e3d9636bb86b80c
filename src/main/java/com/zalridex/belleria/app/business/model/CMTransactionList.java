package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Wraps the transaction list. filter and sort change that list in place.
 */
public class CMTransactionList implements Entity {

	public @interface FilterCriterion {}
	public static final int FILTER_ALL = 0;
	public static final int FILTER_EMI_ELIGIBLE = 1;

	public static final String SORT_CRITERION_DATE = "DATE";
	public static final String SORT_CRITERION_AMOUNT = "AMOUNT";

	@SuppressWarnings("WeakerAccess")
	public @interface SortCriterion {}

	private ArrayList<CMTransaction> transactions;

	/**
	 * Removes the transactions that do not match the given criterion.
	 *
	 * @param criterion {@link FilterCriterion} criterion
	 */
	public void filter(@FilterCriterion final int criterion) {
		// Assumes transactions is non-null. FILTER_ALL, and any value other than
		// FILTER_EMI_ELIGIBLE, removes nothing. Removing through the iterator avoids
		// ConcurrentModificationException.
		final Iterator<CMTransaction> it = transactions.iterator();
		while (it.hasNext()) {
			final CMTransaction transaction = it.next();

			if (criterion == FILTER_EMI_ELIGIBLE && !transaction.isEligibleForEmi()) {
				it.remove();
				continue;
			}
		}
	}

	/**
	 * Filter transactions by their type.
	 * For ex, if txnType is {@link CMTransaction#TXN_TYPE_CREDIT_CARD}, then the result will have
	 * transactions of that type only.
	 *
	 * @param txnType {@link CMTransaction.TransactionType}
	 */
	public void filter(@CMTransaction.TransactionType final String txnType) {
		// txnType must be non-null. Transactions whose type is null are always removed.
		final Iterator<CMTransaction> it = transactions.iterator();
		while (it.hasNext()) {
			if (!txnType.equals(it.next().getTransactionType())) {
				it.remove();
			}
		}
	}

	/**
	 * @return the transactions
	 */
	public ArrayList<CMTransaction> getTransactions() {
		return transactions;
	}

	public boolean hasTransactions() {
		return transactions != null && transactions.size() > 0;
	}

	/**
	 * Sorts the transactions by the given criterion.
	 *
	 * @param sortCriterion {@link SortCriterion} sort criterion
	 * @param sortOrder 0 for ascending, 1 for descending order
	 */
	public void sort(@SortCriterion final String sortCriterion, final int sortOrder) {
		// A null or empty list returns before the shared criterion is changed.
		if (!hasTransactions()) {
			return;
		}

		//Set the criterion. This will be used to compare transactions
		CMTransaction.setSortCriterion(sortCriterion);

		// Descending order sorts ascending and then reverses, so ties end up in the reverse of
		// their earlier order. Any sortOrder other than 0 or 1 leaves the list unsorted.
		switch (sortOrder) {
			case 0:
				Collections.sort(transactions);
				break;

			case 1:
				Collections.sort(transactions);
				Collections.reverse(transactions);
				break;
		}
	}

}
