/*
 * Records one traversed edge as its edge id, a creation date and the graph's version code. The
 * resolved Edge object is marked transient and @JsonIgnore, so Java and JSON serialization drop
 * it. After reading, only edgeId remains and setEdge must be called to restore the link.
 */
package com.zalridex.common.framework.graph.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.zalridex.common.framework.graph.utils.PathInfoDateDeserializer;
import com.zalridex.common.framework.graph.utils.PathInfoDateSerializer;

import java.util.Date;

public class Path implements GraphEntity {
	private String edgeId;

	@JsonIgnore
	private transient Edge edge;

	/**
	 * The date goes through PathInfoDateSerializer and PathInfoDateDeserializer instead of
	 * Jackson's default date handling, so both directions must agree on the format.
	 */
	@JsonDeserialize(using = PathInfoDateDeserializer.class)
	@JsonSerialize(using = PathInfoDateSerializer.class)
	private Date created;

	/**
	 * Stays 0 when the JSON has no graphVersionCode key.
	 */
	private int graphVersionCode;

	public Path() { }


	public Date getCreated() {
		return created;
	}

	@JsonIgnore
	public Edge getEdge() {
		return edge;
	}

	public String getEdgeId() {
		return edgeId;
	}

	public int getGraphVersionCode() {
		return graphVersionCode;
	}

	public void setCreated(Date created) {
		this.created = created;
	}

	public void setEdge(Edge edge) {
		this.edge = edge;
	}

	public void setEdgeId(String edgeId) {
		this.edgeId = edgeId;
	}

	public void setGraphVersionCode(int graphVersionCode) {
		this.graphVersionCode = graphVersionCode;
	}

}
