/*
 * Enumerates document kinds, each carrying a string key equal to its constant name, which toString
 * returns and forKey resolves back to a constant.
 */
package com.zalridex.belleria.app.legacy;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public enum DocumentType {

    CURRENT_RESIDENCE_PROOF_SELF("CURRENT_RESIDENCE_PROOF_SELF"),
    CURRENT_RESIDENCE_PROOF_RELATIVE("CURRENT_RESIDENCE_PROOF_RELATIVE"),
    RELATIONSHIP_PROOF_RELATIVE("RELATIONSHIP_PROOF_RELATIVE"),
    PERMANENT_RESIDENCE_PROOF_SELF("PERMANENT_RESIDENCE_PROOF_SELF");

    private String key;

    DocumentType(String key) {
        setKey(key);
    }

    /**
     * Matching ignores case, so "current_residence_proof_self" resolves to
     * CURRENT_RESIDENCE_PROOF_SELF. Null or unknown keys return null, and any exception is
     * recorded to Crashlytics instead of thrown.
     */
    public static DocumentType forKey(String key) {
        if (null == key)
            return null;
        try {
            for (DocumentType type : values()) {
                if (key.equalsIgnoreCase(type.getKey())) {
                    return type;
                }
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        return null;
    }

    public String getKey() {
        return key;
    }

    /**
     * Each enum constant exists once per process, so a key changed here affects forKey and
     * toString for every caller.
     */
    public void setKey(String key) {
        this.key = key;
    }

    @NonNull
    @Override
    public String toString() {
        return key;
    }
}
