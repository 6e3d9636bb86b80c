/*
 * Mutable bean for one entry of an interactive list: a label, a Config, an untyped data payload,
 * an int type and a timestamp. View holders branch on the type and show the payload's toString.
 */
package com.zalridex.belleria.app.presentation.model;

import com.zalridex.common.framework.graph.model.Config;
import com.zalridex.common.framework.graph.model.GenericFormConfig;

public class InteractiveData {

	private String label;

	private Config config;

	private Object data;

	private int type;

	private long timestamp;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setConfig(Config config) {
		this.config = config;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Object getData() {
		return data;
	}

	public Config getConfig() {
		return config;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public String getFormId() {
		// Only a GenericFormConfig supplies a form id here; any other Config, or a null config,
		// yields null.
		return config instanceof GenericFormConfig ? ((GenericFormConfig) config).getId() : null;
	}

	public String getLabel() {
		return label;
	}

}
