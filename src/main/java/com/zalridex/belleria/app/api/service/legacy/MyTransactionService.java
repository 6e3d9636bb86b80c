package com.zalridex.belleria.app.api.service.legacy;

import android.content.Context;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.belleria.app.api.rest.legacy.MyTransactionsRestService;
import com.zalridex.belleria.app.api.service.MTService;
import com.zalridex.belleria.app.libs.base.config.app.model.TransactionTag;

/**
 * The customer's bills, statements, EMIs and repayments for the "My transactions" screens. Each
 * call runs asynchronously and answers the callback with the server's model or its error.
 */
public class MyTransactionService extends MTService<TransactionTag> {

    public MyTransactionService(Context context) {
        super(context);
    }

    private MyTransactionsRestService rest() {
        return getRestClientLegacy().createService(MyTransactionsRestService.class);
    }

    /**
     * Every bill of the line (AllBillDetailsModel); the first argument is not used.
     */
    public void getAllStatements(Object unused, DomainCallback callback) {
        rest().getAllStatements().enqueue(new DomainCallbackAdapter<>(callback));
    }

    /**
     * The transactions of one bill (AllStatementModel); no statement id means the unbilled ones.
     * The bill is found by its id, so its date is not sent.
     */
    public void getBillStatements(DomainCallback callback, String statementDate, String statementId) {
        rest().getBillStatements(null, statementId).enqueue(new DomainCallbackAdapter<>(callback));
    }

    public void getAllEmis(DomainCallback callback) {
        rest().getAllEmis().enqueue(new DomainCallbackAdapter<>(callback));
    }

    public void getAllRepayments(DomainCallback callback) {
        rest().getAllRepayments().enqueue(new DomainCallbackAdapter<>(callback));
    }

    /**
     * The EMI plan of the transfer with this reference number (AllEmiResponseModel).
     */
    public void getEmiByRefNo(String belleRiaReferenceNumber, DomainCallback callback) {
        rest().getEmiByRefNo(belleRiaReferenceNumber).enqueue(new DomainCallbackAdapter<>(callback));
    }

    /**
     * The loans with EMIs due and the charges due (RepaymentModel).
     */
    public void getLoanEmiDetails(DomainCallback callback) {
        rest().getLoanEmiDetails().enqueue(new DomainCallbackAdapter<>(callback));
    }

    /**
     * What is due, the auto-pay state and the last repayment (RepaymentDataModel).
     */
    public void getRepaymentData(DomainCallback callback) {
        rest().getRepaymentData().enqueue(new DomainCallbackAdapter<>(callback));
    }

    public void tagTransaction(TransactionTag transactionTag, DomainCallback callback) {
        rest().tagTransaction(transactionTag).enqueue(new DomainCallbackAdapter<>(callback));
    }
}
