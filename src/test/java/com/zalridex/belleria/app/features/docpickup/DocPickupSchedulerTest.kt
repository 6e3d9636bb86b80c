package com.zalridex.belleria.app.features.docpickup

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.belleria.models.customerprofile.Address
import com.belleria.models.docpickup.AppointmentDetailsModel
import com.belleria.qualification.QualificationGraph
import com.belleria.remote.authenticator.AuthorizationInterceptor
import com.belleria.remote.docpickup.DocPickupSchedulerRestDataSource
import com.belleria.remote.di.RemoteModule
import com.belleria.repository.di.RepositoryModule
import com.belleria.validator.docpickupscheduler.AddressValidator
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.databinding.FragmentDocPickupScheduleBindingImpl
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Booking a document pickup: the slots of the coming days are fetched for the customer, one is
 * booked with the pickup address; a booking without a slot is refused. The form asks for both
 * address lines.
 */
@RunWith(RobolectricTestRunner::class)
class DocPickupSchedulerTest {

    private val graph = QualificationGraph()
    private val useCase = DocPickupSchedulerUseCase(
        RepositoryModule.provideDocPickupSchedulerRepository(
            DocPickupSchedulerRestDataSource(
                RemoteModule.provideDocPickupSchedulerRestService(
                    RemoteModule.provideRetrofit(OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor(graph.store)).build())
                )
            )
        )
    )

    @After
    fun close() = graph.close()

    @Test
    fun aSlotIsFetchedAndBookedAndABookingWithoutOneIsRefused() = runBlocking {
        val fetched = useCase.fetchAppointmentSlots("DOCUMENT_PICKUP", "RBL", "Pune", "FROM_TOMORROW").toList()
        assertEquals(DocPickupSchedulerApiState.FetchingAppointmentSlots, fetched.first())
        val slots = (fetched.last() as DocPickupSchedulerApiState.AppointmentSlotsFetched).appointmentDetails!!.availableTimeSlots!!
        assertEquals(9, slots.size)
        assertTrue(slots.all { it.start!!.before(it.end) })

        val booked = useCase.submitAppointmentDetails(
            AppointmentDetailsModel(slots[0], pickupAddress = Address("12 MG Road", "Camp", "411001", "Pune", "MH"),
                addressType = "CURRENT", purpose = "DOCUMENT_PICKUP")
        ).toList()
        assertEquals(DocPickupSchedulerApiState.SubmittingAppointmentData, booked.first())
        assertEquals(DocPickupSchedulerApiState.AppointmentDataSubmitted, booked.last())

        val refused = useCase.submitAppointmentDetails(AppointmentDetailsModel()).toList().last()
        assertFalse(refused is DocPickupSchedulerApiState.AppointmentDataSubmitted)
    }

    @Test
    fun bothAddressLinesAreRequired() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // what the data-binding mapper makes of the screen's layout
        val binding = FragmentDocPickupScheduleBindingImpl(null, LayoutInflater.from(activity).inflate(R.layout.fragment_doc_pickup_schedule, null))
        val validator = DocPickupSchedulerUIValidator(activity, activity, binding, null, AddressValidator())

        binding.edtAddressPrimary.setText("12 MG Road")
        assertFalse(validator.isDataValid())
        binding.edtAddressSecondary.setText("Camp")
        assertTrue(validator.isDataValid())
    }
}
