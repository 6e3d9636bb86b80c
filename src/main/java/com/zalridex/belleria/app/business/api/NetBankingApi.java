package com.zalridex.belleria.app.business.api;

import com.zalridex.belleria.app.business.model.BankDetail;
import com.zalridex.belleria.app.business.model.NetBankingLinkRequest;
import com.zalridex.belleria.app.business.model.NetBankingLinkResponse;
import com.zalridex.belleria.app.business.model.NetBankingStatusRequest;
import com.zalridex.belleria.app.business.model.NetbankingRequestBody;
import com.zalridex.belleria.app.business.model.perfios.PerfiosEnquiry;
import com.zalridex.belleria.app.business.model.perfios.PerfiosPayload;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Bank statements through net banking: the statement upload link, the accounts found, the salary
 * account chosen, and the statement provider's payload and transaction status.
 */
public interface NetBankingApi {
    @POST("/v1/salupload/{customerId}/senduploadlink")
    Call<NetBankingLinkResponse> linkNetBanking(@Path("customerId") String customerId, @Body NetBankingLinkRequest request);

    @GET("/v1/customer/{customerId}/netbanking")
    Call<List<BankDetail>> fetchBankList(@Path("customerId") String customerId);

    @POST("/v1/customer/{customerId}/netbanking/salaryaccount")
    Call<BankDetail> updateBankDetail(@Path("customerId") String customerId, @Body BankDetail bankDetail);

    @POST("/v1/customer/{customerId}/netbanking")
    Call<BankDetail> checkNetBankingStatus(@Path("customerId") String customerId, @Body NetBankingStatusRequest request);

    @POST("/v2/customer/netbanking/txnStatus")
    Call<PerfiosEnquiry> fetchNetBankingStatus(@Body NetbankingRequestBody body);

    @POST("/v2/customer/netbanking/payload")
    Call<PerfiosPayload> fetchNetBankingList(@Body NetbankingRequestBody body);
}
