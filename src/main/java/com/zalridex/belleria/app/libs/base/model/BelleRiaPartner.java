/*
 * Maps the lending partners known to the app to their string codes and resolves a partner from a
 * configured bank or a raw code. Each constant's code equals its name, and toString returns that
 * code. Both lookups scan values() in declaration order and return null when nothing matches.
 */
package com.zalridex.belleria.app.libs.base.model;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank;

public enum BelleRiaPartner {
	
	RBL("RBL"), IDFC("IDFC"), ABFL("ABFL"), SFL("SFL"), DMI("DMI"),MUSKMELON("MUSKMELON")
	,FULLERTON("FULLERTON"),INCRED("INCRED"),CREDITSAISON("CREDITSAISON"),
	HDBFS("HDBFS"),TAPSTART("TAPSTART"),LENDBOX("LENDBOX"),CHOLAMANDALAM("CHOLAMANDALAM");

	private String partnerCode;
	
	BelleRiaPartner(final String code) {
		this.setPartnerCode(code);
	}

	/**
	 * Compares the bank code case-sensitively, so "rbl" finds nothing here. A null partnerBank or
	 * bank code throws inside the try; the exception is recorded to Crashlytics and null is
	 * returned.
	 */
	public static BelleRiaPartner forPartnerBankConfiguration( final PartnerBank partnerBank) {
		BelleRiaPartner[] enums;
		try {
			enums = BelleRiaPartner.values();
			for (final BelleRiaPartner entry : enums) {
				if ((partnerBank.getBankCode().equals(entry.getPartnerCode()))) {
					return entry;
				}
			}
		} catch (final Exception e) {
			FirebaseCrashlytics.getInstance().recordException(e);
		}
		return null;
	}
	
	/**
	 * Unlike the bank lookup, this match ignores case, so "rbl" resolves to RBL. A null code
	 * throws, is recorded, and yields null.
	 */
	public static BelleRiaPartner forPartnerCode(final String code) {
		BelleRiaPartner[] enums;
		try {
			enums = BelleRiaPartner.values();
			for (final BelleRiaPartner entry : enums) {
				if ((code.equalsIgnoreCase(entry.getPartnerCode()))) {
					return entry;
				}
			}
		} catch (final Exception e) {
			FirebaseCrashlytics.getInstance().recordException(e);
		}
		return null;
	}
	
	/**
	 * Fetches this partner's bank settings from the shared ConfigurationManager, keyed by
	 * partnerCode.
	 */
	public PartnerBank getConfiguration() {
		return ConfigurationManager.getInstance().getAllPartnerBanksConfiguration().getPartnerBank(partnerCode);
	}
	
	public String getPartnerCode() {
		return partnerCode;
	}
	
	public void setPartnerCode(final String partnerCode) {
		this.partnerCode = partnerCode;
	}
	
	@Override
	public String toString() {
		return this.partnerCode;
	}
	
}
