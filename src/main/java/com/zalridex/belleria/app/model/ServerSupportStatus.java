/*
 * Server response model that says whether this client is supported, along with an update URL and a
 * config version.
 */
package com.zalridex.belleria.app.model;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.model.DomainModel;

public class ServerSupportStatus implements DomainModel, Entity {

	private String updateUrl;
	private boolean serverSupportStatus;
	private String configVersion;

	public String getUpdateUrl() {
		return updateUrl;
	}
	
	/**
	 * Reads the serverSupportStatus field, which only setServerSupportStatus writes; it is false
	 * until set.
	 */
	public boolean isSupported() {
		return serverSupportStatus;
	}

	public void setServerSupportStatus(boolean serverSupportStatus) {
		this.serverSupportStatus = serverSupportStatus;
	}

	public void setUpdateUrl(String updateUrl) {
		this.updateUrl = updateUrl;
	}

	public String getConfigVersion() {
		return configVersion;
	}

	public void setConfigVersion(String configVersion) {
		this.configVersion = configVersion;
	}

}
