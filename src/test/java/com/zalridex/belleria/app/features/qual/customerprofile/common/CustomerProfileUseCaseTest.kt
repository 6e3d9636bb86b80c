package com.zalridex.belleria.app.features.qual.customerprofile.common

import com.belleria.models.customerprofile.PersonalDetailsUIModel
import com.belleria.models.customerprofile.ResidenceDetailsUIModel
import com.belleria.models.customerprofile.WorkDetailsUIModel
import com.belleria.qualification.QualificationGraph
import com.belleria.remote.authenticator.AuthorizationInterceptor
import com.belleria.remote.customerprofile.CustomerProfileRestDataSource
import com.belleria.remote.di.RemoteModule
import com.belleria.repository.base.State
import com.belleria.repository.di.RepositoryModule
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The customer-profile steps' submissions as the profile screen's use case sends them, against the
 * backend stand-in for a signed-in customer.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerProfileUseCaseTest {

    private lateinit var graph: QualificationGraph
    private lateinit var useCase: CustomerProfileUseCase
    private val repository by lazy {
        val retrofit = RemoteModule.provideRetrofit(
            OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor(graph.store)).build()
        )
        RepositoryModule.provideCustomerProfileRepository(
            graph.store, CustomerProfileRestDataSource(RemoteModule.provideCustomerProfileRestService(retrofit))
        )
    }

    @Before
    fun start() {
        graph = QualificationGraph()
        useCase = CustomerProfileUseCase(repository)
    }

    @After
    fun stop() = graph.close()

    @Test
    fun personalAndResidenceDetailsAreSavedAndTheAddressIsOfferedBack() {
        val states = runBlocking {
            useCase.submitPersonalAndResidenceDetails(
                PersonalDetailsUIModel("Ravi Rao", "Meena Rao"),
                ResidenceDetailsUIModel("12 Lake Road", "Indiranagar", "560038", "Bengaluru", "Karnataka", "RENTED")
            ).toList()
        }

        assertEquals(SubmitCustomerProfileApiState.CustomerProfileSubmitted, states.last())
        assertTrue(states.dropLast(1).all { it == SubmitCustomerProfileApiState.SubmittingCustomerProfile })
        val suggestions = runBlocking { repository.getAddressRecommendations().toList() }.last { it.status == State.SUCCESS }
        assertTrue(suggestions.data!!.addressList!!.any { it.addressLine1 == "12 Lake Road" && it.pincode == "560038" })
    }

    @Test
    fun anUnreachableServerEndsInTheGenericFailure() {
        graph.server.stop()
        val states = runBlocking { useCase.submitWorkDetails(WorkDetailsUIModel(companyName = "Acme Pvt Ltd")).toList() }

        assertEquals(SubmitCustomerProfileApiState.FailedToSubmitCustomerProfile, states.last())
    }
}
