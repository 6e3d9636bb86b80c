package com.zalridex.belleria.app.features.qual.customerprofile

import com.belleria.models.customerprofile.PersonalDetailsUIModel
import com.belleria.models.customerprofile.ResidenceDetailsUIModel
import com.belleria.qualification.QualificationGraph
import com.belleria.remote.authenticator.AuthorizationInterceptor
import com.belleria.remote.customerprofile.CustomerProfileRestDataSource
import com.belleria.remote.di.RemoteModule
import com.belleria.remote.pincode.PinCodeRestDataSource
import com.belleria.remote.qualification.QualificationRestDataSource
import com.belleria.repository.di.RepositoryModule
import com.belleria.repository.pincode.PinCodeUseCase
import com.belleria.sharedfeature.partner.PartnerSpecificUseCase
import com.zalridex.belleria.app.di.AppDependencies
import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileContract
import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileUseCase
import com.zalridex.belleria.app.features.qual.customerprofile.personaldetails.PersonalDetailsUseCase
import com.zalridex.belleria.app.features.qual.customerprofile.residencedetails.AddressDataProvider
import com.zalridex.belleria.app.features.qual.customerprofile.residencedetails.ResidenceDetailsUseCase
import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.CompanyListUseCase
import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.ESignInfoUseCase
import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.WorkDetailsUseCase
import dagger.hilt.EntryPoints
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.zalridex.belleria.app.application.BelleRiaApplication

/**
 * The profile-completion screen's view model as the screen drives it: the personal and residence
 * sections go to the backend stand-in, are kept for the signed-in customer and the work details follow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BelleRiaApplication::class)
class CustomerProfileViewModelTest {

    private lateinit var graph: QualificationGraph

    @Before
    fun start() {
        graph = QualificationGraph()
    }

    @After
    fun stop() {
        graph.close()
        com.zalridex.belleria.app.application.FreshProcess.forgetDefaultEventBus()
    }

    private fun viewModel(): CustomerProfileViewModel {
        val retrofit = RemoteModule.provideRetrofit(
            OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor(graph.store)).build()
        )
        val profiles = RepositoryModule.provideCustomerProfileRepository(
            graph.store, CustomerProfileRestDataSource(RemoteModule.provideCustomerProfileRestService(retrofit))
        )
        val work = RepositoryModule.provideWorkQualificationRepository(
            graph.context, QualificationRestDataSource(RemoteModule.provideQualificationRestService(retrofit)), graph.store, graph.scope
        )
        return CustomerProfileViewModel(
            PersonalDetailsUseCase(profiles),
            AddressDataProvider(profiles, graph.citiesUseCase, graph.scope),
            PinCodeUseCase(RepositoryModule.providePinCodeRepository(PinCodeRestDataSource(RemoteModule.providePinCodeRestService(retrofit)))),
            ResidenceDetailsUseCase(profiles),
            WorkDetailsUseCase(profiles, RepositoryModule.providedDesignationListParsing(graph.context, graph.dispatchers, graph.scope)),
            CompanyListUseCase(work, graph.customerDataUseCase),
            ESignInfoUseCase(profiles, EntryPoints.get(graph.context, AppDependencies::class.java), graph.scope),
            PartnerSpecificUseCase(graph.customerDataUseCase),
            CustomerProfileUseCase(profiles),
            graph.dispatchers
        )
    }

    @Test
    fun personalAndResidenceDetailsAreSavedAndTheWorkDetailsFollow() {
        val viewModel = viewModel()
        viewModel.setEvent(CustomerProfileContract.Event.SubmitPersonalAndResidenceDetails(
            PersonalDetailsUIModel("Ravi Rao", "Meena Rao"),
            ResidenceDetailsUIModel("12 Lake Road", "Indiranagar", "560038", "Bengaluru", "Karnataka", "RENTED")
        ))

        graph.awaitMain({ viewModel.currentState.state }) {
            viewModel.currentState.state is CustomerProfileContract.CustomerProfileUiState.ShowWorkDetailsView
        }
        val progress = viewModel.customerProfileProgress.value
        assertTrue(progress.personalInfoSubmitted && progress.residenceInfoSubmitted)
    }
}
