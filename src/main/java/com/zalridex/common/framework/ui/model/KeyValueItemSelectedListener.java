/*
 * Declares lookups of an item's key and its value by position.
 */
package com.zalridex.common.framework.ui.model;

public interface KeyValueItemSelectedListener {
	
	public Object getItemKey(int position);
	
	public Object getItemValue(int position);
	
}
