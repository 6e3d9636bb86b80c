package com.zalridex.belleria.app.model;

import java.util.List;

public class FulfillmentModel {
    public @interface AddressType {
        String RESIDENCE_ADDRESS = "CURRENT";
        String OFFICE_ADDRESS = "OFFICE";
    }

    private List<String> allowedLocations;

    /**
     * Gives an empty string when both locations are allowed. The list must keep at least one
     * entry, since get(0) is read otherwise.
     */
    public String getAllowedLocation() {
        if (isBothLocationAllowed())
            return "";
        else {
            if (AddressType.OFFICE_ADDRESS.equals(getAllowedLocations().get(0))) {
                return "Work address";
            }
        }
        return "Residence address";
    }

    public List<String> getAllowedLocations() {
        return allowedLocations;
    }

    public boolean isBothLocationAllowed() {
        // This changes the list itself and removes only the first null and the first empty string.
        // A null list gives false.
        if (getAllowedLocations() == null)
            return false;
        getAllowedLocations().remove(null);
        getAllowedLocations().remove("");
        return getAllowedLocations() != null && getAllowedLocations().size() == 2;
    }

}
