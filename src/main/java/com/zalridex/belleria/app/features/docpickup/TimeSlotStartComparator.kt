/*
 * Orders time slots by start value; if either start is null, the two slots compare as equal and 0
 * is returned.
 */
package com.zalridex.belleria.app.features.docpickup

import com.belleria.models.docpickup.TimeSlot

object TimeSlotStartComparator : (TimeSlot, TimeSlot) -> Int {
    override fun invoke(slot: TimeSlot, otherSlot: TimeSlot): Int {
        return otherSlot.start?.let { slot.start?.compareTo(it) } ?: 0
    }
}
