/*
 * Read-only holder of four partner color values kept as strings (primary, secondary and two
 * alternates), with getters but no setters.
 */
package com.zalridex.belleria.app.business.model;

public class PartnerStyle {

	private String colorAlternate1;
	private String colorAlternate2;
	private String colorPrimary;
	private String colorSecondary;

	public String getColorAlternate1() {
		return colorAlternate1;
	}

	public String getColorAlternate2() {
		return colorAlternate2;
	}

	public String getColorPrimary() {
		return colorPrimary;
	}

	public String getColorSecondary() {
		return colorSecondary;
	}

}
