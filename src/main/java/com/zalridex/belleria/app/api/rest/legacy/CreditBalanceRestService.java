package com.zalridex.belleria.app.api.rest.legacy;

import com.zalridex.belleria.app.libs.transaction.fundtransfer.legacy.CreditBalance;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The signed-in customer's credit balance: what is available, the limit and the withdrawal terms
 * (tenures, rates, fees) that fund transfers and EMI estimates are worked out from.
 */
public interface CreditBalanceRestService {

    @GET("/v1/customer/balance")
    Call<CreditBalance> getCreditBalance();
}
