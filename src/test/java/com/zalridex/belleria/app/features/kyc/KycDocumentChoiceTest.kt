package com.zalridex.belleria.app.features.kyc

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zalridex.belleria.app.features.kyc.adapter.KycIdProofArrayAdapter
import com.zalridex.belleria.app.libs.base.config.app.model.docs.DocumentModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The KYC document choice as the selector screen fills it on each resume: the documents are
 * listed once each under a disabled "Select document" prompt, and dropping the prompt keeps them.
 */
@RunWith(RobolectricTestRunner::class)
class KycDocumentChoiceTest {

    private fun doc(id: String, title: String) = DocumentModel().apply { this.id = id; this.title = title }

    @Test
    fun documentsAreListedOnceUnderAPrompt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = KycIdProofArrayAdapter(activity, arrayListOf(doc("passport", "Passport")))
        adapter.invalidateFirstIndex(true)

        // The screen appends the group's documents again on every return, then drops repeats.
        val addressProofs = arrayListOf(doc("passport", "Passport"), doc("voter_id", "Voter ID"), doc("passport", "Passport"))
        DocumentModel.removeDuplicates(addressProofs)
        adapter.refreshData(true, addressProofs)

        assertEquals(3, adapter.count)
        val prompt = adapter.getView(0, null, FrameLayout(activity)) as TextView
        assertEquals("Select document", prompt.text.toString())
        assertFalse(prompt.isEnabled)
        val first = adapter.getView(1, null, FrameLayout(activity)) as TextView
        assertEquals("Passport", first.text.toString())
        assertTrue(first.isEnabled)

        adapter.invalidateFirstIndex(false)
        assertEquals(listOf("passport", "voter_id"), adapter.docList.map { it.id })
        adapter.invalidateFirstIndex(false)
        assertEquals(2, adapter.count)
    }
}
