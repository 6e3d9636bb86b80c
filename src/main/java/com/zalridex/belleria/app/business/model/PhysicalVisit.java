/*
 * Public-field record of an appointment visit: date, time slot, customer, address, and flags for
 * active, rescheduled, slotted and visited.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

public class PhysicalVisit implements Entity{
	
	public boolean active;
	public String appointmentDate;
	public String appointmentTimeSlot;
	public String customer;
	public String preferredAddress;
	public boolean rescheduled;
	public boolean slotted;
	public boolean visited;

}
