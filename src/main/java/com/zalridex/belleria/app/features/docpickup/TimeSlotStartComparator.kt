package com.zalridex.belleria.app.features.docpickup

import com.belleria.models.docpickup.TimeSlot

object TimeSlotStartComparator : (TimeSlot, TimeSlot) -> Int {
    override fun invoke(slot: TimeSlot, otherSlot: TimeSlot): Int {
        // A slot with a null start compares equal to any other slot.
        return slot.start?.compareTo(otherSlot.start) ?: 0
    }
}
