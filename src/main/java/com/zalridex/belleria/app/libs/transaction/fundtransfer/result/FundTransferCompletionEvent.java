/*
 * A Serializable holder for one ImpsTransaction. The transaction is given at construction and read
 * through getImpsTransaction; there is no setter.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer.result;

import com.zalridex.belleria.app.libs.transaction.model.ImpsTransaction;

import java.io.Serializable;

public class FundTransferCompletionEvent implements Serializable {
	private ImpsTransaction mImpsTransaction;

	public FundTransferCompletionEvent(ImpsTransaction imps) {
		this.mImpsTransaction = imps;
	}

	public ImpsTransaction  getImpsTransaction() {
		return this.mImpsTransaction;
	}
}
