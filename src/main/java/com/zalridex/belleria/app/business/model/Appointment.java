/*
 * Groups appointment entries. Each entry has a purpose, a status and a list of time slots, and
 * each slot has a start, an end and a list of agency strings. The getters return the stored lists
 * themselves, so any change made through them alters this object.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class Appointment implements Entity {

    private ArrayList<AppointmentItem> appointments;

    public ArrayList<AppointmentItem> getAppointments() {
        return appointments;
    }

    public void setAppointments(ArrayList<AppointmentItem> appointments) {
        this.appointments = appointments;
    }

    /**
     * Has getters only; nothing in this class assigns start, end or agencies.
     */
    public static class TimeSlot implements Serializable {

        private Date start;
        private Date end;
        private ArrayList<String> agencies;

        public ArrayList<String> getAgencies() {
            return agencies;
        }

        public Date getEnd() {
            return end;
        }

        public Date getStart() {
            return start;
        }
    }

    /**
     * Serializable, so an item and its slots can be written out as one object graph; this works
     * because TimeSlot is Serializable too.
     */
    public static class AppointmentItem implements Serializable {

        private String purpose;
        private String status;
        private ArrayList<TimeSlot> timeslots;

        public String getPurpose() {
            return purpose;
        }

        public String getStatus() {
            return status;
        }

        public ArrayList<TimeSlot> getTimeslots() {
            return timeslots;
        }

        public void setPurpose(final String purpose) {
            this.purpose = purpose;
        }

        public void setStatus(final String status) {
            this.status = status;
        }

        public void setTimeslots(final ArrayList<TimeSlot> timeslots) {
            this.timeslots = timeslots;
        }
    }
}
