/*
 * Holds a named, versioned set of partner banks keyed by bank code, filled through setters, and
 * can warm the image cache with each bank's logo. Lookups by code return null instead of failing
 * when the map or the code is absent.
 */
package com.zalridex.belleria.app.business.model;

import android.content.Context;
import android.text.TextUtils;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.media.image.ImageLoader;

import java.util.Map;

public class PartnerBankConfiguration implements Entity {
	
	private String name;
	private Map<String, PartnerBank> partnerBanks;
	private String version;
	private int versionCode;


	public String getName() {
		return name;
	}

	/**
	 * Returns null when the map is unset or the code is null or empty; otherwise it returns the
	 * map's own lookup, which is also null for an unknown code.
	 */
	public PartnerBank getPartnerBank(String bankCode) {
		if (partnerBanks != null && !TextUtils.isEmpty(bankCode)) {
			return partnerBanks.get(bankCode);
		}
		return null;
	}
	
	public Map<String, PartnerBank> getPartnerBanks() {
		return partnerBanks;
	}

	public String getVersion() {
		return version;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void prefetchBankLogoImages(Context context) {
		if (partnerBanks == null) {
			return;
		}
		// Partner-branded builds skip logo prefetching
		if ("examplepay".equalsIgnoreCase("examplebank")) {
			return;
		}
		// Each bank's logo URL goes to the shared ImageLoader prefetch with the given context;
		// nothing is returned or awaited here.
		for (PartnerBank bank : partnerBanks.values()) {
			ImageLoader.getInstance().prefetch(context, bank.getBankLogoUrl());
		}
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public void setPartnerBanks(Map<String, PartnerBank> partnerBanks) {
		this.partnerBanks = partnerBanks;
	}
	
	public void setVersion(String version) {
		this.version = version;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	

}
