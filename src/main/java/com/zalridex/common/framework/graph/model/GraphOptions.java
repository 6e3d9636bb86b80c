/*
 * Holds graph-wide options read from the options object of the graph JSON; parseGraph hands it to
 * the Graph unchanged. The mode fields are free strings: nothing here checks them against the
 * constants.
 */
package com.zalridex.common.framework.graph.model;

import java.io.Serializable;

public class GraphOptions implements Serializable {
	public static final String CAMERA_MODE_CUSTOM = "CAMERA_MODE_CUSTOM";
	public static final String CAMERA_MODE_DEFAULT = "CAMERA_MODE_DEFAULT";

	public static final String INVITE_CODE_LAUNCH_MODE_FORCE_SHOW = "FORCE_SHOW";
	public static final String INVITE_CODE_LAUNCH_MODE_SETTINGS = "SETTINGS";

	public static final String REFERRAL_CODE_DISPLAY_MODE_ALL = "ALL";
	/**
	 * Shares the value "SETTINGS" with INVITE_CODE_LAUNCH_MODE_SETTINGS, so only the field a value
	 * sits in tells the two apart.
	 */
	public static final String REFERRAL_CODE_DISPLAY_MODE_SETTINGS = "SETTINGS";
	public static final String REFERRAL_CODE_DISPLAY_MODE_NONE = "NONE";

	/**
	 * Changing this makes Java-serialized instances written under the old value unreadable.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Read from the JSON key allowUserInterestChange through its setter; stays false when the key
	 * is absent.
	 */
	private boolean allowUserInterestChange = false;
	private String cameraMode;
	private String inviteCodeLaunchMode;
	private String referralCodeDisplayMode;

	public GraphOptions() { }


	public String getCameraMode() {
		return cameraMode;
	}

	public String getInviteCodeLaunchMode() {
		return inviteCodeLaunchMode;
	}

	public String getReferralCodeDisplayMode() {
		return referralCodeDisplayMode;
	}

	public boolean getUserInterestChangeAllowed() {
		return allowUserInterestChange;
	}

	public void setAllowUserInterestChange(boolean allowUserInterestChange) {
		this.allowUserInterestChange = allowUserInterestChange;
	}

	public void setCameraMode(String cameraMode) {
		this.cameraMode = cameraMode;
	}

	public void setInviteCodeLaunchMode(String inviteCodeLaunchMode) {
		this.inviteCodeLaunchMode = inviteCodeLaunchMode;
	}

	public void setReferralCodeDisplayMode(String referralCodeDisplayMode) {
		this.referralCodeDisplayMode = referralCodeDisplayMode;
	}

}
