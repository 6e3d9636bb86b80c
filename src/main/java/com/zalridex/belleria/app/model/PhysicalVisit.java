/*
 * Appointment record with public fields and no accessors. The date, time slot and address are
 * plain strings, and the flags default to false.
 */
package com.zalridex.belleria.app.model;

import com.zalridex.common.framework.model.DomainModel;

public class PhysicalVisit implements DomainModel {
    public boolean active;
    public String appointmentDate;
    public String appointmentTimeSlot;
    public String customer;
    public String preferredAddress;
    public boolean rescheduled;
    public boolean slotted;
    public boolean visited;
}
