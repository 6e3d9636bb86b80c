/*
 * Marker for graph objects that must be Java-serializable; adds no methods.
 */
package com.zalridex.common.framework.graph.model;

import java.io.Serializable;

public interface GraphEntity extends Serializable {
	// Empty.
}
