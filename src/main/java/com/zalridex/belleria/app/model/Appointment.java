/*
 * Groups appointments, each with a purpose, a status and a list of time slots that carry a start,
 * an end and an id. The nested item and slot classes are Serializable, while the outer class only
 * implements DomainModel.
 */
package com.zalridex.belleria.app.model;

import com.zalridex.common.framework.model.DomainModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class Appointment implements DomainModel {
    private ArrayList<AppointmentItem> appointments;

    /**
     * Start and end have getters but no setters, so slotId is the only slot value this class can
     * change.
     */
    public static class TimeSlot implements Serializable {
        private Date end;
        private String slotId;
        private Date start;

        public Date getEnd() {
            return this.end;
        }

        public String getSlotId() {
            return this.slotId;
        }

        public Date getStart() {
            return this.start;
        }

        public void setSlotId(String slotId) {
            this.slotId = slotId;
        }
    }

    public static class AppointmentItem implements Serializable {
        private String purpose;
        private String status;
        /**
         * Held by reference and null until it is set.
         */
        private ArrayList<TimeSlot> timeslots;

        public String getPurpose() {
            return this.purpose;
        }

        public String getStatus() {
            return this.status;
        }

        public ArrayList<TimeSlot> getTimeslots() {
            return this.timeslots;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTimeslots(ArrayList<TimeSlot> timeslots) {
            this.timeslots = timeslots;
        }
    }

    public ArrayList<AppointmentItem> getAppointments() {
        return this.appointments;
    }

    public void setAppointments(ArrayList<AppointmentItem> appointments) {
        this.appointments = appointments;
    }
}
