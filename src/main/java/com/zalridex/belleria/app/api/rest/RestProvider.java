package com.zalridex.belleria.app.api.rest;

import com.belleria.models.loanapply.TUVersion;
import com.zalridex.belleria.app.features.applicationstatus.model.ApplicationStatus;
import com.zalridex.belleria.app.features.cupi.model.ActivateUpiModel;
import com.zalridex.belleria.app.features.cupi.model.UpiTransactionList;
import com.zalridex.belleria.app.features.emandate.model.EmandateIdentity;
import com.zalridex.belleria.app.features.emandate.model.EmandatePayload;
import com.zalridex.belleria.app.features.emandate.model.EmandateProvider;
import com.zalridex.belleria.app.features.emandate.model.RepaymentStatusModel;
import com.zalridex.belleria.app.features.foreclosure.models.EmiHistoryResponseBody;
import com.zalridex.belleria.app.features.foreclosure.models.ForeclosureEligibleLoansList;
import com.zalridex.belleria.app.features.foreclosure.models.ForeclosurePaymentRequestBody;
import com.zalridex.belleria.app.features.foreclosure.models.ForeclosureRequestStatusList;
import com.zalridex.belleria.app.features.foreclosure.models.ForeclosureSummaryRequestBody;
import com.zalridex.belleria.app.features.foreclosure.models.ForeclosureSummaryResponse;
import com.zalridex.belleria.app.features.limitincrease.CreditLimitIncreaseModel;
import com.zalridex.belleria.app.features.moratorium.MoratoriumConsent;
import com.zalridex.belleria.app.features.nach.enach.model.EnachIdentity;
import com.zalridex.belleria.app.features.nach.enach.model.EnachPayload;
import com.zalridex.belleria.app.features.nach.enach.model.EnachProvider;
import com.zalridex.belleria.app.features.netbanking.model.BankDetail;
import com.zalridex.belleria.app.features.netbanking.model.NetBankingLinkRequest;
import com.zalridex.belleria.app.features.netbanking.model.NetBankingLinkResponse;
import com.zalridex.belleria.app.features.netbanking.model.NetBankingStatusRequest;
import com.zalridex.belleria.app.features.netbanking.model.NetbankingRequestBody;
import com.zalridex.belleria.app.features.perfios.model.PerfiosEnquiry;
import com.zalridex.belleria.app.features.perfios.model.PerfiosPayload;
import com.zalridex.belleria.app.features.perfios.model.TransactionStatusResponse;
import com.zalridex.belleria.app.features.postaip.limitenhance.LimitEnhancementModel;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.features.qual.model.PathInfoModel;
import com.zalridex.belleria.app.features.rentpay.RentCategoryResponse;
import com.zalridex.belleria.app.features.repayment.RepaymentIdentityResponse;
import com.zalridex.belleria.app.features.repaymentV2.model.AlternateModeInitiateModel;
import com.zalridex.belleria.app.libs.base.model.ApplicationState;
import com.zalridex.belleria.app.libs.base.model.BankInfo;
import com.zalridex.belleria.app.libs.base.model.ClientData;
import com.zalridex.belleria.app.libs.base.model.CreditLineStatus;
import com.zalridex.belleria.app.libs.base.model.GcmRegistrationModel;
import com.zalridex.belleria.app.libs.base.model.InstallSource;
import com.zalridex.belleria.app.libs.base.model.PhoneOtp;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditBureauInquiry;
import com.zalridex.belleria.app.libs.base.model.passcode.Passcode;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse;
import com.zalridex.belleria.app.libs.transaction.model.BillingInfo;
import com.zalridex.belleria.app.libs.transaction.model.CMEmiList;
import com.zalridex.belleria.app.model.AddressSuggestion;
import com.zalridex.belleria.app.model.BigCookie;
import com.zalridex.belleria.app.model.CompanyList;
import com.zalridex.belleria.app.model.DeviceInfo;
import com.zalridex.belleria.app.model.ESign;
import com.zalridex.belleria.app.model.EmptyServerResponse;
import com.zalridex.belleria.app.model.FileMetaData;
import com.zalridex.belleria.app.model.FileMetaDataList;
import com.zalridex.belleria.app.model.FileUploadResponse;
import com.zalridex.belleria.app.model.InstalledAppsRequest;
import com.zalridex.belleria.app.model.Milestone;
import com.zalridex.belleria.app.model.PayLaterModel;
import com.zalridex.belleria.app.model.Penny;
import com.zalridex.belleria.app.model.ReapplyRequest;
import com.zalridex.belleria.app.model.ServerSupportStatus;
import java.util.List;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app's REST API on the lending backend, as the legacy client (RestClientLegacy) calls it:
 * one interface holding the calls of the screens' services (passcode, customer, path info,
 * beneficiary, net banking, loan application, repayment, e-mandate, e-NACH, UPI, foreclosure,
 * consents, device and client data).
 */
public interface RestProvider {

    @Headers({ "Connection: keep-alive", "Keep-Alive: timeout=300" })
    @POST("v1/customer/creditline/application/submit/perfios")
    Call<LoanResponse> applyLoan(@Body TUVersion tuVersion);

    @POST("v1/customer/beneficiary")
    Call<BankInfo> createBankInfo(@Body BankInfo bankInfo);

    @POST("v1/customer/{customerId}/imps/beneficiaryInfo")
    Call<BankInfo> createBankInfo(@Path("customerId") String customerId, @Body BankInfo bankInfo, @Query("reason") String reason);

    @POST("v1/customer-client-data/{client}")
    Call<ClientData> createClientData(@Path("client") String clientName, @Body ClientData clientData);

    @POST("/v1/customer/{customerId}/passcode")
    Call<Passcode> createPasscode(@Path("customerId") String customerId, @Body Passcode passcode);

    @DELETE("/v1/customer/passcode")
    Call<Passcode> deletePasscode();

    @GET ("/v1/customer/{customerId}/application/status")
    Call<ApplicationStatus> getApplicationStatus(@Path ("customerId") String customerId);

    @GET("v1/customer/{customerId}/imps/beneficiaryInfo")
    Call<BankInfo> getBankInfo(@Path("customerId") String customerId);

    @GET("/v1/customer/customerData")
    Call<BigCookie> getBigCookie(@Query("extras") List<String> extras);

    @GET("v1/customer/{customerId}/billingInfo")
    Call<BillingInfo> getBillingInfo(@Path("customerId") String customerId);

    @GET("/v1/customer")
    Call<Customer> getCustomerWithEmail(@Query(value = "email", encoded = true) String email);

    @GET("/v1/customer/emi")
    Call<CMEmiList> getEmiList();

    @GET("/v1/appinstall")
    Call<InstallSource> getInstallSource(@Query("imei") String imei);

    @GET("v1/customer/creditline/application/status")
    Call<LoanResponse> getLoanDetails();

    @GET("/v1/customer/{customerId}/netbanking")
    Call<List<BankDetail>> getNetBankingStatus(@Path("customerId") String customerId);

    @GET("/v1/customer/{customerId}/passcode")
    Call<Passcode> getPasscode(@Path("customerId") String customerId);

    @GET("v1/customer/pathInfo")
    Call<PathInfoModel> getPathInfo();

    @GET("v1/customer/pennydrop/status")
    @Headers("Content-Type: application/json")
    Call<Penny> getPennyDropStatus();

    @POST("/v2/customer/netbanking/payload")
    Call<PerfiosPayload> getPerfiosProcessPayload(@Body NetbankingRequestBody body);

    @GET("v1/customer/creditline/application/status")
    Call<LoanResponse> getPreLoanApproval();

    @GET("/v1/customer/rentpay/categories")
    Call<RentCategoryResponse> getRentCategories();

    @GET("/v1/serverSupportStatus/{currentClientVersion}")
    Call<ServerSupportStatus> getServerSupportStatus(@Path("currentClientVersion") String currentClientVersion, @Query("deviceId") String deviceId);

    @POST("/v2/customer/netbanking/txnStatus")
    Call<PerfiosEnquiry> getTransactionStatus(@Body NetbankingRequestBody body);

    @POST("/v1/customer/repayment/handle")
    Call<EmptyServerResponse> handleEmandate(@Body EmandatePayload emandatePayload);

    @POST("v1/customer/repayment/init")
    Call<EmandateIdentity> initEmandate(@Body EmandateProvider emandateBank);

    @GET("v1/customer/initiatePayment")
    Call<RepaymentIdentityResponse> initRepayment(@Query("amount") double amt);

    @POST("/v1/customer/limit-enhancement")
    Call<LimitEnhancementModel> limitEnhancement(@Body LimitEnhancementModel model);

    @POST("/v1/customer/login")
    Call<BigCookie> loginUser(@Body Customer customer);

    @POST("v1/customer/creditline/application/status")
    Call<ApplicationState> postCreditLineStatus(@Body CreditLineStatus creditLineStatus);

    @Headers({ "Connection: keep-alive", "Keep-Alive: timeout=300" })
    @POST("v1/customer/creditline/application/submit")
    Call<LoanResponse> preApplyLoan(@Body TUVersion tuVersion);

    @POST("/v1/customer/signup")
    Call<BigCookie> registerUser(@Body Customer customer);

    @GET("/v1/customer/{customerId}/otp/send")
    Call<PhoneOtp> requestOtpForCustomer(@Path("customerId") String customerId, @Query("purpose") String purpose);

    @POST("/v1/customer/notifications/registration")
    Call<GcmRegistrationModel> saveFcmToken(@Body GcmRegistrationModel gcmModel);

    @POST("/v1/customer/{customerId}/notifications/gcm/registration/{gcmToken}")
    Call<GcmRegistrationModel> saveGcmToken(@Path("customerId") String customerId, @Path("gcmToken") String gcmToken);

    @POST("/v1/customer/passcode")
    Call<Passcode> savePasscode(@Body() Passcode passcode);

    @POST("v1/customer/pathInfo")
    Call<PathInfoModel> savePathInfo(@Body PathInfoModel piModel);

    @POST("/v1/salupload/{customerid}/senduploadlink")
    Call<NetBankingLinkResponse> sendStatementUploadLink(@Path("customerid") String customerId, @Body NetBankingLinkRequest requestBody);

    @POST("v1/customer/handlePayment")
    Call<EmptyServerResponse> setRepaymentStatus(@Body RepaymentStatusModel statusModel);

    @POST("/v1/customer/{customerId}/netbanking/salaryaccount")
    Call<BankDetail> submitBankAccount(@Path("customerId") String customerId, @Body BankDetail bankDetail);


    @POST("/v1/customer/{customerId}/netbanking")
    Call<BankDetail> uploadPerfiosTransactionStatus(@Path("customerId") String customerId, @Body NetBankingStatusRequest body);

    @POST("/v1/customer/passcode/verify")
    Call<Passcode> verifyPasscode(@Body() Passcode passcode);

    @POST("v1/customer/pennydrop/verify")
    Call<Penny> verifyPennyDrop(@Body Penny penny);

    @Multipart
    @POST("/v1/customer/{customerId}/upload/files")
    Call<FileMetaData> createDocument(@Path("customerId") String customerId, @Part MultipartBody.Part file,
                                      @Part MultipartBody.Part metaData, @Query("source") String source);

    @GET("/v1/customer/{customerId}/upload/files")
    Call<FileMetaDataList> getDocument(@Path("customerId") String customerId, @Query("sources") String source,
                                       @Query("purposes") String purposes);

    @Multipart
    @POST("/v1/customer/{customerId}/file/avatar")
    Call<FileUploadResponse> uploadAvatarImage(@Part MultipartBody.Part file, @Path("customerId") String customerId, @Part MultipartBody.Part description);

    @GET("/v1/customer/address_suggestion")
    Call<AddressSuggestion> getAddressSuggestions(@Query("pincode") String pincode);

    @GET("/v1/company/list")
    Call<CompanyList> getCompanyNameList(@Query("filter") String filter);

    @POST("/v1/customer/device")
    Call<ResponseBody> saveDeviceInfo(@Body DeviceInfo deviceInfo);

    @POST("/v1/customer/apps")
    Call<EmptyServerResponse> saveInstalledApps(@Body InstalledAppsRequest installedAppsRequest);

    @POST("/v1/customer/raiseMilestone")
    Call<ResponseBody> raiseMilestone(@Body Milestone milestone);

    @POST("/v1/customer/buildprofile")
    Call<BigCookie> updateProfile(@Body MTProfile mtProfile, @Query("fields") List<String> fields);

    @POST("/v1/customer/reapply")
    Call<BigCookie> reapply(@Body ReapplyRequest reapplyRequest);

    @POST("/v1/customer/reroute")
    Call<BigCookie> reroute(@Body ReapplyRequest reapplyRequest);

    @POST("/v1/customer/creditbureau/inquiry")
    Call<ApplicationState> postCreditBureauInquiry(@Body CreditBureauInquiry creditBureauInquiry);

    @POST("/v1/customer/action/esign")
    Call<ESign> submitESignAcceptance();

    @POST("/v1/customer/snach/confirm")
    Call<EmptyServerResponse> sendNachApi();

    @POST("/v1/customer/consent/limit-increase")
    Call<CreditLimitIncreaseModel> submitLimitIncreaseConsent(@Body CreditLimitIncreaseModel consent);

    @POST("/v1/customer/consent/moratorium")
    Call<EmptyServerResponse> submitMoratoriumConsent(@Body MoratoriumConsent consent);

    @POST("/v1/customer/consent/paylater")
    Call<EmptyServerResponse> submitPayLaterConsent(@Body PayLaterModel consent);

    @POST("/v1/customer/repayment/initiate/{paymentType}")
    Call<RepaymentIdentityResponse> initrepayment(@Path("paymentType") String paymentType, @Body AlternateModeInitiateModel initiateModel);

    @POST("/v1/customer/repayment/initiate/{paymentType}")
    Call<RepaymentIdentityResponse> initForeclosurePayment(@Path("paymentType") String paymentType, @Body ForeclosurePaymentRequestBody requestBody);

    @POST("/v1/customer/enach/init")
    Call<EnachIdentity> initEnach(@Body EnachProvider enachProvider);

    @POST("/v1/customer/enach/handle")
    Call<EmptyServerResponse> handleEnach(@Body EnachPayload enachPayload);

    @GET("/v1/customer/foreclosure/loans")
    Call<ForeclosureEligibleLoansList> getForeclosureEligibleLoans();

    @GET("/v1/customer/foreclosure/loans/{loanId}/emis")
    Call<EmiHistoryResponseBody> getForeclosureLoanEmiList(@Path("loanId") String loanId);

    @GET("/v1/customer/foreclosure/requests")
    Call<ForeclosureRequestStatusList> getForeclosureRequestsList();

    @POST("/v1/customer/foreclosure/summary")
    Call<ForeclosureSummaryResponse> getForeclosureSummary(@Body ForeclosureSummaryRequestBody requestBody);

    @GET("/v1/customer/upi/vpa")
    Call<ActivateUpiModel> getVpaDetails();

    @POST("/v1/customer/upi/vpa")
    Call<ActivateUpiModel> registerVpa(@Body ActivateUpiModel activateUpiModel);

    @GET("/v1/customer/upi/silentsms")
    Call<ActivateUpiModel> getSilentSms(@Query("simSlot") int simSlot, @Query("phone") String phoneNumber);

    /** Perfios' own API (RestClientLegacyPerfios), relative to its base URL. */
    @FormUrlEncoded
    @POST("txnstatus")
    Call<TransactionStatusResponse> getTransactionStatus(@Field("payload") String payload, @Field("signature") String signature);

    @GET("/v1/customer/upi/txns")
    Call<UpiTransactionList> getUpiTxns(@Query("vpa") String vpa);
}
