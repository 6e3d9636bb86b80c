/*
 * Lists the kinds of residence and relationship proof, each carrying a string value that equals
 * its constant name and is what toString returns.
 */
package com.zalridex.belleria.app.presentation.model;

public enum ResidenceProofType {
    CURRENT_RESIDENCE_PROOF_SELF("CURRENT_RESIDENCE_PROOF_SELF"),
    CURRENT_RESIDENCE_PROOF_RELATIVE("CURRENT_RESIDENCE_PROOF_RELATIVE"),
    RELATIONSHIP_PROOF_RELATIVE("RELATIONSHIP_PROOF_RELATIVE"),
    PERMANENT_RESIDENCE_PROOF_SELF("PERMANENT_RESIDENCE_PROOF_SELF");

    private String value;

    private ResidenceProofType(String value) {
        setValue(value);
    }

    public String getValue() {
        return value;
    }

    /**
     * Enum constants are shared single instances, so a setValue call changes the value and
     * toString result for that constant everywhere it is used.
     */
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }

}
