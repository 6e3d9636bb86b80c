package com.zalridex.belleria.app.features.foreclosure

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zalridex.belleria.app.features.foreclosure.fragment.ForeclosureReasonAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The reason the customer gives for closing loans early: one reason at most, a second tap on it
 * clears it, a tap on another moves the choice (the list is told which rows to restyle).
 */
@RunWith(RobolectricTestRunner::class)
class ForeclosureReasonTest {

    @Test
    fun oneReasonIsChosenAtATime() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = ForeclosureReasonAdapter(arrayListOf("Got a cheaper loan", "Got my salary", "Other"))
        val events = ArrayList<String>()
        adapter.setReasonClickListener(object : ForeclosureReasonAdapter.ReasonClickListener {
            override fun selectReason(position: Int) { events += "+$position" }
            override fun deselectReason(position: Int) { events += "-$position" }
        })
        val rows = (0 until adapter.itemCount).map { i ->
            adapter.onCreateViewHolder(FrameLayout(activity), 0).also { adapter.onBindViewHolder(it, i) }.itemView
        }

        rows[0].performClick()
        assertEquals("Got a cheaper loan", adapter.reason)
        rows[2].performClick()
        assertEquals("Other", adapter.reason)
        rows[2].performClick()
        assertNull(adapter.reason)
        assertEquals(listOf("+0", "-0", "+2", "-2"), events)
    }

    @Test
    fun aRecycledRowShowsTheChoiceOfTheRowItNowBinds() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = ForeclosureReasonAdapter(arrayListOf("Got a cheaper loan", "Got my salary", "Other"))
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        // Styles the row as the reason screen does.
        adapter.setReasonClickListener(object : ForeclosureReasonAdapter.ReasonClickListener {
            override fun selectReason(position: Int) { holder.itemView.isSelected = true }
            override fun deselectReason(position: Int) { holder.itemView.isSelected = false }
        })
        adapter.onBindViewHolder(holder, 0)
        holder.itemView.performClick()

        adapter.onBindViewHolder(holder, 1)
        assertFalse(holder.itemView.isSelected)
        adapter.onBindViewHolder(holder, 0)
        assertTrue(holder.itemView.isSelected)
    }
}
