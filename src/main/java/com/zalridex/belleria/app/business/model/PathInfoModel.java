/*
 * Plain entity that pairs a path-info string with a status string, both set and read through
 * simple accessors.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

public class PathInfoModel implements Entity {

	private String pathInfo;
	private String status;

	public String getPathInfo() {
		return pathInfo;
	}

	public String getStatus() {
		return status;
	}

	public void setPathInfo(String pathInfo) {
		this.pathInfo = pathInfo;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
