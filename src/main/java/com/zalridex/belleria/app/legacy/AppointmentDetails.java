/*
 * Gson data holder for an appointment's address, date and document list. Each field is bound to a
 * snake_case JSON key by @SerializedName and marked @Expose, so Gson reads and writes it even when
 * configured to handle only exposed fields.
 */
package com.zalridex.belleria.app.legacy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalridex.common.framework.model.DomainModel;

import java.util.List;

@Deprecated
public class AppointmentDetails implements DomainModel {
    @Expose
    @SerializedName("address_line")
    private String addressLine;
    @Expose
    @SerializedName("address_type")
    private String addressType;
    @Expose
    @SerializedName("appointment_date")
    private String appointmentDate;
    /**
     * Stays null rather than empty when the JSON has no "documents" key, so getDocuments callers
     * must check for null.
     */
    @Expose
    @SerializedName("documents")
    private List<String> documents = null;

    public String getAddressLine() {
        return addressLine;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public List<String> getDocuments() {
        return documents;
    }

    public void setAddressLine(String addressLine) {
        this.addressLine = addressLine;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public void setDocuments(List<String> documents) {
        this.documents = documents;
    }
}
