/*
 * Wraps the list of EMIs read from the JSON key "requestedEmis"; hasEMIs is false for a null or
 * empty list.
 */
package com.zalridex.belleria.app.business.model;

import com.google.gson.annotations.SerializedName;
import com.zalridex.common.framework.callback.Entity;

import java.util.List;

public class CMEmiList implements Entity {
	
	@SerializedName("requestedEmis")
	private List<CMEmi> emiList;

	public List<CMEmi> getEmiList() {
		return emiList;
	}

	public boolean hasEMIs() {
		return emiList != null && emiList.size() > 0;
	}

}
