/*
 * Marker interface that makes every config bean serializable; ActionConfig, EdgeConfig and
 * FormConfig implement it.
 */
package com.zalridex.common.framework.graph.model;

import java.io.Serializable;

public interface Config extends Serializable {
}
