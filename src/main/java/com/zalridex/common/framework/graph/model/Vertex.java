/*
 * Describes one graph node by an id, a type, a ref string, an optional ref config and an optional
 * progress config. equals and hashCode use only id, type, ref and root, so vertices that differ
 * only in their configs or hide flags compare equal and share a hash. Both hide flags are
 * JsonIgnore'd, so Jackson never writes or reads them and they exist only in memory.
 */
package com.zalridex.common.framework.graph.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class Vertex implements GraphEntity {

    public static final String TYPE_ACTION = "TYPE_ACTION";
    public static final String TYPE_FORM = "TYPE_FORM";
    public static final String TYPE_LOAN_STATUS = "TYPE_LOAN_STATUS";
    public static final String TYPE_GENERIC_FORM = "TYPE_GENERIC_FORM";
    public static final String TYPE_INFO_CARD = "TYPE_INFO_CARD";
    public static final String TYPE_INLINE = "TYPE_INLINE";

    private String id;
    /**
     * Not validated, so any string can be stored, not only the TYPE_ values.
     */
    private String type;
    private String ref;
    private Config refConfig;
    private ProgressConfig progressConfig;

    @JsonIgnore
    private boolean hidePreMessages;

    @JsonIgnore
    private boolean hidePostMessages;

    private boolean root;

    /**
     * The no-arg constructor lets Jackson create the object and fill it through setters; every
     * field starts as null or false.
     */
    public Vertex() {
    }

    public Vertex(String id, String type, String ref) {
        this.id = id;
        this.type = type;
        this.ref = ref;
    }

    /**
     * Requires the exact same class rather than using instanceof, so a subclass instance never
     * equals a plain Vertex. For example, matching id, type and ref with root true on one side and
     * false on the other gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Vertex vertex = (Vertex) o;

        if (root != vertex.root) return false;
        if (id != null ? !id.equals(vertex.id) : vertex.id != null)
            return false;
        if (type != null ? !type.equals(vertex.type) : vertex.type != null)
            return false;
        return !(ref != null ? !ref.equals(vertex.ref) : vertex.ref != null);

    }

    public String getId() {
        return id;
    }

    public ProgressConfig getProgressConfig() {
        return progressConfig;
    }

    public String getRef() {
        return ref;
    }

    public Config getRefConfig() {
        return refConfig;
    }

    public String getType() {
        return type;
    }

    /**
     * Combines the same four fields as equals, in the same order, with the multiplier 31, so equal
     * vertices always get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (ref != null ? ref.hashCode() : 0);
        result = 31 * result + (root ? 1 : 0);
        return result;
    }

    public boolean isHidePostMessages() {
        return hidePostMessages;
    }

    public boolean isHidePreMessages() {
        return hidePreMessages;
    }

    public boolean isRoot() {
        return root;
    }

    public void setHidePostMessages(boolean hidePostMessages) {
        this.hidePostMessages = hidePostMessages;
    }

    public void setHidePreMessages(boolean hidePreMessages) {
        this.hidePreMessages = hidePreMessages;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProgressConfig(ProgressConfig progressConfig) {
        this.progressConfig = progressConfig;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setRefConfig(Config refConfig) {
        this.refConfig = refConfig;
    }

    public void setRoot(boolean root) {
        this.root = root;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Leaves out progressConfig and the hide flags; refConfig is printed through its own toString.
     */
    @Override
    public String toString() {
        return "Vertex[" + id +
                "]" +
                "  {" +
                "ref:" + ref +
                ", type:" + type +
                ", root:" + root +
                ", refConfig:" + refConfig +
                " }";
    }
}
