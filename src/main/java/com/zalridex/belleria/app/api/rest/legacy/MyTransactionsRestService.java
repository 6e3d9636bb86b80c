package com.zalridex.belleria.app.api.rest.legacy;

import com.zalridex.belleria.app.features.repayment.model.RepaymentModel;
import com.zalridex.belleria.app.features.repaymentV2.model.RepaymentDataModel;
import com.zalridex.belleria.app.libs.base.config.app.model.TransactionTag;
import com.zalridex.belleria.app.libs.transaction.v2.model.AllBillDetailsModel;
import com.zalridex.belleria.app.libs.transaction.v2.model.AllEmiResponseModel;
import com.zalridex.belleria.app.libs.transaction.v2.model.AllStatementModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

@Deprecated
public interface MyTransactionsRestService {

    @GET("v1/customer/statement")
    Call<AllBillDetailsModel> getAllStatements();

    /**
     * Version: 2.0 is a static header fixed for every call to this method.
     */
    @GET("v1/customer/statement/txns")
    @Headers("Version: 2.0")
    Call<AllStatementModel> getBillStatements(@Query("type") String statementType,
                                              @Query("statementId") String statementId);

    @GET("v1/customer/emi")
    @Headers("Version: 2.0")
    Call<AllEmiResponseModel> getAllEmis();

    @GET("v1/customer/statement/txns?type=PAYMENT")
    Call<AllStatementModel> getAllRepayments();

    /**
     * Same path as getAllEmis; a null refNo drops the filter from the URL.
     */
    @GET("v1/customer/emi")
    @Headers("Version: 2.0")
    Call<AllEmiResponseModel> getEmiByRefNo(@Query("belleriaRefNo") String refNo);

    /**
     * The loans with EMIs due and the charges due on the line.
     */
    @GET("v1/customer/repayment/loans")
    Call<RepaymentModel> getLoanEmiDetails();

    /**
     * The repayment card: what is due (loanLevelPaymentModel), the auto-pay state and the last
     * repayment.
     */
    @GET("v1/customer/repayment")
    Call<RepaymentDataModel> getRepaymentData();

    @POST("v1/customer/txn/reason")
    Call<TransactionTag> tagTransaction(@Body TransactionTag txnTag);
}
