/*
 * A directed link between two vertices, held either as resolved Vertex objects or as raw source
 * and target ids. Graph.addEdge resolves the ids into vertices, and after that the id getters read
 * through the linked vertices. equals and hashCode cover the same eight fields, so edges can be
 * used in lists and hash collections consistently.
 */
package com.zalridex.common.framework.graph.model;

public class Edge implements GraphEntity {

    /**
     * Type values that Graph compares against; DOC_FLOW makes Graph hide the target vertex's pre
     * and post messages.
     */
    public static final String TYPE_DEFAULT = "DEFAULT";
    public static final String TYPE_DOC_FLOW = "DOC_FLOW";

    private String  id;
    private String ref;
    private String type;
    private Vertex  vrtSource;
    private String  vrtSourceId;
    private Vertex  vrtTarget;
    private String  vrtTargetId;
    private EdgeConfig edgeConfig;

    public Edge() {
    }

    /**
     * Form used when loading: only ids are set, and the vertices are linked later by
     * Graph.addEdge.
     */
    public Edge(String id, String vrtSourceId, String vrtTargetId) {
        this.id = id;
        this.vrtSourceId = vrtSourceId;
        this.vrtTargetId = vrtTargetId;
    }

    /**
     * The raw id fields stay null here. The id getters still work through the vertices, but
     * hasVerticesIds returns false, so Graph.addEdge rejects such an edge.
     */
    public Edge(String id, Vertex vrtSource, Vertex vrtTarget) {
        this.id = id;
        this.vrtSource = vrtSource;
        this.vrtTarget = vrtTarget;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o){
            return true;
        }

        if (o == null){
            return false;
        }

        // Comparing classes rather than using instanceof means a subclass instance never equals a
        // plain Edge.
        if (getClass() != o.getClass()) {
            return false;
        }

        Edge edge = (Edge) o;

        if (getId() != null ? !getId().equals(edge.getId()) : edge.getId() != null) {
            return false;
        }
        if (getVrtSource() != null ? !getVrtSource().equals(edge.getVrtSource()) : edge.getVrtSource() != null)
            return false;
        if (getVrtTarget() != null ? !getVrtTarget().equals(edge.getVrtTarget()) : edge.getVrtTarget() != null)
            return false;
        if (getVrtSourceId() != null ? !getVrtSourceId().equals(edge.getVrtSourceId()) : edge.getVrtSourceId() != null)
            return false;
        if (getVrtTargetId() != null ? !getVrtTargetId().equals(edge.getVrtTargetId()) : edge.getVrtTargetId() != null)
            return false;
        if (getRef() != null ? !getRef().equals(edge.getRef()) : edge.getRef() != null)
            return false;
        if (getType() != null ? !getType().equals(edge.getType()) : edge.getType() != null)
            return false;
        // EdgeConfig does not override equals, so two edges match here only when they share the
        // same config object, or both have none.
        return getEdgeConfig() != null ? getEdgeConfig().equals(edge.getEdgeConfig()) : edge.getEdgeConfig() == null;

    }

    public EdgeConfig getEdgeConfig() {
        return edgeConfig;
    }

    public String getId() {
        return id;
    }

    public String getRef() {
        return ref;
    }

    public String getType() {
        return type;
    }

    public Vertex getVrtSource() {
        return vrtSource;
    }

    /**
     * The linked vertex's id wins over the stored id. With vrtSourceId "a" and a linked vertex
     * whose id is "b", this returns "b".
     */
    public String getVrtSourceId() {
        if(vrtSource != null) {
            return vrtSource.getId();
        }
        return vrtSourceId;
    }

    public Vertex getVrtTarget() {
        return vrtTarget;
    }

    public String getVrtTargetId() {
        if(vrtTarget != null) {
            return vrtTarget.getId();
        }
        return vrtTargetId;
    }

    /*
     * Just checks if both the source and target vertex ids of this edge are not
     * null or empty
     */
    public boolean hasVerticesIds() {
        // Whitespace-only ids count as missing: " " trims to an empty string, so this gives false.
        if (vrtSourceId != null && !"".equals(vrtSourceId.trim())
                && vrtTargetId != null && !"".equals(vrtTargetId.trim())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Built from exactly the fields equals compares, with the usual factor of 31, so equal
        // edges hash equally.
        int result = getId() != null ? getId().hashCode() : 0;
        result = 31 * result + (getVrtSource() != null ? getVrtSource().hashCode() : 0);
        result = 31 * result + (getVrtTarget() != null ? getVrtTarget().hashCode() : 0);
        result = 31 * result + (getVrtSourceId() != null ? getVrtSourceId().hashCode() : 0);
        result = 31 * result + (getVrtTargetId() != null ? getVrtTargetId().hashCode() : 0);
        result = 31 * result + (getRef() != null ? getRef().hashCode() : 0);
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        result = 31 * result + (getEdgeConfig() != null ? getEdgeConfig().hashCode() : 0);
        return result;
    }

    /**
     * True only after both vertices are linked; ids alone are not enough.
     */
    public boolean isValid() {
        if (vrtSource == null || vrtTarget == null) {
            return false;
        } else {
            return true;
        }
    }

    public void setEdgeConfig(EdgeConfig edgeConfig) {
        this.edgeConfig = edgeConfig;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVrtSource(Vertex vrtSource) {
        this.vrtSource = vrtSource;
    }

    public void setVrtSourceId(String vrtSourceId) {
        this.vrtSourceId = vrtSourceId;
    }

    public void setVrtTarget(Vertex vrtTarget) {
        this.vrtTarget = vrtTarget;
    }

    public void setVrtTargetId(String vrtTargetId) {
        this.vrtTargetId = vrtTargetId;
    }

    /**
     * Prints the raw id fields, which show null for edges built from Vertex objects.
     */
    @Override
    public String toString() {
        return "Edge["+id+"] "+vrtSourceId+"-->"+vrtTargetId+" {" +
                "ref: " + ref +
                " ,vrtSource: " + vrtSource +
                " ,vrtTarget: " + vrtTarget +
                " ,edgeConfig: " + edgeConfig +
                '}';
    }
}
