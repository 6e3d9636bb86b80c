/*
 * Describes a document pickup appointment that is itself an appointment item and also wraps a
 * second appointment item. It adds an address line, address type, city, document names and pickup
 * address, and has only accessors with no checks.
 */
package com.zalridex.belleria.app.features.docpickup.model;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.features.qual.model.Address;
import com.zalridex.belleria.app.model.Appointment;

import java.util.List;

public class DocPickupAppointment extends Appointment.AppointmentItem implements DomainModel {

    private String addressLine;
     private String addressType;
     /**
      * This is kept apart from the inherited item state; only getAppointmentItem and
      * setAppointmentItem touch it.
      */
     private Appointment.AppointmentItem appointmentData;
     private String city;
     private List<String> documents;
     private Address pickupAddress;

    public String getAddress_line() {
        return addressLine;
    }
    public String getAddress_type() {
        return addressType;
    }
    public Appointment.AppointmentItem getAppointmentItem() {
        return appointmentData;
    }
    public String getCity() {
        return city;
    }
    public List<String> getDocuments() {
        return documents;
    }
    public Address getPickupAddress() {
        return pickupAddress;
    }

    /**
     * Writes the same pickupAddress field as setPickupAddress, so whichever setter runs last wins.
     */
    public void setAddress(Address address) {
        this.pickupAddress = address;
    }

    public void setAddress_type(String addressType) {
        this.addressType = addressType;
    }
    public void setAppointmentItem(Appointment.AppointmentItem appointmentItem) {
        this.appointmentData = appointmentItem;
    }
    public void setCity(String city) {
        this.city = city;
    }
    public void setDocuments(List<String> documents) {
        this.documents = documents;
    }
    public void setPickupAddress(Address address) {
        this.pickupAddress = address;
    }
}
