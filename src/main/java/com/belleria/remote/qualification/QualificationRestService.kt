package com.belleria.remote.qualification

import com.belleria.models.customerdata.LoanResponseDetails
import com.belleria.models.customerprofile.AddressRecommendations
import com.belleria.models.qualification.CompanyList
import com.belleria.models.qualification.CustomerQualificationReference
import com.belleria.models.qualification.UserQualificationProfile
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Qualification calls: the customer's profile, the eligibility check, the application submit and
 * the lists the forms offer.
 */
interface QualificationRestService {

    @POST("/v2/customer/qualification/profile")
    fun createUserQualificationProfile(@Body userQualificationProfile: UserQualificationProfile): Deferred<Response<UserQualificationProfile>>

    @POST("/v2/customer/qualification/eligibility")
    fun evaluateCustomerEligibility(@Body customerQualificationReference: CustomerQualificationReference): Deferred<Response<LoanResponseDetails>>

    @POST("/v2/customer/qualification/submit")
    fun submitApplicationForCreditLine(@Body customerQualificationReference: CustomerQualificationReference): Deferred<Response<LoanResponseDetails>>

    @GET("/customer/address_suggestion")
    fun getAddressRecommendations(): Deferred<Response<AddressRecommendations>>

    @GET("/v2/customer/qualification/companies")
    fun getCompanyList(@Query("customerId") customerId: String): Deferred<Response<CompanyList>>
}
