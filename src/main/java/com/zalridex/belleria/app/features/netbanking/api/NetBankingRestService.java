/*
 * Declares Retrofit endpoints for the net-banking flow. They fetch a customer's bank accounts,
 * request a process payload and a transaction status, send a statement upload link, and submit a
 * salary account or a transaction status. Each method returns an unexecuted Call, so the caller
 * decides whether to enqueue or execute it.
 */
package com.zalridex.belleria.app.features.netbanking.api;

import com.zalridex.belleria.app.features.netbanking.model.BankDetail;
import com.zalridex.belleria.app.features.netbanking.model.NetBankingLinkRequest;
import com.zalridex.belleria.app.features.netbanking.model.NetBankingLinkResponse;
import com.zalridex.belleria.app.features.netbanking.model.NetBankingStatusRequest;
import com.zalridex.belleria.app.features.netbanking.model.NetbankingRequestBody;
import com.zalridex.belleria.app.features.perfios.model.PerfiosEnquiry;
import com.zalridex.belleria.app.features.perfios.model.PerfiosPayload;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

@Deprecated
public interface NetBankingRestService {

    /**
     * The customerId is substituted into the URL path, and the JSON array in the response maps
     * onto a list of BankDetail.
     */
    @GET("/v1/customer/{customerId}/netbanking")
    Call<List<BankDetail>> getNetBankingStatus(@Path("customerId") String customerId);

    /**
     * The customer id travels in the request body rather than the path, as it also does for
     * txnStatus.
     */
    @POST("/v2/customer/netbanking/payload")
    Call<PerfiosPayload> getPerfiosProcessPayload(@Body NetbankingRequestBody body);

    @POST("/v2/customer/netbanking/txnStatus")
    Call<PerfiosEnquiry> getTransactionStatus(@Body NetbankingRequestBody body);

    @POST("/v1/salupload/{customerid}/senduploadlink")
    Call<NetBankingLinkResponse> sendStatementUploadLink(@Path("customerid") String customerId,
                                                         @Body NetBankingLinkRequest requestBody);

    @POST("/v1/customer/{customerId}/netbanking/salaryaccount")
    Call<BankDetail> submitBankAccount(@Path("customerId") String customerId, @Body BankDetail bankDetail);

    @POST("/v1/customer/{customerId}/netbanking")
    Call<BankDetail> uploadPerfiosTransactionStatus(@Path("customerId") String customerId,
                                                    @Body NetBankingStatusRequest body);

}
