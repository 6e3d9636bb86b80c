/*
 * Holds the details of a document pickup appointment as a plain bean: address type and pickup
 * address, offered and chosen time slots, purpose, status and the documents to collect. Each field
 * is read and written through its own accessor with no checks. The nested document type has a
 * helper that strips repeated document types from a list in place.
 */
package com.zalridex.belleria.app.features.docpickup.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.features.qual.model.Address;
import com.zalridex.belleria.app.model.Appointment;

import java.util.ArrayList;
import java.util.List;

public class AppointmentDetailsModel implements DomainModel {

    private String addressType;
    private ArrayList<Appointment.TimeSlot> availableTimeSlots;
    private List<DocumentInfoModel> documents;
    private Address pickupAddress;
    private String purpose;
    private Appointment.TimeSlot selectedTimeSlot;
    private String status;

    /**
     * Appointment mode names kept as String constants in an interface, so callers compare them
     * with equals rather than through an enum.
     */
    public interface AppointmentMode {
        String IMMEDIATE = "IMMEDIATE";
        String DELAYED = "DELAYED";
        String FROM_TOMORROW = "FROM_TOMORROW";
    }

    /**
     * When Jackson serialises this object, a null documentType or purpose is left out instead of
     * being written as null.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class DocumentInfoModel {
        private String documentType;
        private String purpose;

        public String getDocumentType() {
            return documentType;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setDocumentType(String documentType) {
            this.documentType = documentType;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        /**
         * Drops every later entry whose documentType matches an earlier one and keeps the first.
         * It returns the same list, changed in place, so the list must be modifiable and each
         * documentType non-null. For types [A, B, A, C, B]: i=0 removes the A at index 2, giving
         * [A, B, C, B]; i=1 removes the B at index 3, giving [A, B, C]. A null or empty list comes
         * back untouched.
         */
        public static List<DocumentInfoModel> removeDuplicates(List<DocumentInfoModel>
         documents) {
            if (documents == null || documents.size() == 0) return documents;
            for (int i = 0; i < documents.size(); i++) {
                DocumentInfoModel info1 = documents.get(i);
                for (int j = i + 1; j < documents.size(); j++) {
                    DocumentInfoModel info2 = documents.get(j);
                    if (info1.getDocumentType().contentEquals(info2.getDocumentType())) {
                        documents.remove(info2);
                        // the next element has moved into index j
                        j--;
                    }
                }
            }
            return documents;
        }
    }

    public String getAddressType() {
        return addressType;
    }

    public ArrayList<Appointment.TimeSlot> getAvailableTimeSlots() {
        return availableTimeSlots;
    }

    public List<DocumentInfoModel> getDocuments() {
        return documents;
    }

    public Address getPickupAddress() {
        return pickupAddress;
    }

    public String getPurpose() {
        return purpose;
    }

    public Appointment.TimeSlot getSelectedTimeSlot() {
        return selectedTimeSlot;
    }

    public String getStatus() {
        return status;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setAvailableTimeSlots(ArrayList<Appointment.TimeSlot> availableTimeSlots) {
        this.availableTimeSlots = availableTimeSlots;
    }

    public void setDocuments(List<DocumentInfoModel> documents) {
        this.documents = documents;
    }

    public void setPickupAddress(Address pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setSelectedTimeSlot(Appointment.TimeSlot selectedTimeSlot) {
        this.selectedTimeSlot = selectedTimeSlot;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
